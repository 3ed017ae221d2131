package chat

/**
 * An item of the chat rows' text-selection menu (the rows' TextSelectorAction / TextMenuAction /
 * TextActionHandler kinds 0..3), logged by its [label] (FunctionAdapter 26, openai_text_selector).
 */
enum class TappaTextSelectionAction(@JvmField val label: String) {
    OPEN("open"),
    SHARE("share"),
    COPY("copy"),
    SELECT_ALL("select_all"),
}
