/*
 * RECORD is the only operation; it names transactions in their text.
 */
package app.lens2;

/** What a media session does. */
public enum MediaOperation {
    RECORD
}
