/*
 * Shows one multiple-choice question at a time from the "Calendarr" table of the local SQLite
 * database "Reasoning_Test.db", and lets the user page through it, look a question up by id,
 * answer it, view its solution and share it. onCreate asks DataBaseHelper to createDataBase, then
 * loads question 1 into the views. No question state is kept in fields: the current id lives in
 * the text of textView1, the correct letter in textView8 and the solution in textView7. prev, next
 * and Search read or change that id and reload every view, while the option handlers and check
 * only read it back. A banner and an interstitial ad are requested at creation, and the
 * interstitial is shown on back.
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
 * The screen's data lives entirely in its TextViews, so every handler looks its views up again
 * with findViewById instead of caching them.
 */
@SuppressLint("NewApi")
public class Calendars extends AppCompatActivity{
    Button next, prev, solution;
    /**
     * Created in onCreate and used only to run createDataBase before the first open; later queries
     * open the file directly by name.
     */
    DataBaseHelper myDbHelper;
    /**
     * Assigned by loadAdnow during onCreate, so it is non-null by the time onBackPressed can run.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Android requires requestWindowFeature before any content is set, so it must stay ahead
        // of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        super.onCreate(savedInstanceState);
        // Starts loading the full-screen ad early; it needs no views, so it can run before the
        // layout is inflated.
        loadAdnow ();


        setContentView(R.layout.calendarss);
         AdView mAdView;
        // Must follow setContentView, because findViewById searches the inflated calendarss
        // layout.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.loadAd( adRequest );
        // On success the banner is made visible; on failure it is set to GONE so it takes no
        // layout space.
        mAdView.setAdListener(new AdListener()
        {
            public void onAdLoaded()
            {
                mAdView.setVisibility( View.VISIBLE );
            }

            public void onAdFailedToLoad(int errorCode)
            {
                mAdView.setVisibility( View.GONE );
            }
        });
        myDbHelper = new DataBaseHelper(this);

        // The IOException is only printed and the activity carries on to open the database below.
        try {

            myDbHelper.createDataBase();

        } catch (IOException ioe) {

            ioe.printStackTrace();

        }



        // The same file name is opened in prev, next and Search; each call opens its own handle
        // and closes it after reading.
        SQLiteDatabase myDatabase=openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
        TextView idView=(TextView) findViewById(R.id.textView1);
        TextView questionView=(TextView) findViewById(R.id.textView2);
        TextView optionBView=(TextView) findViewById(R.id.textView3);
        TextView optionCView=(TextView) findViewById(R.id.textView4);
        TextView optionDView=(TextView) findViewById(R.id.textView5);
        // Views and letters do not follow id order: textView6 is option A, textView3 is B,
        // textView4 is C and textView5 is D. check and the optiona..optiond handlers rely on this
        // same mapping.
        TextView optionAView=(TextView) findViewById(R.id.textView6);
        TextView solutionView=(TextView) findViewById(R.id.textView7);
        TextView ans=(TextView) findViewById(R.id.textView8);
        // The column list fixes the order read by getString(0..7): 0 id, 1 question, 2..5 the four
        // options, 6 answer letter, 7 solution. The first screen is always the row with Ques_id 1.
        Cursor resultSet = myDatabase.query("Calendarr", new String[]{"Ques_id","Question","Option_1","Option_2","Option_3","Option_4","Answer","Solution"}, "Ques_id=1", null, null, null, null);
        // If no row matches, the loop body never runs and the views keep their layout text; if
        // several match, the last one's values remain.
        while(resultSet.moveToNext()) {
            String q_id=resultSet.getString(0);
            String q_n=resultSet.getString(1);
            String q_a=resultSet.getString(2);
            String q_b=resultSet.getString(3);
            String q_c=resultSet.getString(4);
            String q_d=resultSet.getString(5);
            String q_e=resultSet.getString(6);
            String q_f=resultSet.getString(7);

                    idView.setText(q_id);
                    questionView.setText(q_n);
                    // Option_2 (index 3) goes to the B view and Option_1 (index 2) to the A view,
                    // matching the letter layout above.
                    optionBView.setText(q_b);
                    optionCView.setText(q_c);
                    optionDView.setText(q_d);
                    optionAView.setText(q_a);
                    // The solution is written even though it is not shown here; the solution
                    // handler reads it back from this view.
                    solutionView.setText(q_f);
                    // Stores the correct letter, which check compares against "A" to "D".
                    ans.setText(q_e);



        }
        // The cursor is closed before its database, since it reads through that handle.
        resultSet.close();
        myDatabase.close();

    }
    private void loadAdnow () {
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the ad_unit_Full string resource.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_Full));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The load listener only overrides onAdLoaded, with an empty body, so load results change
        // nothing on screen.
        mInterstitialAd.setAdListener(new AdListener() {

            public void onAdLoaded() {
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the interstitial appears as the activity is
        // being left.
        mInterstitialAd.show();
    }

    /**
     * Steps back one question by reading the id shown in textView1, subtracting one and reloading
     * every view from that row. Option backgrounds and enabled state are reset first so a previous
     * answer's marking does not carry over.
     */
    public void prev(View view){

        SQLiteDatabase myDatabase=openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
        TextView idView=(TextView) findViewById(R.id.textView1);
        TextView questionView=(TextView) findViewById(R.id.textView2);
        TextView optionBView=(TextView) findViewById(R.id.textView3);
        optionBView.setBackgroundResource(R.drawable.bcg);
        optionBView.setEnabled(true);
        TextView optionCView=(TextView) findViewById(R.id.textView4);
        optionCView.setBackgroundResource(R.drawable.bcg);
        optionCView.setEnabled(true);
        TextView optionDView=(TextView) findViewById(R.id.textView5);
        optionDView.setBackgroundResource(R.drawable.bcg);
        optionDView.setEnabled(true);
        TextView optionAView=(TextView) findViewById(R.id.textView6);
        optionAView.setBackgroundResource(R.drawable.bcg);
        optionAView.setEnabled(true);
        TextView solutionView=(TextView) findViewById(R.id.textView7);
        // The solution and answer views are hidden again for the newly loaded question.
        solutionView.setVisibility(View.GONE);
        TextView ans=(TextView) findViewById(R.id.textView8);
        ans.setVisibility(View.GONE);
        String pp=idView.getText().toString();
        // textView1 must hold an integer; it always comes from Ques_id once a row has loaded.
        // Example: showing 5 gives z = 4.
        int z=Integer.parseInt(pp);
        z--;
        // z is an int, so the concatenated selection contains only digits, e.g. "Ques_id=4".
        Cursor resultSet = myDatabase.query("Calendarr", new String[]{"Ques_id","Question","Option_1","Option_2","Option_3","Option_4","Answer","Solution"}, "Ques_id=" +z, null, null, null, null);
        // Below the first question (z = 0) no row matches, so the id stays at its old value and
        // the views keep their text, with styling already reset.
        while(resultSet.moveToNext()) {
            String q_id=resultSet.getString(0);
            String q_n=resultSet.getString(1);
            String q_a=resultSet.getString(2);
            String q_b=resultSet.getString(3);
            String q_c=resultSet.getString(4);
            String q_d=resultSet.getString(5);
            String q_e=resultSet.getString(6);
            String q_f=resultSet.getString(7);

            idView.setText(q_id);
            questionView.setText(q_n);
            optionBView.setText(q_b);
            optionCView.setText(q_c);
            optionDView.setText(q_d);
            optionAView.setText(q_a);
            solutionView.setText(q_f);
            ans.setText(q_e);


        }
        resultSet.close();
        myDatabase.close();
    }

