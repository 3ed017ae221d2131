/*
 * Reads one JSON element by peeking at the next token and dispatching to the matching
 * JsonElementReader method. invoke creates a fresh instance bound to the given DeepRecursiveScope
 * and runs invokeSuspend on it, so each call carries its own scope.
 */
package json

import jsontree.JsonElement

class ReadElementSuspendLambda(
        private val jsonReader: JsonElementReader,
) {

    private lateinit var reader: DeepRecursiveScope<Unit, JsonElement>

    suspend fun invoke(scope: DeepRecursiveScope<Unit, JsonElement>, unit: Unit): JsonElement {
        val lambda = ReadElementSuspendLambda(jsonReader)
        // reader is lateinit and must be set before invokeSuspend runs, otherwise reading it
        // throws.
        lambda.reader = scope
        return lambda.invokeSuspend()
    }

    suspend fun invokeSuspend(): JsonElement {
        val scope = reader
        val tokenJson = jsonReader.lexer.peekNextToken()
        // Chooses how to read the element from the type of the next token.
        return when (tokenJson.toInt()) {
            1 -> jsonReader.readValue(true)
            0 -> jsonReader.readValue(false)
            // Only object reading receives the recursive scope; array reading does not.
            6 -> jsonReader.readObject(scope)
            8 -> jsonReader.readArray()
            else -> jsonReader.lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
