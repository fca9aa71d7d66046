/*
 * Drives the local testing config parser over small XML strings. open puts a pull parser on the
 * root tag and wraps it. expectTag walks the root's child elements and runs the handler for each
 * one that has the expected name. The handler fills the parser's builder directly, and build turns
 * the builder into a config holder. A child with another name makes expectTag throw before the
 * handler runs.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Xml;

import java.io.StringReader;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class LocalTestingConfigParserTest {

    private static LocalTestingConfigParser open(String xml) throws Exception {
        XmlPullParser xpp = Xml.newPullParser();
        xpp.setInput(new StringReader(xml));
        // nextTag skips the document start and any whitespace, so the wrapper receives the parser
        // on the root's START_TAG.
        xpp.nextTag(); // onto <local-testing-config>
        return new LocalTestingConfigParser(xpp);
    }

    @Test
    public void childTagsFillTheBuilderThatBuildsTheConfig() throws Exception {
        LocalTestingConfigParser p = open("<local-testing-config>\n"
                + "  <pack name=\"a\" error=\"-2\"/>\n  <pack name=\"b\" error=\"-6\"/>\n"
                + "</local-testing-config>");
        // The handler runs with the parser on each pack start tag and has to leave it on the
        // element's end tag before expectTag moves on.
        p.expectTag("pack", () -> {
            p.builder.getProperties().put(p.parser.getAttributeValue(null, "name"),
                    Integer.valueOf(p.parser.getAttributeValue(null, "error")));
            p.parser.nextTag(); // consume the element's END_TAG
        });
        ConfigHolder config = p.builder.build();
        Map properties = config.getProperties();
        // Two distinct names give two entries; a repeated name would overwrite its entry, since
        // Map.put replaces the value.
        assertEquals(2, properties.size());
        assertEquals(-6, properties.get("b"));
        // No version was set while parsing, so the built config has a null version.
        assertNull(config.getVersion());
        // The shared DEFAULT config still has no properties, so filling this builder left it
        // alone.
        assertTrue(ConfigHolder.DEFAULT.getProperties().isEmpty());
    }

    @Test
    public void anotherTagIsRejected() throws Exception {
        LocalTestingConfigParser p = open("<local-testing-config><other/></local-testing-config>");
        try {
            p.expectTag("pack", () -> fail("handler ran for the wrong tag"));
            fail("expected XmlPullParserException");
        } catch (XmlPullParserException e) {
            // startsWith leaves room for the position text that pull parser exceptions append to
            // the message.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Expected 'pack' tag but found 'other'."));
        }
    }
}
