/*
 * Click listener tied to one JSON object; on tap it passes that object to the adapter activity's
 * redirectToPage.
 */
package com.calnevia.indosat.care.adapters;

import android.view.View;

import org.json.JSONObject;

public class ItemRedirectClickListener implements View.OnClickListener {

  public final CommonAdapter adapter;
  public final JSONObject object;

  @Override // android.view.View.OnClickListener
    public void onClick(View v) {
    this.adapter.activity.redirectToPage(object);
    }

  public ItemRedirectClickListener(CommonAdapter commonAdapter, JSONObject object) {
    this.adapter = commonAdapter;
    this.object = object;
  }
}
