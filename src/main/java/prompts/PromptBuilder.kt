package prompts

import app.chat2.LoadTopicMessages
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import kotlinx.coroutines.CoroutineDispatcher

/** [prompt] goes to the AI service; [text] is the user's last message in it. */
data class Prompt(val prompt: String, val text: String)

/**
 * Builds the AI prompt of a topic from its stored messages (LoadTopicMessages: the texts oldest
 * first, joined by "###"). With challengeHint the trailing robot answers are left out (the answer
 * is being recomposed).
 */
class PromptBuilder(private val database: GarmeRiaDatabase, val dispatcher: CoroutineDispatcher) {
    suspend fun build(topicId: String?, challengeHint: Boolean): Prompt =
        LoadTopicMessages(database, topicId, challengeHint).invoke().let { Prompt(it.botMessages, it.response) }
}
