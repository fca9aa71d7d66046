/*
 * Two public mutable text fields, null until something assigns them.
 */
package app.model;

/** The creator's brand-collaboration status as the settings menu shows it (parsed from JSON). */
public final class BcpSettingsStatus {
    public String hamburgerBCPText;
    public String hamburgerBCPIcon;
}
