/*
 * Acts as a no-argument action whose result is chosen by the integer id fixed at construction.
 * Each case returns one value: a serializer, a Ktor helper result, a state holder, a value found
 * by reflection on SQLite internals, or a constant. Ids outside 0–27 return the value held in
 * f56.a. Some cases read a static field first, which forces that field's class to initialize, and
 * then return a different value.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.fennolor.aimatee.core.navigation.InboxListRoute;
import com.fennolor.aimatee.data.dto.GoalSuggestRequestDto;
import com.fennolor.aimatee.data.dto.GoalSuggestResponseDto;
import com.fennolor.aimatee.data.dto.MeetingGoalDraftDto;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.cache.HttpCacheEntryKt;
import io.ktor.client.plugins.cache.storage.HttpCacheStorage;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.forms.FormDslKt;
import io.ktor.client.utils.HeadersUtilsKt;
import io.ktor.http.FileContentTypeKt;
import io.ktor.http.HttpHeaderValueParserKt;
import io.ktor.util.date.GMTDate;
import io.ktor.util.debug.IntellijIdeaDebugDetector;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ResourceSupplier implements Action {
    public final int id;

    /**
     * The owner argument is not stored; only the id decides the result.
     */
    public ResourceSupplier(SupplierOwner owner, int i) {
        this.id = i;
    }

    public ResourceSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Object defaultResult = f56.a;
        Object method = null;
        switch (i) {
            case 0:
                // The call receives the enum's fully qualified name, its constants, their three
                // names, and one null annotation entry per constant.
                return x36.Q("com.fennolor.aimatee.domain.model.EnglishLevel", EnglishLevel.values(), new String[]{"BEGINNER", "INTERMEDIATE", "ADVANCED"}, new Annotation[][]{null, null, null});
            case 1:
                return FileContentTypeKt.b();
            case 2:
                return FileContentTypeKt.a();
            case 3:
                return AgentLookup.stateOf(Boolean.FALSE);
            case 4:
                return FormDslKt.b();
            case 5:
                return FormDslKt.g();
            case 6:
                return FormDslKt.h();
            case 7:
                return FormDslKt.f();
            case 8:
                return FormDslKt.c();
            case 9:
                // Looks up the hidden getThreadSession method on SQLiteDatabase and makes it
                // accessible. If the lookup fails on this platform, the error is swallowed and
                // null is returned.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                }
                catch (Throwable unused) {
                }
                return method;
            case 10:
                // Depends on the thread-session Method from SqliteReflection. Using that method's
                // return type, it finds beginTransaction(int, SQLiteTransactionListener, int,
                // CancellationSignal). It returns null if the session method is absent or any
                // lookup throws.
                try {
                    final String[] conflictValues = SqliteReflection.conflictValues;
                    final Method threadSessionMethod = (Method) SqliteReflection.threadSessionMethod.getValue();
                    if (threadSessionMethod != null) {
                        final Class<?> returnType = threadSessionMethod.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                }
                catch (Throwable unused2) {
                }
                return method;
            case 11:
                return GMTDate.b();
            case 12:
                return GMTDate.a();
            case 13:
                // Reading the companion forces GoalSuggestRequestDto to initialize, and the result
                // is a new list-of-strings serializer on each call.
                final GoalSuggestRequestDto.Companion companion = GoalSuggestRequestDto.Companion;
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 14:
                // Reading this companion also forces its class to initialize, and each call gets a
                // new serializer for a list of MeetingGoalDraftDto.
                final GoalSuggestResponseDto.Companion companion2 = GoalSuggestResponseDto.Companion;
                return new ArrayListSerializer<>(MeetingGoalDraftDto.$serializer.INSTANCE);
            case 15:
                return HeadersUtilsKt.a();
            case 16:
                return HttpCacheEntryKt.a();
            case 17:
                return HttpCacheStorage.a();
            case 18:
                return HttpClientConfig.f();
            case 19:
                return HttpHeaderValueParserKt.b();
            case 20:
                return HttpHeaderValueParserKt.a();
            case 21:
                return HttpRequestBuilder.a();
            case 22:
                return InboxListRoute.createSerializer();
            case 23:
                // Cases 23, 24 and 26 read a static field only for its class-initialization side
                // effect, then return an unrelated value: the shared pool, null, or true.
                final AnimationPool defaultPool = AnimationLocals.defaultPool;
                return DefaultPool.instance;
            case 24:
                final CompositionLocalKey localCompositionLocal = CacheHolder.cache;
                return null;
            case 25:
                return IntellijIdeaDebugDetector.a();
            case 26:
                final ContentWrapper contentWrapper = ContentLocals.localContent;
                return Boolean.TRUE;
            case 27:
                // Each call returns a new DpValue of 48.
                return new DpValue(48.0f);
            default:
                return defaultResult;
        }
    }
}
