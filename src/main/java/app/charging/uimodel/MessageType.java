/*
 * Abstract Serializable base that keeps the message text for its subclasses in one final field.
 */
package app.charging.uimodel;

import java.io.Serializable;

// Generic message type
public abstract class MessageType implements Serializable {

    final public String messageText;

    public MessageType(String messageText) {
        this.messageText = messageText;
    }
}
