/*
 * Keeps the string form of objects in app-private files, encrypting them to hex on the way in and
 * decrypting on the way out. getCache reads on the caller's thread. setCache encrypts on the
 * caller's thread and queues the file write on one background thread, so writes land in call
 * order. Both paths take the CacheManager.class lock around file access, so a read never overlaps
 * a write. Level 3 uses the app files directory and level 4 the "cachefiles" directory; any other
 * level reads or writes nothing.
 */
package com.calnevia.indosat.care.common;

import android.content.Context;

import com.calnevia.indosat.care.utils.TraceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheManager {

    /**
     * Created lazily by getInstance. It holds no per-instance state, since every method works only
     * on its arguments and the static writer.
     */
    public static CacheManager instance;

    // Runs file writes one at a time, in the order setCache was called.
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    public static CacheManager getInstance() {
        if(null == instance)
            instance = new CacheManager();
        return instance;
    }

    public Object getCache(Context context, String key, int cacheLevel) {
        // Stays null when the level is unknown, the file is absent or loading throws, and null is
        // then returned.
        Object obj = null;
        // Shares the class lock with the writer task in setCache, so this read waits for any write
        // in progress.
        synchronized (CacheManager.class) {
        switch(cacheLevel) {
            case 3: // app files directory
            {

                try
                {
                    obj = loadFromInternalStorage(context, key);

                }
                catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
            break;
            case 4: // "cachefiles" directory
            {
                try
                {
                    obj = loadFromCacheDir(context, key);
                }
                catch(Exception e) {
                    TraceUtils.logException(e);
                }
            }
            break;
        }
        }
        // Decryption runs outside the lock. If decryptHex throws, obj still holds the stored
        // encrypted value, and that is what is returned.
        try
        {
            if(obj!=null)
            {
                String value = obj.toString();
                obj = AESEncryptionDecryption.decryptHex(value);
            }
        }
        catch(Exception e)
        {
            TraceUtils.logException(e);
        }
        return obj;
    }

    /**
     * Encryption runs on the calling thread; the file write runs on a background writer thread. A getCache right
     * after this call may still see the previous file, or none. A null obj throws at toString,
     * which is caught and logged, and nothing is written.
     */
    public void setCache(final Context context, String key, final int cacheStrategy, Object obj)
    {
        try
        {
            String value = obj.toString();
            obj = AESEncryptionDecryption.encryptToHex(value);
            // value2 exists because obj is reassigned above, so the anonymous Runnable cannot
            // capture obj itself. The key is passed unhashed; each save method hashes it.
            final String keyHash = key;
            final Object value2 = obj;
            WRITER.execute(new Runnable() {

                @Override
                public void run() {
                    // Taken on the writer thread, so a slow write holds up getCache on every other
                    // thread until it ends.
                    synchronized (CacheManager.class) {
                    switch(cacheStrategy) {
                        case 3:
                        {
                            try
                            {
                                saveToInternalStorage(context, keyHash, value2);
                            }
                            catch(Exception e) {
                                TraceUtils.logException(e);
                            }
                        }
                        break;
                        case 4:
                        {
                            try
                            {
                                saveToCacheDir(context, keyHash, value2);
                            }
                            catch(Exception e) {
                                TraceUtils.logException(e);
                            }
                        }
                        break;
                    }
                    }

                }
            });
        }
        catch(Exception e)
        {
            TraceUtils.logException(e);
        }

    }

    /**
     * Names the file with the decimal hashCode of the key, so "a" becomes "97" and "ab" becomes
     * "3105". Two keys with equal hashCode share one file and overwrite each other. MODE_PRIVATE
     * replaces any earlier content. A failure is logged and rethrown, so setCache's task logs it a
     * second time.
     */
    private void saveToInternalStorage(Context context, String key, Object object) throws Exception {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            key = String.valueOf(key.hashCode());
            fos = context.openFileOutput(key, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
        } catch (Exception e) {
            TraceUtils.logException(e);
            throw e;
        } finally {
            if (oos != null){
                oos.close();
            }

            if (fos != null){
                fos.close();
            }
        }
    }

    /**
     * Uses the same naming and replace-on-write as saveToInternalStorage, but writes into the
     * directory from getDir("cachefiles"), which is created if it does not exist.
     */
    private void saveToCacheDir(Context context, String key, Object object) throws Exception
    {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try
        {
            File dir = context.getDir("cachefiles", Context.MODE_PRIVATE);
            key = String.valueOf(key.hashCode());
            File f = new File(dir, key);
            fos = new FileOutputStream(f);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
        }
        catch(Exception e)
        {
            TraceUtils.logException(e);
            throw e;
        }
        finally {

            if (oos != null){
                oos.close();
            }

            if (fos != null){
                fos.close();
            }
        }
    }

    /**
     * Public, but returns the stored value still encrypted; only getCache decrypts. A missing file
     * gives null rather than an exception, and a failed read is logged and rethrown.
     */
    public final Object loadFromInternalStorage(Context context, String key) throws Exception {
        String keyHash = String.valueOf(key.hashCode());
        File f = context.getFileStreamPath(keyHash);
        if(!f.exists())
            return null;
        try (FileInputStream fis = context.openFileInput(keyHash);
             ObjectInputStream ois1 = new ObjectInputStream(fis)) {
            return ois1.readObject();
        } catch (Exception e) {
            TraceUtils.logException(e);
            throw e;
        }
    }

    /**
     * Reads the file saveToCacheDir writes, hashing the key the same way, and handles an absent
     * file or a failure like loadFromInternalStorage.
     */
    public final Object loadFromCacheDir(Context context, String key) throws Exception {
        File dir = context.getDir("cachefiles", Context.MODE_PRIVATE);
        key = String.valueOf(key.hashCode());
        File f = new File(dir, key);
        if(!f.exists())
            return null;
        try (FileInputStream fis = new FileInputStream( f );
             ObjectInputStream ois1 = new ObjectInputStream(fis)) {
            return ois1.readObject();
        } catch (Exception e) {
            TraceUtils.logException(e);
            throw e;
        }
    }
}
