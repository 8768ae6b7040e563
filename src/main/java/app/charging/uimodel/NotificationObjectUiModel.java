/*
 * Serializable notification payload made of a nullable title and body, with its type fixed to
 * NotificationType.END_CHARGE by the constructor. equals and hashCode cover all three fields, so
 * two payloads with the same text are equal.
 */
package app.charging.uimodel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class NotificationObjectUiModel implements Serializable {
    public final String title;
    public final String body;
    public final NotificationType type;

    public NotificationObjectUiModel(String title, String body) {
        this.title = title;
        this.body = body;
        // No constructor argument sets the type, so every instance built here is an end-of-charge
        // notification.
        this.type = NotificationType.END_CHARGE;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationObjectUiModel)) {
            return false;
        }
        NotificationObjectUiModel notificationObjectUiModel = (NotificationObjectUiModel) obj;
        if (!Intrinsics.areEqual((Object) this.title, (Object) notificationObjectUiModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.body, (Object) notificationObjectUiModel.body)) {
            return false;
        }
        if (this.type != notificationObjectUiModel.type) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // title and body may be null and then count as 0. type is never null here, so it is hashed
        // directly.
        return ((((this.title == null ? 0 : this.title.hashCode()) * 31) + (this.body != null ? this.body.hashCode() : 0)) * 31) + this.type.hashCode();
    }

    public String toString() {
        return "NotificationObjectUiModel(title=" + this.title + ", body=" + this.body + ", type=" + this.type + ')';
    }
}
