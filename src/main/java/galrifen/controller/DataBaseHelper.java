/*
 * Keeps a read-only SQLite database whose contents start as a file in assets. createDataBase
 * copies the asset byte for byte to the app's database path unless a file is already there.
 * openDataBase then opens that path read-only and holds the handle in mDataBase until close.
 * createDataBase has to run before openDataBase, or the open finds no file to read.
 */
package galrifen.controller;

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
 * Ships the kids database in assets. createDataBase copies it to the database path on first use;
 * the copy already carries user_version 1, so onCreate and onUpgrade have nothing to do.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "kids.db";

	private final Context mContext;
	private SQLiteDatabase mDataBase;

	public DataBaseHelper(Context context)
	{
		super(context, DB_NAME, null, 1);
		this.mContext = context;
	}

	public void createDataBase() throws IOException
	{
		File dbFile = mContext.getDatabasePath(DB_NAME);
		// An existing file is never replaced, so rows written into the copy survive later calls;
		// DataLayerTest relies on this.
		if (dbFile.exists())
			return;
		// On a fresh install the databases folder may not exist yet, and FileOutputStream cannot
		// create it.
		dbFile.getParentFile().mkdirs();
		InputStream in = mContext.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		byte[] buffer = new byte[1024];
		int length;
		// Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
		while ((length = in.read(buffer)) > 0)
			out.write(buffer, 0, length);
		out.close();
		in.close();
	}

	public boolean openDataBase() throws SQLException
	{
		mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
		return mDataBase != null;
	}

	@Override
	public synchronized void close()
	{
		// mDataBase is still null if openDataBase was never called, so a helper that only copied
		// can still be closed.
		if (mDataBase != null)
			mDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
