/*
 * Two access levels, UNRESTRICTED and RESTRICTED, plus a shared companion object.
 */
package app.lens2;

public enum UserDataAccess2 {
    UNRESTRICTED,
    RESTRICTED
    ;

    public static final UserDataAccessCompanion Companion = new UserDataAccessCompanion();

    private UserDataAccess2() {
    }
}
