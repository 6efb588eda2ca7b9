/*
 * Each raw resource id becomes an android.resource URI in the app's package and gets 200 ms of
 * media with no preparation delay, so create and start succeed under the shadow.
 */
package galrifen.soundanimalapp;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Registers every raw sound with Robolectric's media shadow, so that MediaPlayer.create finds it. */
final class Sounds {

	static void register() throws IllegalAccessException {
		for (Field raw : R.raw.class.getFields())
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://galrifen.soundanimalapp/" + raw.getInt(null)),
					new ShadowMediaPlayer.MediaInfo(200, 0));
	}
}
