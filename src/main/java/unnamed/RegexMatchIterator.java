/*
 * Lazily splits text into ranges around delimiter matches. The input's finder returns the start
 * and length of the next match from searchIndex. Each range runs from rangeStart up to that match
 * start, and the last range runs to the end of the text. state is -1 when nothing has been
 * computed yet, 1 when nextRange is ready and 0 when iteration is done. hasNext and next compute
 * on demand and share nextRange.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, MappedMarker {
  public IntRangeValue nextRange;
  public int rangeStart;
  public final RegexInput input;
  public int searchIndex;
  public int searchCount;
  public int state = -1;

  public RegexMatchIterator(RegexInput regexInput) {
    this.input = regexInput;
    // Clamping 0 into the range 0 to the text length always gives 0, so both the first range and
    // the first search start at the beginning.
    this.searchIndex =
        this.rangeStart = ComposeUiHelpers.coerceInInt(0, 0, regexInput.text.length());
  }

  // Finds the next range up to a delimiter match, or the rest of the text once no match is left.
  public final void computeNext() {
    ValuePair apply;
    CharSequence charSequence = this.input.text;
    int i = this.searchIndex;
    // A negative searchIndex is set after the final range has been produced, so this call ends the
    // iteration.
    if (i < 0) {
      this.state = 0;
      this.nextRange = null;
      return;
    }
    int i2 = this.input.limit;
    boolean z = false;
    // A positive limit caps the number of ranges. With limit 2, the first call counts 1 and
    // searches, and the second call counts 2 and takes the rest of the text as the final range.
    if ((i2 > 0 && ++this.searchCount >= i2) || i > charSequence.length()) {
      this.nextRange =
          new IntRangeValue(this.rangeStart, StringUtil.length(charSequence), 1);
      this.searchIndex = -1;
    } else {
      apply = (ValuePair) this.input.finder.invoke(charSequence, Integer.valueOf(i));
      if (apply == null) {
        this.nextRange =
            new IntRangeValue(this.rangeStart, StringUtil.length(charSequence), 1);
        this.searchIndex = -1;
      } else {
        int intValue = ((Number) apply.first).intValue();
        int intValue2 = ((Number) apply.second).intValue();
        this.nextRange = ComposeUiHelpers.createExclusiveRange(this.rangeStart, intValue);
        int i4 = intValue + intValue2;
        this.rangeStart = i4;
        // After a zero-length match the search moves one character past it, otherwise the finder
        // would return the same empty match forever. For example, with "a,b" and a match (1,1),
        // the range ends at 1 and the next range and search start at 2.
        if (intValue2 == 0) {
          z = true;
        }
        this.searchIndex = i4 + (z ? 1 : 0);
      }
    }
    this.state = 1;
  }

  @Override
  public final boolean hasNext() {
    if (this.state == -1) {
      computeNext();
    }
    return this.state == 1;
  }

  @Override
  public final Object next() {
    if (this.state == -1) {
      computeNext();
    }
    if (this.state == 0) {
      Preconditions.throwNoSuchElement();
      return null;
    }
    IntRangeValue intRangeValue = this.nextRange;
    intRangeValue.getClass();
    // Clearing the range and resetting state to -1 makes the next hasNext or next call compute a
    // fresh range.
    this.nextRange = null;
    this.state = -1;
    return intRangeValue;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
