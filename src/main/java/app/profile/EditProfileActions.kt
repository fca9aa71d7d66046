/*
 * Wires the edit-profile screen's rows and fields to its activity and presenter. Each class holds
 * the activity and, on a click or text change, forwards to the activity or to its presenter. The
 * text watchers feed the presenter the typed name, bio and handle, which drive the completion
 * percent and the handle check. The picker actions first report a change to the activity, then
 * show a dialog and pass the pick back.
 */
package app.profile

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import `in`.calvirio.sharechat.settings.accounts.MojEditProfileActivity
import java.util.Calendar
import kotlin.jvm.internal.Ref
import moj.feature.login.numberverify.NumberVerifyActivity
import moj.feature.login.numberverify.NumberVerifyMethod
import sharechat.library.cvo.Gender

// The edit-profile screen's click actions and text watchers.

/** A text watcher that only hears the text once it changed. */
abstract class AfterTextWatcher : TextWatcher {
    /**
     * Both callbacks are no-ops, so the subclasses override only afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}

/** The name as typed: checked, and the completion updated. */
class UsernameTextWatcher(private val activity: MojEditProfileActivity) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        // The activity checks the name first; the presenter then counts it toward the completion
        // percent in place of the stored name.
        activity.validateUserName(s.toString())
        activity.getPresenter().onNameChanged(s.toString())
    }
}

/** The bio as typed: the completion updated. */
class BioTextWatcher(private val activity: MojEditProfileActivity) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        activity.getPresenter().onBioChanged(s.toString())
    }
}

/** The handle as typed, checked once per change ([previousHandle] is the last one checked). */
class HandleTextWatcher(
    private val activity: MojEditProfileActivity,
    private val previousHandle: Ref.ObjectRef<String>,
) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val handle = s.toString()
        // The Ref is shared with whoever built the watcher. Setting the same text again, for
        // example filling the row with the handle already checked, starts no second check.
        if (handle == previousHandle.element) return
        previousHandle.element = handle
        // The presenter cancels any check still running, so only the newest handle's answer
        // reaches the row.
        activity.getPresenter().checkHandle(handle)
    }
}

/** "Help and support" in the locked screen's label: the settings, where help is. */
class ContactSupportClickAction(private val activity: MojEditProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, `in`.calvirio.sharechat.home.profilemoj.settings.ProfileSettingsActivity::class.java),
        )
    }
}

/** The unsaved-changes dialog's discard: the screen closes as it was. */
class DiscardChangeClickListener(private val activity: MojEditProfileActivity) : android.content.DialogInterface.OnClickListener {
    /**
     * The button in which is ignored, so any button given this listener closes the screen.
     */
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) = activity.onCloseRequested()
}

/** The gender row: a picker of the genders, the current one checked. */
class GenderSelectClickAction(private val activity: MojEditProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onChange()
        // The labels must line up by position with the genders left after UNKNOWN. A current
        // gender of UNKNOWN gives index -1, so no item starts checked.
        val genders = Gender.values().filter { it != Gender.UNKNOWN }
        val labels = arrayOf(
            `in`.calvirio.sharechat.R.string.moj_gender_male,
            `in`.calvirio.sharechat.R.string.moj_gender_female,
            `in`.calvirio.sharechat.R.string.moj_gender_non_binary,
            `in`.calvirio.sharechat.R.string.moj_gender_prefer_not_to_say,
        ).map { activity.getString(it) }.toTypedArray()
        AlertDialog.Builder(activity)
            .setTitle(`in`.calvirio.sharechat.R.string.moj_gender)
            .setSingleChoiceItems(labels, genders.indexOf(activity.gender)) { dialog, which ->
                activity.onGenderSelected(genders[which])
                // The pick is reported first, then the dialog closes; there is no confirm button.
                dialog.dismiss()
            }
            .show()
    }
}

/** The birthday row: a date picker up to today. */
class DobSelectClickAction(private val activity: MojEditProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onChange()
        // today anchors two things: the opening date, which is today's month and day 18 years
        // back, and the latest day the picker allows.
        val today = Calendar.getInstance()
        // The Calendar is cleared first, so the reported millis are local midnight of the chosen
        // day. The month is zero-based in both the picker and Calendar.
        val dialog = DatePickerDialog(activity, { _, year, month, day ->
            activity.onDateSelected(Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis)
        }, today.get(Calendar.YEAR) - 18, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.maxDate = today.timeInMillis
        dialog.show()
    }
}

/** The handle's info icon: its coach mark. */
class HandleInfoClickAction(private val activity: MojEditProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.showCoachMark()
}

/** The Instagram row: unlinks a linked account, else links one. */
class InstagramClickAction(private val activity: MojEditProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.getPresenter().onInstagramClicked()
}

/** The phone row: the number verification screen. */
class NumberVerifyClickAction(private val activity: MojEditProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Starts verification through the companion's start, passing this screen, the two fixed
        // strings and the LOGIN method.
        NumberVerifyActivity.Companion.start(NumberVerifyActivity.Companion, activity, "edit_profile", "phone_row", null,
            NumberVerifyMethod.LOGIN, null, 0)
    }
}

/** The links row: the user's social media links. */
class SubmitClickAction(private val activity: MojEditProfileActivity) : (View) -> Unit {
    /**
     * The presenter opens the links for the loaded user's userId, falling back to id; it does
     * nothing before the profile loads.
     */
    override fun invoke(view: View) = activity.getPresenter().onLinksClicked()
}

/** "Change photo": the picture picker. */
class ToggleClickAction(private val activity: MojEditProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.openPictureChange()
}
