/*
 * Builds the agent profile screen state from six combined inputs. e receives the memories list, a
 * ToggleEvent, the session id, a PastCallsState, AgentStats and a Continuation2, stores the first
 * five on a new instance and runs invokeSuspend there. invokeSuspend turns each MemoryEntry into a
 * MemoryItemUi with localized category text, picks a presence state and label, and formats the
 * stats. It merges all of this with the agent identity held in viewModel.agentInfo into one
 * AgentProfileUiState.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.fennolor.aimatee.R;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AgentStateBuilder extends qm5 implements zv1 {
    /**
     * These inputs are written by e on a fresh instance, and invokeSuspend reads each of them once
     * at its start.
     */
    public List memories;
    public ToggleEvent toggleEvent;
    public String sessionId;
    public PastCallsState pastCallsState;
    public AgentStats agentStats;
    /**
     * Supplies the application Context for string lookups and agentInfo for the agent's id,
     * persona, role, name and tagline.
     */
    public final AgentViewModel viewModel;

    public AgentStateBuilder(AgentViewModel agentViewModel, Continuation2 cont) {
        super(6, cont);
        this.viewModel = agentViewModel;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        List list = (List) p1;
        ToggleEvent toggleEvent = (ToggleEvent) p2;
        String str = (String) p3;
        PastCallsState pastCallsState = (PastCallsState) p4;
        AgentStats agentStats = (AgentStats) p5;
        Continuation2 continuation = (Continuation2) p6;
        AgentStateBuilder agentStateBuilder = new AgentStateBuilder(this.viewModel, continuation);
        agentStateBuilder.memories = list;
        agentStateBuilder.toggleEvent = toggleEvent;
        agentStateBuilder.sessionId = str;
        agentStateBuilder.pastCallsState = pastCallsState;
        agentStateBuilder.agentStats = agentStats;
        return agentStateBuilder.invokeSuspend(f56.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Iterable memories = this.memories;
        ToggleEvent paused = this.toggleEvent;
        String sessionId = this.sessionId;
        PastCallsState callsState = this.pastCallsState;
        AgentStats stats = this.agentStats;
        // A failed result is rethrown here, before any field is used.
        ComposeWorkUtils.throwIfFailed(result);
        AgentViewModel viewModel = this.viewModel;
        Context app = viewModel.application;
        // The initial capacity comes from CollectionUtil.sizeOrDefault, with 10 passed as the
        // default.
        ArrayList items = new ArrayList<>(CollectionUtil.sizeOrDefault(memories, 10));
        int index = 0;
        for (Object item : memories) {
            int next = index + 1;
            // index only goes negative after the int count wraps past Integer.MAX_VALUE. That case
            // is reported as an index overflow instead of producing a wrong pinned flag.
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            MemoryEntry mem = (MemoryEntry) item;
            // Only the first memory in the list is pinned, and only that one can get the extracted
            // phrase below.
            boolean pinned = index == 0;
            String text = mem.text;
            MemoryCategory2 mC = mem.category;
            int categoryOrdinal = mC.ordinal();
            String categoryLabel;
            // The category label is chosen by ordinal: 0 personal, 1 work, 2 goal, 3 and 5
            // struggle, 4 win. Any other ordinal goes to CoroutineErrors.unreachable.
            if (categoryOrdinal == 0) {
                categoryLabel = app.getString(R.string.dms_agent_memory_cat_personal);
            } else if (categoryOrdinal == 1) {
                categoryLabel = app.getString(R.string.dms_agent_memory_cat_work);
            } else if (categoryOrdinal == 2) {
                categoryLabel = app.getString(R.string.dms_agent_memory_cat_goal);
            } else if (categoryOrdinal == 3) {
                categoryLabel = app.getString(R.string.dms_agent_memory_cat_struggle);
            } else if (categoryOrdinal == 4) {
                categoryLabel = app.getString(R.string.dms_agent_memory_cat_win);
            } else if (categoryOrdinal == 5) {
                categoryLabel = app.getString(R.string.dms_agent_memory_cat_struggle);
            } else {
                CoroutineErrors.unreachable();
                return null;
            }
            categoryLabel.getClass();
            String deadline = null;
            // Example: a first GOALS memory reading Run "Half Marathon" soon yields Half Marathon
            // from the quoted pattern. If the quotes hold only spaces, as in Plan " " for Big
            // Trip, the second pattern takes two or more capitalised words in a row and yields Big
            // Trip. With neither pattern matching, deadline stays null.
            if (pinned && mC == MemoryCategory2.GOALS) {
                // First try a quoted phrase, then a run of capitalised words
                Matcher matcher = Pattern.compile("\"([^\"]+)\"").matcher(text);
                matcher.getClass();
                ParsedLog quoted = ComposerSetters.findMatch(matcher, 0, text);
                deadline = quoted != null ? (String) ListOps.getOrNull(1, quoted.groups()) : null;
                // Falls back when no quoted phrase was found or its captured text is blank.
                if (deadline == null || StringUtil.isBlank(deadline)) {
                    Matcher nameMatcher = Pattern.compile("([A-Z][a-z]+(?:\\s+[A-Z][a-z]+)+)").matcher(text);
                    nameMatcher.getClass();
                    ParsedLog named = ComposerSetters.findMatch(nameMatcher, 0, text);
                    if (named != null) {
                        deadline = named.match.group();
                        deadline.getClass();
                    } else {
                        deadline = null;
                    }
                }
            }
            String entryId = mem.entryId;
            String recentLabel = app.getString(R.string.dms_agent_relative_recent);
            recentLabel.getClass();
            String timeLabel = app.getString(R.string.dms_agent_relative_recent);
            timeLabel.getClass();
            // The subtitle suffix and the time label both come from the same recent-relative
            // string. The subtitle is the category text, a middle dot, then that string.
            items.add(new MemoryItemUi(entryId, categoryLabel + " · " + recentLabel, timeLabel, text, deadline, pinned));
            index = next;
        }
        ChoiceList memoryItems = CollectionsUtils.asChoiceList(items);
        // An empty list selects MemoriesEmpty, and any entry selects MemoriesPresent.
        MemoriesState memoriesState = memoryItems.isEmpty() ? MemoriesEmpty.INSTANCE : MemoriesPresent.INSTANCE;
        boolean isPaused = paused.paused;
        // A paused toggle overrides the reported presence with PAUSED, so both ordinal switches
        // below see PAUSED whenever paused is true.
        PresenceKind displayPresence = isPaused ? PresenceKind.PAUSED : paused.presence;
        AgentProfileUiState it = viewModel.agentInfo;
        int presenceOrdinal = displayPresence.ordinal();
        PresenceState state;
        // Ordinals map to a state as 0 Online, 1 Offline, 2 OutOfOffice, 3 Online, 4 Offline. The
        // label switch below gives ordinal 3 the typing text and 4 the paused text, so those two
        // share a state with others but keep their own label.
        if (presenceOrdinal == 0) {
            state = PresenceState.Online;
        } else if (presenceOrdinal == 1) {
            state = PresenceState.Offline;
        } else if (presenceOrdinal == 2) {
            state = PresenceState.OutOfOffice;
        } else if (presenceOrdinal == 3) {
            state = PresenceState.Online;
        } else if (presenceOrdinal == 4) {
            state = PresenceState.Offline;
        } else {
            CoroutineErrors.unreachable();
            return null;
        }
        int labelOrdinal = displayPresence.ordinal();
        String presenceLabel;
        if (labelOrdinal == 0) {
            presenceLabel = app.getString(R.string.dms_agent_presence_online);
            presenceLabel.getClass();
        } else if (labelOrdinal == 1) {
            presenceLabel = app.getString(R.string.dms_agent_presence_offline);
            presenceLabel.getClass();
        } else if (labelOrdinal == 2) {
            presenceLabel = app.getString(R.string.dms_agent_presence_ooo);
            presenceLabel.getClass();
        } else if (labelOrdinal == 3) {
            presenceLabel = app.getString(R.string.dms_agent_presence_typing);
            presenceLabel.getClass();
        } else if (labelOrdinal == 4) {
            presenceLabel = app.getString(R.string.dms_agent_presence_paused);
            presenceLabel.getClass();
        } else {
            CoroutineErrors.unreachable();
            return null;
        }
        int memoryCount = memoryItems.size();
        ChoiceList pastCallsItems = callsState.rows;
        boolean pastCallsLoading = callsState.loading;
        StatsUi stats2;
        // Without stats, the profile carries null stats. With stats, a missing or unparseable
        // timestamp only nulls the label.
        if (stats != null) {
            String lastInteractionAt = stats.lastInteractionAt;
            String lastInteractionLabel;
            if (lastInteractionAt != null) {
                Object parsed;
                try {
                    // Instant.parse expects an ISO-8601 instant. Any Throwable it raises is kept
                    // as a FailureResult and becomes a null epoch value below.
                    parsed = Instant.parse(lastInteractionAt).toEpochMilli();
                } catch (Throwable e) {
                    parsed = new FailureResult(e);
                }
                Long epochMillis = (Long) (parsed instanceof FailureResult ? null : parsed);
                if (epochMillis != null) {
                    // The span is measured against the current clock with a one-minute minimum
                    // resolution, so spans shorter than a minute are not shown in seconds.
                    CharSequence relative = DateUtils.getRelativeTimeSpanString(epochMillis.longValue(),
                            System.currentTimeMillis(), 60000L);
                    lastInteractionLabel = relative != null ? relative.toString() : null;
                } else {
                    lastInteractionLabel = null;
                }
            } else {
                lastInteractionLabel = null;
            }
            // The last flag is true whenever a timestamp string exists, even when parsing failed
            // and the label is null.
            stats2 = new StatsUi(stats.dmMessageCount, stats.callCount, stats.meetingCount, lastInteractionLabel, lastInteractionAt != null);
        } else {
            stats2 = null;
        }
        String id = it.agentId;
        Persona persona = it.persona;
        String roleLabel = it.roleLabel;
        String nameCaps = it.nameCaps;
        String tagline = it.tagline;
        // These getClass calls throw a NullPointerException at once if the agent id, session id or
        // past-calls rows are null.
        id.getClass();
        sessionId.getClass();
        pastCallsItems.getClass();
        return new AgentProfileUiState(memoriesState, id, persona, roleLabel, sessionId, nameCaps, tagline, state, presenceLabel, isPaused, memoryCount, memoryItems, pastCallsItems, pastCallsLoading, stats2);
    }
}
