/*
 * Produces JSON with its top-level keys in sorted order. The object is serialized once, read back
 * into a TreeMap, which orders its keys, and serialized again with a Double adapter registered.
 */
package hczx.hospital.hcmt.app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class GsonUtils {

    public static String toOrderedJson(Object object) {
        Gson g1 = new Gson();

        String json = g1.toJson(object);

        // 这里将json串反序列化成TreeMap对象
        TreeMap map = g1.fromJson(json, TreeMap.class);
        // 再序列化处理好的json串
        Gson g2 = new GsonBuilder()
                .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {

                        // Reading into a raw map turns every number into a Double, so without this
                        // 2 would print as 2.0; whole values print as longs, while 1.5 stays 1.5.
                        if (src == src.longValue()) {
                            return new JsonPrimitive(src.longValue());
                        }
                        return new JsonPrimitive(src);
                    }
                })
                .create();

        return g2.toJson(map);
    }
}
