/*
 * Settings update for the state's commentStatus toggle: each call launches a CommentNudgeToggleJob
 * on the view model, then returns a copy of the old settings built by copy$default with that
 * toggle.
 */
package app.livestream.viewmodel;

import app.livestream.settings.LiveStreamSettingsEntity;
import app.livestream8.LiveStreamStateUtils;
import app.livestream8.LiveStreamToggle;
import app.store.CoroutineLauncher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GiftInfo extends Lambda<LiveStreamSettingsEntity> implements Function1<LiveStreamSettingsEntity, LiveStreamSettingsEntity> {
    public final LiveStreamStateUtils $state;
    public final LiveStreamCommonViewModel<Object, Object> $cache;

    public GiftInfo(LiveStreamStateUtils state, LiveStreamCommonViewModel<Object, Object> cache) {
        super(1);
        this.$state = state;
        this.$cache = cache;
    }

    @Override
    public final LiveStreamSettingsEntity invoke(LiveStreamSettingsEntity oldValue) {
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        LiveStreamToggle primaryStreamToggle = this.$state.commentStatus;
        LiveStreamCommonViewModel<Object, Object> liveStreamCommonViewModel = this.$cache;
        // The job is launched before the copy is built and gets oldValue.value, the value of the
        // incoming settings rather than of the returned copy, alongside the toggle.
        CoroutineLauncher.launch(liveStreamCommonViewModel, true, new CommentNudgeToggleJob(primaryStreamToggle, oldValue.value, liveStreamCommonViewModel, null));
        return LiveStreamSettingsEntity.copy$default(oldValue, this.$state.commentStatus, null, null, null, 1021);
    }
}
