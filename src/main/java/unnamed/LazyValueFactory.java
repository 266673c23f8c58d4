/*
 * Produces one value per call, chosen by the integer kind fixed at construction. The value is one
 * of: a parsed media type, a scheduled executor, list serializers from the kotlinx serialization
 * library, flag values, a timestamp, a route, a spectrogram object or an enum serializer. Kinds
 * that construct an object build a fresh one on every invoke, so any sharing or caching is up to
 * the caller. Several kinds give the same result, and any kind not listed falls through to the
 * default branch.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.ProgressOverviewRoute;
import com.fennolor.aimatee.data.cache.PracticeHubSnapshotFile;
import com.fennolor.aimatee.data.dto.DeckCardAttemptDto;
import com.fennolor.aimatee.data.dto.DeckSessionDto;
import com.fennolor.aimatee.data.dto.PracticeCardDto;
import com.fennolor.aimatee.data.dto.PracticeClozeDto;
import com.fennolor.aimatee.data.dto.PracticeDeckDto;
import com.fennolor.aimatee.data.dto.PracticeDeckSummaryDto;
import com.fennolor.aimatee.data.dto.PracticeFlashcardDto;
import com.fennolor.aimatee.data.dto.PracticePhonemeDrillDto;
import com.fennolor.aimatee.data.dto.PracticeShadowingDto;
import com.fennolor.aimatee.data.dto.PronunciationConfigDto;
import com.fennolor.aimatee.data.dto.PronunciationDto;
import com.fennolor.aimatee.data.dto.PronunciationWordDto;
import com.fennolor.aimatee.data.service.practice.PracticeServiceHttpImpl;

import java.lang.annotation.Annotation;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

// Creates one of several lazily built values, selected by kind
public final class LazyValueFactory implements Action {

    /**
     * Selects the branch taken by invoke; values 0 to 28 have their own cases, and every other
     * int, negatives included, takes the default.
     */
    public final int kind;

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                dv2 result = null;
                // Any Throwable raised while parsing is swallowed, so this kind returns null
                // instead of failing when the media type cannot be parsed.
                try {
                    hp4 companion = dv2.c;
                    result = UiHelpers.parseMimeType("application/json; charset=utf-8");
                } catch (Throwable ignored) {}
                return result;
            }
            case 1: {
                // Each call starts a new single-thread scheduler whose thread is named through the
                // given factory; the caller holds the only reference returned, so shutting it down
                // is the caller's job.
                ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory2("PostHogReplayThread"));
                return executor;
            }
            case 2: {
                // Kinds 2, 4, 8, 12, 15, 16 and 18 all return a list serializer whose elements are
                // plain strings.
                PracticeClozeDto.Companion cc = PracticeClozeDto.Companion;
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 3: {
                PracticeDeckDto.Companion cc = PracticeDeckDto.Companion;
                // Kinds 3, 5, 6, 9, 14, 28 and the default wrap a generated DTO serializer in a
                // list serializer, so the element type differs per kind while the list handling is
                // shared.
                PracticeCardDto.$serializer entry = PracticeCardDto.$serializer.INSTANCE;
                return new ArrayListSerializer(entry);
            }
            case 4: {
                PracticeDeckDto.Companion cc = PracticeDeckDto.Companion;
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 5: {
                PracticeDeckDto.Companion cc = PracticeDeckDto.Companion;
                DeckSessionDto.$serializer entry = DeckSessionDto.$serializer.INSTANCE;
                return new ArrayListSerializer(entry);
            }
            case 6: {
                PracticeDeckDto.Companion cc = PracticeDeckDto.Companion;
                DeckCardAttemptDto.$serializer entry = DeckCardAttemptDto.$serializer.INSTANCE;
                return new ArrayListSerializer(entry);
            }
            case 7:
                // Kinds 7, 13, 22, 23 and 24 all give the result of Flags.of with false.
                return Flags.of(Boolean.FALSE);
            case 8: {
                PracticeDeckSummaryDto.Companion cc = PracticeDeckSummaryDto.Companion;
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 9: {
                PracticeDeckSummaryDto.Companion cc = PracticeDeckSummaryDto.Companion;
                DeckSessionDto.$serializer entry = DeckSessionDto.$serializer.INSTANCE;
                return new ArrayListSerializer(entry);
            }
            case 10:
                // Kinds 10, 19 and 25 share this builder call.
                return BuildersKt2.create();
            case 11:
                // The time is boxed to a Long and read at the moment of the call, so it reflects
                // when this value is built, not when the factory was created.
                return System.currentTimeMillis();
            case 12: {
                PracticeFlashcardDto.Companion cc = PracticeFlashcardDto.Companion;
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 13:
                return Flags.of(Boolean.FALSE);
            case 14: {
                PracticeHubSnapshotFile.Companion cc = PracticeHubSnapshotFile.Companion;
                PracticeDeckSummaryDto.$serializer entry = PracticeDeckSummaryDto.$serializer.INSTANCE;
                return new ArrayListSerializer(entry);
            }
            case 15: {
                PracticePhonemeDrillDto.Companion cc = PracticePhonemeDrillDto.Companion;
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 16: {
                PracticePhonemeDrillDto.Companion cc = PracticePhonemeDrillDto.Companion;
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 17:
                return PracticeServiceHttpImpl.defaultOffsetMinutes();
            case 18: {
                PracticeShadowingDto.Companion cc = PracticeShadowingDto.Companion;
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 19:
                return BuildersKt2.create();
            case 20: {
                TelemetryCompanion cc = Telemetry.Companion;
                // Returns the shared f56.a object rather than building anything.
                return f56.a;
            }
            case 21:
                return ProgressOverviewRoute.create();
            case 22:
            case 23:
            case 24:
                return Flags.of(Boolean.FALSE);
            case 25:
                return BuildersKt2.create();
            case 26:
                return new MelSpectrogram();
            case 27: {
                // Builds the enum serializer from the fully qualified DTO name, the constants from
                // PronunciationState2.values(), six serial names and six null annotation slots,
                // given in one fixed order alongside the constants.
                return x36.Q(
                        "com.fennolor.aimatee.data.dto.PronunciationAvailabilityDto",
                        PronunciationState2.values(),
                        new String[]{"AVAILABLE", "DISABLED_BY_USER", "QUOTA_EXHAUSTED", "NO_USABLE_SPEECH", "NOT_RUN", "UNKNOWN"},
                        new Annotation[][]{null, null, null, null, null, null});
            }
            case 28: {
                PronunciationConfigDto.ModelDto.Companion cc = PronunciationConfigDto.ModelDto.Companion;
                PronunciationConfigDto.FileDto.$serializer entry = PronunciationConfigDto.FileDto.$serializer.INSTANCE;
                return new ArrayListSerializer(entry);
            }
            // Reached for every kind not matched above, including negatives and anything above 28,
            // and gives a list serializer of word DTOs.
            default:
                PronunciationDto.Companion cc = PronunciationDto.Companion;
                PronunciationWordDto.$serializer entry = PronunciationWordDto.$serializer.INSTANCE;
                return new ArrayListSerializer(entry);
        }
    }
}
