/*
 * Checks the data layer against the bundled kids database under Robolectric. Each test gets a
 * TestAdapter, created and opened from the application context, which is closed afterwards. The
 * tests pin the contents of that asset: ten rows across four categories, three animals with cat
 * first, and the question count for each category. Changing the asset therefore means changing
 * these numbers. The last test checks that Preferences writes its ads flag into the options
 * settings file.
 */
package galrifen.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

	private Application app;
	private TestAdapter adapter;

	@Before
	public void openDatabase() {
		app = RuntimeEnvironment.getApplication();
		adapter = new TestAdapter(app).createDatabase().open();
	}

	@After
	public void closeDatabase() {
		adapter.close();
	}

	@Test
	public void createDatabaseCopiesOnceAndKeepsTheCopy() {
		assertEquals(10, adapter.numberoflines());
		// Flag 0 opens the copied file read-write, which the helper's read-only handle would not
		// allow, so a row can be added behind the adapter's back.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("kids.db").getPath(), null, 0);
		db.execSQL("INSERT INTO kids(category_small, filename) VALUES ('animals', 'hen')");
		db.close();
		adapter.close();
		// The second createDatabase finds the file present and skips the copy, so the count is 11
		// rather than 10; a fresh copy would have lost the hen row.
		adapter = new TestAdapter(app).createDatabase().open();
		assertEquals(11, adapter.numberoflines());
	}

	@Test
	public void categoriesAgree() {
		Set<String> fromRows = new HashSet<String>();
		for (Imagedetails row : adapter.getallcategory())
			fromRows.add(row.getCategoryname());
		assertEquals(Set.of("animals", "birds", "numbers", "vehicles"), fromRows);
		// getCategory must list the same set as the category rows, and since its size is also
		// four, it holds no duplicates.
		assertEquals(fromRows, new HashSet<String>(adapter.getCategory()));
		assertEquals(4, adapter.getCategory().size());
		assertEquals(4, adapter.numberofcategory());
	}

	@Test
	public void itemsOfACategory() {
		List<Imagedetails> animals = adapter.getallinfo("animals");
		// Rows come back in an order that puts cat first, and each column is read through its
		// getter.
		Imagedetails cat = animals.get(0);
		assertEquals("english", cat.getLanguage());
		assertEquals("animals", cat.getCategoryname());
		assertEquals("cat", cat.getName());
		assertEquals("cat_sound", cat.getAudioname());
		assertEquals("Cat", cat.getWord());
		assertEquals(animals.size(), adapter.numberoffile("animals"));
		assertEquals(3, animals.size());
		// An unknown category gives an empty list and a count of 0 rather than an error.
		assertTrue(adapter.getallinfo("planets").isEmpty());
		assertEquals(0, adapter.numberoffile("planets"));
	}

	@Test
	public void countsOfRowsAndQuestions() {
		assertEquals(10, adapter.numberoflines());
		// Question counts differ from item counts: animals has three items but two questions, and
		// birds has none.
		assertEquals(2, adapter.numberofquestions("animals"));
		assertEquals(1, adapter.numberofquestions("numbers"));
		assertEquals(0, adapter.numberofquestions("birds"));
	}

	@Test
	public void adsSettingIsKeptInOptions() {
		SharedPreferences settings = app.getSharedPreferences(Preferences.PREFS_NAME, 0);
		Preferences.setUp(settings, settings.edit());
		// The flag reads false while nothing has been stored.
		assertFalse(Preferences.GetAdsDetail());
		Preferences.setAdsDetail(true);
		assertTrue(Preferences.GetAdsDetail());
		// Reading the options file directly shows that the setter's write reaches it under the
		// CheckAboutAds key.
		assertTrue(app.getSharedPreferences("options", 0).getBoolean(Preferences.CheckAboutAds, false));
	}
}
