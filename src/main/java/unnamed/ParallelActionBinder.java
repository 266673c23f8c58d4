/*
 * Composable callback that renders one of three option lists, chosen by mode, from the captured
 * choices and action handler.
 */
package unnamed;

public final class ParallelActionBinder implements Function2 {
  /**
   * Only indent is kept, as the mode; i is not stored.
   */
  public ParallelActionBinder(ChoiceList choiceList, Function1 onAction, int i, int indent) {
    this.mode = indent;
    this.scope = choiceList;
    this.action = onAction;
  }

  public final int mode;
  public final ChoiceList scope;
  public final Function1 action;

  @Override
  public final Object invoke(Object composer, Object changed) {
    int mode = this.mode;
    Unit unit = Unit.INSTANCE;
    Function1 action = this.action;
    ChoiceList scope = this.scope;
    Composer composer2 = (Composer) composer;
    ((Number) changed).intValue();
    // Mode 0 draws the quick-reply row, 1 the choice row, and any other value the shadowing option
    // list. Each call passes updateChangedFlags(1) in place of the incoming changed value.
    switch (mode) {
      case 0:
        ChatComposables.QuickReplyRow(scope, action, composer2, Eraser.updateChangedFlags(1));
        return unit;
      case 1:
        Equality.ChoiceRow(scope, action, composer2, Eraser.updateChangedFlags(1));
        return unit;
      default:
        ShadowingSessionViewModel.OptionList(scope, action, composer2, Eraser.updateChangedFlags(1));
        return unit;
    }
  }
}
