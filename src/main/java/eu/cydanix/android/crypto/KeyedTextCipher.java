/*
 * Encrypts and decrypts strings with a key derived once, at construction, from a password and salt
 * by the supplied AesCipher. In both directions, null or empty input comes back unchanged. Any
 * other input goes to the cipher's encrypt or decrypt together with the stored key.
 */
package eu.cydanix.android.crypto;

import com.google.common.base.Strings;

import javax.crypto.SecretKey;

public class KeyedTextCipher implements TextCipher
{
    private final AesCipher cipher;
    
    private final SecretKey key;
    
    public KeyedTextCipher(AesCipher cipher, String configPwd, String salt) throws CipherException
    {
        
        // All three arguments are checked before the key is derived, so a null argument fails with
        // an IllegalArgumentException that names it.
        if (cipher == null)
        {
            throw new IllegalArgumentException("cipher == null");
        }
        if (configPwd == null)
        {
            throw new IllegalArgumentException("configPwd == null");
        }
        if (salt == null)
        {
            throw new IllegalArgumentException("salt == null");
        }
        this.cipher = cipher;
        
        this.key = cipher.deriveKey(configPwd, salt);
    }
    
    @Override
    public String encrypt(String clearText) throws CipherException
    {
        
        // Input for which Strings.isNullOrEmpty returns true is returned as is, without encryption.
        return !Strings.isNullOrEmpty(clearText) ? cipher.encrypt(key, clearText) : clearText;
    }
    
    @Override
    public String decrypt(String encryptedString) throws CipherException
    {
        
        // Uses the same null-or-empty passthrough as encrypt.
        return !Strings.isNullOrEmpty(encryptedString) ? cipher.decrypt(key, encryptedString) : encryptedString;
    }
    
}
