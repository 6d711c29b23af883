/*
 * Keeps one app-wide SoundPool of short clips named by strings, and plays or stops them by name.
 * All state is static. initSounds must run first to build the pool, both name maps and the audio
 * service handle. Next, a loadSoundN method or addSound loads a raw resource and records the
 * pool's sample ID under a name. playSound then looks that ID up, plays it and records the
 * returned stream ID, which stopSound reads. cleanup releases the pool and empties the maps, so
 * initSounds must run again before any further use.
 */
package kr.zalvenia.catvoice;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {

	/**
	 * Created lazily by getInstance and reset to null by cleanup; the object has no fields of its
	 * own, because every field the class uses is static.
	 */
	private static SoundManager _instance;

	/**
	 * Built by initSounds and set to null by cleanup; every load, play and stop in this class goes
	 * through it.
	 */
	private static SoundPool mSoundPool;
	/**
	 * Maps a name to the sample ID returned by SoundPool.load. It is public so callers can test
	 * whether a name is loaded: a null lookup means it has not been loaded since the last
	 * initSounds. A new load under the same name replaces the stored ID.
	 */
	public static HashMap<String, Integer> mSoundPoolMap;
	/** Maps a sound name to the stream ID of its last play, which is what SoundPool.stop takes. */
	private static HashMap<String, Integer> mStreamMap;
	/**
	 * Read on every play to get the music stream volume, and used once more in cleanup.
	 */
	private static AudioManager mAudioManager;
	/**
	 * Context that SoundPool.load opens raw resources from; cleanup does not clear it.
	 */
	private static Context mContext;

	/**
	 * Package-private constructor, so code outside this package gets the object through
	 * getInstance.
	 */
	SoundManager() {

	}

	/**
	 * Requests the instance of the Sound Manager and creates it if it does not
	 * exist.
	 * 
	 * @return Returns the single instance of the SoundManager
	 */
	public static synchronized SoundManager getInstance() {

		// The method is synchronized, so two threads cannot both see null here and create two
		// instances.
		if (_instance == null) {
			_instance = new SoundManager();

		}
		return _instance;

	}

	/**
	 * Initialises the storage for the sounds
	 * 
	 * @param theContext
	 *            The Application context
	 */
	public static void initSounds(Context theContext) {

		mContext = theContext;
		// At most two streams from this pool sound at once; starting a third makes SoundPool stop
		// one of the running ones. Clips play on the music stream, the stream whose volume
		// playSound reads.
		mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		// Each call replaces both maps with new empty ones, so sample and stream IDs stored before
		// it are no longer reachable by name.
		mSoundPoolMap = new HashMap<String, Integer>();
		mStreamMap = new HashMap<String, Integer>();
		mAudioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);

	}

	/**
	 * Loads any raw resource under a key the caller chooses, with priority argument 1.
	 * SoundPool.load returns an ID at once while decoding continues in the background, so a play
	 * issued straight after may not sound yet.
	 */
	public static void addSound(String Index, int SoundID) {

		mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
	}

	/* first page load */
	public static void loadSound1(String soundName) {

		// Loads the raw resource whose name equals soundName, for one of 32 fixed names, and
		// stores its sample ID under that name. A name not in the chain matches no branch and
		// nothing is loaded; a null name throws from equals. Example: "a14" loads R.raw.a14 and
		// stores its ID under "a14", while "a06" falls through silently. Loading a name again
		// loads a second copy, and the map keeps only the newer ID.
		if (soundName.equals("a01")) {
			mSoundPoolMap.put("a01", mSoundPool.load(mContext, R.raw.a01, 1));
		} else if (soundName.equals("a02")) {
			mSoundPoolMap.put("a02", mSoundPool.load(mContext, R.raw.a02, 1));
		} else if (soundName.equals("a03")) {
			mSoundPoolMap.put("a03", mSoundPool.load(mContext, R.raw.a03, 1));
		} else if (soundName.equals("a04")) {
			mSoundPoolMap.put("a04", mSoundPool.load(mContext, R.raw.a04, 1));
		} else if (soundName.equals("a05")) {
			mSoundPoolMap.put("a05", mSoundPool.load(mContext, R.raw.a05, 1));
		} else if (soundName.equals("a08")) {
			mSoundPoolMap.put("a08", mSoundPool.load(mContext, R.raw.a08, 1));
		} else if (soundName.equals("a09")) {
			mSoundPoolMap.put("a09", mSoundPool.load(mContext, R.raw.a09, 1));
		} else if (soundName.equals("a10")) {
			mSoundPoolMap.put("a10", mSoundPool.load(mContext, R.raw.a10, 1));
		} else if (soundName.equals("a11")) {
			mSoundPoolMap.put("a11", mSoundPool.load(mContext, R.raw.a11, 1));
		} else if (soundName.equals("a14")) {
			mSoundPoolMap.put("a14", mSoundPool.load(mContext, R.raw.a14, 1));
		} else if (soundName.equals("a16")) {
			mSoundPoolMap.put("a16", mSoundPool.load(mContext, R.raw.a16, 1));
		} else if (soundName.equals("a17")) {
			mSoundPoolMap.put("a17", mSoundPool.load(mContext, R.raw.a17, 1));
		} else if (soundName.equals("a18")) {
			mSoundPoolMap.put("a18", mSoundPool.load(mContext, R.raw.a18, 1));
		} else if (soundName.equals("a21")) {
			mSoundPoolMap.put("a21", mSoundPool.load(mContext, R.raw.a21, 1));
		} else if (soundName.equals("a22")) {
			mSoundPoolMap.put("a22", mSoundPool.load(mContext, R.raw.a22, 1));
		} else if (soundName.equals("a23")) {
			mSoundPoolMap.put("a23", mSoundPool.load(mContext, R.raw.a23, 1));
		} else if (soundName.equals("a24")) {
			mSoundPoolMap.put("a24", mSoundPool.load(mContext, R.raw.a24, 1));
		} else if (soundName.equals("a25")) {
			mSoundPoolMap.put("a25", mSoundPool.load(mContext, R.raw.a25, 1));
		} else if (soundName.equals("a26")) {
			mSoundPoolMap.put("a26", mSoundPool.load(mContext, R.raw.a26, 1));
		} else if (soundName.equals("a27")) {
			mSoundPoolMap.put("a27", mSoundPool.load(mContext, R.raw.a27, 1));
		} else if (soundName.equals("a29")) {
			mSoundPoolMap.put("a29", mSoundPool.load(mContext, R.raw.a29, 1));
		} else if (soundName.equals("a30")) {
			mSoundPoolMap.put("a30", mSoundPool.load(mContext, R.raw.a30, 1));
		} else if (soundName.equals("a31")) {
			mSoundPoolMap.put("a31", mSoundPool.load(mContext, R.raw.a31, 1));
		} else if (soundName.equals("a32")) {
			mSoundPoolMap.put("a32", mSoundPool.load(mContext, R.raw.a32, 1));
		} else if (soundName.equals("a34")) {
			mSoundPoolMap.put("a34", mSoundPool.load(mContext, R.raw.a34, 1));
		} else if (soundName.equals("a35")) {
			mSoundPoolMap.put("a35", mSoundPool.load(mContext, R.raw.a35, 1));
		} else if (soundName.equals("a36")) {
			mSoundPoolMap.put("a36", mSoundPool.load(mContext, R.raw.a36, 1));
		} else if (soundName.equals("a37")) {
			mSoundPoolMap.put("a37", mSoundPool.load(mContext, R.raw.a37, 1));
		} else if (soundName.equals("a38")) {
			mSoundPoolMap.put("a38", mSoundPool.load(mContext, R.raw.a38, 1));
		} else if (soundName.equals("a39")) {
			mSoundPoolMap.put("a39", mSoundPool.load(mContext, R.raw.a39, 1));
		} else if (soundName.equals("a40")) {
			mSoundPoolMap.put("a40", mSoundPool.load(mContext, R.raw.a40, 1));
		} else if (soundName.equals("a41")) {
			mSoundPoolMap.put("a41", mSoundPool.load(mContext, R.raw.a41, 1));
		}
	}

	/* second page load */
	public static void loadSound2(String soundName) {

		// Same pattern as loadSound1 for the names b01 through b22, each number present.
		if (soundName.equals("b01")) {
			mSoundPoolMap.put("b01", mSoundPool.load(mContext, R.raw.b01, 1));
		} else if (soundName.equals("b02")) {
			mSoundPoolMap.put("b02", mSoundPool.load(mContext, R.raw.b02, 1));
		} else if (soundName.equals("b03")) {
			mSoundPoolMap.put("b03", mSoundPool.load(mContext, R.raw.b03, 1));
		} else if (soundName.equals("b04")) {
			mSoundPoolMap.put("b04", mSoundPool.load(mContext, R.raw.b04, 1));
		} else if (soundName.equals("b05")) {
			mSoundPoolMap.put("b05", mSoundPool.load(mContext, R.raw.b05, 1));
		} else if (soundName.equals("b06")) {
			mSoundPoolMap.put("b06", mSoundPool.load(mContext, R.raw.b06, 1));
		} else if (soundName.equals("b07")) {
			mSoundPoolMap.put("b07", mSoundPool.load(mContext, R.raw.b07, 1));
		} else if (soundName.equals("b08")) {
			mSoundPoolMap.put("b08", mSoundPool.load(mContext, R.raw.b08, 1));
		} else if (soundName.equals("b09")) {
			mSoundPoolMap.put("b09", mSoundPool.load(mContext, R.raw.b09, 1));
		} else if (soundName.equals("b10")) {
			mSoundPoolMap.put("b10", mSoundPool.load(mContext, R.raw.b10, 1));
		} else if (soundName.equals("b11")) {
			mSoundPoolMap.put("b11", mSoundPool.load(mContext, R.raw.b11, 1));
		} else if (soundName.equals("b12")) {
			mSoundPoolMap.put("b12", mSoundPool.load(mContext, R.raw.b12, 1));
		} else if (soundName.equals("b13")) {
			mSoundPoolMap.put("b13", mSoundPool.load(mContext, R.raw.b13, 1));
		} else if (soundName.equals("b14")) {
			mSoundPoolMap.put("b14", mSoundPool.load(mContext, R.raw.b14, 1));
		} else if (soundName.equals("b15")) {
			mSoundPoolMap.put("b15", mSoundPool.load(mContext, R.raw.b15, 1));
		} else if (soundName.equals("b16")) {
			mSoundPoolMap.put("b16", mSoundPool.load(mContext, R.raw.b16, 1));
		} else if (soundName.equals("b17")) {
			mSoundPoolMap.put("b17", mSoundPool.load(mContext, R.raw.b17, 1));
		} else if (soundName.equals("b18")) {
			mSoundPoolMap.put("b18", mSoundPool.load(mContext, R.raw.b18, 1));
		} else if (soundName.equals("b19")) {
			mSoundPoolMap.put("b19", mSoundPool.load(mContext, R.raw.b19, 1));
		} else if (soundName.equals("b20")) {
			mSoundPoolMap.put("b20", mSoundPool.load(mContext, R.raw.b20, 1));
		} else if (soundName.equals("b21")) {
			mSoundPoolMap.put("b21", mSoundPool.load(mContext, R.raw.b21, 1));
		} else if (soundName.equals("b22")) {
			mSoundPoolMap.put("b22", mSoundPool.load(mContext, R.raw.b22, 1));
		}

	}

	/* third page load */
	public static void loadSound3(String soundName) {

		// Same pattern for c01 through c20, each number present.
		if (soundName.equals("c01")) {
			mSoundPoolMap.put("c01", mSoundPool.load(mContext, R.raw.c01, 1));
		} else if (soundName.equals("c02")) {
			mSoundPoolMap.put("c02", mSoundPool.load(mContext, R.raw.c02, 1));
		} else if (soundName.equals("c03")) {
			mSoundPoolMap.put("c03", mSoundPool.load(mContext, R.raw.c03, 1));
		} else if (soundName.equals("c04")) {
			mSoundPoolMap.put("c04", mSoundPool.load(mContext, R.raw.c04, 1));
		} else if (soundName.equals("c05")) {
			mSoundPoolMap.put("c05", mSoundPool.load(mContext, R.raw.c05, 1));
		} else if (soundName.equals("c06")) {
			mSoundPoolMap.put("c06", mSoundPool.load(mContext, R.raw.c06, 1));
		} else if (soundName.equals("c07")) {
			mSoundPoolMap.put("c07", mSoundPool.load(mContext, R.raw.c07, 1));
		} else if (soundName.equals("c08")) {
			mSoundPoolMap.put("c08", mSoundPool.load(mContext, R.raw.c08, 1));
		} else if (soundName.equals("c09")) {
			mSoundPoolMap.put("c09", mSoundPool.load(mContext, R.raw.c09, 1));
		} else if (soundName.equals("c10")) {
			mSoundPoolMap.put("c10", mSoundPool.load(mContext, R.raw.c10, 1));
		} else if (soundName.equals("c11")) {
			mSoundPoolMap.put("c11", mSoundPool.load(mContext, R.raw.c11, 1));
		} else if (soundName.equals("c12")) {
			mSoundPoolMap.put("c12", mSoundPool.load(mContext, R.raw.c12, 1));
		} else if (soundName.equals("c13")) {
			mSoundPoolMap.put("c13", mSoundPool.load(mContext, R.raw.c13, 1));
		} else if (soundName.equals("c14")) {
			mSoundPoolMap.put("c14", mSoundPool.load(mContext, R.raw.c14, 1));
		} else if (soundName.equals("c15")) {
			mSoundPoolMap.put("c15", mSoundPool.load(mContext, R.raw.c15, 1));
		} else if (soundName.equals("c16")) {
			mSoundPoolMap.put("c16", mSoundPool.load(mContext, R.raw.c16, 1));
		} else if (soundName.equals("c17")) {
			mSoundPoolMap.put("c17", mSoundPool.load(mContext, R.raw.c17, 1));
		} else if (soundName.equals("c18")) {
			mSoundPoolMap.put("c18", mSoundPool.load(mContext, R.raw.c18, 1));
		} else if (soundName.equals("c19")) {
			mSoundPoolMap.put("c19", mSoundPool.load(mContext, R.raw.c19, 1));
		} else if (soundName.equals("c20")) {
			mSoundPoolMap.put("c20", mSoundPool.load(mContext, R.raw.c20, 1));
		}

	}

	/* fourth page load */
	public static void loadSound4(String soundName) {

		// Same pattern for d01 through d30, except that d03 and d13 have no branch, so those names
		// load nothing.
		if (soundName.equals("d01")) {
			mSoundPoolMap.put("d01", mSoundPool.load(mContext, R.raw.d01, 1));

		} else if (soundName.equals("d02")) {
			mSoundPoolMap.put("d02", mSoundPool.load(mContext, R.raw.d02, 1));

		} else if (soundName.equals("d04")) {
			mSoundPoolMap.put("d04", mSoundPool.load(mContext, R.raw.d04, 1));

		} else if (soundName.equals("d05")) {
			mSoundPoolMap.put("d05", mSoundPool.load(mContext, R.raw.d05, 1));

		} else if (soundName.equals("d06")) {
			mSoundPoolMap.put("d06", mSoundPool.load(mContext, R.raw.d06, 1));

		} else if (soundName.equals("d07")) {
			mSoundPoolMap.put("d07", mSoundPool.load(mContext, R.raw.d07, 1));

		} else if (soundName.equals("d08")) {
			mSoundPoolMap.put("d08", mSoundPool.load(mContext, R.raw.d08, 1));

		} else if (soundName.equals("d09")) {
			mSoundPoolMap.put("d09", mSoundPool.load(mContext, R.raw.d09, 1));

		} else if (soundName.equals("d10")) {
			mSoundPoolMap.put("d10", mSoundPool.load(mContext, R.raw.d10, 1));

		} else if (soundName.equals("d11")) {
			mSoundPoolMap.put("d11", mSoundPool.load(mContext, R.raw.d11, 1));

		} else if (soundName.equals("d12")) {
			mSoundPoolMap.put("d12", mSoundPool.load(mContext, R.raw.d12, 1));

		} else if (soundName.equals("d14")) {
			mSoundPoolMap.put("d14", mSoundPool.load(mContext, R.raw.d14, 1));

		} else if (soundName.equals("d15")) {
			mSoundPoolMap.put("d15", mSoundPool.load(mContext, R.raw.d15, 1));

		} else if (soundName.equals("d16")) {
			mSoundPoolMap.put("d16", mSoundPool.load(mContext, R.raw.d16, 1));

		} else if (soundName.equals("d17")) {
			mSoundPoolMap.put("d17", mSoundPool.load(mContext, R.raw.d17, 1));

		} else if (soundName.equals("d18")) {
			mSoundPoolMap.put("d18", mSoundPool.load(mContext, R.raw.d18, 1));

		} else if (soundName.equals("d19")) {
			mSoundPoolMap.put("d19", mSoundPool.load(mContext, R.raw.d19, 1));

		} else if (soundName.equals("d20")) {
			mSoundPoolMap.put("d20", mSoundPool.load(mContext, R.raw.d20, 1));

		} else if (soundName.equals("d21")) {
			mSoundPoolMap.put("d21", mSoundPool.load(mContext, R.raw.d21, 1));

		} else if (soundName.equals("d22")) {
			mSoundPoolMap.put("d22", mSoundPool.load(mContext, R.raw.d22, 1));

		} else if (soundName.equals("d23")) {
			mSoundPoolMap.put("d23", mSoundPool.load(mContext, R.raw.d23, 1));

		} else if (soundName.equals("d24")) {
			mSoundPoolMap.put("d24", mSoundPool.load(mContext, R.raw.d24, 1));

		} else if (soundName.equals("d25")) {
			mSoundPoolMap.put("d25", mSoundPool.load(mContext, R.raw.d25, 1));

		} else if (soundName.equals("d26")) {
			mSoundPoolMap.put("d26", mSoundPool.load(mContext, R.raw.d26, 1));

		} else if (soundName.equals("d27")) {
			mSoundPoolMap.put("d27", mSoundPool.load(mContext, R.raw.d27, 1));

		} else if (soundName.equals("d28")) {
			mSoundPoolMap.put("d28", mSoundPool.load(mContext, R.raw.d28, 1));

		} else if (soundName.equals("d29")) {
			mSoundPoolMap.put("d29", mSoundPool.load(mContext, R.raw.d29, 1));

		} else if (soundName.equals("d30")) {
			mSoundPoolMap.put("d30", mSoundPool.load(mContext, R.raw.d30, 1));

		}

	}

	/* fifth page load */
	public static void loadSound5(String soundName) {

		// Same pattern for e01 through e21, each number present.
		if (soundName.equals("e01")) {

			mSoundPoolMap.put("e01", mSoundPool.load(mContext, R.raw.e01, 1));

		} else if (soundName.equals("e02")) {

			mSoundPoolMap.put("e02", mSoundPool.load(mContext, R.raw.e02, 1));

		} else if (soundName.equals("e03")) {

			mSoundPoolMap.put("e03", mSoundPool.load(mContext, R.raw.e03, 1));

		} else if (soundName.equals("e04")) {

			mSoundPoolMap.put("e04", mSoundPool.load(mContext, R.raw.e04, 1));

		} else if (soundName.equals("e05")) {

			mSoundPoolMap.put("e05", mSoundPool.load(mContext, R.raw.e05, 1));

		} else if (soundName.equals("e06")) {

			mSoundPoolMap.put("e06", mSoundPool.load(mContext, R.raw.e06, 1));

		} else if (soundName.equals("e07")) {

			mSoundPoolMap.put("e07", mSoundPool.load(mContext, R.raw.e07, 1));

		} else if (soundName.equals("e08")) {

			mSoundPoolMap.put("e08", mSoundPool.load(mContext, R.raw.e08, 1));

		} else if (soundName.equals("e09")) {

			mSoundPoolMap.put("e09", mSoundPool.load(mContext, R.raw.e09, 1));

		} else if (soundName.equals("e10")) {

			mSoundPoolMap.put("e10", mSoundPool.load(mContext, R.raw.e10, 1));

		} else if (soundName.equals("e11")) {

			mSoundPoolMap.put("e11", mSoundPool.load(mContext, R.raw.e11, 1));

		} else if (soundName.equals("e12")) {

			mSoundPoolMap.put("e12", mSoundPool.load(mContext, R.raw.e12, 1));

		} else if (soundName.equals("e13")) {

			mSoundPoolMap.put("e13", mSoundPool.load(mContext, R.raw.e13, 1));

		} else if (soundName.equals("e14")) {

			mSoundPoolMap.put("e14", mSoundPool.load(mContext, R.raw.e14, 1));

		} else if (soundName.equals("e15")) {

			mSoundPoolMap.put("e15", mSoundPool.load(mContext, R.raw.e15, 1));

		} else if (soundName.equals("e16")) {

			mSoundPoolMap.put("e16", mSoundPool.load(mContext, R.raw.e16, 1));

		} else if (soundName.equals("e17")) {

			mSoundPoolMap.put("e17", mSoundPool.load(mContext, R.raw.e17, 1));

		} else if (soundName.equals("e18")) {

			mSoundPoolMap.put("e18", mSoundPool.load(mContext, R.raw.e18, 1));

		} else if (soundName.equals("e19")) {

			mSoundPoolMap.put("e19", mSoundPool.load(mContext, R.raw.e19, 1));

		} else if (soundName.equals("e20")) {

			mSoundPoolMap.put("e20", mSoundPool.load(mContext, R.raw.e20, 1));

		} else if (soundName.equals("e21")) {

			mSoundPoolMap.put("e21", mSoundPool.load(mContext, R.raw.e21, 1));

		}

	}

	/**
	 * Plays the sample stored under index at playback rate speed, and remembers the resulting
	 * stream ID under the same name so stopSound can reach it.
	 */
	public static void playSound(String index, float speed) {

		// Reads the current volume index of the music stream, as set by the device volume keys,
		// and uses it for both the left and right channel.
		float streamVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		// After the two volumes come priority 1, loop 0 (play once, no repeat) and the rate. If
		// index has no loaded ID, unboxing the null lookup throws a NullPointerException. Playing
		// the same name twice overwrites its stream ID, so stopSound then reaches only the newer
		// stream.
		mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index),
				streamVolume, streamVolume, 1, 0, speed));
	}

	/** Stops the last play of index, which must have been played since initSounds. */
	public static void stopSound(String index) {

		mSoundPool.stop(mStreamMap.get(index));
	}

	/**
	 * Releases the pool and forgets every stored ID. After this call, load, add and play throw
	 * until initSounds runs again. The map objects are kept and only emptied.
	 */
	public static void cleanup() {

		// release frees every loaded sample and any running streams of this pool; the field is
		// nulled so a later call cannot reach the released pool.
		mSoundPool.release();
		mSoundPool = null;
		mSoundPoolMap.clear();
		mStreamMap.clear();
		// unloadSoundEffects unloads the AudioManager's own sound effects, which are separate from
		// the samples in this pool.
		mAudioManager.unloadSoundEffects();
		// With the instance nulled, the next getInstance call builds a fresh object.
		_instance = null;

	}

	/**
	 * Counts the distinct names loaded since the last initSounds or cleanup; a name loaded twice
	 * counts once. The count comes from a static field, so every instance reports the same number,
	 * and the call throws if initSounds has never run.
	 */
	public int getNumberOfSounds() {
		return mSoundPoolMap.size();
	}
}
