/*
 * Relays presenter LiveData emissions to the settings view and toolbar. Kind 0 refreshes the view,
 * and kind 1 loads the model's items into the view before refreshing. Kind 2 installs a back
 * action on the toolbar button, and any other kind reports an error message and then clears it. A
 * null view or model makes those kinds do nothing, while the toolbar button must already be set
 * for kind 2.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ime.ToolbarButton;
import kotlin.jvm.functions.Function0;

// Observer for the presenter's live data; kind selects which stream this instance handles.
public final class SettingsStateObserver implements Observer {
    public final int kind;
    public final SettingsPresenter presenter;

    public SettingsStateObserver(SettingsPresenter settingsPresenter, int i) {
        this.kind = i;
        this.presenter = settingsPresenter;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        SettingsPresenter settingsPresenter = this.presenter;
        switch (kind) {
            case 0:
                Unit event = (Unit) value;
                Intrinsics.checkNotNullParameter(settingsPresenter, "this$0");
                Intrinsics.checkNotNullParameter(event, "it");
                SettingsContract.View view = settingsPresenter.view;
                // A presenter with no view drops the event.
                if (view != null) {
                    view.refresh();
                    return;
                }
                return;
            case 1:
                Unit itemsEvent = (Unit) value;
                Intrinsics.checkNotNullParameter(settingsPresenter, "this$0");
                Intrinsics.checkNotNullParameter(itemsEvent, "it");
                SettingsContract.View itemsView = settingsPresenter.view;
                if (itemsView != null) {
                    SettingsContract.Model model = settingsPresenter.model;
                    List items = model != null ? model.getItems() : null;
                    // If the model or its items are missing, the view keeps its current items but
                    // is still refreshed.
                    if (items != null) {
                        itemsView.setItems(items);
                    }
                    itemsView.refresh();
                    return;
                }
                return;
            case 2:
                Function0 action = (Function0) value;
                Intrinsics.checkNotNullParameter(settingsPresenter, "this$0");
                ToolbarButton button = settingsPresenter.button;
                if (button != null) {
                    button.onBack = action;
                    // A null action clears the callback and sets hasBackButton to false, while any
                    // non-null action sets it to true.
                    button.hasBackButton = action != null;
                    button.update();
                    return;
                }
                // Throws if the button was never assigned, so kind 2 must not receive a value
                // before the button is set.
                Intrinsics.throwUninitializedPropertyAccessException("button");
                throw null;
            default:
                String message = (String) value;
                Intrinsics.checkNotNullParameter(settingsPresenter, "this$0");
                // Null messages are ignored. This also covers the null written back below, so
                // clearing the message does not trigger a second report.
                if (message != null) {
                    Throwable error = new Throwable(message);
                    settingsPresenter.errorReporter.report(error);
                    SettingsContract.Model errorModel = settingsPresenter.model;
                    MutableLiveData errorData = errorModel != null ? errorModel.getErrorMessage() : null;
                    if (errorData != null) {
                        // Resetting the live data to null marks the message as consumed.
                        errorData.setValue(null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
