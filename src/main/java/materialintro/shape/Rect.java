/*
 * Highlights a target as a rounded rectangle. The target's window bounds, grown by a padding, are
 * stored in rectF; draw erases that area from the overlay canvas and touch checks test against it.
 * reCalculateAll rebuilds rectF, so it must run again once the target view has its final layout.
 */
package materialintro.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import materialintro.target.Target;

public class Rect extends Shape {

    public RectF rectF;

    public Rect(Target target) {
        super(target);
        calculateRect();
    }

    public Rect(Target target, Focus focus) {
        super(target, focus);
        calculateRect();
    }

    public Rect(Target target, Focus focus, FocusGravity dotViewGravity, int padding) {
        super(target, focus, dotViewGravity, padding);
        calculateRect();
    }

    /**
     * Horizontal sides get three pixels less padding than vertical ones. With padding 15, a target
     * at (100,200,300,260) becomes (88,185,312,275), and a negative padding shrinks the rectangle
     * instead.
     */
    public final void calculateRect(){
        RectF rect = new RectF();
        rect.set(target.getRect());
        rect.left -= (padding-3);
        rect.top -= (padding);
        rect.right += (padding-3);
        rect.bottom += (padding);
        rectF = rect;
    }

    @Override
    public void draw(Canvas canvas, Paint eraser, int padding) {
        // The padding argument serves as both corner radii, and eraser decides how the area is
        // painted.
        canvas.drawRoundRect(rectF, padding, padding, eraser);
    }

    @Override
    public int getHeight() {
        return (int) rectF.height();
    }

    @Override
    public Point getPoint() {
        return target.getPoint();
    }

    @Override
    public boolean isTouchOnFocus(double x, double y) {
        return rectF.contains((float) x, (float) y);
    }

    @Override
    public void reCalculateAll() {
        calculateRect();
    }
}
