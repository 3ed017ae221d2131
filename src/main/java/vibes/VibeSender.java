package vibes;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.emoji2.VibesLocalStore;
import app.ime.Editor;
import app.vibe.VibeCapability;
import app.vibe.VibeCapabilityResolver;

import com.qualeren.sdk.Vibe;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Sends a vibe into the field: its largest creative of a type the field takes is copied into the
 * cache folder the vibes FileProvider shares ("com.qualeren.keyboard.vibes", authority
 * "<package>.vibes") and committed to the field as that content URI; a creative of a downloaded
 * sticker pack is copied from the keyboard's store (VibesLocalStore), any other from its URL.
 */
public final class VibeSender {
    public final Context context;
    public final Editor editor;
    public final VibeCapabilityResolver capabilityResolver;
    /** The keyboard's store of downloaded sticker packs. */
    public final VibesLocalStore store;

    public VibeSender(Context context, Editor editor, VibeCapabilityResolver capabilityResolver) {
        this.context = context;
        this.editor = editor;
        this.capabilityResolver = capabilityResolver;
        this.store = new VibesLocalStore(context);
    }

    /** Null when the field takes none of the vibe's creatives; else the running send. */
    public Disposable send(Vibe vibe) {
        VibeCapability capability = capabilityResolver.buildCapability(editor.getEditorInfo());
        if (capability == null) {
            return null;
        }
        Vibe.Creative creative = VibeCapability.selectLargestCreative(capability.editorMimeTypes, vibe.getCreatives());
        if (creative == null) {
            return null;
        }
        return Single.fromCallable(() -> share(vibe, creative))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> editor.commitContent(uri, creative.getType(), null), error -> Log.w("VibeSender", "Sending " + vibe.getId() + " failed", error));
    }

    /** Copies the creative once into the shared cache folder and returns its content URI. */
    private Uri share(Vibe vibe, Vibe.Creative creative) throws Exception {
        File folder = new File(context.getCacheDir(), "com.qualeren.keyboard.vibes");
        if (!folder.exists() && !folder.mkdir()) {
            throw new IllegalStateException("Unable to create cache directory");
        }
        String extension = creative.getType().substring(creative.getType().lastIndexOf('/') + 1);
        File file = new File(folder, vibe.getId() + "." + extension);
        if (!file.exists()) {
            File stored = store.file(vibe.getId(), creative.getType());
            File part = File.createTempFile("vibe", ".part", folder);
            try (InputStream in = stored.exists() ? new FileInputStream(stored) : new URL(creative.getUrl()).openStream();
                 OutputStream out = new FileOutputStream(part)) {
                in.transferTo(out);
            } catch (Exception e) {
                // A part-written copy is not kept.
                part.delete();
                throw e;
            }
            if (!part.renameTo(file)) {
                part.delete();
                throw new IllegalStateException("Unable to move creative into cache directory");
            }
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".vibes", file);
    }
}
