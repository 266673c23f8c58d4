/*
 * One-argument function whose constructor-supplied id picks one of thirty branches in invoke. Ids
 * 0 to 14 hand an HttpRequestBuilder to Ktor builder helpers, ids 16 and 23 to 27 forward header,
 * map and method values to other Ktor helpers, ids 15 and 17 configure a builder or options
 * object, several ids ignore their argument, and any other id stops a session holder. Each case
 * casts the argument to its own type, so a caller must pass what its id expects or a
 * ClassCastException follows.
 */
package unnamed;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HttpMethod;
import io.ktor.http.cio.CIOHeaders;
import io.ktor.http.cio.internals.CharsKt;
import io.ktor.util.CaseInsensitiveMap;
import io.ktor.util.CaseInsensitiveString;

import java.util.Map;

public final class PluginConfigurer implements Function1 {
    public final int id;

    @Override
    public final Object invoke(Object arg) {
        // The id is fixed per instance, so an instance takes the same branch on every call.
        switch (this.id) {
            case 0: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                // Ids 0 to 14 differ only in which helper receives the builder; ids 5, 7, 9 and 12
                // use the websocket BuildersKt, the rest the SSE one.
                return BuildersKt.q(it);
            }
            case 1: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return BuildersKt.d(it);
            }
            case 2: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return BuildersKt.y(it);
            }
            case 3: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return BuildersKt.g(it);
            }
            case 4: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return BuildersKt.i(it);
            }
            case 5: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.websocket.BuildersKt.g(it);
            }
            case 6: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return BuildersKt.u(it);
            }
            case 7: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.websocket.BuildersKt.f(it);
            }
            case 8: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return BuildersKt.j(it);
            }
            case 9: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.websocket.BuildersKt.h(it);
            }
            case 10: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return BuildersKt.o(it);
            }
            case 11: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return BuildersKt.h(it);
            }
            case 12: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.websocket.BuildersKt.p(it);
            }
            case 13: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return BuildersKt.s(it);
            }
            case 14: {
                HttpRequestBuilder it = (HttpRequestBuilder) arg;
                return BuildersKt.x(it);
            }
            case 15: {
                Builder builder = (Builder) arg;
                // Installs modules on the builder with 0 as the second argument and returns Unit.
                Modules.install(builder, 0);
                return Unit.INSTANCE;
            }
            case 16: {
                CharSequence it = (CharSequence) arg;
                return CIOHeaders.c(it);
            }
            case 17: {
                Options options = (Options) arg;
                // Mutates the passed options in place and returns Unit.
                options.enabled = true;
                return Unit.INSTANCE;
            }
            case 18: {
                // Ids 18 to 22 and 28 only cast their argument and return null (ids 18 and 21) or
                // Unit, so a wrong argument type still fails with ClassCastException.
                String file = (String) arg;
                return null;
            }
            case 19: {
                String file = (String) arg;
                return Unit.INSTANCE;
            }
            case 20: {
                ReviewLanguage language = (ReviewLanguage) arg;
                return Unit.INSTANCE;
            }
            case 21: {
                String value = (String) arg;
                return null;
            }
            case 22: {
                ConfigOptions options = (ConfigOptions) arg;
                return Unit.INSTANCE;
            }
            case 23: {
                Map.Entry entry = (Map.Entry) arg;
                // Ids 23 to 26 pass map entries, keys or strings to CaseInsensitiveMap helpers and
                // return their results unchanged.
                return CaseInsensitiveMap.a(entry);
            }
            case 24: {
                Map.Entry entry = (Map.Entry) arg;
                return CaseInsensitiveMap.c(entry);
            }
            case 25: {
                CaseInsensitiveString key = (CaseInsensitiveString) arg;
                return CaseInsensitiveMap.d(key);
            }
            case 26: {
                String it = (String) arg;
                return CaseInsensitiveMap.e(it);
            }
            case 27: {
                HttpMethod it = (HttpMethod) arg;
                return CharsKt.b(it);
            }
            case 28: {
                Builder builder = (Builder) arg;
                return Unit.INSTANCE;
            }
            default: {
                ScopeElement element = (ScopeElement) arg;
                // Any id outside 0 to 28 lands here; the element must be a SessionHolder, which is
                // marked inactive before ReviewController.stop runs on it.
                SessionHolder holder = (SessionHolder) element;
                holder.active = false;
                ReviewController.stop(holder);
                // This branch returns Boolean.FALSE on every call.
                return Boolean.FALSE;
            }
        }
    }

    public PluginConfigurer(int id) {
        this.id = id;
    }
}
