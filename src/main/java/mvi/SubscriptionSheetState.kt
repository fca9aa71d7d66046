package mvi

import `in`.calvirio.sharechat.home.profilemoj.banners.presentation.viewmodel.LiveStreamScheduleViewModel
import `in`.calvirio.sharechat.home.profilemoj.banners.presentation.viewmodel.UpdateSubscriptionStateAction

/** Hands the schedule screen's result ([action]) to the profile's live schedule, its sheet shown or not ([visible]). */
fun setSubscriptionSheetState(viewModel: LiveStreamScheduleViewModel, visible: Boolean, action: UpdateSubscriptionStateAction) =
    viewModel.updateSubscriptionState(visible, action)
