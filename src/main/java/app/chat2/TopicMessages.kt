package app.chat2

/** A topic's conversation as the AI prompt takes it (LoadTopicMessages): [botMessages] the texts joined by "###", [response] the last one. */
data class TopicMessages(val response: String, val botMessages: String)
