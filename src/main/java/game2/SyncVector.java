/*
 * Vector that overrides six element methods (add, insert, remove by index and by value, lookup and
 * clear) as synchronized, each delegating to the Vector version.
 */
package game2;

import java.util.Vector;

public final class SyncVector extends Vector {
   public final synchronized void addElement(Object element) {
      super.addElement(element);
   }

   public final synchronized void removeElementAt(int index) {
      super.removeElementAt(index);
   }

   public final synchronized void insertElementAt(Object element, int index) {
      super.insertElementAt(element, index);
   }

   public final synchronized boolean removeElement(Object element) {
      return super.removeElement(element);
   }

   /**
    * Members not overridden here, such as size, keep the inherited Vector behavior.
    */
   public final synchronized Object elementAt(int index) {
      return super.elementAt(index);
   }

   public final synchronized void removeAllElements() {
      super.removeAllElements();
   }

   public static void cinitclone() {}

   public static void clears() {}

   static {
      Static.regClass(69);
      cinitclone();
   }
}
