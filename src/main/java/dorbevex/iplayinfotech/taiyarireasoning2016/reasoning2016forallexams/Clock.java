/*
 * An Android screen that steps through multiple-choice questions stored in the Clockk table of a
 * local SQLite file, showing one row at a time. From it the user can answer, open a solution
 * dialog, share the question or jump to a question by id. onCreate prepares the database through
 * DataBaseHelper, loads a banner and an interstitial ad, and fills the views from the row whose
 * Ques_id is 1. The id TextView records which question is on screen: prev and next parse it and
 * query the neighbouring id, while Search queries the id typed into the search box. The four
 * option handlers mark the tapped option and call check, which disables all options and highlights
 * the correct one until a navigation method re-enables them.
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
 * Keeps no field for the current question; the text of textView1 is read back whenever a
 * neighbouring question is needed, so any code that writes that view changes where prev and next
 * go.
 */
@SuppressLint("NewApi")

public class Clock extends AppCompatActivity {
    /**
     * Created in onCreate only to run createDataBase before the first query; the queries
     * themselves open the database by file name rather than through this helper.
     */
    DataBaseHelper dataBaseHelper;

    Button prev, next, solution;
    /**
     * Full-screen ad built and requested in loadAdnow during onCreate, then shown from
     * onBackPressed; because loadAdnow runs before any user input, the field is set by the time
     * back can be pressed.
     */
    InterstitialAd interstitial;

    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is attached, so this comes ahead of
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Applies the slide animations to the transition that opened this screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        super.onCreate(savedInstanceState);
        loadAdnow();


