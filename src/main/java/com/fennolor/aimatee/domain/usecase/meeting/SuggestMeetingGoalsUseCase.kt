package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase

import unnamed.GoalTone
import unnamed.MeetingKind
import unnamed.MeetingRepository

/**
 * Asks the meeting service for goal suggestions for a meeting of a given kind.
 *
 * A thin wrapper over [MeetingRepository.suggestGoals]: it trims and caps the
 * free-text context, and cleans the avoid-list (trimmed, blanks dropped,
 * duplicates removed, capped at [MAX_AVOID]) before forwarding the request.
 */
class SuggestMeetingGoalsUseCase(
    private val meetingService: MeetingRepository,
) : UseCase<SuggestMeetingGoalsUseCase.Input, Result<List<String>>>() {

    /**
     * Each avoid entry is trimmed before the blank filter and distinct, so whitespace-only entries
     * drop and padded copies collapse. For example, [" a", "a", " "] becomes ["a"]. Because
     * distinct keeps the first occurrence, the cap keeps the earliest MAX_AVOID unique entries.
     */
    override suspend fun invoke(input: Input): Result<List<String>> =
        meetingService.suggestGoals(
            meetingType = input.kind,
            // Context is trimmed and capped at 500 characters.
            context = input.context.trim().take(500),
            difficulty = input.difficulty,
            avoid = input.avoid
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .distinct()
                .take(MAX_AVOID),
        )

    /**
     * @param kind which meeting kind to suggest goals for.
     * @param context optional free-text hint of what the user wants to practice;
     *   blank asks for a general set.
     * @param difficulty the goal tone, forwarded as is.
     * @param avoid suggestions already shown, which the new ones should not repeat.
     *   Blank entries are dropped before forwarding.
     */
    data class Input(
        val kind: MeetingKind,
        val context: String = "",
        val difficulty: GoalTone = GoalTone.STANDARD,
        val avoid: List<String> = emptyList(),
    )

    private companion object {
        /**
         * Cap on how many already-shown suggestions one request carries, so the
         * avoid-list stays bounded across repeated re-rolls.
         */
        const val MAX_AVOID = 24
    }
}
