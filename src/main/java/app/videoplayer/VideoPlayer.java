package app.videoplayer;

import android.view.View;

import app.hub.ItemView;

/** A player of the social hub's videos: its view, and load, play or pause, and stop. */
public interface VideoPlayer {
    void setPlayWhenReady(boolean playWhenReady);

    void load(ItemView itemView);

    View getView();

    void stop();
}
