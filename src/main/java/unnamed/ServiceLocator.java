/*
 * A single Action type whose index, fixed at construction, picks what invoke produces, so one
 * class serves as many small factories. The cases return lazily built states, serializers for DTO
 * list fields and routes, new store or cache instances, a fresh random UUID, a view model factory,
 * or Unit. Indexes outside 0 to 28 return the default dispatcher.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.MemoryDashboardRoute;
import com.fennolor.aimatee.core.navigation.OnboardingCrewRevealRoute;
import com.fennolor.aimatee.core.navigation.OnboardingProfileRoute;
import com.fennolor.aimatee.core.navigation.OnboardingWelcomeRoute;
import com.fennolor.aimatee.data.dto.CorrectionDto;
import com.fennolor.aimatee.data.dto.DetectedPhraseDto;
import com.fennolor.aimatee.data.dto.MessageDto;
import com.fennolor.aimatee.data.dto.MessageTranslationDto;
import com.fennolor.aimatee.data.dto.MistakeEntryDto;
import com.fennolor.aimatee.data.dto.PaRefWordDto;
import com.fennolor.aimatee.data.dto.PaReferenceDto;
import com.fennolor.aimatee.data.dto.PhonemeStatDto;
import com.fennolor.aimatee.data.dto.PhonemeStatsDto;
import com.fennolor.aimatee.data.dto.PhonemeSubstitutionDto;
import com.fennolor.aimatee.data.service.pronunciation.OnDeviceScorer;
import com.fennolor.aimatee.data.service.pronunciation.PaPendingEntry;
import com.fennolor.aimatee.data.service.pronunciation.PaSubmitQueue;

import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.http.MimesKt;
import io.ktor.http.content.PartData;

import java.util.UUID;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ServiceLocator implements Action {
  public final int index;

  public ServiceLocator(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    int index = this.index;
    // Unit is the result of the cases that only touch a companion object.
    Unit unit = Unit.INSTANCE;
    switch (index) {
      // Cases 0 and 1 build the same state with a null initial value; case 17 differs only by
      // starting at FALSE.
      case 0:
        return AgentLookup.createState(null);
      case 1:
        return AgentLookup.createState(null);
      case 2:
        return MemoryDashboardRoute.createSerializer();
      // Reading the owning DTO's Companion field forces that class to initialize before the
      // element serializer is wrapped in an ArrayListSerializer. Cases 4, 6, 20, 21 and 24 to 26
      // follow the same pattern.
      case 3: {
        MessageDto.Companion companion = MessageDto.Companion;
        return new ArrayListSerializer<>(CorrectionDto.$serializer.INSTANCE);
      }
      case 4: {
        MessageTranslationDto.Companion companion = MessageTranslationDto.Companion;
        return new ArrayListSerializer<>(DetectedPhraseDto.$serializer.INSTANCE);
      }
      case 5:
        return MimesKt.b();
      case 6: {
        MistakeEntryDto.Companion companion = MistakeEntryDto.Companion;
        return new ArrayListSerializer<>(StringSerializer.INSTANCE);
      }
      // Each call draws a new random UUID, so every invocation yields a distinct id.
      case 7:
        return UUID.randomUUID();
      // Cases 8 and 16 create a new instance on each call rather than returning a shared one.
      case 8:
        return new StateStore();
      // Builds a view model factory whose only registered initializer, InitializerFunction(1), is
      // keyed by AppViewModel's Kotlin class.
      case 9: {
        ViewModelFactoryBuilder viewmodelfactorybuilder = new ViewModelFactoryBuilder(0);
        InitializerFunction Add = new InitializerFunction(1);
        viewmodelfactorybuilder.addInitializer(KotlinReflectionHelper.kotlinClassOf(AppViewModel.class), Add);
        return viewmodelfactorybuilder.build();
      }
      // Reading the companion triggers class initialization as a side effect, and then Unit is
      // returned. Cases 27 and 28 behave the same.
      case 10: {
        ParamHolderCompanion alert = ParamHolder.Companion;
        return unit;
      }
      case 11:
        return OkHttpEngine.n();
      case 12:
        return OnDeviceScorer.unitValue();
      case 13:
        return OnboardingCrewRevealRoute.createSerializer();
      case 14:
        return OnboardingProfileRoute.createSerializer();
      case 15:
        return OnboardingWelcomeRoute.createSerializer();
      case 16:
        return new EntryCache();
      case 17:
        return AgentLookup.createState(Boolean.FALSE);
      // Cases 18 and 19 return serializers for the pending entry and its Kind enum.
      case 18:
        return PaPendingEntry.createSerializer();
      case 19:
        return PaPendingEntry.Kind.createSerializer();
      case 20: {
        PaRefWordDto.Companion companion = PaRefWordDto.Companion;
        return new ArrayListSerializer<>(IntSerializer.INSTANCE);
      }
      case 21: {
        PaReferenceDto.Companion companion = PaReferenceDto.Companion;
        return new ArrayListSerializer<>(PaRefWordDto.$serializer.INSTANCE);
      }
      case 22:
        return PaSubmitQueue.noOp();
      case 23:
        return PartData.BinaryChannelItem.c();
      case 24: {
        PhonemeStatDto.Companion companion = PhonemeStatDto.Companion;
        return new ArrayListSerializer<>(PhonemeSubstitutionDto.$serializer.INSTANCE);
      }
      case 25: {
        PhonemeStatDto.Companion companion = PhonemeStatDto.Companion;
        return new ArrayListSerializer<>(StringSerializer.INSTANCE);
      }
      case 26: {
        PhonemeStatsDto.Companion companion = PhonemeStatsDto.Companion;
        return new ArrayListSerializer<>(PhonemeStatDto.$serializer.INSTANCE);
      }
      case 27: {
        RewriteScreenCompanion localRewrite = RewriteScreen.Companion;
        return unit;
      }
      case 28: {
        ScalingIconCompanion scalingicon = ScalingIcon.Companion;
        return unit;
      }
      // Any index not matched above, including negatives and values above 28, lands here and gets
      // the shared DefaultDispatcher instance. The scheduler read first forces DispatcherRegistry
      // to initialize.
      default: {
        DefaultScheduler scheduler = DispatcherRegistry.defaultScheduler;
        return DefaultDispatcher.instance;
      }
    }
  }
}
