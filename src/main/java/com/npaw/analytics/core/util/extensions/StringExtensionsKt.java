/*
 * Pulls string-valued pairs out of JSON-like text with a regex instead of a parser. Each quoted
 * key followed directly by a colon and a quoted value becomes one entry, in order of appearance,
 * with later duplicates overwriting earlier ones. For example, {"a":"1","b":2} yields only a=1.
 */
package com.npaw.analytics.core.util.extensions;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class StringExtensionsKt {

    // Collects every "key":"value" pair found in the string
    public static final Map<String, String> toParamsMap(String text) {
        String pattern = "\\\"(.*?)\\\"\\:\"(.*?)\"";
        Map<String, String> map = new LinkedHashMap<>();
        Iterator<MatchResult> iterator = new Regex(pattern).findAll(text, 0).iterator();
        while (iterator.hasNext()) {
            MatchResult match = iterator.next();
            map.put(match.getGroupValues().get(1), match.getGroupValues().get(2));
        }
        return map;
    }
}
