package app.feature.packages.list.favorite;

import android.view.View;

import com.calnevia.indosat.care.adapters.BuyPackageAdapter;
import com.calnevia.indosat.care.adapters.BuyPackageAddFavouriteCallback;
import com.calnevia.indosat.care.adapters.BuyPackageRemoveFavouriteCallback;

import org.json.JSONObject;

/**
 * The favourite toggle of a package row: checked adds the package, unchecked removes it; the
 * callbacks set the toggle and the row's stored flag to what the server confirmed.
 */
public class FavoriteToggleListener implements View.OnClickListener {

    private final BuyPackageAdapter adapter;
    private final BuyPackageAdapter.MyViewHolder holder;
    private final String packageCode;
    private final JSONObject object;
    private final int position;

    public FavoriteToggleListener(BuyPackageAdapter adapter, BuyPackageAdapter.MyViewHolder holder, String packageCode, JSONObject object, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.packageCode = packageCode;
        this.object = object;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.favorite.isChecked()) {
            adapter.activity.addToFavourite(packageCode, new BuyPackageAddFavouriteCallback(adapter, holder, object, position));
        } else {
            adapter.activity.removeFromFavourite(packageCode, new BuyPackageRemoveFavouriteCallback(adapter, object, position, holder));
        }
    }
}
