/*
 * Checks the Promotion screen, built through Robolectric after registering the sounds its tap
 * button needs. It covers the grid's adapter, the web link each cell opens, and isPackageExisted
 * against installed packages. It also checks that only the close button, not back, finishes the
 * activity.
 */
package galrifen.soundanimalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.widget.GridView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

	private Promotion activity;
	private GridView grid;

	@Before
	public void start() throws IllegalAccessException {
		Sounds.register();
		activity = Robolectric.buildActivity(Promotion.class).setup().get();
		grid = activity.findViewById(R.id.gridView2);
	}

	@Test
	public void gridShowsEveryPromotedApp() {
		PackageInfo dots = new PackageInfo();
		dots.packageName = "galrifen.dots";
		// Installing a package through the shadow package manager makes isPackageExisted true for
		// it, while a package never installed stays false.
		shadowOf(activity.getPackageManager()).installPackage(dots);
		// There are 24 promoted apps; cell 13 is Dots, shown upper-cased, with the plain name as
		// its tag.
		assertEquals(24, grid.getAdapter().getCount());
		TextView name = grid.getAdapter().getView(13, null, grid).findViewById(R.id.title);
		assertEquals("DOTS", name.getText().toString());
		assertEquals("Dots", name.getTag());
		assertTrue(activity.isPackageExisted("galrifen.dots"));
		assertFalse(activity.isPackageExisted("galrifen.loops"));
	}

	@Test
	public void tappingACellOpensItsWebLink() {
		// performItemClick calls the grid's item listener directly with position 5, so no real
		// cell view is passed.
		grid.performItemClick(null, 5, 0);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(activity.web_links[5], opened.getDataString());
	}

	@Test
	public void closeButtonPlaysTheTapAndFinishesButBackDoesNot() throws Exception {
		// Back does not finish the activity here; only the close button does.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.close_about).performClick();
		// btn_sound is private, so reflection reads the player that the click created.
		Field sound = Promotion.class.getDeclaredField("btn_sound");
		sound.setAccessible(true);
		MediaPlayer tap = (MediaPlayer) sound.get(activity);
		assertEquals(R.raw.buttontap, shadowOf(tap).getSourceResId());
		assertTrue(tap.isPlaying());
		assertTrue(activity.isFinishing());
	}
}
