/*
 * Sends one text message, meant to run as a Runnable. run opens a MessageConnection to address,
 * puts that same address and the payload on a text message and sends it. On success it dispatches
 * onSent, and on any exception it dispatches onFailed. An opened connection is always closed
 * afterwards. recipient appears only in the log line.
 */
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender implements Runnable {
	private final String address;
	private final String payload;
	private final UiElement onSent, onFailed;
	private final String recipient;

	static {
		Static.regClass(123);
		cinitclone();
	}

	SmsSender(String address, String payload, String recipient,
			UiElement onSent, UiElement onFailed) {
		this.address = address;
		this.payload = payload;
		this.recipient = recipient;
		this.onSent = onSent;
		this.onFailed = onFailed;
	}

	// Sends the text message and notifies the matching callback.
	public final void run() {
		MessageConnection conn = null;
		try {
			conn = (MessageConnection) Connector.open(address);
			TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
			msg.setAddress(address);
			msg.setPayloadText(payload);

			conn.send(msg);
			System.out.println("SMS data: " + payload + ", to: " + recipient);
			onSent.dispatch();
		} catch (Exception e) {
			// An exception thrown by onSent.dispatch also reaches this handler, so onFailed can
			// run after onSent.
			onFailed.dispatch();
		} finally {
			if (conn != null) {
				try {
					// Errors on close are ignored, so they cannot change which callback has
					// already run.
					conn.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
