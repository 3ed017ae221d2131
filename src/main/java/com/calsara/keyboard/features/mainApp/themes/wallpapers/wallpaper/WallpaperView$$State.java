/*
 * Sits between WallpaperPresenter and its attached views. Each call is recorded as a command in
 * viewCommands, passed to every attached view, then marked applied. The command's strategy decides
 * what stays recorded for a view that attaches later: under AddToEndSingleStrategy a new command
 * replaces an earlier one of the same command class and goes to the end, while under SkipStrategy
 * nothing is kept. Calls made while no view is attached are still recorded, which is how state set
 * before attach reaches the fragment.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * WallpaperContract.View's view state, in the form Moxy's compiler writes it (no annotation processor runs in
 * this build): each call is kept as a command and replayed to a view that attaches later.
 */
public class WallpaperView$$State extends MvpViewState<WallpaperContract.View> implements WallpaperContract.View {
    @Override
    public void hideError() {
        HideErrorCommand command = new HideErrorCommand();
        // Recorded before the attached check so that a view attaching later gets it replayed.
        // Under AddToEndSingleStrategy this also drops any earlier HideErrorCommand.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Every attached view receives the call, since the state can hold more than one.
        for (Iterator<WallpaperContract.View> it = views.iterator(); it.hasNext(); ) {
            it.next().hideError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPreviewDialog(String wallpaperUrl) {
        ShowPreviewDialogCommand command = new ShowPreviewDialogCommand(wallpaperUrl);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<WallpaperContract.View> it = views.iterator(); it.hasNext(); ) {
            it.next().showPreviewDialog(wallpaperUrl);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setApplyButtonEnabled(boolean enabled) {
        SetApplyButtonEnabledCommand command = new SetApplyButtonEnabledCommand(enabled);
        // A later call replaces the earlier SetApplyButtonEnabledCommand in the queue, so a
        // reattaching view sees only the last value.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<WallpaperContract.View> it = views.iterator(); it.hasNext(); ) {
            it.next().setApplyButtonEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showThumbnail(String thumbnail) {
        ShowThumbnailCommand command = new ShowThumbnailCommand(thumbnail);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<WallpaperContract.View> it = views.iterator(); it.hasNext(); ) {
            it.next().showThumbnail(thumbnail);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setWallpaperUrl(String wallpaperUrl) {
        // Kept as its own command rather than as ShowThumbnailCommand. The view's default method
        // turns it into showThumbnail only when applied, so replaying both commands can reach
        // showThumbnail twice with different URLs, and the one later in the queue wins.
        SetWallpaperUrlCommand command = new SetWallpaperUrlCommand(wallpaperUrl);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<WallpaperContract.View> it = views.iterator(); it.hasNext(); ) {
            it.next().setWallpaperUrl(wallpaperUrl);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setWallpaperSupported(boolean supported) {
        SetWallpaperSupportedCommand command = new SetWallpaperSupportedCommand(supported);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<WallpaperContract.View> it = views.iterator(); it.hasNext(); ) {
            it.next().setWallpaperSupported(supported);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNoInternet() {
        // Example: showNoInternet followed by setWallpaperSupported(true) queues both. On
        // reattach, the view's defaults apply setApplyButtonEnabled(false) and then
        // setApplyButtonEnabled(true). A second showNoInternet removes the first one and moves to
        // the end, so a replay then ends with the button disabled.
        ShowNoInternetCommand command = new ShowNoInternetCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<WallpaperContract.View> it = views.iterator(); it.hasNext(); ) {
            it.next().showNoInternet();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setInternetState(boolean connected) {
        // Recorded even though the view's default body does nothing, so only a view that overrides
        // it reacts on replay.
        SetInternetStateCommand command = new SetInternetStateCommand(connected);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<WallpaperContract.View> it = views.iterator(); it.hasNext(); ) {
            it.next().setInternetState(connected);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each command replays one call with the argument captured when the call was made; the string
     * passed to super is the command's tag.
     */
    public class HideErrorCommand extends ViewCommand<WallpaperContract.View> {
        HideErrorCommand() {
            super("hideError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WallpaperContract.View view) {
            view.hideError();
        }
    }

    public class ShowPreviewDialogCommand extends ViewCommand<WallpaperContract.View> {
        public final String wallpaperUrl;
        ShowPreviewDialogCommand(String wallpaperUrl) {
            // SkipStrategy keeps nothing, so a dialog asked for while no view is attached is lost,
            // and one already shown is not reopened when the fragment is recreated.
            super("showPreviewDialog", SkipStrategy.class);
            this.wallpaperUrl = wallpaperUrl;
        }

        @Override
        public void apply(WallpaperContract.View view) {
            view.showPreviewDialog(wallpaperUrl);
        }
    }

    public class SetApplyButtonEnabledCommand extends ViewCommand<WallpaperContract.View> {
        public final boolean enabled;
        SetApplyButtonEnabledCommand(boolean enabled) {
            super("setApplyButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(WallpaperContract.View view) {
            view.setApplyButtonEnabled(enabled);
        }
    }

    public class ShowThumbnailCommand extends ViewCommand<WallpaperContract.View> {
        public final String thumbnail;
        ShowThumbnailCommand(String thumbnail) {
            super("showThumbnail", AddToEndSingleStrategy.class);
            this.thumbnail = thumbnail;
        }

        @Override
        public void apply(WallpaperContract.View view) {
            view.showThumbnail(thumbnail);
        }
    }

    public class SetWallpaperUrlCommand extends ViewCommand<WallpaperContract.View> {
        public final String wallpaperUrl;
        SetWallpaperUrlCommand(String wallpaperUrl) {
            super("setWallpaperUrl", AddToEndSingleStrategy.class);
            this.wallpaperUrl = wallpaperUrl;
        }

        @Override
        public void apply(WallpaperContract.View view) {
            view.setWallpaperUrl(wallpaperUrl);
        }
    }

    public class SetWallpaperSupportedCommand extends ViewCommand<WallpaperContract.View> {
        public final boolean supported;
        SetWallpaperSupportedCommand(boolean supported) {
            super("setWallpaperSupported", AddToEndSingleStrategy.class);
            this.supported = supported;
        }

        @Override
        public void apply(WallpaperContract.View view) {
            view.setWallpaperSupported(supported);
        }
    }

    public class ShowNoInternetCommand extends ViewCommand<WallpaperContract.View> {
        ShowNoInternetCommand() {
            super("showNoInternet", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WallpaperContract.View view) {
            view.showNoInternet();
        }
    }

    public class SetInternetStateCommand extends ViewCommand<WallpaperContract.View> {
        public final boolean connected;
        SetInternetStateCommand(boolean connected) {
            super("setInternetState", AddToEndSingleStrategy.class);
            this.connected = connected;
        }

        @Override
        public void apply(WallpaperContract.View view) {
            view.setInternetState(connected);
        }
    }
}
