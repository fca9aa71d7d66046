/*
 * Settings update that returns a copy of the old settings built by copy$default with the state's
 * cohostGiftingStatus as its first field argument; it starts no coroutines and throws if oldValue
 * is null.
 */
package app.livestream.viewmodel;

import app.livestream.settings.LiveStreamSettingsEntity;
import app.livestream8.LiveStreamStateUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateLiveStreamHostState extends Lambda<LiveStreamSettingsEntity> implements Function1<LiveStreamSettingsEntity, LiveStreamSettingsEntity> {
    public final LiveStreamStateUtils $state;

    public UpdateLiveStreamHostState(LiveStreamStateUtils state) {
        super(1);
        this.$state = state;
    }

    @Override
    public final LiveStreamSettingsEntity invoke(LiveStreamSettingsEntity oldValue) {
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        return LiveStreamSettingsEntity.copy$default(oldValue, this.$state.cohostGiftingStatus, null, null, null, 1021);
    }
}
