/*
 * One SQLite database holds contacts, phones and emails, filled from ADDRESS_BOOK in onCreate; a
 * null in an entry adds no row.
 */
package stubs.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Stands in for the device's contacts provider (ContactsContract, authority com.android.contacts):
 * the contacts (contacts, contacts/#) with their phone numbers (data/phones) and e-mail addresses
 * (data/emails), and the contact of a phone number (phone_lookup/NUMBER), in an in-memory database
 * that starts with the address book below. Read-only, as the app only reads it. Device registers
 * it as the device would have it.
 */
public class ContactsProvider extends ContentProvider {

    /** The device's address book: display name, phone numbers (mobile, then work), e-mail. */
    static final String[][] ADDRESS_BOOK = {
        {"Anna Berger", "+49 30 5550101", "+49 30 5550102", "anna.berger@example.org"},
        {"Carl Dorn", "+49 40 5550201", null, "carl.dorn@example.org"},
        {"Eva Franke", "+41 44 5550301", null, null},
        {"Gerd Hahn", null, null, "gerd.hahn@example.org"},
    };

    private static final String[] TABLES = {"contacts", "contacts", "phones", "emails", "contacts"};

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", 0);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#", 1);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", 2);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/emails", 3);
        MATCHER.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", 4);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // Contacts have only these three columns, so a projection naming any other Contacts
        // column, such as has_phone_number, fails here, where the device's provider answers it.
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, lookup TEXT)");
        // data1 is the number or address, data2 the type (Phone.TYPE_* / Email.TYPE_*)
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT, data2 INTEGER)");
        db.execSQL("CREATE TABLE emails (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT, data2 INTEGER)");
        for (String[] entry : ADDRESS_BOOK) {
            ContentValues contact = new ContentValues();
            contact.put("display_name", entry[0]);
            contact.put("lookup", "lookup-" + entry[0].toLowerCase().replace(' ', '-'));
            long id = db.insert("contacts", null, contact);
            add("phones", id, entry[1], ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            add("phones", id, entry[2], ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
            add("emails", id, entry[3], ContactsContract.CommonDataKinds.Email.TYPE_WORK);
        }
        return true;
    }

    private void add(String table, long contactId, String value, int type) {
        if (value != null) {
            ContentValues row = new ContentValues();
            row.put("contact_id", contactId);
            row.put("data1", value);
            row.put("data2", type);
            db.insert(table, null, row);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLES[match]);
        if (match == 1) {
            selection = "_id = ?";
            selectionArgs = new String[] {String.valueOf(ContentUris.parseId(uri))};
        }
        if (match == 4) {
            // Matches the number only as the exact stored text, spaces included; the device's
            // phone lookup also finds a number written in another format.
            selection = "_id IN (SELECT contact_id FROM phones WHERE data1 = ?)";
            selectionArgs = new String[] {uri.getLastPathSegment()};
        }
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
