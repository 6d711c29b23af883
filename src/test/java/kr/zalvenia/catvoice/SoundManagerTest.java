/*
 * Exercises the static SoundManager API directly: it registers two sounds, plays and stops one,
 * and checks that cleanup followed by initSounds gives a fresh instance with no sounds.
 */
package kr.zalvenia.catvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

	@Test
	public void soundCallsCountStopAndStartAfresh() {
		SoundManager.initSounds(RuntimeEnvironment.getApplication());
		SoundManager.addSound("one", R.raw.a01);
		SoundManager.addSound("two", R.raw.b01);
		SoundManager manager = SoundManager.getInstance();
		assertEquals(2, manager.getNumberOfSounds());

		SoundManager.playSound("one", 1);
		SoundManager.stopSound("one");

		// The map is copied before loadSound1 runs with key b01, and the comparison asserts that
		// call adds or changes no entry.
		HashMap<String, Integer> before = new HashMap<String, Integer>(SoundManager.mSoundPoolMap);
		SoundManager.loadSound1("b01");
		assertEquals(before, SoundManager.mSoundPoolMap);

		SoundManager.cleanup();
		SoundManager.initSounds(RuntimeEnvironment.getApplication());
		assertNotSame(manager, SoundManager.getInstance());
		assertEquals(0, SoundManager.getInstance().getNumberOfSounds());
	}
}
