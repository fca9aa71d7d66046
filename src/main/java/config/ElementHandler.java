/*
 * Callback that parses one XML element for LocalTestingConfigParser.expectTag.
 */
package config;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public interface ElementHandler {
    void parseElement() throws IOException, XmlPullParserException;
}
