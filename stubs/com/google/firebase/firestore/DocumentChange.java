// In-memory replacement for the cloud database: how a query's result changed since the listener's previous snapshot.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentChange {
    public enum Type { ADDED, MODIFIED, REMOVED }

    private final Type type;
    private final QueryDocumentSnapshot document;

    private DocumentChange(Type type, QueryDocumentSnapshot document) {
        this.type = type;
        this.document = document;
    }

    public Type getType() {
        return type;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }

    /** Removed documents first, then the added and modified ones in the new order; before is null for a first result. */
    static List<DocumentChange> between(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> after) {
        Map<String, QueryDocumentSnapshot> old = new HashMap<>();
        Map<String, QueryDocumentSnapshot> now = new HashMap<>();
        if (before != null) for (QueryDocumentSnapshot doc : before) old.put(doc.getId(), doc);
        for (QueryDocumentSnapshot doc : after) now.put(doc.getId(), doc);
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot doc : old.values()) {
            if (!now.containsKey(doc.getId())) changes.add(new DocumentChange(Type.REMOVED, doc));
        }
        for (QueryDocumentSnapshot doc : after) {
            QueryDocumentSnapshot previous = old.get(doc.getId());
            if (previous == null) changes.add(new DocumentChange(Type.ADDED, doc));
            else if (!previous.same(doc)) changes.add(new DocumentChange(Type.MODIFIED, doc));
        }
        return changes;
    }
}