    /**
     * Shows the solution text that was loaded into textView7, with a "Rate Us" button and a
     * "Remind me" button.
     */
    @SuppressLint("NewApi")
    public void solution(View view) {
        TextView solutionView = (TextView) findViewById(R.id.textView7);
        String str=solutionView.getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // setCancelable(true) lets back or an outside tap dismiss the dialog as well.
        builder.setTitle(R.string.app_name)

                .setIcon(R.drawable.reas)
                .setMessage(str)

                .setCancelable(true)
                .setPositiveButton("Rate Us",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                // The store-app scheme is tried first; if no activity handles it,
                                // the same intent is retried with the web address, and a toast is
                                // shown only when both fail.
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri
                                        .parse("market://details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
                                if (!MyStartActivity(i)) {
                                    i.setData(Uri
                                            .parse("https://play.google.com/store/apps/details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
                                    if (!MyStartActivity(i)) {
                                        Toast.makeText(
                                                Calendars.this,
                                                "Could not open Android market, please install the market app.",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        })

                .setNegativeButton("Remind me",
                        new DialogInterface.OnClickListener() {
                            // The listener is empty, so this button simply dismisses the dialog
                            // through the default button behaviour.
                            @Override
                            public void onClick(DialogInterface dialog, int id) {


                            }
                        });
        AlertDialog ad = builder.create();
        ad.show();

    }

    /**
     * Converts ActivityNotFoundException into false so the caller can try a fallback intent
     * instead of crashing.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        }
        catch (ActivityNotFoundException e) {
            return false;
        }
    }


    /**
     * Mirror of prev that adds one to the shown id. Example: showing 5 queries "Ques_id=6". Past
     * the last question no row matches, so the id and text stay put while styling is reset.
     */
    public void next(View view){

        SQLiteDatabase myDatabase=openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
        TextView idView=(TextView) findViewById(R.id.textView1);
        TextView questionView=(TextView) findViewById(R.id.textView2);
        TextView optionBView=(TextView) findViewById(R.id.textView3);
        optionBView.setBackgroundResource(R.drawable.bcg);
        optionBView.setEnabled(true);
        TextView optionCView=(TextView) findViewById(R.id.textView4);
        optionCView.setBackgroundResource(R.drawable.bcg);
        optionCView.setEnabled(true);
        TextView optionDView=(TextView) findViewById(R.id.textView5);
        optionDView.setBackgroundResource(R.drawable.bcg);
        optionDView.setEnabled(true);
        TextView optionAView=(TextView) findViewById(R.id.textView6);
        optionAView.setBackgroundResource(R.drawable.bcg);
        optionAView.setEnabled(true);
        TextView solutionView=(TextView) findViewById(R.id.textView7);
        solutionView.setVisibility(View.GONE);
        TextView ans=(TextView) findViewById(R.id.textView8);
        ans.setVisibility(View.GONE);
        String pp=idView.getText().toString();
        int z=Integer.parseInt(pp);
        z++;
        Cursor resultSet = myDatabase.query("Calendarr", new String[]{"Ques_id","Question","Option_1","Option_2","Option_3","Option_4","Answer","Solution"}, "Ques_id="+z, null, null, null, null);
        while(resultSet.moveToNext()) {
            String q_id=resultSet.getString(0);
            String q_n=resultSet.getString(1);
            String q_a=resultSet.getString(2);
            String q_b=resultSet.getString(3);
            String q_c=resultSet.getString(4);
            String q_d=resultSet.getString(5);
            String q_e=resultSet.getString(6);
            String q_f=resultSet.getString(7);

            idView.setText(q_id);
            questionView.setText(q_n);
            optionBView.setText(q_b);
            optionCView.setText(q_c);
            optionDView.setText(q_d);
            optionAView.setText(q_a);
            solutionView.setText(q_f);
            ans.setText(q_e);



        }
        resultSet.close();
        myDatabase.close();
    }

    /**
     * Loads the question whose id was typed into search_edittext, resetting option styling first.
     */
    public void Search(View view){
        EditText editText=(EditText) findViewById(R.id.search_edittext);
        // Backgrounds are reset and the options enabled again. The solution and answer visibility
        // is left as it was.
        editText.setBackgroundResource(R.drawable.bcg);
        // The typed text is passed as a bound selection argument, not concatenated, so whatever is
        // typed is compared as a value.
        String s=editText.getText().toString();
        TextView idView=(TextView) findViewById(R.id.textView1);
        TextView questionView=(TextView) findViewById(R.id.textView2);
        TextView optionBView=(TextView) findViewById(R.id.textView3);
        optionBView.setBackgroundResource(R.drawable.bcg);
        optionBView.setEnabled(true);
        TextView optionCView=(TextView) findViewById(R.id.textView4);
        optionCView.setBackgroundResource(R.drawable.bcg);
        optionCView.setEnabled(true);
        TextView optionDView=(TextView) findViewById(R.id.textView5);
        optionDView.setBackgroundResource(R.drawable.bcg);
        optionDView.setEnabled(true);
        TextView optionAView=(TextView) findViewById(R.id.textView6);
        optionAView.setBackgroundResource(R.drawable.bcg);
        optionAView.setEnabled(true);
        TextView solutionView=(TextView) findViewById(R.id.textView7);
        TextView ans=(TextView) findViewById(R.id.textView8);
        SQLiteDatabase myDatabase=openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);

        // This query overload's last argument is the row limit, here null. Text that matches no
        // row, including an empty field, leaves every view unchanged.
        Cursor resultSet = myDatabase.query("Calendarr", new String[]{"Ques_id","Question","Option_1","Option_2","Option_3","Option_4","Answer","Solution"}, "Ques_id=?", new String[]{s}, null, null, null, null);
        while(resultSet.moveToNext()) {
            String q_id=resultSet.getString(0);
            String q_n=resultSet.getString(1);
            String q_a=resultSet.getString(2);
            String q_b=resultSet.getString(3);
            String q_c=resultSet.getString(4);
            String q_d=resultSet.getString(5);
            String q_e=resultSet.getString(6);
            String q_f=resultSet.getString(7);

            idView.setText(q_id);
            questionView.setText(q_n);
            optionBView.setText(q_b);
            optionCView.setText(q_c);
            optionDView.setText(q_d);
            optionAView.setText(q_a);
            // The solution and answer views are refilled but not hidden, which matches the note
            // above about visibility.
            solutionView.setText(q_f);
            ans.setText(q_e);


        }
        resultSet.close();
        myDatabase.close();
    }
    /**
     * Opens MainActivity on top of this screen without finishing it, the same as home.
     */
    public void tv81(View v) {
        Intent m1 = new Intent(this, MainActivity.class);
        startActivity(m1);
    }
    /**
     * Reveals the correct option after a tap: all four options are disabled so only the first tap
     * counts, then the letter in textView8 selects which view gets the right-answer background and
     * a blink. Callers have already painted the tapped option with the wrong-answer background.
     * Example: with answer "B", tapping A leaves A marked wrong while B turns right and blinks;
     * tapping B is marked wrong first and then overwritten as right.
     */
    public void check (){

        TextView ans=(TextView) findViewById(R.id.textView8);
        TextView optionAView=(TextView) findViewById(R.id.textView6);
        optionAView.setEnabled(false);
        TextView optionBView=(TextView) findViewById(R.id.textView3);
        optionBView.setEnabled(false);
        TextView optionCView=(TextView) findViewById(R.id.textView4);
        optionCView.setEnabled(false);
        TextView optionDView=(TextView) findViewById(R.id.textView5);
        optionDView.setEnabled(false);
        // Matching is exact and case-sensitive; any text other than "A" to "D" highlights nothing,
        // but the options stay disabled.
        String s=ans.getText().toString();

        if(s.equals("A")){
            optionAView.setBackgroundResource(R.drawable.buttoptrightt);
            final Animation myAnim =AnimationUtils.loadAnimation(this, R.anim.blink);
            // The animation is attached and then started explicitly so the blink plays
            // immediately.
            optionAView.setAnimation(myAnim);
            optionAView.startAnimation(myAnim);
            myAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                // Local no-op; does not touch the activity transition.
                private void overridePendingTransition(int animId) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });

        }
        else if(s.equals("B")){
            // Same handling as the A branch, applied to the B view (textView3).
            optionBView.setBackgroundResource(R.drawable.buttoptrightt);
            final Animation myAnim =AnimationUtils.loadAnimation(this, R.anim.blink);
            optionBView.setAnimation(myAnim);
            optionBView.startAnimation(myAnim);
            myAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                // Local no-op; does not touch the activity transition.
                private void overridePendingTransition(int animId) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
        }else if(s.equals("C")){
            // Same handling as the A branch, applied to the C view (textView4).
            optionCView.setBackgroundResource(R.drawable.buttoptrightt);
            final Animation myAnim =AnimationUtils.loadAnimation(this, R.anim.blink);
            optionCView.setAnimation(myAnim);
            optionCView.startAnimation(myAnim);
            myAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                // Local no-op; does not touch the activity transition.
                private void overridePendingTransition(int animId) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
        }else if(s.equals("D")){
            // Same handling as the A branch, applied to the D view (textView5).
            optionDView.setBackgroundResource(R.drawable.buttoptrightt);
            final Animation myAnim =AnimationUtils.loadAnimation(this, R.anim.blink);
            optionDView.setAnimation(myAnim);
            optionDView.startAnimation(myAnim);
            myAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                // Local no-op; does not touch the activity transition.
                private void overridePendingTransition(int animId) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
        }
    }
    /**
     * Option A is textView6; it is marked wrong before check, which repaints it if A is the
     * answer.
     */
    public void optiona(View view){
        TextView option=(TextView)findViewById(R.id.textView6);
        option.setBackgroundResource(R.drawable.buttopwrongg);
        check();

    }

    /**
     * Option B is textView3; same mark-then-check order as optiona.
     */
    public void optionb(View view){
        TextView option=(TextView)findViewById(R.id.textView3);
        option.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }
    /**
     * Option C is textView4; same mark-then-check order as optiona.
     */
    public void optionc(View view){
        TextView option=(TextView)findViewById(R.id.textView4);
        option.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }
    /**
     * Option D is textView5; same mark-then-check order as optiona.
     */
    public void optiond(View view){
        TextView option=(TextView)findViewById(R.id.textView5);
        option.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }
    /**
     * Starts MainActivity without finishing this one, so back returns here.
     */
    public void home(View view){
        Intent m = new Intent(this, MainActivity.class);
        startActivity(m);
    }
    /**
     * Only the question text is shared, not the options or answer, through a system chooser titled
     * "Share via".
     */
    public void share(View view){
        TextView questionView=(TextView) findViewById(R.id.textView2);
        String ss;
        ss=questionView.getText().toString();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, ss);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

}
