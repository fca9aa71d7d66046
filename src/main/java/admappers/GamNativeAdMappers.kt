/*
 * Copies a native ad model's headline and mediation adapter into an event record.
 */
package admappers

import adevents.GamNativeAdEvent
import ads6.GamNativeAdModel

fun GamNativeAdModel.toGamNativeAdEvent(): GamNativeAdEvent = GamNativeAdEvent(headline, mediationAdapter)
