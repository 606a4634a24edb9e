// In-memory replacement for the cloud database: the place of one document, to read, write and listen to.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.path(path, collectionPath, false));
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.later(firestore.read(path), null);
    }

    /** Replaces the whole document with the map's fields. */
    public Task<Void> set(Object data) {
        if (!(data instanceof Map)) throw new IllegalArgumentException("Only a Map can be stored in " + path);
        return firestore.write(path, (Map<?, ?>) data, true);
    }

    /** Changes the named fields; fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<Object, Object> fields = new HashMap<>();
        fields.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put(moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return firestore.write(path, fields, false);
    }

    public Task<Void> delete() {
        return firestore.write(path, null, true);
    }

    /** Fires now with the current state (on the main looper), then after every write that changes the document, till the handle is removed. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.watch(new Runnable() {
            private DocumentSnapshot last;

            @Override
            public void run() {
                DocumentSnapshot now = firestore.read(path);
                if (now.same(last)) return;
                last = now;
                FirebaseFirestore.post(() -> {
                    if (firestore.watching(this)) listener.onEvent(now, null);
                });
            }
        });
    }
}
