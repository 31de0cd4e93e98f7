package lib;

import java.util.Vector;

/**
 * Base of the class registry: it holds the shared vector of registered class indices and runs the
 * hooks of every registered class through the subclass's switches.
 */
public abstract class Stack {

    /**
     * The registered class indices, read in this order by both the clear loop and the fill loop.
     */
    private final Vector indices;

    protected Stack(Vector indices) {
        this.indices = indices;
    }

    public abstract void cinitclones(int i);

    public abstract void clears(int i);

    /** Clears the static state of every registered class, then fills it again. */
    public final void reset() {
        // Every class is cleared before any is filled, so no fill reads state left from before the
        // reset.
        for (int k = 0; k < indices.size(); k++) {
            clears(((Integer) indices.elementAt(k)).intValue());
        }
        // A class registers before its static block fills it, so the classes it uses register
        // after it: fill them first (last registered first). A fill that still fails, because it
        // reads a class not filled yet, is run again after the others until a pass ends clean.
        Vector todo = indices;
        while (todo.size() > 0) {
            Vector failed = new Vector();
            RuntimeException error = null;
            for (int k = todo.size() - 1; k >= 0; k--) {
                try {
                    cinitclones(((Integer) todo.elementAt(k)).intValue());
                } catch (RuntimeException e) {
                    error = e;
                    // Inserted at the front, so the retry list keeps registration order and the
                    // next pass again runs it backwards.
                    failed.insertElementAt(todo.elementAt(k), 0);
                }
            }
            // No fill succeeded in this pass, so another pass would fail the same way: the last
            // error is thrown instead of looping forever.
            if (failed.size() == todo.size()) {
                throw error;
            }
            // Only the fills that failed are run again.
            todo = failed;
        }
    }
}
