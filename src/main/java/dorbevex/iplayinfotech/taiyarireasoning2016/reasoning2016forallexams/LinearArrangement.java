/*
 * Runs a multiple-choice quiz screen over rows of the LinearArrangementt table in the local SQLite
 * database "Reasoning_Test.db". onCreate loads the row with Ques_id 1. prev, next and Search load
 * other rows into the same eight text views. Only the views hold the current question: textView1
 * shows the id that prev and next step from, and the hidden textView7 and textView8 hold the
 * solution and answer letter that solution() and check() read back. Tapping an option marks it and
 * calls check(), which locks all four options until the next load. A banner ad and an interstitial
 * shown on back run alongside.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

@SuppressLint("NewApi")
public class LinearArrangement extends  AppCompatActivity {
	
	DataBaseHelper dataBaseHelper;
	Button next,prev,solution;
	/**
	 * Created by loadAdnow during onCreate and shown from onBackPressed. onCreate assigns it
	 * unconditionally, so it is set before any back press can happen.
	 */
	InterstitialAd interstitial=null;	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this comes ahead of
		// setContentView. The soft keyboard starts hidden and the screen is locked to portrait.
		requestWindowFeature( Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		super.onCreate(savedInstanceState);
		// The interstitial request starts here, so it has the whole visit to load before a back
		// press asks to show it.
		loadAdnow();
		setContentView(R.layout.lineararrangement);
		
		
		
		final AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.loadAd(adRequest);
        // The banner is made visible only once an ad loads. It is set to GONE on failure, so it
        // then takes no layout space.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
        	  @Override
        	  public void onAdLoaded() {
        	   adView.setVisibility(View.VISIBLE);
        	  }
        	 
        	  @Override
        	  public void onAdFailedToLoad(int errorcode) {
        	   adView.setVisibility(View.GONE);
        	  }
        	 });
		
		dataBaseHelper = new DataBaseHelper(this);
		
		 // createDataBase runs before the database is opened by name below. An IOException is only
		 // printed, and onCreate still goes on to open and query.
		 try 
		 {
			 dataBaseHelper.createDataBase();
		 } 
		 catch (IOException e) {
			 e.printStackTrace();
		 }
		 
		 SQLiteDatabase mydatabase = openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
		 
			TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8;
			
			tv1 = (TextView) findViewById(R.id.textView1);
			tv2 = (TextView) findViewById(R.id.textView2);
			tv3 = (TextView) findViewById(R.id.textView3);
			tv4 = (TextView) findViewById(R.id.textView4);
			tv5 = (TextView) findViewById(R.id.textView5);
			tv6 = (TextView) findViewById(R.id.textView6);
			tv7 = (TextView) findViewById(R.id.textView7);
			tv8 = (TextView) findViewById(R.id.textView8);
			
			// The first screen starts at Ques_id 1; prev, next and Search move from there.
			String idd = "1";
		 
			// Columns are read by position below, so this array's order fixes each getString
			// index: 0 is Ques_id, 1 is Question, 2 to 5 are Option_1 to Option_4, 6 is Answer and
			// 7 is Solution.
			Cursor crs = mydatabase.query("LinearArrangementt", new String[] {"Ques_id", "Question", "Option_1", "Option_2", "Option_3", "Option_4", "Answer", "Solution"}, "Ques_id="+idd, null, null, null, null);
		 
			// If no row matches, the loop body never runs and the views keep their current text.
			// If several rows share the id, the last row's values stay on screen.
			while (crs.moveToNext()) 
			{
				String Ques_id = crs.getString(0);
				String Questions = crs.getString(1);
				String Option_1 = crs.getString(2);
				String Option_2 = crs.getString(3);
				String Option_3 = crs.getString(4);
				String Option_4 = crs.getString(5);
				String Answer = crs.getString(6);
				String Solution = crs.getString(7);
		 
				// Options are not placed in view order: Option_1 goes to textView6, Option_2 to
				// textView3, Option_3 to textView4 and Option_4 to textView5. check() maps answer
				// letters A to D onto the same views, so A means Option_1. Solution and Answer go
				// to textView7 and textView8 even when those views are hidden.
				tv1.setText(Ques_id);
				tv2.setText(Questions);
				tv3.setText(Option_2);
				tv4.setText(Option_3);
				tv5.setText(Option_4);
				tv6.setText(Option_1);
				tv7.setText(Solution);
				tv8.setText(Answer);
			}		
			// Each loader opens its own database handle and closes it, along with its cursor,
			// before returning.
			crs.close();
			mydatabase.close();
		}
	
	/*Ads*/
	private void loadAdnow() {
		interstitial = new InterstitialAd(LinearArrangement.this);
		interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_Full));
		AdRequest request = new AdRequest.Builder().build();
		interstitial.loadAd(request);
		// Nothing happens on load; showing the ad is left to onBackPressed.
		interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {

			@Override
			public void onAdLoaded() {
			}
		});
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		interstitial.show();
	}
	/*Finished Ads*/
	
	public void prev(View view) 
	{		
		SQLiteDatabase mydatabase = openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
		
		TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8;
		
		tv1 = (TextView) findViewById(R.id.textView1);
		tv2 = (TextView) findViewById(R.id.textView2);
		tv3 = (TextView) findViewById(R.id.textView3);
		// Each option gets the neutral background and is enabled again, undoing what the option
		// handlers and check() did to the previous question. The solution and answer views are
		// hidden.
		tv3.setBackgroundResource(R.drawable.bcg);
		tv3.setEnabled(true);
		tv4 = (TextView) findViewById(R.id.textView4);
		tv4.setBackgroundResource(R.drawable.bcg);
		tv4.setEnabled(true);
		tv5 = (TextView) findViewById(R.id.textView5);
		tv5.setBackgroundResource(R.drawable.bcg);
		tv5.setEnabled(true);
		tv6 = (TextView) findViewById(R.id.textView6);
		tv6.setBackgroundResource(R.drawable.bcg);
		tv6.setEnabled(true);
		tv7 = (TextView) findViewById(R.id.textView7);
		tv7.setVisibility(View.GONE);
		tv8 = (TextView) findViewById(R.id.textView8);
		tv8.setVisibility(View.GONE);
	
	
		// The target id is the number shown in textView1 minus one, so with "5" displayed this
		// queries Ques_id=4. When no row has that id, tv1 keeps its number and each further press
		// queries the same missing id again, while the reset above still applies.
		int a=Integer.parseInt(tv1.getText().toString())-1;
	
		Cursor crs = mydatabase.query("LinearArrangementt", new String[] {"Ques_id", "Question", "Option_1", "Option_2", "Option_3", "Option_4", "Answer", "Solution"}, "Ques_id="+a, null, null, null, null);
	
		while (crs.moveToNext()) 
		{
			String Ques_id = crs.getString(0);
			String Questions = crs.getString(1);
			String Option_1 = crs.getString(2);
			String Option_2 = crs.getString(3);
			String Option_3 = crs.getString(4);
			String Option_4 = crs.getString(5);
			String Answer = crs.getString(6);
			String Solution = crs.getString(7);
	
			tv1.setText(Ques_id);
			tv2.setText(Questions);
			tv3.setText(Option_2);
			tv4.setText(Option_3);
			tv5.setText(Option_4);
			tv6.setText(Option_1);
			tv7.setText(Solution);
			tv8.setText(Answer);
		}
		crs.close();
		mydatabase.close();
		
	}
	
	@SuppressLint("NewApi") public void solution(View view) 
	{
		// The solution comes from textView7, so the dialog shows the solution of whichever
		// question was last loaded, even while that view is hidden.
		TextView Solutions = (TextView) findViewById(R.id.textView7);
		String Solution = Solutions.getText().toString();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name)
		.setIcon(R.drawable.reas)
		.setMessage(Solution)
		.setCancelable(true)
		.setPositiveButton("Rate Us",new DialogInterface.OnClickListener() 
		{
		// The store app's details link is tried first, then the web page for the same listing. The
		// toast appears only if neither intent finds a handling activity.
		public void onClick(DialogInterface dialog,int id) 
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					String link = "market://details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"; 
					intent.setData(Uri.parse(link));
					if (MyStartActivity(intent) == false) 
					{
						String link2 = "https://play.google.com/store/apps/details?id=dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams"; 
						intent.setData(Uri.parse(link2));
						if (MyStartActivity(intent) == false) 
						{
							Toast.makeText(LinearArrangement.this, "Could not open Android market, please install the market app." ,Toast.LENGTH_SHORT).show();
						}
					}
				} 
		});
		builder.setNegativeButton("Remind me",new DialogInterface.OnClickListener() 
		{
		// Empty handler: the button only closes the dialog.
		public void onClick(DialogInterface dialog,int id) 
			{
					
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
		
	}
	
	/**
	 * Turns ActivityNotFoundException, meaning no installed app handles the intent, into false so
	 * the caller can try its fallback. Any other exception still propagates.
	 */
	private boolean MyStartActivity(Intent aIntent) 
	{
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
		
	
    public void next(View view) 
	{		
		SQLiteDatabase mydatabase = openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
		
		TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8;
		
		tv1 = (TextView) findViewById(R.id.textView1);
		tv2 = (TextView) findViewById(R.id.textView2);
		tv3 = (TextView) findViewById(R.id.textView3);
		tv3.setBackgroundResource(R.drawable.bcg);
		tv3.setEnabled(true);
		tv4 = (TextView) findViewById(R.id.textView4);
		tv4.setBackgroundResource(R.drawable.bcg);
		tv4.setEnabled(true);
		tv5 = (TextView) findViewById(R.id.textView5);
		tv5.setBackgroundResource(R.drawable.bcg);
		tv5.setEnabled(true);
		tv6 = (TextView) findViewById(R.id.textView6);
		tv6.setBackgroundResource(R.drawable.bcg);
		tv6.setEnabled(true);
		tv7 = (TextView) findViewById(R.id.textView7);
		tv7.setVisibility(View.GONE);
		tv8 = (TextView) findViewById(R.id.textView8);
		tv8.setVisibility(View.GONE);
	
	
		// Same as prev but one higher: with "5" shown, this queries Ques_id=6. Past the last
		// stored id no row matches, so the screen stays on the current question.
		int a=Integer.parseInt(tv1.getText().toString())+1;
	
		Cursor crs = mydatabase.query("LinearArrangementt", new String[] {"Ques_id", "Question", "Option_1", "Option_2", "Option_3", "Option_4", "Answer", "Solution"}, "Ques_id="+a, null, null, null, null);
	
		while (crs.moveToNext()) 
		{
			String Ques_id = crs.getString(0);
			String Questions = crs.getString(1);
			String Option_1 = crs.getString(2);
			String Option_2 = crs.getString(3);
			String Option_3 = crs.getString(4);
			String Option_4 = crs.getString(5);
			String Answer = crs.getString(6);
			String Solution = crs.getString(7);
	
			tv1.setText(Ques_id);
			tv2.setText(Questions);
			tv3.setText(Option_2);
			tv4.setText(Option_3);
			tv5.setText(Option_4);
			tv6.setText(Option_1);
			tv7.setText(Solution);
			tv8.setText(Answer);
		}
		crs.close();
		mydatabase.close();
		
	}
	
public void Search(View view) 
{		
	
	EditText editText ;
	editText = (EditText) findViewById(R.id.search_edittext);
	  
	// The search box is given the neutral background when a search is run.
	editText.setBackgroundResource(R.drawable.bcg);
	// The typed text is used unchanged as the id and is passed as a bound "?" argument rather than
	// joined into the SQL. With empty or unmatched text the loop below never runs, but the option
	// reset still happens.
	String itemName = editText.getText().toString();  
	  
	TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8;

		tv1 = (TextView) findViewById(R.id.textView1);
		tv2 = (TextView) findViewById(R.id.textView2);
		tv3 = (TextView) findViewById(R.id.textView3);
		// Like prev and next, this resets backgrounds and enables the options again. The visibility
		// of textView7 and textView8 is left as it was.
		tv3.setBackgroundResource(R.drawable.bcg);
		tv3.setEnabled(true);
		tv4 = (TextView) findViewById(R.id.textView4);
		tv4.setBackgroundResource(R.drawable.bcg);
		tv4.setEnabled(true);
		tv5 = (TextView) findViewById(R.id.textView5);
		tv5.setBackgroundResource(R.drawable.bcg);
		tv5.setEnabled(true);
		tv6 = (TextView) findViewById(R.id.textView6);
		tv6.setBackgroundResource(R.drawable.bcg);
		tv6.setEnabled(true);
		tv7 = (TextView) findViewById(R.id.textView7);
		tv8 = (TextView) findViewById(R.id.textView8);
  
	SQLiteDatabase mydatabase = openOrCreateDatabase("Reasoning_Test.db", MODE_PRIVATE, null);
  
	// This is the eight-argument query overload; the final null means no row limit.
	Cursor crs = mydatabase.query("LinearArrangementt", new String[] {"Ques_id", "Question", "Option_1", "Option_2", "Option_3", "Option_4", "Answer", "Solution"}, "Ques_id=?", new String[]{itemName} , null, null, null, null);
  
	while (crs.moveToNext()) 
	{
		String Ques_id = crs.getString(0);
		String Questions = crs.getString(1);
		String Option_1 = crs.getString(2);
		String Option_2 = crs.getString(3);
		String Option_3 = crs.getString(4);
		String Option_4 = crs.getString(5);
		String Answer = crs.getString(6);
		String Solution = crs.getString(7);
  
		tv1.setText(Ques_id);
		tv2.setText(Questions);
		tv3.setText(Option_2);
		tv4.setText(Option_3);
		tv5.setText(Option_4);
		tv6.setText(Option_1);
		tv7.setText(Solution);
		tv8.setText(Answer);
	}
	crs.close();
	mydatabase.close();
	
}
	
	/**
	 * Opens MainActivity without finishing this one, so this screen stays on the back stack; home
	 * does the same.
	 */
	public void tv81(View view) 
	{
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
	}
	
	public void check() 
	{
		// The answer letter is read from textView8, which the last load filled. check() runs after
		// the tapped option was painted wrong, so a correct tap ends up with the right drawable
		// replacing the wrong one. For example, with answer "C", tapping optiona leaves textView6
		// wrong and textView4 right, while tapping optionc paints textView4 wrong and then right.
		TextView textViewAnswer = (TextView) findViewById(R.id.textView8);
		TextView textViewOptiona = (TextView) findViewById(R.id.textView6);
		// All four options are disabled so only one answer per question can be tapped; prev,
		// next and Search enable them again.
		textViewOptiona.setEnabled(false);
		TextView textViewOptionb = (TextView) findViewById(R.id.textView3);
		textViewOptionb.setEnabled(false);
		TextView textViewOptionc = (TextView) findViewById(R.id.textView4);
		textViewOptionc.setEnabled(false);
		TextView textViewOptiond = (TextView) findViewById(R.id.textView5);
		textViewOptiond.setEnabled(false);
		final String answer = textViewAnswer.getText().toString();
		// Only an exact uppercase "A" to "D" matches. Any other text, such as empty or lowercase,
		// leaves all four options disabled with no right answer shown.
		if(answer.equals("A")) 
		{
				textViewOptiona.setBackgroundResource(R.drawable.buttoptrightt);
				// The blink animation plays on the correct option, which then keeps the right
				// background.
				final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
				
				textViewOptiona.setAnimation(myAnim);
				textViewOptiona.startAnimation(myAnim);
				myAnim.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) 
					{
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) 
					{
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) 
					{
						overridePendingTransition(R.anim.blink);
					}
					
					// Does nothing; the one-argument call above resolves here
					private void overridePendingTransition(int anim) 
					{
						
					}
				});
		} 
		else if(answer.equals("B")) 
		{
			// The B, C and D branches repeat the A branch on textView3, textView4 and textView5,
			// which show Option_2 to Option_4.
			textViewOptionb.setBackgroundResource(R.drawable.buttoptrightt);
			final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
			textViewOptionb.setAnimation(myAnim);
			textViewOptionb.startAnimation(myAnim);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) 
				{
					
				}
								
				@Override
				public void onAnimationRepeat(Animation animation) 
				{
					
				}
								
				@Override
				public void onAnimationEnd(Animation animation) 
				{
				overridePendingTransition(R.anim.blink);
				}
				
				private void overridePendingTransition(int anim) 
				{
					
				}
				});
			
		} 
		else if(answer.equals("C")) 
		{
			textViewOptionc.setBackgroundResource(R.drawable.buttoptrightt);
			final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
			textViewOptionc.setAnimation(myAnim);
			textViewOptionc.startAnimation(myAnim);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) 
				{
					
				}
								
				@Override
				public void onAnimationRepeat(Animation animation) 
				{
					
				}
								
				@Override
				public void onAnimationEnd(Animation animation) 
				{
				overridePendingTransition(R.anim.blink);
				}
				
				private void overridePendingTransition(int anim) 
				{
					
				}
				});
		}  
		else if(answer.equals("D")) 
		{
			textViewOptiond.setBackgroundResource(R.drawable.buttoptrightt);
			final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
			textViewOptiond.setAnimation(myAnim);
			textViewOptiond.startAnimation(myAnim);
			myAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) 
				{
					
				}
								
				@Override
				public void onAnimationRepeat(Animation animation) 
				{
					
				}
								
				@Override
				public void onAnimationEnd(Animation animation) 
				{
				overridePendingTransition(R.anim.blink);
				}
				
				private void overridePendingTransition(int anim) 
				{
					
				}
				});
		} 
		
	}
	
	/**
	 * optiona to optiond differ only in their view (textView6, textView3, textView4, textView5),
	 * matching letters A to D in check().
	 */
	public void optiona(View view)
	{
		TextView textView = (TextView)findViewById(R.id.textView6);
		textView.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}
	
	public void optionb(View view)
	{
		TextView textView = (TextView)findViewById(R.id.textView3);
		textView.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}
	
	public void optionc(View view)
	{
		TextView textView = (TextView)findViewById(R.id.textView4);
		textView.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}
	
	public void optiond(View view)
	{
		TextView textView = (TextView)findViewById(R.id.textView5);
		textView.setBackgroundResource(R.drawable.buttopwrongg);
		check();
	}
	
	public void home(View view)
	{
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
	}
	
	public void share(View view)
	{
		// Only the question text is shared, without its options or answer, and a chooser is always
		// shown.
		TextView textviewques = (TextView) findViewById(R.id.textView2);
        String Question = textviewques.getText().toString();
          
          
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, Question);
          
        startActivity(Intent.createChooser(share, "Share via"));
	}
}
