package app.chat

import tooltip.ChoiceRequest
import tooltip.ChoiceRequestWithExtras
import kotlinx.coroutines.CoroutineScope

internal class PresenterStartTask(
    private val presenter: ComposeViewModel,
    private val task: ChoiceRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Start progress is reported even when forwarding is then skipped for missing extras.
        presenter.progress.onStart(presenter.tooltipRepository.createTooltipMessage(task))
        // A request with extras is only forwarded once the extras are available
        if (task is ChoiceRequestWithExtras && presenter.extras.current() == null) return
        presenter.forwardChat(task)
    }
}
