/*
 * Copies a prebuilt SQLite file from the app's assets to the app's database path, then opens that
 * copy read-only, so createDataBase must run before openDataBase or there is no file to open. The
 * helper's create and upgrade hooks are empty, so every table and row comes from the bundled file.
 * close releases both the read-only handle this class opened and any handle the base class holds.
 */
package com.melrino.sheroshayari;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the database bundled in assets, copying it to the app's database path on first use.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "messages.db";
	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		myContext = context;
	}

	/** Copies the bundled database into place unless a copy is already there. */
	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		// An existing copy is kept as is, so a newer asset never replaces it: the version stays 1
		// and onUpgrade does nothing.
		if (dbFile.exists()) {
			return;
		}
		// On a fresh install the databases directory may not exist yet, and FileOutputStream would
		// fail without it.
		dbFile.getParentFile().mkdirs();
		InputStream in = myContext.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		// This stays null when openDataBase was never called.
		if (myDataBase != null) {
			myDataBase.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
