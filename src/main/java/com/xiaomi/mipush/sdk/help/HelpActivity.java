/*
 * Bare Activity in which every override reports the callback to InstrumentationCallbacks with the
 * same arguments, then delegates to the Activity superclass. The report therefore always comes
 * before the platform handling. Beyond these calls it sets no content and adds no behaviour of its
 * own.
 */
package com.xiaomi.mipush.sdk.help;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class HelpActivity extends Activity {
   @Deprecated
   public void onCreate(Bundle bundle) {
      InstrumentationCallbacks.onCreateCalled(this, bundle);
      super.onCreate(bundle);
   }

   /**
    * The return value comes only from the superclass, so reporting the event does not change
    * whether it is consumed.
    */
   public boolean dispatchTouchEvent(MotionEvent event) {
      InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
      return super.dispatchTouchEvent(event);
   }

   public void onConfigurationChanged(Configuration configuration) {
      InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration);
      super.onConfigurationChanged(configuration);
   }

   public void onDestroy() {
      InstrumentationCallbacks.onDestroyCalled(this);
      super.onDestroy();
   }

   public void onPause() {
      InstrumentationCallbacks.onPauseCalled(this);
      super.onPause();
   }

   public void onRestart() {
      InstrumentationCallbacks.onRestartCalled(this);
      super.onRestart();
   }

   public void onResume() {
      InstrumentationCallbacks.onResumeCalled(this);
      super.onResume();
   }

   public void onStart() {
      InstrumentationCallbacks.onStartCalled(this);
      super.onStart();
   }

   public void onStop() {
      InstrumentationCallbacks.onStopCalled(this);
      super.onStop();
   }
}
