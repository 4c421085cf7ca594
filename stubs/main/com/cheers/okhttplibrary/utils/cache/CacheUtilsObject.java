// Stand-in for the maker's okhttplibrary CacheUtilsObject: Serializable objects kept as files
// (Java serialization) in the app's files dir, so they survive a restart.
package com.cheers.okhttplibrary.utils.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CacheUtilsObject {
    private static CacheUtilsObject objectCache;

    private final File dir;

    private CacheUtilsObject(File dir) {
        this.dir = dir;
    }

    public static void init(Context context) {
        File dir = new File(context.getFilesDir(), "object_cache");
        dir.mkdirs();
        objectCache = new CacheUtilsObject(dir);
    }

    public static CacheUtilsObject getObjectCache() {
        return objectCache;
    }

    public void add(String key, Object value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException("cannot cache " + key, e);
        }
    }

    public Object get(String key) {
        return get(key, null);
    }

    public Object get(String key, Object defaultValue) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return defaultValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return defaultValue;
        }
    }

    public void remove(String key) {
        new File(dir, key).delete();
    }
}
