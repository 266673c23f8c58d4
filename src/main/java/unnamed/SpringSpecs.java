/*
 * Six shared spring specs, each built once at class load through Scaffold.springSpec with the same
 * null and 4 trailing arguments; they differ only in their two float arguments.
 */
package unnamed;

public final class SpringSpecs {

    public static final SpringSpecs INSTANCE = new SpringSpecs();

    public static final SpringAnimationSpec lowStiffnessSpring = Scaffold.springSpec(0.9f, 700.0f, null, 4);

    public static final SpringAnimationSpec mediumStiffnessSpring = Scaffold.springSpec(0.9f, 1400.0f, null, 4);

    /**
     * softSpring has the smallest second argument of the six, 300, below lowStiffnessSpring's 700.
     */
    public static final SpringAnimationSpec softSpring = Scaffold.springSpec(0.9f, 300.0f, null, 4);

    public static final SpringAnimationSpec highStiffnessSpring = Scaffold.springSpec(1.0f, 1600.0f, null, 4);

    public static final SpringAnimationSpec stiffSpring = Scaffold.springSpec(1.0f, 3800.0f, null, 4);

    public static final SpringAnimationSpec fastSpring = Scaffold.springSpec(1.0f, 800.0f, null, 4);
}
