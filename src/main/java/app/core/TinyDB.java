/*
 * Wraps the app's default SharedPreferences with typed getters and setters and adds two encodings.
 * Lists are stored as one string joined with a separator, objects are stored as Gson JSON, and
 * object lists combine both. Writes use apply, so the in-memory value changes at once and the disk
 * write follows later. Companion.getOrCreate keeps one shared instance in a static field.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class TinyDB {
    public static final Companion Companion = new Companion(null);
    private static TinyDB instance;
    private String lastKey;
    /**
     * All reads and writes go through this one preferences file, chosen from the context given to
     * the constructor.
     */
    private final SharedPreferences prefs;

    public TinyDB(Context context) {
        this.lastKey = "";
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * getClass on a null reference throws NullPointerException, so this rejects a null key before
     * any write.
     */
    public final void requireKey(String key) {
        key.getClass();
    }

    /**
     * The same null rejection for values; used by putString2.
     */
    public final void requireValue(String value) {
        value.getClass();
    }

    public final boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    public final boolean getBoolean(String key, boolean z) {
        return this.prefs.getBoolean(key, z);
    }

    public final int getInt(String key) {
        return this.prefs.getInt(key, 0);
    }

    public final int getInt(String key, int i) {
        return this.prefs.getInt(key, i);
    }

    /**
     * Entries that Gson cannot parse are printed and skipped, so the result can hold fewer items
     * than were stored. It keeps the stored order.
     */
    public final <T> ArrayList<T> getObjectList(String key, Class<T> mClass) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(mClass, "mClass");
        Gson gson = new Gson();
        ArrayList stringList = getStringList(key);
        ArrayList<T> arrayList = new ArrayList<>();
        Iterator it = stringList.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            String str = (String) next;
            try {
                arrayList.add(gson.fromJson(str, mClass));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    public final ArrayList<String> getStringList(String key) {
        // List items are stored joined by a separator that is unlikely to appear in values.
        String[] split = TextUtils.split(this.prefs.getString(key, ""), "‚‗‚");
        // Copying into a new ArrayList makes the result resizable, unlike the fixed-size list from
        // Arrays.asList.
        return new ArrayList<>(Arrays.asList(Arrays.copyOf(split, split.length)));
    }

    public final long getLong(String key, long j) {
        return this.prefs.getLong(key, j);
    }

    public final <T> T getObject(String key, Class<T> classOfT) {
        // Decodes the JSON that putObject stored under the same key, using Gson's default settings
        // on both sides.
        return (T) new Gson().fromJson(getString(key), (Class) classOfT);
    }

    public final String getString(String key) {
        return this.prefs.getString(key, "");
    }

    public final String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    public final void putBoolean2(String key, boolean z) {
        requireKey(key);
        // apply commits to memory immediately and writes to disk in the background, so a following
        // getBoolean already sees the new value.
        this.prefs.edit().putBoolean(key, z).apply();
    }

    public final void putInt2(String key, int i) {
        requireKey(key);
        this.prefs.edit().putInt(key, i).apply();
    }

    public final <T> void putObjectList(String key, ArrayList<T> objArray) {
        Intrinsics.checkNotNullParameter(objArray, "objArray");
        requireKey(key);
        Gson gson = new Gson();
        ArrayList arrayList = new ArrayList();
        Iterator<T> it = objArray.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            // Each element becomes its own JSON string, and the strings are then joined like any
            // string list.
            arrayList.add(gson.toJson(it.next()));
        }
        putStringList(key, arrayList);
    }

    public final void putStringList(String key, ArrayList<String> stringList) {
        Intrinsics.checkNotNullParameter(stringList, "stringList");
        requireKey(key);
        String[] strArr = (String[]) stringList.toArray(new String[0]);
        // toArray with a zero-length array lets the list allocate a String[] of its own size for
        // the join.
        this.prefs.edit().putString(key, TextUtils.join("‚‗‚", strArr)).apply();
    }

    public final void putLong2(String key, long j) {
        requireKey(key);
        this.prefs.edit().putLong(key, j).apply();
    }

    public final void putObject(String key, Object obj) {
        requireKey(key);
        // The object is serialized to a JSON string and stored through putString2, so getObject
        // with the same class reads it back.
        putString2(key, new Gson().toJson(obj));
    }

    public final void putString2(String key, String str) {
        requireKey(key);
        requireValue(str);
        this.prefs.edit().putString(key, str).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The first call creates the shared instance with its context. Later calls return that
         * instance and ignore their own context.
         */
        public final TinyDB getOrCreate(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (TinyDB.getInstance() != null) {
                return TinyDB.getInstance();
            }
            TinyDB tinyDB = new TinyDB(context);
            TinyDB.setInstance(tinyDB);
            return tinyDB;
        }
    }

    public static final void setInstance(TinyDB tinyDB) {
        instance = tinyDB;
    }

    public static final TinyDB getInstance() {
        return instance;
    }
}
