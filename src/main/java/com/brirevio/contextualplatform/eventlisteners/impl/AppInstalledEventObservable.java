/*
 * Reports newly installed apps as InstalledAppEvent objects in two ways. For live reporting,
 * subscribe stores a callback and either enables the manifest AppInstalledReceiver or registers
 * one at runtime; its broadcasts are posted to EventBus and come back to onBroadcast under the
 * name registered in the constructor. For batch reporting, findInstalledApps diffs the installed
 * package list against the set in PackageStateStore, stores the new names and returns events.
 * subscribe runs that scan only when INSTALLED_TIMESTAMP is more than a day old, and unsubscribe
 * and stop tear down both receiver paths.
 */
package com.brirevio.contextualplatform.eventlisteners.impl;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import common.PackageStateStore;
import common.PackageQuery;
import common.ApplicationLabelResolver;
import common.DeliveryMode;
import common.InstalledAppEvent;
import common.EventBus;
import common.EventCallback;
import common.AbstractEventObservable;
import common.Logger;

public final class AppInstalledEventObservable extends AbstractEventObservable<InstalledAppEvent> implements EventBus.EventListener {

  private final Context context;
  private final PackageStateStore stateStore;
  private final EventBus eventBus;
  private final ApplicationLabelResolver labelResolver;
  /**
   * Null when not subscribed; onBroadcast's scan and recordInstalledPackages report nothing
   * without it.
   */
  private EventCallback<InstalledAppEvent> callback;
  /**
   * Set only on the runtime-registration path, so unsubscribe and stop unregister it only when it
   * exists.
   */
  private AppInstalledReceiver receiver;
  private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

  public AppInstalledEventObservable(Context context, PackageStateStore stateStore, EventBus eventBus, ApplicationLabelResolver labelResolver) {
    this.context = context;
    this.stateStore = stateStore;
    this.eventBus = eventBus;
    this.labelResolver = labelResolver;
    EventBus.register(getEventName(), this);
  }

  @Override
  public List<InstalledAppEvent> subscribe(EventCallback<InstalledAppEvent> callback) {
    this.callback = callback;

    // Use the manifest receiver unless both device and target SDK are Android O or newer.
    if (!(Build.VERSION.SDK_INT >= 26 && context.getApplicationInfo().targetSdkVersion >= 26)) {
      final ComponentName componentName = new ComponentName(context, AppInstalledReceiver.class);
      context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    } else {
      // Package broadcasts carry a package: data URI, so the filter matches them only with this
      // scheme added.
      final IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
      filter.addDataScheme("package");
      receiver = new AppInstalledReceiver();
      context.registerReceiver(receiver, filter);
    }

    List<InstalledAppEvent> initial = Collections.emptyList();

    if (stateStore.isDisabled()) {
      return initial;
    }

    // The timestamp is written before scanning. Example: after reset stores 0, any current time is
    // more than a day later, so the next subscribe scans; a subscribe an hour after a scan returns
    // the empty list.
    final long timestamp = stateStore.prefs.getLong("INSTALLED_TIMESTAMP");
    final long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - timestamp > ONE_DAY_MILLIS) {
      stateStore.prefs.edit().putLong("INSTALLED_TIMESTAMP", currentTimeMillis).apply();
      return findInstalledApps();
    }

