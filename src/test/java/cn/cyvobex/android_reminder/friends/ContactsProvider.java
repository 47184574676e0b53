/*
 * Serves a fixed list of phone contacts to the app under the contacts authority in Robolectric.
 * install fills a static list and registers the provider, and every query returns all of the
 * list's rows as a two-column cursor. insert, update and delete change nothing.
 */
package cn.cyvobex.android_reminder.friends;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The phone's contacts for a test: a name and a number a row, as Phone.CONTENT_URI serves them. */
public class ContactsProvider extends ContentProvider {
    /**
     * The list is static so that rows set by install are seen by the instance Robolectric creates.
     * install clears it first, so one test's contacts never carry into the next.
     */
    static final List<String[]> phones = new ArrayList<>();

    /** Puts the provider in place with these (name, number) rows. */
    public static void install(String... nameAndNumber) {
        phones.clear();
        // Reads the arguments in pairs. A trailing name without a number is dropped, so five
        // arguments give two rows.
        for (int i = 0; i + 1 < nameAndNumber.length; i += 2) {
            phones.add(new String[] { nameAndNumber[i], nameAndNumber[i + 1] });
        }
        // Registering under ContactsContract.AUTHORITY is what routes the app's queries of
        // Phone.CONTENT_URI to this class.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The uri, projection, selection and order are ignored. Each query returns every row, with
        // the display name first and the number second.
        MatrixCursor cursor = new MatrixCursor(new String[] { Phone.DISPLAY_NAME, Phone.NUMBER });
        for (String[] phone : phones) {
            cursor.addRow(phone);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
