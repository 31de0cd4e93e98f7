/*
 * Plain record of an item's numeric stats, such as price, attack, defense, speed, level, rarity
 * and weight, with no behaviour beyond its static registration.
 */
package game;

public final class ItemDefinition {
    public int price;
    public int strength;
    public int magic;
    public int luck;
    public int value;
    public int category;
    public int speed;
    public int defense;
    public int attack;
    public int agility;
    public int level;
    public int rarity;
    public int weight;

    public static void cinitclone() {
    }

    static {
        Static.regClass(168);
        cinitclone();
    }

    public static void clears() {
    }
}
