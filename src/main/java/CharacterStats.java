/**
 * Plain holder of a character's level and twelve integer attributes, with no behaviour of its own;
 * loading the class calls Static.regClass(168).
 */
public final class CharacterStats
{

    public static void cinitclone()
    {
    }

    public CharacterStats()
    {
    }

    public static void clears()
    {
    }

    public int level;
    public int strength;
    public int agility;
    public int vitality;
    public int wisdom;
    public int charisma;
    public int defence;
    public int magic;
    public int resistance;
    public int aura;
    public int stamina;
    public int accuracy;
    public int evasion;

    static 
    {
        Static.regClass(168);
        cinitclone();
    }
}
