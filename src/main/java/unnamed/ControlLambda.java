/*
 * Two-argument callback that replays one of three captured composable calls with the Composer it
 * receives. Each constructor fixes id (0, 1 or 2) and stores its arguments in shared fields whose
 * runtime types differ by id, and invoke casts them back: id 0 renders
 * ChatComposables.ChatMessageBubble, id 1 SequenceUtils.transcriptLine, and id 2
 * AppSettingsScreen.ToggleRow.
 */
package unnamed;

public final class ControlLambda implements Function2 {
    public final int id;
    public final String status;
    /**
     * Holds an Action for ids 0 and 1 but a String for id 2; chatId likewise holds a LocalKey for
     * id 0 and a String otherwise.
     */
    public final Object modelId;
    public final Object chatId;
    public final int changed;
    public final boolean wasInterrupted;
    /**
     * Holds a Function3 for id 0 and a Function1 for ids 1 and 2, matching the casts in invoke.
     */
    public final FunctionBase onScrollToBottom;
    public final boolean isStreaming;

    public ControlLambda(String status, String modelId, String chatId, boolean wasInterrupted, Function1 onScrollToBottom, boolean isStreaming, int flags, int changed) {
        this.id = 2;
        this.status = status;
        this.modelId = modelId;
        this.chatId = chatId;
        this.wasInterrupted = wasInterrupted;
        this.onScrollToBottom = onScrollToBottom;
        this.isStreaming = isStreaming;
        this.changed = changed;
    }

    public ControlLambda(String status, boolean wasInterrupted, boolean isStreaming, String chatId, Function1 onScrollToBottom, Action modelId, int changed) {
        this.id = 1;
        this.status = status;
        this.wasInterrupted = wasInterrupted;
        this.isStreaming = isStreaming;
        this.chatId = chatId;
        this.onScrollToBottom = onScrollToBottom;
        this.modelId = modelId;
        this.changed = changed;
    }

    public ControlLambda(String status, Action modelId, LocalKey chatId, boolean wasInterrupted, boolean isStreaming, Function3 onScrollToBottom, int changed) {
        this.id = 0;
        this.status = status;
        this.modelId = modelId;
        this.chatId = chatId;
        this.wasInterrupted = wasInterrupted;
        this.isStreaming = isStreaming;
        this.onScrollToBottom = onScrollToBottom;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) first;
                // The low bit is ORed into the stored changed flags before
                // RecomposeScope.updateChangedFlags adjusts them for the re-invoked call.
                int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
                ChatComposables.ChatMessageBubble(this.status, (Action) this.modelId, (LocalKey) this.chatId, this.wasInterrupted, this.isStreaming, (Function3) this.onScrollToBottom, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
                SequenceUtils.transcriptLine(this.status, this.wasInterrupted, this.isStreaming, (String) this.chatId, (Function1) this.onScrollToBottom, (Action) this.modelId, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                // Unlike ids 0 and 1, the flags passed on come from the constant 7, and the stored
                // changed value is handed over as a separate trailing argument.
                int flags = RecomposeScope.updateChangedFlags(7);
                AppSettingsScreen.ToggleRow(this.status, (String) this.modelId, (String) this.chatId, this.wasInterrupted, (Function1) this.onScrollToBottom, this.isStreaming, composer, flags, this.changed);
                return Unit.INSTANCE;
            }
        }
    }
}
