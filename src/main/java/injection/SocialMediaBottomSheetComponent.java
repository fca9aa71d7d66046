/*
 * One member-injection method; calling it fills the given sheet's injected fields.
 */
package injection;

import in.calvirio.sharechat.common.socialMediaGuidelines.SocialMediaBottomSheet;

/** Implemented by the fragment component: injects a SocialMediaBottomSheet. */
public interface SocialMediaBottomSheetComponent {
    void inject(SocialMediaBottomSheet sheet);
}
