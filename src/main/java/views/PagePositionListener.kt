package views

import com.jalbedor.browser.presentation.screen.BrowserWebView

/**
 * The web view's listener on its sheet's expand and collapse. What the release build did here is
 * not known; the sheet only needs a listener to call.
 */
class PagePositionListener(val webView: BrowserWebView) : () -> Unit {
    override fun invoke() {}
}
