package app.ui.modules.loyalty.browse.listeners;

import com.calnevia.indosat.care.model.buyFilter.SelectedFilterItemModel;

import java.util.Comparator;

/** Orders filter chips as the filter dialog lists them: by category, then by option. */
public final class SelectedFilterComparator {

    public static final Comparator<SelectedFilterItemModel> BY_POSITION = (first, second) -> {
        int byCategory = Integer.compare(first.getCategoryPosition(), second.getCategoryPosition());
        return byCategory != 0 ? byCategory : Integer.compare(first.getSubCategoryPosition(), second.getSubCategoryPosition());
    };

    private SelectedFilterComparator() {
    }
}
