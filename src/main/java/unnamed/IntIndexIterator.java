/*
 * Walks a NodeList by position, handing out each int it holds from index 0 up to getSize, with
 * nextIndex as the cursor.
 */
package unnamed;

public final class IntIndexIterator extends f92 {
   public final NodeList source;
   public int nextIndex;

   public IntIndexIterator(NodeList source) {
      this.source = source;
   }

   @Override
   public boolean hasNext() {
      boolean result;
      if (this.nextIndex < this.source.getSize()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int nextInt() {
      // get receives the index from before the cursor moves forward.
      int index = this.nextIndex++;
      return this.source.get(index);
   }
}
