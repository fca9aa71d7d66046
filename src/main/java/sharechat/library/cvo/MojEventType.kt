package sharechat.library.cvo

import events.EventTypeBase

/** The event types the app stores and flushes; typeValue is the "eventType" number in event JSON. */
sealed class MojEventType(val typeValue: Int, name: String, canBatch: Boolean) : EventTypeBase(name, canBatch) {
    object LoginEvent : MojEventType(1, "LoginEvent", false)
    object AbTestActivatePrelogin : MojEventType(2, "AbTestActivatePrelogin", false)
    object AbTestActivateNew : MojEventType(3, "AbTestActivateNew", true)
    object Rt16Event : MojEventType(16, "Rt16Event", true)

    companion object {
        @JvmStatic
        val typeList: List<MojEventType> by lazy { listOf(LoginEvent, AbTestActivatePrelogin, AbTestActivateNew, Rt16Event) }

        @JvmStatic
        fun getEventFromTypeValue(value: Int): MojEventType? = typeList.firstOrNull { it.typeValue == value }
    }
}
