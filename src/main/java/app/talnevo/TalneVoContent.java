/*
 * Compose content lambda that emits two boxes from the shared state. The first is a background box
 * with an image loaded from the config's background URL and a details text. The second is a
 * thumbnail box with the selected gift's image and a tooltip. Both boxes run the same sequence of
 * composer calls, the second reusing the node constructor and setters from the first. Lambdas
 * derived from state or onAction are stored in the composer and rebuilt only when their key
 * changes.
 */
package app.talnevo;

import app.core.util.ComposeSemanticsUtils;
import app.livestream8.TalneVoConfigEntity;
import app.text.TextUtilsKt;
import compose.runtime.f4_2;
import compose.runtime.g3_2;
import compose.runtime.k2_2;
import compose.runtime.z1_2;
import compose.runtime.z3_2;
import app.split.internal.e1_2;
import ui.talnevo.TalneVoState;
import ui.talnevo.TalneVoViewModel;
import ui.talnevo.SelectedGiftDetails;

public final class TalneVoContent extends kotlin.jvm.internal.Lambda implements ev0.p_2 {
    /**
     * Read in both boxes through TalneVoOngoingScreenForViewersKt.readTalneVoState and used as the
     * key for three stored lambdas.
     */
    public final z3_2<TalneVoState> state;
    /**
     * Only handed on, through a stored GoalsViewDismisser, to the tooltip.
     */
    public final ev0.a_2<TalneVoViewModel> onAction;

