package player;

/** A YouTube player that takes commands (the player library's YouTubePlayer). */
public interface VideoController {
}
