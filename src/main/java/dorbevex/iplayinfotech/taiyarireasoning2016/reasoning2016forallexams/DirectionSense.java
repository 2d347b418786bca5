/*
 * Shows one multiple-choice question at a time from the DirectionSensee table in
 * Reasoning_Test.db, and lets the user step through questions, jump to one, answer, view the
 * solution and share. onCreate loads the row with Ques_id 1. prev, next and Search each open the
 * database, query one id, write that row into the same text views and close it again. The current
 * id exists only as the text of textView1, and the correct letter only as the text of textView8.
 * So the navigation methods and check read their state back from the screen, not from fields.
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
public class DirectionSense extends AppCompatActivity{
    /**
     * Assigned in onCreate and used there only, to run createDataBase before the first query opens
     * the file by name.
     */
    DataBaseHelper dataBaseHelper;

    Button prev,solution,next;
    /**
     * Created and loaded in loadAdnow during onCreate; onBackPressed shows it, so it must be
     * non-null by the time back is pressed.
     */
    InterstitialAd interstitial;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this runs first in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        super.onCreate(savedInstanceState);
        // Starts the interstitial request at launch so it has the whole visit to finish loading
        // before back is pressed.
        loadAdnow();
        setContentView(R.layout.directionsense);
        final AdView adView = (AdView) findViewById(R.id.adView);
        final AdRequest aderequest = new AdRequest.Builder()
                .build();
        adView.loadAd(aderequest);
        adView.loadAd(aderequest);
        // The banner's visibility follows its outcome: visible once an ad loads, GONE on failure
        // so it takes no layout space.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                adView.setVisibility(View.GONE);
            }

        });

        dataBaseHelper =new DataBaseHelper(this);
        // An IOException is only printed, so onCreate goes on to open and query the database
        // either way.
        try {

            dataBaseHelper.createDataBase();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file name must match the database that DataBaseHelper prepares.
        SQLiteDatabase myDB = openOrCreateDatabase("Reasoning_Test.db",MODE_PRIVATE, null);

        // Views map to columns the same way in every loader below: textView1 id, textView2
        // question, textView6 Option_1, textView3 to textView5 Option_2 to Option_4, textView7
        // solution, textView8 answer letter.
        TextView tv1 = (TextView) findViewById(R.id.textView1);
        TextView tv2 = (TextView) findViewById(R.id.textView2);

        TextView b2 = (TextView) findViewById(R.id.textView3);
        TextView b3 = (TextView) findViewById(R.id.textView4);
        TextView b4 = (TextView) findViewById(R.id.textView5);
        TextView b1 = (TextView) findViewById(R.id.textView6);

        TextView tv_solution = (TextView) findViewById(R.id.textView7);
        TextView tv8 = (TextView) findViewById(R.id.textView8);

        Cursor cursor;
        // The selection is fixed to the first question. If no row has Ques_id 1, the loop body
        // never runs and the views keep their layout text. If several rows matched, the last one
        // read would be what stays on screen.
        cursor = myDB.query("DirectionSensee", new String []{"Ques_id","Question","Option_1","Option_2", "Option_3", "Option_4","Answer","Solution" }, "Ques_id=1",null, null,null,null);
        while(cursor.moveToNext()){
            String id=cursor.getString(0);
            String ques=cursor.getString(1);
            String op1=cursor.getString(2);
            String op2=cursor.getString(3);
            String op3=cursor.getString(4);
            String op4=cursor.getString(5);
            String answer = cursor.getString(6);
            String solutionText= cursor.getString(7);

            tv1.setText(id);
            tv2.setText(ques);
            b2.setText(op2);
            b3.setText(op3);
            b4.setText(op4);
            b1.setText(op1);
            tv_solution.setText(solutionText);
            tv8.setText(answer);

        }
        // Each loader closes its cursor and database before returning and reopens the file by name
        // on the next call, so no connection is held between clicks.
        cursor.close();
        myDB.close();
    }

    /**
     * Builds the interstitial with the ad unit id from string resources and starts loading it. The
     * listener only calls the base onAdLoaded, so a finished load triggers nothing extra here.
     */
    private void loadAdnow() {
        interstitial =new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_Full));
        AdRequest ar =new AdRequest.Builder()
                .build();
        interstitial.loadAd(ar);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

    }
    @Override

    public void onBackPressed() {

        // Back runs the default handling first, then asks the interstitial requested in loadAdnow
        // to show.
        super.onBackPressed();

        interstitial.show();

    }


    /**
     * Click handler that loads the question one id below the current one. Before the query it
     * restores the neutral background on all four options, re-enables them after check disabled
     * them, and hides the solution and answer views.
     */
    public void prev(View v){
        SQLiteDatabase myDB = openOrCreateDatabase("Reasoning_Test.db",MODE_PRIVATE, null);
        TextView tv1 = (TextView) findViewById(R.id.textView1);
        TextView tv2 = (TextView) findViewById(R.id.textView2);

        TextView b2 = (TextView) findViewById(R.id.textView3);
        b2.setBackgroundResource(R.drawable.bcg);
        b2.setEnabled(true);
        TextView b3 = (TextView) findViewById(R.id.textView4);
        b3.setBackgroundResource(R.drawable.bcg);
        b3.setEnabled(true);
        TextView b4 = (TextView) findViewById(R.id.textView5);
        b4.setBackgroundResource(R.drawable.bcg);
        b4.setEnabled(true);
        TextView b1 = (TextView) findViewById(R.id.textView6);
        b1.setBackgroundResource(R.drawable.bcg);
        b1.setEnabled(true);

        TextView tv_solution = (TextView) findViewById(R.id.textView7);
        tv_solution.setVisibility(View.GONE);
        TextView tv8 = (TextView) findViewById(R.id.textView8);
        tv8.setVisibility(View.GONE);


        Cursor cursor;
        // The current id is parsed from textView1; for example, showing 5 queries Ques_id=4.
        // Non-numeric text there throws NumberFormatException. If the target row is absent, such
        // as below the lowest id, the cursor is empty: the old question text stays, but the
        // options are already reset and re-enabled.
        int d = Integer.parseInt(tv1.getText().toString()) - 1;
        cursor = myDB.query("DirectionSensee", new String []{"Ques_id","Question","Option_1","Option_2", "Option_3", "Option_4","Answer","Solution" }, "Ques_id="+d,null, null,null,null);
        while(cursor.moveToNext()){
            String id=cursor.getString(0);
            String ques=cursor.getString(1);
            String op1=cursor.getString(2);
            String op2=cursor.getString(3);
            String op3=cursor.getString(4);
            String op4=cursor.getString(5);
            String answer = cursor.getString(6);
            String solution= cursor.getString(7);

            tv1.setText(id);
            tv2.setText(ques);
            b2.setText(op2);
            b3.setText(op3);
            b4.setText(op4);
            b1.setText(op1);
            tv_solution.setText(solution);
            tv8.setText(answer);

        }
        cursor.close();
        myDB.close();
    }


    @SuppressLint("NewApi")
    public void solution(View v){
        TextView tv_solution = (TextView) findViewById(R.id.textView7);
        String solutionText = tv_solution.getText().toString();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

// set title
        alertDialogBuilder.setTitle(R.string.app_name)
                .setIcon(R.drawable.reas)
                .setMessage(solutionText)
                .setCancelable(true)

                .setPositiveButton("Rate Us",new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        // Tries the market: scheme first. If no activity handles it,
                        // MyStartActivity returns false and the https store page is tried. A toast
                        // appears only when both intents fail.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
                        if (!MyStartActivity(intent)) {
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"));
                            if (!MyStartActivity(intent)) {
                                Toast.makeText(DirectionSense.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                })

                .setNegativeButton("Remind me",new DialogInterface.OnClickListener() {




                    // The listener body is empty, so this button just dismisses the dialog.
                    @Override

                    public void onClick(DialogInterface dialog, int which) {



                    }

                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it

        alertDialog.show();
    }
    /**
     * Turns ActivityNotFoundException into false so a caller can fall back to another intent. Any
     * other exception from startActivity still propagates.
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
     * Mirror of prev with the id stepped up: showing 5 queries Ques_id=6. Past the highest id the
     * cursor is empty, so the previous question text remains while the options are reset and
     * re-enabled.
     */
    public void next(View v){

        SQLiteDatabase myDB = openOrCreateDatabase("Reasoning_Test.db",MODE_PRIVATE, null);
        TextView tv1 = (TextView) findViewById(R.id.textView1);
        TextView tv2 = (TextView) findViewById(R.id.textView2);

        TextView b2 = (TextView) findViewById(R.id.textView3);
        b2.setBackgroundResource(R.drawable.bcg);
        b2.setEnabled(true);
        TextView b3 = (TextView) findViewById(R.id.textView4);
        b3.setBackgroundResource(R.drawable.bcg);
        b3.setEnabled(true);
        TextView b4 = (TextView) findViewById(R.id.textView5);
        b4.setBackgroundResource(R.drawable.bcg);
        b4.setEnabled(true);
        TextView b1 = (TextView) findViewById(R.id.textView6);
        b1.setBackgroundResource(R.drawable.bcg);
        b1.setEnabled(true);

        TextView tv_solution = (TextView) findViewById(R.id.textView7);
        tv_solution.setVisibility(View.GONE);
        TextView tv8 = (TextView) findViewById(R.id.textView8);
        tv8.setVisibility(View.GONE);


        Cursor cursor;
        // Same parsing rule as prev: textView1 must hold a plain integer or parseInt throws.
        int d = Integer.parseInt(tv1.getText().toString()) + 1;
        cursor = myDB.query("DirectionSensee", new String []{"Ques_id","Question","Option_1","Option_2", "Option_3", "Option_4","Answer","Solution" }, "Ques_id="+d,null, null,null,null);
        while(cursor.moveToNext()){
            String id=cursor.getString(0);
            String ques=cursor.getString(1);
            String op1=cursor.getString(2);
            String op2=cursor.getString(3);
            String op3=cursor.getString(4);
            String op4=cursor.getString(5);
            String answer = cursor.getString(6);
            String solution= cursor.getString(7);

            tv1.setText(id);
            tv2.setText(ques);
            b2.setText(op2);
            b3.setText(op3);
            b4.setText(op4);
            b1.setText(op1);
            tv_solution.setText(solution);
            tv8.setText(answer);

        }
        cursor.close();
        myDB.close();
    }
    /**
     * Jumps straight to the id typed by the user. The backgrounds are reset and the options enabled
     * again. The visibility of the answer and solution is left as it is.
     */
    public void Search(View v){

        // The search box's background is reset too, alongside the four options.
        EditText et = (EditText) findViewById(R.id.search_edittext);
        et.setBackgroundResource(R.drawable.bcg);
        String searchtext = et.getText().toString();

        TextView tv1 = (TextView) findViewById(R.id.textView1);
        TextView tv2 = (TextView) findViewById(R.id.textView2);

        TextView b2 = (TextView) findViewById(R.id.textView3);
        b2.setBackgroundResource(R.drawable.bcg);
        b2.setEnabled(true);

        TextView b3 = (TextView) findViewById(R.id.textView4);
        b3.setBackgroundResource(R.drawable.bcg);
        b3.setEnabled(true);

        TextView b4 = (TextView) findViewById(R.id.textView5);
        b4.setBackgroundResource(R.drawable.bcg);
        b4.setEnabled(true);

        TextView b1 = (TextView) findViewById(R.id.textView6);
        b1.setBackgroundResource(R.drawable.bcg);
        b1.setEnabled(true);


        TextView tv_solution = (TextView) findViewById(R.id.textView7);
        TextView tv8 = (TextView) findViewById(R.id.textView8);

        SQLiteDatabase myDB = openOrCreateDatabase("Reasoning_Test.db",MODE_PRIVATE, null);

        Cursor cursor;
        // The typed text is passed as a bound selection argument, so it is compared as a value and
        // never parsed as SQL. Text that matches no id, empty text included, leaves the current
        // question showing with the options reset.
        cursor = myDB.query("DirectionSensee", new String []{"Ques_id","Question","Option_1","Option_2", "Option_3", "Option_4","Answer","Solution" }, "Ques_id=?",new String[] {searchtext}, null,null,null,null);
        while(cursor.moveToNext()){

            String id=cursor.getString(0);
            String ques=cursor.getString(1);
            String op1=cursor.getString(2);
            String op2=cursor.getString(3);
            String op3=cursor.getString(4);
            String op4=cursor.getString(5);
            String answer = cursor.getString(6);
            String solution= cursor.getString(7);

            tv1.setText(id);
            tv2.setText(ques);
            b2.setText(op2);
            b3.setText(op3);
            b4.setText(op4);
            b1.setText(op1);
            tv_solution.setText(solution);
            tv8.setText(answer);

        }
        cursor.close();
        myDB.close();
    }

    /**
     * Starts MainActivity without finishing this one, so back from there returns to this screen.
     */
    public void tv81 (View v){

        startActivity(new Intent(DirectionSense.this,MainActivity.class));

    }
    /**
     * Runs after any option is tapped. It disables all four options so only the first pick per
     * question counts until a loader re-enables them. It then reads the answer letter from
     * textView8 and gives the matching option the right-answer background and a blink. A value
     * other than exactly A, B, C or D (lowercase or empty, for example) marks nothing, leaving
     * only the tapped option marked wrong.
     */
    public void check(){

        TextView tv8 = (TextView) findViewById(R.id.textView8);

        final TextView b1 = (TextView) findViewById(R.id.textView6);
        b1.setEnabled(false);


        final TextView b2 = (TextView) findViewById(R.id.textView3);
        b2.setEnabled(false);

        final TextView b3 = (TextView) findViewById(R.id.textView4);
        b3.setEnabled(false);

        final TextView b4 = (TextView) findViewById(R.id.textView5);
        b4.setEnabled(false);

        String correct = tv8.getText().toString();

        // Letter A maps to Option_1 in textView6, B to Option_2 in textView3, C to textView4 and D
        // to textView5, following the column mapping used when loading.
        if(correct.equals("A")){

            b1.setBackgroundResource(R.drawable.buttoptrightt);
            // Each branch loads a new blink animation and attaches it only to the correct option,
            // so the tapped option blinks only when it is the right one.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
            b1.setAnimation(anim);
            b1.startAnimation(anim);

            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {

                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                // Local no-op that shadows the activity's two-argument transition method
                private void overridePendingTransition(int animId) {

                }

            });

        }
        else if(correct.equals("B")){

            b2.setBackgroundResource(R.drawable.buttoptrightt);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
            b2.setAnimation(anim);
            b2.startAnimation(anim);

            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {

                }

                public void onAnimationRepeat(Animation animation) {

                }
                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                private void overridePendingTransition(int animId) {

                }

            });
        }

        else if(correct.equals("C")){

            b3.setBackgroundResource(R.drawable.buttoptrightt);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
            b3.setAnimation(anim);
            b3.startAnimation(anim);

            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {

                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                private void overridePendingTransition(int animId) {

                }

            });

        }

        else if(correct.equals("D")){

            b4.setBackgroundResource(R.drawable.buttoptrightt);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
            b4.setAnimation(anim);
            b4.startAnimation(anim);

            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {

                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                    overridePendingTransition(R.anim.blink);
                }

                private void overridePendingTransition(int animId) {

                }

            });

        }

    }
    /**
     * Marks option 1 with the wrong-answer background before check. If A is correct, check then
     * replaces that background with the right-answer one, so a correct pick ends up showing only
     * the right-answer style.
     */
    public void optiona(View v) {

        TextView b1 = (TextView) findViewById(R.id.textView6);
        b1.setBackgroundResource(R.drawable.buttopwrongg);

        check();

    }
    /**
     * Same as optiona for option 2 in textView3, which check treats as answer B.
     */
    public void optionb(View v) {

        TextView b2 = (TextView) findViewById(R.id.textView3);
        b2.setBackgroundResource(R.drawable.buttopwrongg);

        check();

    }
    /**
     * Same as optiona for option 3 in textView4, which check treats as answer C.
     */
    public void optionc(View v) {

        TextView b3 = (TextView) findViewById(R.id.textView4);
        b3.setBackgroundResource(R.drawable.buttopwrongg);

        check();
    }
    /**
     * Same as optiona for option 4 in textView5, which check treats as answer D.
     */
    public void optiond(View v) {

        TextView b4 = (TextView) findViewById(R.id.textView5);
        b4.setBackgroundResource(R.drawable.buttopwrongg);

        check();

    }
    /**
     * Same navigation as tv81: opens MainActivity and leaves this activity on the back stack.
     */
    public void home(View v){
        startActivity(new Intent(this,MainActivity.class));
    }

    /**
     * Shares only the question text from textView2 as plain text through the system chooser; the
     * options, answer and solution are not included.
     */
    public void share(View v){
        TextView share = (TextView) findViewById(R.id.textView2);

        String sharedata = share.getText().toString();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, sharedata);
        startActivity(Intent.createChooser(intent, "Share via"));

    }
}
