/*
 * Exposes the text cipher used for encrypted settings values.
 */
package eu.cydanix.android.config;

import eu.cydanix.android.crypto.TextCipher;

public interface CipherProvider
{
    TextCipher getCipher();

}
