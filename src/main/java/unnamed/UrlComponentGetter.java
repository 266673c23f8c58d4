/*
 * Deferred accessor that, when invoked, returns one component of a ktor Url picked by index.
 */
package unnamed;

import io.ktor.http.Url;

public final class UrlComponentGetter implements Action {
    public final int index;
    public final Url url;

    public UrlComponentGetter(Url url, int index) {
        this.index = index;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Url url = this.url;
        // Indexes 0 to 3 pick fixed accessors; any other value, negative included, falls to the
        // default accessor.
        switch (i) {
            case 0:
                return Url.a(url);
            case 1:
                return Url.c(url);
            case 2:
                return Url.f(url);
            case 3:
                return Url.g(url);
            default:
                return Url.e(url);
        }
    }
}
