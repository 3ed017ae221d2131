/*
 * Argument-free suspend block that forwards the stored request to the view model's chat.
 */
package app.chat

import tooltip.ChoiceRequest

internal class PresenterSyncTask(
    private val presenter: ComposeViewModel,
    private val task: ChoiceRequest,
) : suspend () -> Unit {

    override suspend fun invoke() {
        presenter.forwardChat(task)
    }
}
