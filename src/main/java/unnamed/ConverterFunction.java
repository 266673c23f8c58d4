/*
 * One function object whose id selects among thirty unrelated one-argument conversions, each
 * casting obj to the type that case expects. Several ids forward to Ktor helpers. Ids 2 and 3 read
 * a field of HttpState. Ids 7 to 24 move values between the lt, mt and ot holders and types that
 * pack two 32-bit halves into one long, with pairs such as 12 and 13 going in opposite directions.
 * Id 26 switches an Options instance on, and id 27 registers three factory definitions in a Koin
 * module. Ids 25, 26 and 27 return f56.a as a plain unit result.
 */
package unnamed;

import io.ktor.client.plugins.UserAgentConfig;
import io.ktor.client.plugins.UserAgentKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;
import io.ktor.http.URLUtilsKt;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;

import java.util.List;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class ConverterFunction implements hv1 {

    public final int id;

    public ConverterFunction(int id) {
        this.id = id;
    }

    @Override // unnamed.hv1
    public final Object invoke(Object obj) {
        // Only ids 25, 26 and 27 return this value; the others return the converted object.
        f56 unit = f56.a;
        switch (this.id) {
            case 0:
                return URLBuilderKt.a((URLBuilder) obj);
            case 1:
                return URLUtilsKt.a((ru3) obj);
            case 2:
                // True for any status other than EXHAUSTED.
                return ((HttpState) obj).status != LimitStatus.EXHAUSTED;
            case 3:
                return ((HttpState) obj).messageIsOptimisticServerSuccess;
            case 4:
                return UserAgentKt.a((UserAgentConfig) obj);
            case 5:
                return UserAgentKt.c((ClientPluginBuilder) obj);
            case 6:
                return UserAgentKt.b((UserAgentConfig) obj);
            case 7:
                return new lt(((Float) obj).floatValue());
            case 8:
                return new lt(((Integer) obj).intValue());
            case 9:
                // The int cast truncates toward zero, so an lt holding 2.9 gives 2 and one holding
                // -2.9 gives -2.
                return (int) ((lt) obj).a;
            case 10:
                return new lt(((db1) obj).n);
            case 11:
                return new db1(((lt) obj).a);
            case 12: {
                // The long holds two floats as raw bits, the first component in the high 32 bits
                // and the second in the low 32; for example 0x3F800000_40000000 unpacks to (1.0,
                // 2.0).
                long j = ((fb1) obj).a;
                return new mt(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
            }
            case 13: {
                mt vector2 = (mt) obj;
                // Masking with 4294967295L after the int is widened stops a negative second
                // float's sign bits from spilling into the high half that holds the first
                // component.
                return new fb1(((long) Float.floatToRawIntBits(vector2.a) << 32) | (Float.floatToRawIntBits(vector2.b) & 4294967295L));
            }
            case 14: {
                long j2 = ((pb5) obj).a;
                return new mt(Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)));
            }
            case 15: {
                mt vector22 = (mt) obj;
                return new pb5(((long) Float.floatToRawIntBits(vector22.a) << 32) | (Float.floatToRawIntBits(vector22.b) & 4294967295L));
            }
            case 16: {
                long j3 = ((ul3) obj).a;
                return new mt(Float.intBitsToFloat((int) (j3 >> 32)), Float.intBitsToFloat((int) (j3 & 4294967295L)));
            }
            case 17: {
                mt vector23 = (mt) obj;
                return new ul3(((long) Float.floatToRawIntBits(vector23.a) << 32) | (Float.floatToRawIntBits(vector23.b) & 4294967295L));
            }
            case 18: {
                long j4 = ((j92) obj).a;
                // Here the halves are ints rather than float bits; each is read back as a signed
                // int, so a high word of all ones gives -1 for the first component.
                return new mt((int) (j4 >> 32), (int) (j4 & 4294967295L));
            }
            case 19: {
                mt vector24 = (mt) obj;
                // Components are rounded to the nearest int before packing, so (1.4, 2.6) packs as
                // high word 1 and low word 3.
                return new j92(((long) Math.round(vector24.a) << 32) | (Math.round(vector24.b) & 4294967295L));
            }
            case 20: {
                long j5 = ((s92) obj).a;
                return new mt((int) (j5 >> 32), (int) (j5 & 4294967295L));
            }
            case 21: {
                mt vector25 = (mt) obj;
                // Unlike id 19, negative results are clamped to 0 before packing, so (-3.2, 5.5)
                // packs as 0 and 6.
                int iRound = Math.round(vector25.a);
                if (iRound < 0) {
                    iRound = 0;
                }
                int iRound2 = Math.round(vector25.b);
                if (iRound2 < 0) {
                    iRound2 = 0;
                }
                return new s92(((long) iRound << 32) | (iRound2 & 4294967295L));
            }
            case 22: {
                bo4 rect = (bo4) obj;
                // The four bo4 components are copied into an ot in the same order; id 23 copies
                // them back the other way.
                return new ot(rect.a, rect.b, rect.c, rect.d);
            }
            case 23: {
                ot vector4 = (ot) obj;
                return new bo4(vector4.a, vector4.b, vector4.c, vector4.d);
            }
            case 24:
                return ((lt) obj).a;
            case 25:
                return unit;
            case 26: {
                Options options = (Options) obj;
                // Both flags are overwritten with true whatever they held before, and unit is
                // returned.
                options.visible = true;
                options.enabled = true;
                return unit;
            }
            case 27: {
                Module module = (Module) obj;
                // Registers CallAudioPipeline, VoiceCallViewModel and TurnStore in the root scope,
                // each with no name qualifier, the eg1.n secondary types and Kind.Factory, which
                // in Koin means a new instance for every lookup. The VoiceCallFactories 28 and 29
                // and CallTtsFallback 0 objects are the definitions that build each instance.
                VoiceCallFactories audioPipelineFactory = new VoiceCallFactories(28);
                ScopeRegistry.Companion companion = ScopeRegistry.Companion;
                StringQualifier rootScopeQualifier = companion.getRootScopeQualifier();
                Kind kind = Kind.Factory;
                eg1 secondaryTypes = eg1.n;
                FactoryInstanceFactory factory = gq3.q(new BeanDefinition<>(rootScopeQualifier, bp4.a(CallAudioPipeline.class), null, audioPipelineFactory, kind, secondaryTypes), module);
                new KoinDefinition<>(module, factory);
                VoiceCallFactories viewModelFactory = new VoiceCallFactories(29);
                StringQualifier rootScopeQualifier1 = companion.getRootScopeQualifier();
                FactoryInstanceFactory factory1 = gq3.q(new BeanDefinition<>(rootScopeQualifier1, bp4.a(VoiceCallViewModel.class), null, viewModelFactory, kind, secondaryTypes), module);
                new KoinDefinition<>(module, factory1);
                CallTtsFallback turnStoreFactory = new CallTtsFallback(0);
                StringQualifier rootScopeQualifier2 = companion.getRootScopeQualifier();
                FactoryInstanceFactory factory2 = gq3.q(new BeanDefinition<>(rootScopeQualifier2, bp4.a(TurnStore.class), null, turnStoreFactory, kind, secondaryTypes), module);
                new KoinDefinition<>(module, factory2);
                return unit;
            }
            case 28:
                // Id 28 takes a List, and every id not handled above, including negative ones,
                // takes the default branch and needs a Frame.
                return WebSocketDeflateExtension.Config.b((List) obj);
            default:
                return WebSocketDeflateExtension.Config.c((Frame) obj);
        }
    }
}
