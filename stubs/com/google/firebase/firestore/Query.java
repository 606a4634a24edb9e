// In-memory replacement for the cloud database: a query over one collection, run against the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters = new ArrayList<>(); // {field, operator, value}
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> directions = new ArrayList<>();
    private Object[] startAt;
    private Object[] endAt;
    private DocumentSnapshot after;
    private long limit = -1;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, "==", value);
    }

    /**
     * An empty list matches nothing here, while the public method throws IllegalArgumentException
     * because "in" needs a non-empty list.
     */
    public Query whereIn(String field, List<? extends Object> values) {
        return where(field, "in", values);
    }

    /** Documents without the field, or with null in it, never match. */
    public Query whereNotEqualTo(String field, Object value) {
        return where(field, "!=", value);
    }

    /** Only values of the same kind match (numbers with numbers, strings with strings...). */
    public Query whereGreaterThan(String field, Object value) {
        // A null value matches nothing here, while the public method throws because null only
        // supports equality filters.
        return where(field, ">", value);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    /** Documents without the field are left out. */
    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderFields.add(field);
        query.directions.add(direction);
        return query;
    }

    public Query startAt(Object... fieldValues) {
        Query query = copy();
        query.startAt = values(fieldValues);
        return query;
    }

    /** Starts after this document, in the query's order (its fields, then its id). */
    public Query startAfter(DocumentSnapshot snapshot) {
        Query query = copy();
        query.after = snapshot;
        return query;
    }

    public Query endAt(Object... fieldValues) {
        Query query = copy();
        query.endAt = values(fieldValues);
        return query;
    }

    /**
     * Any negative limit means no limit and zero gives an empty result here; the public method
     * throws IllegalArgumentException unless the limit is positive.
     */
    public Query limit(long limit) {
        Query query = copy();
        query.limit = limit;
        return query;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = result();
        return FirebaseFirestore.later(new QuerySnapshot(documents, DocumentChange.between(null, documents)), null);
    }

    /** Fires now with the current result (on the main looper), then after every write that changes the result, till the handle is removed. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(new Runnable() {
            private List<QueryDocumentSnapshot> last;

            @Override
            public void run() {
                List<QueryDocumentSnapshot> now = result();
                if (last != null && sameDocuments(last, now)) return;
                QuerySnapshot snapshot = new QuerySnapshot(now, DocumentChange.between(last, now));
                last = now;
                FirebaseFirestore.post(() -> {
                    if (firestore.watching(this)) listener.onEvent(snapshot, null);
                });
            }
        });
    }

    /** Filters, orders (by document id when nothing else), applies the cursors and the limit. */
    List<QueryDocumentSnapshot> result() {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> order = new ArrayList<>(directions);
        for (Object[] filter : filters) {
            if (fields.isEmpty() && (filter[1].equals(">") || filter[1].equals("!="))) {
                fields.add((String) filter[0]); // an inequality orders by its own field
                order.add(Direction.ASCENDING);
            }
        }
        order.add(order.isEmpty() ? Direction.ASCENDING : order.get(order.size() - 1)); // the id breaks ties
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot doc : firestore.documentsIn(path)) {
            if (!fields.stream().allMatch(doc.data::containsKey) || !filters.stream().allMatch(f -> matches(f, doc.data))) continue;
            if (startAt != null && compare(keys(doc, fields), startAt, order) < 0) continue;
            if (endAt != null && compare(keys(doc, fields), endAt, order) > 0) continue;
            if (after != null && compare(keys(doc, fields), keys(after, fields), order) <= 0) continue;
            result.add(doc);
        }
        result.sort((a, b) -> compare(keys(a, fields), keys(b, fields), order));
        return limit >= 0 && result.size() > limit ? new ArrayList<>(result.subList(0, (int) limit)) : result;
    }

    private Query where(String field, String operator, Object value) {
        Query query = copy();
        query.filters.add(new Object[] {field, operator, FirebaseFirestore.value(value, null)});
        return query;
    }

    private static Object[] values(Object[] fieldValues) {
        return ((List<?>) FirebaseFirestore.value(Arrays.asList(fieldValues), null)).toArray();
    }

    private Query copy() {
        Query query = new Query(firestore, path);
        query.filters.addAll(filters);
        query.orderFields.addAll(orderFields);
        query.directions.addAll(directions);
        query.startAt = startAt;
        query.endAt = endAt;
        query.after = after;
        query.limit = limit;
        return query;
    }

    private static boolean matches(Object[] filter, Map<String, Object> data) {
        if (!data.containsKey((String) filter[0])) return false;
        Object value = data.get((String) filter[0]);
        switch ((String) filter[1]) {
            case "==":
                return compare(value, filter[2]) == 0;
            case "in":
                return ((List<?>) filter[2]).stream().anyMatch(v -> compare(value, v) == 0);
            case "!=":
                return value != null && compare(value, filter[2]) != 0;
            default: // ">"
                return kind(value) == kind(filter[2]) && compare(value, filter[2]) > 0;
        }
    }

    private static Object[] keys(DocumentSnapshot doc, List<String> fields) {
        Object[] keys = new Object[fields.size() + 1];
        for (int i = 0; i < fields.size(); i++) keys[i] = doc.data.get(fields.get(i));
        keys[fields.size()] = doc.getId();
        return keys;
    }

    /** Compares two key rows as far as both go, each column in its direction. */
    private static int compare(Object[] a, Object[] b, List<Direction> order) {
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            int c = compare(a[i], b[i]);
            if (c != 0) return order.get(i) == Direction.DESCENDING ? -c : c;
        }
        return 0;
    }

    /** The database's order of kinds: null, booleans, numbers, timestamps, strings, lists, maps. */
    private static int kind(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof Timestamp ? 3
                : v instanceof String ? 4 : v instanceof List ? 5 : 6;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int c = Integer.compare(kind(a), kind(b));
        if (c != 0 || a == null) return c;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        // Mixed whole and floating numbers compare as doubles, so longs past 2^53 can tie, and NaN
        // sorts above every number; the real database compares them exactly and puts NaN first.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a instanceof String) return compareCodePoints((String) a, (String) b);
        if (a instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                if ((c = compare(x.get(i), y.get(i))) != 0) return c;
            }
            return Integer.compare(x.size(), y.size());
        }
        Map<String, Object> x = (Map<String, Object>) a, y = (Map<String, Object>) b;
        Iterator<String> xs = new TreeSet<>(x.keySet()).iterator(), ys = new TreeSet<>(y.keySet()).iterator();
        while (xs.hasNext() && ys.hasNext()) {
            String p = xs.next(), q = ys.next();
            if ((c = compareCodePoints(p, q)) != 0 || (c = compare(x.get(p), y.get(q))) != 0) return c;
        }
        return Boolean.compare(xs.hasNext(), ys.hasNext());
    }

    private static int compareCodePoints(String a, String b) {
        int i = 0;
        while (i < a.length() && i < b.length()) {
            int x = a.codePointAt(i), y = b.codePointAt(i);
            if (x != y) return Integer.compare(x, y);
            i += Character.charCount(x);
        }
        return Integer.compare(a.length(), b.length());
    }

    private static boolean sameDocuments(List<QueryDocumentSnapshot> a, List<QueryDocumentSnapshot> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) if (!a.get(i).same(b.get(i))) return false;
        return true;
    }
}
