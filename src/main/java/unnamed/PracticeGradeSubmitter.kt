package unnamed

import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.practice.SubmitFlashcardGradeUseCase
import timber.log.Timber

/**
 * Submits one flashcard grade. On success the returned item is applied to the view model;
 * on failure the error is logged and shown.
 */
class PracticeGradeSubmitter(
    private val viewModel: PracticeHubViewModel,
    private val itemId: String,
    private val flashcard: ReviewRating,
) {

    suspend operator fun invoke() {
        // A failed result is not rethrown. It is logged with the item id, and only the generic
        // action error message is shown.
        viewModel.submitFlashcardGradeUseCase(
            SubmitFlashcardGradeUseCase.Input(itemId, flashcard),
        ).fold(
            onSuccess = { snapshot ->
                PracticeHubViewModel.applyItemUpdate(viewModel, snapshot)
            },
            onFailure = { error ->
                Timber.e(error, "Practice flashcard grade failed for %s", itemId)
                viewModel.showError(viewModel.app.getString(R.string.meta_practice_hub_action_error))
            },
        )
    }
}
