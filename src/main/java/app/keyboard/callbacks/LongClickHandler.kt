package app.keyboard.callbacks

/**
 * Long presses on a search screen's results (SearchScreen takes one). Its only use, binding the
 * long-press search action, is left out: attach and its action (androidx.activity.z_2 kind 29) are
 * not written, and nothing reaches it.
 */
class LongClickHandler
