package eu.cydanix.android.crypto;

/**
 * Abstract base class providing the state shared by the
 * {@link Base64Encoder} and {@link Base64Decoder} classes.
 *
 */
abstract class Base64Coder
{
    
    /**
     * The output buffer.
     */
    public byte[] output;
    
    /**
     * The number of bytes of output stored in the <tt>output</tt> array.
     */
    public int outputLength;
    
}
