/*
 * Derives an AES key from a password and a salt, then encrypts and decrypts UTF-8 text with it.
 * deriveKey must be called with the same password and the same salt text each time, or decryption
 * fails. Encrypt draws a new IV and prepends it to the cipher text before encoding; decrypt splits
 * the decoded bytes at 16 to get the IV back. One shared instance holds the random source and the
 * codec, and every failure is wrapped in CipherException.
 */
package eu.cydanix.android.crypto;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password-based AES: a key derived with PBKDF2 from a password and a salt, and AES/CBC with a
 * random IV in front of each cipher text. Texts are UTF-8, cipher texts Base64.
 */
public final class AesCipher
{
    
    /**
     * The single instance; the private constructor keeps callers on getInstance.
     */
    private static final AesCipher INSTANCE = new AesCipher();
    
    private final SecureRandom random = new SecureRandom();
    
    private final StringCodec codec = new Base64StringCodec();
    
    private AesCipher()
    {
    }
    
    public static AesCipher getInstance()
    {
        
        return INSTANCE;
    }
    
    /**
     * @return 16 random bytes as Base64 text.
     */
    public String generateSalt() throws CipherException
    {
        
        // 16 bytes give 128 random bits of salt before encoding.
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        return codec.encode(salt);
    }
    
    public SecretKey deriveKey(String password, String salt) throws CipherException
    {
        
        try
        {
            // PBKDF2 runs 1000 iterations with HMAC-SHA1 and yields a 128-bit key, so the result
            // is an AES-128 key. The salt is used as the UTF-8 bytes of its Base64 text, not
            // decoded, so exactly the same text must be passed each time.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes("UTF-8"), 1000, 128);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return new SecretKeySpec(key, "AES");
        }
        catch (GeneralSecurityException | UnsupportedEncodingException e)
        {
            throw new CipherException("Deriving the key failed", e);
        }
    }
    
    public String encrypt(SecretKey key, String clearText) throws CipherException
    {
        
        try
        {
            // A fresh 16-byte IV, the AES block size, is drawn on each call, so encrypting the
            // same text twice gives different results.
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(clearText.getBytes("UTF-8"));
            // The layout is the IV followed by the cipher text. For example, a 5-byte text pads to
            // one 16-byte block, which gives 32 bytes before Base64.
            byte[] result = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return codec.encode(result);
        }
        catch (GeneralSecurityException | UnsupportedEncodingException e)
        {
            throw new CipherException("Encryption failed", e);
        }
    }
    
    /**
     * A text that is not a cipher text of this key, such as a value stored in clear, fails with
     * CipherException.
     */
    public String decrypt(SecretKey key, String encryptedText) throws CipherException
    {
        
        try
        {
            byte[] data = codec.decode(encryptedText);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 decoded bytes are the IV and the rest is the cipher text, as encrypt
            // wrote them. Decoded input shorter than 16 bytes makes IvParameterSpec throw
            // IllegalArgumentException, which is caught below.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), "UTF-8");
        }
        catch (GeneralSecurityException | UnsupportedEncodingException | IllegalArgumentException e)
        {
            throw new CipherException("Decryption failed", e);
        }
    }
    
}
