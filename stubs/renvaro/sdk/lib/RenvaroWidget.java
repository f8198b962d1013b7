package renvaro.sdk.lib;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the e-wallet partner SDK's home widget (the SDK is not served): an empty vertical
 * layout; loadData has no wallet data to show.
 */
public class RenvaroWidget extends LinearLayout {

    public RenvaroWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void loadData() {
    }
}
