/*
 * Plain holder for a level and two strings, registered with Static under 157 when the class loads.
 */
package game;

public final class Metadata
{
    public int level;
    public String label;
    public String title;
    
    public static void cinitclone()
    {
    }
    
    public static void clears()
	{
	}
	
	static
    {
        Static.regClass(157);
        cinitclone();
    }
}
