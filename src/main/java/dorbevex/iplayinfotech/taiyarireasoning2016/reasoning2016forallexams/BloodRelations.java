package dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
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
import android.view.animation.Animation.AnimationListener;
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
/** Blood Relations section of the app */
public class BloodRelations extends AppCompatActivity{
	/**
	 * Filled and set loading by loadAdnow during onCreate, then shown by onBackPressed, so it is
	 * non-null only once onCreate has run.
	 */
	InterstitialAd interstitial;
	/**
	 * Used only in onCreate, to run createDataBase before any method opens the database file by
	 * name.
	 */
	DataBaseHelper dataBaseHelper;
	Button next, prev, solution;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// The platform only accepts requestWindowFeature before content is added, so it must stay
		// ahead of setContentView; the same block keeps the soft keyboard hidden at start and
		// locks the screen to portrait.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

		super.onCreate(savedInstanceState);
		  // loadAdnow only builds and loads the interstitial and touches no views, so it can run
		  // before setContentView; it must run before any back press, because onBackPressed uses
		  // the field it fills.
		  loadAdnow();

		setContentView(R.layout.bloodrelations);
		final AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loads the banner ad; the listener below switches its visibility depending on whether
		// loading succeeds.
		adView.loadAd(adRequest);
		adView.loadAd(adRequest);