        setContentView(R.layout.clockss);
        AdView adview = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);
        // The banner becomes visible only after a successful load and is set to GONE on failure,
        // so it takes no layout space.
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });


        // createDataBase runs before the database is opened by name below; an IOException is only
        // printed, and the code carries on to the query regardless.
        dataBaseHelper = new DataBaseHelper(this);
        try {
            dataBaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Each method that reads questions opens its own handle to the same file and closes it at
        // the end, so no database handle outlives a single call.
        SQLiteDatabase myDatabase = this.openOrCreateDatabase("Reasoning_Test.db",
                MODE_PRIVATE, null);

        // Option_1 to Option_4 are written to textView6, textView3, textView4 and textView5 in
        // that order, so the letter A pairs with textView6; check relies on this same pairing.
        TextView id, ques, optionB, optionC, optionD, optionA, ans, sol;
        id = (TextView) findViewById(R.id.textView1);
        ques = (TextView) findViewById(R.id.textView2);
        optionB = (TextView) findViewById(R.id.textView3);
        optionC = (TextView) findViewById(R.id.textView4);
        optionD = (TextView) findViewById(R.id.textView5);
        optionA = (TextView) findViewById(R.id.textView6);
        sol = (TextView) findViewById(R.id.textView7);
        ans = (TextView) findViewById(R.id.textView8);

        // Starts at the row whose Ques_id is 1; if more than one row matched, the loop below would
        // leave the last one on screen, and if none matches, the views keep whatever text they
        // already had.
        Cursor c = myDatabase.query("Clockk", new String[]{"Ques_id", "Question",
                "Option_1", "Option_2", "Option_3", "Option_4", "Answer", "Solution"}, "Ques_id=1", null, null, null, null);

        while (c.moveToNext()) {
            String sid = c.getString(0);
            String sq = c.getString(1);
            String sop1 = c.getString(2);
            String sop2 = c.getString(3);
            String sop3 = c.getString(4);
            String sop4 = c.getString(5);
            String sans = c.getString(6);
            String ssol = c.getString(7);

            id.setText(sid);
            ques.setText(sq);
            optionB.setText(sop2);
            optionC.setText(sop3);
            optionD.setText(sop4);
            optionA.setText(sop1);
            sol.setText(ssol);
            ans.setText(sans);

        }
        c.close();
        myDatabase.close();


    }

    /**
     * Requests the interstitial without showing it; showing waits for onBackPressed.
     */
    private void loadAdnow() {
        interstitial = new InterstitialAd(Clock.this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_Full));
        AdRequest adRequest = new AdRequest.Builder()
                .build();


        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is shown after the default back handling has run for this activity.
        interstitial.show();

    }

    /**
     * Resets the four options to their default background and re-enables them, hides the answer
     * and solution views, then loads the question whose id is one less than the one shown.
     */
    public void prev(View V) {

        SQLiteDatabase myDatabase = this.openOrCreateDatabase("Reasoning_Test.db",
                MODE_PRIVATE, null);


        TextView id, ques, optionB, optionC, optionD, optionA, ans, sol;
        id = (TextView) findViewById(R.id.textView1);
        ques = (TextView) findViewById(R.id.textView2);
        optionB = (TextView) findViewById(R.id.textView3);
        optionB.setBackgroundResource(R.drawable.bcg);
        optionB.setEnabled(true);
        optionC = (TextView) findViewById(R.id.textView4);
        optionC.setBackgroundResource(R.drawable.bcg);
        optionC.setEnabled(true);
        optionD = (TextView) findViewById(R.id.textView5);
        optionD.setBackgroundResource(R.drawable.bcg);
        optionD.setEnabled(true);
        optionA = (TextView) findViewById(R.id.textView6);
        optionA.setBackgroundResource(R.drawable.bcg);
        optionA.setEnabled(true);
        sol = (TextView) findViewById(R.id.textView7);
        sol.setVisibility(View.GONE);
        ans = (TextView) findViewById(R.id.textView8);
        ans.setVisibility(View.GONE);


        // Example: with textView1 showing 5, the query asks for Ques_id 4. With 1 showing, it asks
        // for 0; if no row has that id, the loop does nothing, so the old question text stays
        // while the options and hidden views are already reset. parseInt needs the view to hold a
        // plain integer.
        String txt = id.getText().toString();
        int ques_id = Integer.parseInt(txt);
        ques_id = ques_id - 1;

        Cursor c = myDatabase.query("Clockk", new String[]{"Ques_id", "Question",
                        "Option_1", "Option_2", "Option_3", "Option_4", "Answer", "Solution"}, "Ques_id=" + ques_id, null, null,

                null, null);
        while (c.moveToNext()) {
            String sid = c.getString(0);
            String sq = c.getString(1);
            String sop1 = c.getString(2);
            String sop2 = c.getString(3);
            String sop3 = c.getString(4);
            String sop4 = c.getString(5);
            String sans = c.getString(6);
            String ssol = c.getString(7);

            id.setText(sid);
            ques.setText(sq);
            optionB.setText(sop2);
            optionC.setText(sop3);
            optionD.setText(sop4);
            optionA.setText(sop1);
            sol.setText(ssol);
            ans.setText(sans);
        }
        c.close();
        myDatabase.close();


    }


    @SuppressLint("NewApi")
    public void solution(View V) {
        // Reads the solution from textView7 even while that view is hidden, so the dialog shows
        // the solution of whichever question was last loaded.
        TextView s = (TextView) findViewById(R.id.textView7);
        String soltext = s.getText().toString();
        AlertDialog.Builder builder1 = new AlertDialog.Builder(Clock.this);
        builder1.setTitle(R.string.app_name);
        builder1.setIcon(R.drawable.reas);
        builder1.setMessage(soltext);
        // Cancelable, so the back key closes the dialog without either button being pressed.
        builder1.setCancelable(true);
        builder1.setPositiveButton("Rate Us",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Tries the market: scheme first. When no app handles it, MyStartActivity
                        // returns false and the same intent is retried with the web address, and a
                        // toast appears only if both attempts fail.
                        Intent appStore = new Intent(Intent.ACTION_VIEW);
                        appStore.setData(Uri.parse("market://details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
                        if (!MyStartActivity(appStore)) {
                            appStore.setData(Uri.parse("https://play.google.com/store/apps/details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
                            if (!MyStartActivity(appStore)) {
                                // Display error message
                                Toast.makeText(Clock.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

        // The listener does nothing, so pressing this button just dismisses the dialog.
        builder1.setNegativeButton("Remind me",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    /**
     * Turns ActivityNotFoundException into a false result so the caller can try another target;
     * any other exception still propagates.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Works like prev but moves forward: it performs the same reset of options, answer and
     * solution views, then loads the question with the next id.
     */
    public void next(View V) {

        SQLiteDatabase myDatabase = this.openOrCreateDatabase("Reasoning_Test.db",
                MODE_PRIVATE, null);

        TextView id, ques, optionB, optionC, optionD, optionA, ans, sol;
        id = (TextView) findViewById(R.id.textView1);
        ques = (TextView) findViewById(R.id.textView2);
        optionB = (TextView) findViewById(R.id.textView3);
        optionB.setBackgroundResource(R.drawable.bcg);
        optionB.setEnabled(true);
        optionC = (TextView) findViewById(R.id.textView4);
        optionC.setBackgroundResource(R.drawable.bcg);
        optionC.setEnabled(true);
        optionD = (TextView) findViewById(R.id.textView5);
        optionD.setBackgroundResource(R.drawable.bcg);
        optionD.setEnabled(true);
        optionA = (TextView) findViewById(R.id.textView6);
        optionA.setBackgroundResource(R.drawable.bcg);
        optionA.setEnabled(true);

        sol = (TextView) findViewById(R.id.textView7);
        sol.setVisibility(View.GONE);
        ans = (TextView) findViewById(R.id.textView8);
        ans.setVisibility(View.GONE);

        // Example: textView1 showing 5 queries Ques_id 6. Past the last row, no row matches and
        // the previous question stays; repeated taps keep asking for the same id because textView1
        // is not changed.
        String txt = id.getText().toString();
        int ques_id = Integer.parseInt(txt);
        ques_id = ques_id + 1;

        Cursor c = myDatabase.query("Clockk", new String[]{"Ques_id", "Question",
                        "Option_1", "Option_2", "Option_3", "Option_4", "Answer", "Solution"}, "Ques_id=" + ques_id, null, null,

                null, null);
        while (c.moveToNext()) {
            String sid = c.getString(0);
            String sq = c.getString(1);
            String sop1 = c.getString(2);
            String sop2 = c.getString(3);
            String sop3 = c.getString(4);
            String sop4 = c.getString(5);
            String sans = c.getString(6);
            String ssol = c.getString(7);

            id.setText(sid);
            ques.setText(sq);
            optionB.setText(sop2);
            optionC.setText(sop3);
            optionD.setText(sop4);
            optionA.setText(sop1);
            sol.setText(ssol);
            ans.setText(sans);
        }
        c.close();
        myDatabase.close();

    }

    /**
     * Looks up the id typed into search_edittext, passing it as a bound argument rather than
     * concatenating it. Like prev/next, it re-enables the options; unlike them, it does not hide
     * the answer and solution views.
     */
    public void Search(View V) {
        EditText etext = (EditText) findViewById(R.id.search_edittext);
        // Resets the search box background along with the option backgrounds. An empty or
        // non-matching entry leaves the displayed question as it was, though the options are still
        // re-enabled.
        etext.setBackgroundResource(R.drawable.bcg);
        String txt = etext.getText().toString();
        TextView id = (TextView) findViewById(R.id.textView1);
        TextView ques = (TextView) findViewById(R.id.textView2);
        TextView optionB = (TextView) findViewById(R.id.textView3);
        optionB.setBackgroundResource(R.drawable.bcg);
        optionB.setEnabled(true);
        TextView optionC = (TextView) findViewById(R.id.textView4);
        optionC.setBackgroundResource(R.drawable.bcg);
        optionC.setEnabled(true);
        TextView optionD = (TextView) findViewById(R.id.textView5);
        optionD.setBackgroundResource(R.drawable.bcg);
        optionD.setEnabled(true);
        TextView optionA = (TextView) findViewById(R.id.textView6);
        optionA.setBackgroundResource(R.drawable.bcg);
        optionA.setEnabled(true);
        TextView sol = (TextView) findViewById(R.id.textView7);
        TextView ans = (TextView) findViewById(R.id.textView8);
        SQLiteDatabase myDatabase = this.openOrCreateDatabase("Reasoning_Test.db",
                MODE_PRIVATE, null);


        Cursor c = myDatabase.query("Clockk", new String[]{"Ques_id", "Question",
                        "Option_1", "Option_2", "Option_3", "Option_4", "Answer", "Solution"}, "Ques_id=?", new String[]{txt}, null,

                null, null);
        while (c.moveToNext()) {
            String sid = c.getString(0);
            String sq = c.getString(1);
            String sop1 = c.getString(2);
            String sop2 = c.getString(3);
            String sop3 = c.getString(4);
            String sop4 = c.getString(5);
            String sans = c.getString(6);
            String ssol = c.getString(7);

            id.setText(sid);
            ques.setText(sq);
            optionB.setText(sop2);
            optionC.setText(sop3);
            optionD.setText(sop4);
            optionA.setText(sop1);
            sol.setText(ssol);
            ans.setText(sans);
        }
        c.close();
        myDatabase.close();

    }


    /**
     * Starts MainActivity on top of this screen without finishing it, so this screen stays on the
     * back stack.
     */
    public void tv81(View V) {
        Intent myintent = new Intent(Clock.this, MainActivity.class);
        startActivity(myintent);
    }

    /**
     * Reveals the correct option after any tap. All four options are disabled first, so only one
     * answer per question counts until prev/next/Search re-enable them. An answer text other than A–D
     * highlights nothing but still leaves the options disabled.
     */
    public void check() {
        // The answer letter is read from the hidden textView8, which each load fills from the
        // Answer column.
        final TextView antext = (TextView) findViewById(R.id.textView8);
        TextView optionA = (TextView) findViewById(R.id.textView6);
        optionA.setEnabled(false);

        TextView optionB = (TextView) findViewById(R.id.textView3);
        optionB.setEnabled(false);

        TextView optionC = (TextView) findViewById(R.id.textView4);
        optionC.setEnabled(false);

        TextView optionD = (TextView) findViewById(R.id.textView5);
        optionD.setEnabled(false);
        String check = antext.getText().toString();

        // The comparison is exact and case-sensitive, so an answer stored as "a" or " A"
        // highlights nothing.
        if (check.equals("A")) {

            optionA.setBackgroundResource(R.drawable.buttoptrightt);
            // The blink animation is set and started on the correct option, drawing attention to
            // it while its background shows the right-answer drawable.
            final Animation myanim = AnimationUtils.loadAnimation(this, R.anim.blink);
            optionA.setAnimation(myanim);
            optionA.startAnimation(myanim);
            myanim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    // This calls the listener's own private overridePendingTransition, not the
                    // activity's, so the end of the blink has no further effect; the same holds in
                    // the other three branches.
                    overridePendingTransition(R.anim.blink);
                }

                // no-op
                private void overridePendingTransition(int anim) {
                }

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });

        } else if (check.equals("B")) {
            // optionB
            optionB.setBackgroundResource(R.drawable.buttoptrightt);
            // Same highlight and blink as for A, applied to textView3.
            final Animation myanim = AnimationUtils.loadAnimation(this, R.anim.blink);
            optionB.setAnimation(myanim);
            optionB.startAnimation(myanim);
            myanim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                // no-op
                private void overridePendingTransition(int anim) {
                }

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });

        } else if (check.equals("C")) {
            // optionC
            optionC.setBackgroundResource(R.drawable.buttoptrightt);
            final Animation myanim = AnimationUtils.loadAnimation(this, R.anim.blink);
            optionC.setAnimation(myanim);
            optionC.startAnimation(myanim);
            myanim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                // no-op
                private void overridePendingTransition(int anim) {
                }

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });

        } else if (check.equals("D")) {
            // optionD
            optionD.setBackgroundResource(R.drawable.buttoptrightt);
            final Animation myanim = AnimationUtils.loadAnimation(this, R.anim.blink);
            optionD.setAnimation(myanim);
            optionD.startAnimation(myanim);
            myanim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                // no-op
                private void overridePendingTransition(int anim) {
                }

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });

        }

    }

    /**
     * Marks the tapped option wrong before check runs; check then sets the correct option's
     * background, so if the tap was right, that later call replaces the wrong drawable on the same
     * view. Example: with answer B, tapping A leaves A wrong-marked and B highlighted.
     */
    public void optiona(View V) {
        TextView textView = (TextView) findViewById(R.id.textView6);
        textView.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }

    /**
     * Same as optiona for textView3, which holds Option_2.
     */
    public void optionb(View V) {
        TextView textView = (TextView) findViewById(R.id.textView3);
        textView.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }

    public void optionc(View V) {
        TextView textView = (TextView) findViewById(R.id.textView4);
        textView.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }

    public void optiond(View V) {
        TextView textView = (TextView) findViewById(R.id.textView5);
        textView.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }

    /**
     * Same navigation as tv81.
     */
    public void home(View V) {
        Intent myintent = new Intent(Clock.this, MainActivity.class);
        startActivity(myintent);

    }

    /**
     * Shares only the question text through the system chooser; options, answer and solution are
     * not included.
     */
    public void share(View V) {
        TextView que = (TextView) findViewById(R.id.textView2);
        String ques = que.getText().toString();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, ques);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
}
