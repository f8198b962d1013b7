/*
 * Turns a tap on a favourite package's buy button into a call to the adapter's host, with a bundle
 * whose "category" entry is the package name and with the package's JSON.
 */
package app.main.ui.list.listeners;

import android.os.Bundle;
import android.view.View;

import com.calnevia.indosat.care.adapters.FavoritePackageAdapter;

import org.json.JSONObject;

/** A favourite package's buy button opens the package's details. */
public class PackageClickListener implements View.OnClickListener {

    private final FavoritePackageAdapter adapter;
    private final String packageName;
    private final JSONObject packageObj;

    public PackageClickListener(FavoritePackageAdapter adapter, String packageName, JSONObject packageObj) {
        this.adapter = adapter;
        this.packageName = packageName;
        this.packageObj = packageObj;
    }

    @Override
    public void onClick(View v) {
        // A new bundle is made on each tap, so no argument from an earlier tap carries over.
        Bundle args = new Bundle();
        args.putString("category", packageName);
        adapter.host.showPackageDetailsFrag(args, packageObj);
    }
}
