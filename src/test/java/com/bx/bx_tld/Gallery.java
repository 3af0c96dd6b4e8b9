/*
 * Backs a gallery that holds one picture. Each query returns a single row containing the current
 * value of `path`, whatever the URI or selection. Insert, delete and update change nothing, and
 * `getType` gives no MIME type.
 */
package com.bx.bx_tld;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** The phone's gallery: one picture. */
public class Gallery extends ContentProvider {
    /**
     * Nothing in this class assigns it, so it stays null until other code in the package sets it.
     * Every query reads its value at the moment of the call.
     */
    static String path;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
        // The URI, selection, arguments and sort order are all ignored.
        MatrixCursor cursor = new MatrixCursor(columns);
        // The row has exactly one value, so `columns` must name exactly one column or
        // `MatrixCursor` rejects the row.
        cursor.addRow(new Object[]{path});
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
