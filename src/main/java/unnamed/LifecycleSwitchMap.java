package unnamed;

/**
 * Abstract class with no members, holding no state or behaviour.
 */
public abstract class LifecycleSwitchMap {}
