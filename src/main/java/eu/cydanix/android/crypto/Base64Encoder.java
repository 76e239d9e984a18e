/*
 * Turns bytes into Base64 text in calls that may each carry only part of the input. Each process
 * call resets the output position and fills the output array from its start, so the caller must
 * take that call's text before calling again. Input bytes collect in tail until three are present,
 * write emits them as four alphabet characters, and count tracks how many groups remain before a
 * line end. Only the call with finish set flushes the one or two left-over bytes, adds any padding
 * and closes the last line.
 */
package eu.cydanix.android.crypto;

/**
 * Encoder state machine driven by {@link Base64}. The flags are those of android.util.Base64:
 * NO_PADDING, NO_WRAP (else a line end after every 76 characters and at the end), CRLF and
 * URL_SAFE. Bytes left over from one process call are kept for the next.
 */
class Base64Encoder extends Base64Coder
{
    
    /**
     * The index into this alphabet is a 6-bit value from 0 to 63.
     */
    private static final byte[] STANDARD =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    
    private static final byte[] URL_SAFE =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes();
    
    /**
     * Groups of four characters per line.
     */
    private static final int LINE_GROUPS = 19;
    
    final boolean pad;
    
    final boolean newline;
    
    final boolean crlf;
    
    private final byte[] alphabet;
    
    /**
     * Holds up to 24 bits of pending input, with the newest byte in the lowest eight bits; between
     * calls it keeps the 0 to 2 bytes that did not yet fill a group.
     */
    private int tail;
    
    /**
     * Number of bytes in tail, 0 to 3; it is 3 only briefly before the group is written.
     */
    private int tailLength;
    
    /**
     * Groups still allowed on the current line; 19 groups of 4 characters give 76 characters per
     * line.
     */
    private int count = LINE_GROUPS;
    
    Base64Encoder(int flags, byte[] output)
    {
        
        // output and outputLength belong to Base64Coder; the array must be large enough for the
        // text of the largest call plus its line ends and padding.
        this.output = output;
        pad = (flags & android.util.Base64.NO_PADDING) == 0;
        newline = (flags & android.util.Base64.NO_WRAP) == 0;
        crlf = (flags & android.util.Base64.CRLF) != 0;
        alphabet = (flags & android.util.Base64.URL_SAFE) == 0 ? STANDARD : URL_SAFE;
    }
    
    /**
     * Encodes len bytes of input into output from its start; with finish, the last one or two
     * bytes and the final line end too. Always succeeds.
     */
    boolean process(byte[] input, int offset, int len, boolean finish)
    {
        
        outputLength = 0;
        for (int i = offset; i < offset + len; i++)
        {
            // Example: the bytes 'M', 'a', 'n' build tail 0x4D616E, which write(4, 18) reads at
            // shifts 18, 12, 6 and 0 as "TWFu".
            tail = (tail << 8) | (input[i] & 0xff);
            if (++tailLength == 3)
            {
                write(4, 18);
                tail = 0;
                tailLength = 0;
                // A line end is written only after a full group, so a line never breaks inside a
                // group.
                if (newline && --count == 0)
                {
                    writeLineEnd();
                    count = LINE_GROUPS;
                }
            }
        }
        if (finish)
        {
            if (tailLength > 0)
            {
                // One byte gives two characters, two bytes give three.
                tail <<= 8 * (3 - tailLength);
                // After the left shift the leftover bits sit at the top of the 24; one byte
                // shifted by 16 yields two characters from shifts 18 and 12.
                write(tailLength + 1, 18);
                for (int i = tailLength; pad && i < 3; i++)
                {
                    output[outputLength++] = '=';
                }
                tail = 0;
                tailLength = 0;
                // A partial group still counts toward the line, so the check below sees that the
                // line holds text.
                count--;
            }
            // When the last full group already ended a line, count is back at LINE_GROUPS and no
            // second line end is added; empty input adds none either.
            if (newline && count != LINE_GROUPS)
            {
                writeLineEnd();
                count = LINE_GROUPS;
            }
        }
        return true;
    }
    
    private void write(int characters, int shift)
    {
        
        for (int i = 0; i < characters; i++, shift -= 6)
        {
            output[outputLength++] = alphabet[(tail >> shift) & 0x3f];
        }
    }
    
    private void writeLineEnd()
    {
        
        if (crlf)
        {
            output[outputLength++] = '\r';
        }
        output[outputLength++] = '\n';
    }
    
}
