/*
 * An immutable pair of a setting key and its toggle. It has a Kotlin-style copy and equality by
 * value, so two entries with the same key and toggle compare equal.
 */
package app.livestream.settings;

import java.util.Objects;

import app.livestream8.LiveStreamToggle;

/** One live-stream setting and its value. */
public final class LiveStreamSettingsEntity {
    public final String key;
    public final LiveStreamToggle value;

    public LiveStreamSettingsEntity(String key, LiveStreamToggle value) {
        this.key = key;
        this.value = value;
    }

    /** Kotlin's copy with defaults: a set bit of [mask] keeps that field (bit 0 key, bit 1 value). */
    public static LiveStreamSettingsEntity copy$default(LiveStreamSettingsEntity entity, LiveStreamToggle value,
                                                         Object unused1, Object unused2, Object unused3, int mask) {
        // The key always comes from entity, whatever bit 0 says. Example: mask 2 gives an equal
        // copy, while mask 0 gives (entity.key, value).
        return new LiveStreamSettingsEntity(entity.key, (mask & 2) != 0 ? entity.value : value);
    }

    @Override
    public boolean equals(Object other) {
        // key is compared null-safely, and value, being an enum, is compared by identity.
        return other instanceof LiveStreamSettingsEntity && Objects.equals(key, ((LiveStreamSettingsEntity) other).key)
                && value == ((LiveStreamSettingsEntity) other).value;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal entities have equal hash
        // codes.
        return Objects.hash(key, value);
    }
}
