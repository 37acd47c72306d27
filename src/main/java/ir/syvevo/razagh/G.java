/*
 * Application subclass that opens the default shared preferences once at startup and exposes them
 * through the static field for other classes.
 */
package ir.syvevo.razagh;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class G extends Application {
	public static SharedPreferences preferences;

	@Override
	public void onCreate() {
		super.onCreate();
		Context context=getApplicationContext();
		preferences=PreferenceManager.getDefaultSharedPreferences(context);
	}
}
