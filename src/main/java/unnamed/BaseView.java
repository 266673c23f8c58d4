/*
 * Abstract Android View that is also a LayerOwner; loading the class sets DEFAULT_VALUE to 0 and
 * builds a ViewInitLambda.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseView extends View implements LayerOwner {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      new ViewInitLambda(4);
   }

   public BaseView(Context context) {
      super(context);
   }
}
