package com.qualeren.sdk

/** Lets the app handle a quick-link click itself: return true to stop the SDK opening the link. */
interface QuickLinksController {
    fun onQuickLinkClick(quickLink: QuickLink): Boolean
}
