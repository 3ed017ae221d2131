/*
 * Row holder for a Product, built the same way as the brand row. It wraps the binding's first view
 * as a ConstraintLayout and takes the view model and thumbnail helper from the search widget
 * component. It makes the whole row clickable, and product stays null until bound.
 */
package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jalbedor.text.chat.Injector;

import com.qualeren.sdk.Product;
import com.qualeren.sdk.internal.framework.database.KeyboardThemeDao;
import com.qualeren.sdk.search.internal.theme.SearchTheme;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;

import jalbedor.text.chat.SearchWidgetComponent;

import listeners.ClickHandler;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public static final int PRODUCT_VIEW_TYPE = 0;
    public final KeyboardThemeDao binding;
    public final SearchTheme styles;
    public ThumbnailHelper thumbnailLoader;
    public SearchViewModel viewModel;
    public Product product;

    public ProductViewHolder(
            KeyboardThemeDao productItemBinding,
            SearchTheme styles
    ) {
        // The binding's first field must be a ConstraintLayout, or the cast throws before styles
        // is checked.
        super((ConstraintLayout) productItemBinding.first);
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.binding = productItemBinding;
        this.styles = styles;

        // With no component set, construction fails with UninitializedPropertyAccessException
        // naming searchWidget.
        SearchWidgetComponent searchWidget = Injector.getSearchWidget();
        if (searchWidget != null) {
            this.viewModel = (SearchViewModel) searchWidget.getViewModelProvider().get();
            this.thumbnailLoader = (ThumbnailHelper) searchWidget.getViewHolderHelperProvider().get();
            // 21 is this class's value for ClickHandler, distinct from the brand and suggestion
            // rows.
            this.itemView.setOnClickListener(new ClickHandler(this, 21));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchWidget");
            throw null;
        }
    }
}
