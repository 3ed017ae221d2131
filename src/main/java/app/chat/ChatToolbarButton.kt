package app.chat

import app.ime.Navigator
import app.ime.ToolbarButton
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import javax.inject.Provider

/**
 * The AI chat's toolbar button: a tap pushes a new [ChatScreen] (from [screenProvider]) on the
 * keyboard's navigator; the button shows active while its screen is up.
 */
class ChatToolbarButton(
    private val navigator: Navigator,
    private val screenProvider: Provider<ChatScreen>,
) : ToolbarButton() {
    init {
        setIcon(R.drawable.mocha_jalbedor_chat_icon)
        setLabel(R.string.jalbedor_chat_button_label)
    }

    override fun onClick() {
        navigator.push(screenProvider.get())
    }
}
