// Stand-in for Firebase Cloud Storage, not the real service: nothing but the root reference is used.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    private final StorageReference root = new StorageReference();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return root;
    }
}
