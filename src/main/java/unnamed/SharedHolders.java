/*
 * Creates two shared pools at class load, the second with argument 5.
 */
package unnamed;

public abstract class SharedHolders {
    public static final PrimaryPool primaryPool = new PrimaryPool();
    public static final SecondaryPool secondaryPool = new SecondaryPool(5);
}
