/*
 * Fills a sectioned list scope for a progress overview from one ProgressOverviewUiState snapshot,
 * using callbacks and expand states captured at construction. invoke adds keyed sections in a
 * fixed order: an optional focal summary, a week error with retry, next-action, the mistake
 * ledger, the pronunciation block, then the activity grid. The digest goes before next-action when
 * fresh and after the grid otherwise. Ledger and pronunciation entries are collected as
 * key/content pairs and added in one call each.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WordDetailRenderer implements Function1 {

    /**
     * Supplies every flag, list and error string the sections are built from.
     */
    public final ProgressOverviewUiState state;

    /**
     * Called on the scope exactly once per invoke, either before next-action or at the very end,
     * depending on digestFresh.
     */
    public final Function1 digestSection;

    public final Function1 mistakeRowAction;

    public final Action2 onMistakesRetry;

    public final Function2 sessionRowAction;

    public final Action2 onPronunciationRetry;

    /**
     * Passed to the next-action section, and also the source of soundAction for each sound row.
     */
    public final ParamHolder nextActionParams;

    public final Action2 onWeekRetry;

    public final ParamState nextActionState;

    /**
     * Whether fixed mistakes are listed below their link. It is paired with onToggleFixed in that
     * link's toggle.
     */
    public final ExpandState fixedExpanded;

    public final Action2 onToggleFixed;

    /**
     * Whether unresolved mistakes beyond the first five are listed.
     */
    public final ExpandState moreExpanded;

    /**
     * Whether all pronunciation sessions and sounds are listed, instead of only the first three
     * sessions and five sounds.
     */
    public final ExpandState pronunciationExpanded;

    public WordDetailRenderer(ProgressOverviewUiState state, Function1 digestSection, Function1 mistakeRowAction, Action2 onMistakesRetry, Function2 sessionRowAction, Action2 onPronunciationRetry, ParamHolder nextActionParams, Action2 onWeekRetry, ParamState nextActionState, ExpandState fixedExpanded, Action2 onToggleFixed, ExpandState moreExpanded, ExpandState pronunciationExpanded) {
        this.state = state;
        this.digestSection = digestSection;
        this.mistakeRowAction = mistakeRowAction;
        this.onMistakesRetry = onMistakesRetry;
        this.sessionRowAction = sessionRowAction;
        this.onPronunciationRetry = onPronunciationRetry;
        this.nextActionParams = nextActionParams;
        this.onWeekRetry = onWeekRetry;
        this.nextActionState = nextActionState;
        this.fixedExpanded = fixedExpanded;
        this.onToggleFixed = onToggleFixed;
        this.moreExpanded = moreExpanded;
        this.pronunciationExpanded = pronunciationExpanded;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        SectionBuilder scope = (SectionBuilder) obj;
        scope.getClass();
        ProgressOverviewUiState uiState = this.state;
        String weekError = uiState.weekError;
        ChoiceList sessions = uiState.pronunciationSessions;
        boolean digestFresh = uiState.digestFresh;
        boolean pronunciationLoading = uiState.pronunciationLoading;
        boolean mistakesLoading = uiState.mistakesLoading;
        // The focal section is hidden only when all of these hold: a week error is set, activity
        // is not loading, there is no positive active-day count, mistakes and pronunciation are
        // not loading, there is no mistake range, and there are no pronunciation sessions.
        // Example: weekError set, activity loaded, countActiveDays 0, nothing loading, no range
        // and empty sessions hide it, while a single session keeps it.
        boolean showFocal = true;
        if (weekError != null && uiState.activityStatus != LoadState.Loading) {
            Number num = uiState.countActiveDays();
            // A count of zero or below is treated like null, so only a positive count keeps the
            // focal section.
            if ((num == null || num.intValue() <= 0 ? null : num) == null && !mistakesLoading && uiState.mistakeRange() == null && !pronunciationLoading) {
                KpiStat firstSession = (KpiStat) ListOps.firstOrNull(sessions);
                KpiValue kpiValue;
                if (firstSession == null) {
                    kpiValue = null;
                } else {
                    int count = (int) firstSession.count;
                    kpiValue = new KpiValue(count, TrendMapper.directionOf(sessions));
                }
                // kpiValue is non-null exactly when a first session exists, so this check comes
                // down to whether sessions is empty.
                if (kpiValue == null) {
                    showFocal = false;
                }
            }
        }
        if (showFocal) {
            SectionBuilder.addSection(scope, "focal", new ComposableLambda(new StateContent(uiState, 1), true, 1972282221), 2);
        }
        String weekError2 = uiState.weekError;
        // The week error gets its own retry section whether or not the focal section is shown.
        if (weekError2 != null) {
            Action2 weekRetry = this.onWeekRetry;
            SectionBuilder.addSection(scope, "week-error", new ComposableLambda(new RetryButtonContent(1, weekRetry, weekError2), true, -1689487822), 2);
        }
        Function1 digest = this.digestSection;
        // A fresh digest goes ahead of next-action. Otherwise it is added after the activity grid
        // at the end of invoke.
        if (digestFresh) {
            digest.invoke(scope);
        }
        ParamState actionState = this.nextActionState;
        ParamHolder actionParams = this.nextActionParams;
        SectionBuilder.addSection(scope, "next-action", new ComposableLambda(new ComposableContentLambda(actionState, 26, actionParams), true, 1717893970), 2);
        ExpandState fixedState = this.fixedExpanded;
        // Expand states are read once here, so every row built below sees the same value during
        // this invoke.
        boolean showFixed = (Boolean) fixedState.getValue();
        ToggleFlagAction toggleFixed = new ToggleFlagAction(this.onToggleFixed, fixedState, 1);
        ExpandState moreState = this.moreExpanded;
        boolean showMore = (Boolean) moreState.getValue();
        ExpandToggle toggleMore = new ExpandToggle(moreState, 10);
        Iterable mistakes = uiState.mistakes;
        Function1 rowAction = this.mistakeRowAction;
        rowAction.getClass();
        Action2 mistakesRetry = this.onMistakesRetry;
        mistakesRetry.getClass();
        // Every ledger branch except the loading skeleton fills this list and adds it to the scope
        // as one batch.
        ArrayList ledgerItems = new ArrayList<>();
        String mistakesError = uiState.mistakesError;
        // Branch priority: an error wins over loading, loading wins over content, and an empty
        // list gets only the empty head.
        if (mistakesError != null) {
            ComposableLambda head = new ComposableLambda(new LedgerHeadContent(mistakesError, mistakesRetry), true, -2123518402);
            ledgerItems.add(new KeyValue("ledger-head", head));
            ListHolder.addNamedSlots(scope, ledgerItems);
        } else if (mistakesLoading) {
            SectionBuilder.addSection(scope, "ledger-skeleton", ViewConfigurationHelper.ledgerSkeleton, 2);
        } else if (!((SizedList) mistakes).isEmpty()) {
            // Unresolved rows come from uiState. Fixed ones are filtered here from mistakes by
            // isFixed and sorted with MultiKeyComparator(11).
            List unresolved = uiState.unresolvedMistakes();
            ArrayList fixedCandidates = new ArrayList<>();
            for (Object item : mistakes) {
                if (((MistakeRowUi) item).isFixed) {
                    fixedCandidates.add(item);
                }
            }
            List fixed = ListOps.sortedWith(fixedCandidates, new MultiKeyComparator(11));
            ComposableLambda head = new ComposableLambda(new RowContent(fixed, 13, unresolved), true, -1799851194);
            ledgerItems.add(new KeyValue("ledger-head", head));
            // The first five unresolved mistakes always show, and the rest sit behind a more link
            // and appear only when expanded. With eight unresolved, five rows show, then the link,
            // then three more rows if showMore is true.
            Iterable shown = ListOps.take(unresolved, 5);
            List hidden = ListOps.drop(unresolved, 5);
            for (MistakeRowUi mistakeRowUi : (Iterable<MistakeRowUi>) shown) {
                mistakeRowUi.getClass();
                String entryId = mistakeRowUi.entryId;
                RowContent rowContent = new RowContent(mistakeRowUi, 12, rowAction);
                ComposableLambda row = new ComposableLambda(rowContent, true, -1120703339);
                ledgerItems.add(new KeyValue(entryId, row));
            }
            if (!hidden.isEmpty()) {
                ComposableLambda moreLink = new ComposableLambda(new LedgerLinkContent(10, hidden, toggleMore, showMore), true, -2023303327);
                ledgerItems.add(new KeyValue("ledger-more-link", moreLink));
                if (showMore) {
                    for (MistakeRowUi mistakeRowUi2 : (List<MistakeRowUi>) hidden) {
                        mistakeRowUi2.getClass();
                        String entryId2 = mistakeRowUi2.entryId;
                        RowContent rowContent2 = new RowContent(mistakeRowUi2, 12, rowAction);
                        ComposableLambda row2 = new ComposableLambda(rowContent2, true, -1120703339);
                        ledgerItems.add(new KeyValue(entryId2, row2));
                    }
                }
            }
            // The fixed link appears only when there are fixed mistakes, and their rows only while
            // fixedExpanded is true. Both follow all unresolved rows and the more link.
            if (!fixed.isEmpty()) {
                ComposableLambda fixedLink = new ComposableLambda(new LedgerLinkContent(11, fixed, toggleFixed, showFixed), true, -196357736);
                ledgerItems.add(new KeyValue("ledger-fixed-link", fixedLink));
                if (showFixed) {
                    for (MistakeRowUi mistakeRowUi3 : (List<MistakeRowUi>) fixed) {
                        // The fixed- prefix keeps a fixed row's key distinct from an unresolved
                        // row with the same entry id.
                        String fixedKey = HashUtils2.concat("fixed-", mistakeRowUi3.entryId);
                        FixedRowContent fixedRowContent = new FixedRowContent(mistakeRowUi3);
                        ComposableLambda fixedRow = new ComposableLambda(fixedRowContent, true, -2046212884);
                        ledgerItems.add(new KeyValue(fixedKey, fixedRow));
                    }
                }
            }
            ListHolder.addNamedSlots(scope, ledgerItems);
        } else {
            // With no error, no loading and no mistakes, only the shared empty head is added.
            ComposableLambda emptyHead = ViewConfigurationHelper.emptyLedgerHead;
            ledgerItems.add(new KeyValue("ledger-head", emptyHead));
            ListHolder.addNamedSlots(scope, ledgerItems);
        }
        ExpandState pronunciationState = this.pronunciationExpanded;
        boolean showAllPronunciation = (Boolean) pronunciationState.getValue();
        ExpandToggle togglePronunciation = new ExpandToggle(pronunciationState, 11);
        Function1 soundAction = actionParams.soundAction;
        Function2 sessionAction = this.sessionRowAction;
        sessionAction.getClass();
        Action2 pronunciationRetry = this.onPronunciationRetry;
        pronunciationRetry.getClass();
        // These null checks throw before any pronunciation entry is built.
        soundAction.getClass();
        if (pronunciationLoading) {
            SectionBuilder.addSection(scope, "pron-skeleton", Scaffold.skeletonContent, 2);
        } else {
            PronunciationSummary summary = uiState.phonemeStats;
            String sessionsError = uiState.pronunciationSessionsError;
            String statsError = uiState.phonemeStatsError;
            // Either error counts, so the block still shows when both pronunciation sources
            // failed.
            boolean hasError = sessionsError != null || statsError != null;
            // The pronunciation block is left out when there are no sessions, no sounds and no error to show
            if (!((SizedList) sessions).isEmpty() || summary != null && (!summary.sounds.isEmpty() || summary.count > 0) || hasError) {
                ArrayList pronItems = new ArrayList<>();
                ComposableLambda pronHead = new ComposableLambda(new ComposableLambda3(sessions, sessionsError, pronunciationRetry, 3), true, -1870970034);
                pronItems.add(new KeyValue("pron-head", pronHead));
                int size = ((SizedList) sessions).getSize();
                PronStatus pronStatus = PronStatus.OK;
                boolean includeAll;
                // The pron-link toggle appears with more than three sessions, or with three or
                // fewer when an OK summary holds more than five sounds, matching the collapsed
                // limits of three sessions and five sounds. Example: two sessions and an OK
                // summary of seven sounds add the link. A null summary with two sessions does not,
                // and the status test short-circuits before summary.sounds is read.
                if (size <= 3) {
                    if ((summary != null ? summary.status : null) != pronStatus || ((SizedList) summary.sounds).getSize() <= 5) {
                        includeAll = false;
                    } else {
                        includeAll = true;
                    }
                } else {
                    includeAll = true;
                }
                // When collapsed, only the first three sessions get rows, each keyed pron-session-
                // plus the session id.
                Iterable shownSessions = !showAllPronunciation ? ListOps.take(sessions, 3) : sessions;
                for (KpiStat session : (Iterable<KpiStat>) shownSessions) {
                    session.getClass();
                    String sessionKey = HashUtils2.concat("pron-session-", session.sessionId);
                    RowContent sessionContent = new RowContent(session, 16, sessionAction);
                    ComposableLambda sessionRow = new ComposableLambda(sessionContent, true, -725510478);
                    pronItems.add(new KeyValue(sessionKey, sessionRow));
                }
                // soundItems stays empty unless there is a stats error, or the summary has sounds
                // or a positive count. In that case it becomes the label followed by grouped sound
                // rows.
                List soundItems = EmptyList.INSTANCE;
                if (statsError != null || summary != null && (!summary.sounds.isEmpty() || summary.count > 0)) {
                    ArrayList labelledItems = new ArrayList<>();
                    ComposableLambda soundsLabel = new ComposableLambda(new ComposableLambda3(statsError, pronunciationRetry, summary), true, 174587074);
                    labelledItems.add(new KeyValue("pron-sounds-label", soundsLabel));
                    List sounds;
                    if (summary != null) {
                        PronunciationSummary okSummary = summary;
                        // Sound rows come only from an OK summary with no stats error. Otherwise
                        // the label is added alone.
                        if (statsError != null || summary.status != pronStatus) {
                            okSummary = null;
                        }
                        if (okSummary != null) {
                            sounds = okSummary.sounds;
                        } else {
                            sounds = null;
                        }
                    } else {
                        sounds = null;
                    }
                    if (sounds == null) {
                        sounds = soundItems;
                    }
                    if (!showAllPronunciation) {
                        sounds = ListOps.take(sounds, 5);
                    }
                    // Groups sounds by kind: the first sound's kind leads, then every other kind
                    // in SoundKind.ALL order, and kinds with no sounds are dropped. Example:
                    // sounds of kinds B, A, B with ALL being A, B, C give a B group of two
                    // followed by an A group of one.
                    SoundEntry firstSound = (SoundEntry) ListOps.firstOrNull(sounds);
                    if (firstSound != null) {
                        SoundKind firstKind = firstSound.kind;
                        List firstKinds = ListFactory.startingWith(firstKind);
                        ArrayList otherKinds = new ArrayList<>();
                        Iterator iterator = SoundKind.ALL.iterator();
                        while (iterator.hasNext()) {
                            Object kind = iterator.next();
                            if ((SoundKind) kind != firstKind) {
                                otherKinds.add(kind);
                            }
                        }
                        ArrayList orderedKinds = ListOps.plus(firstKinds, otherKinds);
                        ArrayList groups = new ArrayList<>();
                        for (SoundKind groupKind : (ArrayList<SoundKind>) orderedKinds) {
                            ArrayList matching = new ArrayList<>();
                            for (Object entry : sounds) {
                                if (((SoundEntry) entry).kind == groupKind) {
                                    matching.add(entry);
                                }
                            }
                            if (matching.isEmpty()) {
                                matching = null;
                            }
                            SoundGroup group;
                            if (matching != null) {
                                group = new SoundGroup(groupKind, matching);
                            } else {
                                group = null;
                            }
                            if (group != null) {
                                groups.add(group);
                            }
                        }
                        soundItems = groups;
                    }
                    // Each group adds a header keyed by kind name, then one row per sound keyed by
                    // its id.
                    for (SoundGroup group : (List<SoundGroup>) soundItems) {
                        String groupKey = HashUtils2.concat("pron-sounds-group-", group.kind.name());
                        GroupContent groupContent = new GroupContent(5, group);
                        ComposableLambda groupRow = new ComposableLambda(groupContent, true, 763613952);
                        labelledItems.add(new KeyValue(groupKey, groupRow));
                        for (SoundEntry entry : (ArrayList<SoundEntry>) group.entries) {
                            String soundKey = HashUtils2.concat("pron-sound-", entry.id);
                            RowContent soundContent = new RowContent(entry, 14, soundAction);
                            ComposableLambda soundRow = new ComposableLambda(soundContent, true, 1392755683);
                            labelledItems.add(new KeyValue(soundKey, soundRow));
                        }
                    }
                    soundItems = labelledItems;
                }
                // Sound entries follow the session rows, and the pron-link comes last.
                ListOps.appendAll(pronItems, soundItems);
                if (includeAll) {
                    ComposableLambda pronLink = new ComposableLambda(new PronLinkContent(showAllPronunciation, togglePronunciation, 4), true, -1616565791);
                    pronItems.add(new KeyValue("pron-link", pronLink));
                }
                // The whole pronunciation block, head included, is added in one batch, and it is
                // skipped entirely when the check above fails.
                ListHolder.addNamedSlots(scope, pronItems);
            }
        }
        // The activity grid is always added, after the ledger and pronunciation blocks.
        SectionBuilder.addSection(scope, "activity-grid", new ComposableLambda(new StateContent(uiState, 2), true, 887152713), 2);
        // A stale digest lands at the very end, the counterpart of the fresh case above.
        if (!digestFresh) {
            digest.invoke(scope);
        }
        return Unit.INSTANCE;
    }
}
