/*
 * Shows the multiple-choice questions of the CodeDecode table in Reasoning_Test.db one at a time,
 * with a banner ad and an interstitial ad shown on leaving. onCreate runs
 * DataBaseHelper.createDataBase and then loads question 1. prev, next and Search each reopen the
 * database, fetch one row by Ques_id, copy it into the same eight TextViews, and close the
 * database again. The text views double as state: textView1 holds the current id that prev and
 * next step from, textView8 holds the answer letter that check reads, and textView7 holds the
 * solution that the solution dialog shows.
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
public class CodeDecode extends AppCompatActivity {
    Button next,prev,solution;
    /**
     * Created and loaded in loadAdnow and shown in onBackPressed, so loadAdnow must run in
     * onCreate before any back press can reach it.
     */
    InterstitialAd interstitial;
    /**
     * Kept for the life of the activity; only createDataBase is called on it, and the queries open
     * the database file themselves by name.
     */
    DataBaseHelper dataBaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, which is why the window setup
        // runs first in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        super.onCreate(savedInstanceState);
        // Starts the interstitial request at creation, well before onBackPressed asks to show it.
        loadAdnow();
        setContentView(R.layout.codedecode);
        final AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.loadAd(adRequest);
        // Toggling visibility from the load result means a failed banner takes no layout space.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorcode)
            {
                adView.setVisibility(View.GONE);
            }
        });
        dataBaseHelper = new DataBaseHelper(this);
        // An IOException is only printed, and execution carries on to open the database by name
        // below.
        try {
            dataBaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // openOrCreateDatabase opens the file in this app's private storage and creates an empty
        // one if it is absent; the CodeDecode query below throws if that table is not there.
        SQLiteDatabase newdb = this.openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
        TextView quesid = (TextView) findViewById(R.id.textView1);
        final TextView question = (TextView) findViewById(R.id.textView2);
        final TextView optionB = (TextView) findViewById(R.id.textView3);
        final TextView optionC = (TextView) findViewById(R.id.textView4);
        final TextView optionD = (TextView) findViewById(R.id.textView5);
        // textView3 to textView5 receive Option_2 to Option_4 and textView6 receives Option_1, the
        // same mapping that prev, next and Search keep.
        final TextView optionA = (TextView) findViewById(R.id.textView6);
        // textView7 and textView8 carry the solution and the answer letter; the solution dialog
        // and check() read their text back.
        TextView solution = (TextView) findViewById(R.id.textView7);
        final TextView ans = (TextView) findViewById(R.id.textView8);
        // Starts at Ques_id 1. The loop copies every matching row, so if ids are unique exactly
        // one row fills the views; if none matches, the views keep their layout text.
        Cursor c = newdb.query("CodeDecode", new String[]{"Ques_id", "Question", "Option_1", "Option_2",
                "Option_3", "Option_4", "Answer", "Solution"}, "Ques_id=1", null, null, null, null);
        while (c.moveToNext()) {
            String quesid1 = c.getString(0);
            String question1 = c.getString(1);
            String opta1 = c.getString(2);
            String optb1 = c.getString(3);
            String optc1 = c.getString(4);
            String optd1 = c.getString(5);
            String ans1 = c.getString(6);
            String solution1 = c.getString(7);
            // The id written here is the only record of position; prev and next parse it back to
            // pick the neighbouring question.
            quesid.setText(quesid1);
            question.setText(question1);
            optionB.setText(optb1);
            optionC.setText(optc1);
            optionD.setText(optd1);
            optionA.setText(opta1);
            solution.setText(solution1);
            ans.setText(ans1);
        }
        // The cursor and database are closed here, and every later handler opens its own
        // connection again.
        c.close();
        newdb.close();
    }
    private void loadAdnow()
    {
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        // The ad unit id comes from the string resources, so changing it needs no code change.
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_Full));
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        // The listener's onAdLoaded is empty, so the load result has no effect on the screen.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
            }
        });
    }
    @Override
    public void onBackPressed()
    {
        // super.onBackPressed closes this screen first, and the interstitial is then asked to show
        // over what comes next.
        super.onBackPressed();
        interstitial.show();
    }
    /**
     * Steps back one question: it clears the marks left by check(), hides the solution and answer,
     * then loads id minus one. For example, at question 5 it queries Ques_id=4. If no row matches,
     * such as 0 from question 1, the marks are cleared but the text stays.
     */
    public void prev(View view){
        SQLiteDatabase newdb = this.openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
        TextView quesid = (TextView) findViewById(R.id.textView1);
        final TextView question = (TextView) findViewById(R.id.textView2);
        final TextView optionB = (TextView) findViewById(R.id.textView3);
        optionB.setBackgroundResource(R.drawable.bcg);
        optionB.setEnabled(true);
        final TextView optionC = (TextView) findViewById(R.id.textView4);
        optionC.setBackgroundResource(R.drawable.bcg);
        optionC.setEnabled(true);
        final TextView optionD = (TextView) findViewById(R.id.textView5);
        optionD.setBackgroundResource(R.drawable.bcg);
        optionD.setEnabled(true);
        final TextView optionA = (TextView) findViewById(R.id.textView6);
        optionA.setBackgroundResource(R.drawable.bcg);
        optionA.setEnabled(true);
        TextView solution = (TextView) findViewById(R.id.textView7);
        solution.setVisibility(View.GONE);
        final TextView ans = (TextView) findViewById(R.id.textView8);
        ans.setVisibility(View.GONE);
        // Integer.parseInt throws NumberFormatException unless textView1 holds a plain integer.
        int j = Integer.parseInt(quesid.getText().toString());
        int last = j - 1;
        Cursor c = newdb.query("CodeDecode", new String[]{"Ques_id", "Question", "Option_1", "Option_2",
                "Option_3", "Option_4", "Answer", "Solution"}, "Ques_id="+last, null, null, null, null);
        while (c.moveToNext()) {
            String quesid1 = c.getString(0);
            String question1 = c.getString(1);
            String opta1 = c.getString(2);
            String optb1 = c.getString(3);
            String optc1 = c.getString(4);
            String optd1 = c.getString(5);
            String ans1 = c.getString(6);
            String solution1 = c.getString(7);
            quesid.setText(quesid1);
            question.setText(question1);
            optionB.setText(optb1);
            optionC.setText(optc1);
            optionD.setText(optd1);
            optionA.setText(opta1);
            solution.setText(solution1);
            ans.setText(ans1);
        }
        c.close();
        newdb.close();
    }
    @SuppressLint("NewApi")
    public void solution(View view){
        TextView solution = (TextView) findViewById(R.id.textView7);
        String sol = solution.getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(CodeDecode.this);
        builder.setTitle(R.string.app_name)
                .setIcon(R.drawable.reas)
                .setMessage(sol)
                .setCancelable(true)
                .setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tries the market: scheme first, falls back to the https store page, and
                        // shows a toast only when neither can be opened.
                        String link1 = "market://details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams";
                        Intent intent1 = new Intent(Intent.ACTION_VIEW);
                        intent1.setData(Uri.parse(link1));
                        if (!MyStartActivity(intent1)) {
                            String link2 = "https://play.google.com/store/apps/details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams";
                            intent1.setData(Uri.parse(link2));

                            if (!MyStartActivity(intent1)) {
                                Toast.makeText(CodeDecode.this, "Could not open Android market, please install the market app.",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })
                .setNegativeButton("Remind me", new DialogInterface.OnClickListener() {
                    // "Remind me" has an empty handler, so it only closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Turns ActivityNotFoundException into false, so the caller can try another link instead of
     * crashing when no app handles the intent.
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
     * Mirror of prev that steps forward: at question 5 it queries Ques_id=6. Past the last row
     * nothing matches, and the screen keeps the current question with its marks cleared.
     */
    public void next(View view){
        SQLiteDatabase newdb = this.openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
        TextView quesid = (TextView) findViewById(R.id.textView1);
        final TextView question = (TextView) findViewById(R.id.textView2);
        final TextView optionB = (TextView) findViewById(R.id.textView3);
        optionB.setBackgroundResource(R.drawable.bcg);
        optionB.setEnabled(true);
        final TextView optionC = (TextView) findViewById(R.id.textView4);
        optionC.setBackgroundResource(R.drawable.bcg);
        optionC.setEnabled(true);
        final TextView optionD = (TextView) findViewById(R.id.textView5);
        optionD.setBackgroundResource(R.drawable.bcg);
        optionD.setEnabled(true);
        final TextView optionA = (TextView) findViewById(R.id.textView6);
        optionA.setBackgroundResource(R.drawable.bcg);
        optionA.setEnabled(true);
        TextView solution = (TextView) findViewById(R.id.textView7);
        solution.setVisibility(View.GONE);
        final TextView ans = (TextView) findViewById(R.id.textView8);
        ans.setVisibility(View.GONE);
        int i = Integer.parseInt(quesid.getText().toString());
        int j = i + 1;
        Cursor c = newdb.query("CodeDecode", new String[]{"Ques_id", "Question", "Option_1", "Option_2",
                "Option_3", "Option_4", "Answer", "Solution"}, "Ques_id="+j, null, null, null, null);
        while (c.moveToNext()) {
            String quesid1 = c.getString(0);
            String question1 = c.getString(1);
            String opta1 = c.getString(2);
            String optb1 = c.getString(3);
            String optc1 = c.getString(4);
            String optd1 = c.getString(5);
            String ans1 = c.getString(6);
            String solution1 = c.getString(7);
            quesid.setText(quesid1);
            question.setText(question1);
            optionB.setText(optb1);
            optionC.setText(optc1);
            optionD.setText(optd1);
            optionA.setText(opta1);
            solution.setText(solution1);
            ans.setText(ans1);
        }
        c.close();
        newdb.close();
    }
    /**
     * Looks up the typed id and re-enables the options as prev and next do, without hiding the
     * solution. If nothing matches, the display is left unchanged.
     */
    public void Search(View view){
        EditText favtxt = (EditText) findViewById(R.id.search_edittext);
        // Resets the search box background along with the four options.
        favtxt.setBackgroundResource(R.drawable.bcg);
        String value = favtxt.getText().toString();
        TextView quesid = (TextView) findViewById(R.id.textView1);
        final TextView question = (TextView) findViewById(R.id.textView2);
        final TextView optionB = (TextView) findViewById(R.id.textView3);
        optionB.setBackgroundResource(R.drawable.bcg);
        optionB.setEnabled(true);
        final TextView optionC = (TextView) findViewById(R.id.textView4);
        optionC.setBackgroundResource(R.drawable.bcg);
        optionC.setEnabled(true);
        final TextView optionD = (TextView) findViewById(R.id.textView5);
        optionD.setBackgroundResource(R.drawable.bcg);
        optionD.setEnabled(true);
        final TextView optionA = (TextView) findViewById(R.id.textView6);
        optionA.setBackgroundResource(R.drawable.bcg);
        optionA.setEnabled(true);
        TextView solution = (TextView) findViewById(R.id.textView7);
        final TextView ans = (TextView) findViewById(R.id.textView8);
        SQLiteDatabase newdb = this.openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
        // The typed text is bound to the ? placeholder as an argument rather than joined into the
        // SQL, so it is never parsed as a number here.
        Cursor c = newdb
                .query("CodeDecode", new String[]{"Ques_id", "Question", "Option_1", "Option_2",
                "Option_3", "Option_4", "Answer", "Solution"}, "Ques_id=?",new String[]{value}, null, null, null, null);
        while (c.moveToNext()) {
            String quesid1 = c.getString(0);
            String question1 = c.getString(1);
            String opta1 = c.getString(2);
            String optb1 = c.getString(3);
            String optc1 = c.getString(4);
            String optd1 = c.getString(5);
            String ans1 = c.getString(6);
            String solution1 = c.getString(7);
            quesid.setText(quesid1);
            question.setText(question1);
            optionB.setText(optb1);
            optionC.setText(optc1);
            optionD.setText(optd1);
            optionA.setText(opta1);
            solution.setText(solution1);
            ans.setText(ans1);
        }
        c.close();
        newdb.close();
    }
    /**
     * Opens a new MainActivity without finishing this one, the same as home, so back returns to
     * this question.
     */
    public void tv81(View view){
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
    }
    /**
     * Locks all four options so only the first tap counts; prev, next and Search re-enable them. The
     * letter in textView8 picks the view to paint correct: A is textView6 and B to D are textView3
     * to textView5. Any other value, such as lowercase or empty, paints nothing but still locks
     * the options.
     */
    public void check(){
        // textView6 shows option A, textView3..textView5 show options B..D
        TextView des = (TextView)findViewById(R.id.textView8);
        TextView optionB = (TextView)findViewById(R.id.textView3);
        TextView optionC = (TextView)findViewById(R.id.textView4);
        TextView optionD = (TextView)findViewById(R.id.textView5);
        TextView optionA = (TextView)findViewById(R.id.textView6);
        // The options are disabled before the answer is read, so an unmatched letter still locks
        // them.
        optionA.setEnabled(false);
        optionB.setEnabled(false);
        optionC.setEnabled(false);
        optionD.setEnabled(false);
        String fetch = des.getText().toString();
        if (fetch.equals("A")){
            optionA.setBackgroundResource(R.drawable.buttoptrightt);
            // Each branch paints the correct option and plays R.anim.blink on it; the four
            // branches differ only in which view they use.
            Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
            optionA.setAnimation(myAnim);
            optionA.startAnimation(myAnim);
            myAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // This one-argument call resolves to the empty private method declared inside
                    // this listener, not to the Activity's two-argument overridePendingTransition,
                    // so the end of the blink has no effect.
                    overridePendingTransition(R.anim.blink);
                }
                private void overridePendingTransition(int anim) {
                }
            });
        }
        else if (fetch.equals("B")){
            optionB.setBackgroundResource(R.drawable.buttoptrightt);
            Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
            optionB.setAnimation(myAnim);
            optionB.startAnimation(myAnim);
            myAnim.setAnimationListener(new Animation.AnimationListener() {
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
        else if (fetch.equals("C")){
            optionC.setBackgroundResource(R.drawable.buttoptrightt);
            Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
            optionC.setAnimation(myAnim);
            optionC.startAnimation(myAnim);
            myAnim.setAnimationListener(new Animation.AnimationListener() {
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
        else if (fetch.equals("D")){
            optionD.setBackgroundResource(R.drawable.buttoptrightt);
            Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
            optionD.setAnimation(myAnim);
            optionD.startAnimation(myAnim);
            myAnim.setAnimationListener(new Animation.AnimationListener() {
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
     * Paints the tapped option as wrong first, then check() paints the correct one over it. If A
     * is the answer, A ends up marked right; if the answer is C, A stays wrong and C turns right.
     * Reversing the two steps would leave a correct tap painted wrong.
     */
    public void optiona(View view){
        TextView a = (TextView)findViewById(R.id.textView6);
        a.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }
    /**
     * Same pattern for option B in textView3; the paint must come before check() for the same
     * reason as in optiona.
     */
    public void optionb(View view){
        TextView b = (TextView)findViewById(R.id.textView3);
        b.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }
    /**
     * Same pattern for option C in textView4.
     */
    public void optionc(View view){
        TextView c = (TextView)findViewById(R.id.textView4);
        c.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }
    /**
     * Same pattern for option D in textView5.
     */
    public void optiond(View view){
        TextView d = (TextView)findViewById(R.id.textView5);
        d.setBackgroundResource(R.drawable.buttopwrongg);
        check();
    }
    public void home(View view){
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
    }
    /**
     * Shares only the question text from textView2, not the options or the answer, through the
     * system chooser.
     */
    public void share(View view){
        TextView share = (TextView)findViewById(R.id.textView2);
        String sharetxt = share.getText().toString();
        Intent share1 = new Intent(Intent.ACTION_SEND);
        share1.setType("text/plain");
        share1.putExtra(Intent.EXTRA_TEXT, sharetxt);
        startActivity(Intent.createChooser(share1, "Share via"));
    }

}
