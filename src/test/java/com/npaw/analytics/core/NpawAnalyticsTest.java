/*
 * Checks how the params repository picks a value for each key from provider objects whose methods
 * carry Param annotations. It also checks that the generated Moshi adapter rejects a response
 * without its config. Each provider method declares a key and a priority, and the repository gets
 * the providers through a supplier. For a shared key the higher priority wins, and a throwing
 * method yields no value rather than an exception. getParams merges the requested keys with an
 * extra map whose entries override them.
 */
package com.npaw.analytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.npaw.analytics.core.fastdata.FastDataService;
import com.npaw.analytics.core.fastdata.FastDataService_ResponseJsonAdapter;
import com.npaw.analytics.core.params.Param;
import com.npaw.analytics.core.params.repository.ParamsRepositoryImpl;
import com.npaw.extensions.Moshi;
import com.squareup.moshi.JsonDataException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NpawAnalyticsTest {

    /**
     * Low provider: title at priority 1, and a bitrate at the default priority that always returns
     * null.
     */
    public static class Low {
        @Param(key = "title", priority = 1)
        public String title() {
            return "low";
        }

        @Param(key = "bitrate")
        public Object bitrate() {
            return null;
        }
    }

    /**
     * High provider: both methods at priority 5; bitrate throws, and getParam has to return anyway
     * rather than propagate the exception.
     */
    public static class High {
        @Param(key = "title", priority = 5)
        public String title() {
            return "high";
        }

        @Param(key = "bitrate", priority = 5)
        public Object bitrate() {
            throw new IllegalStateException("no player");
        }
    }

    @Test
    public void paramsComeFromTheHighestPriorityProviderThatAnswers() {
        List<Object> providers = Arrays.asList(new Low(), new High());
        // Low comes first in the list, so a "high" result shows that priority decides, not list
        // order.
        ParamsRepositoryImpl repository = new ParamsRepositoryImpl(() -> providers);

        assertEquals("high", repository.getParam("title"));
        // The high provider throws, the low one answers null: no value.
        assertNull(repository.getParam("bitrate"));
        // A key that no provider declares gives null, not an exception.
        assertNull(repository.getParam("unknown"));

        Map<String, String> params = repository.getParams(
                Arrays.asList("title", "bitrate"), Collections.singletonMap("title", "extra"));
        // The result holds only "title", with the extra value overriding "high"; "bitrate", being
        // null, is left out.
        assertEquals(Collections.singletonMap("title", "extra"), params);
    }

    @Test
    public void fastDataResponseNeedsItsConfig() throws Exception {
        FastDataService_ResponseJsonAdapter adapter = new FastDataService_ResponseJsonAdapter(new Moshi());

        // An empty object under "q" is enough for a non-null config.
        FastDataService.Response response = adapter.fromJson("{\"x\":1,\"q\":{}}");
        assertNotNull(response.getConfig());
        // An absent "q" and a null "q" both throw JsonDataException, so the config is required and
        // cannot be null.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"x\":1}"));
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"q\":null}"));
    }
}
