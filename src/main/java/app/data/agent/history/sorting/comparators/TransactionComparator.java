package app.data.agent.history.sorting.comparators;

import java.util.Comparator;

import org.json.JSONObject;

/** Newest transaction first, by "transdate" (yyyyMMddHHmmss, so the text order is the time order). */
public final class TransactionComparator implements Comparator<JSONObject> {

    public static final TransactionComparator INSTANCE = new TransactionComparator();

    private TransactionComparator() {
    }

    @Override
    public int compare(JSONObject first, JSONObject second) {
        return second.optString("transdate").compareTo(first.optString("transdate"));
    }
}
