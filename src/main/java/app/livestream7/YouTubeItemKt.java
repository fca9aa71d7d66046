/*
 * Renders one clickable YouTubeItem as a composable in its compiled form: a restart group,
 * per-parameter change bits, and a recompose callback that calls the same function again. The body
 * converts the item's ISO 8601 duration into a colon-separated string, keyed on the item, and
 * caches a background drawer keyed on the selection flag. It then lays out an image, an optional
 * duration badge and up to three texts in a constraint layout. Placement comes from this package's
 * lambdas: StartConstraints, IconConstraints, SecondaryTextConstraints, TitleConstraints and
 * ViewsConstraints are each attached to one child, and ParentConstraints is run on the chain of
 * the three text references. Each remembered value is read from its slot and written back only
 * when its key changed or the slot still holds the Composer.Companion.b marker.
 */
package app.livestream7;

import app.livestream8.YouTubeItem;
import app.theme2.ThemeColors;
import app.util7.GeneralUtilKt;

import androidx.compose.runtime.Composer;
import compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextStyle;
import androidx.constraintlayout.compose.ChainStyle;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;

import c1.qb_2;

import compose.runtime.g0_2;
import compose.runtime.r2_2;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import n0.s0_2;

import n3.a1_2;
import n3.c1_2;
import n3.d1_2;

import qo.d0_2;

import z0.e1_2;

public final class YouTubeItemKt {

