/*
 * Declares a wide interface of float, int and long getters and setters, together with methods
 * taking android.graphics.Outline and returning Matrix. Only p has a default body, and a is a
 * constant set to qm4.E.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface az1 {
    qm4 a = qm4.E;

    float A();

    float B();

    void C(boolean p0);

    float D();

    void E(k81 p0, oh2 p1, xy1 p2, fh p3);

    void F(int p0);

    void G(float p0);

    void H(long p0);

    Matrix I();

    void J(float p0);

    float K();

    float L();

    int M();

    float a();

    void b(float p0);

    float c();

    void d(float p0);

    void e(float p0);

    void f(float p0);

    /**
     * Takes the platform Outline together with a long argument.
     */
    void g(Outline p0, long p1);

    void h(int p0);

    void i();

    void j(bh0 p0);

    int k();

    z70 l();

    void m(float p0);

    void n(int p0, int p1, long p2);

    float o();

    /**
     * Implementors that do not override p report true.
     */
    default boolean p() {
        return true;
    }

    float q();

    void r(long p0);

    long s();

    void t();

    void u(float p0);

    float v();

    long w();

    void x(long p0);

    void y();

    void z(float p0);
}
