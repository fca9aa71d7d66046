/*
 * Immutable error value with a nullable numeric code, a message, a custom code and a custom
 * message, compared and hashed by all four fields.
 */
package app.livestream8;

import kotlin.jvm.internal.Intrinsics;

public final class SendGiftErrorEntity {

    public final String customCode;

    public final String customMessage;

    public final Integer code;

    public final String message;

    /**
     * Nothing is null-checked. equals copes with nulls, but hashCode calls hashCode on message,
     * customCode and customMessage, so only code may be null when the entity is hashed.
     */
    public SendGiftErrorEntity(Integer code, String message, String customCode, String customMessage) {
        this.code = code;
        this.message = message;
        this.customCode = customCode;
        this.customMessage = customMessage;
    }

    /**
     * Computes ((code*31+message)*31+customCode)*31+customMessage, with a null code counting as 0.
     * A code of 0 and a null code therefore hash alike but are not equal.
     */
    public final int hashCode() {
        Integer code = this.code;
        int hashCode = code == null ? 0 : code.hashCode();
        return this.customMessage.hashCode() + ((hashCode * 31 + this.message.hashCode()) * 31 + this.customCode.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SendGiftErrorEntity(code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", customCode=");
        sb.append(this.customCode);
        sb.append(", customMessage=");
        return sb.append(this.customMessage).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendGiftErrorEntity)) {
            return false;
        }
        SendGiftErrorEntity sendGiftErrorEntity = (SendGiftErrorEntity) obj;
        return Intrinsics.areEqual(this.code, sendGiftErrorEntity.code) && Intrinsics.areEqual(this.message, sendGiftErrorEntity.message) && Intrinsics.areEqual(this.customCode, sendGiftErrorEntity.customCode) && Intrinsics.areEqual(this.customMessage, sendGiftErrorEntity.customMessage);
    }
}
