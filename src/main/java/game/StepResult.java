/*
 * Holds what Scroller.step reports each frame: the selected index and two flags.
 */
package game;

public final class StepResult
{
  public boolean flagA;
  public boolean flagB;
  /**
   * -1 from defaults means no index was selected.
   */
  public int stepValue = defaults[0];
  private static int[] defaults;
  
  static {
    Static.regClass(79);
    
    cinitclone();
  }
  
  public StepResult() {
    this.flagB = (defaults[1] != 0);
  }
  
  public static void clears() {}
  
  public static void cinitclone() { buildDefaults(); }
  
  private static void buildDefaults() {
    defaults = new int[2];
    
    defaults[0] = -1;
    
    defaults[1] = ((0x7 ^ 0x58) & (~(0x6A ^ 0x35)));
  }
}
