package prompts

import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import kotlinx.coroutines.CoroutineDispatcher
import messages.MessageSender

/** [prompt] goes to the AI service; [text] is the user's last message in it. */
data class Prompt(val prompt: String, val text: String)

/**
 * Builds the AI prompt of a topic: its messages oldest first, one "user: …" / "robot: …" line
 * each. With challengeHint the last robot answer is left out (it is being recomposed).
 */
class PromptBuilder(private val database: GarmeRiaDatabase, val dispatcher: CoroutineDispatcher) {
    fun build(topicId: String?, challengeHint: Boolean): Prompt {
        var messages = database.messageDao().getLatest(Int.MAX_VALUE).reversed().filter { it.sessionId == topicId }
        if (challengeHint) {
            messages = messages.dropLastWhile { it.sender == MessageSender.ROBOT }
        }
        val text = messages.lastOrNull { it.sender == MessageSender.USER }?.text ?: ""
        return Prompt(messages.joinToString("\n") { "${it.sender.value}: ${it.text}" }, text)
    }
}
