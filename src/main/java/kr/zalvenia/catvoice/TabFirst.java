/*
 * Shows a preference list where tapping an entry plays a cat sound, loading each clip on its first
 * tap. onCreate builds a fresh SoundManager pool, inflates the preferences and registers this
 * activity as click listener for 32 keys. Those keys match the names loadSound1 knows. A tap loads
 * the clip named by the key if needed, waits, then plays it. The back key asks for confirmation
 * before finishing, and the options menu shows the app version and opens a web page.
 */
package kr.zalvenia.catvoice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public class TabFirst extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {

	/**
	 * A null lookup means the key has not been loaded since initSounds ran. SoundPool.load decodes
	 * in the background, so the 500 ms sleep on the UI thread gives the clip time to become ready
	 * before it is played. Returning false reports the click as not consumed.
	 */
	public boolean onPreferenceClick(Preference preference) {

		String key = preference.getKey();
		if (SoundManager.mSoundPoolMap.get(key) == null) {
			SoundManager.loadSound1(key);
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		SoundManager.playSound(key, 0);

		return false;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_first);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		addPreferencesFromResource(R.xml.set1);

		// Runs on every creation of this activity, so each one starts with a new pool and empty
		// name maps.
		SoundManager.initSounds(getBaseContext());

		String[] arr = new String[] { "a01", "a02", "a03", "a04", "a05", "a08",
				"a09", "a10", "a11", "a14", "a16", "a17", "a18", "a21", "a22",
				"a23", "a24", "a25", "a26", "a27", "a29", "a30", "a31", "a32",
				"a34", "a35", "a36", "a37", "a38", "a39", "a40", "a41" };

		ArrayList<Preference> list = new ArrayList<Preference>();

		for (String str : arr) {
			// findPreference returns null for a key absent from set1, and the loop below would
			// then throw when it sets the listener.
			list.add(findPreference(str));
		}

		for (Preference p : list) {

			p.setOnPreferenceClickListener(this);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		// Tracking starts on the first down event, and the dialog opens only on the matching up
		// event. Key repeats and cancelled presses therefore do not open it.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			event.startTracking();
			consumed = true;
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean consumed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()) {
			DialogExit();
			consumed = true;
		} else {
			consumed = super.onKeyUp(keyCode, event);
		}
		return consumed;
	}

	private void DialogExit() {

		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		// Not cancelable, so the back key or an outside touch cannot dismiss the dialog; only its
		// two buttons close it.
		alt_bld.setMessage(getResources().getString(R.string.isExit))
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								TabFirst.this.finish();
								overridePendingTransition(0,
										android.R.anim.fade_out);

							}
						}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

					}
				});

		AlertDialog alert = alt_bld.create();
		alert.show();

	}

	public boolean onCreateOptionsMenu(Menu menu) {

		// If the package lookup fails, version stays null and the menu item reads "vnull".
		String version = null;
		try {
			PackageInfo i = getPackageManager().getPackageInfo(getPackageName(),
					0);
			version = i.versionName;
		} catch (PackageManager.NameNotFoundException nnfe) {

		}

		// Menu items get IDs 1 and 4; onOptionsItemSelected handles only 4, so selecting the
		// version item returns false.
		menu.add(Menu.NONE, 1, Menu.NONE, "v" + version);
		menu.add(Menu.NONE, 4, Menu.NONE,
				getResources().getString(R.string.question));
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case 4:
			// Opens the page in whatever installed app handles a VIEW intent for this URI.
			Intent i = new Intent(Intent.ACTION_VIEW);
			Uri u = Uri.parse("http://catvoice.example/m/guestbook");

			i.setData(u);
			startActivity(i);
			return true;
		}

		return false;
	}

}
