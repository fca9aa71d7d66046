// Stand-in: the data-binding adapters library's mapper (the library is not served); it has no layouts.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
