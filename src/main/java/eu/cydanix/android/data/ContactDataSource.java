/*
 * Builds a Contact from three contacts-provider queries. The first looks up the contact id,
 * display name and lookup key behind the given URI. That id then selects the phone rows and the
 * e-mail rows of the same contact. The results go into a PhoneContact that wraps a plain Contact.
 */
package eu.cydanix.android.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import eu.cydanix.android.model.Contact;
import eu.cydanix.android.model.ContactDetails;
import eu.cydanix.android.model.PhoneContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a contact from the device's contacts provider.
 */
public class ContactDataSource {

	private final Context context;

	public ContactDataSource(Context context) {
		this.context = context;
	}

	/**
	 * Reads the contact behind a contact URI (as returned by the contact picker) with all its
	 * phone numbers. The first number becomes the contact's phone and the first e-mail address
	 * its mail.
	 */
	public Contact readContact(Uri contactUri) {
		ContentResolver resolver = context.getContentResolver();

		String contactId = null;
		String displayName = null;
		String lookupKey = null;
		// The projection order fixes the column indexes 0, 1 and 2 read below.
		Cursor cursor = resolver.query(contactUri, new String[] { ContactsContract.Contacts._ID,
				ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.LOOKUP_KEY }, null, null, null);
		try {
			// When the URI matches no row, id, name and lookup key all stay null.
			if (cursor.moveToFirst()) {
				contactId = cursor.getString(0);
				displayName = cursor.getString(1);
				lookupKey = cursor.getString(2);
			}
		} finally {
			cursor.close();
		}

		// Stays -1 and phone stays null when the contact has no phone rows.
		long phoneId = -1;
		String phone = null;
		List<ContactDetails> phones = new ArrayList<ContactDetails>();
		cursor = resolver.query(Phone.CONTENT_URI, new String[] { Phone._ID, Phone.NUMBER, Phone.TYPE },
				Phone.CONTACT_ID + " = ?", new String[] { contactId }, null);
		try {
			while (cursor.moveToNext()) {
				// Only the first row sets phoneId and phone; every row, the first included, goes
				// into phones.
				if (phone == null) {
					phoneId = cursor.getLong(0);
					phone = cursor.getString(1);
				}
				phones.add(new ContactDetails(cursor.getString(1), cursor.getInt(2)));
			}
		} finally {
			cursor.close();
		}

		String mail = null;
		cursor = resolver.query(Email.CONTENT_URI, new String[] { Email.ADDRESS }, Email.CONTACT_ID + " = ?",
				new String[] { contactId }, null);
		try {
			// Only the first e-mail row is read; the rest are ignored.
			if (cursor.moveToFirst()) {
				mail = cursor.getString(0);
			}
		} finally {
			cursor.close();
		}

		// The same first number is both the inner Contact's phone and the first entry of phones.
		return new PhoneContact(phoneId, lookupKey, phones, new Contact(contactId, displayName, phone, mail));
	}
}
