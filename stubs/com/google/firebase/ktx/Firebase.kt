// Stand-in for the Firebase Kotlin entry point: the receiver of `Firebase.firestore` (the in-memory cloud database).
package com.google.firebase.ktx

object Firebase
