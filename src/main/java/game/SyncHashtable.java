/*
 * Makes get, put, remove and clear synchronized and final, each delegating unchanged to Hashtable,
 * while other inherited methods keep Hashtable's own behaviour.
 */
package game;

import java.util.Hashtable;

public final class SyncHashtable
extends Hashtable
{
	static
	{
		Static.regClass(127);
		cinitclone();
	}

	public final synchronized Object remove(Object obj)
	{
		return super.remove(obj);
	}

	public static void cinitclone()
	{
	}

	public final synchronized Object put(Object obj, Object value)
	{
		return super.put(obj, value);
	}

	public final synchronized Object get(Object obj)
	{
		return super.get(obj);
	}

	public final synchronized void clear()
	{
		super.clear();
	}

	public static void clears()
	{
	}
}
