/*
 * A compose content function for the ad opt-out sheet that keeps a reference to the sheet but
 * draws nothing. Because it implements Function2, it can be passed wherever content taking a
 * Composer and change flags is expected. invoke returns Unit without reading either argument.
 */
package adoptout;

import compose.runtime.Composer;
import in.calvirio.sharechat.common.views.reportAd.AdOptOutBottomSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The ad opt-out sheet's content. The ad service that supplies the opt-out choices is not here, so
 * it composes none.
 */
public final class AdOptOutContent implements Function2<Composer, Integer, Unit> {
    public final AdOptOutBottomSheet sheet;

    public AdOptOutContent(AdOptOutBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}
