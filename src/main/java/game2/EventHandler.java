/*
 * Callback that receives an int code and an object.
 */
package game2;

public interface EventHandler
{
    void handleEvent(final int p0, final Object p1);
}
