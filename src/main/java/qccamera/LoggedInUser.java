/*
 * Holds a user id and a token, both final and set once in the constructor.
 */
package qccamera;

/** The signed-in user as the campaign pages' bridge sees them: the id, and the session token (none without sign-in). */
public final class LoggedInUser {
    public final String userId;
    public final String token;

    public LoggedInUser(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
