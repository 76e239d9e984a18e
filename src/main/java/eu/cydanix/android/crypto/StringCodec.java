/*
 * Converts between raw bytes and a text form, in both directions.
 */
package eu.cydanix.android.crypto;

public interface StringCodec
{
    
    String encode(byte[] bytes);
    
    byte[] decode(String string);
    
}
