package app.chat

import app.tooltip.ChoiceRequest
import kotlinx.coroutines.CoroutineScope

internal class PresenterRefreshTask(
    private val presenter: ChatUiState,
    private val task: ChoiceRequest,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The refresh progress is reported before forwarding, so it precedes any forwarded chat.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.progress.onRefresh(presenter.tooltipRepository.requestFor(task))
        presenter.forwardChat(task)
    }
}
