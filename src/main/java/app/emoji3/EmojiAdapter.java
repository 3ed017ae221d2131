package app.emoji3;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
/* LEFT OUT: needs app.ui.binding.NewsItemBinding2, app.home.nav.NewsItem, ext.ContextExtKt, layout main_app_home_news_item (main app home, helper mainapp; dead branch, type is fixed to 1)
import androidx.databinding.k_2;
*/
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.dispatch2.EmojiSelectCallback;

import app.emoji2.EmojiViewHolder;

import app.keyboard.callbacks.BaseLogger;
import app.keyboard.callbacks.Log2;

/* LEFT OUT: needs app.ui.binding.NewsItemBinding2, app.home.nav.NewsItem, ext.ContextExtKt, layout main_app_home_news_item (main app home, helper mainapp; dead branch, type is fixed to 1)
import app.ui.binding.NewsItemBinding2;
*/

/* LEFT OUT: needs app.ui.binding.NewsItemBinding2, app.home.nav.NewsItem, ext.ContextExtKt, layout main_app_home_news_item (main app home, helper mainapp; dead branch, type is fixed to 1)
import app.home.nav.NewsItem;
*/

import com.qualeren.keyboard.utils.PlaceholderImageView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/* LEFT OUT: needs app.ui.binding.NewsItemBinding2, app.home.nav.NewsItem, ext.ContextExtKt, layout main_app_home_news_item (main app home, helper mainapp; dead branch, type is fixed to 1)
import ext.ContextExtKt;
*/

import kotlin.jvm.functions.Function1;

import themes.drawables.EmojiClickAnimator;

/**
 * The type field picks the branch in all three overrides. The constructor fixes type to 1, so only
 * the default emoji branches and the animator-ending case run.
 */
public final class EmojiAdapter extends ListAdapter {
    public final int type;
    public final Object animator;
    public final Function1 onItemSelected;

    public EmojiAdapter(EmojiClickAnimator emojiClickAnimator, EmojiSelectCallback emojiSelectCallback) {
        // Mode 3 still compares items as plain strings.
        super(new ItemDiffCallback(3));
        this.type = 1;
        this.animator = emojiClickAnimator;
        this.onItemSelected = emojiSelectCallback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            /* LEFT OUT: needs app.ui.binding.NewsItemBinding2, app.home.nav.NewsItem, ext.ContextExtKt, layout main_app_home_news_item (main app home, helper mainapp; dead branch, type is fixed to 1)
            case 0:
                NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
                NewsItem item = (NewsItem) p(position);
                NewsItemBinding2 newsItemBinding2 = newsViewHolder.binding;
                PlaceholderImageView placeholderImageView = newsItemBinding2.placeholderImage;
                Context context = newsViewHolder.a.getContext();
                int resolveColor = ContextExtKt.resolveColor(context);
                ColorDrawable colorDrawable = new ColorDrawable(resolveColor);
                item.getClass();
                placeholderImageView.loadImage(colorDrawable, null, PlaceholderImageView.defaultScaleType);
                TextView textView = newsItemBinding2.title;
                item.getClass();
                textView.setText(null);
                // Each button gets its own listener. Actions 0 and 1 go to onItemSelected, and
                // action 2 goes to the animator cast.
                newsItemBinding2.shareButton.setOnClickListener(new EmojiClickListener(this, item, 0));
                newsItemBinding2.likeButton.setOnClickListener(new EmojiClickListener(this, item, 1));
                newsItemBinding2.moreButton.setOnClickListener(new EmojiClickListener(this, item, 2));
                TextView textView2 = newsItemBinding2.description;
                item.getClass();
                textView2.setText(null);
                return;
            */
            default:
                // In this branch the item at the position must be a String. It is stored both as
                // the view tag and as the shown text.
                EmojiViewHolder emojiViewHolder = (EmojiViewHolder) holder;
                Object value = getItem(position);
                String str = (String) value;
                TextView textView3 = emojiViewHolder.emojiText;
                textView3.setTag(str);
                textView3.setText(str);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView recyclerView = (RecyclerView) parent;
        Typeface typeface;
        switch (this.type) {
            /* LEFT OUT: needs app.ui.binding.NewsItemBinding2, app.home.nav.NewsItem, ext.ContextExtKt, layout main_app_home_news_item (main app home, helper mainapp; dead branch, type is fixed to 1)
            case 0:
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(recyclerView.getContext());
                int resId = NewsItemBinding2.resId;
                DataBinderMapperImpl mapper = androidx.databinding.d_2.a;
                NewsItemBinding2 binding = (NewsItemBinding2) k_2.g(layoutInflaterFrom, R.layout.main_app_home_news_item, recyclerView, false, null);
                NewsViewHolder newsViewHolder = new NewsViewHolder(binding);
                NewsItemBinding2 newsItemBinding2 = newsViewHolder.binding;
                newsItemBinding2.cardView.setClipToOutline(true);
                ImageView image = newsItemBinding2.placeholderImage.getImage();
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setForeground(ContextResources.getDrawable(image.getContext(), R.drawable.main_app_home_news_card_protection));
                return newsViewHolder;
            */
            default:
                Context context = recyclerView.getContext();
                AppCompatTextView appCompatTextView = new AppCompatTextView(context, null);
                // 80 is Gravity.BOTTOM.
                appCompatTextView.setGravity(80);
                // Font loading may throw. The failure is reported and the typeface falls back to
                // null, which keeps the default font.
                try {
                    typeface = ResourcesCompat.getFont(appCompatTextView.getContext(), R.font.mocha_vibes_noto_color_emoji_compat);
                } catch (Throwable th) {
                    Log2.logger.getClass();
                    BaseLogger.reportThrowable(th);
                    typeface = null;
                }
                appCompatTextView.setTypeface(typeface);
                // getDimension returns pixels, and unit 1 is COMPLEX_UNIT_DIP, so the pixel value
                // is divided by density. For example, 48px at density 2.0 gives 24dp, which
                // renders back as 48px.
                appCompatTextView.setTextSize(1, appCompatTextView.getResources().getDimension(R.dimen.mocha_vibes_emoji_item_size) / appCompatTextView.getResources().getDisplayMetrics().density);
                appCompatTextView.setTextColor(ContextCompat.getColor(appCompatTextView.getContext(), android.R.color.background_dark));
                // -2 is WRAP_CONTENT for both width and height.
                appCompatTextView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                appCompatTextView.setClickable(true);
                // This cast only holds because the constructor stores an EmojiClickAnimator in
                // animator.
                return new EmojiViewHolder(appCompatTextView, (EmojiClickAnimator) this.animator, this.onItemSelected);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only type 1 holds EmojiViewHolders. Ending a running animator snaps it to its end
        // values, so a recycled view is never reused mid-animation.
        switch (this.type) {
            case 1:
                Animator animator = ((EmojiViewHolder) holder).emojiAnimator;
                if (animator.isRunning()) {
                    animator.end();
                    break;
                }
                break;
        }
    }
}
