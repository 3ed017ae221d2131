package tooltip

/**
 * One action of the AI text tooltip on the field's text [phrase]: [request] is the AI service's
 * action id, [screenTypes] the field's screen types (sent with the tooltip's analytics).
 */
sealed class ChoiceRequest(
    @JvmField val request: String,
    @JvmField val phrase: String,
    @JvmField val screenTypes: String,
)

/** Translate [phrase]; its extra is the target language (the setting target_translate_language). */
class ChoiceRequestWithExtras(phrase: String, screenTypes: String = "") : ChoiceRequest("translate", phrase, screenTypes)

class SpellcheckRequest(phrase: String, screenTypes: String = "") : ChoiceRequest("spellcheck", phrase, screenTypes)

class RephraseRequest(phrase: String, screenTypes: String = "") : ChoiceRequest("rephrase", phrase, screenTypes)
