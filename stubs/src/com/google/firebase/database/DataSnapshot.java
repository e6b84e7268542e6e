// Stand-in for Firebase Realtime Database DataSnapshot: one node of the local JSON tree.
package com.google.firebase.database;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    /** Map for an object, List for an array, String/Long/Double/Boolean for a leaf, null if absent. */
    @Nullable
    private final Object value;

    DataSnapshot(@Nullable Object value) {
        this.value = value;
    }

    /** A missing child is a snapshot whose value is null. */
    public DataSnapshot child(String pathString) {
        DataSnapshot node = this;
        for (String part : pathString.split("/")) {
            Object next = node.value instanceof Map ? ((Map<?, ?>) node.value).get(part) : null;
            node = new DataSnapshot(next);
        }
        return node;
    }

    /** Null for a missing node, as in the real API. */
    @Nullable
    public Object getValue() {
        return value;
    }

    /** Turns parsed JSON into plain Java values; numbers become Long when whole, else Double. */
    static Object toValue(Object json) {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String name = keys.next();
                Object child = toValue(object.opt(name));
                if (child != null) {
                    map.put(name, child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof Number) {
            Number number = (Number) json;
            double d = number.doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) number.longValue() : (Object) d;
        }
        return json;
    }
}
