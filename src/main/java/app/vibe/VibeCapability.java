package app.vibe;

import android.content.ClipDescription;

import com.qualeren.sdk.Vibe;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the Vibes [VibeCapability] supported by an [EditorInfo]
 */
public final class VibeCapability {

    /**
     * The mime types supported by the editor for committing content. Only one creative, the widest match, is used for
     * insertion (see [selectLargestCreative]).
     */
    public final List editorMimeTypes;

    /**
     * The mime types that the editor's package can receive through an [Intent]. Empty unless the editor's IME action
     * matches the one expected for its package.
     */
    public final List intentMimeTypes;

    /**
     * Neither list is copied or checked for null, so callers own them and their later changes show
     * through.
     */
    public VibeCapability(List editorMimeTypes, List intentMimeTypes) {

        this.editorMimeTypes = editorMimeTypes;
        this.intentMimeTypes = intentMimeTypes;
    }

    /**
     * Returns the widest creative matching the first of [mimeTypes] that has any match among [creatives], or null if
     * none matches.
     */
    public static Vibe.Creative selectLargestCreative(List mimeTypes, List creatives) {

        // The order of mimeTypes sets priority: a later type is tried only when no creative
        // matches any earlier one.
        for (Object element : mimeTypes) {
            String mimeType = (String) element;
            // With null creatives every type is skipped and the result is null.
            if (creatives == null) {
                continue;
            }
            Vibe.Creative largest = null;
            for (Object candidate : creatives) {
                Vibe.Creative creative = (Vibe.Creative) candidate;
                if (ClipDescription.compareMimeTypes(creative.getType(), mimeType)
                        && (largest == null || largest.getWidth() < creative.getWidth())) {
                    largest = creative;
                }
            }
            if (largest != null) {
                return largest;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof VibeCapability)) {
            return false;
        }
        VibeCapability that = (VibeCapability) other;
        // Two capabilities are equal only when both lists are equal element by element and in the
        // same order.
        return Intrinsics.areEqual(this.editorMimeTypes, that.editorMimeTypes) && Intrinsics.areEqual(this.intentMimeTypes, that.intentMimeTypes);
    }

    @Override
    public final int hashCode() {

        // Uses the same two fields as equals, so equal instances hash alike.
        return this.intentMimeTypes.hashCode() + (this.editorMimeTypes.hashCode() * 31);
    }

    @Override
    public final String toString() {

        return "VibeCapability(editorMimeTypes=" + this.editorMimeTypes + ", intentMimeTypes=" + this.intentMimeTypes + ")";
    }
}
