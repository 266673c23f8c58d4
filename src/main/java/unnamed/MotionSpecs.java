/*
 * Default motion tokens for Compose animations, made of two springs and three fast-out-slow-in
 * tweens, exposed through a static composition local whose default is that token set.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class MotionSpecs {
   /**
    * Springs take the damping ratio, then the stiffness; the tweens last 220, 280 and 160 ms with
    * no delay.
    */
   public static final ThemeTokens defaultSpatialSpec = new ThemeTokens(
         AnimationSpecKt.spring(0.85F, 400.0F, null), AnimationSpecKt.spring(0.78F, 1500.0F, null), AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), AnimationSpecKt.tween(280, 0, EasingKt.getFastOutSlowInEasing()), AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing())
      );
   public static final ProvidableCompositionLocal<ThemeTokens> defaultEffectsSpec = CompositionLocalKt.staticCompositionLocalOf(() -> defaultSpatialSpec);
}
