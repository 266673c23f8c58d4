/*
 * Extension actions on PracticeHubViewModel that the hub screen calls. The open, close and dismiss
 * actions only replace fields of hubState through copyOf. The network actions launch a use case in
 * viewModelScope and fold a success back into hubState. On failure they log with Timber and call
 * showError with a generic action-error string. The replayCard field set by openItem is what makes
 * the screen show the card sheet. A successful suspend clears that field again.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.practice.CreateTodayDeckUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeCardsUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitClozeAnswerUseCase
import com.fennolor.aimatee.domain.usecase.practice.SuspendPracticeItemUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/** The practice hub's actions, as its screen calls them. */

/** Opens [item] in the hub's card sheet. */
fun PracticeHubViewModel.openItem(item: PracticeItemUi) = hubState.update { it.copyOf(replayCard = item.sourceItem) }

/**
 * Only replayCard is cleared, so the sheet goes away and the rest of the state stays as it was.
 */
fun PracticeHubViewModel.closeItem() = hubState.update { it.copyOf(replayCard = null) }

/**
 * PracticeScreen shows its PracticeNotice only while notice is non-null, so clearing it hides the
 * notice.
 */
fun PracticeHubViewModel.dismissNotice() = hubState.update { it.copyOf(notice = null) }

/** Grades the flashcard [cardId] (POST /practice/cards/{id}/attempt); the hub takes the card back. */
fun PracticeHubViewModel.gradeFlashcard(cardId: String, rating: ReviewRating) {
    // The work runs in viewModelScope, so this call returns before the grade is sent and is
    // cancelled with the view model.
    viewModelScope.launch { PracticeGradeSubmitter(this@gradeFlashcard, cardId, rating).invoke() }
}

/** Answers the cloze card [cardId] with [choiceIndex], then reads the card back so the sheet shows the correction. */
fun PracticeHubViewModel.answerCloze(cardId: String, choiceIndex: Int) {
    viewModelScope.launch {
        // The reload runs only after the answer succeeds, and it asks for this one card by id.
        // Only the first card returned is applied, so an empty list leaves the state unchanged. A
        // failed reload shows the same error as a failed answer.
        submitClozeAnswerUseCase(SubmitClozeAnswerUseCase.Input(cardId, choiceIndex))
            .onSuccess {
                fetchCardsUseCase(FetchPracticeCardsUseCase.Input(cardId = cardId)).onSuccess { cards ->
                    (cards as List<*>).firstOrNull()?.let { PracticeHubViewModel.applyItemUpdate(this@answerCloze, it as PracticeCardData) }
                }.onFailure {
                    Timber.e(it, "Practice cloze card reload failed for %s", cardId)
                    showError(app.getString(R.string.meta_practice_hub_action_error))
                }
            }
            .onFailure {
                Timber.e(it, "Practice cloze answer failed for %s", cardId)
                showError(app.getString(R.string.meta_practice_hub_action_error))
            }
    }
}

/** Stops practising [item]'s practised item (POST /practice/items/{id}/suspend): its cards leave the list. */
fun PracticeHubViewModel.suspendItem(item: PracticeSourceItem) {
    // Suspending targets the practised item; a card without an itemId falls back to its own card
    // id.
    val itemId = item.itemId ?: item.id
    viewModelScope.launch {
        suspendPracticeItemUseCase(SuspendPracticeItemUseCase.Input(itemId))
            .onSuccess {
                // The skill is read before the rows are filtered below; a card not found in rows
                // is tracked as Skill.UNKNOWN. The event is only sent when authSession is an
                // EventBus.
                val skill = hubState.value.rows.map { it as PracticeItemUi }.firstOrNull { it.id == item.id }?.skill
                (authSession as? EventBus)?.track(PracticeCardSuspendedEvent((skill ?: Skill.UNKNOWN).name))
                hubState.update { s ->
                    val rows = s.rows.map { it as PracticeItemUi }.filter { it.source != itemId && it.id != item.id }
                    // dueCount is recounted from the remaining rows, counting only PendingAnswer
                    // rows, and the sheet is closed.
                    s.copyOf(rows = rows.toImmutableList(), dueCount = rows.count { it.answer is PendingAnswer }, replayCard = null)
                }
            }
            .onFailure {
                Timber.e(it, "Practice suspend failed for %s", itemId)
                showError(app.getString(R.string.meta_practice_hub_action_error))
            }
    }
}

/** "Practise more": today's deck with more cards (POST /practice/decks/today, more); nothing added says so. */
fun PracticeHubViewModel.practiseMore() {
    // moreBusy is set before the launch, so a second tap during a round returns here. Both success
    // and failure reset the flag.
    if (hubState.value.moreBusy) return
    hubState.update { it.copyOf(moreBusy = true) }
    viewModelScope.launch {
        // The true argument asks for more cards. Today's deck is rebuilt from the returned
        // snapshot, and the week is relabelled from it so today's entry agrees.
        createTodayDeckUseCase(CreateTodayDeckUseCase.Input(tzOffsetMinutes(), true))
            .onSuccess { snap ->
                snap as DeckSnapshot
                val today = mapToState(snap)
                hubState.update { it.copyOf(today = today, week = PracticeHubViewModel.applyBankLabels(it.week, today), moreBusy = false) }
                // A missing or zero moreAdded means nothing was added, and a notice says so after
                // the state update.
                if ((snap.moreAdded ?: 0) <= 0) showError(app.getString(R.string.meta_deck_more_none_notice))
            }
            .onFailure {
                Timber.e(it, "Practice hub: practise-more round failed")
                hubState.update { s -> s.copyOf(moreBusy = false) }
                showError(app.getString(R.string.meta_practice_hub_action_error))
            }
    }
}
