/*
 * Four shared ActionModeListener constants built once when the class loads: two wrap SpecProvider
 * instances (arguments 0 and 1), and two wrap DispatchingDefinition instances (6 and 7). Each
 * leading integer depends on BuildInfo.isDebug.
 */
package unnamed;

public abstract class AnimationSpecs {

    public static final ActionModeListener translationSpecX;

    public static final ActionModeListener translationSpecY;

    public static final ActionModeListener alphaSpec;

    public static final ActionModeListener scaleSpec;

    static {
        translationSpecX = new ActionModeListener(BuildInfo.isDebug ? 15 : 18, new SpecProvider(0));
        translationSpecY = new ActionModeListener(BuildInfo.isDebug ? 15 : 18, new SpecProvider(1));
        alphaSpec = new ActionModeListener(BuildInfo.isDebug ? 16 : 19, new DispatchingDefinition(6));
        scaleSpec = new ActionModeListener(BuildInfo.isDebug ? 16 : 19, new DispatchingDefinition(7));
    }
}
