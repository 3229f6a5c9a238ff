/*
 * The store behind the Bmob stand-in (cn.bmob.v3): each table is a JSON array of rows in
 * files/bmob/<table>.json, written through; the session (logged-in user, this device's
 * installation) is kept in the preferences "bmob_local". Each row holds objectId, createdAt,
 * updatedAt, the class that saved it (__class) and one key per field of that class; a BmobFile
 * is kept as {__type: File}, a BmobObject as {__type: Pointer}. Callbacks are posted to the
 * main thread, never called inside the call.
 */
package cn.bmob.v3;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.exception.BmobException;
import unnamed.Unsubscribable;

/**
 * Keeps every table in files on this device and answers every call from them, where the real Bmob
 * SDK sends each call to Bmob's cloud service, so what is saved here is seen only by this app on
 * this device.
 */
final class LocalStore {

    static final String USER = "_User";
    static final String INSTALLATION = "_Installation";
    private static final String CLASS = "__class";
    private static final String TYPE = "__type";
    private static final String SALT = "__salt";
    private static final String HASH = "__password";

    private static final Object LOCK = new Object();
    private static final Map<String, List<JSONObject>> tables = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static File dir;

    private LocalStore() {
    }

    /** A callback posted to the main thread that can be called off until it has run. */
    private static final class Delivery implements Runnable, Unsubscribable {
        private volatile Runnable callback;

        Delivery(Runnable callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            Runnable c = callback;
            callback = null;
            if (c != null) {
                c.run();
            }
        }

        @Override
        public void unsubscribe() {
            callback = null;
        }
    }

    static Unsubscribable post(Runnable callback) {
        Delivery d = new Delivery(callback);
        new Handler(Looper.getMainLooper()).post(d);
        return d;
    }

    // ---- tables

    static String tableOf(Class<?> type) {
        if (BmobUser.class.isAssignableFrom(type)) {
            return USER;
        }
        if (BmobInstallation.class.isAssignableFrom(type)) {
            return INSTALLATION;
        }
        return type.getSimpleName();
    }

    /** The folder of the tables; a new one (another app's files) drops what was read before. */
    private static File dir() {
        File d = new File(Bmob.getApplicationContext().getFilesDir(), "bmob");
        if (!d.equals(dir)) {
            dir = d;
            tables.clear();
        }
        return d;
    }

