// In-memory replacement for the cloud database: the handle of a listener; remove() stops its events, those on the way too.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
