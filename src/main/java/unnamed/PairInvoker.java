/*
 * Function of an Integer position that passes it, with the item's key, to one of two
 * IndexedCallbacks handlers: switchIndex 0 selects primaryHandler and every other value selects
 * secondaryHandler. It always returns Unit.
 */
package unnamed;

public final class PairInvoker implements Function1 {
   public final IndexedCallbacks handlers;
   public final PracticeSourceItem item;
   public final int switchIndex;

   public PairInvoker(IndexedCallbacks callbacks, PracticeSourceItem practiceSourceItem, int index) {
      this.switchIndex = index;
      this.handlers = callbacks;
      this.item = practiceSourceItem;
   }

   @Override
   public final Object invoke(Object obj) {
      int switchIndex = this.switchIndex;
      Unit unit = Unit.INSTANCE;
      PracticeSourceItem item = this.item;
      IndexedCallbacks handlers = this.handlers;
      Integer position = (Integer)obj;
      // A null position throws here, before any handler runs.
      position.getClass();
      switch (switchIndex) {
         case 0:
            handlers.primaryHandler.invoke(item.key, position);
            return unit;
         default:
            handlers.secondaryHandler.invoke(item.key, position);
            return unit;
      }
   }
}
