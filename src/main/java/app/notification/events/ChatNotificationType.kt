package app.notification.events

/** How a chat notification reached the device: push (FCM) or the live (RTC) channel. */
enum class ChatNotificationType { FCM, RTC }
