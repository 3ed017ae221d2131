/*
 * Turns each WallpapersView call into a command object and forwards it to every attached view.
 * Each method keeps the same order: build the command, pass it to the command queue with
 * beforeApply, return early when no view is attached, otherwise call the same method on each view,
 * then afterApply. The strategy class named in each command's constructor decides what the queue
 * keeps.
 */
package app.wallpapers;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * WallpapersView's view state, in the form Moxy's compiler writes it (no annotation processor runs in
 * this build): each call is kept as a command and replayed to a view that attaches later.
 */
public class WallpapersView$$State extends MvpViewState<WallpapersView> implements WallpapersView {
    @Override
    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        // beforeApply runs before the no-view check, so the strategy updates the queue even when
        // no view is attached; with AddToEndSingleStrategy an earlier showError command is removed
        // and this one added at the end.
        viewCommands.beforeApply(command);
        // With no view attached, the method ends here and afterApply is not called.
        if (hasNotView()) {
            return;
        }
        // Every attached view receives the call, in the order the views collection iterates.
        for (Iterator<WallpapersView> it = views.iterator(); it.hasNext(); ) {
            it.next().showError();
        }
        // Runs only after every attached view has received the call, letting the strategy act once
        // more.
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmpty() {
        ShowEmptyCommand command = new ShowEmptyCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<WallpapersView> it = views.iterator(); it.hasNext(); ) {
            it.next().showEmpty();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showWallpapers(List<WallpaperItem> wallpapers) {
        // The command keeps the list reference as passed; a later showWallpapers replaces this
        // command under AddToEndSingleStrategy.
        ShowWallpapersCommand command = new ShowWallpapersCommand(wallpapers);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<WallpapersView> it = views.iterator(); it.hasNext(); ) {
            it.next().showWallpapers(wallpapers);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openWallpaper(WallpaperItem wallpaper) {
        // Under SkipStrategy the command is not kept, so only views attached at the time of the
        // call open the wallpaper.
        OpenWallpaperCommand command = new OpenWallpaperCommand(wallpaper);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<WallpapersView> it = views.iterator(); it.hasNext(); ) {
            it.next().openWallpaper(wallpaper);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNoInternet() {
        ShowNoInternetCommand command = new ShowNoInternetCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<WallpapersView> it = views.iterator(); it.hasNext(); ) {
            it.next().showNoInternet();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setInternetState(boolean connected) {
        // Each call replaces the earlier SetInternetStateCommand, so a view attaching later gets
        // only the latest value; true then false leaves one command holding false.
        SetInternetStateCommand command = new SetInternetStateCommand(connected);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator<WallpapersView> it = views.iterator(); it.hasNext(); ) {
            it.next().setInternetState(connected);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One command class per view method; each holds the call's arguments so apply can repeat the
     * call on a view.
     */
    public class ShowErrorCommand extends ViewCommand<WallpapersView> {
        ShowErrorCommand() {
            super("showError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WallpapersView view) {
            view.showError();
        }
    }

    public class ShowEmptyCommand extends ViewCommand<WallpapersView> {
        ShowEmptyCommand() {
            super("showEmpty", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WallpapersView view) {
            view.showEmpty();
        }
    }

    public class ShowWallpapersCommand extends ViewCommand<WallpapersView> {
        public final List<WallpaperItem> wallpapers;
        ShowWallpapersCommand(List<WallpaperItem> wallpapers) {
            super("showWallpapers", AddToEndSingleStrategy.class);
            this.wallpapers = wallpapers;
        }

        @Override
        public void apply(WallpapersView view) {
            view.showWallpapers(wallpapers);
        }
    }

    public class OpenWallpaperCommand extends ViewCommand<WallpapersView> {
        public final WallpaperItem wallpaper;
        OpenWallpaperCommand(WallpaperItem wallpaper) {
            // SkipStrategy keeps this command out of the queue, so an opened wallpaper is not
            // opened again on a view that attaches later.
            super("openWallpaper", SkipStrategy.class);
            this.wallpaper = wallpaper;
        }

        @Override
        public void apply(WallpapersView view) {
            view.openWallpaper(wallpaper);
        }
    }

    public class ShowNoInternetCommand extends ViewCommand<WallpapersView> {
        ShowNoInternetCommand() {
            super("showNoInternet", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WallpapersView view) {
            view.showNoInternet();
        }
    }

    public class SetInternetStateCommand extends ViewCommand<WallpapersView> {
        public final boolean connected;
        SetInternetStateCommand(boolean connected) {
            // AddToEndSingleStrategy keeps at most one command named setInternetState, the most
            // recent.
            super("setInternetState", AddToEndSingleStrategy.class);
            this.connected = connected;
        }

        @Override
        public void apply(WallpapersView view) {
            view.setInternetState(connected);
        }
    }
}
