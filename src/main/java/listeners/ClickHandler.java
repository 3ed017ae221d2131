package listeners;

import android.view.View;

import app.MochaApp;

import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.search.internal.viewholder.BrandViewHolder;
import com.qualeren.sdk.search.internal.viewholder.ProductViewHolder;
import com.qualeren.sdk.search.internal.viewholder.SuggestionViewHolder;

/**
 * A tapped row of the search widget's list, by code: 20 a brand (opened by the brand navigator
 * with the row's position and the searched words), 21 a product (the product navigator), 22 a
 * suggestion (its click event, with the row's position, on the suggestion router's stream).
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object holder;
    public final int code;

    public ClickHandler(Object holder, int code) {
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 20: {
                BrandViewHolder row = (BrandViewHolder) holder;
                if (row.brand != null) {
                    MochaApp.framework.brandNavigatorProvider.get().onBrandClick(row.brand, row.getBindingAdapterPosition(), row.brands);
                }
                break;
            }
            case 21: {
                ProductViewHolder row = (ProductViewHolder) holder;
                if (row.product != null) {
                    MochaApp.framework.productNavigatorProvider.get().onProductClick(row.product, row.getBindingAdapterPosition());
                }
                break;
            }
            default: {
                SuggestionViewHolder row = (SuggestionViewHolder) holder;
                if (row.suggestion != null) {
                    MochaApp.framework.routeStateProvider.get().clickEvents.emit(
                            new AnalyticEvent.SuggestionClickEvent(row.suggestion.getText(), row.getBindingAdapterPosition()));
                }
                break;
            }
        }
    }
}
