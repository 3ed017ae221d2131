/*
 * Row holder for a Brand in the search list. It wraps the binding's root layout and keeps the
 * theme. On construction it pulls the shared SearchViewModel and ThumbnailHelper from the search
 * widget component and makes the whole row clickable. The brand and brands fields stay null until
 * the binder sets them.
 */
package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jalbedor.text.chat.Injector;

import com.qualeren.sdk.Brand;
import com.qualeren.sdk.internal.framework.database.BrandBinding;
import com.qualeren.sdk.search.internal.theme.SearchTheme;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;

import jalbedor.text.chat.SearchWidgetComponent;

import java.util.Set;

import listeners.ClickHandler;

public final class BrandViewHolder extends RecyclerView.ViewHolder {
    public static final int BRAND_VIEW_TYPE = 0;
    public final BrandBinding binding;
    public final SearchTheme styles;
    public ThumbnailHelper thumbnailLoader;
    public SearchViewModel viewModel;
    public Brand brand;
    public Set brands;

    public BrandViewHolder(
            BrandBinding brandItemBinding,
            SearchTheme styles
    ) {
        // The root must be a ConstraintLayout. The binding is used before styles is checked, so a
        // null binding fails here first.
        super((ConstraintLayout) brandItemBinding.source);
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.binding = brandItemBinding;
        this.styles = styles;

        // The component must already be set in Injector before any holder is created. When it is
        // null, this throws UninitializedPropertyAccessException, and the throw null after it is
        // never reached.
        SearchWidgetComponent searchWidget = Injector.getSearchWidget();
        if (searchWidget != null) {
            this.viewModel = (SearchViewModel) searchWidget.getViewModelProvider().get();
            this.thumbnailLoader = (ThumbnailHelper) searchWidget.getViewHolderHelperProvider().get();
            // ClickHandler receives this holder and 20. Each holder class passes its own value: 21
            // for products and 22 for suggestions.
            this.itemView.setOnClickListener(
                    new ClickHandler(
                            this,
                            20
                    )
            );
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchWidget");
            throw null;
        }
    }
}
