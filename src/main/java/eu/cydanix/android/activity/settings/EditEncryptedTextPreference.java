/*
 * Text preference that stores its value encrypted and shows it decrypted once a cipher is set.
 * setText and onSetInitialValue encrypt values before handing them to EditTextPreference, and
 * getText decrypts what it holds. With no cipher, all three pass values through unchanged. A
 * cipher failure is logged and the plain value is used instead, so a value that cannot be
 * decrypted is shown as stored.
 */
package eu.cydanix.android.activity.settings;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.util.Log;

import eu.cydanix.android.crypto.CipherException;
import eu.cydanix.android.crypto.TextCipher;

public class EditEncryptedTextPreference extends EditTextPreference {

    /**
     * Null until setEncryptor is called; each override checks it before using the cipher.
     */
    private TextCipher encryptor = null;

    public EditEncryptedTextPreference(Context context) {
        super(context);
    }

    public EditEncryptedTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditEncryptedTextPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set after the preference has loaded its stored value, so that value is not encrypted again.
     */
    public void setEncryptor(TextCipher encryptor) {
        this.encryptor = encryptor;
    }

    @Override
    public String getText() {
        String text;

        if (encryptor != null) {
            try {
                text = encryptor.decrypt(super.getText());
            } catch (CipherException e) {
                Log.e("ConfClient", "Error while decoding persisted preference value: " + e);
                text = super.getText();
            }
        } else {
            text = super.getText();
        }
        return text;
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        if (encryptor != null) {
            try {
                super.onSetInitialValue(restoreValue, encryptor.encrypt((String) defaultValue));
            } catch (CipherException e) {
                Log.e("ConfClient", "Error while encoding preference value: " + e);
                super.onSetInitialValue(restoreValue, defaultValue);
            }
        } else {
            super.onSetInitialValue(restoreValue, defaultValue);
        }
    }

    @Override
    public void setText(String text) {
        if (encryptor != null) {
            try {
                super.setText(encryptor.encrypt(text));
            } catch (CipherException e) {
                Log.e("ConfClient", "Error while encoding preference value: " + e);
                super.setText(text);
            }
        } else {
            super.setText(text);
        }
    }
}
