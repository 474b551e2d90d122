/*
 * Shows a single page image at a time from a fixed list of drawable resources, with pinch zoom,
 * Next and Back buttons and a spinner that jumps to any page. onCreate reads the "chap" extra;
 * when it is 1, the 456-entry list becomes the active pics array and the page at index is decoded
 * into the image view. The field index is the shared current page: both buttons and the spinner
 * listener change it, then redraw the image and move the spinner to match. A banner ad is added at
 * start, and count is shared by both buttons so that every fifth page turn starts loading an
 * interstitial. That interstitial is shown from onReceiveAd, and onDestroy releases the banner.
 */
package com.LanvaFen.sak;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

/**
 * The activity is also the ad listener, but only interstitials created in display_fullscreen
 * register it, so these callbacks come from interstitials alone.
 */
public class book  extends Activity implements  AdListener {
	/**
	 * Holds the int passed under "chap"; only the value 1 selects a page list.
	 */
	int chapter_num;
	Intent implicitIntent;
	Spinner spin_01; 
	/**
	 * index is the current page in pics, from 0 to 455 for chapter 1, and count is the number of
	 * page turns from both buttons. The field position is never assigned, so it stays 0 and the
	 * viewer opens on the first page.
	 */
	int index,count=0,position;
	Button back , next;
	private AdView adView;
	
	
	/**
	 * Each call builds a new InterstitialAd and overwrites the field, so only the latest one is
	 * referenced. loadAd returns at once, and the ad is displayed later when onReceiveAd fires.
	 */
	public void display_fullscreen()
	{   
		 interstitial = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");
	        interstitial.loadAd(new AdRequest());
	        interstitial.setAdListener(this);
	}
	/**
	 * Page list in reading order: slot i holds page i + 1, so cert001 is at index 0 and cert456 is
	 * at index 455, the bound the Next handler checks.
	 */
	Integer[] pics1 = {
			 
			R.drawable.cert001,R.drawable.cert002,R.drawable.cert003,R.drawable.cert004,R.drawable.cert005,R.drawable.cert006,R.drawable.cert007,R.drawable.cert008,R.drawable.cert009,R.drawable.cert010,R.drawable.cert011,R.drawable.cert012,R.drawable.cert013,R.drawable.cert014,R.drawable.cert015,R.drawable.cert016,R.drawable.cert017,R.drawable.cert018,R.drawable.cert019,R.drawable.cert020,
			R.drawable.cert021,R.drawable.cert022,R.drawable.cert023,R.drawable.cert024,R.drawable.cert025,R.drawable.cert026,R.drawable.cert027,R.drawable.cert028,R.drawable.cert029,R.drawable.cert030,
			R.drawable.cert031,R.drawable.cert032,R.drawable.cert033,R.drawable.cert034,R.drawable.cert035,R.drawable.cert036,R.drawable.cert037,R.drawable.cert038,R.drawable.cert039,R.drawable.cert040,
			R.drawable.cert041,R.drawable.cert042,R.drawable.cert043,R.drawable.cert044,R.drawable.cert045,R.drawable.cert046,R.drawable.cert047,R.drawable.cert048,R.drawable.cert049,R.drawable.cert050,
			R.drawable.cert051,R.drawable.cert052,R.drawable.cert053,R.drawable.cert054,R.drawable.cert055,R.drawable.cert056,R.drawable.cert057,R.drawable.cert058,R.drawable.cert059,R.drawable.cert060,
			R.drawable.cert061,R.drawable.cert062,R.drawable.cert063,R.drawable.cert064,R.drawable.cert065,R.drawable.cert066,R.drawable.cert067,R.drawable.cert068,R.drawable.cert069,R.drawable.cert070,
			R.drawable.cert071,R.drawable.cert072,R.drawable.cert073,R.drawable.cert074,R.drawable.cert075,R.drawable.cert076,R.drawable.cert077,R.drawable.cert078,R.drawable.cert079,R.drawable.cert080,
			R.drawable.cert081,R.drawable.cert082,R.drawable.cert083,R.drawable.cert084,R.drawable.cert085,R.drawable.cert086,R.drawable.cert087,R.drawable.cert088,R.drawable.cert089,R.drawable.cert090,
			R.drawable.cert091,R.drawable.cert092,R.drawable.cert093,R.drawable.cert094,R.drawable.cert095,R.drawable.cert096,R.drawable.cert097,R.drawable.cert098,R.drawable.cert099,R.drawable.cert100,
			R.drawable.cert101,R.drawable.cert102,R.drawable.cert103,R.drawable.cert104,R.drawable.cert105,R.drawable.cert106,R.drawable.cert107,R.drawable.cert108,R.drawable.cert109,R.drawable.cert110,
			R.drawable.cert111,R.drawable.cert112,R.drawable.cert113,R.drawable.cert114,R.drawable.cert115,R.drawable.cert116,R.drawable.cert117,R.drawable.cert118,R.drawable.cert119,R.drawable.cert120,
			R.drawable.cert121,R.drawable.cert122,R.drawable.cert123,R.drawable.cert124,R.drawable.cert125,R.drawable.cert126,R.drawable.cert127,R.drawable.cert128,R.drawable.cert129,R.drawable.cert130,
			R.drawable.cert131,R.drawable.cert132,R.drawable.cert133,R.drawable.cert134,R.drawable.cert135,R.drawable.cert136,R.drawable.cert137,R.drawable.cert138,R.drawable.cert139,R.drawable.cert140,
			R.drawable.cert141,R.drawable.cert142,R.drawable.cert143,R.drawable.cert144,R.drawable.cert145,R.drawable.cert146,R.drawable.cert147,R.drawable.cert148,R.drawable.cert149,R.drawable.cert150,
			R.drawable.cert151,R.drawable.cert152,R.drawable.cert153,R.drawable.cert154,R.drawable.cert155,R.drawable.cert156,R.drawable.cert157,R.drawable.cert158,R.drawable.cert159,R.drawable.cert160,
			R.drawable.cert161,R.drawable.cert162,R.drawable.cert163,R.drawable.cert164,R.drawable.cert165,R.drawable.cert166,R.drawable.cert167,R.drawable.cert168,R.drawable.cert169,R.drawable.cert170,
			R.drawable.cert171,R.drawable.cert172,R.drawable.cert173,R.drawable.cert174,R.drawable.cert175,R.drawable.cert176,R.drawable.cert177,R.drawable.cert178,R.drawable.cert179,R.drawable.cert180,
			R.drawable.cert181,R.drawable.cert182,R.drawable.cert183,R.drawable.cert184,R.drawable.cert185,R.drawable.cert186,R.drawable.cert187,R.drawable.cert188,R.drawable.cert189,R.drawable.cert190,
			R.drawable.cert191,R.drawable.cert192,R.drawable.cert193,R.drawable.cert194,R.drawable.cert195,R.drawable.cert196,R.drawable.cert197,R.drawable.cert198,R.drawable.cert199,R.drawable.cert200,
			R.drawable.cert201,R.drawable.cert202,R.drawable.cert203,R.drawable.cert204,R.drawable.cert205,R.drawable.cert206,R.drawable.cert207,R.drawable.cert208,R.drawable.cert209,R.drawable.cert210,
			R.drawable.cert211,R.drawable.cert212,R.drawable.cert213,R.drawable.cert214,R.drawable.cert215,R.drawable.cert216,R.drawable.cert217,R.drawable.cert218,R.drawable.cert219,R.drawable.cert220,
			R.drawable.cert221,R.drawable.cert222,R.drawable.cert223,R.drawable.cert224,R.drawable.cert225,R.drawable.cert226,R.drawable.cert227,R.drawable.cert228,R.drawable.cert229,R.drawable.cert230,
			R.drawable.cert231,R.drawable.cert232,R.drawable.cert233,R.drawable.cert234,R.drawable.cert235,R.drawable.cert236,R.drawable.cert237,R.drawable.cert238,R.drawable.cert239,R.drawable.cert240,
			R.drawable.cert241,R.drawable.cert242,R.drawable.cert243,R.drawable.cert244,R.drawable.cert245,R.drawable.cert246,R.drawable.cert247,R.drawable.cert248,R.drawable.cert249,R.drawable.cert250,
			R.drawable.cert251,R.drawable.cert252,R.drawable.cert253,R.drawable.cert254,R.drawable.cert255,R.drawable.cert256,R.drawable.cert257,R.drawable.cert258,R.drawable.cert259,R.drawable.cert260,
			R.drawable.cert261,R.drawable.cert262,R.drawable.cert263,R.drawable.cert264,R.drawable.cert265,R.drawable.cert266,R.drawable.cert267,R.drawable.cert268,R.drawable.cert269,R.drawable.cert270,
			R.drawable.cert271,R.drawable.cert272,R.drawable.cert273,R.drawable.cert274,R.drawable.cert275,R.drawable.cert276,R.drawable.cert277,R.drawable.cert278,R.drawable.cert279,R.drawable.cert280,
			R.drawable.cert281,R.drawable.cert282,R.drawable.cert283,R.drawable.cert284,R.drawable.cert285,R.drawable.cert286,R.drawable.cert287,R.drawable.cert288,R.drawable.cert289,R.drawable.cert290,
			R.drawable.cert291,R.drawable.cert292,R.drawable.cert293,R.drawable.cert294,R.drawable.cert295,R.drawable.cert296,R.drawable.cert297,R.drawable.cert298,R.drawable.cert299,R.drawable.cert300,
			R.drawable.cert301,R.drawable.cert302,R.drawable.cert303,R.drawable.cert304,R.drawable.cert305,R.drawable.cert306,R.drawable.cert307,R.drawable.cert308,R.drawable.cert309,R.drawable.cert310,
			R.drawable.cert311,R.drawable.cert312,R.drawable.cert313,R.drawable.cert314,R.drawable.cert315,R.drawable.cert316,R.drawable.cert317,R.drawable.cert318,R.drawable.cert319,R.drawable.cert320,
			R.drawable.cert321,R.drawable.cert322,R.drawable.cert323,R.drawable.cert324,R.drawable.cert325,R.drawable.cert326,R.drawable.cert327,R.drawable.cert328,R.drawable.cert329,R.drawable.cert330,
			R.drawable.cert331,R.drawable.cert332,R.drawable.cert333,R.drawable.cert334,R.drawable.cert335,R.drawable.cert336,R.drawable.cert337,R.drawable.cert338,R.drawable.cert339,R.drawable.cert340,
			R.drawable.cert341,R.drawable.cert342,R.drawable.cert343,R.drawable.cert344,R.drawable.cert345,R.drawable.cert346,R.drawable.cert347,R.drawable.cert348,R.drawable.cert349,R.drawable.cert350,
			R.drawable.cert351,R.drawable.cert352,R.drawable.cert353,R.drawable.cert354,R.drawable.cert355,R.drawable.cert356,R.drawable.cert357,R.drawable.cert358,R.drawable.cert359,R.drawable.cert360,
			R.drawable.cert361,R.drawable.cert362,R.drawable.cert363,R.drawable.cert364,R.drawable.cert365,R.drawable.cert366,R.drawable.cert367,R.drawable.cert368,R.drawable.cert369,R.drawable.cert370,
			R.drawable.cert371,R.drawable.cert372,R.drawable.cert373,R.drawable.cert374,R.drawable.cert375,R.drawable.cert376,R.drawable.cert377,R.drawable.cert378,R.drawable.cert379,R.drawable.cert380,
			R.drawable.cert381,R.drawable.cert382,R.drawable.cert383,R.drawable.cert384,R.drawable.cert385,R.drawable.cert386,R.drawable.cert387,R.drawable.cert388,R.drawable.cert389,R.drawable.cert390,
			R.drawable.cert391,R.drawable.cert392,R.drawable.cert393,R.drawable.cert394,R.drawable.cert395,R.drawable.cert396,R.drawable.cert397,R.drawable.cert398,R.drawable.cert399,R.drawable.cert400,
			R.drawable.cert401,R.drawable.cert402,R.drawable.cert403,R.drawable.cert404,R.drawable.cert405,R.drawable.cert406,R.drawable.cert407,R.drawable.cert408,R.drawable.cert409,R.drawable.cert410,
			R.drawable.cert411,R.drawable.cert412,R.drawable.cert413,R.drawable.cert414,R.drawable.cert415,R.drawable.cert416,R.drawable.cert417,R.drawable.cert418,R.drawable.cert419,R.drawable.cert420,
			R.drawable.cert421,R.drawable.cert422,R.drawable.cert423,R.drawable.cert424,R.drawable.cert425,R.drawable.cert426,R.drawable.cert427,R.drawable.cert428,R.drawable.cert429,R.drawable.cert430,
			R.drawable.cert431,R.drawable.cert432,R.drawable.cert433,R.drawable.cert434,R.drawable.cert435,R.drawable.cert436,R.drawable.cert437,R.drawable.cert438,R.drawable.cert439,R.drawable.cert440,
			R.drawable.cert441,R.drawable.cert442,R.drawable.cert443,R.drawable.cert444,R.drawable.cert445,R.drawable.cert446,R.drawable.cert447,R.drawable.cert448,R.drawable.cert449,R.drawable.cert450,
			R.drawable.cert451,R.drawable.cert452,R.drawable.cert453,R.drawable.cert454,R.drawable.cert455,R.drawable.cert456
		
	};


