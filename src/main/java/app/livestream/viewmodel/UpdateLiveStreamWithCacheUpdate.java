/*
 * Settings update for the state's giftBoxStatus toggle: it launches two coroutines on the view
 * model, then returns a copy of the old settings built by copy$default with that toggle.
 */
package app.livestream.viewmodel;

import app.livestream.settings.LiveStreamSettingsEntity;
import app.livestream8.LiveStreamStateUtils;
import app.livestream8.LiveStreamToggle;
import app.store.CoroutineLauncher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateLiveStreamWithCacheUpdate extends Lambda<LiveStreamSettingsEntity> implements Function1<LiveStreamSettingsEntity, LiveStreamSettingsEntity> {
    public final LiveStreamCommonViewModel<Object, Object> $cache;
    public final LiveStreamStateUtils $state;

    public UpdateLiveStreamWithCacheUpdate(LiveStreamStateUtils state, LiveStreamCommonViewModel<Object, Object> cache) {
        super(1);
        this.$state = state;
        this.$cache = cache;
    }

    @Override
    public final LiveStreamSettingsEntity invoke(LiveStreamSettingsEntity oldValue) {
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        LiveStreamToggle primaryStreamToggle = this.$state.giftBoxStatus;
        LiveStreamCommonViewModel<Object, Object> liveStreamCommonViewModel = this.$cache;
        // StartStopQueueCoroutine gets the toggle and oldValue.value from the incoming settings,
        // not from the returned copy, while ClearParticipantSelection gets only the toggle; both
        // are launched before the copy is made.
        CoroutineLauncher.launch(liveStreamCommonViewModel, true, new StartStopQueueCoroutine(primaryStreamToggle, oldValue.value, liveStreamCommonViewModel, null));
        CoroutineLauncher.launch(this.$cache, true, new ClearParticipantSelection(primaryStreamToggle, null));
        return LiveStreamSettingsEntity.copy$default(oldValue, primaryStreamToggle, null, null, null, 1021);
    }
}
