package com.selvifen.antispamlib.callmonitor.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import com.selvifen.antispamlib.callmonitor.database.AppDatabase;
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity;
import com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.services.CsvProcessingService;
import com.selvifen.antispamlib.callmonitor.storage.AppPreference;
import com.selvifen.antispamlib.callmonitor.utils.OverlayManager;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import standin.backend.StandInServer;

/**
 * The anti-spam job: the spam list (a CSV file, as the downloaded zip holds it) goes into the database,
 * then a call rings from a number the list holds: the receiver identifies it from the list, shows the
 * caller overlay and stores the caller's category.
 */
@RunWith(RobolectricTestRunner.class)
public class SpamCallTest {
  /**
   * The same number is the CSV row, the incoming-number extra and the database lookup key, so the
   * lookup can find only the row that the list import wrote.
   */
  private static final String SPAMMER = "+6281299990001";
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    // It is registered before the test touches the app's preferences, so an AndroidKeyStore key
    // requested there can be found.
    FakeAndroidKeyStore.install();
    // Port 0 lets the system pick a free port, and baseUrl carries the port that was chosen.
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  @Test
  public void ringingCallFromListedNumberIsIdentifiedAndShown() throws Exception {
    Application app = AppDriver.app();
    AppDatabase db = AppDatabase.Companion.getDatabase(app);
    File dir = new File(app.getCacheDir(), "spamlist");
    dir.mkdirs();
    // The row's last field, 2, is the category that the test expects the stored caller to have.
    Files.writeString(new File(dir, "numbers.csv").toPath(), SPAMMER + ",Promo,Caller,2\n");
    // processCsvFiles returns a Result, so its JVM name is mangled: it is reached by reflection.
    CsvProcessingService csv = new CsvProcessingService(app, db);
    Method process = null;
    // If several methods share the prefix, the last match is kept; if none does, process stays
    // null and the later invoke throws NullPointerException.
    for (Method m : CsvProcessingService.class.getMethods()) if (m.getName().startsWith("processCsvFiles")) process = m;
    // This effectively final copy lets the lambda capture it.
    Method processCsvFiles = process;
    // runBlocking hands its continuation to the suspend method, so the import finishes before the
    // test goes on.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
      try {
        return processCsvFiles.invoke(csv, dir, cont);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
    // What the configuration and the download store: the list is fresh for a day.
    AppPreference prefs = AppPreference.Companion.getInstance(app);
    // 86_400_000 ms is 24 hours; with the download time set to now, about 0 ms of that interval
    // has passed.
    prefs.addLongToStore("zip_download_time_interval", 86_400_000L);
    prefs.addLongToStore("zip_download_time", System.currentTimeMillis());

    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    ShadowSettings.setCanDrawOverlays(true);
    // The shadowed call state is set to ringing so that it agrees with the EXTRA_STATE of the
    // broadcast below.
    shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
    app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
        .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, SPAMMER));

    // A one-element array lets the lambda hand the last looked-up entity out to the assertions.
    PhoneNumberEntity[] stored = new PhoneNumberEntity[1];
    // Because of the && short-circuit, the overlay count is read only once the row exists; on a
    // timeout after 15 real seconds runUntil simply returns, and the assertions report what is
    // missing.
    new AppDriver().runUntil(() -> (stored[0] = userDetail(db)) != null
        && OverlayManager.Companion.getInstance(app).getActiveOverlayCount() > 0, 15_000);

    assertNotNull("caller not stored", stored[0]);
    assertEquals("category from the spam list", 2, stored[0].getCategory());
    assertTrue("no caller overlay", OverlayManager.Companion.getInstance(app).getActiveOverlayCount() > 0);
  }

  /**
   * The suspend DAO call is bridged to blocking code; the wait loop reads a null result as "not
   * stored yet".
   */
  private static PhoneNumberEntity userDetail(AppDatabase db) {
    try {
      return (PhoneNumberEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, cont) -> db.getUserDetail(SPAMMER, cont));
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }
}
