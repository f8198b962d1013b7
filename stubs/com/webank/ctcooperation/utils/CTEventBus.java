// Stand-in for the partner bank pay-later SDK (not served by any registry): the SDK's event bus; the SDK's pages that post its events can't be had.
package com.webank.ctcooperation.utils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CTEventBus {
    public enum WBCEventType {
        Empty,
        StartLoading,
        FinishLoading,
        DeviceNotSafe
    }

    private static final CTEventBus INSTANCE = new CTEventBus();

    public final List<WeakReference<Object>> listeners = new CopyOnWriteArrayList<>();

    public static CTEventBus getInstance() {
        return INSTANCE;
    }

    public void unregister(Object listener) {
        for (WeakReference<Object> ref : listeners) {
            Object o = ref.get();
            if (o == null || o == listener) {
                listeners.remove(ref);
            }
        }
    }
}
