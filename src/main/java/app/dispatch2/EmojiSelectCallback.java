package app.dispatch2;

import kotlin.jvm.functions.Function1;

/** Told the emoji (a String) that the user picked in an emoji grid. */
public interface EmojiSelectCallback extends Function1 {
}
