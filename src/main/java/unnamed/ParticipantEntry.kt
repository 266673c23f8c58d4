package unnamed

/** A message's stored translation, attached to it as its [ThreadMessage.translation] (meta chat and DMs). */
class ParticipantEntry(@JvmField val translation: MessageTranslation) : ParticipantInfo()

/** The DM's name for a message's translation state: the same entry. */
typealias TranslationState = ParticipantEntry
