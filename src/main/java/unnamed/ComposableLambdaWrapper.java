/*
 * A single Function2 class that serves many composable call sites, choosing the call by the
 * integer kind. invoke switches on kind, casts payload to the type that branch expects, and passes
 * the first argument on as the Composer. Most branches forward changeFlags with bit 0 forced
 * through AgentLookup.updateChangedFlags. Kinds 8 and 9 instead pass changeFlags as render's first
 * argument. Kinds 4 and 10 read the second argument as a flags word and use changeFlags as an
 * index into a slot table. Two constructors fix the kind for a typed payload, and the others take
 * the kind explicitly.
 */
package unnamed;

/**
 * Lambda composable dùng chung; [kind] chọn composable được gọi lại với [payload] và [changeFlags].
 */
public final class ComposableLambdaWrapper implements Function2
{
    /**
     * Chooses the branch in invoke. Values 0 to 15 each have their own case. Any other value,
     * including a negative one, falls to the default RingData branch.
     */
    public final int kind;

    /**
     * Cast inside invoke, not at construction. A payload that does not match its kind fails with
     * ClassCastException only when invoke runs.
     */
    public final Object payload;

    /**
     * For most kinds these are the caller's changed flags. For kinds 8 and 9 the value is passed
     * as render's first argument, and for kinds 4 and 10 it is an absolute index looked up with
     * findSlot.
     */
    public final int changeFlags;

    /**
     * Fixes kind 7, which matches the MeetingTimeUi cast in that branch.
     */
    public ComposableLambdaWrapper(
        final MeetingTimeUi state,
        final int changeFlags
    ) {
        super();
        this .kind = 7;
        this .payload = state;
        this .changeFlags = changeFlags;
    }

    public ComposableLambdaWrapper(
        final Object payload,
        final int changeFlags,
        final int kind
    ) {
        super();
        this .kind = kind;
        this .payload = payload;
        this .changeFlags = changeFlags;
    }

    public ComposableLambdaWrapper(
        final Object payload,
        final int changeFlags,
        final int marker,
        final int kind
    ) {
        super();
        this .kind = kind;
        this .changeFlags = changeFlags;
        this .payload = payload;
    }

    /**
     * Fixes kind 3, which matches the Persona cast in that branch.
     */
    public ComposableLambdaWrapper(
        final Persona entry,
        final int changeFlags
    ) {
        super();
        this .kind = 3;
        this .payload = entry;
        this .changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(final Object left, final Object right) {
        int i = this.kind ;
        // Every branch returns this same Unit, and the results of the render calls are discarded.
        Unit value = Unit.INSTANCE;
        int $changed = this.changeFlags ;
        Object item = this.payload ;
        switch (i) {
        case 0:
            SequenceUtils
                .render (
                    (Function1) item,
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        case 1:
            Equality
                .render (
                    (PracticeSourceItem) item,
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        case 2:
            ErrorStateComponents
                .render (
                    ((ErrorState2) item),
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        case 3:
            ComposeUtils2
                .render (
                    (Persona) item,
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        case 4: {
            StateDerivedLambda it = (StateDerivedLambda) item;
            int flags = (Integer) right;
            // The group runs unless the low two bits of the flags word are exactly 2. For example,
            // flags 2 gives changed false, while flags 0, 1 and 3 give true. If shouldExecute
            // returns false, the whole group is skipped with skipToGroupEnd.
            boolean changed = (flags & 3) != 2;
            int key = flags & 1;
            ComposerImpl composer = (ComposerImpl) (Composer) left;
            if (!composer.shouldExecute (key, changed)) composer.skipToGroupEnd ();
            else {
                // findSlot returns the slice for the absolute index. Subtracting that slice's
                // startIndex gives the position inside it, e.g. index 7 in a slice starting at 5
                // yields local index 2, which is passed to the content lambda together with
                // it.state.
                IndexedSlice slot = it.slots .table .findSlot ($changed);
                int localIndex = $changed - slot .startIndex ;
                ((SlotSpec) slot .spec ).content
                     .invoke (it .state , Integer.valueOf (localIndex), composer, Integer.valueOf (0));
            }
            return value;
        }
        case 5:
            HeaderComponents
                .render (
                    (CountUpState) item,
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        case 6:
            LazyFactory
                .render (
                    (ReviewStep) item,
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        case 7:
            ComposeWorkUtils
                .render (
                    (MeetingTimeUi) item,
                    (ModifierCompanion .INSTANCE ),
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        case 8:
            // Kinds 8 and 9 pass the stored value as the first render argument and a fresh
            // updateChangedFlags(1) as the flags, so no caller change bits are forwarded.
            MemoryDashboardKt
                .render (
                     (($changed )),
                    ((Integer) item),
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags (1))
                );
            return value;
        case 9:
            AppHelpers
                .render (
                     (($changed )),
                    ((ScoreBand) item),
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags (1))
                );
            return value;
        case 10: {
            LayoutLambda it2 = (LayoutLambda) item;
            int flags2 = (Integer) right;
            boolean changed2 = (flags2 & 3) != 2;
            int key2 = flags2 & 1;
            ComposerImpl composer2 = (ComposerImpl) (Composer) left;
            if (!composer2.shouldExecute (key2, changed2)) composer2.skipToGroupEnd ();
            else {
                IndexedSlice slot2 = it2.slots .getTable ()
                    .findSlot ($changed);
                int localIndex2 = $changed - slot2 .startIndex ;
                Function4 body = ((SlotSpec2) slot2 .spec ).body;
                // Unlike kind 4, the slot body gets Placeholder.INSTANCE in place of a captured
                // state object.
                body.invoke (Placeholder.INSTANCE, Integer.valueOf (localIndex2), composer2, Integer.valueOf (0));
            }
            return value;
        }
        case 11:
            // Kinds 11 and 12 both call ViewConfigurationHelper.render. The PracticeDayRow or
            // QuotaLimits cast picks the overload at compile time.
            ViewConfigurationHelper
                .render (
                    (PracticeDayRow) item,
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        case 12:
            ViewConfigurationHelper
                .render (
                    (QuotaLimits) item,
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        case 13:
            BannerComponents
                .render (
                    (StatItem) item,
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        case 14:
            LineComponents
                .render (
                    (LineEntry) item,
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        case 15:
            CollectionsUtils
                .render (
                    (ViewActionFunction) item,
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        // Reached for any kind outside 0 to 15, and the payload must then be a RingData.
        default:
            RingComponents
                .render (
                    (RingData) item,
                    ((Composer) left),
                    (AgentLookup.updateChangedFlags ((($changed ) | 1)))
                );
            return value;
        }
    }
}
