/*
 * Dispatches a settings row click by row kind: fixed options are tracked and then acted on by
 * option, server-given rows bring their own link and closing flag, and any other kind does
 * nothing.
 */
package app.profile.settings

import android.content.Intent
import android.net.Uri
import `in`.calvirio.sharechat.home.profilemoj.settings.LanguageChangeActivity
import `in`.calvirio.sharechat.home.profilemoj.settings.MobileBadgeConfirmationFragment
import `in`.calvirio.sharechat.home.profilemoj.settings.ProfileSettingsActivity
import `in`.calvirio.sharechat.home.profilemoj.settings.SettingsItem
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet

/**
 * A profile settings row was clicked: the mobile verification badge goes to the view model (an unverified user confirms first),
 * the referral entry opens its sheet (whose pick comes back to the screen as its listener), the app
 * language row the language picker (a language picked comes back to the screen as its action), a
 * server-given row opens its link (and closes the screen when it asks to). The other rows' screens
 * are not part of this app.
 */
class ProfileSettingsOptionClickHandler(private val activity: ProfileSettingsActivity) : (SettingsItem) -> Unit {
    override fun invoke(item: SettingsItem) {
        when (item) {
            is SettingsItem.OptionItem -> {
                // Every option is tracked, even ones this handler opens nothing for, under its
                // lowercase name with the source profileSettings.
                activity.viewModel.trackEvent(item.option.name.lowercase(), "profileSettings")
                // An unverified user is first asked to confirm in the badge sheet.
                if (item.option == ProfileSettingsOption.MOBILE_VERIFICATION_BADGE) {
                    if (activity.viewModel.isVerifiedUser) activity.viewModel.onMobileVerificationClicked()
                    else MobileBadgeConfirmationFragment().show(activity.supportFragmentManager, MobileBadgeConfirmationFragment.TAG)
                }
                // These are separate ifs, but an option equals only one value, so at most one
                // action runs per click.
                if (item.option == ProfileSettingsOption.REFERRAL_ENTRY) ReferralEntryBottomSheet.show(activity.supportFragmentManager)
                // The picker opens through the activity's result launcher, so its result returns
                // to the screen's registered callback.
                if (item.option == ProfileSettingsOption.APP_LANGUAGE) activity.languagePicker.launch(Intent(activity, LanguageChangeActivity::class.java))
            }
            is SettingsItem.DynamicOptionItem -> {
                // A row with no launch action or no url opens nothing, yet may still close the
                // screen below.
                item.launchAction?.url?.let { activity.deepLinkUtils.handleLink(activity, Uri.parse(it)) }
                // finish runs after handleLink has been asked to open the link, so the link is
                // started before the screen closes.
                if (item.closeSettingPageOnClick) activity.finish()
            }
            else -> Unit
        }
    }
}
