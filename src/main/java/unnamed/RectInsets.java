/*
 * Supplies fixed pixel insets stored in observable mutable state, so readers of that state see new
 * values after setInsets. Each side getter ignores its density and layout-direction arguments and
 * returns the matching field of the current InsetsValues.
 */
package unnamed;

public final class RectInsets implements InsetsProvider {
  public final MutableState2 insetsState;
  public final String name;

  public RectInsets(InsetsValues insetsValues, String str) {
    this.name = str;
    this.insetsState = AgentLookup.mutableStateOf(insetsValues);
  }

  @Override
  public final boolean equals(Object obj) {
    // Equality compares only the current insets, not the name. hashCode, by contrast, uses only
    // the name.
    if (obj == this) {
      return true;
    }
    return obj instanceof RectInsets
        && Equality.equal(getInsets(), ((RectInsets) obj).getInsets());
  }

  @Override
  public final int getBottom(DensityScope density) {
    return getInsets().bottom;
  }

  @Override
  public final int getLeft(DensityScope density, LayoutDirection2 layoutdirection) {
    return getInsets().left;
  }

  @Override
  public final int getRight(DensityScope density, LayoutDirection2 layoutdirection) {
    return getInsets().right;
  }

  @Override
  public final int getTop(DensityScope density) {
    return getInsets().top;
  }

  public final InsetsValues getInsets() {
    // Reads the state on every call, so each getter reflects the latest value passed to setInsets.
    return (InsetsValues) this.insetsState.getValue();
  }

  @Override
  public final int hashCode() {
    return this.name.hashCode();
  }

  public final void setInsets(InsetsValues insetsValues) {
    this.insetsState.setValue(insetsValues);
  }

  @Override
  public final String toString() {
    // Produces text such as name(left=1, top=2, right=3, bottom=4), reading the state once for
    // each side.
    return HashUtils.appendInt(
        new StringBuilder()
            .append(this.name)
            .append("(left=")
            .append(getInsets().left)
            .append(", top=")
            .append(getInsets().top)
            .append(", right=")
            .append(getInsets().right)
            .append(", bottom="),
        getInsets().bottom,
        ')');
  }
}
