/*
 * Wraps a map from string keys to Integer values; lookupIndex gives null for absent keys, and
 * EMPTY holds none.
 */
package app.support;

import android.util.ArrayMap;

import java.util.Map;

public class IndexMap {
    public static final IndexMap EMPTY = new IndexMap(new ArrayMap());

    public final Map map;

    public IndexMap(ArrayMap map) {
        this.map = map;
    }

    public final Integer lookupIndex(String key) {
        return (Integer) map.get(key);
    }
}
