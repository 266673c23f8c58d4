/*
 * Composable body for a meeting result screen, with two cases sharing one class. Case 0 shows a
 * details disclosure whose content is another instance of this class with caseIndex 1, carrying
 * the same result and callbacks. Case 1 draws the score, the playback control, optional speech
 * metric scores and an optional word list. Each optional part gets its own keyed group, so the
 * composer can track whether that part is shown.
 */
package unnamed;

import com.fennolor.aimatee.R;

public final class MeetingResultContent implements ComposableFunction {
    public final int caseIndex;
    public final SettingsState result;
    public final UnaryFunction onPlayUserClick;
    public final UnaryFunction onPlayModelClick;
    public final UnaryFunction onWordClick;

    // Case 0 draws the details disclosure; the other case draws the result body inside it.
    public MeetingResultContent(SettingsState result, UnaryFunction onPlayUserClick, UnaryFunction onPlayModelClick, UnaryFunction onWordClick, int caseIndex) {
        this.caseIndex = caseIndex;
        this.result = result;
        this.onPlayUserClick = onPlayUserClick;
        this.onPlayModelClick = onPlayModelClick;
        this.onWordClick = onWordClick;
    }

    @Override
    public final Object invoke(Object target, Object receiver, Object flags) {
        UnitValue unit = UnitValue.VALUE;
        switch (caseIndex) {
            case 0: {
                SectionScope f = (SectionScope) target;
                UiComposerImpl composer = (UiComposerImpl) receiver;
                int pressIndex = (Integer) flags;
                f.getClass();
                // shouldExecute receives the lowest flag bit and a test on bits of the flags. When
                // it returns false, the call skips its content with skipRest.
                if (composer.shouldExecute(pressIndex & 1, (pressIndex & 17) != 16)) {
                    // The child content is a new instance with caseIndex 1, passed through
                    // rememberDerivedState.
                    ComposeUtils2.ReviewDisclosure(
                            AgentLookup.resolveString(composer, R.string.meeting_result_details), null,
                            MeetingRoomComposables.rememberDerivedState(575180150, new MeetingResultContent(result, onPlayUserClick, onPlayModelClick, onWordClick, 1), composer),
                            composer, 384, 2);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            default: {
                ColumnArea c = (ColumnArea) target;
                UiComposerImpl composer = (UiComposerImpl) receiver;
                int pressIndex = (Integer) flags;
                c.getClass();
                if (composer.shouldExecute(pressIndex & 1, (pressIndex & 17) != 16)) {
                    double score = result.score;
                    ExperienceLevel experience = result.experience;
                    Number similarity = result.similarity;
                    // Similarity is shown as a whole percent clamped to 0..100; for example, 0.873
                    // gives 87 and 1.2 gives 100, and a null similarity passes null. The fourth
                    // argument is true when the score's magnitude is at least 0.05 or an
                    // experience level is set, so a score of 0.03 with no level gives false.
                    LazyFactory.drawScore(score, experience,
                            similarity != null ? Integer.valueOf(ComposeUiHelpers.coerceInInt((int) (similarity.doubleValue() * 100.0), 0, 100)) : null,
                            Math.abs(result.score) >= 0.05 || result.experience != null, null, composer, 0);
                    LazyFactory.drawPlayback(result, onPlayUserClick, null, composer, 0);
                    // Without speech scores the list is empty. Otherwise it holds pronunciation
                    // and then prosody, each only when present and cut to an int by intValue, with
                    // the nulls dropped.
                    BaseChoiceList render = !result.hasSpeechScores() ? DefaultsHolder2.emptyList : CollectionsUtils.toChoiceList(ArrayUtils.nonNullList(new MetricScore[]{
                            result.pronunciation != null ? new MetricScore(MeetingMetric.PRONUNCIATION, result.pronunciation.intValue()) : null,
                            result.prosody != null ? new MetricScore(MeetingMetric.PROSODY, result.prosody.intValue()) : null,
                    }));
                    // Each branch opens and closes its own keyed group, including the empty one,
                    // so the composer sees a different group when the metric list appears or goes
                    // away.
                    if (!render.isEmpty()) {
                        composer.beginGroup(-1727127855);
                        Definitions.verticalGap((ConfigHolder) composer.readLocal(LocalConfig.holder), ModifierCompanion.EMPTY, 10.0f, composer);
                        ListUtils.renderList(render, null, composer, 0);
                        composer.finishGroup(false);
                    } else {
                        composer.beginGroup(-1726978900);
                        composer.finishGroup(false);
                    }
                    // The word list follows the same keyed-group pattern, with one key for the
                    // shown case and another for the empty case.
                    if (!result.words.isEmpty()) {
                        composer.beginGroup(-1726784003);
                        Definitions.verticalGap((ConfigHolder) composer.readLocal(LocalConfig.holder), ModifierCompanion.EMPTY, 10.0f, composer);
                        ChatComposables.ChatCaptionText(AgentLookup.resolveString(composer, R.string.meeting_result_words_eyebrow), null,
                                AgentLookup.resolveString(composer, R.string.meeting_result_words_trailing), composer, 0, 2);
                        Definitions.verticalGap((ConfigHolder) composer.readLocal(LocalConfig.holder), ModifierCompanion.EMPTY, 8.0f, composer);
                        ChoiceList words = result.words;
                        String you = AgentLookup.resolveString(composer, R.string.meeting_result_word_play_you);
                        String source = AgentLookup.resolveString(composer, R.string.meeting_result_word_play_model);
                        String phoneme = AgentLookup.resolveString(composer, R.string.meeting_result_word_phonemes_label);
                        // The word-click handler is rebuilt only when result or onWordClick has
                        // changed, or when the slot is still empty. Otherwise the stored instance
                        // is reused, so wordList receives the same handler across passes.
                        boolean captured = composer.hasChanged(result) | composer.hasChanged(onWordClick);
                        Object onWord = composer.nextSlot();
                        if (captured || onWord == ComposerEmpty.EMPTY) {
                            onWord = new MultiLambda(result, 13, onWordClick);
                            composer.storeSlot(onWord);
                        }
                        // Model playback is wired directly to onPlayModelClick, while user
                        // playback was already handed to drawPlayback as onPlayUserClick.
                        Components.wordList(words, you, source, phoneme, onPlayModelClick, (UnaryFunction) onWord, null, 0, composer, 0);
                        composer.finishGroup(false);
                    } else {
                        composer.beginGroup(-1725847028);
                        composer.finishGroup(false);
                    }
                } else {
                    composer.skipRest();
                }
                return unit;
            }
        }
    }
}
