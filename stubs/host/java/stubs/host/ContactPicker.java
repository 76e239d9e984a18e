/*
 * Skips the picker screen: the contact is found by exact display name through the content
 * resolver, and its contacts/# URI goes back at once as RESULT_OK.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import org.robolectric.shadows.ShadowActivity;

/**
 * Stands in for the device's contact picker, the activity that answers
 * ACTION_PICK on ContactsContract.Contacts.CONTENT_URI: the user taps a contact of the address
 * book (ContactsProvider), and the picker returns RESULT_OK with that contact's URI.
 */
public final class ContactPicker {

    private ContactPicker() {
    }

    /**
     * Answers the pick request that the activity (or one of its fragments) started last, choosing
     * the contact with the given display name.
     */
    public static void choose(Activity activity, String displayName) {
        ShadowActivity shadow = shadowOf(activity);
        // the picker takes the request: it leaves both of the activity's started-activity queues
        shadow.getNextStartedActivity();
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null || !Intent.ACTION_PICK.equals(request.intent.getAction())
                || !ContactsContract.Contacts.CONTENT_URI.equals(request.intent.getData())) {
            throw new IllegalStateException("no contact pick request pending");
        }
        long id;
        try (Cursor c = activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[] {ContactsContract.Contacts._ID}, ContactsContract.Contacts.DISPLAY_NAME + " = ?",
                new String[] {displayName}, null)) {
            if (!c.moveToFirst()) {
                throw new IllegalArgumentException("no contact " + displayName);
            }
            id = c.getLong(0);
        }
        Intent result = new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id));
        shadow.receiveResult(request.intent, Activity.RESULT_OK, result);
    }
}
