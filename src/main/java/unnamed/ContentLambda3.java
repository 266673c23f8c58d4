/*
 * Captures the arguments of one call to z80.j so that the call can be replayed later as a
 * two-argument function. invoke casts its first argument to uq0 and forwards it together with the
 * captured values.
 */
package unnamed;

public final class ContentLambda3 extends wg2 implements vv1 {
  public final Object owner;
  public final lb3 state;

  public final em1 config;
  public final String title;
  public final cp0 callbacks;
  public final int token;
  public final int flags;

  public ContentLambda3(Object owner, lb3 state, em1 config, String title, cp0 callbacks, int flags, int token) {
    super(2);
    this.owner = owner;
    this.state = state;
    this.config = config;
    this.title = title;
    this.callbacks = callbacks;
    this.flags = flags;
    this.token = token;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    uq0 composer = (uq0) composerArg;
    ((Number) changedArg).intValue();
    // The incoming changed value is read but dropped; the flag passed on is rebuilt from the
    // captured flags with the lowest bit forced on and then run through a52.U.
    int changed = a52.U(this.flags | 1);
    z80.j(owner, state, config, title, callbacks, composer, changed, token);
    return f56.a;
  }
}
