/*
 * Thin static wrappers over fastjson that turn a JSON string into a typed bean, a list of beans, a
 * list of string-keyed maps or a generic JSONObject; each method is one parsing call and keeps no
 * state.
 */
package com.lenovo.gamecenter.platform.parsejson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class FastJsonUtils {

    public static <T> List<T> getBeanList(String fastJsonString, Class<T> bean) {
        return JSON.parseArray(fastJsonString, bean);
    }

    public static List<Map<String, Object>> getBeanMapList(String fastJsonString) {
        // MapListTypeReference carries the full List<Map<String, Object>> type, which a plain
        // Class argument cannot express after generic erasure.
        return JSON.parseObject(fastJsonString, new MapListTypeReference());
    }

    public static JSONObject getJsonObject(String fastJsonString) {
        return JSONObject.parseObject(fastJsonString);
    }

    public static Object getObject(String fastJsonString, Class bean) {
        return JSON.parseObject(fastJsonString, bean);
    }

    public static <T> T getSingleBean(String fastJsonString, Class<T> bean) {
        return JSON.parseObject(fastJsonString, bean);
    }

    public static List<String> getStringList(String fastJsonString) {
        return JSON.parseArray(fastJsonString, String.class);
    }

}
