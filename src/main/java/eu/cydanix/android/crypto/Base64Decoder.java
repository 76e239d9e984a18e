/*
 * Turns Base64 characters into bytes one character at a time, so input may arrive over several
 * process calls. state counts the characters of the current group (0 to 3), and value collects
 * their 6-bit digits until four of them give three bytes. Padding moves the state past 3, after
 * which only skipped characters are accepted. Calling process with finish writes any partial group
 * and resets the state for the next input. Each call starts writing at the front of the output
 * array, which must hold that call's bytes.
 */
package eu.cydanix.android.crypto;

/**
 * Decoder state machine driven by {@link Base64}, with the flags of android.util.Base64:
 * URL_SAFE selects the '-' and '_' alphabet. Characters outside the alphabet, such as line ends,
 * are skipped; padding is optional, but nothing but skipped characters may follow it.
 */
class Base64Decoder extends Base64Coder
{
    
    /**
     * States beyond the 0 to 3 characters of a group: one '=' seen after two characters, and
     * padding complete.
     */
    private static final int ONE_PAD = 4;
    
    private static final int DONE = 5;
    
    private final boolean urlSafe;
    
    private int state;
    
    /**
     * Holds six bits per character of the current group, and never more than 24 bits, because it
     * is cleared after each full group or flush.
     */
    private int value;
    
    Base64Decoder(int flags, byte[] output)
    {
        
        this.output = output;
        urlSafe = (flags & android.util.Base64.URL_SAFE) != 0;
    }
    
    /**
     * Decodes len characters of input into output from its start. Returns false for input that is
     * not Base64: misplaced padding, data after padding, or (with finish) a single character left.
     */
    boolean process(byte[] input, int offset, int len, boolean finish)
    {
        
        outputLength = 0;
        for (int i = offset; i < offset + len; i++)
        {
            // A byte at or above 0x80 becomes negative here, so digit returns -1 for it and it is
            // skipped.
            int c = input[i];
            if (c == '=')
            {
                // An '=' after two characters waits for a second '='. An '=' after three
                // characters, or as that second '=', ends the data and writes the partial group.
                if (state == 2)
                {
                    state = ONE_PAD;
                }
                else if (state == 3 || state == ONE_PAD)
                {
                    flush();
                    state = DONE;
                }
                else
                {
                    // An '=' at the start of a group, after one character, or after padding is
                    // complete, is rejected.
                    return false;
                }
                continue;
            }
            int d = digit(c);
            if (d < 0)
            {
                continue;
            }
            // The check comes after the skip above, so line ends after padding pass, but any
            // alphabet character after padding fails.
            if (state > 3)
            {
                return false;
            }
            value = (value << 6) | d;
            // Example: TWFu gives the digits 19, 22, 5 and 46, so value is 0x4D616E and the three
            // bytes are 0x4D, 0x61 and 0x6E.
            if (++state == 4)
            {
                output[outputLength++] = (byte) (value >> 16);
                output[outputLength++] = (byte) (value >> 8);
                output[outputLength++] = (byte) value;
                value = 0;
                state = 0;
            }
        }
        if (finish)
        {
            // A single character carries only six bits, less than one byte, so ending after it is
            // an error. ONE_PAD means the second '=' never came.
            if (state == 1 || state == ONE_PAD)
            {
                return false;
            }
            if (state == 2 || state == 3)
            {
                flush();
            }
            state = 0;
        }
        return true;
    }
    
    /**
     * Writes the bytes of an incomplete group: two characters give one byte, three give two.
     */
    private void flush()
    {
        
        // Three characters hold 18 bits, and the top 16 of them are two bytes: shifting by 10 and
        // by 2 drops the two padding bits. For example, TWE gives value 79236, and the bytes are
        // 0x4D and 0x61. Two characters hold 12 bits, which give one byte after a shift by 4.
        if (state == 3)
        {
            output[outputLength++] = (byte) (value >> 10);
            output[outputLength++] = (byte) (value >> 2);
        }
        else
        {
            output[outputLength++] = (byte) (value >> 4);
        }
        value = 0;
    }
    
    private int digit(int c)
    {
        
        if (c >= 'A' && c <= 'Z')
        {
            return c - 'A';
        }
        if (c >= 'a' && c <= 'z')
        {
            return c - 'a' + 26;
        }
        if (c >= '0' && c <= '9')
        {
            return c - '0' + 52;
        }
        // Only one character of each pair counts, chosen by the flag; the other is treated as
        // outside the alphabet and skipped.
        if (c == (urlSafe ? '-' : '+'))
        {
            return 62;
        }
        if (c == (urlSafe ? '_' : '/'))
        {
            return 63;
        }
        return -1;
    }
    
}
