/*
 * Both the log zip password and the hash salt getters must return the same fixed string when the
 * native secretkeys library is not loaded in a JVM test.
 */
package in.calvirio.video.secretkeys;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The native secretkeys library is not here: every getter falls back to the placeholder. */
public class AppSecretKeysUtilsTest {

    @Test
    public void gettersFallBackWhenTheNativeLibraryIsMissing() {
        assertEquals("this_is_some_dummy_string", AppSecretKeysUtils.INSTANCE.getLogsZipPassword());
        assertEquals("this_is_some_dummy_string", AppSecretKeysUtils.INSTANCE.getHashSalt());
    }
}
