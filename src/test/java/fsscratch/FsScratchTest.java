package fsscratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.*;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class FsScratchTest {
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    static List<String> ids(QuerySnapshot s) { List<String> l = new ArrayList<>(); for (QueryDocumentSnapshot d : s) l.add(d.getId()); return l; }
    static <T> T res(Task<T> t) { assertFalse(t.isComplete()); idle(); assertTrue(t.isSuccessful()); return t.getResult(); }

    @Test public void all() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), ("{\"MENU/000\": {\"NOMBRE\":\"Pelis\",\"N\":3,\"D\":1.5,\"E\":2.0,\"ESTADO2023\":true,"
          + "\"IDIOMAS\":{\"es\":\"u1\",\"sub\":{\"x\":1}},\"L\":[1,\"a\",{\"k\":null}],\"F\":{\"$timestamp\":\"2026-12-17T10:00:00Z\"}},"
          + "\"MENU/001\": {\"NOMBRE\":\"Series\",\"ESTADO2023\":false}, \"SERIES/s1/Temporada 1/e1\": {\"ESTADO\":\"A\"}}").getBytes("UTF-8"));
        System.setProperty("firestore.seed", seed.getPath());
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        assertSame(db, FirestoreKt.getFirestore(Firebase.INSTANCE));
        DocumentSnapshot m = res(db.collection("MENU").document("000").get());
        Map<String, Object> data = m.getData();
        assertTrue(data instanceof HashMap); assertTrue(data.get("IDIOMAS") instanceof HashMap);
        assertTrue(((Map) data.get("IDIOMAS")).get("sub") instanceof HashMap);
        assertTrue(data.get("L") instanceof ArrayList); assertEquals(Arrays.asList(1L, "a", Collections.singletonMap("k", null)), data.get("L"));
        assertEquals(3L, data.get("N")); assertEquals(1.5, data.get("D")); assertEquals(2.0, data.get("E"));
        assertEquals(Timestamp.class, m.get("F").getClass());
        assertEquals("2026-12-17T10:00:00Z", m.getTimestamp("F").toDate().toInstant().toString());
        data.put("NOMBRE", "changed"); assertEquals("Pelis", m.getString("NOMBRE"));
        assertTrue(m.exists()); assertEquals("000", m.getId()); assertFalse(m.getMetadata().hasPendingWrites());
        try { m.getString("N"); fail(); } catch (RuntimeException expected) {}
        assertEquals(1, res(db.collection("SERIES").document("s1").collection("Temporada 1").whereEqualTo("ESTADO", "A").get()).size());
        assertEquals(Arrays.asList("000"), ids(res(db.collection("MENU").whereEqualTo("ESTADO2023", true).get())));
        DocumentSnapshot missing = res(db.collection("MENU").document("zz").get());
        assertFalse(missing.exists()); assertNull(missing.getData()); assertNull(missing.get("X"));

        // paths
        try { db.collection("MENU").document(""); fail(); } catch (IllegalArgumentException expected) {}
        try { db.collection("MENU").document(null); fail(); } catch (NullPointerException expected) {}
        try { db.collection("a//b"); fail(); } catch (IllegalArgumentException expected) {}
        try { db.collection("a/b"); fail(); } catch (IllegalArgumentException expected) {}

        assertTrue(db.clearPersistence().isSuccessful());
        assertEquals(0, res(db.collection("MENU").get()).size());

        CollectionReference p = db.collection("PELICULAS");
        String[] names = {"Batman", "Avatar", "batalla", "Bat", "Zorro"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> d = new HashMap<>();
            d.put("NOMBRE", names[i]); d.put("N", i); d.put("FECHA", new Timestamp(new Date(1000000L * i)));
            if (i != 4) d.put("CAT", i % 2 == 0 ? "accion" : "drama");
            p.document("p" + (9 - i)).set(d);
        }
        p.document("p0").set(Collections.singletonMap("NOMBRE", 7));
        idle();
        assertEquals(Arrays.asList("p0", "p5", "p6", "p7", "p8", "p9"), ids(res(p.get())));
        assertEquals(Arrays.asList("p6", "p9"), ids(res(p.orderBy("NOMBRE").startAt("Bat").endAt("Bat" + '\uf8ff').get())));
        assertEquals(Arrays.asList("p5", "p6", "p7", "p8", "p9"), ids(res(p.orderBy("FECHA", Query.Direction.DESCENDING).get())));
        assertEquals(Arrays.asList("p5", "p6"), ids(res(p.orderBy("FECHA", Query.Direction.DESCENDING).limit(2).get())));
        assertEquals(Arrays.asList("p6", "p7"), ids(res(p.orderBy("FECHA", Query.Direction.DESCENDING).startAt(new Timestamp(new Date(3000000L))).endAt(new Timestamp(new Date(2000000L))).get())));
        // string range: only strings, ordered by NOMBRE; "Bat" < "Batman" < "Zorro" < "batalla"
        assertEquals(Arrays.asList("p9", "p5", "p7"), ids(res(p.whereGreaterThan("NOMBRE", "Bat").get())));
        assertEquals(Arrays.asList("p7", "p6"), ids(res(p.whereGreaterThan("N", 1).limit(2).get())));
        assertEquals(Arrays.asList("p6", "p8"), ids(res(p.whereNotEqualTo("CAT", "accion").get())));
        assertEquals(Arrays.asList("p5", "p6"), ids(res(p.whereIn("NOMBRE", Arrays.asList("Zorro", "Bat", "nada")).get())));
        assertEquals(Arrays.asList("p7"), ids(res(p.whereEqualTo("N", 2.0).whereEqualTo("CAT", "accion").get())));
        assertEquals(Arrays.asList("p7"), ids(res(p.whereGreaterThan("FECHA", new Timestamp(new Date(1500000L))).whereEqualTo("CAT", "accion").get())));

        // update / delete / add / serverTimestamp
        Task<Void> bad = p.document("none").update("X", 1);
        idle(); assertFalse(bad.isSuccessful());
        assertEquals(FirebaseFirestoreException.Code.NOT_FOUND, ((FirebaseFirestoreException) bad.getException()).getCode());
        assertFalse(res(p.document("none").get()).exists());
        long before = System.currentTimeMillis();
        res(p.document("p9").update("COINS", 5, "T", FieldValue.serverTimestamp()));
        DocumentSnapshot p9 = res(p.document("p9").get());
        assertEquals(5L, p9.get("COINS")); assertEquals("Batman", p9.getString("NOMBRE"));
        assertTrue(p9.getTimestamp("T").toDate().getTime() >= before - 1);

        // listeners
        List<QuerySnapshot> events = new ArrayList<>();
        p.whereEqualTo("CAT", "accion").addSnapshotListener((v, e) -> { assertNull(e); events.add(v); });
        List<DocumentSnapshot> docEvents = new ArrayList<>();
        p.document("p1").addSnapshotListener((v, e) -> docEvents.add(v));
        assertEquals(0, events.size());
        idle();
        assertEquals(1, events.size()); assertEquals(Arrays.asList("p7", "p9"), ids(events.get(0)));
        assertEquals(2, events.get(0).getDocumentChanges().size());
        assertEquals(1, docEvents.size()); assertFalse(docEvents.get(0).exists());
        p.document("p8").update("N", 100); idle();           // not in result
        assertEquals(1, events.size());
        p.document("p9").update("N", 100);                   // modified
        p.document("p7").update("CAT", "drama");             // removed
        Map<String, Object> d1 = new HashMap<>(); d1.put("CAT", "accion"); d1.put("NOMBRE", "Nuevo");
        p.document("p1").set(d1);                             // added
        idle();
        assertEquals(4, events.size());
        QuerySnapshot last = events.get(3);
        assertEquals(Arrays.asList("p1", "p9"), ids(last));
        assertEquals(1, last.getDocumentChanges().size());
        assertEquals(DocumentChange.Type.ADDED, last.getDocumentChanges().get(0).getType());
        assertEquals(DocumentChange.Type.REMOVED, events.get(2).getDocumentChanges().get(0).getType());
        assertEquals("p7", events.get(2).getDocumentChanges().get(0).getDocument().getId());
        assertEquals(DocumentChange.Type.MODIFIED, events.get(1).getDocumentChanges().get(0).getType());
        assertEquals(2, docEvents.size()); assertTrue(docEvents.get(1).exists());
        p.document("p1").set(d1); idle();   // same data: no event
        assertEquals(2, docEvents.size()); assertEquals(4, events.size());
        p.document("p1").delete(); idle();
        assertEquals(3, docEvents.size()); assertFalse(docEvents.get(2).exists()); assertEquals(5, events.size());

        // add + chat like DashboardFragment
        CollectionReference chat = db.collection("RADIOS").document("r1").collection("CHAT");
        List<QuerySnapshot> chats = new ArrayList<>();
        chat.orderBy("FECHA", Query.Direction.DESCENDING).limit(10).addSnapshotListener((v, e) -> chats.add(v));
        Map<String, Object> msg = new HashMap<>(); msg.put("NOMBRE", "n"); msg.put("FECHA", FieldValue.serverTimestamp()); msg.put("MENSAJE", "hola");
        Task<DocumentReference> added = chat.add(msg);
        idle();
        assertTrue(added.isSuccessful());
        assertEquals(2, chats.size()); assertEquals(20, chats.get(1).getDocuments().get(0).getId().length());
        assertTrue(chats.get(1).getDocuments().get(0).get("FECHA") instanceof Timestamp);
        try { db.collection("RADIOS").document(""); fail(); } catch (IllegalArgumentException expected) {}
        System.out.println("FS SCRATCH OK");
    }
}
