/*
 * Converts bytes to Base64 text and back through the package's Base64 class, using
 * android.util.Base64 flag values.
 */
package eu.cydanix.android.crypto;

public final class Base64StringCodec implements StringCodec
{
    @Override
    public String encode(byte[] bytes)
    {
        
        return Base64.encodeToString(bytes, android.util.Base64.NO_WRAP | android.util.Base64.CRLF);
    }
    
    @Override
    public byte[] decode(String string)
    {
        
        return Base64.decode(string, android.util.Base64.DEFAULT);
    }
    
}
