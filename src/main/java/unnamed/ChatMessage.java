/*
 * Plain mutable holder of a message's text, its MessageAttachment sender and its Date; each field
 * stays null until set.
 */
package unnamed;

import java.util.Date;

public class ChatMessage {
    private String text;
    private MessageAttachment sender;
    private Date date;

    public String getText() {
        return text;
    }

    public MessageAttachment getSender() {
        return sender;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setSender(MessageAttachment msgatt) {
        this.sender = msgatt;
    }
}