	/**
	 * Active page list, set only when chapter_num is 1; the buttons and the spinner index into it.
	 */
	Integer[] pics;
	ImageView image01;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set, so this must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.book);
        // Full-screen flag hides the status bar so the page image gets the whole height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book);	
		// position is still 0 here, so the first page shown is cert001.
		index = position;
		
		
		 // Smart-size banner placed in the Row3 row and loaded once each time the activity is
		 // created.
		 adView = new AdView(this, AdSize.SMART_BANNER, "ca-app-pub-0000000000000000/1111111111");
		 
	        // Lookup the LinearLayout that holds the banner
	        LinearLayout layout = (LinearLayout)findViewById(R.id.Row3);
	        
	        // Add the adView to it
	        layout.addView(adView);
	 
	        // Initiate a generic request to load it with an ad
	        adView.loadAd(new AdRequest());

        // Callers must start this activity with extras. getInt returns 0 when "chap" is absent,
        // and 0 selects no page list.
        Bundle extras = getIntent().getExtras(); 
          chapter_num = extras.getInt("chap");
		
		if(chapter_num == 1)
		{		pics = pics1 ;
		
				image01 = (ImageView) findViewById(R.id.imageView1);
				// The first page is decoded through BitmapFactory; later pages are set with
				// setImageResource.
				Bitmap bm=BitmapFactory.decodeResource(getResources(), pics[index]);
	            image01.setImageBitmap(bm);
	            // Zoom is attached once to the same image view, with its limits set in
	            // usingSimpleImage.
	            usingSimpleImage(image01);
		}
		
		
		implicitIntent = new Intent(getApplicationContext(),book.class);			
		//** Defining Spinner **
		spin_01=(Spinner)findViewById(R.id.spinner1);
		// Spinner position n maps directly to pics[n], so the spinner entries must follow the page
		// order. Android also calls this after layout with the initial selection, and again when
		// Next or Back moves the selection, which redraws the page just shown.
		spin_01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) 
			{
				   // The parameter position shadows the field of the same name; only the parameter
				   // is used here.
				   index = position;
				    image01.setImageResource(pics[index]);
	                spin_01.setSelection(index);    
			    if(parent.getItemAtPosition(position).toString().equals("Add new category")){

			    }
		
			}

			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
		// Next moves forward one page and keeps the spinner in step.
		next = (Button)findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// The count goes up before the check, so an interstitial is requested on every 5th
            	// press; Back adds to the same count when it turns a page.
            	count++;
            	// every fifth page shows an interstitial
            	if(count % 5 == 0)
            		display_fullscreen(); 
            	// Local lookup of the same spinner view as the field spin_01.
            	Spinner spin_01=(Spinner)findViewById(R.id.spinner1);
            	if(chapter_num == 1)
            	{	
                // Stops at 455, the last index of pics1. For example, a press at 454 shows cert456
                // and sets index to 455, and a further press leaves the page unchanged but still
                // counts toward the interstitial.
                if(index <455)
                {
                	index ++;
                	image01.setImageResource(pics[index]);
                	spin_01.setSelection(index);
                	
                }
                else 
                		spin_01.setSelection(index);
            	
            }
                else 
            		spin_01.setSelection(index);
             
        }
			       });
		// Back moves one page toward index 0 and keeps the spinner in step.
		back = (Button)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	

            	Spinner spin_01=(Spinner)findViewById(R.id.spinner1);
               
                // On the first page nothing moves and count is not raised, so pressing Back there
                // never requests an interstitial.
                if(index > 0 )
                		{
                	  		 index --;
                	// Back counts page turns with Next, so one interstitial is requested per five.
                	count++;
                	if(count % 5 == 0)
                		display_fullscreen(); 
                		       image01.setImageResource(pics[index]);
                		spin_01.setSelection(index);
                		}
                else 
                		spin_01.setSelection(index);
               
        }
			       });
		
	}


	/**
	 * Sets pinch zoom between 1.0 and 2.5 times the fitted size. The matrix and tap listeners are
	 * registered but do nothing.
	 */
	public void usingSimpleImage(ImageView imageView) {
		com.imagezoom.ImageAttacher mAttacher = new com.imagezoom.ImageAttacher(imageView);
		mAttacher.MAX_ZOOM =2.5f;
		mAttacher.MIN_ZOOM =1.0f;
		mAttacher.setOnMatrixChangeListener(new MatrixChangeListener());
		mAttacher.setOnPhotoTapListener(new PhotoTapListener());
	}
	
	
	/**
	 * Receives taps on the zoomed image; no action is taken.
	 */
	private class PhotoTapListener implements com.imagezoom.ImageAttacher.OnPhotoTapListener {

		@Override
		public void onPhotoTap(View view, float x, float y) {
		

		}
	}
	
	/**
	 * Receives zoom and pan changes as a rectangle; no action is taken.
	 */
	private class MatrixChangeListener implements com.imagezoom.ImageAttacher.OnMatrixChangedListener {

		@Override
		public void onMatrixChanged(RectF rect) {
		
		
		}
	}
	/**
	 * Set only by display_fullscreen, so it is null until the fifth page turn.
	 */
	private com.google.ads.InterstitialAd interstitial;
	@Override
	protected void onDestroy() {
		
		 // The null check lets destroy run safely if onCreate did not reach the banner setup.
		 if (adView != null) {
	          adView.destroy();
	      }
		// The banner is released before the superclass finishes tearing down the activity.
		super.onDestroy();
	}

	/**
	 * The remaining ad callbacks are empty, so a failed load simply leaves no interstitial and
	 * nothing retries until the next fifth turn.
	 */
	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// Only the interstitial registers this listener; the banner does not. So this runs when an
		// interstitial finishes loading and shows that ad straight away, even if a newer one has
		// since replaced it in the field.
		((InterstitialAd) ad).show();
	}

}