    /**
     * Displays a YouTube item row with its thumbnail, duration badge, title, description and view count.
     *
     * @param youTubeItem The data model of the item.
     * @param onItemSelected Callback invoked when the item is clicked.
     */
    public static final void YouTubeItem(
            Modifier modifier,
            YouTubeItem youTubeItem,
            boolean selected,
            Function1<? super YouTubeItem, Unit> onItemSelected,
            Composer composer,
            int changed, int defaults) {
        // dirty starts from the caller's changed bits and holds one 3-bit field per parameter. The
        // fields are bits 1-3 for modifier (mask 14), 4-6 for youTubeItem (112), 7-9 for selected
        // (896) and 10-12 for onItemSelected (7168). A field the caller already filled is kept as
        // is, and an empty one is filled here.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(youTubeItem, "youTubeItem");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        ComposerImpl composer2 = composer.startRestartGroup(228865483);
        // Bit 0 of defaults means the caller omitted modifier. Its field is then forced to 6, and
        // inside the body the modifier used becomes Modifier.Companion.
        int modifierDefault = defaults & 1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            // Gives 4 when composer2.m(modifier) returns true and 2 otherwise. The other three
            // parameters follow the same pattern shifted by 3 bits each: 32/16, 256/128 and
            // 2048/1024.
            dirty = (composer2.m(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer2.m(youTubeItem) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer2.n(selected) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer2.E(onItemSelected) ? 2048 : 1024;
        }
        // Skip test: 5851 keeps bit 0 plus the low and high bit of each field, and 1170 equals
        // 2|16|128|1024. Example: with all four checks returning false, dirty is 1170 and the test
        // passes; if youTubeItem gave 32 instead of 16, the masked value is 1154 and the body
        // runs. Defaulted fields (6, 48, 384, 3072) mask to the same low bits, so they count as
        // unchanged. A set bit 0 in changed always forces the body to run.
        if ((dirty & 5851) == 1170 && composer2.c()) {
            // Skip path: the whole body is bypassed, including every slot read. Control still
            // reaches the endScope registration below.
            composer2.i();
        } else {
            if (modifierDefault != 0) {
                // Happens only inside the body. The recompose lambda passes defaults again, so the
                // omitted modifier is defaulted again on the next run.
                modifier2 = Modifier.Companion;
            }
            i1.g0_2.b composeKey = g0_2.a_7;
            // Opens the group for the duration slot. composer2.W(false) closes it after the slot
            // is settled, on both the reuse path and the recompute path.
            composer2.B(1157296644);
            // The formatted duration is computed when this slot is still empty or the item has
            // changed. It is then held in a MutableState, so later calls for the same item reuse
            // the result instead of parsing again.
            boolean itemChanged = composer2.m(youTubeItem);
            Object rememberedDuration = composer2.i0();
            Composer.a.getClass();
            if (itemChanged || rememberedDuration == Composer.Companion.b) {
                String duration = youTubeItem.duration;
                int initFlag = GeneralUtilKt.initFlag;
                String formattedDuration;
                // A null duration stores null, and the badge is then skipped because it is drawn
                // only for a non-null value.
                if (duration == null) {
                    formattedDuration = null;
                } else {
                    // Turns an ISO 8601 duration such as PT1H2M3S into colon-separated parts.
                    try {
                        // Every unit is optional, but the T is required. Text such as P1D
                        // therefore gives a null match, every part stays empty, and the result is
                        // an empty string.
                        MatchResult match = new Regex("^P(?:(\\d+)D)?T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?$").find(duration, 0);
                        String seconds = "";
                        MatchGroupCollection dayGroups;
                        MatchGroup dayGroup;
                        String dayText;
                        String days;
                        // Each present group becomes a two-digit field followed by a colon.
                        // PT1H2M3S gives 01: + 02: + 03, which is 01:02:03, and PT4M5S gives
                        // 04:05. Missing groups add nothing, so no zero-hour field appears.
                        if (match != null && (dayGroups = match.getGroups()) != null && (dayGroup = dayGroups.get(1)) != null
                                && (dayText = dayGroup.getValue()) != null) {
                            int parseInt = Integer.parseInt(dayText);
                            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                            days = String.format("%02d:", Arrays.copyOf(new Object[]{Integer.valueOf(parseInt)}, 1));
                            Intrinsics.checkNotNullExpressionValue(days, "format(format, *args)");
                        } else {
                            days = "";
                        }
                        MatchGroupCollection hourGroups;
                        MatchGroup hourGroup;
                        String hourText;
                        String hours;
                        if (match != null && (hourGroups = match.getGroups()) != null && (hourGroup = hourGroups.get(2)) != null
                                && (hourText = hourGroup.getValue()) != null) {
                            int parseInt = Integer.parseInt(hourText);
                            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                            hours = String.format("%02d:", Arrays.copyOf(new Object[]{Integer.valueOf(parseInt)}, 1));
                            Intrinsics.checkNotNullExpressionValue(hours, "format(format, *args)");
                        } else {
                            hours = "";
                        }
                        MatchGroupCollection minuteGroups;
                        MatchGroup minuteGroup;
                        String minuteText;
                        String minutes;
                        if (match != null && (minuteGroups = match.getGroups()) != null
                                && (minuteGroup = minuteGroups.get(3)) != null && (minuteText = minuteGroup.getValue()) != null) {
                            int parseInt = Integer.parseInt(minuteText);
                            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                            minutes = String.format("%02d:", Arrays.copyOf(new Object[]{Integer.valueOf(parseInt)}, 1));
                            Intrinsics.checkNotNullExpressionValue(minutes, "format(format, *args)");
                        } else {
                            minutes = "";
                        }
                        if (match != null) {
                            MatchGroupCollection secondGroups = match.getGroups();
                            if (secondGroups != null) {
                                MatchGroup secondGroup = secondGroups.get(4);
                                if (secondGroup != null) {
                                    String secondText = secondGroup.getValue();
                                    if (secondText != null) {
                                        int parseInt = Integer.parseInt(secondText);
                                        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                                        // No trailing colon here, since seconds come last in the
                                        // concatenation below.
                                        seconds = String.format("%02d",
                                                Arrays.copyOf(new Object[]{Integer.valueOf(parseInt)}, 1));
                                        Intrinsics.checkNotNullExpressionValue(seconds, "format(format, *args)");
                                    }
                                }
                            }
                        }
                        formattedDuration = days + hours + minutes + seconds;
                    } catch (Exception e1) {
                        GeneralUtilKt.logException(e1, true);
                        formattedDuration = "00:00:00";
                    }
                }
                // The value from d0_2.Y is stored by N0 and is what the MutableState cast below
                // expects.
                rememberedDuration = d0_2.Y(formattedDuration);
                composer2.N0(rememberedDuration);
            }
            composer2.W(false);
            MutableState<String> mutableState = (MutableState) rememberedDuration;

            // Captures onItemSelected and youTubeItem and hands the item to the callback. A new
            // instance is created on every pass, unlike the draw block below.
            final class OnClickAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    onItemSelected.invoke(youTubeItem);
                    return Unit.INSTANCE;
                }

                public OnClickAction() {
                    super(0);
                }
            }

            Modifier clickableModifier = androidx.compose.foundation.e_2.c(
                    androidx.compose.foundation.layout.f_2.h(modifier2), false, new OnClickAction(), 7);

            // Boxed so that selected can serve as the key of the draw-block slot.
            Boolean bool = Boolean.valueOf(selected);
            composer2.B(1157296644);

            // Reads the captured selected flag on every draw. When it is true, the colour from
            // z1.a0_2.e(31, 31, 31) and drawScope.c() are passed to b2.e_2.m; when it is false,
            // nothing is drawn.
            final class DrawBackground extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    DrawScope drawScope = (DrawScope) obj;
                    Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                    if (selected) {
                        b2.e_2.m(drawScope, z1.a0_2.e(31, 31, 31), 0L,
                                drawScope.c(), 0.0f, null, 122);
                    }
                    return Unit.INSTANCE;
                }

