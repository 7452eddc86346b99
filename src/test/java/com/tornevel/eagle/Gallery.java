// The host's part: the device's media store, which a gallery pick reads and a camera's photo is scanned into.
package com.tornevel.eagle;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/** Every picture of the media store is the one file at path; a scanned file keeps its own address. */
public class Gallery extends ContentProvider {
	public static String path;

	@Override
	public Bundle call(String method, String arg, Bundle in) {
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return out;
	}

	@Override
	public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
		MatrixCursor c = new MatrixCursor(new String[] { MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE });
		c.addRow(new Object[] { path, new File(path).length() });
		return c;
	}

	@Override
	public boolean onCreate() {
		return true;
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
	public int delete(Uri uri, String s, String[] a) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String s, String[] a) {
		return 0;
	}
}
