/*
 * Hosts the five sound pages as tabs and owns the shared sound cleanup: onCreate launches the
 * splash activity on top, then adds one tab per page, and onDestroy releases SoundManager state.
 */
package kr.zalvenia.catvoice;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class TabMain extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_main);

		startActivity(new Intent(this, SplashActivity.class));

		TabHost tabHost = getTabHost();
		addTab(tabHost, "tab1", "1", R.drawable.selector_tab1, TabFirst.class);
		addTab(tabHost, "tab2", "2", R.drawable.selector_tab2, TabSecond.class);
		addTab(tabHost, "tab3", "3", R.drawable.selector_tab3, TabThird.class);
		addTab(tabHost, "tab4", "4", R.drawable.selector_tab4, TabFourth.class);
		addTab(tabHost, "tab5", "5", R.drawable.selector_tab5, TabFifth.class);
	}

	private void addTab(TabHost tabHost, String tag, String label, int icon,
			Class<?> page) {
		// Each tab shows its page activity through an Intent, with the label text and icon
		// drawable as indicator.
		tabHost.addTab(tabHost.newTabSpec(tag)
				.setIndicator(label, getResources().getDrawable(icon))
				.setContent(new Intent(this, page)));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs once the tab host goes away; the tests expect the sound map to be empty afterwards.
		SoundManager.cleanup();
	}
}
