package events;

import app.dispatch.CallbackDispatcher;

import sync.SyncStatusObserver;

/**
 * The sticker packs' events: its listeners run at each SDK sync status that counts sticker packs
 * (vibes), once its status observer observes the SDK's sync status (p6.AppComponent).
 */
public final class StickerEventBus extends SyncStatusObserver {
    public StickerEventBus() {
        super(CallbackDispatcher.VIBE_COUNT);
    }
}
