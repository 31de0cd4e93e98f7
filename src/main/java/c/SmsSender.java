/*
 * Sends one text SMS on whichever thread runs it and reports the outcome through one of two Button
 * callbacks. run opens a connection from address, builds and sends the message, then fires onSent.
 * Any exception during opening, sending or onSent.fire leads to onError firing instead. The
 * connection is closed in a finally block.
 */
package c;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender implements Runnable
{
  private final String   address;
  private final String   payloadText;
  /**
   * recipient is only used in the log line.
   */
  private final String   recipient;
  private final Button   onSent;
  private final Button   onError;
  
  static {
    Static.regClass(123);
    cinitclone();
  }
  
  SmsSender(final String address, final String payloadText, final String recipient, final Button onSent, final Button onError){
    this.address = address;
    this.payloadText = payloadText;
    this.recipient = recipient;
    this.onSent = onSent;
    this.onError = onError;
  }
  
  public void run(){
    try{
      final MessageConnection connection = (MessageConnection)Connector.open(this.address);
      try{
        final TextMessage message = (TextMessage)connection.newMessage("text");
        // The same address string serves as both the connection URL and the message destination.
        message.setAddress(this.address);
        message.setPayloadText(this.payloadText);
        connection.send(message);
        System.out.println("SMS data: " + this.payloadText + ", to: " + this.recipient);
        this.onSent.fire();
      }
      finally{
        try{
          connection.close();
        }
        catch(Exception closeError){
        }
      }
    }
    catch(Exception e){
      this.onError.fire();
    }
  }
  
  public static void cinitclone(){}
  
  public static void clears(){}
}
