/*
 * Shows one multiple-choice question at a time from the Analogy table of the Reasoning_Test.db
 * SQLite file, and lets the user step, jump, answer, read the solution and share. The current
 * position is held only in textView1's text, the displayed Ques_id: onCreate loads id 1, next and
 * prev parse that text and query one id up or down, and Search queries the id the user typed. Each
 * loader also writes the answer letter into textView8 and the solution into textView7, which
 * check() and solution() read back later, so a question must be loaded before either is used. The
 * option handlers paint the tapped option as wrong and then call check(), which paints the correct
 * one. A full-screen ad starts loading at creation and is shown when the user goes back.
 */
package dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
public class Analogy extends AppCompatActivity {
    /**
     * Used only in onCreate, to call createDataBase before the database file is opened by name.
     */
    DataBaseHelper dataBaseHelper;
    Button home;
    Button next;
    Button prev;
    Button solution;
    Button Go;
    TextView textview1;
    TextView textview2;
    TextView textview3;
    TextView textview4;
    TextView textview5;
    TextView textview6;
    TextView textview7;
    TextView textview8;


    /**
     * Created and loaded in loadAdnow during onCreate, and shown from onBackPressed.
     */
    InterstitialAd interstitial;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is set, so this has
        // to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Applies the slide animations to the transition into this activity.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        super.onCreate(savedInstanceState);
        loadAdnow();
        setContentView(R.layout.analogyy);
        dataBaseHelper = new DataBaseHelper(this);

        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);
        adView.loadAd(adRequest1);
        // The banner becomes visible once an ad loads and is set to GONE on failure, so it takes
        // no layout space.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {

                adView.setVisibility(View.GONE);
            }
        });

        // A failure here is only printed; the code still goes on to open the file by name below,
        // so the Analogy table must already exist in it or the query fails.
        try {
            dataBaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Opened by file name, separately from dataBaseHelper; every handler in this class opens
        // its own connection and closes it at its end.
        SQLiteDatabase db = openOrCreateDatabase("Reasoning_Test.db", Context.MODE_PRIVATE, null);
        TextView textView1 = (TextView) findViewById(R.id.textView1);
        TextView textView2 = (TextView) findViewById(R.id.textView2);
        TextView textView3 = (TextView) findViewById(R.id.textView3);
        TextView textView4 = (TextView) findViewById(R.id.textView4);
        TextView textView5 = (TextView) findViewById(R.id.textView5);
        TextView textView6 = (TextView) findViewById(R.id.textView6);
        TextView textView7 = (TextView) findViewById(R.id.textView7);
        TextView textView8 = (TextView) findViewById(R.id.textView8);
        // Loads only the row with Ques_id 1. If no row matches, the views keep their layout text
        // and textView1 may not hold a number, which next and prev need to parse.
        Cursor c = db.query("Analogy", new String[]{"Ques_id", "Question", "Option_1", "Option_2", "Option_3", "Option_4",
                "Answer", "Solution"}, "Ques_id=1", null, null, null, null);
        // Columns come back in the requested order. Option_1 goes to textView6 and Option_2 to
        // Option_4 go to textView3 to textView5, the same mapping check() uses for the letters A
        // to D. If several rows matched, the last one's values would remain.
        while (c.moveToNext()) {
            String QUES_ID = c.getString(0);
            String QUESTION = c.getString(1);
            String OPTION_1 = c.getString(2);
            String OPTION_2 = c.getString(3);
            String OPTION_3 = c.getString(4);
            String OPTION_4 = c.getString(5);
            String ANS = c.getString(6);
            String SOL = c.getString(7);
            textView1.setText(QUES_ID);

            textView2.setText(QUESTION);
            textView3.setText(OPTION_2);
            textView4.setText(OPTION_3);
            textView5.setText(OPTION_4);
            textView6.setText(OPTION_1);
            textView7.setText(SOL);
            textView8.setText(ANS);
        }
        c.close();
        db.close();
    }

    /**
     * Builds the interstitial from the ad unit id in string resources and starts loading it, so it
     * can be ready by the time the user presses back.
     */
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
     * The superclass call runs first and finishes the activity as usual; the interstitial is shown
     * after that.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        interstitial.show();
    }

    /**
     * Goes back one question. All four options are reset to the plain background and re-enabled,
     * and the solution and answer views are hidden. Then textView1's text is parsed and
     * decremented, e.g. "5" queries Ques_id 4. From id 1 it queries 0; when no row matches, the
     * loop is skipped and the old question stays, but with its options reset it can be answered
     * again. textView1 must hold an integer or parseInt throws NumberFormatException.
     */
    public void prev(View view) {
        SQLiteDatabase db = openOrCreateDatabase("Reasoning_Test.db", Context.MODE_PRIVATE, null);
        final TextView textView1 = (TextView) findViewById(R.id.textView1);
        TextView textView2 = (TextView) findViewById(R.id.textView2);
        TextView textView3 = (TextView) findViewById(R.id.textView3);
        textView3.setBackgroundResource(R.drawable.bcg);
        textView3.setEnabled(true);
        TextView textView4 = (TextView) findViewById(R.id.textView4);
        textView4.setBackgroundResource(R.drawable.bcg);
        textView4.setEnabled(true);
        TextView textView5 = (TextView) findViewById(R.id.textView5);
        textView5.setBackgroundResource(R.drawable.bcg);
        textView5.setEnabled(true);
        TextView textView6 = (TextView) findViewById(R.id.textView6);
        textView6.setBackgroundResource(R.drawable.bcg);
        textView6.setEnabled(true);
        TextView textView7 = (TextView) findViewById(R.id.textView7);
        textView7.setVisibility(View.GONE);
        TextView textView8 = (TextView) findViewById(R.id.textView8);
        textView8.setVisibility(View.GONE);
        String ids = textView1.getText().toString();
        int id = Integer.parseInt(ids);
        id = id - 1;
        // The id is an int here, so it is appended to the selection text as a number.
        Cursor c = db.query("Analogy", new String[]{"Ques_id", "Question", "Option_1", "Option_2", "Option_3",
                        "Option_4", "Answer", "Solution"}, "Ques_id=" + id,
                null, null, null, null);


        while (c.moveToNext()) {
            String QUES_ID = c.getString(0);
            String QUESTION = c.getString(1);
            String OPTION_1 = c.getString(2);
            String OPTION_2 = c.getString(3);
            String OPTION_3 = c.getString(4);
            String OPTION_4 = c.getString(5);
            String ANS = c.getString(6);
            String SOL = c.getString(7);
            textView1.setText(QUES_ID);

            textView2.setText(QUESTION);
            textView3.setText(OPTION_2);
            textView4.setText(OPTION_3);
            textView5.setText(OPTION_4);
            textView6.setText(OPTION_1);
            textView7.setText(SOL);
            textView8.setText(ANS);
        }
        c.close();
        db.close();


    }


    /**
     * Shows the current solution, taken from the hidden textView7, in a cancelable dialog. The
     * positive button opens the app's store page; the negative button only closes the dialog.
     */
    @SuppressLint("NewApi")
    public void solution(View view) {

        TextView textView7 = (TextView) findViewById(R.id.textView7);
        String sol = textView7.getText().toString();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.app_name).setIcon(R.drawable.reas)
                .setMessage(sol).setCancelable(true).setPositiveButton
                        ("Rate Us", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
                        // Tries the market: URI first; if no app handles it, falls back to the
                        // https page, usually opened in a browser, and shows a toast only if both
                        // attempts fail.
                        if (!MyStartActivity(intent)) {
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
                            if (!MyStartActivity(intent)) {
                                Toast.makeText(Analogy.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }).setNegativeButton("Remind me", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });


        AlertDialog info = builder.create();
        info.show();
    }

    /**
     * Returns true once startActivity returns without throwing, and false only when no activity
     * can handle the intent; any other exception propagates to the caller.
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
     * Mirror of prev: resets and re-enables the options, hides the solution and answer views, then
     * queries the next id, e.g. "5" becomes 6. Past the last question no row matches and the
     * current question stays on screen, re-enabled.
     */
    public void next(View view) {

        SQLiteDatabase db = openOrCreateDatabase("Reasoning_Test.db", Context.MODE_PRIVATE, null);

        final TextView textView1 = (TextView) findViewById(R.id.textView1);
        TextView textView2 = (TextView) findViewById(R.id.textView2);
        TextView textView3 = (TextView) findViewById(R.id.textView3);
        textView3.setBackgroundResource(R.drawable.bcg);
        textView3.setEnabled(true);
        final TextView textView4 = (TextView) findViewById(R.id.textView4);
        textView4.setBackgroundResource(R.drawable.bcg);
        textView4.setEnabled(true);
        final TextView textView5 = (TextView) findViewById(R.id.textView5);
        textView5.setBackgroundResource(R.drawable.bcg);
        textView5.setEnabled(true);
        TextView textView6 = (TextView) findViewById(R.id.textView6);
        textView6.setBackgroundResource(R.drawable.bcg);
        textView6.setEnabled(true);
        TextView textView7 = (TextView) findViewById(R.id.textView7);
        textView7.setVisibility(View.GONE);
        TextView textView8 = (TextView) findViewById(R.id.textView8);
        textView8.setVisibility(View.GONE);

        // Same precondition as prev: textView1 must hold an integer, which a successful load
        // always writes there from Ques_id.
        String ids = textView1.getText().toString();
        int id = Integer.parseInt(ids);
        id = id + 1;
        Cursor c = db.query("Analogy", new String[]{"Ques_id", "Question", "Option_1", "Option_2", "Option_3",
                "Option_4", "Answer", "Solution"}, "Ques_id=" + id, null, null, null, null);


        while (c.moveToNext()) {
            String QUES_ID = c.getString(0);
            String QUESTION = c.getString(1);
            String OPTION_1 = c.getString(2);
            String OPTION_2 = c.getString(3);
            String OPTION_3 = c.getString(4);
            String OPTION_4 = c.getString(5);
            String ANS = c.getString(6);
            String SOL = c.getString(7);
            textView1.setText(QUES_ID);

            textView2.setText(QUESTION);
            textView3.setText(OPTION_2);
            textView4.setText(OPTION_3);
            textView5.setText(OPTION_4);
            textView6.setText(OPTION_1);
            textView7.setText(SOL);
            textView8.setText(ANS);
        }
        c.close();
        db.close();
    }


    /**
     * Jumps to the question whose Ques_id the user typed, clears the option backgrounds and
     * enables the options again.
     */
    public void Search(View view) {

        // Resets the search field's background before reading the typed id.
        EditText editText = (EditText) findViewById(R.id.search_edittext);
        editText.setBackgroundResource(R.drawable.bcg);
        String id = editText.getText().toString();
        SQLiteDatabase db = openOrCreateDatabase("Reasoning_Test.db", Context.MODE_PRIVATE, null);

        final TextView textView1 = (TextView) findViewById(R.id.textView1);
        TextView textView2 = (TextView) findViewById(R.id.textView2);
        TextView textView3 = (TextView) findViewById(R.id.textView3);
        textView3.setBackgroundResource(R.drawable.bcg);
        textView3.setEnabled(true);
        TextView textView4 = (TextView) findViewById(R.id.textView4);
        textView4.setBackgroundResource(R.drawable.bcg);
        textView4.setEnabled(true);
        TextView textView5 = (TextView) findViewById(R.id.textView5);
        textView5.setBackgroundResource(R.drawable.bcg);
        textView5.setEnabled(true);
        TextView textView6 = (TextView) findViewById(R.id.textView6);
        textView6.setBackgroundResource(R.drawable.bcg);
        textView6.setEnabled(true);
        TextView textView7 = (TextView) findViewById(R.id.textView7);
        TextView textView8 = (TextView) findViewById(R.id.textView8);

        // The typed text is passed as a bound argument rather than built into the selection, so
        // empty or non-numeric input simply matches no row and the current question stays. The
        // eighth argument is the limit, null meaning no limit. Unlike next and prev, this path
        // leaves the visibility of textView7 and textView8 unchanged.
        Cursor c = db.query("Analogy", new String[]{"Ques_id", "Question", "Option_1", "Option_2", "Option_3", "Option_4",
                "Answer", "Solution"}, "Ques_id=?", new String[]{id}, null, null, null, null);


        while (c.moveToNext()) {
            String QUES_ID = c.getString(0);
            String QUESTION = c.getString(1);
            String OPTION_1 = c.getString(2);
            String OPTION_2 = c.getString(3);
            String OPTION_3 = c.getString(4);
            String OPTION_4 = c.getString(5);
            String ANS = c.getString(6);
            String SOL = c.getString(7);
            textView1.setText(QUES_ID);
            textView2.setText(QUESTION);
            textView3.setText(OPTION_2);
            textView4.setText(OPTION_3);
            textView5.setText(OPTION_4);
            textView6.setText(OPTION_1);
            textView7.setText(SOL);
            textView8.setText(ANS);
        }
        c.close();
        db.close();

    }

    /**
     * Starts MainActivity with a new intent and does not call finish, so this activity stays on
     * the back stack, the same as home().
     */
    public void tv81(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Marks the correct option after a tap and disables all four, so each question can only be
     * answered once. next(), prev() and Search() enable them again.
     */
    public void check() {

        // All four options are disabled before the correct one is marked; a disabled view does not
        // handle clicks, so a second tap on any option does nothing until a loader re-enables
        // them.
        TextView textView8 = (TextView) findViewById(R.id.textView8);
        TextView textview6 = (TextView) findViewById(R.id.textView6);
        textview6.setEnabled(false);
        TextView textview3 = (TextView) findViewById(R.id.textView3);
        textview3.setEnabled(false);
        TextView textview4 = (TextView) findViewById(R.id.textView4);
        textview4.setEnabled(false);
        TextView textview5 = (TextView) findViewById(R.id.textView5);
        textview5.setEnabled(false);


        // The letter written by the last loader. It must be exactly "A", "B", "C" or "D"
        // (case-sensitive); any other value marks no option as right, yet all four stay disabled.
        String answer = textView8.getText().toString();

        // Letters map to views as A to textView6, B to textView3, C to textView4 and D to
        // textView5. Example: answer "C" and the user taps A, so optiona paints textView6 wrong
        // and this chain paints textView4 right and blinks it. If the user taps C, optionc paints
        // textView4 wrong first and the branch below replaces that with the right background.
        if (answer.equals("A")) {
            textview6.setBackgroundResource(R.drawable.buttoptrightt);
            Animation animBlink = AnimationUtils.loadAnimation(Analogy.this, R.anim.blink);
            textview6.setAnimation(animBlink);
            textview6.startAnimation(animBlink);
            animBlink.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                private void overridePendingTransition(int i) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else if (answer.equals("B")) {
            textview3.setBackgroundResource(R.drawable.buttoptrightt);
            Animation animBlink = AnimationUtils.loadAnimation(Analogy.this, R.anim.blink);
            textview3.setAnimation(animBlink);
            textview3.startAnimation(animBlink);
            animBlink.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                private void overridePendingTransition(int i) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else if (answer.equals("C")) {
            textview4.setBackgroundResource(R.drawable.buttoptrightt);
            Animation animBlink = AnimationUtils.loadAnimation(Analogy.this, R.anim.blink);
            textview4.setAnimation(animBlink);
            textview4.startAnimation(animBlink);
            animBlink.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                private void overridePendingTransition(int i) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else if (answer.equals("D")) {
            textview5.setBackgroundResource(R.drawable.buttoptrightt);
            Animation animBlink = AnimationUtils.loadAnimation(Analogy.this, R.anim.blink);
            textview5.setAnimation(animBlink);
            textview5.startAnimation(animBlink);
            animBlink.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                private void overridePendingTransition(int i) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    }


    /**
     * Paints the tapped option as wrong without checking, then calls check(). The order matters:
     * check() runs last so that its right background replaces the wrong one when the tapped option
     * is the correct one.
     */
    public void optiona(View view) {
        final TextView textview6 = (TextView) findViewById(R.id.textView6);

        textview6.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }

    /**
     * Same as optiona for option B, shown in textView3.
     */
    public void optionb(View view) {
        final TextView textview3 = (TextView) findViewById(R.id.textView3);

        textview3.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }

    /**
     * Same as optiona for option C, shown in textView4.
     */
    public void optionc(View view) {
        final TextView textview4 = (TextView) findViewById(R.id.textView4);

        textview4.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }

    /**
     * Same as optiona for option D, shown in textView5.
     */
    public void optiond(View view) {
        final TextView textview5 = (TextView) findViewById(R.id.textView5);

        textview5.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }


    /**
     * Starts MainActivity without finishing this activity.
     */
    public void home(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }

    /**
     * Shares only the question text from textView2, not the options or the answer, through the
     * system chooser for plain text.
     */
    public void share(View view) {
        TextView textview2 = (TextView) findViewById(R.id.textView2);
        String s = textview2.getText().toString();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, s);

        startActivity(Intent.createChooser(share, "Share via"));
    }
}
