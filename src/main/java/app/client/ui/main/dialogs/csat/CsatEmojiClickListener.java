package app.client.ui.main.dialogs.csat;

import android.view.View;

import com.calnevia.indosat.care.dialogs.csatdialog.CSATFeedbackDialog;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

/**
 * An emoji of an emoji question (its layout's tag is its index, its emoji view's tag its option):
 * it becomes the selection, the option's title the question's answer and the option's "tag" the
 * question that submit leads to.
 */
public class CsatEmojiClickListener implements View.OnClickListener {
    private final CSATFeedbackDialog dialog;
    private final String[] tag;
    private final String qid;

    public CsatEmojiClickListener(CSATFeedbackDialog dialog, String[] tag, String qid) {
        this.dialog = dialog;
        this.tag = tag;
        this.qid = qid;
    }

    @Override
    public void onClick(View view) {
        try {
            int index = (Integer) view.getTag();
            dialog.selectedIndex = index;
            for (int i = 0; i < dialog.emojiModels.size(); i++) {
                dialog.emojiModels.get(i).getEmogiLayout().setSelected(i == index);
            }
            JSONObject option = (JSONObject) dialog.emojiModels.get(index).getIvEmogi().getTag();
            JSONObject answer = new JSONObject();
            answer.put("q", qid);
            answer.put("a", option.optString("title"));
            dialog.removeAnswer(answer);
            dialog.answers.put(answer);
            tag[0] = option.optString("tag");
            dialog.binding.btnSubmit.setEnabled(true);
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
