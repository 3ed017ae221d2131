package com.qualeren.keyboard.inputmethod.latin.settings

import app.analytics2.AnalyticsConstants
import app.ime.ToolbarButton
import app.ime.ToolbarController
import common.ErrorReporter

/**
 * The settings panel as a screen over the keyboard: pushed on the navigator by the toolbar's
 * settings button, it shows the model's rows in its view and follows the model's changes while shown.
 */
class SettingsPresenter(view: SettingsContract.View, @JvmField val model: SettingsContract.Model?) :
    SettingsContract.Presenter, ToolbarController {

    @JvmField var view: SettingsContract.View? = view

    /** The toolbar's settings button, which gets the back action of a sub-list. */
    lateinit var button: ToolbarButton

    @JvmField val errorReporter = ErrorReporter

    private val refreshObserver = SettingsStateObserver(this, 0)
    private val itemsObserver = SettingsStateObserver(this, 1)
    private val backObserver = SettingsStateObserver(this, 2)
    private val errorObserver = SettingsStateObserver(this, 3)

    init {
        view.presenter = this
    }

    override fun getMode(): AnalyticsConstants = AnalyticsConstants.SETTINGS

    /** Shown: the view takes the keyboard's place with the top list. */
    override fun dismiss() {
        view?.onViewAttached()
        model?.apply {
            refreshEvents.observeForever(refreshObserver)
            itemsChanged.observeForever(itemsObserver)
            backAction.observeForever(backObserver)
            errorMessage.observeForever(errorObserver)
            showTop()
        }
    }

    /** Closed: the keyboard shows again and the button loses its back action. */
    override fun reset() {
        model?.apply {
            refreshEvents.removeObserver(refreshObserver)
            itemsChanged.removeObserver(itemsObserver)
            backAction.removeObserver(backObserver)
            errorMessage.removeObserver(errorObserver)
        }
        view?.onViewDetached()
        backObserver.onChanged(null)
    }
}
