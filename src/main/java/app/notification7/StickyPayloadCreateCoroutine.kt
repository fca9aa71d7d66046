/*
 * Assembles the NotificationData for a sticky notification. Identifiers, title and persistence
 * settings are copied from the entity, and the repository supplies the carousel interval, the
 * image payload and whether the notification can be dismissed.
 */
package app.notification7

import app.compat.platform.NotificationBuilder
import app.notification.sticky2.ChevronType
import app.notification.sticky2.StickyConfig
import app.notification.sticky2.StickyNavigationPayload
import app.notification6.PlatformSource
import notification.events.NotificationData
import sharechat.library.cvo.NotificationEntity

class StickyPayloadCreateCoroutine(
    private val repository: StickyNotificationPayloadCreator,
    private val entity: NotificationEntity,
    private val provider: StickyNavigationPayload,
    private val config: NotificationBuilder
) {
    suspend operator fun invoke(): NotificationData {
        return NotificationData().apply {
            id = entity.id
            notifId = entity.notifId
            uuid = entity.uuid
            // The notificationId field takes the entity's community notification id rather than
            // notifId, which goes to its own field.
            notificationId = entity.communityNotifId
            eventType = entity.type?.typeName
            title = entity.title
            carouselInterval = repository.getCarouselInterval()
            images = repository.createStickyPayload(entity)
            // Only dismissability depends on the entity; the chevron style is always the index
            // kind.
            stickyConfig = StickyConfig(
                isDismissable = repository.isStickyDismissEnabled(entity),
                chevronType = ChevronType.Index
            )
            navigationPayload = provider
            // The platform source is fixed here and is not read from the entity.
            platformSource = PlatformSource.MOJ
            isPersistent = entity.isPersistentNotification
            persistentCallbackURL = entity.persistentCallbackURL
        }
    }
}
