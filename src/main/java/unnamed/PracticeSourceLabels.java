/*
 * Chooses the display label for a practice source item: one kind maps to a localized string
 * resource, and every other kind falls back to the item's own subtitle.
 */
package unnamed;

import com.fennolor.aimatee.R;

import java.util.regex.Pattern;

public abstract class PracticeSourceLabels {
   static {
      Pattern.compile("\\s+");
   }

   public static final String getSourceLabel(PracticeSourceItem item, UiComposer composer) {
      PracticeSourceKind kind = item.kind;
      switch(PracticeSourceKindMapping.$SwitchMap$unnamed$PracticeSourceKind[kind.ordinal()]) {
         case 1: {
            UiComposerImpl impl = (UiComposerImpl)composer;
            return StaticHelpers.stringInGroup(impl, -1622497961, R.string.ui_practice_source_mistake, impl, false);
         }
         default: {
            UiComposerImpl impl = (UiComposerImpl)composer;
            // Opens and closes an empty composer group before the subtitle is returned.
            impl.startGroup(-1622495953);
            impl.endGroup(false);
            return item.subtitle;
         }
      }
   }
}
