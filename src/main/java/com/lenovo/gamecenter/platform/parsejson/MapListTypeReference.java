/*
 * Captures the generic type List<Map<String, Object>> so fastjson can parse into it.
 */
package com.lenovo.gamecenter.platform.parsejson;

import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

final class MapListTypeReference extends TypeReference<List<Map<String, Object>>> {
    
}
