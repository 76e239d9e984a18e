/*
 * Encodes random data of every length from 0 to 119 with both implementations under five flag
 * sets. It requires identical text and a decode that returns the original bytes. It then requires
 * each of three malformed strings to throw IllegalArgumentException.
 */
package eu.cydanix.android.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The project's Base64 against the platform's, whose flags it takes.
 */
@RunWith(RobolectricTestRunner.class)
public class Base64Test
{
    private static final int[] FLAGS = {android.util.Base64.DEFAULT, android.util.Base64.NO_PADDING,
        android.util.Base64.NO_WRAP, android.util.Base64.CRLF,
        android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP};

    @Test
    public void encodesAndDecodesAsThePlatform()
    {
        // A fixed seed draws the same bytes on every run, so a failure can be repeated.
        Random random = new Random(7);
        // These lengths cover every remainder modulo 3, and so every padding case. They also go
        // past the 76 characters after which DEFAULT wraps lines.
        for (int length = 0; length < 120; length++)
        {
            byte[] data = new byte[length];
            random.nextBytes(data);
            for (int flags : FLAGS)
            {
                String encoded = android.util.Base64.encodeToString(data, flags);
                assertEquals(encoded, Base64.encodeToString(data, flags));
                assertArrayEquals(data, Base64.decode(encoded, flags));
            }
        }
    }

    @Test
    public void rejectsTextThatIsNotBase64()
    {
        // Five characters leave one character beyond a full group of four, and a single leftover
        // character cannot encode a byte.
        assertThrows(IllegalArgumentException.class, () -> Base64.decode("YWJjZ", android.util.Base64.DEFAULT));
        // A three-character group with only one pad sign.
        assertThrows(IllegalArgumentException.class, () -> Base64.decode("YQ=", android.util.Base64.DEFAULT));
        // Data follows after the padding.
        assertThrows(IllegalArgumentException.class, () -> Base64.decode("YQ==YQ", android.util.Base64.DEFAULT));
    }
}
