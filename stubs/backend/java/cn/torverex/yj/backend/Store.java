// Backend stand-in: the in-memory store of the replacement server, filled from stubs/backend/seed.json.
package cn.torverex.yj.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tables of JSON rows (one list per name in the seed's "tables"), the sessions, the SMS codes sent,
 * the objects of the file store and the purchase flags.
 */
public class Store {

    private static final Pattern INNER = Pattern.compile("\\{\\{(@[^}]+)\\}\\}");
    private static final Pattern TIME = Pattern.compile("@([+-]?\\d+)([dhm])(?:(\\d\\d):(\\d\\d))?");

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    JsonObject config;
    /** token -> userId */
    final Map<String, String> sessions = new HashMap<>();
    /** phone -> last code sent */
    final Map<String, String> codes = new HashMap<>();
    /** object key -> bytes, for what the app uploads */
    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, String> objectTypes = new HashMap<>();
    private final Set<String> purchased = new HashSet<>();
    private final AtomicLong ids = new AtomicLong(90000);

    Store(String baseUrl) {
        load(baseUrl);
    }

    /** Fills the tables and settings from the seed again and clears the purchase flags; sessions, codes and uploaded objects stay. */
    final synchronized void load(String baseUrl) {
        tables.clear();
        purchased.clear();
        JsonObject seed = readSeed();
        resolve(seed, baseUrl);
        config = seed.getAsJsonObject("config");
        for (Entry<String, JsonElement> e : seed.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
            tables.put(e.getKey(), rows);
        }
    }

    /**
     * Marks a student as having bought the study content, so checkStudyPermission answers purchase
     * true for that student. Only test code calls this: nothing in stubs/, the seed or a setting
     * does, and the server has no request that leads here.
     */
    public synchronized void setPurchased(String studentId) {
        purchased.add(studentId);
    }

    synchronized boolean isPurchased(String studentId) {
        return purchased.contains(studentId);
    }

    /** The code last sent to the phone, as the SMS would show it; null if none. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The row of the table with this id as JSON text (tests read what the app changed); null if none. */
    public synchronized String rowJson(String table, String id) {
        JsonObject row = byId(table, id);
        return row == null ? null : row.toString();
    }

    /** All rows of the table as JSON text (for rows the app created, whose ids a test doesn't know). */
    public synchronized String tableJson(String table) {
        return new com.google.gson.Gson().toJson(t(table));
    }

    private static JsonObject readSeed() {
        try {
            String path = System.getProperty("yj.seed");
            Reader reader;
            if (path != null) {
                reader = Files.newBufferedReader(new File(path).toPath(), StandardCharsets.UTF_8);
            } else {
                InputStream in = Store.class.getResourceAsStream("/seed.json");
                if (in == null) {
                    File f = new File("stubs/backend/seed.json");
                    if (!f.exists()) {
                        f = new File("../stubs/backend/seed.json");
                    }
                    in = Files.newInputStream(f.toPath());
                }
                reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            }
            try (Reader r = reader) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable (set -Dyj.seed=path)", e);
        }
    }

    /**
     * Turns the seed's relative times into epoch milliseconds and its file references into URLs
     * of this server: "@-2d09:30" is two days ago at 09:30, "@+3h" three hours from now, "@-30m"
     * thirty minutes ago; "$F/x.png" is baseUrl + "files/x.png" and "$B/x" is baseUrl + "x";
     * inside a longer string, "{{@-1d18:00}}" becomes the milliseconds.
     */
    private static JsonElement resolve(JsonElement el, String baseUrl) {
        if (el.isJsonObject()) {
            for (Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                e.setValue(resolve(e.getValue(), baseUrl));
            }
        } else if (el.isJsonArray()) {
            JsonArray a = el.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i), baseUrl));
            }
        } else if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isString()) {
            String s = el.getAsString();
            Matcher in = INNER.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (in.find()) {
                Matcher t = TIME.matcher(in.group(1));
                in.appendReplacement(sb, t.matches() ? String.valueOf(time(t)) : in.group(1));
            }
            in.appendTail(sb);
            s = sb.toString().replace("$F/", baseUrl + "files/").replace("$B/", baseUrl);
            Matcher m = TIME.matcher(s);
            return m.matches() ? new JsonPrimitive(time(m)) : new JsonPrimitive(s);
        }
        return el;
    }

    private static long time(Matcher m) {
        int n = Integer.parseInt(m.group(1).replace("+", ""));
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        switch (m.group(2)) {
            case "d":
                c.add(Calendar.DAY_OF_MONTH, n);
                if (m.group(3) != null) {
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(3)));
                    c.set(Calendar.MINUTE, Integer.parseInt(m.group(4)));
                }
                break;
            case "h":
                c.add(Calendar.HOUR_OF_DAY, n);
                break;
            default:
                c.add(Calendar.MINUTE, n);
        }
        return c.getTimeInMillis();
    }

    // ---- table access

    List<JsonObject> t(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        return rows;
    }

    JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : t(table)) {
            if (value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : t(table)) {
            if (p.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    List<JsonObject> where(String table, String field, String value) {
        return where(table, r -> value != null && value.equals(str(r, field)));
    }

    JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", newId());
        }
        t(table).add(0, row);
        return row;
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    // ---- JSON helpers

    static String str(JsonObject o, String field) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static long lng(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean bool(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsInt() != 0);
    }

    static JsonArray arr(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(field, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static void remove(JsonArray a, String value) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).isJsonPrimitive() && a.get(i).getAsString().equals(value)) {
                a.remove(i);
            }
        }
    }
}
