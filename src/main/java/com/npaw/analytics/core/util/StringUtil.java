/*
 * Small string helpers. formatMetrics nests each metric value in a single-key map, toString turns
 * maps into JSON through the shared Moshi instance and anything else through its own toString, and
 * rendition builds a resolution-and-bitrate label. The private constructor leaves INSTANCE as the
 * only instance.
 */
package com.npaw.analytics.core.util;

import com.npaw.extensions.MoshiKt;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class StringUtil {
    public static final StringUtil INSTANCE = new StringUtil();

    // Wraps every value as {"value": value}
    public static final Map<String, Map<String, Object>> formatMetrics(Map<String, ? extends Object> map) {
        if (map == null) {
            return null;
        }
        Map<String, Map<String, Object>> metrics = new LinkedHashMap<>();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            metrics.put(entry.getKey(), Collections.<String, Object>singletonMap("value", entry.getValue()));
        }
        return metrics;
    }

    private StringUtil() {
    }

    public final int length(CharSequence str) {
        return str != null ? str.length() : 0;
    }

    private final <K, V> String mapToJson(Map<K, ? extends V> data) {
        String adapter = MoshiKt.getMOSHI().adapter(Map.class).toJson(data);
        return adapter;
    }

    public final String toString(Object any) {
        // Maps of any key and value types go through the raw Map adapter, e.g. {a=1} becomes
        // {"a":1}.
        if (any instanceof Map) {
            return mapToJson((Map<?, ?>) any).toString();
        } else {
            return any.toString();
        }
    }

    public final String rendition(long height, long width, double bitrate) {
        StringBuilder sb = new StringBuilder();
        sb.append("");

        if (width > 0 && height > 0) {
            sb.append(width);
            sb.append("x");
            sb.append(height);
        }

        if (bitrate > 0) {
            sb.append("@");

            // Units step by 1000: 500 gives "500bps" and 4400 gives "4Kbps" after rounding to zero
            // decimals. Only Mbps keeps two decimals.
            String format = bitrate < 1000 ? "bps" : bitrate < 1000000 ? "Kbps" : "Mbps";
            double factor = bitrate < 1000 ? 1.0 : bitrate < 1000000 ? 1000.0 : 1000000.0;
            int decimals = bitrate < 1000000 ? 0 : 2;
            String decimalsString = String.valueOf(decimals);

            String str = "%." + decimalsString + "f" + format;
            // Locale.US keeps the decimal separator a point whatever the device locale is.
            Locale locale = Locale.US;
            Object[] objArr = new Object[]{Double.valueOf(bitrate / factor)};
            String format3 = String.format(locale, str, Arrays.copyOf(objArr, objArr.length));
            sb.append(format3);
        }

        String sb2 = sb.toString();
        return sb2;
    }
}
