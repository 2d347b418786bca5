/*
 * Runs a one-question-at-a-time practice quiz over the PracticeTestB table of the
 * Reasoning_Test.db database. onCreate asks DataBaseHelper to create the database and then fills
 * eight text views with question 1. After that, prev, next and Search each reopen the database,
 * reset the four option views, and refill the same views with the row picked by Ques_id. The
 * number shown in textView1 is the only record of the current position, and prev and next parse it
 * and step by one. Tapping an option gives it the wrong-answer background, then check locks all
 * four options and gives the option named in textView8 the right-answer background, so a correct
 * pick ends up marked right.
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

@SuppressLint("NewApi") public class PractiseB  extends AppCompatActivity {
	Button solution;
	DataBaseHelper dataBaseHelper;
	InterstitialAd interstitial;
	Button prev;
	Button next;
	final String appPackageName = "com.iplayinfotech.aptitudetest2016";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, or the framework
		// throws, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		super.onCreate(savedInstanceState);
		// The interstitial request starts before the layout is built, so it has the whole visit to
		// load before onBackPressed shows it.
		loadAdnow();
		setContentView(R.layout.practisebb);
		final AdView adView = (AdView) this.findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.loadAd(adRequest);
		// The banner is made visible only once an ad arrives, and it is set to GONE on failure so
		// its space collapses instead of staying blank.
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
		dataBaseHelper = new DataBaseHelper(PractiseB.this);
		try {

			// If this throws IOException, the error is only printed and onCreate goes on to open
			// the database by name.
			dataBaseHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Each handler opens its own connection by file name and closes it after one query, so no
		// database handle is kept between taps.
		SQLiteDatabase db1 = openOrCreateDatabase("Reasoning_Test.db",
				android.content.Context.MODE_PRIVATE, null);
		TextView text1, text2, text3, text4, text5, text6, text7, text8;

		text1 = (TextView) findViewById(R.id.textView1);
		text2 = (TextView) findViewById(R.id.textView2);
		text3 = (TextView) findViewById(R.id.textView3);
		text4 = (TextView) findViewById(R.id.textView4);
		text5 = (TextView) findViewById(R.id.textView5);
		text6 = (TextView) findViewById(R.id.textView6);
		text7 = (TextView) findViewById(R.id.textView7);
		text8 = (TextView) findViewById(R.id.textView8);

		// The query asks for Ques_id 1. If several rows match, the loop leaves the last one on
		// screen; if none match, the views keep their layout text.
		Cursor c1 = db1.query("PracticeTestB", new String[] { "Ques_id", "Question", "Option_1", "Option_2", "Option_3", "Option_4", "Answer", "Solution" }, "Ques_id=1", null, null, null, null);

		while (c1.moveToNext()) {

			String id = c1.getString(0);
			String qu = c1.getString(1);
			String a = c1.getString(2);
			String b = c1.getString(3);
			String c = c1.getString(4);
			String d = c1.getString(5);
			String ans = c1.getString(6);
			String sol = c1.getString(7);
			text1.setText(id);
			text2.setText(qu);
			// The option columns are read by index 2 to 5, and Option_1 is written last, to
			// textView6, after Options 2 to 4 fill textView3 to textView5.
			text3.setText(b);
			text4.setText(c);
			text5.setText(d);
			text6.setText(a);
			// The solution and answer letter are parked in textView7 and textView8. The solution
			// dialog and check read them back from these views rather than from the database.
			text7.setText(sol);
			text8.setText(ans);
		}
		c1.close();
		db1.close();

	}

	private void loadAdnow() {
		interstitial = new InterstitialAd(PractiseB.this);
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
		// The interstitial requested in loadAdnow is shown as the screen closes.
		interstitial.show();

	}


	/**
	 * Steps back one question. Before querying, the four options get back their neutral background
	 * and are enabled again, and the solution and answer views are hidden, which undoes what the
	 * option handlers and check changed. For example, if textView1 shows 5, the row with Ques_id 4
	 * is loaded.
	 */
	public void prev(View view) {


		SQLiteDatabase db1 = openOrCreateDatabase("Reasoning_Test.db",
				android.content.Context.MODE_PRIVATE, null);
		TextView text1, text2, text3, text4, text5, text6, text7, text8;

		text1 = (TextView) findViewById(R.id.textView1);
		text2 = (TextView) findViewById(R.id.textView2);
		text3 = (TextView) findViewById(R.id.textView3);
		text3.setBackgroundResource(R.drawable.bcg);
		text3.setEnabled(true);
		text4 = (TextView) findViewById(R.id.textView4);
		text4.setBackgroundResource(R.drawable.bcg);
		text4.setEnabled(true);
		text5 = (TextView) findViewById(R.id.textView5);
		text5.setBackgroundResource(R.drawable.bcg);
		text5.setEnabled(true);
		text6 = (TextView) findViewById(R.id.textView6);
		text6.setBackgroundResource(R.drawable.bcg);
		text6.setEnabled(true);
		text7 = (TextView) findViewById(R.id.textView7);
		text7.setVisibility(View.GONE);
		text8 = (TextView) findViewById(R.id.textView8);
		text8.setVisibility(View.GONE);

		// textView1 must hold an integer, otherwise parseInt throws NumberFormatException.
		int solno = Integer.parseInt(text1.getText().toString());

		solno -= 1;

		// If no row has the computed id, for example stepping back from 1 to 0, the cursor is
		// empty and the loop never runs. The old question stays on screen, but with its options
		// reset.
		Cursor c1 = db1.query("PracticeTestB", new String[] { "Ques_id", "Question", "Option_1", "Option_2", "Option_3", "Option_4", "Answer", "Solution" }, "Ques_id="+solno, null, null, null, null);

		while (c1.moveToNext()) {

			String id = c1.getString(0);
			String qu = c1.getString(1);
			String a = c1.getString(2);
			String b = c1.getString(3);
			String c = c1.getString(4);
			String d = c1.getString(5);
			String ans = c1.getString(6);
			String sol = c1.getString(7);
			text1.setText(id);
			text2.setText(qu);
			text3.setText(b);
			text4.setText(c);
			text5.setText(d);
			text6.setText(a);
			text7.setText(sol);
			text8.setText(ans);
		}
		c1.close();
		db1.close();
	}

	/**
	 * Shows the solution text held in textView7 in a cancellable dialog. Its positive button sends
	 * the user to the store listing, and the negative button only closes it.
	 */
	@SuppressLint("NewApi") public void solution(android.view.View view) {
		TextView solutionView;

		solutionView = (TextView) findViewById(R.id.textView7);

		String message = solutionView.getText().toString();


		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);


		// set dialog message

		alertDialogBuilder
				.setTitle(R.string.app_name)
				.setIcon(R.drawable.reas)
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton("Rate Us", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("market://details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
						// The market: scheme opens the store app. If no activity can handle it,
						// the same listing is tried as a web page, and a toast is shown only when
						// both attempts fail.
						if (!MyStartActivity(intent)) {
							intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
							if (!MyStartActivity(intent)) {
								Toast.makeText(PractiseB.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}) .setNegativeButton("Remind me", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{

						// the dialog closes on its own; nothing else to do
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();


    }
	/**
	 * Turns ActivityNotFoundException into a false result, so a caller can try a fallback intent
	 * instead of crashing.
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


	/**
	 * Steps forward one question with the same reset and lookup as prev. For example, if textView1
	 * shows 5, the row with Ques_id 6 is loaded. Past the last id the cursor is empty and the
	 * current question stays.
	 */
	public void next(View view) {


		SQLiteDatabase db1 = openOrCreateDatabase("Reasoning_Test.db",
				android.content.Context.MODE_PRIVATE, null);
		TextView text1, text2, text3, text4, text5, text6, text7, text8;

		text1 = (TextView) findViewById(R.id.textView1);
		text2 = (TextView) findViewById(R.id.textView2);
		text3 = (TextView) findViewById(R.id.textView3);
		text3.setBackgroundResource(R.drawable.bcg);
		text3.setEnabled(true);
		text4 = (TextView) findViewById(R.id.textView4);
		text4.setBackgroundResource(R.drawable.bcg);
		text4.setEnabled(true);
		text5 = (TextView) findViewById(R.id.textView5);
		text5.setBackgroundResource(R.drawable.bcg);
		text5.setEnabled(true);
		text6 = (TextView) findViewById(R.id.textView6);
		text6.setBackgroundResource(R.drawable.bcg);
		text6.setEnabled(true);
		text7 = (TextView) findViewById(R.id.textView7);
		text7.setVisibility(View.GONE);
		text8 = (TextView) findViewById(R.id.textView8);
		text8.setVisibility(View.GONE);

		int solno = Integer.parseInt(text1.getText().toString());

		solno += 1;

		Cursor c1 = db1.query("PracticeTestB", new String[] { "Ques_id", "Question", "Option_1", "Option_2", "Option_3", "Option_4", "Answer", "Solution" }, "Ques_id="+solno, null, null, null, null);

		while (c1.moveToNext()) {


			String id = c1.getString(0);
			String qu = c1.getString(1);
			String a = c1.getString(2);
			String b = c1.getString(3);
			String c = c1.getString(4);
			String d = c1.getString(5);
			String ans = c1.getString(6);
			String sol = c1.getString(7);
			text1.setText(id);
			text2.setText(qu);
			text3.setText(b);
			text4.setText(c);
			text5.setText(d);
			text6.setText(a);
			text7.setText(sol);
			text8.setText(ans);
		}
		c1.close();
		db1.close();
	}


	/**
	 * Jumps to the question whose id the user typed into search_edittext.
	 */
	public void Search(View view2) {
		EditText ed = (EditText) findViewById(R.id.search_edittext);
		ed.setBackgroundResource(R.drawable.bcg);
		String searchId = ed.getText().toString();

		TextView text1, text2, text3, text4, text5, text6, text7, text8;

		text1 = (TextView) findViewById(R.id.textView1);
		text2 = (TextView) findViewById(R.id.textView2);
		text3 = (TextView) findViewById(R.id.textView3);
		// Backgrounds are reset and the options enabled again. The visibility of textView7 and
		// textView8 stays as it was.
		text3.setBackgroundResource(R.drawable.bcg);
		text3.setEnabled(true);
		text4 = (TextView) findViewById(R.id.textView4);
		text4.setBackgroundResource(R.drawable.bcg);
		text4.setEnabled(true);
		text5 = (TextView) findViewById(R.id.textView5);
		text5.setBackgroundResource(R.drawable.bcg);
		text5.setEnabled(true);
		text6 = (TextView) findViewById(R.id.textView6);
		text6.setBackgroundResource(R.drawable.bcg);
		text6.setEnabled(true);
		text7 = (TextView) findViewById(R.id.textView7);
		text8 = (TextView) findViewById(R.id.textView8);

		SQLiteDatabase db = openOrCreateDatabase("Reasoning_Test.db",
				android.content.Context.MODE_PRIVATE, null);


		// The typed text is bound as a query argument and not parsed, so input that is not a
		// number causes no exception here.
		Cursor c = db.query("PracticeTestB", new String[] { "Ques_id", "Question", "Option_1", "Option_2", "Option_3", "Option_4", "Answer","Solution" }, "Ques_id=?", new String[]{searchId}, null, null, null);
		while (c.moveToNext()) {



			String id = c.getString(0);
			String qu = c.getString(1);
			String a = c.getString(2);
			String b = c.getString(3);
			String c1 = c.getString(4);
			String d = c.getString(5);
			String ans = c.getString(6);
			String sol = c.getString(7);
			text1.setText(id);
			text2.setText(qu);
			text3.setText(b);
			text4.setText(c1);
			text5.setText(d);
			text6.setText(a);
			text7.setText(sol);
			text8.setText(ans);
		}
		c.close();
		db.close();
	}




	/**
	 * Starts MainActivity without finishing this activity.
	 */
	public void tv81(View view) {


		startActivity(new Intent(PractiseB.this, MainActivity.class));
	}

	// textView6 holds option A, textView3 B, textView4 C, textView5 D; textView8 the answer letter
	public void check(){
		TextView optionA = (TextView) findViewById(R.id.textView6);
		optionA.setEnabled(false);
		TextView optionB = (TextView) findViewById(R.id.textView3);
		optionB.setEnabled(false);
		TextView optionC = (TextView) findViewById(R.id.textView4);
		optionC.setEnabled(false);
		TextView optionD = (TextView) findViewById(R.id.textView5);
		optionD.setEnabled(false);
		TextView ansa, ansb, ansc, ansd, answerView;
		ansa = (TextView) findViewById(R.id.textView6);
		ansb = (TextView) findViewById(R.id.textView3);
		ansc = (TextView) findViewById(R.id.textView4);
		ansd = (TextView) findViewById(R.id.textView5);
		answerView = (TextView) findViewById(R.id.textView8);

		String answer=answerView.getText().toString();

		// The matching option gets the right-answer background and a blink animation. The listener
		// callbacks are empty, so nothing happens when the animation ends.
		if(answer.equals("A")){ansa.setBackgroundResource(R.drawable.buttoptrightt);
			Animation anim1 = AnimationUtils.loadAnimation(this,R.anim.blink);
			ansa.setAnimation(anim1);
			ansa.startAnimation(anim1);
			anim1.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
		}
		else if(answer.equals("B")){ansb.setBackgroundResource(R.drawable.buttoptrightt);
			Animation anim1 = AnimationUtils.loadAnimation(this,R.anim.blink);
			ansb.setAnimation(anim1);
			ansb.startAnimation(anim1);
			anim1.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
		}
		else if(answer.equals("C")){ansc.setBackgroundResource(R.drawable.buttoptrightt);
			Animation anim1 = AnimationUtils.loadAnimation(this,R.anim.blink);
			ansc.setAnimation(anim1);
			ansc.startAnimation(anim1);
			anim1.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
		}
		else if(answer.equals("D")){ansd.setBackgroundResource(R.drawable.buttoptrightt);
			Animation anim1 = AnimationUtils.loadAnimation(this,R.anim.blink);
			ansd.setAnimation(anim1);
			ansd.startAnimation(anim1);
			anim1.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
		}

	}

	/**
	 * Marks the tapped option wrong before check runs. If it is the right one, check then
	 * overwrites the background. For example, with answer B, tapping A leaves textView6 marked
	 * wrong while textView3 is marked right and blinks.
	 */
	public void optiona(View view) {
		TextView text = (TextView) findViewById(R.id.textView6);
		text.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}
	public void optionb(View view) {
		TextView text = (TextView) findViewById(R.id.textView3);
		text.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}
	public void optionc(View view) {
		TextView text = (TextView) findViewById(R.id.textView4);
		text.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}
	public void optiond(View view) {
		TextView text = (TextView) findViewById(R.id.textView5);
		text.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}


	/**
	 * Starts MainActivity without finishing this activity, in the same way as tv81.
	 */
	public void home(View view) {


		startActivity(new Intent(PractiseB.this, MainActivity.class));
	}

	/**
	 * Shares only the question text from textView2, without its options, as plain text through the
	 * system chooser.
	 */
	public void share(View view) {
		TextView questionView;

		questionView = (TextView) findViewById(R.id.textView2);

		String question = questionView.getText().toString();

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT,question);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share via"));
	}
}
