package com.netflix.nfgsdk.internal.storage.cp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * The content provider that holds this app's NGP stores (declared in AndroidManifest.xml, not exported): one JSON
 * text per store name, kept in a preference file. update() puts each value under its store name; query() gives one
 * row whose columns are the asked store names (null where a store was never written).
 */
public final class NgpStoreProvider extends ContentProvider {
    static Uri uriOf(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".ngpstore");
    }

    private SharedPreferences stores() {
        return getContext().getSharedPreferences("ngp_store", Context.MODE_PRIVATE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] names = projection == null ? new String[0] : projection;
        Object[] row = new Object[names.length];
        for (int i = 0; i < names.length; i++) {
            row[i] = stores().getString(names[i], null);
        }
        MatrixCursor cursor = new MatrixCursor(names);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SharedPreferences.Editor editor = stores().edit();
        for (String name : values.keySet()) {
            editor.putString(name, values.getAsString(name));
        }
        return editor.commit() ? values.size() : 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
