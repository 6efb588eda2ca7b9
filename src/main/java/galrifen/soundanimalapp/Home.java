/*
 * Builds the launcher screen in onCreate. It hands the shared settings to Preferences and makes
 * sure the bundled database has been copied. It then reads one row per category through
 * TestAdapter and adds a clickable TextView for each to categoryLayout. The adapter is open only
 * during this loop, and each click carries nothing forward but the category name in its Intent.
 */
package galrifen.soundanimalapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import galrifen.controller.Imagedetails;
import galrifen.controller.Preferences;
import galrifen.controller.TestAdapter;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher: one entry per category, each opening MainActivity with its "category" extra, and
 * a button that opens Promotion.
 */
public class Home extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		SharedPreferences settings = getSharedPreferences(Preferences.PREFS_NAME, 0);
		Preferences.setUp(settings, settings.edit());

		TestAdapter mDbHelper = new TestAdapter(this);
		// createDatabase must come before open, so that the asset copy exists on first launch.
		mDbHelper.createDatabase();
		mDbHelper.open();
		LinearLayout ll = findViewById(R.id.categoryLayout);
		// Converts 120 dp to pixels, rounding by adding 0.5 before the int cast; at density 2.0
		// that is 240.5, which truncates to 240.
		int pixels = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120,
				getResources().getDisplayMetrics()) + 0.5f);
		for (final Imagedetails img : mDbHelper.getallcategory())
		{
			TextView entry = new TextView(this);
			entry.setText(img.getCategoryname().toUpperCase());
			try {
				// The thumbnail asset is the row's file name lower-cased plus .jpg, so a name of
				// Cat loads cat.jpg.
				InputStream ims = getAssets().open(img.getName().toLowerCase()+".jpg");
				BitmapDrawable thumb = new BitmapDrawable(getResources(), BitmapFactory.decodeStream(ims));
				// setCompoundDrawables draws with the bounds the drawable already has, so the
				// square size is set first.
				thumb.setBounds(0, 0, pixels, pixels);
				entry.setCompoundDrawables(thumb, null, null, null);
				ims.close();
			} catch(IOException ex) {}
			entry.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Each listener captures its own final img, so every entry sends its own
					// category name as the category extra.
					startActivity(new Intent(Home.this, MainActivity.class).putExtra("category", img.getCategoryname()));
				}
			});
			ll.addView(entry);
		}
		// The rows already hold everything the listeners need, so the adapter can be closed once
		// the loop ends.
		mDbHelper.close();

		findViewById(R.id.moreApps).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Home.this, Promotion.class));
			}
		});
	}
}
