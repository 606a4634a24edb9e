// In-memory replacement for the cloud database (Cloud Firestore): one store per process, seeded from the JSON file that the
// system property firestore.seed names. Tests start clean with getInstance().clearPersistence() (empties it, drops listeners).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Unlike the public service, all data stays in this process's memory, nothing reaches a server,
 * and serverTimestamp() takes the local clock when the write runs.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new HashMap<>(); // document path -> fields
    private final List<Runnable> watches = new ArrayList<>(); // one per listener, run after every write

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.seed(System.getProperty("firestore.seed"));
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, path(null, collectionPath, false));
    }

    /** Empties the store and drops every listener, so that a test starts clean. */
    public synchronized Task<Void> clearPersistence() {
        // The public method fails with FAILED_PRECONDITION while the instance is running and
        // erases only the local cache; this one succeeds at any time and erases the data itself.
        documents.clear();
        watches.clear();
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    synchronized DocumentSnapshot read(String path) {
        return new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1), (Map<String, Object>) copy(documents.get(path)));
    }

    /** The documents directly in a collection, in no particular order. */
    @SuppressWarnings("unchecked")
    synchronized List<QueryDocumentSnapshot> documentsIn(String collectionPath) {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String path = entry.getKey();
            if (path.startsWith(collectionPath + "/") && path.indexOf('/', collectionPath.length() + 1) < 0) {
                found.add(new QueryDocumentSnapshot(path.substring(collectionPath.length() + 1), (Map<String, Object>) copy(entry.getValue())));
            }
        }
        return found;
    }

    /** Sets (replace), merges into an existing document (!replace) or deletes (fields null), then tells the listeners. */
    @SuppressWarnings("unchecked")
    synchronized Task<Void> write(String path, Map<?, ?> fields, boolean replace) {
        Map<String, Object> values = (Map<String, Object>) value(fields, Timestamp.now());
        if (!replace && !documents.containsKey(path)) {
            return later(null, new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
        }
        if (values != null) for (Map.Entry<String, Object> field : values.entrySet()) {
            // A stored double is cut to a whole number before an increment adds to it; the public
            // service keeps floating-point arithmetic when either side is a double.
            if (field.getValue() instanceof FieldValue) field.setValue(((FieldValue) field.getValue()).plus(replace ? null : documents.get(path).get(field.getKey())));
        }
        // Update keys are taken whole, so a field path such as "a.b" becomes one top-level key;
        // the public update follows the dots into nested maps.
        if (values == null) documents.remove(path);
        else if (replace) documents.put(path, values);
        else documents.get(path).putAll(values);
        for (Runnable watch : new ArrayList<>(watches)) watch.run();
        return later(null, null);
    }

    synchronized ListenerRegistration watch(Runnable watch) {
        watches.add(watch);
        watch.run();
        return () -> {
            synchronized (this) {
                watches.remove(watch);
            }
        };
    }

    synchronized boolean watching(Runnable watch) {
        return watches.contains(watch);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A task that completes later on the main looper, as the real service's do. */
    static <T> Task<T> later(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> {
            if (error == null) source.setResult(result);
            else source.setException(error);
        });
        return source.getTask();
    }

    /** Joins a path to its base; refuses null, "//" and a wrong number of segments, as the real service does. */
    static String path(String base, String relative, boolean document) {
        if (relative == null) throw new NullPointerException("Provided path must not be null.");
        if (relative.contains("//")) throw new IllegalArgumentException("Invalid path (" + relative + "). Paths must not contain // in them.");
        List<String> segments = new ArrayList<>();
        if (base != null) segments.addAll(Arrays.asList(base.split("/")));
        for (String segment : relative.split("/")) if (!segment.isEmpty()) segments.add(segment);
        String path = String.join("/", segments);
        if (segments.isEmpty() || (segments.size() % 2 == 0) != document) {
            throw new IllegalArgumentException("Invalid " + (document ? "document" : "collection") + " reference: " + path);
        }
        return path;
    }

    /** A value as the database keeps it: whole numbers as Long, others as Double, dates as Timestamp, maps as HashMap; increments stay for write. */
    static Object value(Object value, Timestamp writeTime) {
        if (value instanceof FieldValue) return ((FieldValue) value).increment == null ? writeTime : value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), value(entry.getValue(), writeTime));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(value(item, writeTime));
            return list;
        }
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp) return value;
        // Custom objects, which the public service stores through their getters, and GeoPoint,
        // Blob or DocumentReference values are refused here.
        throw new IllegalArgumentException("Unsupported value: " + value.getClass().getName());
    }

    /** A deep copy, so that nobody outside changes the store. */
    static Object copy(Object value) {
        return value instanceof Map || value instanceof List ? value(value, null) : value;
    }

    @SuppressWarnings("unchecked")
    private void seed(String file) {
        if (file == null) return;
        try {
            JSONObject all = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (Iterator<String> keys = all.keys(); keys.hasNext(); ) {
                String key = keys.next();
                documents.put(path(null, key, true), (Map<String, Object>) value(fromJson(all.getJSONObject(key)), null));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot load firestore.seed " + file, e);
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.length() == 1 && object.has("$timestamp")) {
                return new Timestamp(Date.from(Instant.parse(object.getString("$timestamp"))));
            }
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(fromJson(((JSONArray) json).get(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
