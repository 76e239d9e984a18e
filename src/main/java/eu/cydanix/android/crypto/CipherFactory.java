/*
 * Derives the password and salt for the app's text cipher. derivePassword mixes a fixed string,
 * the package name and the first signing signature into seed bytes and returns them as Base64
 * text, so the same install always yields the same password. The salt is made once by AesCipher
 * and kept in the app-private file "nacl.data" through hasSaltFile, writeSalt and readSalt.
 * createCipher joins both into a KeyedTextCipher. All file and package access goes through the
 * Context given to the constructor.
 */
package eu.cydanix.android.crypto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds the cipher from a password made from the package name, a fixed string and the first
 * signing signature, and a salt kept in the private file "nacl.data".
 */
public final class CipherFactory
{
    
    /**
     * Application context
     */
    private final Context context;
    
    /**
     * Provide a CipherFactory.
     */
    public CipherFactory(Context context)
    {
        
        // Used for the package manager, the package name and the private file store.
        this.context = context;
    }
    
    /**
     * Read an input stream.
     * Do NOT USE for reading large files -> memory!
     * Does NOT close the stream.
     *
     * @return the content of given file as String.
     */
    private String readStream(FileInputStream fis) throws IOException
    {
        
        StringBuilder contents = new StringBuilder();
        byte[] buffer = new byte[4096];
        for (;;)
        {
            // Reads until end of stream, in chunks of up to 4096 bytes.
            int read = fis.read(buffer);
            if (read == -1)
            {
                break;
            }
            // Each chunk is decoded with the default charset, which is the charset writeSalt uses
            // for getBytes().
            contents.append(new String(buffer, 0, read));
        }
        return contents.toString();
    }
    
    /**
     * Build the matching seed for this application instance
     *
     * @param packageName The package name of this application as provided by
     * the package info.
     * @param pwKey Just another string as additional information
     * @param signature The signing key of this application
     * @return The bytes to produce the nacl key
     */
    private byte[] buildSeed(String packageName, String pwKey, Signature signature)
    {
        
        // The seed starts as pwKey, '#' and the package name in the default charset.
        byte[] seed = (pwKey + '#' + packageName).getBytes();
        
        // Without a signature the seed stays the plain text bytes.
        if (signature != null)
        {
            byte[] signatureBytes = signature.toByteArray();
            // The longer array is always the target, so the result has the length of the longer
            // one and the shorter repeats: a 3-byte seed over 5 signature bytes uses seed indexes
            // 0,1,2,0,1.
            if (signatureBytes.length >= seed.length)
            {
                // xorBytes writes into its first argument and returns that same array.
                seed = xorBytes(signatureBytes, seed);
            }
            else
            {
                // Here the signature is the key and repeats over the longer seed.
                seed = xorBytes(seed, signatureBytes);
            }
        }
        
        return seed;
    }
    
    /**
     * XOR two byte[].
     * The final byte[] will be as long as b1 is long, thus the content of b1
     * will be the target!
     *
     * @param b1 The target byte[]
     * @param b2 The key byte[]
     */
    private byte[] xorBytes(byte[] b1, byte[] b2)
    {
        
        // Each byte of b1 is XORed with b2 at index i modulo b2's length, so an empty b1 is
        // returned unchanged.
        for (int i = 0; i < b1.length; i++)
        {
            // b2 must be non-empty whenever b1 is non-empty, or i % 0 throws ArithmeticException.
            b1[i] ^= b2[i % b2.length];
        }
        return b1;
    }
    
    /**
     * Retrieve this application's signature.
     *
     * @return the first signature, or null if it cannot be retrieved.
     */
    private Signature getSignature()
    {
        
        // Stays null when the package has no signatures or cannot be found.
        Signature signature = null;
        
        try
        {
            // GET_SIGNATURES asks the package manager to fill pInfo.signatures.
            PackageInfo pInfo = context.getPackageManager().
                getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Only the first signature is used; with none, the seed stays plain text bytes.
            if (pInfo.signatures.length > 0)
            {
                signature = pInfo.signatures[0];
            }
        }
        catch (PackageManager.NameNotFoundException impossible)
        {
            // Logged rather than rethrown; a null return leaves the seed unmixed.
            Log.wtf("LbmConferencing", impossible);
        }
        return signature;
    }
    
