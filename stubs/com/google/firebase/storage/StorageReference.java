// Stand-in for a Firebase Cloud Storage reference, not the real service: the app calls nothing on it.
package com.google.firebase.storage;

public class StorageReference {
    StorageReference() {
    }
}