    return initial;
  }

  @Override
  public boolean unsubscribe() {
    // Returns true only when a callback was set; both receiver paths are disabled before it is
    // cleared.
    if (callback != null) {
      final ComponentName componentName = new ComponentName(context, AppInstalledReceiver.class);
      context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
      if (receiver != null) {
        context.unregisterReceiver(receiver);
        receiver = null;
      }
      callback = null;
      return true;
    }
    return false;
  }

  @Override
  public List<InstalledAppEvent> reset(String familyId, boolean truncate) {
    // Zeroes the uninstalled timestamp too, so the next subscribe of either observable runs its
    // scan; the stored state for familyId is reset before the rescan.
    stateStore.prefs.edit().putLong("UNINSTALLED_TIMESTAMP", 0L).apply();
    stateStore.prefs.edit().putLong("INSTALLED_TIMESTAMP", 0L).apply();
    stateStore.resetState(familyId);
    return findInstalledApps();
  }

  @Override
  public void stop() {
    // Disables both receiver paths but, unlike unsubscribe, keeps the callback.
    final ComponentName componentName = new ComponentName(context, AppInstalledReceiver.class);
    context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    if (receiver != null) {
      context.unregisterReceiver(receiver);
      receiver = null;
    }
  }

  @Override public DeliveryMode getDeliveryMode() {
    return DeliveryMode.REALTIME;
  }

  private synchronized List<InstalledAppEvent> findInstalledApps() {
    final List<String> pkgList = PackageQuery.getInstalledPackages(context);
    final Set<String> s;

    // A stored VERSION of 0 selects the legacy package set instead of the known set.
    if (stateStore.prefs.getInt("VERSION") == 0) {
      s = stateStore.getLegacyPackages();
    } else {
      s = stateStore.getKnownPackages();
    }

    // A null set means no baseline yet: the current list is stored and nothing is reported, so
    // apps present on the first run never produce events.
    if (s == null) {
      stateStore.addPackages(pkgList);
      return Collections.emptyList();
    }

    // Example: known {a, b}, installed [a, b, c] gives result [c]; c is added to the store and one
    // event is returned, so a second scan finds nothing.
    List<String> result = new ArrayList<>();
    for (String pkgName : pkgList) {
      if (!s.contains(pkgName)) {
        result.add(pkgName);
      }
    }

    if (result.isEmpty()) {
      return buildInstalledEvents(context.getPackageManager(), Collections.<String>emptyList());
    }

    stateStore.addPackages(result);
    return buildInstalledEvents(context.getPackageManager(), result);
  }

  @Override public String getEventName() {
    return "DEVICE/APPS/INSTALLED";
  }

  @Override
  public void onBroadcast(Intent intent) {
    synchronized (this) {
      if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
        // A replacing install is an update of an existing package, so it is not reported.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
          return;
        }

        PackageManager manager = context.getPackageManager();
        String[] packageNameArray = PackageQuery.getPackagesFromIntent(manager, intent);

        // Names from the intent are handled one by one. Without them, a full diff runs if
        // subscribed, and its time is stored so a subscribe within a day skips its scan.
        if (packageNameArray != null) {
          recordInstalledPackages(manager, packageNameArray);
        } else if (callback != null) {
          List<InstalledAppEvent> events = findInstalledApps();
          for (InstalledAppEvent event : events) {
            callback.onNewEvent(event);
          }
          stateStore.prefs.edit().putLong("INSTALLED_TIMESTAMP", System.currentTimeMillis()).apply();
        }
      } else {
        Logger.debug("AppInstalledObs", "Received unwanted broadcast:" + intent.getAction());
      }
    }
  }

  private void recordInstalledPackages(PackageManager manager, String[] packageNameArray) {
    // Known names and names PackageManager cannot find are skipped, so they produce no event and
    // are not stored. The known set is re-read per name but updated only after the loop, so a name
    // listed twice yields two events. A callback exception is logged, the loop goes on, and that
    // package is still stored.
    if (callback != null) {
      List<String> installed = new ArrayList<>();
      for (String packageName : packageNameArray) {
        final Set<String> strings = stateStore.getKnownPackages();
        if (strings != null && strings.contains(packageName)) {
          continue;
        }
        String version;
        try {
          final PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
          version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
          continue;
        }

        installed.add(packageName);
        try {
          callback.onNewEvent(new InstalledAppEvent(packageName, version, labelResolver.getLabel(packageName)));
        } catch (Exception e) {
          Logger.error("AppInstalledObs", "Calling EventCallback.onNewEvent threw exception", e);
        }
      }
      stateStore.addPackages(installed);
    }
  }

  /**
   * A name PackageManager cannot find still gets an event, with a null version.
   */
  private List<InstalledAppEvent> buildInstalledEvents(PackageManager manager, List<String> result) {
    final List<InstalledAppEvent> events = new ArrayList<>(result.size());
    for (String pkgName : result) {
      String version = null;
      try {
        final PackageInfo packageInfo = manager.getPackageInfo(pkgName, 0);
        version = packageInfo.versionName;
      } catch (PackageManager.NameNotFoundException ignore) {
      }
      events.add(new InstalledAppEvent(pkgName, version, labelResolver.getLabel(pkgName)));
    }
    return events;
  }

  @Override
  public List<InstalledAppEvent> collectEvents() {
    // Runs the same diff scan without checking or updating the timestamp.
    return findInstalledApps();
  }

  /**
   * Forwards each intent to EventBus under the installed event name, which the constructor
   * registered this observable's onBroadcast for.
   */
  public static class AppInstalledReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      EventBus.post(intent, "DEVICE/APPS/INSTALLED");
    }
  }
}
