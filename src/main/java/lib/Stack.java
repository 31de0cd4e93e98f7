package lib;

import java.util.Vector;

/**
 * Base of the class registry: it holds the shared vector of registered class indices and runs the
 * hooks of every registered class through the subclass's switches.
 */
public abstract class Stack {

    private final Vector indices;

    protected Stack(Vector indices) {
        this.indices = indices;
    }

    public abstract void cinitclones(int i);

    public abstract void clears(int i);

    /** Clears the static state of every registered class, then fills it again. */
    public final void reset() {
        for (int k = 0; k < indices.size(); k++) {
            clears(((Integer) indices.elementAt(k)).intValue());
        }
        for (int k = 0; k < indices.size(); k++) {
            cinitclones(((Integer) indices.elementAt(k)).intValue());
        }
    }
}
