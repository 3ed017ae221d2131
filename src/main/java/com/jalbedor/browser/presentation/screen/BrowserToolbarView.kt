/*
 * Shows a browser toolbar with back, reload, home and forward buttons and a loading spinner, which
 * drive a sibling BrowserWebView found by id in the same parent. On attach it wires the button
 * clicks and registers page-started and page-finished listeners on the web view. On detach it
 * removes those listeners and cancels any toolbar animation. Each button first acts on the web
 * view and then calls keyboardHandler.onNavigation. BrowserWebView writes visibilityAnimator and
 * reads toolbarHeight while it hides and shows this toolbar on scroll.
 */
package com.jalbedor.browser.presentation.screen

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import browser.KeyboardHandler
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.internal.framework.database.BrowserBinding
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import databinding.BrowserToolbarBinding
import injection.BrowserHolder

class BrowserToolbarView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * The binding is made on first access, in onAttachedToWindow, by which time the inflated
     * children with the button and spinner ids exist.
     */
    private val binding: BrowserToolbarBinding by lazy {
        BrowserToolbarBinding.bind(this)
    }

    /**
     * The view is looked up once in the parent and then cached. The !! throws if the parent holds
     * no browser_web_view.
     */
    private val webView by lazy<BrowserWebView> {
        (parent as View).findViewById<BrowserWebView>(R.id.browser_web_view)!!
    }

    /**
     * This is read once at construction. It is used as the end height when BrowserWebView animates
     * the toolbar back in, because the live height may be 0 after hiding.
     */
    val toolbarHeight = resources.getDimensionPixelSize(R.dimen.browser_toolbar_height)

    lateinit var keyboardHandler: KeyboardHandler

    init {
        // In layout preview BrowserHolder is not touched, so keyboardHandler stays uninitialized
        // there.
        if (!isInEditMode) {
            keyboardHandler = (BrowserHolder.browserComponent as BrowserBinding).keyboardHandler()
        }
    }

    var homepageOverride: String? = null

    /**
     * Fallback order: override, then the SDK search URL format, then the built-in default. For
     * example, with no override and a null config value, the default is loaded.
     */
    private fun getHomePageURL(): String {
        return homepageOverride
            ?: MochaSdk.Config.ikbSearchUrlFormat
            ?: DEFAULT_SEARCH_URL
    }

    /**
     * This holds the last show or hide animation, so a new one is not started while it runs.
     */
    var visibilityAnimator: ValueAnimator? = null
    /**
     * Back is enabled only with history to return to, and reload only once a URL exists. Forward
     * is hidden rather than disabled when there is nothing ahead.
     */
    fun updateNavigationButtons() {
        binding.backButton.isEnabled = webView.canGoBack()
        binding.reloadButton.isEnabled = webView.url != null
        binding.forwardButton.visibility = if (webView.canGoForward()) View.VISIBLE else View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.backButton.setOnClickListener { onBackClick() }
        binding.reloadButton.setOnClickListener { onReloadClick() }
        binding.homeButton.setOnClickListener { onHomeClick() }
        binding.forwardButton.setOnClickListener { onForwardClick() }

        // Page start shows the spinner and refreshes the buttons, and page finish hides the
        // spinner. The refresh below covers the state before any page event.
        webView.addPageListener(this::showSpinner)
        webView.addPageLoadListener(this::hideSpinner)
        webView.addPageListener(this::updateNavigationButtons)
        updateNavigationButtons()
    }

    private fun onReloadClick() {
        webView.reload()

        keyboardHandler.onNavigation()
    }

    private fun onHomeClick() {
        with(webView) {
            // The client's pending-history-clear flag is set before the home URL is loaded.
            markInitialLoad()
            loadUrl(getHomePageURL())
        }

        keyboardHandler.onNavigation()
    }

    private fun onBackClick() {
        webView.goBack()

        keyboardHandler.onNavigation()
    }

    private fun onForwardClick() {
        webView.goForward()

        keyboardHandler.onNavigation()
    }

    private fun showSpinner() {
        binding.browserSpinner.visibility = VISIBLE
    }

    private fun hideSpinner() {
        binding.browserSpinner.visibility = INVISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal works because a new bound reference such as this::showSpinner equals the one
        // added: same receiver, same function.
        webView.removePageListener(this::showSpinner)
        webView.removePageListener(this::updateNavigationButtons)
        webView.removePageLoadListener(this::hideSpinner)
        // Cancelling stops a running animation from resizing the toolbar after it has left the
        // window.
        visibilityAnimator?.cancel()
        visibilityAnimator = null
    }

    companion object {
        const val DEFAULT_STATE = 0
        private const val DEFAULT_SEARCH_URL = "https://www.google.com/"
    }
}
