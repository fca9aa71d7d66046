/*
 * Handles a click on a web card's call-to-action for a music fragment. It resolves a context for
 * the card, runs the card's web action, then asks the fragment's music presenter to show audio
 * details tagged as a CTA click. The fragment and source are fixed at construction and read on
 * every invoke.
 */
package in.calvirio.sharechat.videoplayer.musicfeed;

import android.content.Context;
import android.os.BaseBundle;

import analytics.event2.CtaEventType;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.musicfeed.MusicFeedView;

import sharechat.library.cvo.WebCardObject;

import app.util7.GeneralUtilKt;

import app.webcard.WebAction;

public final class CtaClickHandler extends Lambda implements Function1 {
    public final MojMusicFragment $fragment;
    public final String $source;

    @Override
    public final Object invoke(Object obj) {
        String screen;
        WebCardObject webCardObject = (WebCardObject) obj;
        // toPairOrNull pairs a context with the card; when it returns null nothing runs or is
        // shown, and invoke still returns Unit.
        Pair pairOrNull = GeneralUtilKt.toPairOrNull(this.$fragment.getContext(), webCardObject);
        if (pairOrNull != null) {
            MojMusicFragment mojMusicFragment = this.$fragment;
            String source = this.$source;
            Object first = pairOrNull.getFirst();
            // Throws a NullPointerException if the pair holds a null context; the check below does
            // the same for a null referrer.
            Intrinsics.checkNotNullExpressionValue(first, "pair.first");
            Context context = (Context) first;
            String referrer = ((WebCardObject) pairOrNull.getSecond()).getReferrer();
            Intrinsics.checkNotNullExpressionValue(referrer, "pair.second.referrer");
            new WebAction(context, referrer).handleAction((WebCardObject) pairOrNull.getSecond());
            MusicFeedView presenter = mojMusicFragment.getMusicPresenter();
            String value = CtaEventType.CTA_CLICK.getValue();
            BaseBundle arguments = mojMusicFragment.getArguments();
            // The screen name comes from the "MusicFeed" argument; with no arguments or no such
            // key it falls back to "musicFeed".
            if (arguments == null || (screen = arguments.getString("MusicFeed")) == null) {
                screen = "musicFeed";
            }
            presenter.showAudioDetails(value, source, screen);
        }
        return Unit.INSTANCE;
    }

    public CtaClickHandler(MojMusicFragment mojMusicFragment, String str) {
        super(1);
        this.$fragment = mojMusicFragment;
        this.$source = str;
    }
}
