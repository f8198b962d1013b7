/*
 * Shows the message from the "offlinemsg" extra, or keeps the layout's own text when the intent,
 * the extra or its value is missing or empty. It logs an "Offline Page" screen view and closes
 * when the OK view is tapped.
 */
package com.calnevia.indosat.care.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;

public class OfflineActivity extends BaseActivity implements View.OnClickListener {
   /**
    * Only tvOk is registered with this listener, so any click that reaches it closes the screen.
    */
   public void onClick(View view) {
      finish();
   }

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_offline);
      findViewById(R.id.tvOk).setOnClickListener(this);
      TextView textView = (TextView) findViewById(R.id.tvOffilineMSG);
      Intent intent = getIntent();
      if (intent != null && intent.hasExtra("offlinemsg")) {
         String stringExtra = intent.getStringExtra("offlinemsg");
         if (!TextUtils.isEmpty(stringExtra)) {
            textView.setText(stringExtra);
         }
      }
      AppAnalytic.getInstance(this).logScreenView(this, "Offline Page");
   }
}
