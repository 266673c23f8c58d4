/*
 * Wraps a pending composable call so it can be run later as a two-argument function. The
 * constructor stores a target, a LocalKey, a flag and two int bit sets. Each invoke casts its
 * first argument to a Composer and passes every stored value to one of two composables, which kind
 * selects. The second argument is never read, and every call returns Unit.
 */
package unnamed;

public final class ComposeFunctionInvoker implements Function2 {
  public final LocalKey content;
  public final boolean flag;
  public final int changedBits;
  public final int defaultBits;
  public final Object target;
  public final int kind;

  public ComposeFunctionInvoker(
          Object target,
          LocalKey content,
          boolean flag,
          int i,
          int i2,
          int kind
  ) {
    this.kind = kind;
    this.target = target;
    this.content = content;
    this.flag = flag;
    this.changedBits = i;
    this.defaultBits = i2;
  }

  @Override
  public final Object invoke(
          Object arg1,
          Object arg2
  ) {

    // Only kind 0 reaches ChatTextLine with the target cast to String. Every other value, negative
    // ones included, goes to StepTitle with the target cast to ReviewStep, so a target of the
    // wrong type throws ClassCastException.
    switch (this.kind) {

      case 0: {
        Composer composer = (Composer) arg1;

        // The lowest bit is forced on before the stored bits pass through updateChangedFlags,
        // while defaultBits are passed on unchanged.
        int composerFlags =
                AgentLookup.updateChangedFlags(
                        this.changedBits | 1
                );

        ChatComposables.ChatTextLine(
                (String) this.target,
                this.content,
                this.flag,
                composer,
                composerFlags,
                this.defaultBits
        );

        break;
      }

      default: {
        Composer composer = (Composer) arg1;

        int composerFlags =
                AgentLookup.updateChangedFlags(
                        this.changedBits | 1
                );

        MeetingReviewUiKt.StepTitle(
                (ReviewStep) this.target,
                this.content,
                this.flag,
                composer,
                composerFlags,
                this.defaultBits
        );

        break;
      }
    }

    return Unit.INSTANCE;
  }
}
