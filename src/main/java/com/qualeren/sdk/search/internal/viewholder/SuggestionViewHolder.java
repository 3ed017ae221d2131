/*
 * Row holder for a text Suggestion. It wraps the item binding's root, gets the SearchViewModel
 * from the search widget component, and makes the row clickable. Unlike the brand and product
 * rows, it takes no ThumbnailHelper, and query and suggestion start null for the binder to set.
 */
package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import jalbedor.text.chat.Injector;

import bindings.LanguageItemBinding;

import com.qualeren.sdk.Suggestion;
import com.qualeren.sdk.search.internal.theme.SearchTheme;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;

import jalbedor.text.chat.SearchWidgetComponent;

import listeners.ClickHandler;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public static final int SUGGESTION_VIEW_TYPE = 0;
    public final LanguageItemBinding binding;
    public final SearchTheme styles;
    public SearchViewModel viewModel;
    public String query;
    public Suggestion suggestion;

    public SuggestionViewHolder(
            LanguageItemBinding languagePickerItemBinding,
            SearchTheme styles
    ) {
        super(languagePickerItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.binding = languagePickerItemBinding;
        this.styles = styles;

        // If no component is set, this throws UninitializedPropertyAccessException, so the row
        // cannot exist without the shared view model.
        SearchWidgetComponent searchWidget = Injector.getSearchWidget();
        if (searchWidget != null) {
            this.viewModel = (SearchViewModel) searchWidget.getViewModelProvider().get();
            // 22 is this class's value for ClickHandler, distinct from 20 for brands and 21 for
            // products.
            this.itemView.setOnClickListener(
                    new ClickHandler(
                            this,
                            22
                    )
            );
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchWidget");
            throw null;
        }
    }
}
