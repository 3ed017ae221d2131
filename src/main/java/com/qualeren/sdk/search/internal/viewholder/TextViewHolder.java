/*
 * Plain text row: wraps the binding's root, which must be a TextView, and keeps the binding and
 * theme for the binder. It sets no listener and reads no component.
 */
package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.sdk.internal.framework.database.JsonFieldOptions;
import com.qualeren.sdk.search.internal.theme.SearchTheme;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final JsonFieldOptions binding;
    public final SearchTheme styles;

    public TextViewHolder(
            JsonFieldOptions idleText,
            SearchTheme styles
    ) {
        super((TextView) idleText.root);
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.binding = idleText;
        this.styles = styles;
    }
}
