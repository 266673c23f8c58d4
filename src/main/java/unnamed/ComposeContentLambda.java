/*
 * Adapts one stored Action into a two-argument composable callback: invoke receives a Composer and
 * an Integer of change flags, and kind picks which composable is rendered with block. Some kinds
 * pass the call straight to a composable with flags from AgentLookup.updateChangedFlags(1). Kinds
 * 1, 5, 13 and 14 first ask the ComposerImpl whether to execute and otherwise skip to the group
 * end. Kind 13 builds a nested instance of kind 14 around the same block, so those two cases work
 * as a pair. Instances hold no mutable state, since kind and block are final and set only at
 * construction.
 */
package unnamed;

import com.fennolor.aimatee.R;

public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 16 have their own case, and any other value falls
     * to the default case, which renders Equality.ActionScreen.
     */
    public final int kind;
    /**
     * Passed unchanged to whichever composable is rendered, and to the nested kind-14 instance
     * that kind 13 builds.
     */
    public final Action block;

    public ComposeContentLambda(int kind, Action block) {
        this.kind = kind;
        this.block = block;
    }

    /**
     * The first argument is discarded, so this behaves exactly like the two-argument constructor.
     */
    public ComposeContentLambda(int ignored, int kind, Action block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Action block = this.block;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // The cast of changed below still throws if the flags are null or not an Integer.
                // Apart from that the incoming flags are ignored and replaced by
                // updateChangedFlags(1).
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                ChatComposables.VoiceCallButton(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                int flags = (Integer) changed;
                // When the lowest two bits of flags equal 2, the call counts as skippable. For
                // flags 2, notSkipped is false and force is 0. For flags 3, notSkipped is true and
                // force is 1.
                boolean notSkipped = (flags & 3) != 2;
                int force = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // If the composer declines to execute, the else branch calls skipToGroupEnd so the
                // composer moves past this group's content instead of running the body.
                if (composerImpl.shouldExecute(force, notSkipped)) {
                    ChatComposables.VoiceCallButton(block, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                DelayComposables.delayComposable(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                SequenceUtils.ActionBar(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                SequenceUtils.ActionPanel(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                int flags = (Integer) changed;
                boolean notSkipped = (flags & 3) != 2;
                int force = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, notSkipped)) {
                    // Renders the description with block as its action and a string resource
                    // looked up through the same composer.
                    MeetingResultUi.showDescription(0, composerImpl, block, AgentLookup.stringResource(composerImpl, R.string.meeting_waiting_back_to_meetings));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                NumberUtils.ActionPrompt(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                MemoryDashboardKt.renderErrorState(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                MemoryDashboardKt.renderEmptyState(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                Scaffold.ActionSheet(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                Scaffold.ActionDialog(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                Scaffold.ActionCard(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                PracticeComposables.ActionSection(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            case 13: {
                Composer composer = (Composer) composerObj;
                int flags = (Integer) changed;
                boolean notSkipped = (flags & 3) != 2;
                int force = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, notSkipped)) {
                    // Wraps a new kind-14 instance over the same block in rememberDerivedState and
                    // renders it inside a surface, where the kind-14 case draws the icon button.
                    SurfaceComposables.surface(null, MeetingRoomComposables.rememberDerivedState(797631327, new ComposeContentLambda(14, block), composerImpl), null, 0.0F, null, null, composerImpl, 390);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) composerObj;
                int flags = (Integer) changed;
                boolean notSkipped = (flags & 3) != 2;
                int force = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, notSkipped)) {
                    // this.block is the same value as the local block. The button gets
                    // SequenceUtils.iconContent as its icon content.
                    ContentLambda icon = SequenceUtils.iconContent;
                    Scaffold.IconButton(this.block, null, false, null, null, icon, composerImpl, 1572864, 62);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                MeetingResultUi.ActionFooter(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            case 16: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                NumberUtils.ActionNotice(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
            // Reached for kind 17 and above and for negative kinds.
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                Equality.ActionScreen(block, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
