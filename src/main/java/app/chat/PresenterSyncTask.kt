package app.chat

import app.tooltip.ChoiceRequest

/**
 * Forwards the chat for the given request with no progress update first.
 */
internal class PresenterSyncTask(
    private val presenter: ChatUiState,
    private val task: ChoiceRequest,
) : suspend () -> Unit {

    override suspend fun invoke() {
        presenter.forwardChat(task)
    }
}
