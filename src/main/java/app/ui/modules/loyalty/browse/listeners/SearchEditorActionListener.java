/*
 * Links the rewards search box's keyboard action to the browse-all fragment. The typed text is
 * first copied into the fragment's searchText, and then the fragment's own search runs, so the
 * order of those two steps matters.
 */
package app.ui.modules.loyalty.browse.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevia.indosat.care.modules.loyalty.LoyaltyRewardsBrowseAllFragment;

/** The keyboard's search action runs the rewards search with the typed text. */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final LoyaltyRewardsBrowseAllFragment fragment;
    public final EditText searchView;

    public SearchEditorActionListener(LoyaltyRewardsBrowseAllFragment fragment, EditText searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Other IME actions return false, so the editor keeps its default handling for them.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // The text is stored before searchProducts runs, because that method takes no argument.
        fragment.searchText = searchView.getText().toString();
        fragment.searchProducts();
        return true;
    }
}
