package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.role.RoleManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;
import com.selvifen.antispamlib.callmonitor.ui.blocklist.activity.BlockedNumbersActivity;
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallLogActivity;
import com.selvifen.antispamlib.callmonitor.utils.BlockListSyncManager;
import com.selvifen.common.DeeplinkHandler;
import android.telecom.Call;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;
import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.TransparentDialogActivity;
import com.selvifen.antispamlib.callmonitor.database.AppDatabase;
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity;
import com.selvifen.antispamlib.callmonitor.localrepo.UpdateWorkScheduler;
import com.selvifen.antispamlib.callmonitor.receivers.ScamSpamVOIPInserter;
import com.selvifen.antispamlib.callmonitor.services.CallScreeningService;
import com.selvifen.antispamlib.callmonitor.storage.AppPreference;
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallHistoryDetailActivity;
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallHistoryViewAllActivity;
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject;
import com.selvifen.antispamlib.callmonitor.utils.CallBlocker;
import com.selvifen.antispamlib.callmonitor.utils.OverlayManager;
import com.selvifen.antispamlib.voip.manager.VoIPDetectionManager;
import com.selvifen.antispamlib.voip.service.VoIPAudioDetectionService;
import com.selvifen.antispamlib.voip.service.VoIPNotificationListener;
import com.selvifen.funtional.AntiProtection;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import standin.backend.StandInServer;

