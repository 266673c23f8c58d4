package unnamed;

import android.content.Context;

import com.fennolor.aimatee.R;
import com.fennolor.aimatee.domain.usecase.shadowing.FetchLineStatusUseCase;
import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoring;
import com.fennolor.aimatee.domain.usecase.shadowing.SubmitShadowAttemptUseCase;
import com.fennolor.aimatee.domain.usecase.shadowing.SynthesizeLineUseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DeckShadowingScreen {
    public final PracticeService repository;
    public final VoiceLineSource recorder;
    public final SpeechEngineHolder speechEngine;
    public final ReceiverActionReference lineProvider;
    public final SwitchFunction attemptCounter;
   public final StateProjectionGetter replayOnlyProvider;
    public final CountUpState stateFlow;
    public final CountUpState deckIdState;
    public final StateProjectionGetter languageProvider;
    public final StateActionInvoker callbackSupplier;
    public final DispatcherProvider dispatcherProvider;
    public final LocalShadowScoring localScoring;

    public DeckShadowingScreen(PracticeService repository,
                                VoiceLineSource recorder, SpeechEngineProvider speechEngine, ReceiverActionReference lineProvider,
                                SwitchFunction attemptCounter, StateProjectionGetter replayOnlyProvider, MutableCountUpState stateFlow, MutableCountUpState deckIdState, StateProjectionGetter languageProvider, StateActionInvoker callbackSupplier, DispatcherProvider dispatcherProvider, LocalShadowScoring localScoring) {
        this.repository = repository;
        this.recorder = recorder;
        this.speechEngine = speechEngine;
        this.lineProvider = lineProvider;
        this.attemptCounter = attemptCounter;
               this.replayOnlyProvider = replayOnlyProvider;
        this.stateFlow = stateFlow; this.deckIdState = deckIdState;
        this.languageProvider = languageProvider; this.callbackSupplier = callbackSupplier; this.dispatcherProvider = dispatcherProvider;
        this.localScoring = localScoring;
    }

    public final void ShadowingScreen(final String lineId, final DeckModifier card,
                                        LocalKey modifier, Composer composer, int changed) {
        int maxAttempts = card.maxAttempts;
        String hint = card.hint;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1247319388);
        int i;
        if ((changed & 6) == 0) {
            i = changed | (composer2.changed((Object) lineId) ? (char) 4 : '\u0002');
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer2.changed((Object) card) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composer2.changed((Object) modifier) ? (char) 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composer2.changed((Object) this) ? 2048 : 1024;
        }
        if (composer2.shouldExecute(i & 1, (i & 1171) != 1170)) {
            LineModel line = (LineModel) this.lineProvider.invoke(lineId);
            boolean replayOnly = (Boolean) this.replayOnlyProvider.invoke();
            MutableCountUpState scope = AgentLookup.rememberExpandState(this.dispatcherProvider, composer2);
            CountUpState deckIdState = this.deckIdState;
            String deckId = (String) deckIdState.getValue();
            StateProjectionGetter languageProvider = this.languageProvider;
            String lang = (String) languageProvider.invoke();
            int lineIdBits = i & 14;
            boolean repositoryInputsChanged = lineIdBits == 4 | composer2.changed((Object) deckId) | composer2.changed((Object) lang) | composer2.changed((Object) this.repository);
            VoiceLineSource rec = this.recorder;
            boolean invalidRepository = repositoryInputsChanged | composer2.changed((Object) rec);
            Object rememberedRepository = composer2.rememberedValue();
            if (invalidRepository || rememberedRepository == ComposerEmpty.empty) {
                ScoreMapper issueMapper = new ScoreMapper(scope, 8);
                PracticeService practiceService = this.repository;
                rememberedRepository = new LineAttemptRepository(lineId, practiceService, rec, issueMapper, languageProvider);
                composer2.updateRememberedValue(rememberedRepository);
            }
            LineAttemptRepository lineRepository = (LineAttemptRepository) rememberedRepository;
            boolean invalidSynthesize = composer2.changed((Object) lineRepository);
            Object rememberedSynthesize = composer2.rememberedValue();
            if (invalidSynthesize || rememberedSynthesize == ComposerEmpty.empty) {
                rememberedSynthesize = new SynthesizeLineUseCase(lineRepository);
                composer2.updateRememberedValue(rememberedSynthesize);
            }
            SynthesizeLineUseCase synthesize = (SynthesizeLineUseCase) rememberedSynthesize;
            boolean invalidSubmit = composer2.changed((Object) lineRepository);
            Object rememberedSubmit = composer2.rememberedValue();
            if (invalidSubmit || rememberedSubmit == ComposerEmpty.empty) {
                rememberedSubmit = new SubmitShadowAttemptUseCase(lineRepository);
                composer2.updateRememberedValue(rememberedSubmit);
            }
            SubmitShadowAttemptUseCase submitAttempt = (SubmitShadowAttemptUseCase) rememberedSubmit;
            boolean invalidFetch = composer2.changed((Object) lineRepository);
            Object rememberedFetch = composer2.rememberedValue();
            if (invalidFetch || rememberedFetch == ComposerEmpty.empty) {
                rememberedFetch = new FetchLineStatusUseCase(lineRepository);
                composer2.updateRememberedValue(rememberedFetch);
            }
            FetchLineStatusUseCase fetchLineStatus = (FetchLineStatusUseCase) rememberedFetch;
            boolean invalidFactory = composer2.changed((Object) lineRepository);
            Object rememberedFactory = composer2.rememberedValue();
            if (invalidFactory || rememberedFactory == ComposerEmpty.empty) {
                rememberedFactory = new UseCaseFactory(3, lineRepository);
                composer2.updateRememberedValue(rememberedFactory);
            }
            UseCaseFactory useCaseFactory = (UseCaseFactory) rememberedFactory;
            String title = card.title;
            boolean lineIdChanged = lineIdBits == 4;
            boolean invalidRequest = composer2.changed((Object) title) | lineIdChanged | composer2.changed((Object) hint) | composer2.changed((Object) line);
            Object rememberedRequest = composer2.rememberedValue();
            if (invalidRequest || rememberedRequest == ComposerEmpty.empty) {
                String cardTitle = card.title;
                ShadowAttemptRequest shadowAttemptRequest = new ShadowAttemptRequest(cardTitle, line.id, line.text, line.phonemes, line.translation,
                        null, lineId, StringUtil.isNullOrBlank(hint) ? null : hint, 32);
                composer2.updateRememberedValue(shadowAttemptRequest);
                rememberedRequest = shadowAttemptRequest;
            }
            ShadowAttemptRequest request = (ShadowAttemptRequest) rememberedRequest;
            Context context = (Context) composer2.consume(AndroidLocals.LocalContext);
            AudioPlayer audioPlayer = ComposeUtils2.rememberContextHolder(composer2);
            Object rememberedScope = composer2.rememberedValue();
            if (rememberedScope == ComposerEmpty.empty) {
                rememberedScope = MeetingRoomComposables.rememberCompositionScope(composer2);
                composer2.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope2 = (CoroutineScope) rememberedScope;
            boolean invalidPlayer = lineIdBits == 4 | composer2.changed((Object) audioPlayer);
            Object rememberedPlayer = composer2.rememberedValue();
            if (invalidPlayer || rememberedPlayer == ComposerEmpty.empty) {
                Context applicationContext = context.getApplicationContext();
                PlayerArgs playerArgs = new PlayerArgs(Objects.requireNonNull(applicationContext), audioPlayer);
                rememberedPlayer = new PlayerHolder(playerArgs);
                composer2.updateRememberedValue(rememberedPlayer);
            }
            PlayerHolder playerHolder = (PlayerHolder) rememberedPlayer;
            String last = (String) deckIdState.getValue();
            boolean requestChanged = composer2.changed((Object) request);
            boolean requestOrDeckChanged = composer2.changed((Object) last) | requestChanged;
            boolean playbackChanged = composer2.changed((Object) audioPlayer) | requestOrDeckChanged | composer2.changed((Object) scope2);
            SpeechEngineHolder engine = this.speechEngine;
            boolean invalidViewModel = playbackChanged | composer2.changed((Object) engine);
            Object rememberedViewModel = composer2.rememberedValue();
            if (invalidViewModel || rememberedViewModel == ComposerEmpty.empty) {
                if (engine == null) {
                    Object placeholder = SharedBuffer.placeholder;
                    Context applicationContext = context.getApplicationContext();
                    VoiceRecorder voiceRecorder = new VoiceRecorder(Objects.requireNonNull(applicationContext));
                    engine = new SharedBuffer(3, voiceRecorder);
                }
                ChoiceList choices = card.choices;
                Integer attemptLimit = maxAttempts;
                PracticeOptions options = card.options;
                LocalShadowScoring localScoring = this.localScoring;
                LocalScoringHolder scoringHolder;
                if (localScoring != null) {
                    Context applicationContext = context.getApplicationContext();
                    scoringHolder = new LocalScoringHolder(Objects.requireNonNull(applicationContext));
                } else {
                    scoringHolder = null;
                }
                rememberedViewModel = new ShadowingViewModel(request, scope2, synthesize, submitAttempt, fetchLineStatus, playerHolder, engine, useCaseFactory,
                        choices, attemptLimit, null, null,
                        localScoring, options, scoringHolder,
                        6656);
                composer2.updateRememberedValue(rememberedViewModel);
            }
            ShadowingViewModel viewModel = (ShadowingViewModel) rememberedViewModel;
            Object state = this.stateFlow.getValue();
            int thisBits = i & 7168;
            boolean invalidEffect = lineIdBits == 4 | thisBits == 2048 | composer2.changedInstance(playerHolder) | composer2.changedInstance(viewModel);
            Object rememberedEffect = composer2.rememberedValue();
            if (invalidEffect || rememberedEffect == ComposerEmpty.empty) {
                SuspendWorker worker = new SuspendWorker(this, lineId, playerHolder, viewModel, null);
                composer2.updateRememberedValue(worker);
                rememberedEffect = worker;
            }
            MeetingRoomComposables.launchEffectWithTwoKeys(viewModel, state, (Function2) rememberedEffect, composer2);
            boolean invalidDispose = composer2.changedInstance(viewModel);
            Object rememberedDispose = composer2.rememberedValue();
            if (invalidDispose || rememberedDispose == ComposerEmpty.empty) {
                rememberedDispose = new ViewModelAction(viewModel, 0);
                composer2.updateRememberedValue(rememberedDispose);
            }
            MeetingRoomComposables.rememberWithKey(viewModel, (Function1) rememberedDispose, composer2);
            CountUpState uiState = ChatComposables.collectAsStateWithLifecycle(viewModel.uiStateFlow, composer2);
            HttpResponse2 httpResponse2 = (HttpResponse2) uiState.getValue();
            ReadyUiState ready2 = httpResponse2 instanceof ReadyUiState ? (ReadyUiState) httpResponse2 : null;
            LocalKey modifier2 = SizeModifiers.weight(modifier, 1.0f);
            ColorMapper.getLocalKd(composer2);
            DependencyFactory shape = new DependencyFactory(26);
            RememberedValue red = RememberBrush.rememberShape(
                    new ShapeSpec(8.0f, true, shape), WindowBoundsStrategy.TOP_BIAS, composer2, 0);
            int keyHash = Long.hashCode(composer2.compositeKeyHash);
            LocalValueMap localMap = composer2.currentCompositionContext();
            LocalKey materialized = ChatComposables.rememberModifierGroup(composer2, modifier2);
            NodeFactory constructor = ConfigDefaults.constructor;
            composer2.startReusableNode();
            if (composer2.inserting) { composer2.createNode(constructor); } else { composer2.useNode(); }
            ComposerSetters.set(composer2, ConfigDefaults.duration, red);
            ComposerSetters.set(composer2, ConfigDefaults.pitch, localMap);
            ComposerSetters.setInt(composer2, keyHash, ConfigDefaults.channel);
            ComposerSetters.setUnit(composer2, ConfigDefaults.window);
            ComposerSetters.set(composer2, ConfigDefaults.size, materialized);
            ShadowingLineUi line2 = ((HttpResponse2) uiState.getValue()).toLineUi();
            HttpResponse2 httpResponse22 = (HttpResponse2) uiState.getValue();
            ListenState listening = httpResponse22 instanceof ListenState ? (ListenState) httpResponse22 : null;
            int karaokeIndex = listening != null ? listening.karaokeIndex : -1;
            Integer valueOf = ready2 != null ? ready2.count : null;
            boolean idle = (HttpResponse2) uiState.getValue() instanceof IdleUiState;
            boolean scoring = (HttpResponse2) uiState.getValue() instanceof Scoring;
            boolean invalidSelect = composer2.changedInstance(viewModel);
            Object rememberedSelect = composer2.rememberedValue();
            if (invalidSelect || rememberedSelect == ComposerEmpty.empty) {
                rememberedSelect = new MethodRef(1, viewModel, ShadowingViewModel.class, "selectWord", "selectWord(Ljava/lang/Integer;)V", 0, 27);
                composer2.updateRememberedValue(rememberedSelect);
            }
            ShadowingControls.renderStatusBar(line2, null, karaokeIndex, valueOf, idle, scoring, (Function1) rememberedSelect, composer2, 0);
            LayoutParams layoutParams = ColorMapper.getLocalBb(composer2).paramsFactory;
            HttpResponse2 httpResponse23 = (HttpResponse2) uiState.getValue();
            boolean invalidBindings = composer2.changed((Object) layoutParams);
            Object rememberedBindings = composer2.rememberedValue();
            if (invalidBindings || rememberedBindings == ComposerEmpty.empty) {
                rememberedBindings = new ParamsBinding(layoutParams, 3);
                composer2.updateRememberedValue(rememberedBindings);
            }
            Function1 bindings = (Function1) rememberedBindings;
            Object rememberedImportance = composer2.rememberedValue();
            if (rememberedImportance == ComposerEmpty.empty) {
                rememberedImportance = new ImportanceFunction(12);
                composer2.updateRememberedValue(rememberedImportance);
            }
            ZoneScaffold.scaffold(httpResponse23, null, bindings, null, "deckShadowingZones", (Function1) rememberedImportance,
                    MeetingRoomComposables.rememberDerivedState(-738943265, new ComposeDispatcher(1, viewModel), composer2),
                    composer2, 1794048, 10);
            if (replayOnly) {
                composer2.startReplaceGroup(137369128);
                TextComposable2.text(
                        AgentLookup.stringResource(composer2, R.string.meta_deck_shadow_replay_only),
                        null, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        TextStyle2.merge(ColorMapper.getLocalVf(composer2).textStyle,
                                ColorMapper.getLocalColorScheme(composer2).mutedColor,
                                0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                        composer2, 0, 0,
                        131070);
                composer2.endGroup(false);
            } else if (ready2 == null) {
                composer2.startReplaceGroup(138082128);
                HttpResponse2 httpResponse24 = (HttpResponse2) uiState.getValue();
                boolean invalidStart = composer2.changedInstance(viewModel);
                Object rememberedStart = composer2.rememberedValue();
                if (invalidStart || rememberedStart == ComposerEmpty.empty) {
                    rememberedStart = new ActionRef(0, viewModel, ShadowingViewModel.class, "startRecording", "startRecording()V", 0, 0);
                    composer2.updateRememberedValue(rememberedStart);
                }
                Action action = (Action) rememberedStart;
                boolean invalidStop = composer2.changedInstance(viewModel);
                Object rememberedStop = composer2.rememberedValue();
                if (invalidStop || rememberedStop == ComposerEmpty.empty) {
                    rememberedStop = new ActionRef(0, viewModel, ShadowingViewModel.class, "stopRecording", "stopRecording()V", 0, 1);
                    composer2.updateRememberedValue(rememberedStop);
                }
                Action action2 = (Action) rememberedStop;
                boolean invalidRetry = composer2.changedInstance(viewModel);
                Object rememberedRetry = composer2.rememberedValue();
                if (invalidRetry || rememberedRetry == ComposerEmpty.empty) {
                    rememberedRetry = new ActionRef(0, viewModel, ShadowingViewModel.class, "tryAgain", "tryAgain()V", 0, 2);
                    composer2.updateRememberedValue(rememberedRetry);
                }
                Action action3 = (Action) rememberedRetry;
                boolean invalidReload = composer2.changedInstance(viewModel);
                Object rememberedReload = composer2.rememberedValue();
                if (invalidReload || rememberedReload == ComposerEmpty.empty) {
                    rememberedReload = new ActionRef(0, viewModel, ShadowingViewModel.class, "retryLoad", "retryLoad()V", 0, 3);
                    composer2.updateRememberedValue(rememberedReload);
                }
                ShadowingControls.renderRecordControls(httpResponse24, null, action, action2, action3, null, false, (Action) rememberedReload, composer2,
                        0, 98);
                HttpResponse2 httpResponse25 = (HttpResponse2) uiState.getValue();
                ListenState listening2 = httpResponse25 instanceof ListenState ? (ListenState) httpResponse25 : null;
                EngineNotice notice = listening2 != null ? listening2.notice : null;
                HttpResponse2 httpResponse26 = (HttpResponse2) uiState.getValue();
                String message;
                if (notice == EngineNotice.MIC_UNAVAILABLE) {
                    message = Definitions.stringResourceAt(composer2, -134039392, R.string.meta_deck_mic_unavailable, composer2, false);
                } else if (notice != null) {
                    composer2.startReplaceGroup(-134032432);
                    HttpResponse2 httpResponse27 = (HttpResponse2) uiState.getValue();
                    ListenState listening3 = httpResponse27 instanceof ListenState ? (ListenState) httpResponse27 : null;
                    message = ShadowingTexts.micNoticeText(notice, listening3 != null ? listening3.deviceSupport : null, composer2);
                    composer2.endGroup(false);
                } else if (httpResponse26 instanceof IdleUiState) {
                    message = Definitions.stringResourceAt(composer2, -134015292, R.string.ui_shadowing_recording_hint, composer2, false);
                } else if (httpResponse26 instanceof Scoring) {
                    composer2.startReplaceGroup(-134011476);
                    message = ShadowingTexts.scoringStatusText((Scoring) httpResponse26, composer2);
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceGroup(140688825);
                    int remaining = Math.min(maxAttempts, ((HttpResponse2) uiState.getValue()).toLineUi().attemptsRemaining);
                    message = AgentLookup.pluralStringResource(R.plurals.meta_deck_shadow_tries, remaining, new Object[]{remaining}, composer2);
                    composer2.endGroup(false);
                }
                TextStyle2 localVf = ColorMapper.getLocalVf(composer2).textStyle;
                long color2;
                if (notice != null && SpeechScoring.isEngineError(notice)) {
                    composer2.startReplaceGroup(141528832);
                    color2 = ColorMapper.getLocalColorScheme(composer2).primaryColor;
                    composer2.endGroup(false);
                } else if (notice != null) {
                    composer2.startReplaceGroup(141637983);
                    color2 = ColorMapper.getLocalColorScheme(composer2).onSurfaceColor;
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceGroup(141728348);
                    color2 = ColorMapper.getLocalColorScheme(composer2).mutedColor;
                    composer2.endGroup(false);
                }
                TextComposable2.text(message, null, 0L, 0L, null, 0L, null, null, 0L,
                        0, false, 0,
                        0, TextStyle2.merge(localVf, color2, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composer2,
                        0, 0,
                        131070);
                composer2.endGroup(false);
            } else {
                boolean complete = ready2.complete;
                composer2.startReplaceGroup(141952912);
                if (ready2.hintState.visible) {
                    composer2.startReplaceGroup(142064884);
                    ShadowingControls.renderRetryHint(complete, null, composer2, 0);
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceGroup(142157140);
                    composer2.endGroup(false);
                }
                PhonemeDrill drill = card.drill;
                if (drill != null) {
                    composer2.startReplaceGroup(142371846);
                    Set skipChars = PhonemeTables.SKIP_CHARS;
                    ChoiceList phonemes = ready2.lineState.choices;
                    String targetStr = drill.target;
                    String normalizedTarget = PhonemeTables.normalizePhoneme(drill.targetKey);
                    // First entry whose text matches the drill target and that carries phonemes
                    Iterator it = phonemes.iterator();
                    Object found;
                    LineEntry candidate;
                    do {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        candidate = (LineEntry) found;
                    } while (!PhonemeTables.normalizePhoneme(candidate.text).equals(normalizedTarget) || candidate.phonemes.isEmpty());
                    LineEntry matchedPhoneme = (LineEntry) found;
                    if (matchedPhoneme == null) {
                        matchedPhoneme = (LineEntry) ListOps.firstOrNull(phonemes);
                        if (matchedPhoneme == null || matchedPhoneme.phonemes.isEmpty()) {
                            matchedPhoneme = null;
                        }
                    }
                    Iterable matchedScores;
                    if (matchedPhoneme != null) {
                        ChoiceList entries = matchedPhoneme.phonemes;
                        PhonemeAlphabet alphabet = matchedPhoneme.alphabet;
                        ArrayList scored;
                        mapped: {
                            notArpabet: {
                                if (alphabet == PhonemeAlphabet.ARPABET) {
                                    // ARPABET entries are only mapped directly while all symbols are plain ASCII
                                    if (!entries.isEmpty()) {
                                        Iterator entryIterator = entries.iterator();
                                        while (entryIterator.hasNext()) {
                                            String symbol = ((PhonemeEntry) entryIterator.next()).symbol;
                                            for (int index = 0; index < symbol.length(); index++) {
                                                if (symbol.charAt(index) > '\u007f') {
                                                    break notArpabet;
                                                }
                                            }
                                        }
                                    }
                                    scored = new ArrayList<>();
                                    for (PhonemeEntry phoneme : (Iterable<PhonemeEntry>) entries) {
                                        Map arpabetMap = PhonemeTables.arpabetMap;
                                        String key = StringUtil.trim(phoneme.symbol).toString().toLowerCase(Locale.ROOT);
                                        String symbol = (String) arpabetMap.get(key);
                                        ScoredPhoneme scoredPhoneme;
                                        if (symbol != null) {
                                            int score = phoneme.score;
                                            scoredPhoneme = new ScoredPhoneme(symbol, score);
                                        } else {
                                            scoredPhoneme = null;
                                        }
                                        if (scoredPhoneme != null) {
                                            scored.add(scoredPhoneme);
                                        }
                                    }
                                    break mapped;
                                }
                            }
                            ArrayList symbols = new ArrayList<>();
                            for (PhonemeEntry phoneme : (Iterable<PhonemeEntry>) entries) {
                                String raw = phoneme.symbol;
                                String trimmed = StringUtil.trim(raw).toString();
                                StringBuilder builder = new StringBuilder();
                                for (int index = 0; index < trimmed.length(); index++) {
                                    char charAt = trimmed.charAt(index);
                                    if (!PhonemeTables.SKIP_CHARS.contains(charAt)) {
                                        builder.append(charAt);
                                    }
                                }
                                String cleaned = builder.toString();
                                String alias = (String) PhonemeTables.symbolAliases.get(cleaned);
                                if (alias != null) {
                                    cleaned = alias;
                                }
                                if (cleaned.length() <= 0) {
                                    cleaned = null;
                                }
                                ValuePair pair;
                                if (cleaned != null) {
                                    Integer score = phoneme.score;
                                    pair = new ValuePair(cleaned, score);
                                } else {
                                    pair = null;
                                }
                                if (pair != null) {
                                    symbols.add(pair);
                                }
                            }
                            // Merge known symbol pairs into one phoneme, scored by the lower of the two
                            scored = new ArrayList<>();
                            int index = 0;
                            while (index < symbols.size()) {
                                ValuePair current = (ValuePair) symbols.get(index);
                                String symbol = (String) current.first;
                                int score = ((Number) current.second).intValue();
                                int nextIndex = index + 1;
                                ValuePair next = (ValuePair) ListOps.getOrNull(nextIndex, symbols);
                                Iterator pairIterator = PhonemeTables.symbolPairs.iterator();
                                Object pairMatch;
                                ValueTriple triple;
                                do {
                                    if (!pairIterator.hasNext()) {
                                        pairMatch = null;
                                        break;
                                    }
                                    pairMatch = pairIterator.next();
                                    triple = (ValueTriple) pairMatch;
                                } while (!Equality.areEqual(triple.first, symbol) || !Equality.areEqual(triple.second, next != null ? (String) next.first : null));
                                ValueTriple matchedPair = (ValueTriple) pairMatch;
                                String merged;
                                if (matchedPair != null) {
                                    merged = (String) matchedPair.third;
                                } else {
                                    merged = null;
                                }
                                if (merged != null && next != null) {
                                    int min = Math.min(score, ((Number) next.second).intValue());
                                    scored.add(new ScoredPhoneme(merged, min));
                                    index += 2;
                                } else {
                                    String mappedSymbol = (String) PhonemeTables.symbolMap.get(symbol);
                                    if (mappedSymbol != null) {
                                        scored.add(new ScoredPhoneme(mappedSymbol, score));
                                    }
                                    index = nextIndex;
                                }
                            }
                        }
                        ArrayList filtered = new ArrayList<>();
                        matchedScores = filtered;
                        Iterator scoredIterator = scored.iterator();
                        while (scoredIterator.hasNext()) {
                            Object item = scoredIterator.next();
                            if (((ScoredPhoneme) item).symbol.equals(targetStr)) {
                                filtered.add(item);
                            }
                        }
                    } else {
                        matchedScores = null;
                    }
                    Iterator scoreIterator = (matchedScores == null ? EmptyList.empty : matchedScores).iterator();
                    // Lowest score among the phonemes matching the target
                    Integer minScore;
                    if (scoreIterator.hasNext()) {
                        Integer candidateScore = ((ScoredPhoneme) scoreIterator.next()).score;
                        findMin: while (true) {
                            minScore = candidateScore;
                            while (scoreIterator.hasNext()) {
                                candidateScore = ((ScoredPhoneme) scoreIterator.next()).score;
                                if (((Comparable) minScore).compareTo((Object) candidateScore) > 0) {
                                    continue findMin;
                                }
                            }
                            break;
                        }
                    } else {
                        minScore = null;
                    }
                    WordScore wordScore;
                    if (minScore != null) {
                        int value = minScore.intValue();
                        wordScore = new WordScore(targetStr, value, value >= 60);
                    } else {
                        wordScore = null;
                    }
                    ScoreBadge.render(wordScore, null, composer2, 0);
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceGroup(142371845);
                    composer2.endGroup(false);
                }
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                LocalKey modifier4 = SizeModifiers.weight(companion, 1.0f);
                Alignment alignment = WindowBoundsStrategy.CENTER_BIAS;
                ColorMapper.getLocalKd(composer2);
                DependencyFactory shape2 = new DependencyFactory(26);
                RememberedRowValue red2 = ShapeRemember.rememberShape(
                        new ShapeSpec(8.0f, true,
                                shape2), alignment, composer2, 48);
                int keyHash2 = Long.hashCode(composer2.compositeKeyHash);
                LocalValueMap localMap2 = composer2.currentCompositionContext();
                LocalKey materialized2 = ChatComposables.rememberModifierGroup(composer2, modifier4);
                NodeFactory constructor2 = ConfigDefaults.constructor;
                composer2.startReusableNode();
                if (composer2.inserting) { composer2.createNode(constructor2); } else { composer2.useNode(); }
                NodeSetter policySetter = ConfigDefaults.duration;
                ComposerSetters.set(composer2, policySetter, red2);
                NodeSetter localsSetter = ConfigDefaults.pitch;
                ComposerSetters.set(composer2, localsSetter, localMap2);
                Integer boxedHash = keyHash2;
                NodeSetter hashSetter = ConfigDefaults.channel;
                ComposerSetters.setInt(composer2, boxedHash, hashSetter);
                NodeUpdater updater = ConfigDefaults.window;
                ComposerSetters.setUnit(composer2, updater);
                NodeSetter modifierSetter = ConfigDefaults.size;
                ComposerSetters.set(composer2, modifierSetter, materialized2);
                int attempts = ((Number) this.attemptCounter.invoke(lineId)).intValue();
                if (attempts > 0) {
                    composer2.startReplaceGroup(977168410);
                    AppUtils.renderXpLabel(attempts, 0, composer2, null);
                } else {
                    composer2.startReplaceGroup(227468860);
                }
                composer2.endGroup(false);
                LocalKey buttonSize = SizeModifiers.sizeIn(companion, 48.0f, 48.0f, 0.0f, 12);
                boolean retryEnabled = !complete;
                ClickCallback clickCallback = new ClickCallback(0);
                boolean invalidTryAgain = composer2.changedInstance(viewModel);
                Object rememberedTryAgain = composer2.rememberedValue();
                if (invalidTryAgain || rememberedTryAgain == ComposerEmpty.empty) {
                    rememberedTryAgain = new BindingRef(0, viewModel, ShadowingViewModel.class, "tryAgain", "tryAgain()V", 0, 23);
                    composer2.updateRememberedValue(rememberedTryAgain);
                }
                LocalKey clickable = ColorMapper.chainNamed(buttonSize, retryEnabled, null,
                        clickCallback, (Action) rememberedTryAgain, 10);
                BoxMeasurePolicy boxPolicy = BoxLayout.rememberPolicy(WindowBoundsStrategy.BOX_CENTER, false);
                int keyHash3 = Long.hashCode(composer2.compositeKeyHash);
                LocalValueMap localMap3 = composer2.currentCompositionContext();
                LocalKey materialized3 = ChatComposables.rememberModifierGroup(composer2, clickable);
                composer2.startReusableNode();
                if (composer2.inserting) { composer2.createNode(constructor2); } else { composer2.useNode(); }
                ComposerSetters.set(composer2, policySetter, boxPolicy);
                ComposerSetters.set(composer2, localsSetter, localMap3);
                Definitions.setCompositeKey(keyHash3, composer2, hashSetter,
                        composer2, updater);
                ComposerSetters.set(composer2, modifierSetter, materialized3);
                TextComposable2.text(
                        AgentLookup.stringResource(composer2, R.string.meta_deck_try_again),
                        null, 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0,
                        0, TextStyle2.merge(ColorMapper.getLocalVf(
                                        composer2).buttonStyle,
                                ColorMapper.getLocalColorScheme(composer2).accentColor,
                                0L, null, null, null, 0L, null,
                                0, 0L, null, 16777214),
                        composer2,
                        0, 0,
                        131070);
                composer2.endGroup(true);
                composer2.endGroup(true);
                boolean dimmed;
                if (!complete) {
                    dimmed = true;
                } else {
                    dimmed = false;
                }
                boolean nextEnabled = !dimmed;
                String nextLabel = AgentLookup.stringResource(composer2, R.string.ui_practice_reels_next_card);
                boolean invalidNext = composer2.changed(nextEnabled) | thisBits == 2048;
                Object rememberedNext = composer2.rememberedValue();
                if (invalidNext || rememberedNext == ComposerEmpty.empty) {
                    rememberedNext = new NextCardAction(nextEnabled, this, 2);
                    composer2.updateRememberedValue(rememberedNext);
                }
                AppUtils.renderClozeText(nextLabel, (Action) rememberedNext,
                        ShadowingTexts.alpha(companion, !dimmed ? 1.0f : 0.5f), composer2, 0, 0);
                composer2.endGroup(false);
            }
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new UpdateBlock(this, lineId, card, modifier, changed, 9);
        }
    }
}
