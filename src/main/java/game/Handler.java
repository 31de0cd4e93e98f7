/*
 * Callback that receives an int and an object. Implementations decide what both arguments mean.
 */
package game;

public abstract interface Handler {
    public abstract void handle(int i, Object obj);
}
