/*
 * Builds a VibeCapability for an editor from two independent sources: the content mime types the
 * editor declares, and the types an activity in the editor's own package can receive through an
 * Intent. The Intent source is checked only when the editor's IME action matches the value
 * expected for its package. buildCapability calls getMatchingMimeTypes, which subclasses may
 * override. It returns null when the editor is absent or neither source matches.
 */
package app.vibe;

import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.inputmethod.EditorInfoCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * Resolves the [VibeCapability] of an [EditorInfo] from the Vibe [mimeTypes]. Subclasses may change how the
 * editor's mime types are matched.
 */
public abstract class VibeCapabilityResolver {

    public final List mimeTypes;
    public final PackageManager packageManager;

    public VibeCapabilityResolver(Context context, List mimeTypes) {

        Intrinsics.checkNotNullParameter(context, "context");
        this.mimeTypes = mimeTypes;
        this.packageManager = context.getPackageManager();
    }

    public ArrayList getMatchingMimeTypes(EditorInfo editorInfo) {

        Intrinsics.checkNotNullParameter(editorInfo, "editorInfo");
        // Returns an empty array when the editor declares no content types, so no type matches.
        String[] editorMimeTypes = EditorInfoCompat.getContentMimeTypes(editorInfo);
        ArrayList matching = new ArrayList();
        for (Object element : this.mimeTypes) {
            String mimeType = (String) element;
            boolean supported = false;
            for (String editorMimeType : editorMimeTypes) {
                if (ClipDescription.compareMimeTypes(mimeType, editorMimeType)) {
                    supported = true;
                    break;
                }
            }
            if (supported) {
                matching.add(element);
            }
        }
        return matching;
    }

    public final VibeCapability buildCapability(EditorInfo editorInfo) {

        List intentMimeTypes;
        if (editorInfo == null || editorInfo.packageName == null) {
            return null;
        }
        ArrayList matchingMimeTypes = getMatchingMimeTypes(editorInfo);
        int imeOptions = editorInfo.imeOptions;
        // The low byte of imeOptions is the IME action; the one named package must report
        // IME_ACTION_NONE (1), all others IME_ACTION_SEND (4). For example 0x10000004 & 255 = 4.
        boolean isValidImeOptions = (imeOptions & 255) == (Intrinsics.areEqual(editorInfo.packageName, "com.instagram.android") ? 1 : 4);
        if (isValidImeOptions) {
            ArrayList resolvable = new ArrayList();
            for (Object element : this.mimeTypes) {
                Intent intent = new Intent().setType((String) element);
                intent.setPackage(editorInfo.packageName);
                // Returns null when no activity in the editor's package handles the type, so that
                // type is not added.
                ComponentName result = intent.resolveActivity(this.packageManager);
                if (result != null) {
                    resolvable.add(element);
                }
            }
            intentMimeTypes = resolvable;
        } else {
            intentMimeTypes = CollectionsKt.emptyList();
        }
        // One non-empty list is enough to produce a capability.
        if (matchingMimeTypes.isEmpty() && intentMimeTypes.isEmpty()) {
            return null;
        }
        return new VibeCapability(matchingMimeTypes, intentMimeTypes);
    }
}
