package app.emoji2;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.category.CategoryEntry;
import app.category.Section;
import app.theme.ActiveItemStyles;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The emoji screen's section bar: one cell per section, showing the first emoji of its category
 * (or the category name while it is empty). The selected section gets the active-item background,
 * and a tap reports the section to onSectionSelected.
 */
public final class EmojiResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ActiveItemStyles abcBarStyles;
    public final List sections;
    public final Function1 onSectionSelected;

    public EmojiResultsAdapter(ActiveItemStyles abcBarStyles, List sections, Function1 onSectionSelected) {
        this.abcBarStyles = abcBarStyles;
        this.sections = sections;
        this.onSectionSelected = onSectionSelected;
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -1));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = (Section) this.sections.get(position);
        TextView textView = (TextView) holder.itemView;
        if (section instanceof CategoryEntry) {
            Category category = ((CategoryEntry) section).category;
            textView.setText(category.items.isEmpty() ? category.name : category.items.get(0).text);
        }
        textView.setBackground(section.selected ? this.abcBarStyles.activeItemDrawable() : null);
        textView.setOnClickListener(view -> this.onSectionSelected.invoke(section));
    }
}
