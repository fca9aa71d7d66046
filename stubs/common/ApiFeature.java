package common;

/** Stand-in: Play services' Feature (a name and a version) under a renamed name. */
public class ApiFeature extends com.google.android.gms.common.Feature {
    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
