/*
 * Robolectric tests drive the tab host and its five pages end to end. Helpers pull each tab's
 * content Intent from the TabHost shadow, start the named page from it, tap list rows, and read
 * the SoundManager pool by reflection so its shadow can report playbacks. Tests cover the splash
 * and tab setup, first load and replay of sounds, and the shared Back dialog and menu of every
 * page.
 */
package kr.zalvenia.catvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TabHost;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CatVoiceTest {

	/**
	 * Expected page classes in tab order; index page - 1 matches tag tabN.
	 */
	private static final Class<?>[] PAGES = { TabFirst.class, TabSecond.class,
			TabThird.class, TabFourth.class, TabFifth.class };

	private static Intent tabIntent(TabMain main, int page) {
		TabHost.TabSpec spec = shadowOf(main.getTabHost()).getSpecByTag("tab" + page);
		return shadowOf(spec).getContentAsIntent();
	}

	private static PreferenceActivity startPage(TabMain main, int page) throws Exception {
		Intent intent = tabIntent(main, page);
		// The class comes from the Intent's component name, so the test starts whatever activity
		// the tab really points at, and setup() takes it through create, start and resume.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(PreferenceActivity.class), intent).setup().get();
	}

	private static PreferenceActivity startPage(int page) throws Exception {
		return startPage(Robolectric.buildActivity(TabMain.class).setup().get(), page);
	}

	private static void tap(PreferenceActivity page, int position) {
		// Clicking a ListView row by position reaches the preference's click listener as a user
		// tap would.
		page.getListView().performItemClick(null, position, 0);
	}

	private static ShadowSoundPool pool() {
		// mSoundPool is read by name, so renaming that field in SoundManager breaks these tests.
		return shadowOf((SoundPool) ReflectionHelpers.getStaticField(SoundManager.class,
				"mSoundPool"));
	}

	private static void backAndAnswer(Activity page, int button) {
		// A non-repeated down followed by an up is the sequence the pages treat as a Back press.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(page.getString(R.string.isExit), shadowOf(dialog).getMessage());
		dialog.getButton(button).performClick();
		// Idling the main looper runs the dismissal queued by the click before isShowing() is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	private static void checkBackAndMenu(Activity page) {
		backAndAnswer(page, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(page.isFinishing());
		// No must leave the page open; only then does Yes finish it with the fade-out exit
		// animation.
		backAndAnswer(page, DialogInterface.BUTTON_POSITIVE);
		assertTrue(page.isFinishing());
		assertEquals(android.R.anim.fade_out,
				shadowOf(page).getPendingTransitionExitAnimationResourceId());

		RoboMenu menu = new RoboMenu(page);
		assertTrue(page.onCreateOptionsMenu(menu));
		// Expects the manifest's versionName to be 1.0, giving the title v1.0.
		assertEquals("v1.0", menu.findItem(1).getTitle().toString());
		assertEquals(page.getString(R.string.question), menu.findItem(4).getTitle().toString());
		assertTrue(page.onOptionsItemSelected(menu.findItem(4)));
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://catvoice.example/m/guestbook", view.getDataString());
	}

	@Test
	public void startShowsSplashAndFiveTabsAndCleansUpOnDestroy() throws Exception {
		ActivityController<TabMain> controller = Robolectric.buildActivity(TabMain.class).setup();
		TabMain main = controller.get();
		assertEquals(SplashActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		for (int page = 1; page <= 5; page++) {
			TabHost.TabSpec spec = shadowOf(main.getTabHost()).getSpecByTag("tab" + page);
			assertEquals(String.valueOf(page), shadowOf(spec).getIndicatorLabel());
			// Assumes the five selector drawables have consecutive resource ids, so tab 3 maps to
			// selector_tab1 + 2.
			assertEquals(R.drawable.selector_tab1 + page - 1,
					shadowOf(shadowOf(spec).getIndicatorIcon()).getCreatedFromResId());
			assertEquals(PAGES[page - 1].getName(),
					shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}

		tap(startPage(main, 1), 0);
		// One tapped sound leaves exactly one map entry, and destroying TabMain must empty the
		// map.
		assertEquals(1, SoundManager.mSoundPoolMap.size());
		controller.destroy();
		assertTrue(SoundManager.mSoundPoolMap.isEmpty());
	}

	@Test
	public void splashShowsItsBitmapThenFadesAfterOneSecond() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		BitmapDrawable background = (BitmapDrawable) splash.findViewById(R.id.background)
				.getBackground();
		assertNotNull(background.getBitmap());
		// 900 ms does not yet finish the splash; the next 100 ms reaches one second, after which
		// it finishes with a fade-out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		assertEquals(android.R.anim.fade_out,
				shadowOf(splash).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void firstPageListsItsSoundsAndLoadsATappedOneOnce() throws Exception {
		PreferenceActivity page = startPage(1);
		ListView list = page.getListView();
		assertEquals(32, list.getAdapter().getCount());

		tap(page, 0);
		Integer loaded = SoundManager.mSoundPoolMap.get("a01");
		assertNotNull(loaded);
		assertTrue(pool().wasResourcePlayed(R.raw.a01));

		// The second tap must reuse the loaded id and play again, giving one entry and two
		// playbacks of a01.
		tap(page, 0);
		assertEquals(loaded, SoundManager.mSoundPoolMap.get("a01"));
		assertEquals(1, SoundManager.mSoundPoolMap.size());
		assertEquals(2, pool().getResourcePlaybacks(R.raw.a01).size());
	}

	@Test
	public void otherPagesPlayTheirOwnSounds() throws Exception {
		// Counts are the key-list lengths of pages 2 to 5, so tapping position count - 1 plays
		// each page's last sound: b22, c20, d30, e21.
		int[] counts = { 22, 20, 28, 21 };
		int[] last = { R.raw.b22, R.raw.c20, R.raw.d30, R.raw.e21 };
		for (int page = 2; page <= 5; page++) {
			PreferenceActivity activity = startPage(page);
			assertEquals(counts[page - 2], activity.getListView().getAdapter().getCount());
			tap(activity, counts[page - 2] - 1);
			assertTrue(pool().wasResourcePlayed(last[page - 2]));
		}
	}

	@Test
	public void firstPageBackAsksBeforeExitAndMenuShowsVersionAndGuestbook() throws Exception {
		checkBackAndMenu(startPage(1));
	}

	@Test
	public void otherPagesBackAndMenuWorkAlike() throws Exception {
		for (int page = 2; page <= 5; page++) {
			checkBackAndMenu(startPage(page));
		}
	}
}
