/*
 * Mutable holder of two marks, a timeline, eight slots and a dirty flag, with no methods of its
 * own.
 */
package unnamed;

public final class ResultHolder {
   public Mark startMark;
   public Mark endMark;
   public Timeline timeline;
   public Slot slot1;
   public Slot slot2;
   public Slot slot3;
   public Slot slot4;
   public Slot slot5;
   public Slot slot6;
   public Slot slot7;
   public Slot slot8;
   public boolean dirty;
}