    public TalneVoContent(z1_2 state, ev0.a_2 onAction, int i) {
        super(2);
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        i1.j_2 composer = (i1.j_2) o;
        // The changed word masked with 0xb decides the skip path: 2 gives 2 and calls composer.i()
        // if composer.c() is true, while 3 gives 3 and always composes.
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.c()) {
            composer.i();
        } else {
            i1.g0_2.b composerReference = i1.g0_2.a_7;
            androidx.compose.ui.e_2.a_2 baseModifier = androidx.compose.ui.e_2.a_7;
            androidx.compose.ui.e_2 containerModifier = e1_2.i(ComposeSemanticsUtils.withSemanticsTag(baseModifier, "lg_ongoing_viewers_container"), "talneVoBackground");
            j3.f_2.a_2 dpCompanion = j3.f_2.c;
            androidx.compose.ui.e_2 sizedModifier = androidx.compose.foundation.layout.f_2.w(containerModifier, 82, 0.0F, 2);
            u1.b_2 alignment = u1.a_2.a_3.f;
            z3_2<TalneVoState> backgroundState = this.state;

            // background box holding the goal image and the gift text
            composer.B(733328855);
            m2.j0_2 measurePolicy = r0.k_2.c(alignment, false, composer);
            composer.B(-1323940314);
            int compositeKeyHash = l0.m_2.o(composer);
            k2_2 localMap = composer.d();
            androidx.compose.ui.node.f_2.a constructor = androidx.compose.ui.node.c_2.a_2.b_5;
            p1.a_2 content = m2.y_2.c(sizedModifier);
            // If l0.m_2.r() returns, throw null raises NullPointerException, so composition never
            // continues past a composer.u() that is not an i1.d_2.
            if (!(composer.u() instanceof i1.d_2)) {
                l0.m_2.r();
                throw null;
            }
            composer.h();
            if (composer.s()) {
                composer.l(constructor);
            } else {
                composer.e();
            }
            androidx.compose.ui.node.c_2.a_2.d setMeasurePolicy = androidx.compose.ui.node.c_2.a_2.f_4;
            f4_2.b(composer, measurePolicy, setMeasurePolicy);
            androidx.compose.ui.node.c_2.a_2.f setLocalMap = androidx.compose.ui.node.c_2.a_2.e_4;
            f4_2.b(composer, localMap, setLocalMap);
            androidx.compose.ui.node.c_2.a_2.a setCompositeKeyHash = androidx.compose.ui.node.c_2.a_2.i;
            // The hash is written through composer.w and composer.j when composer.s() is true or
            // the stored value differs; an unchanged hash skips both writes.
            if (composer.s() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.C(), compositeKeyHash)) {
                composer.w(compositeKeyHash);
                composer.j(compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(new g3_2(composer), composer, Integer.valueOf(0));
            composer.B(2058660585);
            androidx.compose.foundation.layout.c_2 boxScope = androidx.compose.foundation.layout.c_2.a;
            // A null config or assets leaves goalBackground null, which is turned into an empty
            // string before it reaches the painter.
            TalneVoConfigEntity config = TalneVoOngoingScreenForViewersKt.readTalneVoState(backgroundState).config;
            TalneVoConfigEntity.Assets assets;
            String goalBackground;
            if (config != null && (assets = config.assets) != null) {
                goalBackground = assets.backgroundUrl;
            } else {
                goalBackground = null;
            }
            p7.c_2 rememberAsyncImagePainter = TextUtilsKt.rememberAsyncImagePainter(goalBackground == null ? "" : goalBackground, null, null, composer, 0, 30);
            String string = l0.b_2.r(in.calvirio.video.lite.R.string.livestream_content_description_background, composer);
            androidx.compose.ui.e_2 backgroundModifier = boxScope.e(ComposeSemanticsUtils.withSemanticsTag(baseModifier, "live_goals_screen_winner_creator_cheers_background"));
            n0.s0_2.a(rememberAsyncImagePainter, string, backgroundModifier, null, m2.f_2.a_2.h, 0.0F, null, composer, 24576, 104);
            // A GoalsValueReader is built and stored with composer.w only when composer.m reports
            // backgroundState changed or the slot holds i1.j_2.a_2.b; otherwise the stored reader
            // is reused.
            composer.B(1157296644);
            boolean m = composer.m(backgroundState);
            Object composerCompanion = composer.C();
            if (m || composerCompanion == i1.j_2.a_2.b) {
                composerCompanion = new GoalsValueReader(backgroundState);
                composer.w(composerCompanion);
            }
            composer.K();
            ev0.a_2 readValue = (ev0.a_2) composerCompanion;
            // The text box gets its own sizing from f_2.w on baseModifier rather than the
            // container's, and is placed with the same alignment the container uses.
            androidx.compose.ui.e_2 talneVoGiftText = ComposeSemanticsUtils.withSemanticsTag(boxScope.d(androidx.compose.foundation.layout.f_2.w(baseModifier, 0.0F, 70, 1),
                    alignment), "live_goals_talneVoGiftText");
            v2.c0_2 textStyle = s90.a_2.c(composer).e();
            float verticalPadding = 5;
            // verticalPadding fills two argument positions of the e_2.k call, so changing it moves
            // both.
            OngoingTalneVoDetailsViewKt.OngoingTalneVoDetailsView(readValue, talneVoGiftText, textStyle, androidx.compose.foundation.layout.e_2.k(baseModifier, 4, verticalPadding, 0.0F, verticalPadding, 4), composer, 0, 0);
            composer.K();
            composer.f();
            composer.K();
            composer.K();

            // gift thumbnail box with the tooltip
            androidx.compose.ui.e_2 thumbModifier = e1_2.i(ComposeSemanticsUtils.withSemanticsTag(baseModifier, "live_goals_talneVoGiftThumb"), "talneVoGiftThumb");
            z3_2<TalneVoState> thumbState = this.state;
            ev0.a_2<TalneVoViewModel> thumbOnAction = this.onAction;
            composer.B(733328855);
            // This box uses u1.a_2.a_3.b instead of the background box's alignment.
            m2.j0_2 measurePolicy2 = r0.k_2.c(u1.a_2.a_3.b, false, composer);
            composer.B(-1323940314);
            int compositeKeyHash2 = l0.m_2.o(composer);
            k2_2 localMap2 = composer.d();
            p1.a_2 content2 = m2.y_2.c(thumbModifier);
            if (!(composer.u() instanceof i1.d_2)) {
                l0.m_2.r();
                throw null;
            }
            composer.h();
            if (composer.s()) {
                // constructor and the setters are reused from the background box.
                composer.l(constructor);
            } else {
                composer.e();
            }
            f4_2.b(composer, measurePolicy2, setMeasurePolicy);
            f4_2.b(composer, localMap2, setLocalMap);
            if (composer.s() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.C(), compositeKeyHash2)) {
                composer.w(compositeKeyHash2);
                composer.j(compositeKeyHash2, setCompositeKeyHash);
            }
            content2.invoke(new g3_2(composer), composer, Integer.valueOf(0));
            composer.B(2058660585);
            // Unlike the background URL, a null giftDetails passes null, not an empty string, to
            // the painter.
            SelectedGiftDetails giftDetails = TalneVoOngoingScreenForViewersKt.readTalneVoState(thumbState).giftDetails;
            n0.s0_2.a(TextUtilsKt.rememberAsyncImagePainter(giftDetails != null ? giftDetails.giftThumb : null, null, null, composer, 0, 30), "image",
                    androidx.compose.foundation.layout.f_2.q(e1_2.i(ComposeSemanticsUtils.withSemanticsTag(baseModifier, "live_goals_talneVoGiftThumb"),
                    "talneVoGiftThumb"), 22), null, null, 0.0F, null, composer, 48, 120);
            // The three lambdas below follow the same stored-value check: GoalsStateSelector and
            // GoalsEnabledNegated are keyed on thumbState, and GoalsViewDismisser on
            // thumbOnAction.
            composer.B(1157296644);
            boolean m2 = composer.m(thumbState);
            Object composerCompanion2 = composer.C();
            if (m2 || composerCompanion2 == i1.j_2.a_2.b) {
                composerCompanion2 = new GoalsStateSelector(thumbState);
                composer.w(composerCompanion2);
            }
            composer.K();
            ev0.a_2 isGoalOngoing = (ev0.a_2) composerCompanion2;
            composer.B(1157296644);
            boolean m3 = composer.m(thumbState);
            Object composerCompanion3 = composer.C();
            if (m3 || composerCompanion3 == i1.j_2.a_2.b) {
                composerCompanion3 = new GoalsEnabledNegated(thumbState);
                composer.w(composerCompanion3);
            }
            composer.K();
            ev0.a_2 isGoalsEnabled = (ev0.a_2) composerCompanion3;
            composer.B(1157296644);
            boolean m4 = composer.m(thumbOnAction);
            Object composerCompanion4 = composer.C();
            if (m4 || composerCompanion4 == i1.j_2.a_2.b) {
                composerCompanion4 = new GoalsViewDismisser(thumbOnAction);
                composer.w(composerCompanion4);
            }
            composer.K();
            // The tooltip gets the two state readers first and the dismisser last.
            TalneVoOngoingScreenForViewersKt.TalneVoForViewersTooltip(isGoalOngoing, isGoalsEnabled, (ev0.a_2) composerCompanion4, composer, 0);
            composer.K();
            composer.f();
            composer.K();
            composer.K();
        }
        return kotlin.Unit.INSTANCE;
    }
}
