/*
 * No-argument callback that tells the captured fragment's music presenter to show its loader each
 * time it is invoked, returning Unit.
 */
package in.calvirio.sharechat.videoplayer.musicfeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentPresenterAction extends Lambda implements Function0 {
    public final MojMusicFragment $fragment;

    @Override
    public final Object invoke() {
        this.$fragment.getMusicPresenter().showLoader();
        return Unit.INSTANCE;
    }

    public FragmentPresenterAction(MojMusicFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }
}
