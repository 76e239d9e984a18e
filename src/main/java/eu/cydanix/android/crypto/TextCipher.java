/*
 * Encrypts and decrypts text, reporting failures as CipherException.
 */
package eu.cydanix.android.crypto;

public interface TextCipher
{
    
    String encrypt(String clearText) throws CipherException;
    
    String decrypt(String encryptedString) throws CipherException;
    
}
