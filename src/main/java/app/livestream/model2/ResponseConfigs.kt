/*
 * None of these classes overrides equals or toString, so two parsed instances are never equal, and
 * toString shows only the class name and hash.
 */
package app.livestream.model2

// The feature configs that ResponseData, CommentConfig, GetNewAdResponse and ActiveMembersResponse
// hold. Gson fills them from the response; no caller reads a field of them yet, so they hold none.

class AdsOnLive
class Battles
class CreatorToolsBannersConfig
class CustomLoginNudge
class FeatureFlags
class Games
class Gamification
class GiftsConfig
class GiftStreak
class LiveGames
class LiveLeagueConfig2
class LuckyHour
class MonetizedReactionsConfig
class OnBoardingToolTipConfig
class ProtoFlags
class LiveRewardedAdsConfig
class ThemedGiftsConfig
class TopSupporterDmInvitesConfig
class XMultiplier
class YouTubeOverlayFeatureConfig
class ProfileObject
class FollowConfig
class BannerAd
