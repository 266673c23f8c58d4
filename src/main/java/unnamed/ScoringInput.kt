package unnamed

/** What a shadowing upload says about on-device scoring (the result_json/ref_hash or pa_skip fields). */
sealed interface ScoringInput

/** No on-device result: the server scores the take. */
data object NoScoring : ScoringInput

/** An on-device result and the hash of the reference it was scored against. */
data class ScoredInput(val resultJson: String, val refHash: String) : ScoringInput

/** On-device scoring was skipped for [reason]. (SkippedResult.java is another version's form.) */
data class SkippedResult(val reason: SkipReason) : ScoringInput
