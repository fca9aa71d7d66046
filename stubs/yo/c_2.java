package yo;

/** Stand-in: Play services' LocationServices under its minified name; a is its API. */
public final class c_2 {
    /**
     * A plain string here, unlike Play services, where API is an Api object.
     */
    public static final Object a = "LocationServices.API";

    private c_2() {
    }
}
