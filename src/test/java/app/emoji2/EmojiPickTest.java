/*
 * Wires the emoji pieces together by hand, without a keyboard: an EmojiResultsAdapter over one
 * CategoryEntry per category in EmojiRepository.EMOJI_LIST, and an EmojiAdapter over the emoji
 * texts of the fourth category. Section clicks reach the lambda given to the bar adapter. Emoji
 * clicks reach an EmojiSelectCallback that records the pick and inserts it into an in-memory
 * recent emoji table, which EmojiRepository.recentEmojis then reads back. Theme colours come from
 * a proxy that answers 0, so binding needs no real theme.
 */
package app.emoji2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.category.CategoryEntry;
import app.dispatch2.EmojiSelectCallback;
import app.emoji.RecentEmoji;
import app.emoji3.EmojiAdapter;
import app.theme.ActiveItemStyles;

import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import theme.KeyboardThemesRepository;
import theme.ThemeResources;
import themes.drawables.EmojiClickAnimator;

/**
 * The section bar shows the emoji categories, a category's emojis show in the grid, a tap
 * hands the emoji to the presenter's callback, and once stored as recent it leads the recent list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmojiPickTest {
    @Test
    public void categoriesShownAndTappedEmojiReachesCallbackAndRecentList() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);

        // Section bar: one cell per category, showing its first emoji; the selected one is highlighted.
        List<CategoryEntry> sections = new ArrayList<>();
        for (Category category : EmojiRepository.EMOJI_LIST) {
            sections.add(new CategoryEntry(category));
        }
        // Only the first entry is selected, which is why only its cell gets a background below.
        sections.get(0).setSelected(true);
        List<Object> selectedSections = new ArrayList<>();
        // The Java lambda returns Unit.INSTANCE because the callback is a Kotlin function
        // returning Unit; each click appends the tapped entry.
        EmojiResultsAdapter bar = new EmojiResultsAdapter(new ActiveItemStyles(themes(), app), sections, section -> {
            selectedSections.add(section);
            return Unit.INSTANCE;
        });
        // Five cells, one per category in the list.
        assertEquals(5, bar.getItemCount());
        RecyclerView.ViewHolder first = bar.onCreateViewHolder(parent, 0);
        bar.onBindViewHolder(first, 0);
        RecyclerView.ViewHolder food = bar.onCreateViewHolder(parent, 0);
        bar.onBindViewHolder(food, 3);
        assertEquals("\uD83D\uDE00", ((TextView) first.itemView).getText().toString());
        assertNotNull(first.itemView.getBackground());
        assertNull(food.itemView.getBackground());
        // The same CategoryEntry object bound at position 3 must reach the callback, not a copy.
        food.itemView.performClick();
        assertSame(sections.get(3), selectedSections.get(0));

        // Grid of the Food category; a tap goes to the selection callback, which stores it as recent.
        VibesDB db = Room.inMemoryDatabaseBuilder(app, VibesDB.class).allowMainThreadQueries().build();
        EmojiRepository repository = new EmojiRepository(db.recentEmojisDao());
        List<String> picked = new ArrayList<>();
        // Stores the pick with the current time so that it becomes the newest recent emoji.
        EmojiSelectCallback callback = emoji -> {
            picked.add((String) emoji);
            repository.recentDao.__insertionAdapterOfRecentEmoji.insert(new RecentEmoji((String) emoji, (String) emoji, System.currentTimeMillis()));
            return Unit.INSTANCE;
        };
        EmojiAdapter adapter = new EmojiAdapter(new EmojiClickAnimator(), callback);
        List<String> emojis = new ArrayList<>();
        for (TextItem item : sections.get(3).category.items) {
            emojis.add(item.text);
        }
        adapter.submitList(emojis);
        // Idles the main looper so the submitted list is in place before the count is read.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = new RecyclerView(app);
        // A grid with four columns serves as the parent for creating the view holder.
        grid.setLayoutManager(new GridLayoutManager(app, 4));
        assertEquals(emojis.size(), adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(holder, 2);
        assertEquals("\uD83C\uDF55", ((EmojiViewHolder) holder).emojiText.getText().toString());

        // The click goes through the adapter to the callback, so one pick is both recorded and
        // stored, and it then heads recentEmojis.
        holder.itemView.performClick();
        assertEquals(List.of("\uD83C\uDF55"), picked);
        assertEquals("\uD83C\uDF55", repository.recentEmojis().get(0));
        db.close();
    }

    /** A theme whose colours are all 0 (no tint). */
    private static KeyboardThemesRepository themes() {
        // Any interface method returning int gives 0 and every other method gives null, so colour
        // lookups get 0 and object-returning lookups get null.
        ThemeResources colours = (ThemeResources) Proxy.newProxyInstance(ThemeResources.class.getClassLoader(),
                new Class<?>[]{ThemeResources.class}, (proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);
        // Always hands out the proxy colours and reports the theme as not bordered.
        return new KeyboardThemesRepository() {
            @Override
            public ThemeResources getSelectedThemeConfig() {
                return colours;
            }

            @Override
            public boolean isSelectedThemeBordered() {
                return false;
            }
        };
    }
}
