package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

/**
 * ViewFlipper that reports the displayed child index to a listener on every layout change.
 */
public class DecentViewFlipper extends ViewFlipper implements View.OnLayoutChangeListener {

    public interface OnViewFlipperFlippedListener{
        public void onViewFlipperFlipped (View which, int state);
    }

    public OnViewFlipperFlippedListener flippedListener = null;

    public OnViewFlipperFlippedListener getOnViewFlipperFlippedListener(){
        return flippedListener;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        flippedListener.onViewFlipperFlipped(v, getDisplayedChild());
    }

    public void setOnViewFlipperFlippedListener(OnViewFlipperFlippedListener onFlipperFlipedListener){
        // Null is ignored and any earlier listener is kept.
        if(onFlipperFlipedListener == null){
            return;
        }
        // The parent of the current view is this flipper. The layout listener is added whether or
        // not children exist now, and each call adds it again, so repeated calls give repeated
        // callbacks.
        if(getChildCount() != 0) {
            ((DecentViewFlipper) getCurrentView().getParent()).addOnLayoutChangeListener(this);
        } else {
            addOnLayoutChangeListener(this);
        }
        flippedListener = onFlipperFlipedListener;
    }

    public DecentViewFlipper(Context context) {
        super(context);
    }

    public DecentViewFlipper(Context context, AttributeSet attrs){
        super(context, attrs);
    }

}
