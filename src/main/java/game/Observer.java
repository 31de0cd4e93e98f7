/*
 * Listener with one callback for completion and one for a change, which receives two strings.
 */
package game;

public abstract interface Observer {
    public abstract void notifyDone();

    public abstract void notifyChange(String s, String s1);
}