    /**
     * Loads salt data from stored file or creates a new salt and stores it
     * into such file.
     */
    private String loadOrCreateSalt() throws CipherException, IOException
    {
        
        // Returns the salt from the file, else a new one that is also written to it, so later
        // calls give the same salt.
        String salt;
        
        if (!hasSaltFile())
        {
            salt = generateSalt();
            writeSalt(salt);
        }
        else
        {
            // A failed read throws IOException, which leaves this method without making a new
            // salt.
            salt = readSalt();
        }
        
        //If salt is empty: Use a new one and store it to file.
        if (salt == null || salt.length() < 1)
        {
            salt = generateSalt();
            writeSalt(salt);
        }
        return salt;
    }
    
    /**
     * Check whether the salt file already exists.
     */
    private boolean hasSaltFile()
    {
        
        // Looks only at the names in the app's private file list; it does not open the file.
        boolean saltExists = false;
        String[] files = context.fileList();
        for (String s : files)
        {
            // The name must match exactly; this is the same file name used by writeSalt and
            // readSalt.
            if (s.equals("nacl.data"))
            {
                saltExists = true;
                break;
            }
        }
        return saltExists;
    }
    
    /**
     * Compute a salt value.
     *
     * @return new salt value as string.
     */
    private String generateSalt() throws CipherException
    {
        
        // Each call asks AesCipher for a new value, so calling this twice gives two salts.
        return AesCipher.getInstance().generateSalt();
    }
    
    /**
     * Create the cipher.
     *
     * @return An initialized cipher.
     */
    public TextCipher createCipher() throws CipherException, IOException
    {
        
        // Depends only on the package name and the signature, so it is recomputed on each call and
        // gives the same result.
        String key = derivePassword();
        // On the first call the salt file is created as a side effect.
        String salt = loadOrCreateSalt();
        return new KeyedTextCipher(AesCipher.getInstance(), key, salt);
    }
    
    /**
     * Write salt value to salt file.
     */
    public void writeSalt(String data) throws IOException
    {
        
        FileOutputStream fos = null;
        try
        {
            // MODE_PRIVATE replaces any existing file contents rather than appending.
            fos = context.openFileOutput("nacl.data", Context.MODE_PRIVATE);
            // Stored in the default charset, the same one readStream uses to decode.
            fos.write(data.getBytes());
        }
        catch (IOException ex)
        {
            String msg = "Error when storing salt value: " + ex;
            Log.e("LbmConferencing", msg);
            // The exception is logged and rethrown; the finally block still closes the stream.
            throw ex;
        }
        finally
        {
            if (fos != null)
            {
                fos.close();
            }
        }
    }
    
    /**
     * Produce a password derived from the package name and the
     * application's signature.
     *
     * @return The derived password
     */
    public String derivePassword()
    {
        
        // Example: for package name p the seed starts as "Cydanix-Conferencing#" followed by p, 21
        // bytes plus p's length before the signature is mixed in.
        byte[] seedBytes = buildSeed(context.getPackageName(),
            "Cydanix-Conferencing", getSignature());
        // The password is the one-line Base64 text of the seed bytes.
        return new Base64StringCodec().encode(seedBytes);
    }
    
    /**
     * Load the salt value from salt file.
     */
    public String readSalt() throws IOException
    {
        
        String data = null;
        
        // Stays null if opening fails, so the finally block only closes a stream that was opened.
        FileInputStream fis = null;
        try
        {
            // A missing file raises FileNotFoundException, which is logged and rethrown like any
            // IOException.
            fis = context.openFileInput("nacl.data");
            data = readStream(fis);
        }
        catch (IOException ex)
        {
            String msg = "Error when loading salt value: " + ex;
            Log.e("LbmConferencing", msg);
            throw ex;
        }
        finally
        {
            if (fis != null)
            {
                fis.close();
            }
        }
        return data;
    }
    
}
