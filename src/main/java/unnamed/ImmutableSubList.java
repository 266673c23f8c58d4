/*
 * Presents a window onto another ReadOnlyList without copying any elements. Indices are shifted by
 * offset and bounded by length, while internalArray is shared with the source.
 */
package unnamed;

public final class ImmutableSubList extends ReadOnlyList {
  public final transient int length;

  public final ReadOnlyList source;

  public final transient int offset;

  public ImmutableSubList(ReadOnlyList source, int offset, int length) {
    super();
    this.source = source;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final int internalEnd() {
    // End bound within the shared array: for example, a source starting at 2 with offset 3 and
    // length 4 ends at 9.
    return source.internalStart() + offset + length;
  }

  @Override
  public final int internalStart() {
    return source.internalStart() + offset;
  }

  @Override
  public final Object[] internalArray() {
    return source.internalArray();
  }

  @Override
  public final Object get(int index) {
    // The index is checked against this view's length before shifting, so an index past the window
    // fails even when the source holds more elements.
    ReflectionUtil.checkElementIndex(index, length);
    return source.get(index + offset);
  }

  @Override
  public final ReadOnlyList subList(int fromIndex, int toIndex) {
    ReflectionUtil.checkPositionIndexes(fromIndex, toIndex, length);
    // Delegates to the source with shifted bounds, so the result is the source's own sub-list and
    // not a view wrapped around this one.
    return source.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public final int size() {
    return length;
  }
}
