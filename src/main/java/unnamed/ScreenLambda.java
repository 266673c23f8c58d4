/*
 * Packs many small UI callbacks into one class that implements wv1: each instance records a kind
 * number and three untyped slots, and invoke switches on kind, casts the slots back to the types
 * that branch expects, and emits content through the composer passed as its second argument. The
 * constructors decide which slot receives which value, so a kind's constructor and its branch must
 * agree on slot order. Most branches test bits of the flags argument and either draw or call R();
 * kinds 0, 8, 10, 11, 16, 22 and the default branch have no such test. Kinds 18 to 22 run in
 * private helpers, any unlisted kind reaches the welcome branch, and normal completion returns
 * f56.a.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.fennolor.aimatee.R;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * Each instance is one callback: kind picks the branch in invoke, and first, second and third
 * carry that branch's inputs. Which slot a value lands in depends on the constructor used, so the
 * cast order in each branch must match the constructor that built it; a mismatch is not caught at
 * construction and only surfaces as a ClassCastException when invoke runs.
 */
public final class ScreenLambda implements wv1 {
    /**
     * Branch selector for invoke: 0 to 17 are handled inline, 18 to 22 go to the private helpers,
     * and any other value, negatives included, reaches the default welcome branch.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on kind; for every kind styled with PaywallColors the
     * colors sit here, which is why branches read colors from first even where a constructor lists
     * typography or content ahead of them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind 8 callback: typography goes to third, colors to first and the click callback
     * to second, matching case 8, which casts second to fv1 and hands it to x36.J as the back
     * action.
     */
    public ScreenLambda(ConfigHolder config, PaywallTypography typography, PaywallColors colors, fv1 onClick) {
        this.kind = 8;
        this.third = typography;
        this.first = colors;
        this.second = onClick;
    }

    /**
     * Builds a kind 14 callback; the label ids go to second, where the branch reads titleRes and
     * subtitleRes from them in that order.
     */
    public ScreenLambda(ConfigHolder config, LabelIds labelIds, PaywallTypography typography, PaywallColors colors) {
        this.kind = 14;
        this.second = labelIds;
        this.third = typography;
        this.first = colors;
    }

    /**
     * Builds a kind 5 callback; the summary in second supplies the three text pieces that case 5
     * joins into one paragraph.
     */
    public ScreenLambda(PaywallTypography typography, PaywallColors colors, CallSummaryUiState summary) {
        kind = 5;
        this.third = typography;
        this.first = colors;
        this.second = summary;
    }

    /**
     * Shared constructor for kinds whose content value sits in second, with typography in third
     * and colors in first; each branch casts second to its own type, for example GoalError in kind
     * 10, OnboardingGoal in 13, SummaryCounts in 16, FlashcardUi in 18 and TodayNote in 22.
     * Passing a kind whose branch expects other slot types leads to a ClassCastException inside
     * invoke.
     */
    public ScreenLambda(Object value, PaywallTypography typography, PaywallColors colors, int kind) {
        this.kind = kind;
        this.second = value;
        this.third = typography;
        this.first = colors;
    }

    /**
     * Raw constructor that stores the three values in argument order; it fits kinds whose branches
     * cast the slots to callbacks, a Context and Configuration, lists with selection state and
     * similar values, and the caller must supply them in exactly the order the chosen branch
     * casts.
     */
    public ScreenLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a kind 15 callback; labels in second supply the icon, title and description resource
     * ids used by that branch.
     */
    public ScreenLambda(PaywallColors colors, ConfigHolder config, SectionLabels labels, PaywallTypography typography) {
        kind = 15;
        this.first = colors;
        this.second = labels;
        this.third = typography;
    }

    /**
     * Kind 18 helper: draws the flashcard text from second and, when present, its extra block,
     * using typography from third and colors from first.
     */
    private final Object renderFlashcard(Object scope, Object composerObj, Object flags) {
        FlashcardUi card = (FlashcardUi) this.second;
        PaywallTypography typography = (PaywallTypography) this.third;
        PaywallColors colors = (PaywallColors) this.first;
        kp1 itemScope = (kp1) scope;
        uq0 composer = (uq0) composerObj;
        int changed = (Integer) flags;
        // Calling getClass() here serves only as a null check: a null scope throws
        // NullPointerException before anything is drawn, as in every branch that repeats this
        // call.
        itemScope.getClass();
        // Skip test used by most branches: shouldRender is false only when bit 0x10 is set and bit
        // 0x01 is clear. For example changed = 16 gives 16 & 0x11 = 16, so false; changed = 17
        // gives 17 and changed = 0 gives 0, both true. The result and bit 0x01 go to impl.O, whose
        // answer chooses between drawing and calling R().
        boolean shouldRender = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        cr0 impl = (cr0) composer;
        if (impl.O(forceFlag, shouldRender)) {
            // The card text is drawn with a style built by ct5.a from typography.display and
            // colors.textPrimary; the remaining arguments are fixed constants passed through to
            // hs5.c unchanged.
            hs5.c(card.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.display, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, 0, 0, 131070);
            FlashcardExtra extra = card.extra;
            // extra is optional: when it is null only the X/p pair runs, otherwise
            // ComposeUtils2.renderExtra runs after X; the two paths pass X different constants and
            // share the single p(false) that follows.
            if (extra == null) {
                impl.X(-1776845649);
            } else {
                impl.X(-1776845648);
                ComposeUtils2.renderExtra(extra, impl, 0);
            }
            impl.p(false);
        } else {
            impl.R();
        }
        return f56.a;
    }

