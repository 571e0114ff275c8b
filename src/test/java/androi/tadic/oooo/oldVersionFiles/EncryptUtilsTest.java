/*
 * Checks that EncryptUtils changes the text and round-trips it with one 16-character key, and that
 * a different key throws.
 */
package androi.tadic.oooo.oldVersionFiles;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

public class EncryptUtilsTest {

    @Test
    public void decryptsWhatItEncryptedOnlyWithTheSameKey() throws Exception {
        String cipherText = EncryptUtils.encrypt("channel list", "0123456789abcdef");

        assertNotEquals("channel list", cipherText);
        assertEquals("channel list", EncryptUtils.decrypt(cipherText, "0123456789abcdef"));
        // A wrong key must fail with an exception rather than return altered text.
        assertThrows(Exception.class, () -> EncryptUtils.decrypt(cipherText, "fedcba9876543210"));
    }
}
