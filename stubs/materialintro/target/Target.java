// Stand-in for MaterialIntroView's Target (the vendored materialintro copy lacks it; the library is not served
// by the registry): a view to put the focus on, its centre point and its rectangle in the window.
package materialintro.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public interface Target {
    Point getPoint();

    Rect getRect();

    View getView();
}
