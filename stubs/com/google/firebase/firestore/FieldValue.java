// In-memory replacement for the cloud database: the marker for "the time of the write", stored as a Timestamp, and
// increment(n), which adds n to the number stored in the field at the time of the write (to n when there is none).
package com.google.firebase.firestore;

public final class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue(null);

    final Long increment;

    private FieldValue(Long increment) {
        this.increment = increment;
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }

    Object plus(Object stored) {
        return (stored instanceof Number ? ((Number) stored).longValue() : 0) + increment;
    }
}