		// Set an AdListener.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// GONE, unlike INVISIBLE, removes the banner from layout, so a failed ad leaves no
				// empty space.
				adView.setVisibility(View.GONE);
			}
		});
		dataBaseHelper = new DataBaseHelper(this);
		try {
			// An IOException here is only printed, so the activity goes on and opens whatever
			// database exists under that name.
			dataBaseHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// This opens the same file that dataBaseHelper prepared.
		final SQLiteDatabase sqLiteDatabase = openOrCreateDatabase(
				"Reasoning_Test.db", MODE_PRIVATE, null);

		// text1 holds the question id, text2 the question, text3 to text6 the four options, text7
		// the solution and text8 the answer letter; every later method finds the same views by id.
		final TextView text1 = (TextView) findViewById(R.id.textView1);
		final TextView text2 = (TextView) findViewById(R.id.textView2);
		final TextView text3 = (TextView) findViewById(R.id.textView3);
		final TextView text4 = (TextView) findViewById(R.id.textView4);
		final TextView text5 = (TextView) findViewById(R.id.textView5);
		final TextView text6 = (TextView) findViewById(R.id.textView6);
		final TextView text7 = (TextView) findViewById(R.id.textView7);
		final TextView text8 = (TextView) findViewById(R.id.textView8);

		// Only question 1 is loaded at start. text1 then holds its id, which prev and next parse
		// to step through the questions.
		Cursor cursor = sqLiteDatabase
				.query("BlodRelation", new String[] {
						"Ques_id", "Question",
						"Option_1", "Option_2",
						"Option_3", "Option_4",
						"Answer", "Solution" }, "Ques_id=1",
						null, null, null, null);
		// With no matching row the loop body never runs and the views keep their layout text.
		while (cursor.moveToNext()) {

			String ques_id = cursor.getString(0);
			String Question_Title = cursor.getString(1);
			String Option_a = cursor.getString(2);
			String Option_b = cursor.getString(3);
			String Option_c = cursor.getString(4);
			String Option_d = cursor.getString(5);
			String ans = cursor.getString(6);
			String Solution = cursor.getString(7);

			text1.setText(ques_id);
			text2.setText(Question_Title);
			// Columns are placed crosswise: Option_2 goes to text3, Option_3 to text4, Option_4 to
			// text5 and Option_1 to text6. check() uses the same pairing, A to text6, B to text3,
			// C to text4 and D to text5, so the letter and the highlighted view stay in step.
			text3.setText(Option_b);
			text4.setText(Option_c);
			text5.setText(Option_d);
			text6.setText(Option_a);
			// The solution and answer letter are stored in views; solution() reads text7 and
			// check() reads text8 back.
			text7.setText(Solution);
			text8.setText(ans);

		}
		cursor.close();
		sqLiteDatabase.close();
	}


    /**
     * Creates the interstitial with the unit id from resources and starts its request; the
     * listener it attaches has an empty onAdLoaded, so nothing happens when loading completes.
     */
    private void loadAdnow() {
        // Create an interstitial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_Full));

        // Request an ad
        AdRequest adRequest = new AdRequest.Builder()

                .build();

        // Begin loading your interstitial
        interstitial.loadAd(adRequest);

        // Set the adListener
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }
        });
    }

	@Override
	/** Shows the interstitial ad on back press */
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed() runs first and finishes the activity; the interstitial is shown
		// after that.
		interstitial.show();
	}

	/** Prev Button */
	public void prev(View v) {
		// Each navigation call opens its own database handle and closes it, together with its
		// cursor, before returning.
		final SQLiteDatabase sqLiteDatabase = openOrCreateDatabase(
				"Reasoning_Test.db", MODE_PRIVATE, null);
		final TextView text1 = (TextView) findViewById(R.id.textView1);
		final TextView text2 = (TextView) findViewById(R.id.textView2);
		final TextView text3 = (TextView) findViewById(R.id.textView3);
		// Restores the plain background and re-enables each option, undoing what check() did for
		// the previous question.
		text3.setBackgroundResource(R.drawable.bcg);
		text3.setEnabled(true);
		final TextView text4 = (TextView) findViewById(R.id.textView4);
		text4.setBackgroundResource(R.drawable.bcg);
		text4.setEnabled(true);
		final TextView text5 = (TextView) findViewById(R.id.textView5);
		text5.setBackgroundResource(R.drawable.bcg);
		text5.setEnabled(true);
		final TextView text6 = (TextView) findViewById(R.id.textView6);
		text6.setBackgroundResource(R.drawable.bcg);
		text6.setEnabled(true);
		final TextView text7 = (TextView) findViewById(R.id.textView7);
		// Hides the solution and answer views so the new question starts with them concealed.
		text7.setVisibility(View.GONE);
		final TextView text8 = (TextView) findViewById(R.id.textView8);
		text8.setVisibility(View.GONE);
		// text1 must hold an integer, or Integer.parseInt throws NumberFormatException. Example:
		// text1 "5" gives forw 4 and the selection "Ques_id=4".
		int count = Integer.parseInt(text1.getText().toString());
		int forw = count - 1;
		Cursor cursor = sqLiteDatabase
				.query("BlodRelation", new String[] {
						"Ques_id", "Question",
						"Option_1", "Option_2",
						"Option_3", "Option_4",
						"Answer", "Solution" }, "Ques_id="
						+ forw, null, null, null, null);
		// If no row has id forw, for example forw 0 when stepping back from question 1, the
		// question text stays the same but the resets above still apply.
		while (cursor.moveToNext()) {

			String ques_id = cursor.getString(0);
			String Question_Title = cursor.getString(1);
			String Option_a = cursor.getString(2);
			String Option_b = cursor.getString(3);
			String Option_c = cursor.getString(4);
			String Option_d = cursor.getString(5);
			String ans = cursor.getString(6);
			String Solution = cursor.getString(7);

			text1.setText(ques_id);
			text2.setText(Question_Title);
			text3.setText(Option_b);
			text4.setText(Option_c);
			text5.setText(Option_d);
			text6.setText(Option_a);
			text7.setText(Solution);
			text8.setText(ans);

		}
		cursor.close();
		sqLiteDatabase.close();
	}

	@SuppressLint("NewApi")
	/** Solution Button */
	public void solution(View v) {
		// getText works whatever the visibility, so the solution loaded into the hidden text7 can
		// still be shown in the dialog.
		TextView text7 = (TextView) findViewById(R.id.textView7);
		String solut = text7.getText().toString();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name).setIcon(R.drawable.reas)
				.setMessage(solut).setCancelable(true)
				.setPositiveButton("Rate Us", new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri
								.parse("market://details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
						if (!MyStartActivity(i)) {
							i.setData(Uri
									.parse("https://play.google.com/store/apps/details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
							if (!MyStartActivity(i)) {
								Toast.makeText(
										BloodRelations.this,
										"Could not open Android market, please install the market app.",
										Toast.LENGTH_SHORT).show();
							}
						}
					}

				}).setNegativeButton("Remind me", new OnClickListener() {
					// The empty handler means "Remind me" only closes the dialog.
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Returns true when startActivity succeeds and false when no activity handles the intent,
	 * which lets the caller fall back to the next URI.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	/** Next Button */
	public void next(View v) {

		final SQLiteDatabase sqLiteDatabase = openOrCreateDatabase(
				"Reasoning_Test.db", MODE_PRIVATE, null);
		final TextView text1 = (TextView) findViewById(R.id.textView1);
		final TextView text2 = (TextView) findViewById(R.id.textView2);
		final TextView text3 = (TextView) findViewById(R.id.textView3);
		text3.setBackgroundResource(R.drawable.bcg);
		text3.setEnabled(true);
		final TextView text4 = (TextView) findViewById(R.id.textView4);
		text4.setBackgroundResource(R.drawable.bcg);
		text4.setEnabled(true);
		final TextView text5 = (TextView) findViewById(R.id.textView5);
		text5.setBackgroundResource(R.drawable.bcg);
		text5.setEnabled(true);
		final TextView text6 = (TextView) findViewById(R.id.textView6);
		text6.setBackgroundResource(R.drawable.bcg);
		text6.setEnabled(true);
		final TextView text7 = (TextView) findViewById(R.id.textView7);
		text7.setVisibility(View.GONE);
		final TextView text8 = (TextView) findViewById(R.id.textView8);
		text8.setVisibility(View.GONE);

		int count = Integer.parseInt(text1.getText().toString());
		// Example: text1 "5" gives forw 6. Past the last stored id the query finds no row and the
		// current question stays in place.
		int forw = count + 1;
		Cursor cursor = sqLiteDatabase
				.query("BlodRelation", new String[] {
						"Ques_id", "Question",
						"Option_1", "Option_2",
						"Option_3", "Option_4",
						"Answer", "Solution" }, "Ques_id="
						+ forw, null, null, null, null);
		while (cursor.moveToNext()) {

			String ques_id = cursor.getString(0);
			String Question_Title = cursor.getString(1);
			String Option_a = cursor.getString(2);
			String Option_b = cursor.getString(3);
			String Option_c = cursor.getString(4);
			String Option_d = cursor.getString(5);
			String ans = cursor.getString(6);
			String Solution = cursor.getString(7);

			text1.setText(ques_id);
			text2.setText(Question_Title);
			text3.setText(Option_b);
			text4.setText(Option_c);
			text5.setText(Option_d);
			text6.setText(Option_a);
			text7.setText(Solution);
			text8.setText(ans);

		}
		cursor.close();
		sqLiteDatabase.close();
	}

	/** Search Button */
	public void Search(View v) {
		EditText editText = (EditText) findViewById(R.id.search_edittext);
		// Resets the search field background before reading the id typed into it.
		editText.setBackgroundResource(R.drawable.bcg);
		String searchId = editText.getText().toString();
		final TextView text1 = (TextView) findViewById(R.id.textView1);
		final TextView text2 = (TextView) findViewById(R.id.textView2);
		final TextView text3 = (TextView) findViewById(R.id.textView3);
		// The option backgrounds are reset and the options enabled again. The solution views are not
		// changed.
		text3.setBackgroundResource(R.drawable.bcg);
		text3.setEnabled(true);
		final TextView text4 = (TextView) findViewById(R.id.textView4);
		text4.setBackgroundResource(R.drawable.bcg);
		text4.setEnabled(true);
		final TextView text5 = (TextView) findViewById(R.id.textView5);
		text5.setBackgroundResource(R.drawable.bcg);
		text5.setEnabled(true);
		final TextView text6 = (TextView) findViewById(R.id.textView6);
		text6.setBackgroundResource(R.drawable.bcg);
		text6.setEnabled(true);
		final TextView text7 = (TextView) findViewById(R.id.textView7);
		final TextView text8 = (TextView) findViewById(R.id.textView8);
		final SQLiteDatabase sqLiteDatabase = openOrCreateDatabase(
				"Reasoning_Test.db", MODE_PRIVATE, null);
		// The typed id is passed as a bound argument for "?", so it is used as a value, not as SQL
		// text. Empty or unknown input matches no row and leaves the current question shown,
		// though the options are re-enabled.
		Cursor cursor = sqLiteDatabase.query(
				"BlodRelation", new String[] {
						"Ques_id", "Question",
						"Option_1", "Option_2",
						"Option_3", "Option_4",
						"Answer", "Solution" }, "Ques_id=?",
						new String[] { searchId }, null, null, null,
				null);
		while (cursor.moveToNext()) {

			String ques_id = cursor.getString(0);
			String Question_Title = cursor.getString(1);
			String Option_a = cursor.getString(2);
			String Option_b = cursor.getString(3);
			String Option_c = cursor.getString(4);
			String Option_d = cursor.getString(5);
			String ans = cursor.getString(6);
			String Solution = cursor.getString(7);

			text1.setText(ques_id);
			text2.setText(Question_Title);
			text3.setText(Option_b);
			text4.setText(Option_c);
			text5.setText(Option_d);
			text6.setText(Option_a);
			text7.setText(Solution);
			text8.setText(ans);

		}
		cursor.close();
		sqLiteDatabase.close();

	}

	/** Opens the main screen */
	public void tv81(View v) {
		// Starts the main screen without finishing this activity, so this activity stays on the
		// back stack.
		Intent o = new Intent(this, MainActivity.class);
		startActivity(o);
	}

	/**
	 * Called after an option is picked. It disables all four options so the question can't be
	 * answered twice, then gives the correct option the right-answer background and a blink
	 * animation based on the letter in text8.
	 */
	public void check() {
		final TextView text8 = (TextView) findViewById(R.id.textView8);

		final TextView text6 = (TextView) findViewById(R.id.textView6);
		text6.setEnabled(false);
		final TextView text3 = (TextView) findViewById(R.id.textView3);
		text3.setEnabled(false);
		final TextView text4 = (TextView) findViewById(R.id.textView4);
		text4.setEnabled(false);
		final TextView text5 = (TextView) findViewById(R.id.textView5);
		text5.setEnabled(false);

		// The comparison is exact and case-sensitive. A letter other than "A" to "D" highlights
		// nothing, but the options still stay disabled.
		String ans = text8.getText().toString();
		if (ans.equals("A")) {
			text6.setBackgroundResource(R.drawable.buttoptrightt);
			Animation animationFadeIn = AnimationUtils.loadAnimation(
					BloodRelations.this, R.anim.blink);
			// The animation is attached to the view and then started at once.
			text6.setAnimation(animationFadeIn);
			text6.startAnimation(animationFadeIn);
			animationFadeIn.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

					// With one argument, this call resolves to the empty private method declared
					// in this listener, not the activity's two-argument overridePendingTransition.
					overridePendingTransition(R.anim.blink);
				}

				// Does nothing
				private void overridePendingTransition(int anim) {
				}
			});
		} else if (ans.equals("B")) {
			// Answer B belongs to text3, which shows Option_2.
			text3.setBackgroundResource(R.drawable.buttoptrightt);
			Animation animationFadeIn = AnimationUtils.loadAnimation(
					BloodRelations.this, R.anim.blink);
			text3.setAnimation(animationFadeIn);
			text3.startAnimation(animationFadeIn);
			animationFadeIn.setAnimationListener(new AnimationListener() {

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

				// Does nothing
				private void overridePendingTransition(int anim) {
				}
			});
		} else if (ans.equals("C")) {
			// Answer C belongs to text4, which shows Option_3.
			text4.setBackgroundResource(R.drawable.buttoptrightt);
			Animation animationFadeIn = AnimationUtils.loadAnimation(
					BloodRelations.this, R.anim.blink);
			text4.setAnimation(animationFadeIn);
			text4.startAnimation(animationFadeIn);
			animationFadeIn.setAnimationListener(new AnimationListener() {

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

				// Does nothing
				private void overridePendingTransition(int anim) {
				}
			});
		} else if (ans.equals("D")) {
			// Answer D belongs to text5, which shows Option_4.
			text5.setBackgroundResource(R.drawable.buttoptrightt);
			Animation animationFadeIn = AnimationUtils.loadAnimation(
					BloodRelations.this, R.anim.blink);
			text5.setAnimation(animationFadeIn);
			text5.startAnimation(animationFadeIn);
			animationFadeIn.setAnimationListener(new AnimationListener() {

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

				// Does nothing
				private void overridePendingTransition(int anim) {
				}
			});
		}
	}

	// Select Option A
	public void optiona(View v) {
		final TextView text6 = (TextView) findViewById(R.id.textView6);
		// Marks the tapped option wrong first, and check() then paints the correct one. Example:
		// answer "A" turns text6 from wrong to right, while answer "C" leaves text6 wrong and
		// turns text4 right.
		text6.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}

	// Select Option B
	public void optionb(View v) {

		final TextView text3 = (TextView) findViewById(R.id.textView3);
		// The same pattern applies to text3, which shows Option_1's neighbour Option_2 and counts
		// as answer B.
		text3.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}

	// Select Option C
	public void optionc(View v) {
		final TextView text4 = (TextView) findViewById(R.id.textView4);
		// The same pattern applies to text4, which counts as answer C.
		text4.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}

	// Select Option D
	public void optiond(View v) {
		final TextView text5 = (TextView) findViewById(R.id.textView5);
		// The same pattern applies to text5, which counts as answer D.
		text5.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}

	// Home
	public void home(View v) {
		// Opens the main screen in the same way as tv81.
		Intent o = new Intent(this, MainActivity.class);
		startActivity(o);
	}

	/** Shares the question text via any sharing app installed on the device */
	public void share(View v) {
		final TextView text2 = (TextView) findViewById(R.id.textView2);
		// Only the question text is shared, not the options or the solution.
		String st = text2.getText().toString();
		Intent sharing_Intent = new Intent(android.content.Intent.ACTION_SEND);
		sharing_Intent.setType("text/plain");
		sharing_Intent.putExtra(Intent.EXTRA_TEXT, st);
		// The chooser lets the user pick among the apps that accept plain text.
		startActivity(Intent.createChooser(sharing_Intent, "Share via"));
	}
}
