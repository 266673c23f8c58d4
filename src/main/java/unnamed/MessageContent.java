package unnamed;

/**
 * Content of a chat message: text, voice note, system line or practice card.
 */
public interface MessageContent {
}
