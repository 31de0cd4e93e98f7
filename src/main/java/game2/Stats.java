/*
 * Plain record of thirteen public integer attributes with no logic of its own; they stay zero
 * until set, and Wave keeps primary and secondary arrays of these.
 */
package game2;

public final class Stats
{
    public int strength;
    public int magic;
    public int defence;
    public int stamina;
    public int agility;
    public int vitality;
    public int luck;
    public int wisdom;
    public int charisma;
    public int level;
    public int evasion;
    public int accuracy;
    public int resistance;

    static
    {
        Static.regClass(168);
        cinitclone();
    }

    public Stats()
    {
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

}
