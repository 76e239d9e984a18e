/*
 * Codes each table's URI as twice its index, plus one for a row URI, so match / 2 picks the table
 * and an odd match narrows the call to that _id.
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
import android.provider.CalendarContract;

/**
 * Stands in for the device's calendar provider (CalendarContract, authority com.android.calendar):
 * its calendars, events and attendees tables, in an in-memory database that starts with two
 * calendars. Device registers it as the device would have it.
 */
public class CalendarProvider extends ContentProvider {

    private static final String[] TABLES = {"calendars", "events", "attendees"};

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI(CalendarContract.AUTHORITY, TABLES[i], 2 * i);
            MATCHER.addURI(CalendarContract.AUTHORITY, TABLES[i] + "/#", 2 * i + 1);
        }
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT, name TEXT,"
                + " account_name TEXT, account_type TEXT, visible INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, description TEXT,"
                + " eventLocation TEXT, dtstart INTEGER, dtend INTEGER, eventTimezone TEXT, availability INTEGER,"
                + " deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE attendees (_id INTEGER PRIMARY KEY, event_id INTEGER, attendeeName TEXT,"
                + " attendeeEmail TEXT, attendeeRelationship INTEGER, attendeeType INTEGER, attendeeStatus INTEGER)");
        for (String name : new String[] {"Personal", "Work"}) {
            ContentValues calendar = new ContentValues();
            calendar.put("calendar_displayName", name);
            calendar.put("name", name);
            calendar.put("account_name", "device");
            calendar.put("account_type", CalendarContract.ACCOUNT_TYPE_LOCAL);
            db.insert("calendars", null, calendar);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table(uri));
        if (MATCHER.match(uri) % 2 == 1) {
            selection = "_id = ?";
            selectionArgs = new String[] {String.valueOf(ContentUris.parseId(uri))};
        }
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return MATCHER.match(uri) % 2 == 1
                ? db.update(table(uri), values, "_id = ?", new String[] {String.valueOf(ContentUris.parseId(uri))})
                : db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes event rows outright. On a device, when an app that is not a sync adapter deletes
        // an event, the event is only marked deleted until its account syncs.
        return MATCHER.match(uri) % 2 == 1
                ? db.delete(table(uri), "_id = ?", new String[] {String.valueOf(ContentUris.parseId(uri))})
                : db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static String table(Uri uri) {
        int match = MATCHER.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return TABLES[match / 2];
    }
}
