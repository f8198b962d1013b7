package shared.app.core.modules.views.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Shows or hides a question's answer; the arrow icon points up while the answer is open. */
public class ToggleAnswerListener implements View.OnClickListener {

    private final TextView answer;
    private final ImageView icon;

    public ToggleAnswerListener(TextView answer, ImageView icon) {
        this.answer = answer;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        boolean open = answer.getVisibility() != View.VISIBLE;
        answer.setVisibility(open ? View.VISIBLE : View.GONE);
        icon.setRotation(open ? 180f : 0f);
    }
}