    /**
     * Kind 19 helper: reads the DeckModifier from first and walks deck.cards while keeping a
     * running index.
     */
    private final Object renderDeckCards(Object scope, Object composerObj, Object flags) {
        DeckModifier deck = (DeckModifier) this.first;
        kp1 itemScope = (kp1) scope;
        uq0 composer = (uq0) composerObj;
        int changed = (Integer) flags;
        itemScope.getClass();
        boolean shouldRender = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        cr0 impl = (cr0) composer;
        if (impl.O(forceFlag, shouldRender)) {
            Iterator iterator = deck.cards.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object card = iterator.next();
                int nextIndex = index + 1;
                // index starts at 0 and grows by one per card, so it can only turn negative after
                // int overflow past Integer.MAX_VALUE cards; that case calls b36.W() and then
                // throw null, which raises a NullPointerException.
                if (index < 0) {
                    b36.W();
                    throw null;
                }
                ((DeckCard) card).getClass();
                impl.X(479083255);
                impl.p(false);
                index = nextIndex;
            }
        } else {
            impl.R();
        }
        return f56.a;
    }

    /**
     * Kind 20 helper: first holds the TodaySection, second the TodayUiState and third the
     * TodayCallbacks.
     */
    private final Object renderTodaySectionHeader(Object scope, Object composerObj, Object flags) {
        TodaySection section = (TodaySection) this.first;
        TodayUiState state = (TodayUiState) this.second;
        TodayCallbacks callbacks = (TodayCallbacks) this.third;
        fj2 rowScope = (fj2) scope;
        uq0 composer = (uq0) composerObj;
        int changed = (Integer) flags;
        rowScope.getClass();
        boolean shouldRender = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        cr0 impl = (cr0) composer;
        if (impl.O(forceFlag, shouldRender)) {
            // Ordinal 0 draws the "next" title with the calendar action label and
            // callbacks.onCalendarAction; ordinal 1 draws the week title with null label and
            // action and last argument 6 instead of 0; any other ordinal throws the exception
            // built by Formatter.illegalStateOf, so adding a TodaySection constant needs a new
            // branch here.
            int ordinal = section.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw Formatter.illegalStateOf(impl, -47511057, false);
                }
                impl.X(-47498152);
                SectionAppearance.renderSection(a52.O(impl, R.string.today_section_week), null, null, impl, 0, 6);
                impl.p(false);
            } else {
                impl.X(-47509267);
                String title = a52.O(impl, R.string.today_section_next);
                String actionLabel = a52.O(impl, R.string.today_meeting_calendar_action);
                // These getClass() calls throw NullPointerException for a null state or callbacks
                // before onCalendarAction is read.
                state.getClass();
                callbacks.getClass();
                SectionAppearance.renderSection(title, actionLabel, callbacks.onCalendarAction, impl, 0, 0);
                impl.p(false);
            }
        } else {
            impl.R();
        }
        return f56.a;
    }

    /**
     * Kind 21 helper: chooses the click action for one tile, then passes tile kind, state,
     * callbacks and that action to SectionAppearance.renderTile.
     */
    private final Object renderTodayTile(Object scope, Object composerObj, Object flags) {
        TileKind tileKind = (TileKind) this.first;
        TodayUiState state = (TodayUiState) this.second;
        TodayCallbacks callbacks = (TodayCallbacks) this.third;
        fj2 rowScope = (fj2) scope;
        uq0 composer = (uq0) composerObj;
        int changed = (Integer) flags;
        rowScope.getClass();
        boolean shouldRender = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        cr0 impl = (cr0) composer;
        if (impl.O(forceFlag, shouldRender)) {
            state.getClass();
            callbacks.getClass();
            fv1 action;
            // Action by ordinal: 0, 1, 4 and 6 use fixed callbacks; 2 and 5 build a TodayAction
            // over state and callbacks with variant 0 or 1; 3 uses onActiveTile when state.active
            // is true and onIdleTile otherwise. An ordinal of 7 or more calls Preconditions.fail()
            // and returns null instead of f56.a, so a new TileKind constant needs its own case.
            switch (tileKind.ordinal()) {
                case 0:
                    action = callbacks.onFirstTile;
                    break;
                case 1:
                    action = callbacks.onSecondTile;
                    break;
                case 2:
                    action = new TodayAction(state, callbacks, 0);
                    break;
                case 3:
                    action = state.active ? callbacks.onActiveTile : callbacks.onIdleTile;
                    break;
                case 4:
                    action = callbacks.onFifthTile;
                    break;
                case 5:
                    action = new TodayAction(state, callbacks, 1);
                    break;
                case 6:
                    action = callbacks.onSeventhTile;
                    break;
                default:
                    Preconditions.fail();
                    return null;
            }
            SectionAppearance.renderTile(tileKind, state, callbacks, action, impl, 0);
        } else {
            impl.R();
        }
        return f56.a;
    }

    /**
     * Kind 22 helper: draws the note text with no skip test, so it runs its text call on every
     * invoke; the flags Integer is only null-checked through getClass().
     */
    private final Object renderTodayNote(Object scope, Object composerObj, Object flags) {
        TodayNote note = (TodayNote) this.second;
        PaywallTypography typography = (PaywallTypography) this.third;
        PaywallColors colors = (PaywallColors) this.first;
        zs columnScope = (zs) scope;
        uq0 composer = (uq0) composerObj;
        ((Integer) flags).getClass();
        columnScope.getClass();
        // The colour argument is im0.b(0.72F, colors.textMuted) rather than textMuted itself, and
        // this call passes 2, 3 and 24960 where the other text calls in this class pass 0; these
        // are handed to hs5.c unchanged.
        hs5.c(note.text, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 3, 0,
                ct5.a(typography.bodySmall, im0.b(0.72F, colors.textMuted), 0L, null, null, null, 0L, null, 0, 0L, null,
                        16777214),
                composer, 0, 24960, 110590);
        return f56.a;
    }

    // Renders the composable selected by kind with the captured values.
    @Override
    public final Object invoke(Object scope, Object composerObj, Object flags) {
        // Locals shared by the inline branches: topArrangement feeds the column policies of kinds
        // 0 and 8, emptyMarker is compared against values read back with L(), enabled is the value
        // showRetry takes in kind 9, message is filled only by kind 10, and unit is returned on
        // normal completion.
        int kind = this.kind;
        fz topArrangement = jz.c;
        s66 emptyMarker = sq0.a;
        ib3 modifierCompanion = ib3.a;
        int enabled = 1;
        f56 unit = f56.a;
        // message starts null so that kind 10 can fall through with no error and still draw an
        // empty string.
        String message = null;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Kind 0 draws an agenda card: an outer node holding a header row with title
                    // and progress, followed by either a not-synced note or one row per agenda
                    // item.
                    PaywallColors colors = (PaywallColors) first;
                    ResultHolder holder = (ResultHolder) second;
                    PaywallTypography typography = (PaywallTypography) third;
                    zs columnScope = (zs) scope;
                    uq0 composer = (uq0) composerObj;
                    ((Integer) flags).getClass();
                    columnScope.getClass();
                    // cardModifier combines the values 80.0F, 18.0F, colors.surface and 16.0F and
                    // is applied only to the outer node; the header row gets its own modifier
                    // further down.
                    lb3 cardModifier = fa2.X(y82.A(ib0.L(fa2.b0(vb5.c, 0.0F, 80.0F, 0.0F, 0.0F, 13),
                            ju4.b(18.0F, 18.0F)), colors.surface, t11.h), 16.0F);
                    ym0 columnPolicy = wm0.a(topArrangement, p02.A, composer, 0);
                    cr0 impl = (cr0) composer;
                    // Node emission sequence repeated in this class: read the hash from impl.T and
                    // locals from l(), materialize the modifier with ab2.y0, call a0(), then
                    // k(factory) when S is true or j0() otherwise, then pass policy, locals, hash,
                    // updater and modifier through k92 in that order. Each a0() in this class is
                    // paired with a later p(true), and that pairing must stay balanced when nodes
                    // are added or removed.
                    int hashCode = Long.hashCode(impl.T);
                    zw3 locals = impl.l();
                    lb3 materialized = ab2.y0(composer, cardModifier);
                    pq0.d.getClass();
                    rr0 factory = oq0.b;
                    cr0 nodeComposer = (cr0) composer;
                    nodeComposer.a0();
                    // S selects between k(factory) and j0(); both paths then run the same five
                    // setter calls.
                    if (nodeComposer.S) {
                        nodeComposer.k(factory);
                    } else {
                        nodeComposer.j0();
                    }
                    hs setPolicy = oq0.f;
                    k92.b0(composer, setPolicy, columnPolicy);
                    hs setLocals = oq0.e;
                    k92.b0(composer, setLocals, locals);
                    Integer hashKey = hashCode;
                    hs setHash = oq0.g;
                    k92.N(composer, hashKey, setHash);
                    im updater = oq0.h;
                    k92.Z(composer, updater);
                    hs setModifier = oq0.d;
                    k92.b0(composer, setModifier, materialized);
                    // The header row is opened inside the outer node, after the outer node's
                    // setters have run, so it becomes its first child.
                    lb3 rowModifier = vb5.d(modifierCompanion, 1.0F);
                    a70 verticalAlignment = p02.y;
                    uu4 rowPolicy = tu4.a(jz.g, verticalAlignment, composer, 54);
                    int rowHash = Long.hashCode(nodeComposer.T);
                    zw3 rowLocals = nodeComposer.l();
                    lb3 rowMaterialized = ab2.y0(composer, rowModifier);
                    nodeComposer.a0();
                    if (nodeComposer.S) {
                        nodeComposer.k(factory);
                    } else {
                        nodeComposer.j0();
                    }
                    k92.b0(composer, setPolicy, rowPolicy);
                    k92.b0(composer, setLocals, rowLocals);
                    k92.N(composer, rowHash, setHash);
                    k92.Z(composer, updater);
                    k92.b0(composer, setModifier, rowMaterialized);
                    hs5.c(a52.O(composer, R.string.meeting_tiles_agenda_title), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0,
                            ct5.a(typography.title, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null,
                                    16777214),
                            composer, 0, 0, 131070);
                    // progressArgs holds a() of completedIds followed by a() of agendaItems, both
                    // reached through the x type; the array order must follow the order of the
                    // arguments in meeting_tiles_agenda_progress.
                    Object[] progressArgs = new Object[2];
                    n42 completed = holder.completedIds;
                    Iterable items = holder.agendaItems;
                    progressArgs[0] = ((x) completed).a();
                    x itemList = (x) items;
                    progressArgs[1] = itemList.a();
                    // Upper-casing with Locale.ROOT keeps the result independent of the device
                    // locale, so for example a lowercase i never becomes a dotted capital under a
                    // Turkish locale.
                    String progress = a52.N(R.string.meeting_tiles_agenda_progress, progressArgs, composer)
                            .toUpperCase(Locale.ROOT);
                    // getClass() here is only a null check on the formatted string.
                    progress.getClass();
                    hs5.c(progress, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ct5.a(typography.label, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                                    16777214),
                            composer, 0, 0, 131070);
                    // Closes the header row; the 12.0F element and the list that follow are
                    // children of the outer node, not of the row.
                    nodeComposer.p(true);
                    g72.n(composer, vb5.e(modifierCompanion, 12.0F));
                    // With an empty itemList only the not-synced text is drawn; currentItemId and
                    // completedIds are not read on that path.
                    if (itemList.isEmpty()) {
                        nodeComposer.X(971523558);
                        hs5.c(a52.O(composer, R.string.meeting_tiles_agenda_not_synced), null, 0L, 0L, null, 0L, null,
                                null, 0L, 0, false, 0, 0,
                                ct5.a(typography.bodySmall, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L,
                                        null, 16777214),
                                composer, 0, 0, 131070);
                        nodeComposer.p(false);
                    } else {
                        nodeComposer.X(971759313);
                        for (AgendaItem item : (Iterable<AgendaItem>) items) {
                            // isCurrent calls equals on item.id, so item.id must be non-null,
                            // while a null currentItemId simply gives false. isCompleted is
                            // membership of the same id in completedIds and is independent of
                            // isCurrent, so an item can be both current and completed.
                            boolean isCurrent = item.id.equals(holder.currentItemId);
                            boolean isCompleted = holder.completedIds.contains(item.id);
                            SequenceUtils.renderAgendaRow(item.title, isCurrent, isCompleted, item.detail, composer, 0);
                            g72.n(composer, vb5.e(modifierCompanion, 6.0F));
                        }
                        nodeComposer.p(false);
                    }
                    // Closes the outer node opened for the card.
                    nodeComposer.p(true);
                    return unit;
                }
            case 1:
                {
                    // Kind 1 forwards its three callbacks to y82.u in slot order, so swapping
                    // constructor arguments swaps which callback lands in each position.
                    fv1 firstCallback = (fv1) first;
                    fv1 secondCallback = (fv1) second;
                    fv1 thirdCallback = (fv1) third;
                    fj2 rowScope = (fj2) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    rowScope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        y82.u(firstCallback, secondCallback, thirdCallback, impl, 0);
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2 pairs the Context with kn.b and the Configuration with kn.a in the
                    // array passed to wf2.q, and wraps a ContentLambda of variant 0 over
                    // contentBuilder with ib0.a0 and the fixed key.
                    Context context = (Context) first;
                    Configuration configuration = (Configuration) second;
                    ContentBuilder contentBuilder = (ContentBuilder) third;
                    zm0 contentScope = (zm0) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    contentScope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        wf2.q(new ev[]{kn.b.a(context), kn.a.a(configuration)},
                                ib0.a0(526726349, new ContentLambda(contentBuilder, 0), impl), impl, 56);
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            case 3:
                {
                    // Kind 3 draws one entry per ReviewTab, marking as selected each tab for which
                    // bb2.B0 of its id and selectedId is true.
                    Iterable tabs = (n42) first;
                    String selectedId = (String) second;
                    hv1 onSelect = (hv1) third;
                    kp1 itemScope = (kp1) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    itemScope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        for (ReviewTab reviewTab : (Iterable<ReviewTab>) tabs) {
                            boolean selected = bb2.B0(reviewTab.id, selectedId);
                            // The bitwise | makes both f() calls run every time; with || the check
                            // on reviewTab would be skipped whenever onSelect changed. The value
                            // read back by L() is replaced with a new DispatchThunk only when a
                            // check reports a change or the slot holds emptyMarker, and g0 stores
                            // it, so an unchanged tab and handler reuse the same thunk.
                            boolean invalid = impl.f(onSelect) | impl.f(reviewTab);
                            Object remembered = impl.L();
                            if (invalid || remembered == emptyMarker) {
                                // Variant 5 of DispatchThunk binds onSelect to this particular
                                // reviewTab.
                                remembered = new DispatchThunk(onSelect, 5, reviewTab);
                                impl.g0(remembered);
                            }
                            wf2.y(reviewTab, selected, (fv1) remembered, impl, 0);
                        }
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            case 4:
                {
                    // Kind 4 draws each ItemGroup with its position, compared against the current
                    // value of selectedIndex and the expanded set.
                    Iterable groups = (n42) first;
                    Set expanded = (Set) second;
                    yh5 selectedIndex = (je3) third;
                    kp1 itemScope = (kp1) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    itemScope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        int index = 0;
                        for (Object element : groups) {
                            int nextIndex = index + 1;
                            // Same overflow guard as in the deck helper: index is negative only
                            // after wrapping past Integer.MAX_VALUE.
                            if (index < 0) {
                                b36.W();
                                throw null;
                            }
                            ItemGroup itemGroup = (ItemGroup) element;
                            Integer value = (Integer) selectedIndex.getValue();
                            // A null selection value means no group is selected; otherwise only
                            // the group whose position equals the value is selected.
                            boolean selected = value != null && value.intValue() == index;
                            // contains receives an autoboxed Integer, so expanded must hold
                            // Integer positions; entries of another type such as Long never match.
                            boolean contains = expanded.contains(index);
                            // Same bitwise-or pattern, with d(index) checking the int position;
                            // the ExpandState of variant 0 is rebuilt when selectedIndex or index
                            // reports a change or the slot holds emptyMarker.
                            boolean invalid = impl.f(selectedIndex) | impl.d(index);
                            Object remembered = impl.L();
                            if (invalid || remembered == emptyMarker) {
                                remembered = new ExpandState(index, selectedIndex, 0);
                                impl.g0(remembered);
                            }
                            wf2.J(itemGroup, selected, contains, (fv1) remembered, impl, 0);
                            index = nextIndex;
                        }
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            case 5:
                {
                    // Kind 5 draws a heading from voice_review_went_well, then a paragraph
                    // assembled from summaryStart, summaryHighlight and summaryEnd.
                    PaywallTypography typography = (PaywallTypography) third;
                    PaywallColors colors = (PaywallColors) first;
                    CallSummaryUiState summary = (CallSummaryUiState) second;
                    zm0 contentScope = (zm0) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    contentScope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        ab2.P(a52.O(impl, R.string.voice_review_went_well), null, null, impl, 0, 6);
                        ((ConfigHolder) impl.j(LocalConfig.local)).getClass();
                        g72.n(impl, vb5.e(modifierCompanion, 8.0F));
                        // Each value returned by e(...) is passed to d(...) in a finally block, so
                        // d runs for every piece even when c throws, and the three e/d pairs stay
                        // matched before f() builds the result.
                        tt builder = new tt();
                        int startStyle = builder.e(new cg5(colors.textPrimary, 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, 65534));
                        try {
                            builder.c(summary.summaryStart);
                        } finally {
                            builder.d(startStyle);
                        }
                        // The middle part is emphasised with a heavier font weight.
                        int highlightStyle = builder.e(new cg5(colors.textPrimary, 0L, ur1.t, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65530));
                        try {
                            builder.c(summary.summaryHighlight);
                        } finally {
                            builder.d(highlightStyle);
                        }
                        // The end piece uses the same cg5 arguments as the start piece, ending in
                        // 65534, while the highlight passes ur1.t and 65530.
                        int endStyle = builder.e(new cg5(colors.textPrimary, 0L, null, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, 65534));
                        try {
                            builder.c(summary.summaryEnd);
                        } finally {
                            builder.d(endStyle);
                        }
                        // colors.textPrimary reaches this paragraph only through the three cg5
                        // values; typography.paragraph is passed as is, without a colour merged in
                        // by ct5.a as the other text calls do.
                        hs5.d(builder.f(), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, typography.paragraph, impl,
                                0, 0, 262142);
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            case 6:
                {
                    // In kind 6 the scope argument is a LoadState rather than a layout scope, and
                    // its ordinal drives both the flags and the branch.
                    PhaseHolder phaseHolder = (PhaseHolder) first;
                    fv1 onRetry = (fv1) second;
                    hv1 onMemberClick = (hv1) third;
                    LoadState loadState = (LoadState) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    loadState.getClass();
                    // When bits 0x02 and 0x04 are both clear, changed gains 4 if d(stateOrdinal)
                    // is true and 2 otherwise. The skip test then uses mask 0x13: shouldRender is
                    // false only when changed & 0x13 is 18. Example: changed = 16 with d false
                    // becomes 18, so false; with d true it becomes 20, and 20 & 0x13 = 16, so
                    // true.
                    if ((changed & 6) == 0) {
                        int stateOrdinal = loadState.ordinal();
                        changed |= ((cr0) composer).d(stateOrdinal) ? 4 : 2;
                    }
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        // Ordinal 0 calls bb2.e0, ordinal 1 passes members and onMemberClick to
                        // bb2.S, ordinal 2 draws the error with a retry action, and any other
                        // ordinal throws the exception built by Formatter.illegalStateOf.
                        int ordinal = loadState.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw Formatter.illegalStateOf(impl, 1464609927, false);
                                }
                                impl.X(1464612904);
                                String errorText = phaseHolder.errorMessage;
                                // A null errorMessage falls back to settings_crew_load_error
                                // through ComposerSetters.stringResourceOr; a non-null message is
                                // used as is, and that path still makes its own X/p pair with a
                                // different constant.
                                if (errorText == null) {
                                    errorText = ComposerSetters.stringResourceOr(impl, 1464615008,
                                            R.string.settings_crew_load_error, impl, false);
                                } else {
                                    impl.X(1464614264);
                                    impl.p(false);
                                }
                                // Argument order here is the int first, then impl, onRetry and the
                                // text, unlike most calls in this class.
                                bb2.a0(0, impl, onRetry, errorText);
                                impl.p(false);
                            } else {
                                impl.X(1464619922);
                                bb2.S(phaseHolder.members, onMemberClick, impl, 0);
                                impl.p(false);
                            }
                        } else {
                            impl.X(1464611133);
                            bb2.e0(impl, 0);
                            impl.p(false);
                        }
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            case 7:
                {
                    // Kind 7 forwards panelState.content and both callbacks to
                    // AppUtils.renderContent with null in the fourth position.
                    PanelState panelState = (PanelState) first;
                    fv1 firstCallback = (fv1) second;
                    fv1 secondCallback = (fv1) third;
                    fj2 rowScope = (fj2) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    rowScope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        AppUtils.renderContent(panelState.content, firstCallback, secondCallback, null, impl, 0);
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            case 8:
                {
                    // Kind 8 draws a column holding an 8.0F element and the back-to-sign-in label;
                    // it has no skip test, so the node is emitted on every invoke.
                    PaywallTypography typography = (PaywallTypography) third;
                    PaywallColors colors = (PaywallColors) first;
                    fv1 onBack = (fv1) second;
                    zs columnScope = (zs) scope;
                    uq0 composer = (uq0) composerObj;
                    ((Integer) flags).getClass();
                    columnScope.getClass();
                    String backLabel = a52.O(composer, R.string.onboarding_magic_btn_back_to_sign_in);
                    // This column passes p02.B and 48 where kind 0 passes p02.A and 0.
                    ym0 columnPolicy = wm0.a(topArrangement, p02.B, composer, 48);
                    cr0 impl = (cr0) composer;
                    int hashCode = Long.hashCode(impl.T);
                    zw3 locals = impl.l();
                    lb3 materialized = ab2.y0(composer, modifierCompanion);
                    pq0.d.getClass();
                    rr0 factory = oq0.b;
                    cr0 nodeComposer = (cr0) composer;
                    nodeComposer.a0();
                    if (nodeComposer.S) {
                        nodeComposer.k(factory);
                    } else {
                        nodeComposer.j0();
                    }
                    k92.b0(composer, oq0.f, columnPolicy);
                    k92.b0(composer, oq0.e, locals);
                    k92.N(composer, hashCode, oq0.g);
                    k92.Z(composer, oq0.h);
                    k92.b0(composer, oq0.d, materialized);
                    g72.n(composer, vb5.e(modifierCompanion, 8.0F));
                    ct5 linkStyle = ct5.a(typography.link, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L,
                            null, 16777214);
                    // The ContentLambda2 of variant 22 over backLabel is rebuilt only when
                    // f(backLabel) reports a change or the slot holds emptyMarker; it goes to
                    // b25.b as an hv1, and that modifier is passed with onBack to x36.J and then
                    // to fa2.X with 8.0F.
                    boolean invalid = nodeComposer.f(backLabel);
                    Object remembered = nodeComposer.L();
                    if (invalid || remembered == emptyMarker) {
                        remembered = new ContentLambda2(backLabel, 22);
                        nodeComposer.g0(remembered);
                    }
                    hs5.c(backLabel,
                            fa2.X(x36.J(b25.b(modifierCompanion, false, (hv1) remembered), false, null, null, onBack, 15),
                                    8.0F),
                            0L, 0L, null, 0L, null, new ip5(3), 0L, 0, false, 0, 0, linkStyle, composer, 0, 0, 130044);
                    // Closes the column opened for this kind.
                    nodeComposer.p(true);
                    return unit;
                }
            case 9:
                {
                    // Kind 9 chooses between a retry-plus-done pair and a single done action,
                    // based on resultState.
                    ResultState resultState = (ResultState) first;
                    fv1 onRetry = (fv1) second;
                    fv1 onDone = (fv1) third;
                    zm0 contentScope = (zm0) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    contentScope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        // showRetry is 1 only when hasError() is true and canRetry is true.
                        // Example: hasError true with canRetry false gives 0, so only the done
                        // action is drawn; no error at all also gives 0.
                        int showRetry = !resultState.hasError() || !resultState.canRetry ? 0 : enabled;
                        String doneLabel = a52.O(impl, R.string.meeting_waiting_done);
                        if (showRetry != 0) {
                            impl.X(1526125574);
                            MeetingButtons.renderPrimaryButton(0, impl, onRetry,
                                    a52.O(impl, R.string.meeting_waiting_try_again),
                                    a52.O(impl, R.string.meeting_waiting_try_again_desc));
                            // The value read with LocalConfig.local must be a ConfigHolder;
                            // sizeRow gets 8.0F and sits between the two buttons.
                            ComposerSetters.sizeRow((ConfigHolder) impl.j(LocalConfig.local), modifierCompanion, 8.0F,
                                    impl);
                            MeetingButtons.renderSecondaryButton(0, impl, onDone, doneLabel);
                            impl.p(false);
                        } else {
                            impl.X(1526524327);
                            // doneLabel is passed twice, filling both the label and the
                            // description positions that the retry button fills with two different
                            // strings.
                            MeetingButtons.renderPrimaryButton(0, impl, onDone, doneLabel, doneLabel);
                            impl.p(false);
                        }
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            case 10:
                {
                    // Kind 10 draws a caption in colors.error that is empty when there is no
                    // GoalError.
                    GoalError goalError = (GoalError) second;
                    PaywallTypography typography = (PaywallTypography) third;
                    PaywallColors colors = (PaywallColors) first;
                    zs columnScope = (zs) scope;
                    uq0 composer = (uq0) composerObj;
                    ((Integer) flags).getClass();
                    columnScope.getClass();
                    cr0 impl = (cr0) composer;
                    // A null goalError makes only the X/p pair run; message stays null and the
                    // text call still runs with "".
                    if (goalError == null) {
                        impl.X(-1993137637);
                        impl.p(false);
                    } else {
                        impl.X(489894566);
                        // Ordinal 0 maps to the locked message, 1 to rate limited and 2 to failed;
                        // any other ordinal calls Preconditions.fail() and returns null, skipping
                        // the text call.
                        int ordinal = goalError.ordinal();
                        int messageRes;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Preconditions.fail();
                                    return null;
                                }
                                messageRes = R.string.meeting_setup_goals_error_failed;
                            } else {
                                messageRes = R.string.meeting_setup_goals_error_rate_limited;
                            }
                        } else {
                            messageRes = R.string.meeting_setup_goals_error_locked;
                        }
                        message = a52.O(impl, messageRes);
                        impl.p(false);
                    }
                    hs5.c(message == null ? "" : message, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ct5.a(typography.caption, colors.error, 0L, null, null, null, 0L, null, 0, 0L, null,
                                    16777214),
                            composer, 0, 0, 131070);
                    return unit;
                }
            case 11:
                {
                    // Kind 11 uses screenState from first when it is non-null, otherwise the
                    // current value of stateHolder; if both are null it returns f56.a without
                    // drawing. Example: first null and stateHolder holding a state S means S is
                    // rendered.
                    ScreenState screenState = (ScreenState) first;
                    fv1 onAction = (fv1) second;
                    yh5 stateHolder = (je3) third;
                    zs columnScope = (zs) scope;
                    uq0 composer = (uq0) composerObj;
                    ((Integer) flags).getClass();
                    columnScope.getClass();
                    if (screenState == null) {
                        screenState = (ScreenState) stateHolder.getValue();
                        if (screenState == null) {
                            return unit;
                        }
                    }
                    ScreenStateViews.renderLoading(screenState, onAction, composer, 0);
                    return unit;
                }
            case 12:
                {
                    // Kind 12 uses changed only for the skip test; b42.w receives a fixed true and
                    // 3072, not the incoming flags.
                    ResultState resultState = (ResultState) first;
                    SessionParams sessionParams = (SessionParams) second;
                    String label = (String) third;
                    fj2 rowScope = (fj2) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    rowScope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        b42.w(resultState, sessionParams, label, true, impl, 3072);
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            case 13:
                {
                    // Kind 13 draws the goal label from labelRes in typography.body and
                    // colors.textPrimary, with the modifier from rowScope.a(1.0F, true).
                    OnboardingGoal onboardingGoal = (OnboardingGoal) second;
                    PaywallTypography typography = (PaywallTypography) third;
                    PaywallColors colors = (PaywallColors) first;
                    vu4 rowScope = (vu4) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    rowScope.getClass();
                    // Same fill as kind 6 except that f(rowScope) decides between 4 and 2; the
                    // 0x13 skip test that follows works the same way.
                    if ((changed & 6) == 0) {
                        changed |= ((cr0) composer).f(rowScope) ? 4 : 2;
                    }
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        String label = a52.O(impl, onboardingGoal.labelRes);
                        ct5 style = ct5.a(typography.body, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L,
                                null, 16777214);
                        hs5.c(label, rowScope.a(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                                impl, 0, 0, 131068);
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            case 14:
                {
                    // Kind 14 opens a column inside the row with the modifier from
                    // rowScope.a(1.0F, true) and a policy built with 6.0F, then draws the title in
                    // label style and textSecondary followed by the subtitle in body style and
                    // textPrimary.
                    LabelIds labelIds = (LabelIds) second;
                    PaywallTypography typography = (PaywallTypography) third;
                    PaywallColors colors = (PaywallColors) first;
                    vu4 rowScope = (vu4) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    rowScope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= ((cr0) composer).f(rowScope) ? 4 : 2;
                    }
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        lb3 weighted = rowScope.a(1.0F, true);
                        ym0 columnPolicy = wm0.a(new hz(6.0F, true, new i9(26)), p02.A, impl, 0);
                        int hashCode = Long.hashCode(impl.T);
                        zw3 locals = impl.l();
                        lb3 materialized = ab2.y0(impl, weighted);
                        pq0.d.getClass();
                        rr0 factory = oq0.b;
                        impl.a0();
                        if (impl.S) {
                            impl.k(factory);
                        } else {
                            impl.j0();
                        }
                        k92.b0(impl, oq0.f, columnPolicy);
                        k92.b0(impl, oq0.e, locals);
                        k92.N(impl, hashCode, oq0.g);
                        k92.Z(impl, oq0.h);
                        k92.b0(impl, oq0.d, materialized);
                        hs5.c(a52.O(impl, labelIds.titleRes), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ct5.a(typography.label, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L,
                                        null, 16777214),
                                impl, 0, 0, 131070);
                        hs5.c(a52.O(impl, labelIds.subtitleRes), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                                0,
                                ct5.a(typography.body, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null,
                                        16777214),
                                impl, 0, 0, 131070);
                        // Closes the column opened for the two labels.
                        impl.p(true);
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            case 15:
                {
                    // Kind 15 emits two sibling nodes in the row: a 40.0F box holding a 22.0F
                    // icon, then a column holding title and description.
                    PaywallColors colors = (PaywallColors) first;
                    SectionLabels labels = (SectionLabels) second;
                    PaywallTypography typography = (PaywallTypography) third;
                    vu4 rowScope = (vu4) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    rowScope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= ((cr0) composer).f(rowScope) ? 4 : 2;
                    }
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        // iconShape comes from impl.j(LocalConfigD.local), which must be a
                        // ConfigHolderD or the cast throws; the box is filled with
                        // colors.accentContainer.
                        lb3 iconBox = y82.A(ib0.L(vb5.h(modifierCompanion, 40.0F),
                                ((ConfigHolderD) impl.j(LocalConfigD.local)).iconShape), colors.accentContainer, t11.h);
                        xu2 boxPolicy = j90.d(p02.s, false);
                        int hashCode = Long.hashCode(impl.T);
                        zw3 locals = impl.l();
                        lb3 materialized = ab2.y0(impl, iconBox);
                        pq0.d.getClass();
                        rr0 factory = oq0.b;
                        impl.a0();
                        if (impl.S) {
                            impl.k(factory);
                        } else {
                            impl.j0();
                        }
                        hs setPolicy = oq0.f;
                        k92.b0(impl, setPolicy, boxPolicy);
                        hs setLocals = oq0.e;
                        k92.b0(impl, setLocals, locals);
                        Integer hashKey = hashCode;
                        hs setHash = oq0.g;
                        k92.N(impl, hashKey, setHash);
                        im updater = oq0.h;
                        k92.Z(impl, updater);
                        hs setModifier = oq0.d;
                        k92.b0(impl, setModifier, materialized);
                        // The icon resource comes from labels.iconRes through b42.e0 and is tinted
                        // with colors.textPrimary.
                        t32.b(b42.e0(impl, labels.iconRes), null, vb5.h(modifierCompanion, 22.0F), colors.textPrimary,
                                impl, 440);
                        // Closing the box here makes the column opened next its sibling in the row
                        // rather than its child.
                        impl.p(true);
                        lb3 weighted = rowScope.a(1.0F, true);
                        // Same column set-up as kind 14 but with 2.0F instead of 6.0F.
                        ym0 columnPolicy = wm0.a(new hz(2.0F, true, new i9(26)), p02.A, impl, 0);
                        int columnHash = Long.hashCode(impl.T);
                        zw3 columnLocals = impl.l();
                        lb3 columnMaterialized = ab2.y0(impl, weighted);
                        impl.a0();
                        if (impl.S) {
                            impl.k(factory);
                        } else {
                            impl.j0();
                        }
                        k92.b0(impl, setPolicy, columnPolicy);
                        k92.b0(impl, setLocals, columnLocals);
                        // ComposerSetters.setHashAndUpdater takes the place of the separate N and
                        // Z calls used elsewhere, in the same order.
                        ComposerSetters.setHashAndUpdater(columnHash, impl, setHash, impl, updater);
                        k92.b0(impl, setModifier, columnMaterialized);
                        hs5.c(a52.O(impl, labels.titleRes), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ct5.a(typography.title, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null,
                                        16777214),
                                impl, 0, 0, 131070);
                        hs5.c(a52.O(impl, labels.descriptionRes), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                                0,
                                ct5.a(typography.bodySmall, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L,
                                        null, 16777214),
                                impl, 0, 0, 131070);
                        impl.p(true);
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            case 16:
                {
                    // Kind 16 draws a status caption chosen from the preparing and ready counts,
                    // with no skip test.
                    SummaryCounts summaryCounts = (SummaryCounts) second;
                    PaywallTypography typography = (PaywallTypography) third;
                    PaywallColors colors = (PaywallColors) first;
                    zs columnScope = (zs) scope;
                    uq0 composer = (uq0) composerObj;
                    ((Integer) flags).getClass();
                    columnScope.getClass();
                    int preparing = summaryCounts.preparingCount;
                    int ready = summaryCounts.readyCount;
                    String status;
                    // When preparing is above 0 the args are ready and ready plus preparing; for
                    // example 3 ready and 2 preparing gives [3, 5]. Zero or a negative preparing
                    // count draws meta_practice_today_preparing_some instead.
                    if (preparing > 0) {
                        cr0 impl = (cr0) composer;
                        impl.X(-374180133);
                        status = a52.N(R.string.meta_practice_today_preparing_progress,
                                new Object[]{ready, ready + summaryCounts.preparingCount}, impl);
                        impl.p(false);
                    } else {
                        cr0 impl = (cr0) composer;
                        status = ComposerSetters.stringResourceOr(impl, -373935667,
                                R.string.meta_practice_today_preparing_some, impl, false);
                    }
                    hs5.c(status, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ct5.a(typography.caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                                    16777214),
                            composer, 0, 0, 131070);
                    return unit;
                }
            case 17:
                {
                    // Kind 17 forwards screenSpec and both handlers to ScreenScaffold.render in
                    // slot order.
                    ScreenSpec screenSpec = (ScreenSpec) first;
                    hv1 firstHandler = (hv1) second;
                    hv1 secondHandler = (hv1) third;
                    vu4 rowScope = (vu4) scope;
                    uq0 composer = (uq0) composerObj;
                    int changed = (Integer) flags;
                    rowScope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    cr0 impl = (cr0) composer;
                    if (impl.O(forceFlag, shouldRender)) {
                        ScreenScaffold.render(screenSpec, firstHandler, secondHandler, impl, 0);
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            // Kinds 18 to 22 delegate to the helpers, each of which reads the slots in its own
            // order.
            case 18:
                return renderFlashcard(scope, composerObj, flags);
            case 19:
                return renderDeckCards(scope, composerObj, flags);
            case 20:
                return renderTodaySectionHeader(scope, composerObj, flags);
            case 21:
                return renderTodayTile(scope, composerObj, flags);
            case 22:
                return renderTodayNote(scope, composerObj, flags);
            default:
                {
                    // Any kind not listed, for example 23 or -1, lands here; a non-null
                    // welcomeState is rendered with both callbacks, and a null one only makes its
                    // X/p pair.
                    WelcomeState welcomeState = (WelcomeState) first;
                    fv1 firstCallback = (fv1) second;
                    fv1 secondCallback = (fv1) third;
                    zs columnScope = (zs) scope;
                    uq0 composer = (uq0) composerObj;
                    ((Integer) flags).intValue();
                    columnScope.getClass();
                    if (welcomeState != null) {
                        cr0 impl = (cr0) composer;
                        impl.X(-932528829);
                        AppUtils.renderWelcomeBackContent(welcomeState, firstCallback, secondCallback, impl, 0);
                        impl.p(false);
                    } else {
                        cr0 impl = (cr0) composer;
                        impl.X(-932353927);
                        impl.p(false);
                    }
                    return unit;
                }
        }
    }
}
