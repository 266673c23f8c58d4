package unnamed

/** What a [ThreadMessage] carries about its sender or translation; [EmptyParticipantInfo] when there is nothing. */
open class ParticipantInfo

object EmptyParticipantInfo : ParticipantInfo()

/** Extra content a [ThreadMessage] may carry (a card, a summary). */
interface ThreadExtra

/** The companion [ThreadMessage] holds; it has no members of its own. */
class MessageFactory

/** A [ThreadExtra] holding a message body's text (a memory reveal's). */
data class MessageBody(@JvmField val text: String) : ThreadExtra
