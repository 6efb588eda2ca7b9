/*
 * Read-only query layer over a bundled SQLite database with a kids table and a kids_quiz table.
 * Callers build it with a Context, call createDatabase and then open, run list and count queries
 * against the handle open stores, and call close when done. List queries walk a Cursor from its
 * first row and copy each row into strings or Imagedetails objects; count queries return only the
 * Cursor's row count.
 */
package galrifen.controller;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TestAdapter{

	protected static final String TAG = "DataAdapter";

	private final Context mContext;
	private SQLiteDatabase mDb;
	private DataBaseHelper mDbHelper;

	public TestAdapter(Context context) 
	{
		this.mContext = context;
		mDbHelper = new DataBaseHelper(mContext);
	}

	/**
	 * A helper IOException is logged and turned into an unchecked Error, so callers face no
	 * checked exception; returning this lets open be chained.
	 */
	public TestAdapter createDatabase() throws SQLException 
	{
		try 
		{
			mDbHelper.createDataBase();
		}
		catch (IOException mIOException) {
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	/**
	 * The helper opens its database and is closed, then a fresh readable handle is kept in mDb;
	 * every query method needs this step first, as mDb is null until it runs. SQL failures are
	 * logged and rethrown unchanged.
	 */
	public TestAdapter open() throws SQLException 
	{
		try 
		{
			mDbHelper.openDataBase();
			mDbHelper.close();
			mDb = mDbHelper.getReadableDatabase();
		} 
		catch (SQLException mSQLException) 
		{
			Log.e(TAG, "open >>"+ mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	public void close() 
	{
		mDbHelper.close();
	}
   
	/**
	 * DISTINCT yields one entry per category; the Imagedetails object only carries the value from
	 * the cursor into the list.
	 */
	public List<String> getCategory()
	{
		List<String>  grouplist   = new ArrayList<String>();
		String selectQuery = "SELECT distinct category_small FROm kids";
		Cursor cursor = mDb.rawQuery(selectQuery,null);
		if (cursor.moveToFirst()) {
			do {
				Imagedetails grp = new Imagedetails();
				grp.setCategory(cursor.getString(cursor.getColumnIndex("category_small")));
				grouplist.add(grp.getCategoryname());
			} while (cursor.moveToNext());
		}
		cursor.close();
		return grouplist;
	}
	
	/**
	 * The category is bound to the placeholder rather than pasted into the SQL; an unmatched
	 * category returns an empty list, not null.
	 */
	public List<Imagedetails> getallinfo(String category) 
	{
		List<Imagedetails> grouplist   = new ArrayList<Imagedetails>();
		String selectQuery = "SELECT * FROM kids WHERE category_small = ?";
		Cursor cursor = mDb.rawQuery(selectQuery,new String[] { category });
		if (cursor.moveToFirst()) {
			do {
				Imagedetails grp = new Imagedetails();
				grp.setCategory(cursor.getString(cursor.getColumnIndex("category_small")));
				grp.setname(cursor.getString(cursor.getColumnIndex("filename")));
				grp.setLanguage(cursor.getString(cursor.getColumnIndex("language")));
				grp.setAudio(cursor.getString(cursor.getColumnIndex("audio")));
				grp.setword(cursor.getString(cursor.getColumnIndex("word")));
				grouplist.add(grp);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return grouplist;
	}

	public List<Imagedetails> getallcategory() 
	{
		List<Imagedetails> grouplist   = new ArrayList<Imagedetails>();
		// Grouping gives one row per category, with filename taken from one of that category's
		// rows, which suits a single picture per category.
		String selectQuery = "SELECT * FROM kids GROUP BY category_small ";
		Cursor cursor = mDb.rawQuery(selectQuery,null);
		if (cursor.moveToFirst()) {
			do {
				Imagedetails grp = new Imagedetails();
				grp.setCategory(cursor.getString(cursor.getColumnIndex("category_small")));
				grp.setname(cursor.getString(cursor.getColumnIndex("filename")));
				grouplist.add(grp);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return grouplist;
	}

	public int numberoflines()
	{
		String countQuery = "SELECT * FROM  kids";
		Cursor cursor = mDb.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
	
	public int numberofcategory()
	{
		String selectQuery = "SELECT distinct category_small FROm kids";
		Cursor cursor = mDb.rawQuery(selectQuery,null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
	
		/**
		 * Counts the same rows getallinfo returns for this category, so its result equals that
		 * list's size.
		 */
		public int numberoffile(String file)  
	{
		String selectQuery = "SELECT filename FROm kids WHERE category_small = ?";
		Cursor cursor = mDb.rawQuery(selectQuery,new String[] { file } );
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	
	public int numberofquestions(String file) 
	{
		String selectQuery = "SELECT * FROm kids_quiz WHERE category= ?";
		Cursor cursor = mDb.rawQuery(selectQuery,new String[] { file } );
		int count = cursor.getCount();
		cursor.close();
		return count;
	}


}
