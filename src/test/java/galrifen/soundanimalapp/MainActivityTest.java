/*
 * Drives MainActivity through Robolectric with a category extra and inspects its title, image and
 * mp fields. Sounds.register runs before each activity is built, because under Robolectric
 * MediaPlayer.create only succeeds for registered sources. The tests cover the first item shown
 * and played on start, the sound chosen for numbers, switching items by thumbnail, and the
 * EasyTracker stub's log lines on start and stop.
 */
package galrifen.soundanimalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void registerSounds() throws IllegalAccessException {
		Sounds.register();
	}

	private static ActivityController<MainActivity> category(String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("category", name);
		// setup takes the activity through create, start and resume, so the first item is already
		// shown and its audio started when get returns.
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	@Test
	public void animalsShowTheFirstItemAndPlayItsAudio() {
		MainActivity activity = category("animals").get();
		assertEquals("CAT", activity.title.getText().toString());
		assertNotNull(activity.image.getBackground());
		// There is one thumbnail per animals row: the three that the data layer returns.
		assertEquals(3, ((LinearLayout) activity.findViewById(R.id.shapeLayout)).getChildCount());
		// For animals the audio comes from the row's audio name, cat_sound.
		assertEquals(R.raw.cat_sound, shadowOf(activity.mp).getSourceResId());
		assertTrue(activity.mp.isPlaying());
	}

	@Test
	public void numbersPlayTheSoundNamedAfterTheFile() {
		MainActivity activity = category("numbers").get();
		assertEquals("ONE", activity.title.getText().toString());
		// Numbers play the raw resource named like the file, one, rather than an audio name with a
		// _sound suffix.
		assertEquals(R.raw.one, shadowOf(activity.mp).getSourceResId());
	}

	@Test
	public void tappingAThumbnailShowsAndPlaysThatItem() {
		MainActivity activity = category("animals").get();
		MediaPlayer first = activity.mp;
		Drawable firstPicture = activity.image.getBackground();
		((LinearLayout) activity.findViewById(R.id.shapeLayout)).getChildAt(1).performClick();
		// After tapping the second thumbnail, the second animals row, dog, is shown.
		assertEquals("DOG", activity.title.getText().toString());
		assertNotSame(firstPicture, activity.image.getBackground());
		// The old player must be released (END state), not just stopped, before a new one takes
		// its place in mp.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(R.raw.dog_sound, shadowOf(activity.mp).getSourceResId());
		assertTrue(activity.mp.isPlaying());
	}

	@Test
	public void analyticsHearsStartAndStop() {
		ActivityController<MainActivity> controller = category("birds");
		controller.stop();
		// ShadowLog is cleared between tests, so exactly two lines remain: activityStart from
		// setup and activityStop from the stop call.
		assertEquals(2, ShadowLog.getLogsForTag("EasyTracker").size());
		assertEquals("activityStart " + MainActivity.class.getName(), ShadowLog.getLogsForTag("EasyTracker").get(0).msg);
		assertEquals("activityStop " + MainActivity.class.getName(), ShadowLog.getLogsForTag("EasyTracker").get(1).msg);
	}
}
