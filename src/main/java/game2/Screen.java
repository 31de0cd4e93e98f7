package game2;

/**
 * Base for screens that implement update and draw. They share four static lists of bullets,
 * entities, particles and walls, which the static block creates empty before any subclass uses
 * them.
 */
public abstract class Screen
{
  public static SyncVector bullets; 
  public static SyncVector particles; 
  public static SyncVector walls; 
  public static SyncVector entities; 

  static {
    Static.regClass(160);
    cinitclone();
  }

  public abstract void update();

  public abstract void draw(ScaledGraphics g);

  public static void cinitclone() {
    bullets = new SyncVector();
    entities = new SyncVector();
    particles = new SyncVector();
    walls = new SyncVector();
  }

  public static void clears() {
  }
  
}
