/*
 * Shows one message at a time from the array and index passed in by statueslist, with buttons to
 * step left or right, share or copy it. Stepping wraps at both ends, and an interstitial is
 * requested every fourth step in each direction, tracked by separate left and right thresholds.
 * Two banners are attached, and interstitials are also requested on start, copy, back and restart.
 */
package com.melrino.sheroshayari;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class singlestatues extends Activity implements View.OnClickListener {
	TextView tv;
	ImageView fb,sms,copy,share,left,right;
	Typeface face;
	InterstitialAd interstitialAds;
	String statuesArray[];
	String shayri;
	String text;
	/**
	 * position indexes statuesArray; each threshold is the next position at which a step in that
	 * direction requests an interstitial.
	 */
	int position,leftThreshold,rightThreshold;
	private ClipboardManager myClipboard;
	private ClipData myClip;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.single);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);

		AdView mAdView = new AdView(this);
		AdView mAdView1 = new AdView(this);


		mAdView.setAdUnitId(Global.bannerid);
		mAdView1.setAdUnitId(Global.topbannerid);

		mAdView.setAdSize(AdSize.BANNER);
		mAdView1.setAdSize(AdSize.BANNER);

		RelativeLayout layout = findViewById(R.id.mainLayout);
		RelativeLayout layout1 = findViewById(R.id.mainLayout1);


		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		layout.addView(mAdView, params);
		layout1.addView(mAdView1, params1);

		AdRequest adRequest = new AdRequest.Builder().build();
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView1.loadAd(adRequest1);

		loadAds();
		tv=findViewById(R.id.textView11);
		// The font file is read from the app's assets by this exact name.
		face = Typeface.createFromAsset(getAssets(),"Subway Black.ttf");
		tv.setTypeface(face);
		Intent i=getIntent();
		// The keys "finalstatues" and "pos" must match those put by statueslist; the position is
		// used as an index with no range check.
		statuesArray=i.getExtras().getStringArray("finalstatues");
		position=i.getExtras().getInt("pos");
		// Both thresholds sit four steps away, e.g. opening at 2 gives left -2 and right 6; a
		// negative left threshold is never matched, so no left-step ad fires until wrapping resets
		// it.
		leftThreshold=position-4;
		rightThreshold=position+4;
		tv.setText(statuesArray[position]);


		copy=findViewById(R.id.ib_copy);


		left=findViewById(R.id.al);
		right=findViewById(R.id.ar);
		share=findViewById(R.id.ib_share);
		copy.setOnClickListener(this);
		left.setOnClickListener(this);
		right.setOnClickListener(this);
		share.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ar:	
			// At the last index the position is set to -1 so the increment below lands on 0, and
			// the right threshold restarts at 3, e.g. with 10 messages ads then come at 3 and 7.
			if(position==statuesArray.length-1){
				position=-1;
				rightThreshold=position+4;
			}
			position++;
			tv.setText(statuesArray[position]);
			// Reaching the threshold requests an ad and moves it four further, e.g. from 6 to 10.
			if(rightThreshold==position){
				loadAds();
				rightThreshold+=4;
			}
			break;
		case R.id.al:
			// At index 0 the position is set to the length so the decrement lands on the last
			// index, e.g. 10 messages give position 9 and left threshold 6, then 2 after that ad.
			if(position==0){
				position=statuesArray.length;
				leftThreshold=statuesArray.length-4;
			}
			position--;
			tv.setText(statuesArray[position]);
			if(leftThreshold==position){
				if(leftThreshold<0){
					leftThreshold=0;
				}
				loadAds();
				leftThreshold-=4;
			}
			break;
		case R.id.ib_share:	
			try{
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				// The message is shared as plain text with a newline on each side, through the
				// system chooser.
				String shareText = "\n" + statuesArray[position] + "\n";
				i.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
				startActivity(Intent.createChooser(i, "choose one"));
				break;
			}
			 
			catch (Exception e){
				// sharing failed; ignored
			}
			break;

		case R.id.ib_copy:
			
				// Copying goes through the text-only clipboard service and also requests an
				// interstitial.
				android.text.ClipboardManager clipboard = 
						(android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
				clipboard.setText(statuesArray[position]);
				loadAds();
				Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
				
						break;
		}
	}




	public void loadAds(){
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}
	@Override
	public void onBackPressed() {
		// super closes this screen first; the interstitial request follows.
		super.onBackPressed();
		loadAds();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		loadAds();
	}

}
