package app.emoji2;

import android.content.Context;

import com.qualeren.sdk.Vibe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The keyboard's store of downloaded sticker packs, in the app's files folder ("stickers"): each
 * sticker's creatives, one file per vibe id and creative type, and a mark per pack whose download
 * completed.
 */
public final class VibesLocalStore {
    public final File folder;

    public VibesLocalStore(Context context) {
        this.folder = new File(context.getFilesDir(), "stickers");
    }

    /** Where a vibe's creative of this type is stored; the file is there once it was downloaded. */
    public File file(String vibeId, String type) {
        return new File(folder, vibeId + "." + type.substring(type.lastIndexOf('/') + 1));
    }

    /** Downloads a vibe's creative into its file. */
    public void save(String vibeId, Vibe.Creative creative) throws IOException {
        File file = file(vibeId, creative.getType());
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Unable to create " + folder);
        }
        try (InputStream in = new URL(creative.getUrl()).openStream();
             OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        } catch (IOException e) {
            // A part-written file would pass for a stored one.
            file.delete();
            throw e;
        }
    }

    /** Whether the pack's download completed (its stickers are stored). */
    public boolean hasPack(String packId) {
        return new File(folder, packId + ".pack").exists();
    }

    public void addPack(String packId) throws IOException {
        new File(folder, packId + ".pack").createNewFile();
    }
}
