/*
 * On each click, builds an argument bundle holding the package name and passes it, together with
 * the package's JSON, to the adapter host's showPackageDetailsFrag.
 */
package app.main.ui.list.listeners;

import android.os.Bundle;
import android.view.View;

import com.calnevia.indosat.care.adapters.FavoriteContentAdapter;

import org.json.JSONObject;

/** A favourite content package's buy button opens the package's details. */
public class ContentClickListener implements View.OnClickListener {

    private final FavoriteContentAdapter adapter;
    private final String packageName;
    private final JSONObject packageObj;

    public ContentClickListener(FavoriteContentAdapter adapter, String packageName, JSONObject packageObj) {
        this.adapter = adapter;
        this.packageName = packageName;
        this.packageObj = packageObj;
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        // The details screen receives this name under the key category.
        args.putString("category", packageName);
        adapter.host.showPackageDetailsFrag(args, packageObj);
    }
}
