/*
 * Vector whose add, insert, remove, clear and elementAt overrides are synchronized on the list
 * itself and simply delegate to Vector; every other method is inherited unchanged.
 */
package game;

import java.util.Vector;

public final class SyncVector extends Vector {

	static {
		Static.regClass(69);
		cinitclone();
	}

	public final synchronized void addElement(Object obj) {
		super.addElement(obj);
	}

	public final synchronized void removeElementAt(int i) {
		super.removeElementAt(i);

	}

	public final synchronized boolean removeElement(Object obj) {
		return super.removeElement(obj);
	}

	public final synchronized void removeAllElements() {
		super.removeAllElements();
	}

public final synchronized void insertElementAt(Object obj, int i) {
		super.insertElementAt(obj, i);
	}

/**
 * An index outside 0 to size minus 1 throws, as in Vector.
 */
public final synchronized Object elementAt(int i) {
		return super.elementAt(i);
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
