package eu.cydanix.android.crypto;

import java.io.UnsupportedEncodingException;

/**
 * Base64 encoding and decoding.
 *
 */
public class Base64
{
    
    /**
     * Only static methods are offered, so the constructor stays private.
     */
    private Base64()
    {
    }
    
    //<editor-fold defaultstate="collapsed" desc="Decoder">
    /**
     * Decodes the Base64-encoded data in input and returns the decoded
     * data.
     */
    public static byte[] decode(String in, int flags)
    {
        // The string is turned into bytes with the platform default charset before decoding.
        return decode(in.getBytes(), flags);
    }
    
    /**
     * Decodes the Base64-encoded data in input and returns the decoded
     * data.
     */
    public static byte[] decode(byte[] input, int flags)
    {
        return decode(input, 0, input.length, flags);
    }
    
    /**
     * Decodes the Base64-encoded data in input and returns the decoded
     * data.
     */
    public static byte[] decode(byte[] input, int offset, int len, int flags)
    {
        // Allocate space for the most data the input could represent.
        Base64Decoder decoder = new Base64Decoder(flags, new byte[len * 3 / 4]);
        
        // Passing true marks this as the final chunk; any rejected input becomes an
        // IllegalArgumentException.
        if (!decoder.process(input, offset, len, true))
        {
            throw new IllegalArgumentException("bad base-64");
        }
        
        // Maybe we got lucky and allocated exactly enough output space.
        if (decoder.outputLength == decoder.output.length)
        {
            return decoder.output;
        }
        
        // Need to shorten the array, so allocate a new one of the
        // right size and copy.
        byte[] temp = new byte[decoder.outputLength];
        System.arraycopy(decoder.output, 0, temp, 0, decoder.outputLength);
        return temp;
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Encoder">
    /**
     * Base64-encode the given data and return a newly allocated
     * String with the result.
     *
     * @param input the data to encode
     * @param flags controls certain features of the encoded output.
     */
    public static String encodeToString(byte[] input, int flags)
    {
        try
        {
            return new String(encode(input, flags), "US-ASCII");
        }
        catch (UnsupportedEncodingException e)
        {
            // US-ASCII is guaranteed to be available.
            throw new AssertionError(e);
        }
    }
    
    /**
     * Base64-encode the given data and return a newly allocated
     * byte[] with the result.
     *
     * @param input	the data to encode
     * @param flags	controls certain features of the encoded output.
     */
    public static byte[] encode(byte[] input, int flags)
    {
        return encodeWithFlags(input, 0, input.length, flags);
    }
    
    /**
     * Base64-encode the given data and return a newly allocated
     * byte[] with the result.
     *
     * @param input	the data to encode
     * @param offset the position within the input array at which to start
     * @param len the number of bytes of input to encode
     * @param flags	controls certain features of the encoded output.
     */
    public static byte[] encodeWithFlags(byte[] input, int offset, int len, int flags)
    {
        // The output array is attached only after its exact size is known.
        Base64Encoder encoder = new Base64Encoder(flags, null);
        
        // Compute the exact length of the array we will produce.
        int output_len = len / 3 * 4;
        
        // Account for the tail of the data and the padding bytes, if any.
        if (encoder.pad)
        {
            // With padding, a 1- or 2-byte tail still takes a full 4 characters: 5 bytes give 8.
            if (len % 3 > 0)
            {
                output_len += 4;
            }
        }
        else
        {
            // Without padding, a 1-byte tail needs 2 characters and a 2-byte tail needs 3: 5 bytes
            // give 7.
            switch (len % 3)
            {
                case 0:
                {
                    break;
                }
                case 1:
                {
                    output_len += 2;
                    break;
                }
                case 2:
                {
                    output_len += 3;
                    break;
                }
            }
        }
        
        // Account for the newlines, if any (one per 57 input bytes).
        if (encoder.newline && len > 0)
        {
            // One line ending per started 57-byte block, e.g. 58 bytes need 2 endings, each 2
            // bytes long with CRLF.
            output_len += (((len - 1) / 57) + 1) * (encoder.crlf ? 2 : 1);
        }
        
        encoder.output = new byte[output_len];
        encoder.process(input, offset, len, true);
        
        // The computed length must match what the encoder wrote, or the returned array has
        // trailing zero bytes.
        assert encoder.outputLength == output_len;
        return encoder.output;
    }
    //</editor-fold>
}