                public DrawBackground() {
                    super(1);
                }
            }

            // The block is rebuilt when selected differs from the remembered key or the slot is
            // empty. DrawBackground captures selected, so reusing an old instance after a change
            // would keep drawing the previous state.
            boolean selectedChanged = composer2.m(bool);
            Object drawBlock = composer2.i0();
            boolean invalid = true;
            if (!selectedChanged) {
                Composer.a.getClass();
                if (drawBlock != Composer.Companion.b) {
                    invalid = false;
                }
            }
            if (invalid) {
                drawBlock = new DrawBackground();
                composer2.N0(drawBlock);
            }
            composer2.W(false);
            Modifier drawBehind = androidx.compose.ui.draw.a_2.a(clickableModifier, (Function1) drawBlock);
            j3.f_2.a_2 dp = j3.f_2.c;
            Modifier paddedModifier = androidx.compose.foundation.layout.e_2.h(drawBehind, 16, 6);
            // Three unkeyed slots follow, each filled only while it is empty: a Measurer, a
            // ConstraintLayoutScope and a state that starts at false. They persist while this
            // group stays in the composition, and the measure policy and the content both share
            // them.
            composer2.B(-270267587);
            composer2.B(-3687241);
            Object rememberedMeasurer = composer2.i0();
            Composer.a.getClass();
            if (rememberedMeasurer == Composer.Companion.b) {
                rememberedMeasurer = new Measurer();
                composer2.N0(rememberedMeasurer);
            }
            Measurer measurer = (Measurer) rememberedMeasurer;
            composer2.W(false);
            composer2.B(-3687241);
            Object rememberedScope = composer2.i0();
            if (rememberedScope == Composer.Companion.b) {
                rememberedScope = new ConstraintLayoutScope();
                composer2.N0(rememberedScope);
            }
            ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) rememberedScope;
            composer2.W(false);
            composer2.B(-3687241);
            Object rememberedFlag = composer2.i0();
            if (rememberedFlag == Composer.Companion.b) {
                rememberedFlag = d0_2.Y(Boolean.FALSE);
                composer2.N0(rememberedFlag);
            }
            composer2.W(false);
            // From those three objects, e1_2.e builds a pair: the MeasurePolicy given to the
            // layout call at the end, and a Function0 that the content invokes when the scope's b
            // value changes during a run.
            Pair pair = e1_2.e(constraintLayoutScope, (MutableState) rememberedFlag, measurer, composer2);
            MeasurePolicy measurePolicy = (MeasurePolicy) pair.getFirst();
            Function0 function0 = (Function0) pair.getSecond();

            // Passes the remembered measurer to a1_2.a within the semantics block that wraps the
            // padded modifier.
            final class SemanticsBlock extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                    Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                    a1_2.a(semantics, measurer);
                    return Unit.INSTANCE;
                }

                public SemanticsBlock() {
                    super(1);
                }
            }

            // Content lambda of the layout. Each time it runs, it rebuilds every child's reference
            // and constraints, reading youTubeItem, mutableState and the remembered scope from the
            // enclosing call.
            final class ContentBody extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // 11 keeps bit 0 and the change field of this lambda's own parameter. A value
                    // of 2 together with composer.c() returning true bypasses the run through
                    // composer.i().
                    if ((intValue & 11) != 2 || !composer.c()) {
                        // The scope's b value is saved before m() and the chain registration so
                        // that it can be compared at the end.
                        int previousHelpersHashCode = constraintLayoutScope.b;
                        constraintLayoutScope.m();
                        ConstraintLayoutScope parentScope = constraintLayoutScope;
                        ConstraintLayoutScope.ConstrainedLayoutReferences constraintRefs = parentScope.l();

                        // The five references are used in the order l() returns them. The first
                        // goes to the image, the second to the duration badge, and the last three
                        // to the title, description and views texts, which also make up the chain.
                        ConstrainedLayoutReference titleRef = constraintRefs.a();
                        ConstrainedLayoutReference iconRef = constraintRefs.b();
                        ConstrainedLayoutReference skuDetailsRef = constraintRefs.c();
                        ConstrainedLayoutReference indexRef = constraintRefs.d();
                        ConstrainedLayoutReference buttonRef = constraintRefs.e();

                        // The loop bound of 3 below matches this array's length, so both must
                        // change together.
                        ConstrainedLayoutReference[] chainRefs = new ConstrainedLayoutReference[] {
                                skuDetailsRef, indexRef, buttonRef };
                        ChainStyle.c.getClass();
                        ChainStyle HorizontalAlign = ChainStyle.d;
                        Intrinsics.checkNotNullParameter(HorizontalAlign, "chainStyle");

                        // Registers the chain under a fresh id from parentScope.c(). An n3.p_2
                        // holding the id, the members and the style is added to list a. The value
                        // 17, each member's hashCode and the style's hashCode are then passed to
                        // parentScope.i.
                        int referenceId = parentScope.c();
                        parentScope.a.add(new n3.p_2(referenceId, chainRefs, HorizontalAlign));
                        parentScope.i(17);
                        ConstrainedLayoutReference[] constrainedRefs = chainRefs;
                        for (int i = 0; i < 3; i++) {
                            parentScope.i(constrainedRefs[i].hashCode());
                        }
                        parentScope.i(HorizontalAlign.hashCode());
                        // ParentConstraints runs against a d1_2 built from the chain id, and
                        // whatever it adds to that scope's list b is then copied into
                        // parentScope.a.
                        c1_2 chainId = new c1_2(Integer.valueOf(referenceId));
                        ParentConstraints parentConstraints = ParentConstraints.INSTANCE;
                        Intrinsics.checkNotNullParameter(parentConstraints, "constrainBlock");
                        d1_2 chainScope = new d1_2(chainId.a);
                        parentConstraints.invoke(chainScope);
                        parentScope.a.addAll(chainScope.b);

                        // The image is loaded from the thumbnail url through br.i0_2.x, and the
                        // item title is given as its description. Its modifier passes 0.5f and 100
                        // through f_2.g and f_2.i before being bound to the first reference with
                        // StartConstraints.
                        String imageUrl = youTubeItem.thumbnails.url;
                        p7.c_2 painter = br.i0_2.x(imageUrl, null, null, composer, 0, 30);
                        String description = youTubeItem.title;
                        Modifier.Companion onBody = Modifier.Companion;
                        Modifier halfWidth = androidx.compose.foundation.layout.f_2.g(onBody, 0.5f);
                        j3.f_2.a_2 thumbnailDp = j3.f_2.c;
                        Modifier thumbnailModifier = ConstraintLayoutScope.j(
                                androidx.compose.foundation.layout.f_2.i(halfWidth, 100), titleRef,
                                StartConstraints.INSTANCE);
                        ContentScale.a.getClass();
                        s0_2.a(painter, description, thumbnailModifier, null, ContentScale.Companion.b, 0.0f, null,
                                composer, 24576, 104);

                        String format = mutableState.getValue();
                        // This group is closed by K() whether or not the badge is drawn, so both
                        // branches leave the group structure balanced.
                        composer.B(-1791294695);
                        Object p;
                        if (format != null) {
                            ThemeColors.INSTANCE.getClass();
                            // The badge background uses the theme's badge colour and the shape
                            // from y0.i_2.b(2). The numbers 4 and 2 are then passed to e_2.h.
                            long badgeColor = ThemeColors.getColors(composer).getBadgeBackground();
                            float radius = 2;
                            Modifier g = androidx.compose.foundation.layout.e_2.h(
                                    androidx.compose.foundation.c_2.c(onBody, badgeColor, y0.i_2.b(radius)),
                                    4, radius);
                            // Each constraint lambda is remembered keyed on the reference it
                            // captures, so a new one is created only when that reference changes
                            // or the slot is empty. The same pattern repeats for every text below.
                            composer.B(1157296644);
                            boolean refChanged = composer.m(titleRef);
                            p = composer.C();
                            if (refChanged || p == Composer.Companion.b) {
                                p = new IconConstraints(titleRef);
                                composer.w(p);
                            }
                            composer.K();
                            qb_2.b(format, ConstraintLayoutScope.j(g, iconRef, (Function1) p), 0L, 0L, null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    ThemeColors.getTypography(composer).getBadge(), composer, 0, 0, 65532);
                        }
                        composer.K();

                        String title = youTubeItem.title;
                        ThemeColors.INSTANCE.getClass();
                        TextStyle titleBase = ThemeColors.getTypography(composer).getTitle();
                        a3.d0_2.c.getClass();
                        TextStyle titleStyle = TextStyle.d(16777211, 0L, 0L, 0L, 0L, null, null, titleBase, null, null,
                                a3.d0_2.n, null, null, null);
                        composer.B(1157296644);
                        boolean refChanged = composer.m(titleRef);
                        p = composer.C();
                        if (refChanged || p == Composer.Companion.b) {
                            p = new SecondaryTextConstraints(titleRef);
                            composer.w(p);
                        }
                        composer.K();
                        // The title text sits on the third reference and is constrained against
                        // the image's reference.
                        Modifier titleModifier = ConstraintLayoutScope.j(onBody, skuDetailsRef, (Function1) p);
                        g3.q_2.b.getClass();
                        int ellipsis;
                        // Read once here and reused for the description, so both texts get the
                        // same g3.q_2.d value and the same maximum of 2.
                        int ellipsis2 = ellipsis = g3.q_2.d;
                        qb_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false,
                                2, 0, null, titleStyle, composer, 0, 3120, 55292);

                        String str = youTubeItem.description;
                        TextStyle maxLineHeight = ThemeColors.getTypography(composer).getBody();
                        composer.B(1157296644);
                        boolean left = composer.m(skuDetailsRef);
                        p = composer.C();
                        if (left || p == Composer.Companion.b) {
                            // The description sits on the fourth reference and is constrained
                            // against the title's reference.
                            p = new TitleConstraints(skuDetailsRef);
                            composer.w(p);
                        }
                        composer.K();
                        qb_2.b(str, ConstraintLayoutScope.j(onBody, indexRef, (Function1) p), 0L, 0L, null, null,
                                null, 0L, null, null, 0L, ellipsis2, false, 2, 0, null, maxLineHeight, composer, 0,
                                3120, 55292);

                        Number archiveFilePath = youTubeItem.views;
                        composer.B(1945764737);
                        // The views text is drawn only when views is non-null, and its group is
                        // still closed by K() below on either branch.
                        if (archiveFilePath != null) {
                            String viewsText = GeneralUtilKt.formatCount(archiveFilePath.longValue()) + " views";
                            TextStyle viewsStyle = ThemeColors.getTypography(composer).getBody();
                            composer.B(511388516);
                            // The non-short-circuit | runs both m calls on every pass. The lambda
                            // is rebuilt when either the title reference or the description
                            // reference changes.
                            boolean refsChanged = composer.m(skuDetailsRef) | composer.m(indexRef);
                            p = composer.C();
                            if (refsChanged || p == Composer.Companion.b) {
                                p = new ViewsConstraints(skuDetailsRef, indexRef);
                                composer.w(p);
                            }
                            composer.K();
                            qb_2.b(viewsText, ConstraintLayoutScope.j(onBody, buttonRef, (Function1) p), 0L, 0L,
                                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, viewsStyle, composer,
                                    0, 0, 65532);
                        }
                        composer.K();
                        // function0 from e1_2.e is invoked only when b differs from the value
                        // saved at the start of this run.
                        if (constraintLayoutScope.b != previousHelpersHashCode) {
                            function0.invoke();
                        }
                    } else {
                        composer.i();
                    }
                    return Unit.INSTANCE;
                }

                public ContentBody() {
                    super(2);
                }
            }

            // Runs the layout with the semantics-wrapped padded modifier, the content lambda
            // wrapped by p1.b_2.b under key -819894182, and the measure policy from e1_2.e.
            m2.y_2.a(t2.o_2.a(paddedModifier, false, new SemanticsBlock()),
                    p1.b_2.b(composer2, -819894182, new ContentBody()),
                    measurePolicy, composer2, 48, 0);
            // Closes the group opened by B(-270267587) before the remembered layout objects.
            composer2.W(false);
            i1.g0_2.b composeKeyEnd = g0_2.a_7;
        }
        // When composer2.Z() returns null, nothing is registered. Otherwise its d field receives a
        // lambda that calls YouTubeItem again with the same arguments, with bit 0 set in changed
        // before so.y_2.p and the original defaults.
        r2_2 endScope = composer2.Z();
        if (endScope != null) {
            Modifier modifier3 = modifier2;

            final class RecomposeBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    YouTubeItemKt.YouTubeItem(modifier3, youTubeItem, selected, onItemSelected,
                            composer, so.y_2.p(changed | 1), defaults);
                    return Unit.INSTANCE;
                }

                public RecomposeBlock() {
                    super(2);
                }
            }
            endScope.d = new RecomposeBlock();
        }
    }
}
