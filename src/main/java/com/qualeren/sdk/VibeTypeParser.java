/*
 * Turns the strings "gif", "wallpaper" and "sticker" into Vibe.Type, matching case-sensitively.
 * Null or any other value throws IllegalArgumentException.
 */
package com.qualeren.sdk;


public final class VibeTypeParser {
    public static Vibe.Type parseVibeType(String vibeType) {
        if(vibeType != null) {
            // The hash only narrows the case and equals confirms it, so another string with a
            // colliding hash still ends at the throw.
            switch(vibeType.hashCode()) {
                case 102340:
                    if(vibeType.equals("gif")) {
                        return Vibe.Type.GIF;
                    }
                    break;
                case 1474694658:
                    if(vibeType.equals("wallpaper")) {
                        return Vibe.Type.WALLPAPER;
                    }
                    break;
                case -1890252483:
                    if(vibeType.equals("sticker")) {
                        return Vibe.Type.STICKER;
                    }
            }
        }
        throw new IllegalArgumentException("Unknown vibe type: " + vibeType);
    }
}
