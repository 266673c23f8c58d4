package com.fennolor.aimatee.data.service.shadowing

import com.fennolor.aimatee.data.dto.ShadowAttemptResponseDto

import unnamed.AttemptOutcome
import unnamed.DifferentSentence
import unnamed.ErrorType
import unnamed.KeyValue
import unnamed.NoScoring
import unnamed.PhonemeSet
import unnamed.Scored
import unnamed.ScoredInput
import unnamed.ScoringInput
import unnamed.ShadowAttemptRequest
import unnamed.ShadowingWordScore
import unnamed.SkippedResult
import unnamed.Unavailable
import unnamed.toReadOnlyList

/**
 * One word of letters with at most one inner straight or curly apostrophe, then optional trailing
 * punctuation. "don't," matches; "3pm" and "well-known" do not.
 */
private val DRILLABLE_TOKEN = Regex("^[A-Za-z]+(?:['’][A-Za-z]+)?[.,!?;:]*$")

/**
 * Matched after lowercasing, turning ’ into ' and trimming end punctuation, so "Don’t," counts as
 * a stopword.
 */
private val HARVEST_STOPWORDS: Set<String> = setOf(
    "a", "an", "the", "this", "that", "these", "those", "some", "any", "no", "every", "each",
    "i", "me", "my", "mine", "you", "your", "yours", "he", "him", "his", "she", "her", "hers",
    "it", "its", "we", "us", "our", "ours", "they", "them", "their", "theirs", "who", "whom",
    "which", "what", "there", "here",
    "at", "by", "for", "from", "in", "into", "of", "off", "on", "onto", "out", "over", "to",
    "up", "with", "within", "without", "about", "after", "before", "under", "as",
    "and", "or", "but", "so", "if", "than", "then", "because", "while", "when", "where",
    "am", "is", "are", "was", "were", "be", "been", "being",
    "do", "does", "did", "have", "has", "had", "will", "would", "can", "could", "shall", "should",
    "may", "might", "must",
    "not", "i'm", "i'll", "i've", "i'd", "it's", "that's", "there's", "here's", "what's", "who's",
    "you're", "you'll", "you've", "you'd", "we're", "we'll", "we've", "we'd", "they're", "they'll",
    "they've", "they'd", "he's", "he'll", "she's", "she'll",
    "don't", "doesn't", "didn't", "can't", "won't", "wouldn't", "shouldn't", "couldn't",
    "isn't", "aren't", "wasn't", "weren't", "haven't", "hasn't", "hadn't",
)

/**
 * Words with any other error type never become worstWord.
 */
private val HARVESTABLE_ERRORS: Set<ErrorType> = setOf(ErrorType.NONE, ErrorType.MISPRONUNCIATION)

internal fun attemptFormFields(
    request: ShadowAttemptRequest,
    scoring: ScoringInput = NoScoring,
): List<KeyValue> = buildList {
    add(KeyValue("reference_text", request.referenceText))
    add(KeyValue("agent_persona", request.agentPersona))
    add(KeyValue("source_kind", request.sourceKind.name))
    add(KeyValue("source_id", request.sourceId))
    // turn_id is left out entirely when attemptTurnId() is null.
    request.attemptTurnId()?.let { add(KeyValue("turn_id", it)) }
    addAll(scoringFormFields(scoring))
}

/**
 * A non-blank turnId wins. dmTurnId is used only for DM sources and only when non-blank.
 */
internal fun ShadowAttemptRequest.attemptTurnId(): String? =
    turnId?.takeIf { !it.isBlank() }
        ?: dmTurnId?.takeIf { sourceKind == PhonemeSet.DM && !it.isBlank() }

private fun String.isHarvestStopword(): Boolean =
    lowercase().replace('’', '\'').trim('.', ',', '!', '?', ';', ':') in HARVEST_STOPWORDS

internal fun scoringFormFields(scoring: ScoringInput): List<KeyValue> = when (scoring) {
    NoScoring -> emptyList()
    is ScoredInput -> listOf(KeyValue("result_json", scoring.resultJson), KeyValue("ref_hash", scoring.refHash))
    is SkippedResult -> listOf(KeyValue("pa_skip", scoring.reason.code))
}

/**
 * differentSentence takes precedence even when pronunciation is present.
 */
internal fun ShadowAttemptResponseDto.toOutcome(): AttemptOutcome =
    if (differentSentence) DifferentSentence(attemptsRemaining = attemptsRemaining, noSpeech = noSpeech) else {
        val scored = pronunciation?.toDomain()
        if (scored == null) Unavailable else Scored(
            attemptId = attemptId, lineKey = lineKey, pronunciation = scored,
            attemptAudioUrl = attemptAudioUrl, bestScore = bestScore, attemptsRemaining = attemptsRemaining,
            xpAwarded = xpAwarded, xpBonus = xpBonus, worstWord = worstHarvestable(scored.words)?.word,
            wordHelp = wordHelp.map { it.toWordHelp() }.toReadOnlyList(),
        )
    }

// Lowest-scoring word that is worth drilling, or null when none qualifies.
private fun worstHarvestable(words: List<ShadowingWordScore>): ShadowingWordScore? = words
    .filter { it.accuracy < 60 && it.errorType in HARVESTABLE_ERRORS && DRILLABLE_TOKEN.matches(it.word) && !it.word.isHarvestStopword() }
    .minByOrNull { it.accuracy }
