/*
 * Three speaking states: nobody, the user, or the agent. A single static Companion instance is
 * created with the enum.
 */
package unnamed;

public enum SpeakingState {
    None,
    UserSpeaking,
    AgentSpeaking;

    public static final Companion Companion = new Companion();
}
