/*
 * Applies results to a search presenter's section list, choosing the path by caseId. Case 0 takes
 * a new list of sections, shows it, and restores or sets the selection. Any other caseId takes a
 * Boolean and, when it is true, puts an AllItem at the front unless one is already first. Both
 * paths replace presenter.sections with a new list and push that list to the screen view when one
 * is attached.
 */
package app.keyboard2;

import app.category.AllItem;
import app.category.CategoryEntry;
import app.category.NamedItem;
import app.category.Section;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ListUpdateHandler extends Lambda implements Function1 {
    public final int caseId;
    public final SearchPresenter owner;

    public ListUpdateHandler(SearchPresenter searchPresenter, int caseId) {
        super(1);
        this.caseId = caseId;
        this.owner = searchPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int caseId = this.caseId;
        Section categoryEntry = null;
        SearchPresenter searchPresenter = this.owner;
        switch (caseId) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNull(list);
                // An empty list is ignored, leaving the previous sections and selection in place.
                if (!list.isEmpty()) {
                    searchPresenter.sections = list;
                    SearchScreenHandler searchScreenHandler = searchPresenter.screenView;
                    if (searchScreenHandler != null) {
                        searchScreenHandler.screenHandler.setSections(list);
                    }
                    Section current = searchPresenter.sectionSelector;
                    if (current != null) {
                        // Keep the previous selection if an equivalent entry is still in the list
                        for (Object item : list) {
                            Section candidate = (Section) item;
                            // Entries that are not NamedItem count as having a null name, so two
                            // such entries match each other, just as two AllItems do.
                            if ((current instanceof AllItem && candidate instanceof AllItem) || Intrinsics.areEqual(current instanceof NamedItem ? ((NamedItem) current).categoryName : null, !(candidate instanceof NamedItem) ? null : ((NamedItem) candidate).categoryName)) {
                                categoryEntry = candidate;
                                break;
                            }
                        }
                        if (categoryEntry == null) {
                            // The old selection has no match, so the first entry is used instead
                            // and is marked selected directly rather than through selectSection.
                            categoryEntry = (Section) CollectionsKt.first(list);
                        }
                    }
                    if (categoryEntry == null) {
                        // Nothing was selected before, so the first entry is handed to
                        // selectSection instead of being set directly.
                        searchPresenter.selectSection((Section) CollectionsKt.first(list), 0, false);
                        break;
                    } else {
                        categoryEntry.setSelected(true);
                        searchPresenter.sectionSelector = categoryEntry;
                        break;
                    }
                }
                break;
            default:
                Boolean bool = (Boolean) obj;
                List list2 = searchPresenter.sections;
                // Skips when the first section is already an AllItem, so repeated true values add
                // it only once.
                if (!((list2 != null ? (Section) CollectionsKt.first(list2) : null) instanceof AllItem)) {
                    Intrinsics.checkNotNull(bool);
                    if (bool.booleanValue()) {
                        List list3 = searchPresenter.sections;
                        List list4 = null;
                        if (list3 != null) {
                            // Copies into a mutable list, inserts at index 0, then converts back
                            // to a read-only list; for example, [A, B] becomes [AllItem, A, B].
                            List mutableList = CollectionsKt.toMutableList(list3);
                            mutableList.add(0, new AllItem());
                            list4 = CollectionsKt.toList(mutableList);
                            SearchScreenHandler searchScreenHandler2 = searchPresenter.screenView;
                            if (searchScreenHandler2 != null) {
                                searchScreenHandler2.screenHandler.setSections(list4);
                            }
                        }
                        // Runs even when sections was null, which leaves it null; a false value
                        // reaches no assignment at all.
                        searchPresenter.sections = list4;
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
