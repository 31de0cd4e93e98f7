/*
 * Sends one text SMS on whatever thread runs it and reports the outcome through one of two Widget
 * callbacks. Both the connection and the message use address; recipient only appears in the
 * console log line. Any exception while opening, building or sending leads to onFailure, and a
 * connection that was opened is closed on both paths.
 */
package game;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

/**
 * Runnable per invio SMS.
 */
public final class SmsSender implements Runnable {

    private final String address;
    private final String payload;
    private final String recipient;
    private final Widget onSuccess;
    private final Widget onFailure;

    SmsSender(String address, String payload, String recipient, Widget onSuccess, Widget onFailure) {
        this.address = address;
        this.payload = payload;
        this.recipient = recipient;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        MessageConnection conn = null;
        try {
            conn = (MessageConnection) Connector.open(address);
            // "text" asks the connection for a TextMessage, which the cast relies on.
            TextMessage msg = (TextMessage) conn.newMessage("text");
            msg.setAddress(address);
            msg.setPayloadText(payload);
            conn.send(msg);
            System.out.println("SMS data: " + payload + ", to: " + recipient);
            onSuccess.dispatch();
        } catch (Exception e) {
            onFailure.dispatch();
        } finally {
            if (conn != null) {
                try {
                    // Close errors are ignored so they cannot change the outcome that was already
                    // dispatched.
                    conn.close();
                } catch (Exception e) {
                }
            }
        }
    }

    static {
        Static.regClass(123);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
