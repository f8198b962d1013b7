/*
 * Handles clicks on the chips of one feedback question. A chip's option is found by its adapter
 * position in rvCsat, and that position must match the option's index in the question's options
 * array and in predefinedTitlesList. Results go out through one-element arrays that the caller
 * also holds, so the title and next-question tag set here can be read after the click. Each tap
 * rebuilds the suggestions row and rebinds the submit button.
 */
package app.client.ui.main.dialogs.csat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.dialogs.csatdialog.CSATFeedbackDialog;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A chip of a feedback question: its option's title becomes the chosen title and its "tag" the
 * question that submit leads to; the text box opens with the option's predefined answers as
 * suggestions, a tap on one putting it into the box.
 */
public class CsatTabsCallback implements View.OnClickListener {
    private final CSATFeedbackDialog dialog;
    private final EditText etFeedback;
    /**
     * Shared one-element holders; element 0 is overwritten on each tap.
     */
    private final String[] selectedTitle;
    private final JSONObject question;
    private final String[] tag;
    /**
     * Suggestion lists indexed like the options array: entry n belongs to option n.
     */
    private final ArrayList<ArrayList<String>> predefinedTitlesList;

    public CsatTabsCallback(CSATFeedbackDialog dialog, EditText etFeedback, String[] selectedTitle, JSONObject question, String[] tag, ArrayList<ArrayList<String>> predefinedTitlesList) {
        this.dialog = dialog;
        this.etFeedback = etFeedback;
        this.selectedTitle = selectedTitle;
        this.question = question;
        this.tag = tag;
        this.predefinedTitlesList = predefinedTitlesList;
    }

    @Override
    public void onClick(View view) {
        try {
            int position = dialog.binding.rvCsat.getChildAdapterPosition(view);
            // A view no longer bound to an adapter position gives -1, and the tap is then ignored.
            if (position < 0) {
                return;
            }
            // getJSONArray and getJSONObject throw if options is missing or shorter than the
            // position. The catch below then logs the error before anything has changed.
            JSONObject option = question.getJSONArray("options").getJSONObject(position);
            selectedTitle[0] = option.optString("title");
            tag[0] = option.optString("tag");

            etFeedback.setVisibility(View.VISIBLE);
            dialog.binding.ctiFeedback.setVisibility(View.VISIBLE);
            dialog.binding.divider.setVisibility(View.VISIBLE);

            // Cleared so that only the tapped chip's suggestions show.
            dialog.binding.llItems.removeAllViews();
            for (String suggestion : predefinedTitlesList.get(position)) {
                View item = LayoutInflater.from(dialog.getContext()).inflate(R.layout.item_csat_tab_view, dialog.binding.llItems, false);
                ((TextView) item.findViewById(R.id.tvTab)).setText(suggestion);
                // A tapped suggestion replaces the box's text instead of adding to it.
                item.setOnClickListener(v -> etFeedback.setText(suggestion));
                dialog.binding.llItems.addView(item);
            }
            // An option with no suggestions hides the whole row.
            dialog.binding.hsvSuggestions.setVisibility(dialog.binding.llItems.getChildCount() > 0 ? View.VISIBLE : View.GONE);

            // Submit is rebound on each tap and reads tag[0] only when pressed, so the last chip
            // tapped decides the next question.
            dialog.binding.btnSubmit.setOnClickListener(submit -> {
                try {
                    dialog.showQuestion(tag[0], false);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            });
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
