/*
 * Gives each test a known starting point and plain access to the store. reset and signIn prepare
 * the session, and put and get write and read one document by slash path. Every call that starts
 * async work ends with idle, so its callbacks have run before the caller goes on.
 */
package movil.app.zonahack;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/** The tests' side of the host: a clean store, a signed-in user, documents written and read through the stand-ins. */
public final class Host {
    private Host() {
    }

    public static void reset() {
        FirebaseFirestore.getInstance().clearPersistence();
        FirebaseAuth.getInstance().signOut();
        idle();
    }

    public static String signIn(String name) {
        FirebaseAuth.getInstance().signInAnonymously();
        idle();
        FirebaseAuth.getInstance().getCurrentUser()
                .updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(name).build());
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /**
     * Takes alternating key/value pairs, so put("MANGA/m1", "NOMBRE", "Akira") stores
     * {NOMBRE=Akira}. An odd count fails on keyValues[i + 1], a repeated key keeps its last value,
     * and set replaces the whole document instead of merging into it.
     */
    public static void put(String docPath, Object... keyValues) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            fields.put((String) keyValues[i], keyValues[i + 1]);
        }
        doc(docPath).set(fields);
        idle();
    }

    public static Map<String, Object> get(String docPath) {
        Task<DocumentSnapshot> task = doc(docPath).get();
        idle();
        return task.getResult().getData();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pairs the segments as collection/document, so "MANGA/m1/CAPITULOS/c1" reaches document c1
     * under MANGA/m1. A path with an odd number of segments fails on the missing document id.
     */
    private static DocumentReference doc(String docPath) {
        String[] parts = docPath.split("/");
        DocumentReference ref = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2) {
            ref = ref.collection(parts[i]).document(parts[i + 1]);
        }
        return ref;
    }
}
