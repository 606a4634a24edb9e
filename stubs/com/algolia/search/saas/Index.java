// Replacement for an Algolia index: the JSON file <name>.json (an array of records with objectID) in the folder named by the system property algolia.dir.
package com.algolia.search.saas;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Locale;

public class Index {
    private final String name;

    Index(String name) {
        this.name = name;
    }

    /** Answers {"hits": [...]} later on the main thread, or an AlgoliaException when the index file cannot be read. */
    public void searchAsync(Query query, CompletionHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONArray records;
            try {
                File file = new File(System.getProperty("algolia.dir"), name + ".json");
                records = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                handler.requestCompleted(null, new AlgoliaException("Index " + name + " cannot be read", e));
                return;
            }
            try {
                String[] queryWords = words(query.text);
                JSONArray hits = new JSONArray();
                for (int i = 0; i < records.length() && hits.length() < query.hitsPerPage; i++) {
                    JSONObject record = records.getJSONObject(i);
                    if (matches(record, queryWords)) {
                        hits.put(retrieve(record, query.attributes));
                    }
                }
                handler.requestCompleted(new JSONObject().put("hits", hits), null);
            } catch (Exception e) {
                handler.requestCompleted(null, new AlgoliaException("Index " + name + " is malformed", e));
            }
        });
    }

    private static String[] words(String text) {
        String trimmed = text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split(" ");
    }

    /** Every query word starts a word of one of the record's text fields. */
    private static boolean matches(JSONObject record, String[] queryWords) {
        for (String queryWord : queryWords) {
            boolean found = false;
            for (Iterator<String> keys = record.keys(); keys.hasNext() && !found; ) {
                Object value = record.opt(keys.next());
                if (value instanceof String) {
                    for (String word : words((String) value)) {
                        found |= word.startsWith(queryWord);
                    }
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** objectID and the asked attributes (all when none were asked). */
    private static JSONObject retrieve(JSONObject record, String[] attributes) throws Exception {
        if (attributes == null) {
            return new JSONObject(record.toString());
        }
        JSONObject hit = new JSONObject().put("objectID", record.opt("objectID"));
        for (String attribute : attributes) {
            if (record.has(attribute)) {
                hit.put(attribute, record.get(attribute));
            }
        }
        return hit;
    }
}
