/*
 * Shows one multiple-choice letter-series question at a time from the LetterSeriess table of
 * Reasoning_Test.db. The user can step back and forward, jump by id, pick an answer, view the
 * solution, share the question or go home. The current question id lives only in the text of
 * textView1: prev, next and Search overwrite it when they find a row, and prev and next read it to
 * work out the next id to query. Each row's Answer and Solution are kept in textView8 and
 * textView7; check reads the letter in textView8 and solution reads textView7. An interstitial ad
 * is loaded when the activity is created and shown on back press, and a banner shows only after it
 * loads.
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
public class LetterSeries extends AppCompatActivity {
    /**
     * Created and loaded by loadAdnow, which onCreate calls first, so the instance exists by the
     * time onBackPressed shows it.
     */
    InterstitialAd interstitial;
    /**
     * Used only in onCreate to prepare the database file before it is opened by name.
     */
    DataBaseHelper dataBaseHelper;
    Button prev;
    Button next;
    Button solution;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView, because window features must be requested before any content
        // is added to the window.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Sets the slide animations for the transition into this activity.
        overridePendingTransition(R.anim.slide_in,
                R.anim.slide_out);
        super.onCreate(savedInstanceState);
        // Loads the interstitial early, so it has time to load before the user presses back.
        loadAdnow();
        setContentView(R.layout.letterseries);    //layout file
        // The banner stays in the layout either way; the listener below decides whether it takes
        // space on screen.
        final AdView adView = (AdView) findViewById(R.id.adView);
        final AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        adView.loadAd(request);

        // Register a listener to detect different ad states
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the banner once an ad has loaded
                adView.setVisibility(View.VISIBLE);
            }

            // With GONE the failed banner takes no room on the screen, whereas INVISIBLE would
            // keep its space.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Hide the banner when the ad request fails
                adView.setVisibility(View.GONE);
                // The errorCode parameter indicates why the ad failed to load.

            }
        });
        dataBaseHelper = new DataBaseHelper(this);


        // createDataBase must run before the database is opened below, since the queries expect
        // the LetterSeriess table to be present.
        try {

            dataBaseHelper.createDataBase();

        } catch (IOException e) {

            // The failure is only printed; onCreate carries on and opens the database by name
            // anyway.
            e.printStackTrace();

        }

        // openOrCreateDatabase creates an empty file if none exists by this name, so this call
        // itself does not fail on a missing file.
        SQLiteDatabase db = openOrCreateDatabase(
                "Reasoning_Test.db", MODE_PRIVATE, null);
        // The options are not laid out in id order: textView6 holds Option_1 (A), textView3
        // Option_2 (B), textView4 Option_3 (C) and textView5 Option_4 (D). check and the option
        // handlers rely on the same mapping.
        TextView id1 = (TextView) findViewById(R.id.textView1);
        TextView question = (TextView) findViewById(R.id.textView2);
        TextView optionb = (TextView) findViewById(R.id.textView3);
        TextView optionc = (TextView) findViewById(R.id.textView4);
        TextView optiond = (TextView) findViewById(R.id.textView5);
        TextView optiona = (TextView) findViewById(R.id.textView6);
        TextView solution = (TextView) findViewById(R.id.textView7);
        TextView answer = (TextView) findViewById(R.id.textView8);

        // The first screen always starts at Ques_id 1; prev and next then count from the id this
        // writes into textView1.
        Cursor c = db.query("LetterSeriess", new String[]{"Ques_id", "Question", "Option_1",
                        "Option_2", "Option_3", "Option_4", "Answer", "Solution"},
                "Ques_id=1", null, null, null, null);

        // If no row matches, the loop body never runs and the views keep their layout text. If
        // several rows shared an id, the last one read would be the one shown.
        while (c.moveToNext()) {
            String ques_id = c.getString(0);
            String quest = c.getString(1);
            String option1 = c.getString(2);
            String option2 = c.getString(3);
            String option3 = c.getString(4);
            String option4 = c.getString(5);
            String ans = c.getString(6);
            String solut1 = c.getString(7);
            id1.setText(ques_id);
            question.setText(quest);
            optionb.setText(option2);
            optionc.setText(option3);
            optiond.setText(option4);
            optiona.setText(option1);
            solution.setText(solut1);
            answer.setText(ans);

        }
        // The cursor and the database are closed on every load; each handler opens its own
        // connection again.
        c.close();
        db.close();

    }
    private void loadAdnow() {

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_Full));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

        });
    }
    /**
     * super.onBackPressed finishes the activity first; the interstitial is then shown over
     * whatever screen comes next.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        interstitial.show();

    }
    /**
     * Steps to the question whose id is one less than the id shown. It first undoes what check
     * did, restoring the plain background and re-enabling all four options, and sets the solution
     * and answer views to GONE.
     */
    public void prev(View v) {
        SQLiteDatabase db = openOrCreateDatabase(
                "Reasoning_Test.db", MODE_PRIVATE, null);

        TextView prev_id = (TextView) findViewById(R.id.textView1);
        TextView prevques = (TextView) findViewById(R.id.textView2);
        TextView prevoptb = (TextView) findViewById(R.id.textView3);
        prevoptb.setBackgroundResource(R.drawable.bcg);
        prevoptb.setEnabled(true);
        TextView prevoptc = (TextView) findViewById(R.id.textView4);
        prevoptc.setBackgroundResource(R.drawable.bcg);
        prevoptc.setEnabled(true);
        TextView prevoptd = (TextView) findViewById(R.id.textView5);
        prevoptd.setBackgroundResource(R.drawable.bcg);
        prevoptd.setEnabled(true);
        TextView prevopta = (TextView) findViewById(R.id.textView6);
        prevopta.setBackgroundResource(R.drawable.bcg);
        prevopta.setEnabled(true);
        TextView prevsolution = (TextView) findViewById(R.id.textView7);
        prevsolution.setVisibility(View.GONE);
        TextView prevanswer = (TextView) findViewById(R.id.textView8);
        prevanswer.setVisibility(View.GONE);

        // textView1 must hold an integer, or parseInt throws NumberFormatException. For example,
        // "5" becomes 4 and the query asks for Ques_id=4.
        int id_prev = Integer.parseInt(prev_id.getText().toString());
        id_prev -= 1;
        Cursor e = db.query("LetterSeriess", new String[]{"Ques_id", "Question", "Option_1",
                        "Option_2", "Option_3", "Option_4", "Answer", "Solution"},
                "Ques_id=" + id_prev, null, null, null, null);
        // When no row has that id, such as 0 when stepping back from 1, the loop does not run. The
        // option text and id stay as they were, but the resets above still apply.
        while (e.moveToNext()) {
            String id_prev1 = e.getString(0);
            String textques = e.getString(1);
            String opta = e.getString(2);
            String optb = e.getString(3);
            String optc = e.getString(4);
            String optd = e.getString(5);
            String ans = e.getString(6);
            String solution1 = e.getString(7);
            prev_id.setText(id_prev1);
            prevques.setText(textques);
            prevoptb.setText(optb);
            prevoptc.setText(optc);
            prevoptd.setText(optd);
            prevopta.setText(opta);
            prevsolution.setText(solution1);
            prevanswer.setText(ans);


        }
        e.close();
        db.close();


    }
    /**
     * Opens a dialog whose message is the Solution text stored in textView7 for the current
     * question. This works even while prev or next have set that view to GONE, because only its
     * text is read.
     */
    @SuppressLint("NewApi")
    public void solution(View v) {
        TextView solution = (TextView) findViewById(R.id.textView7);
        String sol = solution.getText().toString();
        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(this);
        alertDialogBuilder
                .setTitle(R.string.app_name)
                .setIcon(R.drawable.reas)
                .setMessage(sol)
                .setCancelable(true)
                .setPositiveButton("Rate Us",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                        rateIntent.setData(Uri
                                .parse("market://details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
                        boolean marketFound = false;
                        marketFound = MyStartActivity(rateIntent);
                        if (!marketFound) {
                            rateIntent
                                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
                            marketFound = MyStartActivity(rateIntent);
                            if (!marketFound) {
                                Toast
                                        .makeText(
                                                LetterSeries.this,
                                                "Could not open Android market, please install the market app.",
                                                Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })
                .setNegativeButton("Remind me",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog alertDialog=alertDialogBuilder.create();
        alertDialog.show();


    }
    /**
     * Turns a failed launch into a boolean: true once startActivity returns, and false only when
     * no activity can handle the intent. Any other exception still propagates.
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

    final String appPackageName="com.iplayinfotech.aptitudetest2016";
    /**
     * Works like prev but asks for the id one higher. For example, "5" in textView1 queries
     * Ques_id=6. Past the last id the query finds nothing and the current question stays on
     * screen.
     */
    public void next(View v) {
        SQLiteDatabase db = openOrCreateDatabase(
                "Reasoning_Test.db", MODE_PRIVATE, null);

        TextView prev_id = (TextView) findViewById(R.id.textView1);
        TextView prevques = (TextView) findViewById(R.id.textView2);
        TextView prevoptb = (TextView) findViewById(R.id.textView3);
        prevoptb.setBackgroundResource(R.drawable.bcg);
        prevoptb.setEnabled(true);
        TextView prevoptc = (TextView) findViewById(R.id.textView4);
        prevoptc.setBackgroundResource(R.drawable.bcg);
        prevoptc.setEnabled(true);
        TextView prevoptd = (TextView) findViewById(R.id.textView5);
        prevoptd.setBackgroundResource(R.drawable.bcg);
        prevoptd.setEnabled(true);
        TextView prevopta = (TextView) findViewById(R.id.textView6);
        prevopta.setBackgroundResource(R.drawable.bcg);
        prevopta.setEnabled(true);
        TextView prevsolution = (TextView) findViewById(R.id.textView7);
        prevsolution.setVisibility(View.GONE);
        TextView prevanswer = (TextView) findViewById(R.id.textView8);
        prevanswer.setVisibility(View.GONE);

        int id_prev = Integer.parseInt(prev_id.getText().toString());
        // Unlike prev, nothing here stops the id from growing; an id with no row simply leaves the
        // screen as it was.
        id_prev += 1;
        Cursor e = db.query("LetterSeriess", new String[]{"Ques_id", "Question", "Option_1",
                        "Option_2", "Option_3", "Option_4", "Answer", "Solution"},
                "Ques_id=" + id_prev, null, null, null, null);
        while (e.moveToNext()) {
            String id_prev1 = e.getString(0);
            String textques = e.getString(1);
            String opta = e.getString(2);
            String optb = e.getString(3);
            String optc = e.getString(4);
            String optd = e.getString(5);
            String ans = e.getString(6);
            String solution1 = e.getString(7);
            prev_id.setText(id_prev1);
            prevques.setText(textques);
            prevoptb.setText(optb);
            prevoptc.setText(optc);
            prevoptd.setText(optd);
            prevopta.setText(opta);
            prevsolution.setText(solution1);
            prevanswer.setText(ans);

        }
        e.close();
        db.close();

    }

    /**
     * Jumps to the question whose Ques_id equals the typed text. That text is passed as a bound
     * argument, not spliced into the SQL. Empty text or no match leaves the screen as it was.
     * Like prev and next, this enables the options again, but it leaves the visibility of the
     * solution and answer as it was. It reads LetterSeriess, the same table as onCreate, prev and next.
     */
    public void Search(View view) {
        EditText search_edittext = (EditText) findViewById(R.id.search_edittext);
        // Resets the search box to the plain background each time a search runs.
        search_edittext.setBackgroundResource(R.drawable.bcg);
        String search1 = search_edittext.getText().toString();
        TextView prev_id = (TextView) findViewById(R.id.textView1);
        TextView prevques = (TextView) findViewById(R.id.textView2);
        TextView prevoptb = (TextView) findViewById(R.id.textView3);
        prevoptb.setBackgroundResource(R.drawable.bcg);
        prevoptb.setEnabled(true);
        TextView prevoptc = (TextView) findViewById(R.id.textView4);
        prevoptc.setBackgroundResource(R.drawable.bcg);
        prevoptc.setEnabled(true);
        TextView prevoptd = (TextView) findViewById(R.id.textView5);
        prevoptd.setBackgroundResource(R.drawable.bcg);
        prevoptd.setEnabled(true);
        TextView prevopta = (TextView) findViewById(R.id.textView6);
        prevopta.setBackgroundResource(R.drawable.bcg);
        prevopta.setEnabled(true);
        // These two views are updated below but, unlike in prev and next, their visibility is not
        // changed.
        TextView prevsolution = (TextView) findViewById(R.id.textView7);
        TextView prevanswer = (TextView) findViewById(R.id.textView8);

        SQLiteDatabase db = this.openOrCreateDatabase(
                "Reasoning_Test.db", MODE_PRIVATE, null);
        Cursor e = db.query("LetterSeriess", new String[]{"Ques_id", "Question", "Option_1",
                        "Option_2", "Option_3", "Option_4", "Answer", "Solution"},
                "Ques_id=?", new String[]{search1}, null, null, null, null);
        // A match also rewrites textView1, so later presses of prev or next step from the searched
        // id. For example, searching 12 and then pressing next loads 13.
        while (e.moveToNext()) {
            String id_prev1 = e.getString(0);
            String textques = e.getString(1);
            String opta = e.getString(2);
            String optb = e.getString(3);
            String optc = e.getString(4);
            String optd = e.getString(5);
            String ans = e.getString(6);
            String solution1 = e.getString(7);
            prev_id.setText(id_prev1);
            prevques.setText(textques);
            prevoptb.setText(optb);
            prevoptc.setText(optc);
            prevoptd.setText(optd);
            prevopta.setText(opta);
            prevsolution.setText(solution1);
            prevanswer.setText(ans);


        }
        e.close();
        db.close();
    }

    /**
     * Opens MainActivity, exactly as home does.
     */
    public void tv81(View v) {
        startActivity(new Intent(LetterSeries.this, MainActivity.class));
    }

    /**
     * Locks all four options after any pick, so only one answer counts until prev, next or
     * Search re-enables them. Then it marks the option named by the Answer column in textView8 as right
     * and makes it blink.
     */
    public void check() {
        // textView8 holds the raw Answer column. Only the exact strings "A" to "D" mark an option,
        // so any other value, including lowercase, leaves every option locked with none marked
        // right.
        TextView correctoption = (TextView) findViewById(R.id.textView8);
        TextView opta = (TextView) findViewById(R.id.textView6);
        opta.setEnabled(false);
        TextView optb = (TextView) findViewById(R.id.textView3);
        optb.setEnabled(false);
        TextView optc = (TextView) findViewById(R.id.textView4);
        optc.setEnabled(false);
        TextView optd = (TextView) findViewById(R.id.textView5);
        optd.setEnabled(false);
        String option = correctoption.getText().toString();

        // Each branch paints the correct option with the right-answer drawable and blinks it,
        // replacing the wrong-answer drawable that the tapped handler may have just set.
        if (option.equals("A")) {
            opta.setBackgroundResource(R.drawable.buttoptrightt);
            // setAnimation attaches the blink and startAnimation runs it at once; the listener is
            // attached after the start call, so the first onAnimationStart can come before it is
            // registered.
            Animation a = AnimationUtils.loadAnimation(
                    LetterSeries.this, R.anim.blink);
            opta.setAnimation(a);
            opta.startAnimation(a);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                private void overridePendingTransition(int anim) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
        } else if (option.equals("B")) {
            optb.setBackgroundResource(R.drawable.buttoptrightt);
            Animation a = AnimationUtils.loadAnimation(
                    LetterSeries.this, R.anim.blink);
            optb.setAnimation(a);
            optb.startAnimation(a);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                private void overridePendingTransition(int anim) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
        } else if (option.equals("C")) {
            optc.setBackgroundResource(R.drawable.buttoptrightt);
            Animation a = AnimationUtils.loadAnimation(
                    LetterSeries.this, R.anim.blink);
            optc.setAnimation(a);
            optc.startAnimation(a);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                private void overridePendingTransition(int anim) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
        } else if (option.equals("D")) {
            optd.setBackgroundResource(R.drawable.buttoptrightt);
            Animation a = AnimationUtils.loadAnimation(
                    LetterSeries.this, R.anim.blink);
            optd.setAnimation(a);
            optd.startAnimation(a);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                private void overridePendingTransition(int anim) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
        }


    }

    /**
     * Every option handler first paints its own option as wrong and then calls check. When the
     * tapped option is the right one, check repaints it as right. For example, with Answer "A",
     * tapping A ends green and blinking, while tapping B leaves B wrong and A marked right.
     */
    public void optiona(View v) {
        //opta
        TextView opta = (TextView) findViewById(R.id.textView6);
        opta.setBackgroundResource(R.drawable.buttopwrongg);
        check();

    }

    /**
     * Option B is textView3, which holds Option_2.
     */
    public void optionb(View v) {
        TextView optb = (TextView) findViewById(R.id.textView3);
        optb.setBackgroundResource(R.drawable.buttopwrongg);
        check();

    }

    /**
     * Option C is textView4, which holds Option_3.
     */
    public void optionc(View v) {
        TextView optc = (TextView) findViewById(R.id.textView4);
        optc.setBackgroundResource(R.drawable.buttopwrongg);
        check();

    }

    /**
     * Option D is textView5, which holds Option_4.
     */
    public void optiond(View v) {
        TextView optd = (TextView) findViewById(R.id.textView5);
        optd.setBackgroundResource(R.drawable.buttopwrongg);
        check();

    }

    /**
     * Starts MainActivity on top of this one; this activity is not finished here.
     */
    public void home(View v) {
        startActivity(new Intent(LetterSeries.this, MainActivity.class));

    }

    /**
     * Shares only the question text from textView2, as plain text, through the system chooser
     * titled "Share via". The options and the answer are not included.
     */
    public void share(View v) {
        TextView shareideas = (TextView) findViewById(R.id.textView2);
        String idea= shareideas.getText().toString();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,idea);

        startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }
}
