package app.chat2

import api.SearchApi
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import db.ChoiceMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logcat.logcat
import messages.ChatMessage
import messages.MessageSender
import prompts.PromptBuilder
import resources.ResourceResolver
import storage.LocalStorage
import tracking.Analytics

class ChatRepository(
    val apiCaller: SearchApi,
    val localStorage: LocalStorage,
    val ioDispatcher: CoroutineDispatcher,
    val database: GarmeRiaDatabase,
    val resourceResolver: ResourceResolver,
    val topicModel: TopicModel,
    val analytics: Analytics
) {

    suspend fun loadLatestMessages(): Result<List<ChatMessage>> = withContext(ioDispatcher) {
        runCatching {
            // Fetches the newest three messages and reverses them so the list runs oldest first;
            // an empty table gives an empty list.
            database.messageDao().getLatest(3).reversed()
        }
    }

    suspend fun sendUserMessage(text: String) = withContext(ioDispatcher) {
        runCatching {
            // Id 0 is passed on insert; the message returned is the one built here, not a copy
            // read back from the database.
            ChatMessage(
                id = 0,
                sessionId = topicModel.b(),
                request = topicModel.c(),
                timestamp = System.currentTimeMillis(),
                sender = MessageSender.USER,
                text = text
            ).also { message ->
                database.messageDao().insert(message)
            }
        }
    }

    /**
     * Unlike the other methods this one is not wrapped in runCatching, so an API failure is thrown
     * by getOrThrow to the caller.
     */
    suspend fun fetchChoices(challengeHint: Boolean): List<ChatMessage> {
        val topicId = topicModel.b()
        val promptBuilder = PromptBuilder(database, ioDispatcher)
        val prompt = withContext(promptBuilder.dispatcher) {
            promptBuilder.build(topicId, challengeHint)
        }
        logcat { "Prompt: ${prompt.prompt}" }
        analytics.trackTextSent(prompt.text.length, topicId)
        return apiCaller.requestText(
            phrase = prompt.prompt,
            region = localStorage.region(),
            sessionId = topicId,
            challengeHint = challengeHint
        ).getOrThrow().map {
            // The topicId captured before the request is used, so the choices stay with the
            // topic that asked for them even if the topic changes meanwhile.
            ChoiceMapper.toMessage(
                sessionId = topicId,
                request = topicModel.c(),
                text = it.text
            )
        }.apply {
            // Choices are stored only after every one has been mapped, so a mapping failure stores
            // none. Stored on ioDispatcher: Room refuses the main thread the chat calls from.
            withContext(ioDispatcher) { database.messageDao().insertAll(this@apply) }
        }
    }

/* LEFT OUT: the chat database has no sync table (syncDao) in this build
    suspend fun fetchTopic(): Result<Unit> = withContext(ioDispatcher) {
        runCatching {
            database.syncDao().getSync(topicModel.b()).syncStore(topicModel.b())
        }
    }
LEFT OUT end */

    /** The answers to the last message sent (fetched and stored as fetchChoices does), or the failure. */
    suspend fun fetchMessages(): Result<List<ChatMessage>> = runCatching {
        fetchChoices(challengeHint = false)
    }

    /** Nothing stored limits topics: whether a prompt can go out is left to ChatViewModel's own checks. */
    fun canSuggestTopics(): Boolean = true

    suspend fun refreshMessages(): Result<Unit> = withContext(ioDispatcher) {
        runCatching {
            apiCaller.refresh(
                sessionId = topicModel.b(),
                lang = localStorage.language(),
                region = localStorage.region()
            )
        }
    }

    suspend fun recomposeLatest(): Result<List<ChatMessage>> = withContext(ioDispatcher) {
        runCatching {
            // Both lookups must succeed before any fetch, so a chat with no user or no robot
            // message fails without calling the API.
            val user = requireNotNull(database.messageDao().getLatestUser()) {
                "No user message to recompose from"
            }

            val robot = requireNotNull(database.messageDao().getLatestRobot()) {
                "No robot response to recompose from"
            }

            logcat { "Recompose: n:${user}R:${robot}" }
            // The previous robot response is replaced by the newly fetched choices
            fetchChoices(challengeHint = true).also {
                // The old robot message is deleted only after the new choices are fetched and
                // stored; if fetching throws it stays.
                database.messageDao().delete(robot)
            }
        }
    }
}
