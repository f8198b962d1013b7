/*
 * Reports removed apps as UninstalledAppEvent objects. subscribe stores a callback and either
 * enables the manifest AppUninstalledReceiver or registers one at runtime for package-removed
 * broadcasts, which come back through EventBus to onBroadcast. findUninstalledApps diffs the
 * stored package set against the device's current packages, drops missing names from
 * PackageStateStore and returns events. subscribe runs that scan only when UNINSTALLED_TIMESTAMP
 * is more than a day old, while collectEvents and reset run it every time.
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
import common.DeliveryMode;
import common.UninstalledAppEvent;
import common.EventBus;
import common.EventCallback;
import common.AbstractEventObservable;
import common.Logger;

public final class AppUninstalledEventObservable extends AbstractEventObservable<UninstalledAppEvent> implements EventBus.EventListener {

  private final Context context;
  private final PackageStateStore stateStore;
  private final EventBus eventBus;
  /**
   * Null when not subscribed; live removals are reported only while it is set.
   */
  private EventCallback<UninstalledAppEvent> callback;
  /**
   * Non-null only after a runtime registration in subscribe.
   */
  private AppUninstalledReceiver receiver;
  private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

  public AppUninstalledEventObservable(Context context, PackageStateStore stateStore, EventBus eventBus) {
    this.context = context;
    this.stateStore = stateStore;
    this.eventBus = eventBus;
    EventBus.register(getEventName(), this);
  }

  @Override
  public List<UninstalledAppEvent> subscribe(EventCallback<UninstalledAppEvent> callback) {
    this.callback = callback;

    // Use the manifest receiver unless both device and target SDK are Android O or newer.
    if (!(Build.VERSION.SDK_INT >= 26 && context.getApplicationInfo().targetSdkVersion >= 26)) {
      final ComponentName componentName = new ComponentName(context, AppUninstalledReceiver.class);
      context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    } else {
      IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
      // Removal broadcasts carry a package: data URI, so the filter needs this scheme to match.
      filter.addDataScheme("package");
      receiver = new AppUninstalledReceiver();
      context.registerReceiver(receiver, filter);
    }

    List<UninstalledAppEvent> initial = Collections.emptyList();

    if (stateStore.isDisabled()) {
      return initial;
    }

    // The timestamp is written before the scan. With a stored 0, or one more than a day old, the
    // scan runs; otherwise the empty list is returned without scanning.
    final long timestamp = stateStore.prefs.getLong("UNINSTALLED_TIMESTAMP");
    final long currentTimeMillis = System.currentTimeMillis();

    if (currentTimeMillis - timestamp > ONE_DAY_MILLIS) {
      stateStore.prefs.edit().putLong("UNINSTALLED_TIMESTAMP", currentTimeMillis).apply();
      return findUninstalledApps();
    }

    return initial;
  }

  @Override
  public boolean unsubscribe() {
    // Returns true only when subscribed; both receiver paths are disabled before the callback is
    // cleared.
    if (callback != null) {
      final ComponentName componentName = new ComponentName(context, AppUninstalledReceiver.class);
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
  public void stop() {
    // Disables both receiver paths but keeps the callback.
    final ComponentName componentName = new ComponentName(context, AppUninstalledReceiver.class);
    context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    if (receiver != null) {
      context.unregisterReceiver(receiver);
      receiver = null;
    }
  }

  @Override public DeliveryMode getDeliveryMode() {
    return DeliveryMode.REALTIME;
  }

  private synchronized List<UninstalledAppEvent> findUninstalledApps() {
    final Set<String> s;
    List<String> currentPkg;
    List<String> notInstalledPkg = null;

    // With a stored VERSION of 0, the legacy set is compared against getAllPackages instead of the
    // installed list. Names that getAllPackages lists but getInstalledPackages does not are
    // collected for filtering.
    if (stateStore.prefs.getInt("VERSION") == 0) {
      s = stateStore.getLegacyPackages();
      currentPkg = PackageQuery.getAllPackages(context);
      // Packages that are listed but not installed are not reported as uninstalled.
      final List<String> allPkg = PackageQuery.getAllPackages(context);
      final List<String> installedPkg = PackageQuery.getInstalledPackages(context);
      notInstalledPkg = new ArrayList<>();
      for (String pkgName : allPkg) {
        if (!installedPkg.contains(pkgName)) {
          notInstalledPkg.add(pkgName);
        }
      }
    } else {
      s = stateStore.getKnownPackages();
      currentPkg = PackageQuery.getInstalledPackages(context);
    }

    // No baseline yet: the current list becomes the stored set and nothing is reported.
    if (s == null) {
      stateStore.addPackages(currentPkg);
      return Collections.emptyList();
    }

    List<String> result = new ArrayList<>();
    List<String> resultFiltered = new ArrayList<>();

    // Example: known {a, b, c}, installed [a] gives result [b, c]; both are removed from the store
    // and two events are returned.
    for (String pkgName : s) {
      if (!currentPkg.contains(pkgName)) {
        result.add(pkgName);
      }
    }

    if (result.isEmpty()) {
      return buildUninstalledEvents(context.getPackageManager(), Collections.<String>emptyList());
    }

    // Removal happens before the legacy filter, so names filtered out below leave the store
    // without producing events.
    stateStore.removePackages(result);

    // Only the legacy path sets this list; names in it are dropped from the reported result.
    if (notInstalledPkg != null) {
      for (String tmp : result) {
        if (!notInstalledPkg.contains(tmp)) {
          resultFiltered.add(tmp);
        }
      }

      return buildUninstalledEvents(context.getPackageManager(), resultFiltered);
    }

    return buildUninstalledEvents(context.getPackageManager(), result);
  }

  @Override public String getEventName() {
    return "DEVICE/APPS/UNINSTALLED";
  }

  @Override
  public void onBroadcast(Intent intent) {
    synchronized (this) {
      if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
        // A replacing removal is part of an update, so the package is not reported as removed.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
          return;
        }

        PackageManager manager = context.getPackageManager();
        String[] packageNameArray = PackageQuery.getPackagesFromIntent(manager, intent);

        // Names from the intent are handled directly. Otherwise a full diff runs if subscribed,
        // and its time is stored so a subscribe within a day skips its scan.
        if (packageNameArray != null) {
          recordUninstalledPackages(packageNameArray);
        } else if (callback != null) {
          List<UninstalledAppEvent> events = findUninstalledApps();
          for (UninstalledAppEvent event : events) {
            callback.onNewEvent(event);
          }
          stateStore.prefs.edit().putLong("UNINSTALLED_TIMESTAMP", System.currentTimeMillis()).apply();
        }
      } else {
        Logger.debug("AppUninstalledObs", "Received unwanted broadcast:" + intent.getAction());
      }
    }
  }

  private void recordUninstalledPackages(String[] packageNameArray) {
    // Only names already in the known set are reported, each with a null version. The set is
    // re-read per name but shrunk only after the loop, so a duplicate name yields two events. A
    // callback exception is logged, the loop continues, and the name is still removed.
    if (callback != null) {
      List<String> uninstalled = new ArrayList<>();
      for (String packageName : packageNameArray) {
        final Set<String> strings = stateStore.getKnownPackages();
        if (strings != null && strings.contains(packageName)) {
          uninstalled.add(packageName);
          try {
            callback.onNewEvent(new UninstalledAppEvent(packageName, null));
          } catch (Exception e) {
            Logger.error("AppUninstalledObs", "Calling EventCallback.onNewEvent threw exception", e);
          }
        }
      }
      stateStore.removePackages(uninstalled);
    }
  }

  /**
   * A name PackageManager cannot find gets a null version but still an event.
   */
  private static List<UninstalledAppEvent> buildUninstalledEvents(PackageManager manager, List<String> result) {
    final List<UninstalledAppEvent> events = new ArrayList<>(result.size());
    for (String pkgName : result) {
      String version = null;
      try {
        final PackageInfo packageInfo = manager.getPackageInfo(pkgName, 0);
        version = packageInfo.versionName;
      } catch (PackageManager.NameNotFoundException ignore) {
      }
      events.add(new UninstalledAppEvent(pkgName, version));
    }
    return events;
  }

  @Override
  public List<UninstalledAppEvent> collectEvents() {
    return findUninstalledApps();
  }

  @Override
  public List<UninstalledAppEvent> reset(String familyId, boolean truncate) {
    return findUninstalledApps();
  }

  /**
   * Forwards each intent to EventBus under the uninstalled event name, which the constructor
   * registered this observable's onBroadcast for.
   */
  public static class AppUninstalledReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      EventBus.post(intent, "DEVICE/APPS/UNINSTALLED");
    }
  }
}
