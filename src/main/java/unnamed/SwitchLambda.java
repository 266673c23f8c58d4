/*
 * Function of a Composer and an Integer that redraws one of eight label-and-action composables,
 * chosen by switchIndex. Each call passes the stored action and label, along with the stored flags
 * with bit 1 set, run through AgentLookup.updateChangedFlags. The Integer is only checked for null
 * or unboxed, never used.
 */
package unnamed;

public final class SwitchLambda implements Function2 {
   public final int switchIndex;
   public final Action action;
   public final String label;
   public final int flags;

   public SwitchLambda(String text, Action function0, int i, int index) {
      this.switchIndex = index;
      this.label = text;
      this.action = function0;
      this.flags = i;
   }

   /**
    * The argument order differs from the other constructor (flags, action, label), and switchIndex
    * is fixed at 0.
    */
   public SwitchLambda(int i, Action function0, String text) {
      this.switchIndex = 0;
      this.action = function0;
      this.label = text;
      this.flags = i;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int switchIndex = this.switchIndex;
      Unit unit = Unit.INSTANCE;
      int flags = this.flags;
      Action action = this.action;
      String label = this.label;
      Composer composer = (Composer)first;
      Integer changed = (Integer)second;
      switch (switchIndex) {
         case 0:
            // Cases 0, 3 and 4 check changed with getClass, while the other cases unbox it; either
            // way a null throws before drawing.
            changed.getClass();
            Components.labeledAction(AgentLookup.updateChangedFlags(flags | 1), composer, action, label);
            return unit;
         case 1:
            changed.intValue();
            Scaffold.labeledAction(AgentLookup.updateChangedFlags(flags | 1), composer, action, label);
            return unit;
         case 2:
            changed.intValue();
            AppUtils.renderSubtitleText(AgentLookup.updateChangedFlags(flags | 1), composer, action, label);
            return unit;
         case 3:
            changed.getClass();
            AppHelpers.labeledAction(AgentLookup.updateChangedFlags(flags | 1), composer, action, label);
            return unit;
         case 4:
            changed.getClass();
            SurveyPresenter.labeledAction(AgentLookup.updateChangedFlags(flags | 1), composer, action, label);
            return unit;
         case 5:
            changed.intValue();
            CollectionsUtils.labeledAction(AgentLookup.updateChangedFlags(flags | 1), composer, action, label);
            return unit;
         case 6:
            changed.intValue();
            Equality.labeledActionItem(AgentLookup.updateChangedFlags(flags | 1), composer, action, label);
            return unit;
         // Any switchIndex outside 0 to 6 falls through to labeledActionEntry.
         default:
            changed.intValue();
            Equality.labeledActionEntry(AgentLookup.updateChangedFlags(flags | 1), composer, action, label);
            return unit;
      }
   }
}