    private static List<JSONObject> rows(String table) throws IOException, JSONException {
        File d = dir();
        List<JSONObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            File f = new File(d, table + ".json");
            if (f.isFile()) {
                JSONArray a = new JSONArray(read(f));
                for (int i = 0; i < a.length(); i++) {
                    rows.add(a.getJSONObject(i));
                }
            }
            tables.put(table, rows);
        }
        return rows;
    }

    private static List<String> tableNames() {
        File d = dir();
        List<String> names = new ArrayList<>(tables.keySet());
        String[] files = d.list();
        if (files != null) {
            for (String f : files) {
                String name = f.replaceAll("\\.json$", "");
                if (!name.equals(f) && !names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    private static void write(String table) throws IOException {
        dir.mkdirs();
        JSONArray a = new JSONArray(tables.get(table));
        File tmp = new File(dir, table + ".json.tmp");
        OutputStream out = new FileOutputStream(tmp);
        try {
            out.write(a.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
        if (!tmp.renameTo(new File(dir, table + ".json"))) {
            throw new IOException("cannot write table " + table);
        }
    }

    private static String read(File f) throws IOException {
        InputStream in = new FileInputStream(f);
        try {
            byte[] data = new byte[(int) f.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(data, 0, n, "UTF-8");
        } finally {
            in.close();
        }
    }

    private static JSONObject row(String table, String objectId) throws IOException, JSONException {
        for (JSONObject r : rows(table)) {
            if (r.getString("objectId").equals(objectId)) {
                return r;
            }
        }
        return null;
    }

    private static String newId() {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            b.append(chars.charAt(random.nextInt(chars.length())));
        }
        return b.toString();
    }

    /**
     * Stamps rows with the device clock in its default time zone, where the real service sets
     * createdAt and updatedAt on its own side.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static BmobException failure(Exception e) {
        return e instanceof BmobException ? (BmobException) e : new BmobException(9015, e.toString());
    }

    private static SharedPreferences session() {
        return Bmob.getApplicationContext().getSharedPreferences("bmob_local", 0);
    }

    // ---- objects to rows and back

    private static boolean isData(Field f) {
        int m = f.getModifiers();
        return !Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()
                && !(f.getDeclaringClass() == BmobUser.class && f.getName().equals("password"));
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The fields of o that are not null. */
    private static JSONObject encode(BmobObject o) throws Exception {
        JSONObject row = new JSONObject();
        for (Class<?> c = o.getClass(); c != BmobObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!isData(f)) {
                    continue;
                }
                f.setAccessible(true);
                Object v = f.get(o);
                if (v instanceof BmobFile) {
                    v = new JSONObject().put(TYPE, "File")
                            .put("filename", field(v, "filename")).put("url", field(v, "url"));
                } else if (v instanceof BmobObject) {
                    BmobObject p = (BmobObject) v;
                    v = p.objectId == null ? null : new JSONObject().put(TYPE, "Pointer")
                            .put("className", tableOf(p.getClass())).put("objectId", p.objectId);
                }
                if (v != null) {
                    row.put(f.getName(), v);
                }
            }
        }
        if (o instanceof BmobUser && ((BmobUser) o).password != null) {
            byte[] salt = new byte[16];
            random.nextBytes(salt);
            String s = hex(salt);
            row.put(SALT, s).put(HASH, hash(s, ((BmobUser) o).password));
        }
        return row;
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    private static String hash(String salt, String password) throws Exception {
        MessageDigest d = MessageDigest.getInstance("SHA-256");
        return hex(d.digest((salt + ":" + password).getBytes("UTF-8")));
    }

    /** The class to build a row as: the row's own class where it is a kind of the one asked for. */
    private static Class<?> classFor(Class<?> asked, JSONObject row) throws ClassNotFoundException {
        Class<?> saved = Class.forName(row.optString(CLASS, BmobObject.class.getName()), true,
                LocalStore.class.getClassLoader());
        return asked == null || asked.isAssignableFrom(saved) ? saved : asked;
    }

    private static <T> T create(Class<T> type) throws ReflectiveOperationException {
        Constructor<T> k = type.getDeclaredConstructor();
        k.setAccessible(true);
        return k.newInstance();
    }

    private static Object decode(JSONObject row, Class<?> type, Set<String> include)
            throws Exception {
        BmobObject o = (BmobObject) create(type);
        o.objectId = row.getString("objectId");
        o.createdAt = row.optString("createdAt", null);
        o.updatedAt = row.optString("updatedAt", null);
        for (Class<?> c = type; c != BmobObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (isData(f) && row.has(f.getName()) && !row.isNull(f.getName())) {
                    f.setAccessible(true);
                    f.set(o, value(row.get(f.getName()), f.getType(),
                            include != null && include.contains(f.getName())));
                }
            }
        }
        return o;
    }

    private static Object value(Object v, Class<?> type, boolean included) throws Exception {
        if (v instanceof JSONObject) {
            JSONObject j = (JSONObject) v;
            if ("File".equals(j.optString(TYPE))) {
                BmobFile file = create(BmobFile.class);
                set(file, "filename", j.optString("filename", null));
                set(file, "url", j.optString("url", null));
                return file;
            }
            if ("Pointer".equals(j.optString(TYPE))) {
                JSONObject target = included ? row(j.getString("className"), j.getString("objectId")) : null;
                if (target != null) {
                    return decode(target, classFor(type, target), null);
                }
                BmobObject p = (BmobObject) create(type);
                p.objectId = j.getString("objectId");
                return p;
            }
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == Integer.class || type == int.class) {
                return n.intValue();
            } else if (type == Long.class || type == long.class) {
                return n.longValue();
            } else if (type == Double.class || type == double.class) {
                return n.doubleValue();
            } else if (type == Float.class || type == float.class) {
                return n.floatValue();
            }
        }
        if (type == String.class) {
            return String.valueOf(v);
        }
        return v;
    }

    private static void set(Object o, String name, Object v) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, v);
    }

    // ---- writes

    static BmobException insert(BmobObject o) {
        synchronized (LOCK) {
            try {
                String table = tableOf(o.getClass());
                JSONObject r = encode(o);
                // The objectId is made here as ten random letters and digits, not assigned by a
                // server.
                String id = newId();
                String time = now();
                r.put("objectId", id).put("createdAt", time).put("updatedAt", time)
                        .put(CLASS, o.getClass().getName());
                rows(table).add(r);
                write(table);
                BmobRealTimeData.changed(table, r);
                o.objectId = id;
                o.createdAt = time;
                o.updatedAt = time;
                return null;
            } catch (Exception e) {
                return failure(e);
            }
        }
    }

    static BmobException update(BmobObject o, String objectId) {
        synchronized (LOCK) {
            try {
                String table = tableOf(o.getClass());
                JSONObject r = objectId == null ? null : row(table, objectId);
                if (r == null) {
                    return new BmobException(101, "object not found for " + objectId);
                }
                JSONObject changes = encode(o);
                for (java.util.Iterator<String> k = changes.keys(); k.hasNext(); ) {
                    String key = k.next();
                    r.put(key, changes.get(key));
                }
                o.updatedAt = now();
                r.put("updatedAt", o.updatedAt);
                write(table);
                BmobRealTimeData.changed(table, r);
                return null;
            } catch (Exception e) {
                return failure(e);
            }
        }
    }

    static BmobException delete(BmobObject o) {
        synchronized (LOCK) {
            try {
                String table = tableOf(o.getClass());
                JSONObject r = o.objectId == null ? null : row(table, o.objectId);
                if (r == null) {
                    return new BmobException(101, "object not found for " + o.objectId);
                }
                rows(table).remove(r);
                write(table);
                return null;
            } catch (Exception e) {
                return failure(e);
            }
        }
    }

    // ---- queries

    /** The listener's type argument for base (e.g. Post for a FindListener<Post>), or null. */
    static Class<?> typeArgument(Object listener, Class<?> base) {
        for (Class<?> c = listener.getClass(); c != null && c != base; c = c.getSuperclass()) {
            if (c.getSuperclass() == base) {
                Type t = c.getGenericSuperclass();
                if (t instanceof ParameterizedType) {
                    Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return a instanceof Class ? (Class<?>) a : null;
                }
            }
        }
        return null;
    }

    private static boolean matches(JSONObject r, List<Object[]> where) throws Exception {
        for (Object[] condition : where) {
            String key = (String) condition[0];
            Object want = condition[1];
            Object have = r.opt(key);
            if (want instanceof BmobObject) {
                want = ((BmobObject) want).objectId;
            } else if (want instanceof BmobPointer) {
                want = field(want, "objectId");
            }
            if (have instanceof JSONObject) {
                have = ((JSONObject) have).opt("objectId");
            }
            boolean same = want instanceof Number && have instanceof Number
                    ? ((Number) want).doubleValue() == ((Number) have).doubleValue()
                    : want != null && want.equals(have);
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(JSONObject a, JSONObject b, String order) {
        for (String key : order.split(",")) {
            key = key.trim();
            int sign = 1;
            if (key.startsWith("-")) {
                sign = -1;
                key = key.substring(1);
            }
            if (key.isEmpty()) {
                continue;
            }
            Object x = a.opt(key);
            Object y = b.opt(key);
            int c;
            if (x == null || y == null) {
                c = x == null ? (y == null ? 0 : -1) : 1;
            } else if (x instanceof Number && y instanceof Number) {
                c = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            } else if (x instanceof Comparable && x.getClass() == y.getClass()) {
                c = ((Comparable) x).compareTo(y);
            } else {
                c = String.valueOf(x).compareTo(String.valueOf(y));
            }
            if (c != 0) {
                return sign * c;
            }
        }
        return 0;
    }

    private static List<JSONObject> select(BmobQuery<?> q, String table) throws Exception {
        if (table.equals(INSTALLATION)) {
            thisInstallation();
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : rows(table)) {
            if (matches(r, q.where)) {
                found.add(r);
            }
        }
        if (q.order != null) {
            final String order = q.order;
            Collections.sort(found, (a, b) -> compare(a, b, order));
        }
        int from = Math.min(Math.max(q.skip, 0), found.size());
        int to = Math.min(found.size(), from + Math.max(q.limit, 0));
        return found.subList(from, to);
    }

    /** The objects of type's table that meet the query, built as that type. */
    static List<Object> find(BmobQuery<?> q, Class<?> type) throws BmobException {
        if (type == null) {
            throw new BmobException(9015, "the query names no class");
        }
        synchronized (LOCK) {
            try {
                List<Object> list = new ArrayList<>();
                for (JSONObject r : select(q, tableOf(type))) {
                    list.add(decode(r, classFor(type, r), q.include));
                }
                return list;
            } catch (Exception e) {
                throw failure(e);
            }
        }
    }

    /** The object with that id in type's table (in any table where type is null). */
    static Object get(BmobQuery<?> q, Class<?> type, String objectId) throws BmobException {
        synchronized (LOCK) {
            try {
                List<String> names = type != null
                        ? Collections.singletonList(tableOf(type)) : tableNames();
                for (String table : names) {
                    JSONObject r = row(table, objectId);
                    if (r != null) {
                        return decode(r, classFor(type, r), q.include);
                    }
                }
            } catch (Exception e) {
                throw failure(e);
            }
        }
        throw new BmobException(101, "object not found for " + objectId);
    }

    // ---- users and this device

    static BmobException signUp(BmobUser user) {
        // Names and emails are checked for clashes only against the rows in the local user table,
        // not against any server.
        String name = user.getUsername();
        if (name == null || name.isEmpty() || user.password == null || user.password.isEmpty()) {
            return new BmobException(304, "username or password is empty");
        }
        synchronized (LOCK) {
            try {
                for (JSONObject r : rows(USER)) {
                    if (name.equals(r.optString("username"))) {
                        return new BmobException(202, "username " + name + " already taken");
                    }
                    String email = user.getEmail();
                    if (email != null && !email.isEmpty() && email.equals(r.optString("email"))) {
                        return new BmobException(203, "email " + email + " already taken");
                    }
                }
            } catch (Exception e) {
                return failure(e);
            }
            BmobException e = insert(user);
            if (e == null) {
                setCurrentUser(user.objectId);
            }
            return e;
        }
    }

    static <T> T logIn(String account, String password, Class<?> type) throws BmobException {
        synchronized (LOCK) {
            try {
                for (JSONObject r : rows(USER)) {
                    if ((account.equals(r.optString("username")) || account.equals(r.optString("email")))
                            && r.has(HASH) && hash(r.getString(SALT), password).equals(r.getString(HASH))) {
                        setCurrentUser(r.getString("objectId"));
                        @SuppressWarnings("unchecked")
                        T user = (T) decode(r, classFor(type, r), null);
                        return user;
                    }
                }
            } catch (Exception e) {
                throw failure(e);
            }
        }
        throw new BmobException(101, "username or password incorrect");
    }

    static void setCurrentUser(String objectId) {
        session().edit().putString("currentUserId", objectId).commit();
    }

    static <T> T currentUser(Class<T> type) {
        String id = session().getString("currentUserId", null);
        synchronized (LOCK) {
            try {
                JSONObject r = id == null ? null : row(USER, id);
                return r == null ? null : type.cast(decode(r, classFor(type, r), null));
            } catch (Exception e) {
                throw new IllegalStateException("the user table cannot be read", e);
            }
        }
    }

    /** The value under key in the logged-in user's row, or null. */
    static Object currentUserValue(String key) {
        String id = session().getString("currentUserId", null);
        synchronized (LOCK) {
            try {
                JSONObject r = id == null ? null : row(USER, id);
                return r == null ? null : r.opt(key);
            } catch (Exception e) {
                throw new IllegalStateException("the user table cannot be read", e);
            }
        }
    }

    static boolean hasEmail(String email) {
        synchronized (LOCK) {
            try {
                for (JSONObject r : rows(USER)) {
                    if (email != null && email.equals(r.optString("email"))) {
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                throw new IllegalStateException("the user table cannot be read", e);
            }
        }
    }

    /** The objectId of this device's installation row, which is made on first use. */
    private static String thisInstallation() throws Exception {
        String id = session().getString("installationId", null);
        if (id != null && row(INSTALLATION, id) != null) {
            return id;
        }
        String time = now();
        id = newId();
        rows(INSTALLATION).add(new JSONObject().put("objectId", id).put("createdAt", time)
                .put("updatedAt", time).put(CLASS, BmobInstallation.class.getName())
                .put("installationId", UUID.randomUUID().toString()).put("deviceType", "android"));
        write(INSTALLATION);
        session().edit().putString("installationId", id).commit();
        return id;
    }

    static boolean reachesThisDevice(BmobQuery<?> q) {
        synchronized (LOCK) {
            try {
                String here = thisInstallation();
                for (JSONObject r : select(q, INSTALLATION)) {
                    if (r.getString("objectId").equals(here)) {
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                throw new IllegalStateException("the installation table cannot be read", e);
            }
        }
    }
}
