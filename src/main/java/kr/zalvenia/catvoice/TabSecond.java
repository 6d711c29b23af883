/*
 * Drives the second tab, a list of sound entries built from R.xml.set2, and plays the matching
 * sound through the static SoundManager when an entry is clicked. The first click on an entry
 * triggers loadSound2 and a short wait, later clicks play at once. Back presses are tracked from
 * key down to key up and lead to an exit confirmation, and the options menu carries the version
 * and a guestbook link.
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

public class TabSecond extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {

	public boolean onPreferenceClick(Preference preference) {

		String key = preference.getKey();
		// A null entry marks a sound not yet loaded: loadSound2 is called and the thread sleeps
		// 500 ms before the play call; once loaded, taps play without waiting.
		if (SoundManager.mSoundPoolMap.get(key) == null) {
			SoundManager.loadSound2(key);
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		SoundManager.playSound(key, 0);

		// Not consuming the click lets the preference's own click behaviour run as well.
		return false;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_second);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		addPreferencesFromResource(R.xml.set2);

		SoundManager.initSounds(getBaseContext());

		// Keys b01 to b22, 22 in all; a key missing from R.xml.set2 makes findPreference return
		// null, and the listener loop would throw on it.
		String[] arr = new String[] { "b01", "b02", "b03", "b04", "b05", "b06",
				"b07", "b08", "b09", "b10", "b11", "b12", "b13", "b14", "b15",
				"b16", "b17", "b18", "b19", "b20", "b21", "b22" };

		ArrayList<Preference> list = new ArrayList<Preference>();

		for (String str : arr) {
			list.add(findPreference(str));
		}

		for (Preference p : list) {

			p.setOnPreferenceClickListener(this);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		// The first down press is consumed and tracked; auto-repeats are passed to the superclass.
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
		// Only a tracked, uncanceled Back release opens the exit dialog.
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
		// Not cancelable, so the dialog ends only through a button: Yes finishes this page with a
		// fade-out, No cancels the dialog.
		alt_bld.setMessage(getResources().getString(R.string.isExit))
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								TabSecond.this.finish();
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

		String version = null;
		try {
			PackageInfo i = getPackageManager().getPackageInfo(getPackageName(),
					0);
			version = i.versionName;
		} catch (PackageManager.NameNotFoundException nnfe) {

		}

		// Menu ids 1 and 4 match the switch in onOptionsItemSelected, which only acts on 4.
		menu.add(Menu.NONE, 1, Menu.NONE, "v" + version);
		menu.add(Menu.NONE, 4, Menu.NONE,
				getResources().getString(R.string.question));
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case 4:
			Intent i = new Intent(Intent.ACTION_VIEW);
			Uri u = Uri.parse("http://catvoice.example/m/guestbook");

			i.setData(u);
			startActivity(i);
			return true;
		}

		return false;
	}

}
