/*
 * Hosts a NewNumberBrowserFragment under a toolbar whose title comes from the "title" extra,
 * giving the fragment the "url" extra and a localized string. The language is reapplied before the
 * layout is inflated. The toolbar arrow is handled by NewSimBackClickListener, and onKeyDown
 * handles the key press.
 */
package com.calnevia.indosat.care.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.modules.more.NewNumberBrowserFragment;

import shared.app.ui.base.listeners.NewSimBackClickListener;

public class NewSIMActivity extends BaseActivity {
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Any stored language other than "en", in any letter case, is applied as "id".
      changeLanguage(!AppPreferences.getInstance(this).getFromStore("language").equalsIgnoreCase("en") ? "id" : "en");
      setContentView(R.layout.activity_newsim);
      Toolbar toolbar = findViewById(R.id.toolbar);
      findViewById(R.id.ivBackArrow).setOnClickListener(new NewSimBackClickListener(this));
      toolbar.setTitle("");
      ((TextView) findViewById(R.id.tvToolbarTitle)).setText(getIntent().getStringExtra("title"));
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      NewNumberBrowserFragment newInstance = NewNumberBrowserFragment.newInstance(getIntent().getStringExtra("url"), getResources().getString(R.string.get_your_im3));
      FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
      // The fragment is added to the container view under the tag "newnumber".
      beginTransaction.add(R.id.container, newInstance, "newnumber");
      beginTransaction.show(newInstance);
      beginTransaction.commit();
   }

   public boolean onKeyDown(int i, KeyEvent keyEvent) {
      // Only key code 4 is consumed: it finishes the activity and returns true, and every other
      // key goes to the default handling.
      if (i != 4) {
         return super.onKeyDown(i, keyEvent);
      }
      finish();
      return true;
   }
}
