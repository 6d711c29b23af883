/*
 * Shows a full-screen splash image and closes itself after about one second with a fade-out.
 * onCreate sets the layout, paints the background view from a drawable through backImg, then posts
 * a delayed message whose handler finishes the activity.
 */
package kr.zalvenia.catvoice;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class SplashActivity extends Activity {
	
	/**
	 * Decodes the raw resource stream into a BitmapDrawable, closes the stream and sets the
	 * drawable as the view's background.
	 */
	public static void backImg(Activity activity, View view, int resId) {
		
		InputStream is = activity.getApplicationContext().getResources().openRawResource(resId);
		
		BitmapDrawable bd = new BitmapDrawable(is);
		try {
			is.close();
		} catch (IOException e) {
			// The bitmap is already decoded, so a failed close loses nothing.
		}
		view.setBackgroundDrawable(bd);
		
	}
	
	@Override 
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		backImg(this, findViewById(R.id.background), R.drawable.splash);
		
		initialize(); 
	} 

	private void initialize() {

		/** Show splash screen for 1 second */
		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				finish();
				overridePendingTransition(0, android.R.anim.fade_out);
			}

		};
		// The no-argument Handler is bound to the thread that created it, here the main thread, so
		// finish runs there after 1000 ms.
		handler.sendEmptyMessageDelayed(0, 1000);
	} 
}
