/*
 * Starts whichever activity the manifest names as launcher, which must be Home for these checks to
 * hold. It checks that the ads flag written through Preferences lands in the settings file, and
 * that categoryLayout gets four entries with animals first and a thumbnail. It then checks that
 * clicking an entry starts MainActivity with its category, and that moreApps starts Promotion.
 */
package galrifen.soundanimalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import galrifen.controller.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void launcherListsCategoriesAndOpensThem() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup runs create through resume, so Home.onCreate has already set up Preferences before
		// the ads flag is written below.
		Activity home = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		Preferences.setAdsDetail(true);
		assertTrue(app.getSharedPreferences(Preferences.PREFS_NAME, 0).getBoolean(Preferences.CheckAboutAds, false));

		LinearLayout entries = home.findViewById(R.id.categoryLayout);
		assertEquals(4, entries.getChildCount());
		TextView animals = (TextView) entries.getChildAt(0);
		assertEquals("ANIMALS", animals.getText().toString());
		// Index 0 of getCompoundDrawables is the left drawable, where Home puts the thumbnail.
		assertNotNull(animals.getCompoundDrawables()[0]);

		animals.performClick();
		// getNextStartedActivity removes the intent it returns, so the moreApps click below is
		// read from a queue without this one.
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("animals", started.getStringExtra("category"));

		home.findViewById(R.id.moreApps).performClick();
		assertEquals(Promotion.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
