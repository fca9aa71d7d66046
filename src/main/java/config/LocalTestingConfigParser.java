/*
 * Reads configuration from an XML pull parser into a PostRepository builder that starts with an
 * empty mutable properties map. expectTag walks one element's children and hands each start tag to
 * a handler.
 */
package config;

import logging.TagLogger;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class LocalTestingConfigParser {
    public static final TagLogger LOG = new TagLogger("LocalTestingConfigParser", 1);
    public final XmlPullParser parser;
    public final PostRepository builder;

    public LocalTestingConfigParser(XmlPullParser parser) {
        this.parser = parser;
        ConfigHolder defaults = ConfigHolder.DEFAULT;
        PostRepository builder = new PostRepository();
        builder.setProperties(new HashMap<>());
        this.builder = builder;
    }

    // Runs the handler for every child element, each of which must be named tag.
    public final void expectTag(String tag, ElementHandler handler) throws IOException, XmlPullParserException {
        // The loop ends at the first END_TAG it meets. Each handler must therefore consume its own
        // element through its closing tag, or that child's end tag would stop the walk early. Text
        // and other events are skipped.
        for (int type; (type = parser.next()) != XmlPullParser.END_TAG && type != 1; ) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                if (parser.getName().equals(tag)) {
                    handler.parseElement();
                } else {
                    throw new XmlPullParserException(String.format("Expected '%s' tag but found '%s'.", new Object[]{tag, parser.getName()}), parser, null);
                }
            }
        }
    }
}
