/*
 * Builds two shared animation defaults once, when the class loads: a ProvidedDefault from
 * DefaultValueFactory(3) and a DefaultTweenSpec.
 */
package unnamed;

public abstract class SharedDefaults {

    public static final ProvidedDefault defaultSpring;
    public static final DefaultTweenSpec defaultTween;

    static {
        DefaultValueFactory config = new DefaultValueFactory(3);
        defaultSpring = new ProvidedDefault(config);
        defaultTween = new DefaultTweenSpec();
    }

}
