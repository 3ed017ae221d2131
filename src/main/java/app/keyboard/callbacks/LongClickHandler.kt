package app.keyboard.callbacks

/**
 * Long presses on a search screen's results (SearchScreen takes one). Its only use, binding the
 * long-press search action, is left out with the shared search presenter.
 */
class LongClickHandler
