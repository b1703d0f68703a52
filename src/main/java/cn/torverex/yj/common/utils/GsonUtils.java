/*
 * Thin wrappers that convert between JSON text and objects, lists or maps through one shared Gson
 * instance.
 */
package cn.torverex.yj.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * desc   : Gson工具
 */
public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String jsonString(Object object) {
        return GSON.toJson(object);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // getParameterized builds the type List<cls> at runtime, so the elements are real cls
        // objects rather than the generic maps a raw List type would give.
        return (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * 数字解析为 Double
     */
    @SuppressWarnings("rawtypes")
    public static Map jsonToMap(String json) {
        // Nested objects come back as maps as well, not as typed beans.
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
