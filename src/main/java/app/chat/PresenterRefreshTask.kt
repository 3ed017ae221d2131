/*
 * Refresh step: reports a tooltip message built from the request through progress.onRefresh, then
 * forwards the same request to the chat.
 */
package app.chat

import tooltip.ChoiceRequest
import kotlinx.coroutines.CoroutineScope

internal class PresenterRefreshTask(
    private val presenter: ComposeViewModel,
    private val task: ChoiceRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.progress.onRefresh(presenter.tooltipRepository.createTooltipMessage(task))
        presenter.forwardChat(task)
    }
}
