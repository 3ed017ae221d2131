package views

/** Where the browser page is scrolled to; the sheet takes drags only at the matching edge. */
enum class PagePosition { TOP, MIDDLE, BOTTOM }
