package unnamed;

public abstract class MotionSpecs {
   public static final ThemeTokens defaultSpatialSpec = new ThemeTokens(
         Scaffold.springSpec(0.85F, 400.0F, null, 4), Scaffold.springSpec(0.78F, 1500.0F, null, 4), Scaffold.tweenSpec(220, 2, ThemeColors.subtleColor), Scaffold.tweenSpec(280, 2, ThemeColors.subtleColor), Scaffold.tweenSpec(160, 6, null)
      );
   public static final CompositionLocalKey defaultEffectsSpec = new CompositionLocalKey(new ThreadPoolFactory(7));
}
