/*
 * Writes this node's alpha and visibility into a FloatBoolState. It reuses the incoming state
 * object when it already has that type, and allocates a new one otherwise, for example when the
 * state is null or of another type.
 */
package unnamed;

public final class FloatBoolNode extends BaseState implements StateTransition {
  public float alpha;
  public boolean visibility;

  @Override
  public final Object update(DensityScope scope, Object specState) {
    Object updated;
    if (specState instanceof FloatBoolState) {
      updated = specState;
    } else {
      updated = null;
    }

    if (updated == null) {
      updated = new FloatBoolState();
    }
    ((FloatBoolState) updated).alpha = this.alpha;
    ((FloatBoolState) updated).visibility = this.visibility;
    return updated;
  }
}
