/*
 * Checked exception thrown by TextCipher methods; it can carry a message and cause.
 */
package eu.cydanix.android.crypto;

public class CipherException extends Exception
{
    
    public CipherException()
    {
        super();
    }
    
    public CipherException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
}
