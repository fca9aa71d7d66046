package app.lens2;

/** The companion of the user-data access levels. */
public final class UserDataAccessCompanion {
}
