/*
 * Runs a one-question-at-a-time multiple-choice quiz over the Cubess table of Reasoning_Test.db,
 * with banner and interstitial ads. onCreate prepares the database and shows question 1. prev,
 * next and Search each open the database, load one row by Ques_id and copy its columns into the
 * same eight TextViews, after resetting the option views. The question position is kept only as
 * the text of textView1. Tapping an option calls check(), which locks all four options and marks
 * the correct one from the hidden Answer text in textView8, while solution() shows the hidden
 * Solution text from textView7 in a dialog.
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

@SuppressLint("NewApi")
public class Cubes extends AppCompatActivity{
	/**
	 * Created in onCreate and used only there, to call createDataBase before the database file is
	 * opened by name.
	 */
	DataBaseHelper dataBaseHelper ;
	/**
	 * Full-screen ad that loadAdnow builds and starts loading during onCreate, and that
	 * onBackPressed shows.
	 */
	InterstitialAd interstitial;
	Button next;
	Button prev;
	Button solution;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so the no-title, keyboard and
		// orientation settings come first; the transition override gives the slide animation on
		// entry.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		super.onCreate(savedInstanceState);
		// Loading starts here so the interstitial can be ready by the time onBackPressed shows it.
		loadAdnow();
		setContentView(R.layout.codedecode);
		
		final AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		// Load the adView.
		mAdView.loadAd(adRequest);
		mAdView.loadAd(adRequest);
		// The banner becomes visible only once an ad arrives and is set to GONE on failure, so a
		// failed load takes no layout space.
		mAdView.setAdListener(new AdListener() {
	        @Override
	        public void onAdLoaded() {
	            mAdView.setVisibility(View.VISIBLE);
	        }
	        @Override
	        public void onAdFailedToLoad(int errorCode) {
	            mAdView.setVisibility(View.GONE);
	        }
	    });
	
		//*****************for database operation**********
		dataBaseHelper = new DataBaseHelper(this);
		// An IOException here is only printed; the activity still goes on to open the database by
		// name.
		try {
			dataBaseHelper.createDataBase();
		} catch (IOException e) {e.printStackTrace();}
		
				// Opened by file name in the app's private storage; each handler opens and closes
				// its own connection rather than keeping one in a field.
				SQLiteDatabase database = this.openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
				TextView tv31=(TextView)findViewById(R.id.textView1);
				TextView tv32=(TextView)findViewById(R.id.textView2);
				TextView tv33=(TextView)findViewById(R.id.textView3);
				TextView tv34=(TextView)findViewById(R.id.textView4);
				TextView tv35=(TextView)findViewById(R.id.textView5);
				TextView tv36=(TextView)findViewById(R.id.textView6);
				TextView tv37=(TextView)findViewById(R.id.textView7);
				TextView tv38=(TextView)findViewById(R.id.textView8);
				//--------------------initialize area in codedecode----------------//
				Cursor cursor= database.query("Cubess", new String [] { "Ques_id","Question","Option_1","Option_2","Option_3","Option_4","Answer","Solution"}, "Ques_id=1", null, null, null, null);
				// Ques_id=1 selects the first question. The loop copies each matching row, so with
				// duplicate ids the last row wins, and with none the layout's default texts
				// remain.
				while (cursor.moveToNext()) {
					String a=cursor.getString(0);
					String b=cursor.getString(1);
					String c=cursor.getString(2);
					String d=cursor.getString(3);
					String e=cursor.getString(4);
					String f=cursor.getString(5);
					String g=cursor.getString(6);
					String h=cursor.getString(7);
						// Column-to-view mapping shared by every loader: textView1 Ques_id,
						// textView2 Question, textView6 Option_1 (option A in check), textView3
						// Option_2 (B), textView4 Option_3 (C), textView5 Option_4 (D), textView7
						// Solution, textView8 Answer.
						tv31.setText(a);
						tv32.setText(b);
						tv33.setText(d);
						tv34.setText(e);
						tv35.setText(f);
						tv36.setText(c);
						tv37.setText(h);
						tv38.setText(g);
				}
				cursor.close();
				database.close();
	}
	//******************for full Admob***********************
	private void loadAdnow() {
		
		/**
		 * Retrieve the interstitial ad unit ID from the resources.
		 */
		String fullScreenID = getResources().getString(R.string.ad_unit_Full);

		/**
		 * Create an interstitial ad.
		 */ 
		interstitial = new InterstitialAd(this);

		/**
		 * Set the interstitial ad loaded from the resources.
		 */
		interstitial.setAdUnitId(fullScreenID);

		/**
		 * Create ad request.
		 */
		AdRequest adRequest = new AdRequest.Builder().build();
		
		/**
		 * Begin loading your interstitial.
		 */
		interstitial.loadAd(adRequest);
		
		/**
		 * Getting interstitial event
		 */
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
		});
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();		
		// super.onBackPressed() runs first, so the interstitial is shown while the activity is
		// finishing.
		interstitial.show();		
	}
	//*****************prev button***********************
	public void prev(View v){
		SQLiteDatabase database = this.openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
		TextView t6=(TextView)findViewById(R.id.textView1);
		TextView t7=(TextView)findViewById(R.id.textView2);
		TextView t8=(TextView)findViewById(R.id.textView3);
		// Undoes check(): each option gets the neutral background back and is re-enabled so the
		// new question can be answered.
		t8.setBackgroundResource(R.drawable.bcg);
		t8.setEnabled(true);
		TextView t9=(TextView)findViewById(R.id.textView4);
		t9.setBackgroundResource(R.drawable.bcg);
		t9.setEnabled(true);
		TextView t10=(TextView)findViewById(R.id.textView5);
		t10.setBackgroundResource(R.drawable.bcg);
		t10.setEnabled(true);
		TextView t11=(TextView)findViewById(R.id.textView6);
		t11.setBackgroundResource(R.drawable.bcg);
		t11.setEnabled(true);
		TextView t12=(TextView)findViewById(R.id.textView7);
		// Solution and answer views are hidden again, but their text is still refreshed below, so
		// check() and solution() read the new row.
		t12.setVisibility(View.GONE);
		TextView t13=(TextView)findViewById(R.id.textView8);
		t13.setVisibility(View.GONE);
		//--------------------initialize area in codedecode----------------//
		String dt=t6.getText().toString();
		// The current Ques_id is read back from textView1; e.g. while question 5 is shown, prev
		// queries Ques_id=4. If no row matches, the cursor is empty and all texts stay, though the
		// options have already been reset and the two views hidden.
		int y=Integer.parseInt(dt);
		int z=y-1;
		Cursor cursor= database.query("Cubess", new String [] { "Ques_id","Question","Option_1","Option_2","Option_3","Option_4","Answer","Solution"}, "Ques_id="+z, null, null, null, null);
		while (cursor.moveToNext()) {
			String a=cursor.getString(0);
			String b=cursor.getString(1);
			String c=cursor.getString(2);
			String d=cursor.getString(3);
			String e=cursor.getString(4);
			String f=cursor.getString(5);
			String g=cursor.getString(6);
			String h=cursor.getString(7);
				t6.setText(a);
				t7.setText(b);
				t8.setText(d);
				t9.setText(e);
				t10.setText(f);
				t11.setText(c);
				t12.setText(h);
				t13.setText(g);
		}	
		cursor.close();
		database.close();
	}
	//***************************solution button on alerter**********************************
	@SuppressLint("NewApi")
	public void solution(View view) {
		// Reads the Solution text, which the loaders store in textView7 even while that view is
		// hidden.
		String message=((TextView)findViewById(R.id.textView7)).getText().toString();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// setCancelable(true) lets the back key or an outside tap dismiss the dialog without
		// choosing a button.
		builder.setTitle(R.string.app_name)
		.setIcon(R.drawable.reas)	
		.setMessage(message)
		.setCancelable(true)
		.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				// for rate us in play store
				Intent my_link = new Intent(Intent.ACTION_VIEW);

				my_link.setData(Uri.parse("market://details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
				// The store app's market: link is tried first; when no activity handles it, the
				// web store page is tried, and a toast appears only if both fail.
				if (!MyStartActivity(my_link)) {
					my_link.setData(Uri.parse("https://play.google.com/store/apps/details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
					if (!MyStartActivity(my_link)) {
						Toast.makeText(
								Cubes.this,
								"Could not open Android market, please install the market app.",
								Toast.LENGTH_SHORT).show();
					}
				}	
			}
		})
		.setNegativeButton("Remind me", new DialogInterface.OnClickListener() {
			// Empty handler; the dialog closes on its own when this button is pressed.
			public void onClick(DialogInterface dialog, int id) {

			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Turns a missing handler into a false return instead of an ActivityNotFoundException, which
	 * lets the caller try a fallback link.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try
		{
			startActivity(aIntent);
			return true;
		}
		catch (ActivityNotFoundException e)
		{
			return false;
		}
	}
	//*********************next button codedecode **********************
	public void next(View view){
		SQLiteDatabase database = this.openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
		TextView t6=(TextView)findViewById(R.id.textView1);
		TextView t7=(TextView)findViewById(R.id.textView2);
		TextView t8=(TextView)findViewById(R.id.textView3);
		t8.setBackgroundResource(R.drawable.bcg);
		t8.setEnabled(true);
		TextView t9=(TextView)findViewById(R.id.textView4);
		t9.setBackgroundResource(R.drawable.bcg);
		t9.setEnabled(true);
		TextView t10=(TextView)findViewById(R.id.textView5);
		t10.setBackgroundResource(R.drawable.bcg);
		t10.setEnabled(true);
		TextView t11=(TextView)findViewById(R.id.textView6);
		t11.setBackgroundResource(R.drawable.bcg);
		t11.setEnabled(true);
		TextView t12=(TextView)findViewById(R.id.textView7);
		t12.setVisibility(View.GONE);
		TextView t13=(TextView)findViewById(R.id.textView8);
		t13.setVisibility(View.GONE);
		//--------------------initialize area in codedecode----------------//
		String dt=t6.getText().toString();
		int y=Integer.parseInt(dt);
		// Same as prev but one step forward; e.g. from question 5 it queries Ques_id=6, and past
		// the last row the display stays unchanged apart from the reset.
		int z=y+1;
		Cursor cursor= database.query("Cubess", new String [] { "Ques_id","Question","Option_1","Option_2","Option_3","Option_4","Answer","Solution"}, "Ques_id="+z, null, null, null, null);
		while (cursor.moveToNext()) {
			String a=cursor.getString(0);
			String b=cursor.getString(1);
			String c=cursor.getString(2);
			String d=cursor.getString(3);
			String e=cursor.getString(4);
			String f=cursor.getString(5);
			String g=cursor.getString(6);
			String h=cursor.getString(7);
				t6.setText(a);
				t7.setText(b);
				t8.setText(d);
				t9.setText(e);
				t10.setText(f);
				t11.setText(c);
				t12.setText(h);
				t13.setText(g);
		}		
		cursor.close();
		database.close();
	}
	//*******************search box click**********************
	public void Search(View view){
		EditText editText=(EditText)findViewById(R.id.search_edittext);
		editText.setBackgroundResource(R.drawable.bcg);
		// Raw search text is passed as a bound argument rather than joined into the SQL; text that
		// matches no Ques_id leaves the displayed question as it was.
		String z=editText.getText().toString();

		TextView t6=(TextView)findViewById(R.id.textView1);
		TextView t7=(TextView)findViewById(R.id.textView2);
		TextView t8=(TextView)findViewById(R.id.textView3);
		// Like prev and next, this resets backgrounds and re-enables the options that check()
		// disabled. The visibility of textView7 and textView8 is not touched.
		t8.setBackgroundResource(R.drawable.bcg);
		t8.setEnabled(true);
		TextView t9=(TextView)findViewById(R.id.textView4);
		t9.setBackgroundResource(R.drawable.bcg);
		t9.setEnabled(true);
		TextView t10=(TextView)findViewById(R.id.textView5);
		t10.setBackgroundResource(R.drawable.bcg);
		t10.setEnabled(true);
		TextView t11=(TextView)findViewById(R.id.textView6);
		t11.setBackgroundResource(R.drawable.bcg);
		t11.setEnabled(true);
		TextView t12=(TextView)findViewById(R.id.textView7);
		TextView t13=(TextView)findViewById(R.id.textView8);
		SQLiteDatabase database = this.openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);		
		Cursor cursor= database.query("Cubess", new String [] { "Ques_id","Question","Option_1","Option_2","Option_3","Option_4","Answer","Solution"}, "Ques_id=?", new String[]{z}, null, null, null, null);
		while (cursor.moveToNext()) {
			String a=cursor.getString(0);
			String b=cursor.getString(1);
			String c=cursor.getString(2);
			String d=cursor.getString(3);
			String e=cursor.getString(4);
			String f=cursor.getString(5);
			String g=cursor.getString(6);
			String h=cursor.getString(7);
			t6.setText(a);
			t7.setText(b);
			t8.setText(d);
			t9.setText(e);
			t10.setText(f);
			t11.setText(c);
			t12.setText(h);
			t13.setText(g);
		}
		cursor.close();
		database.close();
	}
	//**********************go back to home button*************************
	public void tv81(View view) {
		// Opens MainActivity; this activity is not finished here.
		startActivity(new Intent(this,MainActivity.class));		
	}

	//************************check_method for animation and quation check***************
	public void check() {
		// Runs after the tapped option has been painted wrong. It locks all four options so each
		// question can be answered only once until a loader resets them, then marks the option
		// named by the Answer text.
		TextView answerView=(TextView)findViewById(R.id.textView8);
		TextView optionA=(TextView)findViewById(R.id.textView6);
		optionA.setEnabled(false);
		TextView optionB=(TextView)findViewById(R.id.textView3);
		optionB.setEnabled(false);
		TextView optionC=(TextView)findViewById(R.id.textView4);
		optionC.setEnabled(false);
		TextView optionD=(TextView)findViewById(R.id.textView5);
		optionD.setEnabled(false);


		String answer=answerView.getText().toString();
		// Answer must be exactly "A", "B", "C" or "D"; any other value leaves all options locked
		// with none marked correct. When the tapped option is the right one, the caller's wrong
		// background is overwritten here.
		if(answer.equals("A")){
			optionA.setBackgroundResource(R.drawable.buttoptrightt);
			final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
			optionA.setAnimation(myAnim);
			optionA.startAnimation(myAnim);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					
					// This call resolves to the listener's own empty private method below, not the
					// Activity's, so nothing happens when the blink ends.
					overridePendingTransition(R.anim.blink);
					
				}

				private void overridePendingTransition(int i) {}
			});
		}
		else if(answer.equals("B")){
			optionB.setBackgroundResource(R.drawable.buttoptrightt);
			final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
			optionB.setAnimation(myAnim);
			optionB.startAnimation(myAnim);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					
					overridePendingTransition(R.anim.blink);
					
				}

				private void overridePendingTransition(int i) {}
			});
		}
		else if(answer.equals("C")){
			optionC.setBackgroundResource(R.drawable.buttoptrightt);
			final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
			optionC.setAnimation(myAnim);
			optionC.startAnimation(myAnim);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					
					overridePendingTransition(R.anim.blink);
					
				}

				private void overridePendingTransition(int i) {}
			});
		}
		else if(answer.equals("D")){
			optionD.setBackgroundResource(R.drawable.buttoptrightt);
			final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
			optionD.setAnimation(myAnim);
			optionD.startAnimation(myAnim);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					
					overridePendingTransition(R.anim.blink);
					
				}

				private void overridePendingTransition(int i) {}
			});
		}
	}
	//****************correct and wrong asnwer check*******************	
	public void optiona(View view) {
		TextView optionA=(TextView)findViewById(R.id.textView6);
		// Painted wrong first and left that way unless check() finds it is the answer; e.g.
		// tapping A when Answer is "C" leaves A wrong-colored and C right-colored.
		optionA.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}
	
	public void optionb(View view) {
		TextView optionB=(TextView)findViewById(R.id.textView3);
		optionB.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}
	public void optionc(View view) {
		TextView optionC=(TextView)findViewById(R.id.textView4);
		optionC.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}
	public void optiond(View view) {
		TextView optionD=(TextView)findViewById(R.id.textView5);
		optionD.setBackgroundResource(R.drawable.buttopwrongg);		
		check();
	}
	//*************************go back to home button*************************
	public void home(View view) {
		// Same action as tv81.
		startActivity(new Intent(this,MainActivity.class));		
	}
	//***************************share the quation and answer*****************************
	public void share(View view)
	{
		TextView questionView=(TextView)findViewById(R.id.textView2);
		String sharebody = questionView.getText().toString();		

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		
		// Only the question text is shared, without options or answer.
		sharingIntent.putExtra(Intent.EXTRA_TEXT, sharebody);
		
		startActivity(Intent.createChooser(sharingIntent, "Share via"));

	}	
}
