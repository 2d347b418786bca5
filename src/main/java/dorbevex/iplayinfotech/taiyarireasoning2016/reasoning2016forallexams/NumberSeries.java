/*
 * Runs a quiz screen for number-series questions, one at a time, read from the NumberSeriess table
 * of the app's SQLite database. onCreate shows question 1. After that, prev, next and Search look
 * up another Ques_id and refill the same eight text views. The question-number view is the only
 * state kept between taps: prev and next parse it to choose the next row. Tapping an option marks
 * it wrong, then check() marks the stored answer right and locks the options until the next
 * question loads. Banner and interstitial ads are loaded alongside.
 */
package dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/**
 * Each public method taking a View is a click handler that the layout refers to by name, so
 * renaming one breaks its button.
 */
@SuppressLint("NewApi")
public class NumberSeries extends AppCompatActivity {
	/**
	 * Created and loaded in loadAdnow during onCreate, and shown only when the user leaves with
	 * the back key.
	 */
	InterstitialAd interstitial ;
	Button prev;
	Button next;
	Button solution;
	DataBaseHelper dataBaseHelper ;
	final String appPackageName = "com.iplayinfotech.aptitudetest2016";


	@Override	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or the platform throws, so the
		// window setup stays ahead of the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
		super.onCreate(savedInstanceState);
		loadAdnow();

		setContentView(R.layout.numberseriess);
		final AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		adView.loadAd(adRequest);



		// Show the banner only once an ad has loaded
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



		// createDataBase is called before any query opens "Reasoning_Test.db". An IOException is
		// only printed, and onCreate goes on to query anyway.
		dataBaseHelper = new DataBaseHelper(this);
		try {
			dataBaseHelper.createDataBase();
		} catch (IOException e) {

			e.printStackTrace();
		}
		SQLiteDatabase sample = openOrCreateDatabase("Reasoning_Test.db",MODE_PRIVATE,null);

		TextView qno = (TextView) findViewById(R.id.textView1);
		TextView qu = (TextView) findViewById(R.id.textView2);
		// The views do not follow option order: textView6 shows Option_1 (A), textView3 Option_2
		// (B), textView4 Option_3 (C) and textView5 Option_4 (D). optiona to optiond and check
		// rely on this mapping.
		TextView optb= (TextView) findViewById(R.id.textView3);
		TextView optc= (TextView) findViewById(R.id.textView4);
		TextView optd= (TextView) findViewById(R.id.textView5);
		TextView opta= (TextView) findViewById(R.id.textView6);
		TextView sol= (TextView) findViewById(R.id.textView7);
		// textView7 holds the solution and textView8 the answer letter. Both are hidden after prev
		// and next, and are read back by solution() and check().
		TextView ans= (TextView) findViewById(R.id.textView8);

