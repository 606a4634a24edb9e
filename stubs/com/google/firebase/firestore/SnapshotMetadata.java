// In-memory replacement for the cloud database: every write is applied at once, so none is ever pending.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    SnapshotMetadata() {
    }

    public boolean hasPendingWrites() {
        return false;
    }
}
