/*
 * Static wrapper over one SharedPreferences instance and its editor that stores a single boolean
 * under a fixed key; setUp must run before either accessor, since both fields start null.
 */
package galrifen.controller;

import android.content.SharedPreferences;

public class Preferences{
	public static final String PREFS_NAME = "options";
	private static  SharedPreferences settings = null;
	private static SharedPreferences.Editor editor = null;
	public static void setUp(SharedPreferences s, SharedPreferences.Editor e) {
		settings = s;
		editor = e;
	} 
	public static final String CheckAboutAds = "checkads";
   		
	public static boolean GetAdsDetail()
	{ return settings.getBoolean(CheckAboutAds, false);	}
	
	public static void setAdsDetail(Boolean flag)
	{ editor.putBoolean(CheckAboutAds , flag); 
	editor.commit();
	}
}
