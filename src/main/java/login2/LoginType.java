/*
 * Lists the account kinds a user signs in with; phone is the only kind.
 */
package login2;

/** The account a user signs in with. */
public enum LoginType {
    PHONE
}
