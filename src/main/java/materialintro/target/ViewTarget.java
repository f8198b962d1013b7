/*
 * Wraps a view as a highlight target and reports its centre and bounds in window coordinates. Both
 * are read fresh on each call from getLocationInWindow and the view's current size.
 */
package materialintro.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ViewTarget implements Target {

    public View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    @Override
    public Point getPoint() {
        int[] location = new int[2];

        // Before layout the size is zero, so the centre equals the top-left corner and the
        // rectangle is empty.
        view.getLocationInWindow(location);

        int x = location[0] + (view.getWidth() / 2);
        int y = location[1] + (view.getHeight() / 2);

        return new Point(x, y);
    }

    @Override
    public Rect getRect() {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        int left = location[0];
        int top = location[1];
        int right = location[0] + view.getWidth();
        int bottom = location[1] + view.getHeight();

        return new Rect(left, top, right, bottom);
    }

    @Override
    public View getView() {
        return view;
    }
}
