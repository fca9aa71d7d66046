package moj.feature.creatorhub

import android.content.Context
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication

/** The app's component, which the creator hub's screens take their navigator and repository from. */
val Context.creatorHubComponent: AppComponent
    get() = (applicationContext as FullApplication).generatedComponent() as AppComponent
