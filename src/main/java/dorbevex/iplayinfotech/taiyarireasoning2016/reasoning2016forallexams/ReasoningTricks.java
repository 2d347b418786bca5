/*
 * Shows a local HTML page from the app's assets in a full-screen, portrait WebView with JavaScript
 * turned on. A banner ad and an interstitial ad are requested at start, in the same way as in the
 * quiz screens. The nested client keeps link clicks inside the WebView. The back key walks the
 * page history before closing the screen and showing the interstitial.
 */
package dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ReasoningTricks extends Activity {



	WebView WebViewWithJavaScript;
	InterstitialAd interstitial;
	String TAG = "GCM Tutorial::Activity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		super.onCreate(savedInstanceState);
		loadAdnow();
		setContentView(R.layout.reasoningtricks);
		final AdView adView = (AdView) this.findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				adView.setVisibility(View.GONE);
			}

		});
		WebViewWithJavaScript = (WebView) findViewById(R.id.webView);
		WebViewWithJavaScript.loadUrl("file:///android_asset/www/index.html");
		WebViewWithJavaScript.getSettings().setJavaScriptEnabled(true);
		// Installing a client makes the WebView load clicked links itself instead of handing them
		// to a browser app.
		WebViewWithJavaScript.setWebViewClient(new WebViewClient());
		WebViewWithJavaScript.loadUrl("file:///android_asset/www/index.html");

    }
	private void loadAdnow() {
		interstitial = new InterstitialAd(ReasoningTricks.this);
		interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_Full));
		AdRequest adRequestInter = new AdRequest.Builder().build();
		interstitial.loadAd(adRequestInter);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The interstitial requested at start is shown as the activity closes.
		interstitial.show();

	}

	/**
	 * Has the same simple name as the framework class, so the unqualified WebViewClient in
	 * onCreate refers to this nested class. Returning the default result lets the WebView load
	 * each URL itself.
	 */
	class WebViewClient extends android.webkit.WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

	}

	@Override

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back steps through the page history first and closes the screen only at the first page,
		// through onBackPressed, which shows the interstitial. Returning true consumes the key.
		if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_BACK)) {

			if (WebViewWithJavaScript.canGoBack()) {
				WebViewWithJavaScript.goBack();
			}
			else {
				onBackPressed();
			}
			return true;
		}
		// Keys other than a back key press fall through to the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
