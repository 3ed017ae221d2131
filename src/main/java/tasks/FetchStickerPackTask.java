package tasks;

import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.vibes.VibesRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

/**
 * Downloads one sticker pack: the pack's stickers from the SDK's vibes, then each sticker's image,
 * emitting the share done (0..1) after each one and completing after the last.
 */
public final class FetchStickerPackTask implements ObservableOnSubscribe<Float> {
    public final int id;
    public final VibesRepository repository;
    public final String packId;
    public final Vibe.Type type;

    public FetchStickerPackTask(int id, VibesRepository repository, String packId, Vibe.Type type) {
        this.id = id;
        this.repository = repository;
        this.packId = packId;
        this.type = type;
    }

    @Override
    public void subscribe(ObservableEmitter<Float> emitter) throws Exception {
        List<Vibe> stickers = (List<Vibe>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.searchVibes(type, packId, continuation));
        int done = 0;
        for (Vibe sticker : stickers) {
            String url = sticker.getFirstCreativeUrl();
            if (url != null) {
                try (InputStream in = new URL(url).openStream()) {
                    in.readAllBytes();
                }
            }
            done++;
            emitter.onNext((float) done / stickers.size());
        }
        emitter.onComplete();
    }
}
