package tasks;

import app.emoji2.VibesLocalStore;

import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.vibes.VibesRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

/**
 * Downloads one sticker pack into the keyboard's store: the pack's stickers from the SDK's vibes,
 * then each sticker's creatives, emitting the share done (0..1) after each sticker; after the last
 * the pack is marked stored and the download completes.
 */
public final class FetchStickerPackTask implements ObservableOnSubscribe<Float> {
    public final int id;
    public final VibesRepository repository;
    public final String packId;
    public final Vibe.Type type;
    public final VibesLocalStore store;

    public FetchStickerPackTask(int id, VibesRepository repository, String packId, Vibe.Type type, VibesLocalStore store) {
        this.id = id;
        this.repository = repository;
        this.packId = packId;
        this.type = type;
        this.store = store;
    }

    @Override
    public void subscribe(ObservableEmitter<Float> emitter) throws Exception {
        List<Vibe> stickers = (List<Vibe>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.searchVibes(type, packId, continuation));
        int done = 0;
        for (Vibe sticker : stickers) {
            if (sticker.getCreatives() != null) {
                for (Vibe.Creative creative : sticker.getCreatives()) {
                    store.save(sticker.getId(), creative);
                }
            }
            done++;
            emitter.onNext((float) done / stickers.size());
        }
        store.addPack(packId);
        emitter.onComplete();
    }
}
