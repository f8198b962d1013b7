// Stand-in for MaterialIntroView's Shape (the vendored materialintro copy lacks it; the library is not served by
// the registry): the focus drawn around a target, with the target, focus, gravity and padding its subclasses use.
package materialintro.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import materialintro.target.Target;
import materialintro.utils.Constants;

public abstract class Shape {
    protected Target target;
    protected Focus focus;
    protected FocusGravity focusGravity;
    protected int padding;

    public Shape(Target target) {
        this(target, Focus.MINIMUM);
    }

    public Shape(Target target, Focus focus) {
        this(target, focus, FocusGravity.CENTER, Constants.DEFAULTTARGETPADDING);
    }

    public Shape(Target target, Focus focus, FocusGravity focusGravity, int padding) {
        this.target = target;
        this.focus = focus;
        this.focusGravity = focusGravity;
        this.padding = padding;
    }

    public abstract void draw(Canvas canvas, Paint eraser, int padding);

    public abstract void reCalculateAll();

    public abstract Point getPoint();

    public abstract int getHeight();

    public abstract boolean isTouchOnFocus(double x, double y);
}
