/*
 * Stateless comparator shared through INSTANCE for sorting news JSON objects; each comparison
 * parses both pubdates afresh.
 */
package core.ui.main.view.news.listeners;

import com.calnevia.indosat.care.utils.DateTimeUtils;

import org.json.JSONObject;

import java.util.Comparator;
import java.util.Date;

/** Orders news items newest first by their pubdate; items without a readable date go last. */
public final class NewsComparators implements Comparator<JSONObject> {

    public static final NewsComparators INSTANCE = new NewsComparators();

    private NewsComparators() {
    }

    @Override
    public int compare(JSONObject first, JSONObject second) {
        Date firstDate = DateTimeUtils.getNativeContentPublishedDate(first.optString("pubdate"));
        Date secondDate = DateTimeUtils.getNativeContentPublishedDate(second.optString("pubdate"));
        if (firstDate == null || secondDate == null) {
            // Null dates sort last: null against a date gives 1, a date against null gives -1, and
            // two nulls tie.
            return firstDate == null ? (secondDate == null ? 0 : 1) : -1;
        }
        // Reversed operands give newest first.
        return secondDate.compareTo(firstDate);
    }
}
