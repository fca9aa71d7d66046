/*
 * Adds the app module's mapper once, in the constructor, so lookups through this merged mapper
 * reach the app's layouts.
 */
package androidx.databinding;

/** The app's mapper, as the data-binding build tools write it: the app module's, with the modules it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new in.calvirio.sharechat.DataBinderMapperImpl());
    }
}
