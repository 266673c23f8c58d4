/*
 * Declares an interface whose methods take and return long positions, some relative to another nh2
 * source. Others fill float matrices or return a BoundsRect.
 */
package unnamed;

public interface nh2 {
    nh2 B();

    long J(nh2 source, long position);

    long K(long position);

    long M(nh2 source, long position);

    BoundsRect N(nh2 source, boolean clip);

    long Q(long position);

    long d(long position);

    boolean i();

    void k(float[] matrix);

    void l(nh2 source, float[] matrix);

    long m();

    long u(long position);

    long x(long position);
}