/**
 * The anti-spam library's own screens, entered from the app's protection bridge (AntiProtection) on the
 * main screen of a signed-in line: blocking a caller on its profile page puts it on the line's block list at
 * the backend (the blocked-numbers page, behind the row of the library's settings, lists it) and makes the call
 * screening service reject its call; unblocking from its row there lets it ring again. The call log lists the
 * device's calls with the label that the lookup gives; a call's page lists the number's calls, all of them under
 * "view all". A spam call that ends is recorded at the backend and counted in the call summary of the period; the
 * overlay that follows a call closes by its close button, and by its profile button (for the caller's page); its
 * block button blocks the caller, and an unverified caller's save button opens the new contact of its number; a call
 * that rings out (the phone's call log records it missed) gets the missed-call overlay instead, and an unlisted
 * caller's leaves no overlay (its ringing one closes with the call); the
 * WhatsApp summary counts the spam and scam calls that the WhatsApp call detection stored, and the SMS summary
 * counts none (the library sends no SMS).
 * WhatsApp's call notification of a number on the spam list shows the caller and counts the call as spam (a chat
 * message of the number is no call); the removal of the call's notification ends the call's detection. Reading a
 * notification leaves the app's locale as it was.
 * A report goes to the backend and marks the number reported; the spam list refreshed from the backend then
 * holds it, and a call from a number on that list is identified. After a sent report, a later report's sheet
 * closed by the back key closes its screen. A caller the list lacks is looked up at the
 * backend; once reported, its next call's lookup identifies it. The library sends only to https URLs: its
 * calls go to the backend's https listener. The app's start joins the line to the library (its sign-in, its
 * configuration and the spam list's update worker); the test leaves on the device only what the protection's
 * permission pages would.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiSpamJobTest {
  private static final String ME = "628151234001";
  /** The number the stand-in backend lists as spam from the start (AntiSpamCalls.KNOWN_SPAMMER). */
  private static final String KNOWN_SPAMMER = "+6285700001111";
  /** The number the stand-in backend lists as unverified from the start (AntiSpamCalls.KNOWN_UNVERIFIED). */
  private static final String KNOWN_UNVERIFIED = "+6285700002222";
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  /** The library's https listener, made once the sandbox's security providers (Conscrypt where it runs) are in place. */
  @Before
  public void httpsListener() throws Exception {
    System.setProperty("ioh.antispam.domain", server.httpsBaseUrl());
    // a device names the app's process after its package (Robolectric leaves the name out, and WorkManager,
    // which runs the spam list's update, then takes the process for a secondary one and runs nothing)
    AppDriver.app().getApplicationInfo().processName = AppDriver.app().getPackageName();
  }

  /** A new process has no view-model factory yet: the one androidx keeps in a static holds the previous case's app,
   *  which the line's view model would hand to the library (the overlay's save would start the new contact from it). */
  @Before
  public void freshViewModelFactory() throws Exception {
    Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
    factory.setAccessible(true);
    factory.set(null, null);
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  @Test
  public void aBlockedCallerIsRejectedUntilItIsUnblocked() throws Exception {
    String caller = "+6281377770001";
    AppDriver driver = new AppDriver();
    protectionIsOn();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, ME));

    new AntiProtection(main).openCallLogDetail(entry(caller), 0);
    Activity profile = driver.runUntil(() -> options(driver.top()) > 0, 10_000);
    tapOption(profile, profile.getString(R.string.block_sdk));
    driver.runUntil(() -> dialog(profile, "BlockDialogue") != null, 5_000);
    AppDriver.click(dialog(profile, "BlockDialogue").findViewById(R.id.btn_confirm_block));
    driver.runUntil(() -> isBlocked(caller) && !BlockListSyncManager.INSTANCE.hasPendingAddition(), 10_000);
    assertTrue("the call of a blocked number rings", rejected(caller));
    profile.finish();

    // the library's settings page lists the blocked numbers behind its row, and the number's row there opens its page
    new AntiProtection(main).redirectToSetting();
    Activity settings = driver.runUntil(() -> driver.top() instanceof CallLogActivity
        && driver.top().findViewById(R.id.blockedNumbersRow) != null && driver.top().findViewById(R.id.blockedNumbersRow).isShown(), 10_000);
    driver.tap(settings.findViewById(R.id.blockedNumbersRow));
    Activity blocked = driver.runUntil(() -> driver.top() instanceof BlockedNumbersActivity
        && AppDriver.describe(driver.top()).contains("81377770001"), 10_000);
    driver.tap(AppDriver.titled(blocked.getWindow().getDecorView(), "+6281377770001"));
    Activity again = driver.runUntil(() -> driver.top() != profile && options(driver.top()) > 0, 10_000);
    tapOption(again, again.getString(R.string.unblock_sdk));
    driver.runUntil(() -> dialog(again, "UnblockDialogue") != null, 5_000);
    AppDriver.click(dialog(again, "UnblockDialogue").findViewById(R.id.btn_confirm_unblock));
    driver.runUntil(() -> !isBlocked(caller) && !BlockListSyncManager.INSTANCE.hasPendingDeletion(), 10_000);
    assertFalse("an unblocked number is still rejected", rejected(caller));
  }

  @Test
  public void theCallLogListsTheDevicesCallsWithTheSpamLabel() throws Exception {
    String spammer = "+6281377770004";
    String friend = "+6281377770005";
    AppDriver driver = new AppDriver();
    protectionIsOn();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, ME));
    AppDatabase db = AppDatabase.Companion.getDatabase(AppDriver.app());
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.insertPhoneNumberEncrypted(
        spammer, 2, "", "", "", 0, 0, "", "", "", "false", "false", cont));
    long now = System.currentTimeMillis();
    DeviceCallLog.CALLS.clear();
    DeviceCallLog.CALLS.add(new Object[]{spammer, CallLog.Calls.INCOMING_TYPE, now - 60_000, 35L});
    DeviceCallLog.CALLS.add(new Object[]{friend, CallLog.Calls.OUTGOING_TYPE, now - 120_000, 80L});
    DeviceCallLog.CALLS.add(new Object[]{spammer, CallLog.Calls.MISSED_TYPE, now - 180_000, 0L});
    DeviceCallLog.CALLS.add(new Object[]{spammer, CallLog.Calls.INCOMING_TYPE, now - 240_000, 12L});
    Robolectric.setupContentProvider(DeviceCallLog.class, CallLog.AUTHORITY);

    Bundle page = new Bundle();
    page.putInt("mTabId", 1);
    DeeplinkHandler.INSTANCE.redirectToPage(main, "PROTECTION_DETAIL", page);
    Activity log = driver.runUntil(() -> driver.top() instanceof CallLogActivity
        && AppDriver.describe(driver.top()).contains("81377770004"), 10_000);
    String screen = AppDriver.describe(log);
    // The newest call is the spammer's, shown with the label that the lookup gives.
    assertTrue(screen, log instanceof CallLogActivity && screen.contains("+6281377770004") && screen.contains("potentialspam"));

    // The spammer's row opens its page, whose "view all" lists the number's calls (not the friend's) by date.
    click(log.findViewById(R.id.rvCallLogList), spammer);
    Activity profile = driver.runUntil(() -> driver.top() instanceof CallHistoryDetailActivity
        && driver.top().findViewById(R.id.tvViewAll).isShown(), 10_000);
    click(profile.getWindow().getDecorView(), profile.getString(R.string.view_all));
    Activity all = driver.runUntil(() -> driver.top() instanceof CallHistoryViewAllActivity
        && calls(driver.top().findViewById(R.id.rvViewAllHistory)) > 0, 20_000);
    assertEquals(AppDriver.describe(all), 3, calls(all.findViewById(R.id.rvViewAllHistory)));
  }

  /** The calls that the view-all list shows under its dates. */
  private static int calls(View list) {
    if (list.getId() == R.id.llCallHistory) return ((ViewGroup) list).getChildCount();
    int n = 0;
    if (list instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) n += calls(((ViewGroup) list).getChildAt(i));
    return n;
  }

  /**
   * The device's call log (the system's provider is not there under Robolectric): number, type, date, duration,
   * held in an SQLite table that answers the library's selections; the columns it lacks read as null.
   */
  public static class DeviceCallLog extends ContentProvider {
    static final List<Object[]> CALLS = new java.util.ArrayList<>();
    private static final List<String> COLUMNS = List.of(CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION);
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
      db = SQLiteDatabase.create(null);
      db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, type INTEGER, date INTEGER, duration INTEGER)");
      for (Object[] call : CALLS) {
        db.execSQL("INSERT INTO calls (number, type, date, duration) VALUES (?, ?, ?, ?)", call);
      }
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      String[] columns = new String[projection.length];
      for (int i = 0; i < projection.length; i++) {
        columns[i] = COLUMNS.contains(projection[i]) || "_id".equals(projection[i]) ? projection[i] : "NULL AS " + projection[i];
      }
      return db.query("calls", columns, selection, args, null, null, order);
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  @Test
  public void theCallSummaryCountsTheSpamCallsOfThePeriod() throws Exception {
    AppDriver driver = new AppDriver();
    protectionIsOn();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, ME));
    Application app = AppDriver.app();
    joined(driver, AppDatabase.Companion.getDatabase(app));
    // A call from a number on the list rings and ends: the library sends its record to the backend.
    shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
    app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
        .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, KNOWN_SPAMMER));
    driver.runUntil(() -> OverlayManager.Companion.getInstance(app).getActiveOverlayCount() > 0, 15_000);
    shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
    app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
    // The call-ended overlay shows; its close button closes it.
    driver.runUntil(() -> callEnded(R.id.close_button) != null && callEnded(R.id.close_button).getHeight() > 0, 15_000);
    AppDriver.click(callEnded(R.id.close_button));
    driver.runUntil(() -> OverlayManager.Companion.getInstance(app).getActiveOverlayCount() == 0, 5_000);
    assertEquals("the closed overlay still shows", 0, OverlayManager.Companion.getInstance(app).getActiveOverlayCount());
    // The call's record session is cleared once the backend has answered its record.
    driver.runUntil(() -> AppPreference.Companion.getInstance(app).getLongFromStore("network_cdr_landing_ts", 0L) == 0L, 15_000);
    // A call from the number listed as unverified ends: its overlay's save button opens the new contact of the number.
    callState(TelephonyManager.EXTRA_STATE_RINGING, KNOWN_UNVERIFIED);
    driver.runUntil(() -> OverlayManager.Companion.getInstance(app).getActiveOverlayCount() > 0, 15_000);
    callState(TelephonyManager.EXTRA_STATE_IDLE, null);
    driver.runUntil(() -> callEnded(R.id.save_button) != null && callEnded(R.id.save_button).getHeight() > 0, 15_000);
    assertNotNull("the unverified caller's overlay shows no save button", callEnded(R.id.save_button));
    int opened = driver.opened.size();
    AppDriver.click(callEnded(R.id.save_button));
    driver.runUntil(() -> driver.opened.size() > opened, 5_000);
    assertTrue("the save opened nothing", driver.opened.size() > opened);
    Intent save = driver.opened.get(driver.opened.size() - 1);
    assertEquals(ContactsContract.Intents.Insert.ACTION, save.getAction());
    assertEquals(KNOWN_UNVERIFIED, save.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    driver.runUntil(() -> AppPreference.Companion.getInstance(app).getLongFromStore("network_cdr_landing_ts", 0L) == 0L, 15_000);
    // Its next call rings out (the phone's call log records it missed): the missed-call overlay, with no duration, follows.
    callState(TelephonyManager.EXTRA_STATE_RINGING, KNOWN_UNVERIFIED);
    driver.runUntil(() -> OverlayManager.Companion.getInstance(app).getActiveOverlayCount() > 0, 15_000);
    DeviceCallLog.CALLS.clear();
    DeviceCallLog.CALLS.add(new Object[]{KNOWN_UNVERIFIED, CallLog.Calls.MISSED_TYPE, System.currentTimeMillis(), 0L});
    Robolectric.setupContentProvider(DeviceCallLog.class, CallLog.AUTHORITY);
    callState(TelephonyManager.EXTRA_STATE_IDLE, null);
    driver.runUntil(() -> missedCall(R.id.save_button) != null && missedCall(R.id.save_button).getHeight() > 0, 15_000);
    assertNotNull("the missed call shows no missed-call overlay", missedCall(R.id.save_button));

    new AntiProtection(main).redirectToSummary("summary_sdk_call");
    Activity summary = driver.runUntil(() -> "1".equals(periodCount(driver.top(), R.id.layout_spam_flag)), 15_000);
    assertEquals(AppDriver.describe(summary), "1", periodCount(summary, R.id.layout_spam_flag));
    assertEquals("0", periodCount(summary, R.id.layout_scam_flag));
  }

  @Test
  public void theSmsAndWhatsAppSummariesCountTheirPeriod() throws Exception {
    AppDriver driver = new AppDriver();
    protectionIsOn();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, ME));
    Application app = AppDriver.app();
    // What the WhatsApp call detection stores for a spam voice call and a scam video call identified today.
    SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    long now = System.currentTimeMillis();
    String[][] calls = {{"2", "voice", stamp.format(new Date(now - 1))}, {"1", "video", stamp.format(new Date(now))}};
    for (String[] call : calls) {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new ScamSpamVOIPInserter(
          app, Integer.parseInt(call[0]), call[1], call[2], "+6281377770006").invoke(cont));
    }

    new AntiProtection(main).redirectToSummary("summary_sdk_whatsapp");
    // The WhatsApp period's tiles: scam voice, scam video, spam voice, spam video.
    Activity summary = driver.runUntil(() -> "1".equals(periodCount(driver.top(), R.id.layout_spam_flag)), 15_000);
    assertEquals(AppDriver.describe(summary), "0", periodCount(summary, R.id.layout_scam_flag));
    assertEquals("1", periodCount(summary, R.id.layout_reports));
    assertEquals("0", periodCount(summary, R.id.layout_label));
    summary.finish();

    // No SMS passes the library: the SMS summary of the period counts none.
    new AntiProtection(main).redirectToSummary("summary_sdk_sms");
    Activity sms = driver.runUntil(() -> driver.top() != summary && "0".equals(periodCount(driver.top(), R.id.layout_spam_flag)), 15_000);
    assertEquals(AppDriver.describe(sms), "0", periodCount(sms, R.id.layout_scam_flag));
  }

  /** The count that the shown summary's flag (spam, scam, reports) shows, or null. */
  private static String periodCount(Activity screen, int flag) {
    View box = shown(screen.getWindow().getDecorView(), flag);
    TextView count = box == null ? null : box.findViewById(R.id.tv_period_count);
    return count == null || !count.isShown() ? null : count.getText().toString();
  }

  /** The shown view of this id (the summary's tabs each hold their own), or null. */
  private static View shown(View v, int id) {
    if (v.getId() == id && v.isShown()) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = shown(((ViewGroup) v).getChildAt(i), id);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void aReportReachesTheBackendWhoseRefreshedListThenHoldsTheNumber() throws Exception {
    String caller = "+6281377770002";
    AppDriver driver = new AppDriver();
    protectionIsOn();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, ME));
    Application app = AppDriver.app();
    AppDatabase db = AppDatabase.Companion.getDatabase(app);
    // A call from the number was identified as spam before (what the ringing call stores).
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.insertPhoneNumberEncrypted(
        caller, 2, "", "", "", 0, 0, "", "", "", "false", "false", cont));
    // the library's configuration, which the app's start asked for, turns reporting on with its reasons
    joined(driver, db);

    new AntiProtection(main).openCallLogDetail(entry(caller), 0);
    report(driver);
    driver.runUntil(() -> reports(db, caller) == 1, 10_000);
    assertEquals("the number is not marked reported", 1, reports(db, caller));

    // the app's next start refreshes the spam list, which then holds the number
    driver.openHome("PREPAID", AppDriver.signIn(server, ME));
    driver.runUntil(() -> listedNow(db, caller), 15_000);
    assertNotNull("the backend's list lacks the reported number", listed(db, caller));
  }

  @Test
  public void aReportSheetClosedByBackAfterASentReportClosesItsScreen() throws Exception {
    String caller = "+6281377770009";
    AppDriver driver = new AppDriver();
    protectionIsOn();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, ME));
    AppDatabase db = AppDatabase.Companion.getDatabase(AppDriver.app());
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.insertPhoneNumberEncrypted(
        caller, 2, "", "", "", 0, 0, "", "", "", "false", "false", cont));
    joined(driver, db);

    new AntiProtection(main).openCallLogDetail(entry(caller), 0);
    report(driver);
    // the thanks sheet's button closes the report's screen
    Activity thanks = driver.runUntil(() -> dialog(driver.top(), "CommonSuccessFailureDialog") != null, 10_000);
    AppDriver.click(dialog(thanks, "CommonSuccessFailureDialog").findViewById(R.id.btn_ok));
    Activity profile = driver.runUntil(() -> driver.top() instanceof CallHistoryDetailActivity, 5_000);

    // a later report's sheet, closed by the back key, closes its screen as well
    tapOption(profile, profile.getString(R.string.report));
    Activity sheet = driver.runUntil(() -> driver.top() instanceof TransparentDialogActivity
        && driver.top() != thanks && dialog(driver.top(), "ReportDialogue") != null, 10_000);
    AppDriver.pressBack(((DialogFragment) ((FragmentActivity) sheet).getSupportFragmentManager()
        .findFragmentByTag("ReportDialogue")).getDialog().getWindow());
    driver.runUntil(sheet::isFinishing, 5_000);
    assertTrue("the closed report's screen stays open over the caller's page", sheet.isFinishing());
  }

  /** On the caller's page: its Report option, a reason and a comment, and the report sent, as a person does. */
  private static void report(AppDriver driver) throws Exception {
    Activity profile = driver.runUntil(() -> options(driver.top()) > 0, 10_000);
    tapOption(profile, profile.getString(R.string.report));
    Activity sheet = driver.runUntil(() -> driver.top() instanceof TransparentDialogActivity
        && dialog(driver.top(), "ReportDialogue") != null, 10_000);
    View report = dialog(sheet, "ReportDialogue");
    driver.runUntil(() -> find(report, "Fraud") != null, 5_000);
    click(report, "Fraud");
    ((EditText) report.findViewById(R.id.et_report_comment)).setText("Asks for a fee to release a loan");
    AppDriver.click(report.findViewById(R.id.btn_submit_report));
  }

  @Test
  public void anUnlistedCallerReportedAfterItsCallIsIdentifiedOnItsNextCall() throws Exception {
    String caller = "+6281377770008";
    Application app = AppDriver.app();
    AppDatabase db = AppDatabase.Companion.getDatabase(app);
    protectionIsOn();
    AppDriver driver = new AppDriver();
    // a line of its own: the backend's call summaries of ME count the other cases' calls
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151234003"));
    joined(driver, db);

    // The list lacks the number: its call is looked up at the backend, which knows nothing of it yet; its
    // ringing overlay shows the number.
    callState(TelephonyManager.EXTRA_STATE_RINGING, caller);
    driver.runUntil(() -> userDetail(db, caller) != null
        && ringing(R.id.phone_number_text) != null && ringing(R.id.phone_number_text).getHeight() > 0, 15_000);
    assertNotNull("the caller was not looked up", userDetail(db, caller));
    assertEquals("an unknown caller is labelled", 0, userDetail(db, caller).getCategory());
    assertNotNull("the unlisted caller's call shows no ringing overlay", ringing(R.id.phone_number_text));
    // It rings out (the phone's call log records it missed): no ringing overlay stays once the phone is idle.
    DeviceCallLog.CALLS.clear();
    DeviceCallLog.CALLS.add(new Object[]{caller, CallLog.Calls.MISSED_TYPE, System.currentTimeMillis(), 0L});
    Robolectric.setupContentProvider(DeviceCallLog.class, CallLog.AUTHORITY);
    callState(TelephonyManager.EXTRA_STATE_IDLE, null);
    driver.runUntil(() -> ringing(R.id.phone_number_text) == null
        && AppPreference.Companion.getInstance(app).getLongFromStore("network_cdr_landing_ts", 0L) == 0L, 15_000);
    assertNull("the ringing overlay outlives its missed call", ringing(R.id.phone_number_text));

    // The phone's call log holds the call: the line reports the number from its row in the library's call log.
    DeviceCallLog.CALLS.clear();
    DeviceCallLog.CALLS.add(new Object[]{caller, CallLog.Calls.INCOMING_TYPE, System.currentTimeMillis() - 10_000, 0L});
    Robolectric.setupContentProvider(DeviceCallLog.class, CallLog.AUTHORITY);
    new AntiProtection(main).redirectToCallLogs();
    Activity log = driver.runUntil(() -> driver.top() instanceof CallLogActivity
        && AppDriver.describe(driver.top()).contains("81377770008"), 10_000);
    click(log.findViewById(R.id.rvCallLogList), caller);
    report(driver);
    driver.runUntil(() -> reports(db, caller) == 1, 10_000);
    assertEquals("the number is not marked reported", 1, reports(db, caller));

    // Its next call is looked up again, and the backend, which took the report, names it spam.
    callState(TelephonyManager.EXTRA_STATE_RINGING, caller);
    driver.runUntil(() -> userDetail(db, caller).getCategory() == 2
        && OverlayManager.Companion.getInstance(app).getActiveOverlayCount() > 0, 15_000);
    assertEquals("the reported caller is not identified", 2, userDetail(db, caller).getCategory());
    assertTrue("no caller overlay", OverlayManager.Companion.getInstance(app).getActiveOverlayCount() > 0);

    // The call ends: the call-ended overlay's profile button leaves the overlay for the caller's page.
    callState(TelephonyManager.EXTRA_STATE_IDLE, null);
    driver.runUntil(() -> callEnded(R.id.profile_button) != null && callEnded(R.id.profile_button).getHeight() > 0, 15_000);
    AppDriver.click(callEnded(R.id.profile_button));
    driver.runUntil(() -> OverlayManager.Companion.getInstance(app).getActiveOverlayCount() == 0, 5_000);
    assertEquals("the overlay stays over the caller's page", 0, OverlayManager.Companion.getInstance(app).getActiveOverlayCount());

    // Its next call ends: the call-ended overlay's block button and the confirmation block the caller.
    callState(TelephonyManager.EXTRA_STATE_RINGING, caller);
    driver.runUntil(() -> OverlayManager.Companion.getInstance(app).getActiveOverlayCount() > 0, 15_000);
    callState(TelephonyManager.EXTRA_STATE_IDLE, null);
    driver.runUntil(() -> callEnded(R.id.block_button) != null && callEnded(R.id.block_button).getHeight() > 0, 15_000);
    AppDriver.click(callEnded(R.id.block_button));
    Activity confirm = driver.runUntil(() -> driver.top() instanceof TransparentDialogActivity
        && dialog(driver.top(), "BlockDialogue") != null, 10_000);
    AppDriver.click(dialog(confirm, "BlockDialogue").findViewById(R.id.btn_confirm_block));
    driver.runUntil(() -> isBlocked(caller), 10_000);
    assertTrue("the caller blocked from the overlay is not blocked", isBlocked(caller));
  }

  /** The shown view of this id on the call-ended overlay that the library put on the window, or null. */
  private static View callEnded(int id) {
    for (View root : ((ShadowWindowManagerImpl) shadowOf(AppDriver.app().getSystemService(WindowManager.class))).getViews()) {
      View v = root.findViewById(R.id.call_ended_duration) == null ? null : root.findViewById(id);
      if (v != null && v.isShown()) return v;
    }
    return null;
  }

  /** The shown view of this id on the missed-call overlay (the after-call overlay with no duration), or null. */
  private static View missedCall(int id) {
    for (View root : ((ShadowWindowManagerImpl) shadowOf(AppDriver.app().getSystemService(WindowManager.class))).getViews()) {
      View v = root.findViewById(R.id.call_ended_duration) != null ? null : root.findViewById(id);
      if (v != null && v.isShown()) return v;
    }
    return null;
  }

  /** The phone's call state changes (a call rings from the number, or ends), as the system broadcasts it. */
  private static void callState(String state, String number) {
    Application app = AppDriver.app();
    shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.EXTRA_STATE_RINGING.equals(state)
        ? TelephonyManager.CALL_STATE_RINGING : TelephonyManager.CALL_STATE_IDLE);
    Intent changed = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
    if (number != null) changed.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    app.sendBroadcast(changed);
  }

  @Test
  public void aCallFromANumberOnTheRefreshedListIsIdentified() throws Exception {
    Application app = AppDriver.app();
    AppDatabase db = AppDatabase.Companion.getDatabase(app);
    protectionIsOn();
    AppDriver driver = new AppDriver();
    driver.openHome("PREPAID", AppDriver.signIn(server, ME));
    joined(driver, db);

    shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
    app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
        .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, KNOWN_SPAMMER));
    PhoneNumberEntity[] stored = new PhoneNumberEntity[1];
    driver.runUntil(() -> (stored[0] = userDetail(db, KNOWN_SPAMMER)) != null
        && OverlayManager.Companion.getInstance(app).getActiveOverlayCount() > 0, 15_000);
    assertNotNull("caller not identified", stored[0]);
    assertEquals("category from the backend's list", 2, stored[0].getCategory());
    // The ringing overlay shows the category on the band its category colours.
    driver.runUntil(() -> ringing(R.id.call_type_text) != null && ringing(R.id.call_type_text).getHeight() > 0, 15_000);
    TextView category = (TextView) ringing(R.id.call_type_text);
    View band = ringing(R.id.topSection);
    assertTrue("the ringing overlay shows no category", category != null && category.getText().length() > 0);
    assertTrue("the category lies outside its band", band != null && band.getHeight() > 0 && band.findViewById(R.id.call_type_text) == category);
    assertEquals("the band has not its category's colour", ContextCompat.getColor(app, R.color.spam_yellow_sdk),
        ((ColorDrawable) band.getBackground()).getColor());
  }

  @Test
  public void theRecordOfACallKeepsTheSimSlotItRangOn() throws Exception {
    Application app = AppDriver.app();
    AppDatabase db = AppDatabase.Companion.getDatabase(app);
    protectionIsOn();
    AppDriver driver = new AppDriver();
    driver.openHome("PREPAID", AppDriver.signIn(server, ME));
    joined(driver, db);

    // A call rings on the second SIM: the record that the library keeps for the backend holds that slot.
    shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
    app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
        .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, KNOWN_SPAMMER)
        .putExtra("android.telephony.extra.SLOT_INDEX", 1));
    AppPreference preference = AppPreference.Companion.getInstance(app);
    driver.runUntil(() -> preference.getLongFromStore("network_cdr_landing_ts", 0L) > 0L, 15_000);
    assertEquals("the call's record lost its SIM slot", 1, preference.getIntegerFromStore("network_cdr_sim_slot", -1));
    callState(TelephonyManager.EXTRA_STATE_IDLE, null);
    driver.runUntil(() -> preference.getLongFromStore("network_cdr_landing_ts", 0L) == 0L, 15_000);
  }

  /** The shown view of this id on the ringing caller's overlay that the library put on the window, or null. */
  private static View ringing(int id) {
    for (View root : ((ShadowWindowManagerImpl) shadowOf(AppDriver.app().getSystemService(WindowManager.class))).getViews()) {
      View v = root.findViewById(R.id.tvWhatsapp) == null ? null : root.findViewById(id);
      if (v != null && v.isShown()) return v;
    }
    return null;
  }

  @Test
  public void theSpamListIsNotFetchedWithoutTheCallerIdRole() throws Exception {
    Application app = AppDriver.app();
    AppDatabase db = AppDatabase.Companion.getDatabase(app);
    protectionIsOn();
    shadowOf(app.getSystemService(RoleManager.class)).removeHeldRole(RoleManager.ROLE_CALL_SCREENING);
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.spamPhoneNumberDao().deletePhoneNumbers(cont));
    AppDriver driver = new AppDriver();
    driver.openHome("PREPAID", AppDriver.signIn(server, ME));
    // the app's start signs the line in and schedules the list's update, which fetches nothing without the role
    driver.runUntil(() -> updateScheduled(app), 15_000);
    assertTrue("the list's update is not scheduled", updateScheduled(app));
    driver.runUntil(() -> listedNow(db, KNOWN_SPAMMER), 3_000);
    assertNull("the list was fetched without the caller-ID role", listed(db, KNOWN_SPAMMER));
  }

  @Test
  public void aWhatsAppCallFromANumberOnTheListIsIdentifiedFromItsNotification() throws Exception {
    Application app = AppDriver.app();
    AppDatabase db = AppDatabase.Companion.getDatabase(app);
    protectionIsOn();
    AppPreference preference = AppPreference.Companion.getInstance(app);
    // The app may read notifications (what the protection's WhatsApp permission page leaves): the library's
    // settings page then turns its WhatsApp calls switches on.
    Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
        app.getPackageName() + "/" + VoIPNotificationListener.class.getName());
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, ME));
    joined(driver, db);
    new AntiProtection(main).redirectToSetting();
    driver.runUntil(() -> preference.getBooleanFromStore("disablewhatsappcalls", false)
        && preference.getBooleanFromStore("disablewhatsappspam", false), 10_000);
    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    int before = spamVoiceCalls(db, today);

    // A chat message from the listed number that speaks of a call is no call: nothing is handed on to be looked up.
    VoIPNotificationListener listener = Robolectric.setupService(VoIPNotificationListener.class);
    listener.onNotificationPosted(whatsApp(3, "+62 857-0000-1111", "Why not take my incoming voice call?",
        Notification.MessagingStyle.class, Notification.CATEGORY_MESSAGE));
    assertTrue("the chat message is taken as a call", shadowOf(app).getBroadcastIntents().stream()
        .noneMatch(sent -> VoIPNotificationListener.ACTION_VOIP_NOTIFICATION.equals(sent.getAction())));

    // WhatsApp posts its call notification: the caller is looked up, shown and counted as a spam voice call.
    StatusBarNotification call = whatsApp(1, "+62 857-0000-1111", "Incoming voice call");
    listener.onNotificationPosted(call);
    try {
      driver.runUntil(() -> OverlayManager.Companion.getInstance(app).getActiveOverlayCount() > 0
          && spamVoiceCalls(db, today) == before + 1, 15_000);
      assertTrue("the WhatsApp call's overlay is not shown", OverlayManager.Companion.getInstance(app).getActiveOverlayCount() > 0);
      assertEquals("the spam voice call is not counted", before + 1, spamVoiceCalls(db, today));
      assertTrue("the WhatsApp call is not marked active", preference.getBooleanFromStore("is_voip_call", false));

      // The call ends unanswered: WhatsApp posts the missed call, and the call's state is cleared.
      listener.onNotificationPosted(whatsApp(2, "+62 857-0000-1111", "Missed voice call"));
      driver.runUntil(() -> !preference.getBooleanFromStore("is_voip_call", false), 15_000);
      assertFalse("the ended WhatsApp call is still marked active", preference.getBooleanFromStore("is_voip_call", false));
      assertEquals("the missed call is counted twice", before + 1, spamVoiceCalls(db, today));
      assertTrue("the call's detection is not running", VoIPDetectionManager.Companion.getInstance(app).isRunning());

      // WhatsApp removes the call's notification: its removal reaches the detection, which ends with the call.
      listener.onNotificationRemoved(call);
      driver.runUntil(() -> !VoIPDetectionManager.Companion.getInstance(app).isRunning(), 10_000);
      assertFalse("the ended call's detection still runs", VoIPDetectionManager.Companion.getInstance(app).isRunning());
      assertTrue("the audio monitoring is not stopped", shadowOf(app).getAllStartedServices().stream()
          .anyMatch(started -> VoIPAudioDetectionService.ACTION_STOP_MONITORING.equals(started.getAction())));

      // A second call is answered: its audio monitoring reports the talk's end, which marks the call's row answered.
      long missedCallRow = preference.getLongFromStore("voip_current_call_id", 0L);
      listener.onNotificationPosted(whatsApp(4, "+62 857-0000-1111", "Incoming voice call"));
      driver.runUntil(() -> preference.getLongFromStore("voip_current_call_id", 0L) != missedCallRow, 15_000);
      long answeredCallRow = preference.getLongFromStore("voip_current_call_id", 0L);
      List<Intent> started = shadowOf(app).getAllStartedServices();
      ServiceController<VoIPAudioDetectionService> audio = Robolectric.buildService(VoIPAudioDetectionService.class,
          started.get(started.size() - 1)).create().startCommand(0, 1);
      audio.get().getSystemService(AudioManager.class).setMode(AudioManager.MODE_IN_COMMUNICATION);
      driver.runUntil(() -> shadowOf(app).getBroadcastIntents().stream()
          .anyMatch(sent -> VoIPAudioDetectionService.ACTION_VOIP_DETECTED.equals(sent.getAction())), 10_000);
      audio.get().getSystemService(AudioManager.class).setMode(AudioManager.MODE_NORMAL);
      driver.runUntil(() -> whatsAppCallState(db, answeredCallRow) == 1, 10_000);
      audio.destroy();
      assertEquals("the answered WhatsApp call is not recorded answered", 1, whatsAppCallState(db, answeredCallRow));
    } finally {
      // The library's database outlives the test: the WhatsApp summaries of the other tests start without this call.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.scamSpamVOIPDao().deleteAllScamSpamVOIP(cont));
    }
  }

  @Test
  public void aNotificationTheListenerReadsLeavesTheAppsLocaleAlone() throws Exception {
    protectionIsOn();
    AppDriver driver = new AppDriver();
    driver.openHome("PREPAID", AppDriver.signIn(server, ME));
    Locale before = Locale.getDefault();
    Robolectric.setupService(VoIPNotificationListener.class)
        .onNotificationPosted(whatsApp(5, "+62 857-0000-1111", "Incoming voice call"));
    assertEquals("a notification changed the app's locale", before, Locale.getDefault());
  }

  /** A notification of WhatsApp's, as the system hands it to the notification listener. */
  private static StatusBarNotification whatsApp(int id, String title, String text) {
    return whatsApp(id, title, text, Notification.CallStyle.class, Notification.CATEGORY_CALL);
  }

  private static StatusBarNotification whatsApp(int id, String title, String text, Class<?> style, String category) {
    Notification notification = new Notification.Builder(AppDriver.app(), "calls")
        .setContentTitle(title).setContentText(text).setCategory(category).build();
    notification.extras.putString(Notification.EXTRA_TEMPLATE, style.getName());
    return new StatusBarNotification("com.whatsapp", "com.whatsapp", id, null, 10_123, 0, 0, notification,
        android.os.Process.myUserHandle(), System.currentTimeMillis());
  }

  /** Today's spam voice calls that the WhatsApp call detection stored (what the WhatsApp summary counts). */
  private static int whatsAppCallState(AppDatabase db, long id) {
    try (Cursor row = db.getOpenHelper().getReadableDatabase().query("SELECT callState FROM whatsapp_user_phone_numbers WHERE id = " + id)) {
      return row.moveToFirst() ? row.getInt(0) : -1;
    }
  }

  private static int spamVoiceCalls(AppDatabase db, String today) {
    try {
      return (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, cont) -> FlowKt.first(db.scamSpamVOIPDao().getTodaySpamVoiceCount(today), cont));
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  /** What the protection's permission pages leave on the device, before the app starts. */
  private static void protectionIsOn() {
    Application app = AppDriver.app();
    shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_PHONE_STATE);
    ShadowSettings.setCanDrawOverlays(true);
    shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
    ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
    // the device is online (the spam list's update waits for a validated network)
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
  }

  private static CallLogEntryObject entry(String number) {
    return new CallLogEntryObject(number, 1, "1765800000000", "Today", "42", "Unknown", 1, false, null, 2,
        "", false, 1, 1);
  }

  /** Screens an incoming call as the system does once the app holds the call-screening role; the service answers each call. */
  private static boolean rejected(String number) {
    CallScreeningService service = Robolectric.setupService(CallScreeningService.class);
    service.onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", number, null))
        .setCallDirection(Call.Details.DIRECTION_INCOMING).build());
    return shadowOf(service).getLastRespondToCallInput()
        .map(input -> input.getCallResponse().getRejectCall())
        .orElseThrow(() -> new AssertionError("the call got no screening response"));
  }

  /** Follows the app until the library has joined: signed in, configured, and its update worker has fetched the list. */
  private static void joined(AppDriver driver, AppDatabase db) throws Exception {
    driver.runUntil(() -> listedNow(db, KNOWN_SPAMMER), 20_000);
    assertNotNull("the app's start did not fetch the spam list", listed(db, KNOWN_SPAMMER));
  }

  private static boolean listedNow(AppDatabase db, String number) {
    try {
      return listed(db, number) != null;
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Whether the app's start has configured the library and scheduled the spam list's update worker. */
  private static boolean updateScheduled(Application app) {
    try {
      return AppPreference.Companion.getInstance(app).getBooleanFromStore("isreportenabled", false)
          && !WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpdateWorkScheduler.PERIODIC_UPDATE_WORK_NAME).get().isEmpty();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static boolean isBlocked(String number) {
    try {
      return CallBlocker.INSTANCE.isNumberBlocked(number);
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The entry of the spam list for this number, or null. */
  private static Object listed(AppDatabase db, String number) throws InterruptedException {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> db.spamPhoneNumberDao().findByNormalizedNumber(number, cont));
  }

  private static int reports(AppDatabase db, String number) {
    PhoneNumberEntity e = userDetail(db, number);
    return e == null ? -1 : e.getReport();
  }

  private static PhoneNumberEntity userDetail(AppDatabase db, String number) {
    try {
      return (PhoneNumberEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, cont) -> db.getUserDetail(number, cont));
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The view of the dialog shown under this tag on the screen, or null. */
  private static View dialog(Activity screen, String tag) {
    DialogFragment f = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
    return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog().getWindow().getDecorView();
  }

  private static TextView find(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        TextView t = find(((ViewGroup) v).getChildAt(i), text);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** The options (report, call, block, ...) that the caller's profile page offers. */
  private static int options(Activity screen) {
    if (!(screen instanceof CallHistoryDetailActivity)) return 0;
    RecyclerView row = screen.findViewById(R.id.rvSupport);
    return row.getAdapter() == null ? 0 : row.getAdapter().getItemCount();
  }

  /** Scrolls the profile's row of options (one option wide) to the one with this text and taps it, as a person would. */
  private static void tapOption(Activity screen, String text) {
    RecyclerView row = screen.findViewById(R.id.rvSupport);
    for (int i = 0; i < row.getAdapter().getItemCount() && find(row, text) == null; i++) {
      row.scrollToPosition(i);
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
    click(row, text);
  }

  private static StringBuilder texts(View v, StringBuilder sb) {
    if (v instanceof TextView) sb.append(" [").append(((TextView) v).getText()).append(v.getVisibility() == View.VISIBLE ? "]" : " hidden]");
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    return sb;
  }

  /** Taps the control that shows this text, as a person would, scrolling its page to it first. */
  private static void click(View root, String text) {
    View v = find(root, text);
    if (v == null) throw new AssertionError("no \"" + text + "\" on the screen: " + texts(root, new StringBuilder()));
    while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
    View page = v;
    while (page != null && !(page instanceof NestedScrollView)) page = page.getParent() instanceof View ? (View) page.getParent() : null;
    Rect shown = new Rect();
    for (int i = 0; page != null && i < 50 && !(v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight()); i++) {
      page.scrollBy(0, 60);
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
    AppDriver.click(v);
  }
}