		// The first screen is always the row with Ques_id 1. If that row is missing, the views
		// keep their layout text.
		Cursor cc = sample.query("NumberSeriess", new String[] { "Ques_id", "Question","Option_1","Option_2","Option_3", "Option_4",
				"Answer","Solution"},
				"Ques_id=1", null, null, null, null);
		// Ques_id is expected to match at most one row. If several matched, the last one would be
		// the one left on screen.
		while (cc.moveToNext()){
			String c1= cc.getString(0);
			String c2= cc.getString(1);
			String c3= cc.getString(2);
			String c4= cc.getString(3);
			String c5= cc.getString(4);
			String c6=  cc.getString(5);
			String c7=  cc.getString(6);
			String c8=  cc.getString(7);


			qno.setText(c1);
			qu.setText(c2);
			optb.setText(c4);
			optc.setText(c5);
			optd.setText(c6);
			opta.setText(c3);
			sol.setText(c8);
			ans.setText(c7);
		}
		cc.close();
		sample.close();


	}

	/**
	 * The ad unit id comes from the ad_unit_Full string resource. The listener is empty, so
	 * nothing reacts when the ad finishes loading.
	 */
	private void loadAdnow() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_Full));
		AdRequest adr = new AdRequest.Builder().build();
		interstitial.loadAd(adr);



		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}


		});

	}

	/**
	 * super.onBackPressed runs first, so the activity is already finishing when the interstitial
	 * is asked to show.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		interstitial.show();
	}
	/**
	 * Goes back one question. Each option's background and enabled state are reset first, so marks
	 * from the last answer do not carry over.
	 */
	public void prev(View v){
		SQLiteDatabase sample = openOrCreateDatabase("Reasoning_Test.db",MODE_PRIVATE,null);

		TextView qno = (TextView) findViewById(R.id.textView1);
		TextView qu = (TextView) findViewById(R.id.textView2);
		TextView optb= (TextView) findViewById(R.id.textView3);
		optb.setBackgroundResource(R.drawable.bcg);
		optb.setEnabled(true);
		TextView optc= (TextView) findViewById(R.id.textView4);
		optc.setBackgroundResource(R.drawable.bcg);
		optc.setEnabled(true);
		TextView optd= (TextView) findViewById(R.id.textView5);
		optd.setBackgroundResource(R.drawable.bcg);
		optd.setEnabled(true);
		TextView opta= (TextView) findViewById(R.id.textView6);
		opta.setBackgroundResource(R.drawable.bcg);
		opta.setEnabled(true);

		TextView sol= (TextView) findViewById(R.id.textView7);
		sol.setVisibility(View.GONE);
		TextView ans= (TextView) findViewById(R.id.textView8);

		ans.setVisibility(View.GONE);

		// Relies on textView1 holding the integer Ques_id of the row on screen. For example, "1"
		// gives num 0, which matches no row, so the first question stays on screen.
		String idText = qno.getText().toString();
		int num = Integer.parseInt(idText);
		num = num - 1;

		// The id is joined into the selection string. This works because num is an int parsed a
		// line earlier.
		Cursor cc = sample.query("NumberSeriess", new String[] { "Ques_id", "Question","Option_1","Option_2","Option_3", "Option_4",
				"Answer","Solution"},
				"Ques_id="+num, null, null, null, null);
		while (cc.moveToNext()){
			String c1= cc.getString(0);
			String c2= cc.getString(1);
			String c3= cc.getString(2);
			String c4= cc.getString(3);
			String c5= cc.getString(4);
			String c6=  cc.getString(5);
			String c7=  cc.getString(6);
			String c8=  cc.getString(7);
			qno.setText(c1);
			qu.setText(c2);
			optb.setText(c4);
			optc.setText(c5);
			optd.setText(c6);
			opta.setText(c3);
			sol.setText(c8);
			ans.setText(c7);

		}
		cc.close();
		sample.close();
	}

	/**
	 * Shows the text of the hidden solution view (textView7) in a dialog, so the solution can be
	 * read even while that view is gone.
	 */
	public void solution(View v){
		TextView sol= (TextView) findViewById(R.id.textView7);

		String body = sol.getText().toString();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name).setIcon(R.drawable.reas)
				.setMessage(body)

				.setCancelable(true)
				.setPositiveButton("Rate Us",
						new DialogInterface.OnClickListener() {
							// Tries the market: URI first, then the web store page, with a toast
							// if neither can be opened.
							public void onClick(DialogInterface dialog, int id) {

								Intent marketIntent = new Intent(Intent.ACTION_VIEW);
								marketIntent.setData(Uri.parse("market://details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));

								// If no activity can handle the intent, the launch is tried once
								// more with the web page. If that also fails, a toast is shown.
								if(!MyStartActivity(marketIntent)) {
									marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));

									if(!MyStartActivity(marketIntent)) {
										Toast.makeText(NumberSeries.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
									}
								}

							}
						})
				.setNegativeButton("Remind me",
						new DialogInterface.OnClickListener() {
							// An empty handler: the dialog just closes.
							public void onClick(DialogInterface dialog, int id) {

							}
						});
		AlertDialog alert = builder.create();

		alert.show();
	}
	// Returns false when no activity can handle the intent
	private boolean MyStartActivity(Intent aIntent) {
		try
		{
			// Returns true once startActivity succeeds, and false on ActivityNotFoundException,
			// which lets the caller fall back to another URI.
			startActivity(aIntent);
			return true;
		}
		catch (ActivityNotFoundException e)
		{
			return false;
		}
	}
	/**
	 * Goes forward one question, with the same reset as prev.
	 */
	public void next(View v){
		SQLiteDatabase sample = openOrCreateDatabase("Reasoning_Test.db",MODE_PRIVATE,null);

		TextView qno = (TextView) findViewById(R.id.textView1);
		TextView qu = (TextView) findViewById(R.id.textView2);
		TextView optb= (TextView) findViewById(R.id.textView3);

		optb.setBackgroundResource(R.drawable.bcg);
		optb.setEnabled(true);
		TextView optc= (TextView) findViewById(R.id.textView4);
		optc.setBackgroundResource(R.drawable.bcg);
		optc.setEnabled(true);
		TextView optd= (TextView) findViewById(R.id.textView5);
		optd.setBackgroundResource(R.drawable.bcg);
		optd.setEnabled(true);
		TextView opta= (TextView) findViewById(R.id.textView6);
		opta.setBackgroundResource(R.drawable.bcg);
		opta.setEnabled(true);
		TextView sol= (TextView) findViewById(R.id.textView7);
		sol.setVisibility(View.GONE);
		TextView ans= (TextView) findViewById(R.id.textView8);

		ans.setVisibility(View.GONE);

		String idText = qno.getText().toString();
		int num = Integer.parseInt(idText);
		// For example, id 5 gives num 6. After the last row the query finds nothing, and the views
		// keep showing the current question.
		num = num + 1;

		Cursor cc = sample.query("NumberSeriess", new String[] { "Ques_id", "Question","Option_1","Option_2","Option_3", "Option_4",
				"Answer","Solution"},
				"Ques_id="+num, null, null, null, null);
		while (cc.moveToNext()){
			String c1= cc.getString(0);
			String c2= cc.getString(1);
			String c3= cc.getString(2);
			String c4= cc.getString(3);
			String c5= cc.getString(4);
			String c6=  cc.getString(5);
			String c7=  cc.getString(6);
			String c8=  cc.getString(7);
			qno.setText(c1);
			qu.setText(c2);
			optb.setText(c4);
			optc.setText(c5);
			optd.setText(c6);
			opta.setText(c3);
			sol.setText(c8);
			ans.setText(c7);
		}
		cc.close();
		sample.close();

	}
	/**
	 * Jumps to the Ques_id typed in the search box. The options are reset like in prev and next,
	 * but the visibility of the solution and answer views is left as it is.
	 */
	public void Search(View v){
		SQLiteDatabase db;

		Cursor cc;
		EditText e = (EditText) findViewById(R.id.search_edittext);
		e.setBackgroundResource(R.drawable.bcg);

		// The text is used as typed. Empty or non-numeric input matches no row and leaves the
		// current question shown, since nothing here parses it.
		String num=e.getText().toString();

		TextView qno = (TextView) findViewById(R.id.textView1);
		TextView qu = (TextView) findViewById(R.id.textView2);
		TextView optb= (TextView) findViewById(R.id.textView3);
		// The backgrounds are reset and the options enabled again.
		optb.setBackgroundResource(R.drawable.bcg);
		optb.setEnabled(true);
		TextView optc= (TextView) findViewById(R.id.textView4);
		optc.setBackgroundResource(R.drawable.bcg);
		optc.setEnabled(true);
		TextView optd= (TextView) findViewById(R.id.textView5);
		optd.setBackgroundResource(R.drawable.bcg);
		optd.setEnabled(true);
		TextView opta= (TextView) findViewById(R.id.textView6);
		opta.setBackgroundResource(R.drawable.bcg);
		opta.setEnabled(true);
		TextView sol= (TextView) findViewById(R.id.textView7);

		TextView ans= (TextView) findViewById(R.id.textView8);
		db=openOrCreateDatabase("Reasoning_Test.db",MODE_PRIVATE,null);

		// The typed text is passed as a bound selection argument, not joined into the SQL.
		cc = db.query("NumberSeriess",new String[]{"Ques_id","Question","Option_1","Option_2","Option_3","Option_4","Answer","Solution"},"Ques_id=?",new String[]{num} , null, null, null, null);



		while (cc.moveToNext()){
			String c1= cc.getString(0);
			String c2= cc.getString(1);
			String c3= cc.getString(2);
			String c4= cc.getString(3);
			String c5= cc.getString(4);
			String c6=  cc.getString(5);
			String c7=  cc.getString(6);
			String c8=  cc.getString(7);

			qno.setText(c1);
			qu.setText(c2);
			optb.setText(c4);
			optc.setText(c5);
			optd.setText(c6);
			opta.setText(c3);
			sol.setText(c8);
			ans.setText(c7);
		}
		cc.close();
		db.close();



	}


	/**
	 * Opens MainActivity, just like home.
	 */
	public void tv81(View v){
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}
	/**
	 * Runs after an option handler has painted the tapped option with the wrong background. It
	 * locks all four options, then paints the option named by the stored answer letter with the
	 * right background and makes it blink.
	 */
	public void check()
	{
		TextView ans= (TextView) findViewById(R.id.textView8);
		TextView opta= (TextView) findViewById(R.id.textView6);
		// All four options are disabled after one tap, so an answer can be given only once. prev,
		// next and Search re-enable them.
		opta.setEnabled(false);
		TextView optb= (TextView) findViewById(R.id.textView3);
		optb.setEnabled(false);
		TextView optc= (TextView) findViewById(R.id.textView4);
		optc.setEnabled(false);
		TextView optd= (TextView) findViewById(R.id.textView5);
		optd.setEnabled(false);
		// The letter must be exactly "A", "B", "C" or "D", with case kept. Any other value leaves
		// no option marked right. For example, if B was tapped and the answer is "C", B stays
		// wrong and C turns right. If the answer is "B", B's wrong background is replaced by the
		// right one.
		String s=ans.getText().toString();
		if (s.equals("A")){
			opta.setBackgroundResource(R.drawable.buttoptrightt);
			final Animation animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.blink);
			opta.setAnimation(animationFadeOut);
			opta.startAnimation(animationFadeOut);
			animationFadeOut.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {

				}
				@Override
				public void onAnimationEnd(Animation animation) {
					// This call resolves to the empty private method declared beside it in the
					// listener, not to the activity's method, so the end of the animation has no
					// effect.
					overridePendingTransition(R.anim.blink);
				}

				private void overridePendingTransition(int anim) {
				}
			});


		}
		if (s.equals("B")){
			optb.setBackgroundResource(R.drawable.buttoptrightt);
			final Animation animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.blink);
			optb.setAnimation(animationFadeOut);
			optb.startAnimation(animationFadeOut);
			animationFadeOut.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {


				}
				@Override
				public void onAnimationEnd(Animation animation) {
					overridePendingTransition(R.anim.blink);
				}

				private void overridePendingTransition(int anim) {
				}
			});


		}

		if (s.equals("C")){
			optc.setBackgroundResource(R.drawable.buttoptrightt);
			final Animation animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.blink);
			optc.setAnimation(animationFadeOut);
			optc.startAnimation(animationFadeOut);
			animationFadeOut.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {


				}
				@Override
				public void onAnimationEnd(Animation animation) {
					overridePendingTransition(R.anim.blink);
				}

				private void overridePendingTransition(int anim) {
				}
			});


		}
		if (s.equals("D")){
			optd.setBackgroundResource(R.drawable.buttoptrightt);
			final Animation animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.blink);
			optd.setAnimation(animationFadeOut);
			optd.startAnimation(animationFadeOut);
			animationFadeOut.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {


				}
				@Override
				public void onAnimationEnd(Animation animation) {
					overridePendingTransition(R.anim.blink);
				}

				private void overridePendingTransition(int anim) {
				}
			});


		}
	}


	/**
	 * Marks option A (textView6) as wrong before check() runs, so a correct tap ends up with the
	 * right background painted over it.
	 */
	public void optiona(View v){
		TextView t= (TextView)findViewById(R.id.textView6);
		t.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}
	/**
	 * Same as optiona for option B (textView3).
	 */
	public void optionb(View v){
		TextView t= (TextView)findViewById(R.id.textView3);
		t.setBackgroundResource(R.drawable.buttopwrongg);
		check();

	}
	public void optionc(View v){
		TextView t= (TextView)findViewById(R.id.textView4);
		t.setBackgroundResource(R.drawable.buttopwrongg);
		check();

	}
	public void optiond(View v){
		TextView t= (TextView)findViewById(R.id.textView5);
		t.setBackgroundResource(R.drawable.buttopwrongg);
		check();

	}
	/**
	 * Starts MainActivity and does not finish this screen, which stays on the back stack.
	 */
	public void home(View v){
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}
	/**
	 * Shares only the question text from textView2, without its options, answer or solution,
	 * through the system chooser.
	 */
	public void share(View v){
		TextView t= (TextView)findViewById(R.id.textView2);
		String s =t.getText().toString() ;
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, s);
		startActivity(Intent.createChooser(shareIntent, "Share via"));
	}
}
