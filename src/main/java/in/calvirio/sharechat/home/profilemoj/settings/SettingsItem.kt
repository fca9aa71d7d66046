package `in`.calvirio.sharechat.home.profilemoj.settings

import app.profile.settings.ProfileSettingsOption

/** A row of a settings list. */
sealed class SettingsItem {
    /** A section title. */
    data class TitleItem(val title: Int) : SettingsItem()

    /** The brand-collaboration status, as the server words it. */
    data class BcpStatusItem(val text: String?, val iconUrl: String?, val option: ProfileSettingsOption) : SettingsItem()

    /** A row that opens [option]: its title and icon resources, or the server's [titleText] and [iconUrl]. */
    data class OptionItem(
        val title: Int,
        val icon: Int,
        val option: ProfileSettingsOption,
        val subText: Int? = null,
        val subTextString: String? = null,
        val badgeUrl: String? = null,
        val isNew: Boolean = false,
        val iconUrl: String? = null,
        val titleText: String? = null,
    ) : SettingsItem() {
        /** Java callers' form: each set bit of [mask] (from bit 3) takes that argument's default. */
        constructor(
            title: Int, icon: Int, option: ProfileSettingsOption, subText: Int?, subTextString: String?,
            badgeUrl: String?, isNew: Boolean, iconUrl: String?, titleText: String?, mask: Int,
        ) : this(
            title, icon, option,
            if (mask and 8 != 0) null else subText,
            if (mask and 16 != 0) null else subTextString,
            if (mask and 32 != 0) null else badgeUrl,
            if (mask and 64 != 0) false else isNew,
            if (mask and 128 != 0) null else iconUrl,
            if (mask and 256 != 0) null else titleText,
        )
    }

    /** Empty room before the footer. */
    class Spacer : SettingsItem()

    /** A server-given row: [launchAction] is what it opens. */
    data class DynamicOptionItem(
        val text: String,
        val iconUrl: String?,
        val subText: String?,
        val launchAction: sharechat.library.cvo.WebCardObject?,
        val closeSettingPageOnClick: Boolean,
    ) : SettingsItem()

    /** The build this app came from, shown as the footer. */
    data class CiBuildInfoItem(
        val buildConfName: String,
        val buildNumber: String,
        val buildBranch: String,
        val buildCommit: String,
        val buildType: String,
        val buildId: String,
    ) : SettingsItem()
}
