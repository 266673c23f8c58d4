package unnamed

/**
 * One line to shadow: its text, where it comes from (source kind and id, with the turn it belongs
 * to) and the agent persona that speaks it. The service reads the text and source under two names
 * each (text/referenceText, kind/sourceKind, id/sourceId).
 */
data class ShadowAttemptRequest(
    val text: String,
    val sourceKind: ConversationKind2,
    val sourceId: String,
    val agentPersona: String,
    val turnId: String? = null,
    val dmTurnId: String? = null,
) {
    val referenceText: String get() = text
    val kind: ConversationKind2 get() = sourceKind
    val id: String get() = sourceId
}
