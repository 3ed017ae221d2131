package chat

/** An action of the chat rows' text-selection menu, logged by its [label] (FunctionAdapter 26, openai_text_selector). */
class TappaTextSelectionAction(@JvmField val label: String)
