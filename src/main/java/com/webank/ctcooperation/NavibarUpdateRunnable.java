/*
 * Copies a page-supplied navigation bar description onto the navigation bar fragment's views, and
 * must run on the UI thread. It sets the bar's background and visibility, then the title's text,
 * colour, size and visibility. Next it walks four button slots, pairing each description with its
 * container by index, and shows a text label or a decoded image. Last it sets a
 * NavibarClickListener on the fragment.
 */
package com.webank.ctcooperation;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.webank.ctcooperation.hybrid.view.CTHybridButtonView;
import com.webank.ctcooperation.hybrid.view.CTHybridNaviBarView;
import com.webank.ctcooperation.utils.CTUtils;

import java.lang.ref.WeakReference;

public class NavibarUpdateRunnable implements Runnable {

    public final CTNavibarFragment navibarFragment;
    public final CTHybridNaviBarView naviBarView;
    public final WeakReference<?> reference;

    public NavibarUpdateRunnable(NavibarUpdateHandler navibarUpdateHandler, CTNavibarFragment navibarFragment, CTHybridNaviBarView naviBarView, WeakReference<?> reference) {
        this.navibarFragment = navibarFragment;
        this.naviBarView = naviBarView;
        this.reference = reference;
    }

    @Override
    public void run() {
        // Get navibar container
        View naviBar = (ConstraintLayout) this.navibarFragment.rootView.findViewById(R.id.ct_navi_bar);

        // modify the background according to the view
        naviBar.setBackgroundColor(Color.parseColor(this.naviBarView.backgroundColor));
        // The bar is shown or hidden by the description's display flag on every update.
        naviBar.setVisibility(this.naviBarView.display ? View.VISIBLE : View.GONE);

        // Get title container
        TextView title = this.navibarFragment.rootView.findViewById(R.id.ct_navi_title);

        // Change the title according to the view
        title.setText(this.naviBarView.title.text);
        // Color.parseColor throws IllegalArgumentException for strings it doesn't know, such as an
        // empty string; "#RRGGBB" and "#AARRGGBB" are accepted.
        title.setTextColor(Color.parseColor(this.naviBarView.title.colorHex));
        // setTextSize with a float uses sp units, so "17" gives 17sp; text that isn't a number
        // throws NumberFormatException.
        title.setTextSize(Float.parseFloat(this.naviBarView.title.fontSize));
        title.setVisibility(this.naviBarView.title.display ? View.VISIBLE : View.GONE);

        // Get the 4 subviews of navibar
        CTHybridButtonView[] buttons = new CTHybridButtonView[]{
                this.naviBarView.leftButton,
                this.naviBarView.moreButton,
                this.naviBarView.funcButton,
                this.naviBarView.rightButton
        };

        // Index order must match the buttons array: left goes with the back container, then more,
        // func and right.
        ConstraintLayout[] buttonViews = new ConstraintLayout[]{
                this.navibarFragment.rootView.findViewById(R.id.ct_navi_back_btn),
                this.navibarFragment.rootView.findViewById(R.id.ct_navi_more_btn),
                this.navibarFragment.rootView.findViewById(R.id.ct_navi_func_btn),
                this.navibarFragment.rootView.findViewById(R.id.ct_navi_right_btn)
        };

        for (int i = 0; i < 4; i++){
            CTHybridButtonView button = buttons[i];
            View buttonContainer = buttonViews[i];
            // A hidden slot skips the rest, so its previous content and click listener stay on the
            // container.
            buttonContainer.setVisibility(button.display ? View.VISIBLE : View.GONE);
            if (button.display){
                // The label and image views are found by tag inside each container, not by id.
                TextView tv = buttonContainer.findViewWithTag("TextViewTag");
                tv.setVisibility(button.label.display ? View.VISIBLE : View.GONE);

                ImageView img = buttonContainer.findViewWithTag("ImageViewTag");
                img.setVisibility(button.image.display ? View.VISIBLE : View.GONE);

                // The label wins: if label and image both display, the image shown above is hidden
                // again; if neither displays, both stay hidden and keep their old content.
                if (button.label.display){
                    img.setVisibility(View.GONE);
                    tv.setText(button.label.text);
                    tv.setTextColor(Color.parseColor(button.label.colorHex));
                    tv.setTextSize(Float.parseFloat(button.label.fontSize));
                }else if (button.image.display){
                    img.setVisibility(View.VISIBLE);
                    img.setImageBitmap(CTUtils.decodeBitmap(button.image.image64));
                }

                String clickHandler = button.clickHandler;
                // A NavibarButtonClickListener with this slot's clickHandler name is attached to
                // the container through the instrumentation hook.
                InstrumentationCallbacks.setOnClickListenerCalled(buttonContainer,
                        new NavibarButtonClickListener(this.navibarFragment, clickHandler));
            }
        }

        //Set the click event of the navibarFragment;
        this.navibarFragment.clickListener = new NavibarClickListener(this);
    }

}
