/*
 * A LinkMovementMethod that, when a finger lifts, converts the touch point into a text offset and
 * passes the URL of the first URLSpan there to onLinkClick. Other touch actions fall through to
 * the default handling.
 */
package com.calnevia.indosat.care.controls;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class TextViewLinkHandler extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget,
                                Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // Every finger lift is consumed, even off a link, so the default link opening never runs.
        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removing the padding and adding the scroll turns view coordinates into layout
            // coordinates.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            if (link.length != 0) {
                String url = link[0].getURL();
                onLinkClick(url);
            }

            return true;
        } else {
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    public abstract void onLinkClick(String url);
}
