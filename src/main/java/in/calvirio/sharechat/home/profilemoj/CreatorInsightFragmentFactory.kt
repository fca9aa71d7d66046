/*
 * Supplies a new creator insight fragment each time it is invoked, so it can be passed wherever a
 * no-argument fragment factory is expected.
 */
package `in`.calvirio.sharechat.home.profilemoj

import androidx.fragment.app.Fragment
import `in`.calvirio.sharechat.home.profilemoj.PostAnalytics.CreatorInsightFragment
import kotlin.jvm.internal.Ref

internal class CreatorInsightFragmentFactory(
    private val referrer: Ref.ObjectRef<String>,
    private val fragment: ProfileFragmentMoj
) : Function0<Fragment> {
    /**
     * The referrer and the profile fragment's flags are read now, not at construction, so values
     * changed in between are the ones passed; view pager mode is always off.
     */
    override fun invoke(): Fragment {
        return CreatorInsightFragment.newInstance(
            referrer = referrer.element,
            isVisibleToUser = fragment.isVisibleToUser,
            isViewPager = false,
            isInBottomSheet = fragment.isBottomSheetShowing,
            providesStandardBottomSheetType = true
        )
    }
}
