package com.selvifen.storage;

import android.content.Context;

import com.selvifen.utils.TraceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Response cache as the legacy CacheManager keeps it: level 3 in the app files directory, level 4
 * in the "cachefiles" directory; files are named by the key's hash and hold the value encrypted
 * with AESEncryptionDecryption. Other levels are not cached.
 */
public class CacheManager {

    private static CacheManager instance;

    // Runs file writes one at a time, in the order setCache was called.
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * The cached string for key, or null when there is none or it can't be read.
     */
    public Object getCache(Context context, String key, int cacheLevel) {
        if (context == null || key == null) return null;
        try {
            File file = getFile(context, key, cacheLevel);
            if (file == null || !file.exists()) return null;
            Object value;
            synchronized (CacheManager.class) {
                try (FileInputStream fis = new FileInputStream(file);
                     ObjectInputStream ois = new ObjectInputStream(fis)) {
                    value = ois.readObject();
                }
            }
            return value == null ? null : AESEncryptionDecryption.decrypt(value.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return null;
    }

    /**
     * Encrypts obj.toString() on the calling thread and writes it on a background writer thread.
     */
    public void setCache(final Context context, String key, final int cacheStrategy, Object obj) {
        if (context == null || key == null || obj == null) return;
        try {
            final String value = AESEncryptionDecryption.encrypt(obj.toString());
            final File file = getFile(context, key, cacheStrategy);
            if (file == null) return;
            WRITER.execute(() -> {
                synchronized (CacheManager.class) {
                    try (FileOutputStream fos = new FileOutputStream(file);
                         ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                        oos.writeObject(value);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    private File getFile(Context context, String key, int cacheLevel) {
        String name = String.valueOf(key.hashCode());
        switch (cacheLevel) {
            case 3:
                return new File(context.getFilesDir(), name);
            case 4:
                return new File(context.getDir("cachefiles", Context.MODE_PRIVATE), name);
            default:
                return null;
        }
    }
}
