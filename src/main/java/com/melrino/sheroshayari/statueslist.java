/*
 * Lists the messages received from MainActivity, each cut to its first 40 characters, and on a tap
 * opens singlestatues with the full array and the tapped position. Because the short array keeps
 * the order of the full one, a row's position is also the index of its full message. Two banners
 * are attached and an interstitial is requested on start, tap, back and restart.
 */
package com.melrino.sheroshayari;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class statueslist extends Activity implements AdapterView.OnItemClickListener {
	ListView list1;
	SimpleAdapter1 adapter;
	String statues[];
	String sub,shortStatue;
	InterstitialAd interstitialAds;
	int lastIndex;
	/**
	 * Any view given this listener makes the list redraw from the adapter's current data.
	 */
	public View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {			
			adapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.statueslist);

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
		Intent i=getIntent();
		// The key must match the "Statues" extra put by MainActivity.
		statues=i.getExtras().getStringArray("Statues");

		// list shows only the first 40 characters of each message
		String[] shortStatues=new String[statues.length];
		int index=0;
		for(String subStatues:statues){
			Log.e("substatues", subStatues);
			// Math.min keeps substring within bounds, e.g. a 100-character message becomes its
			// first 40 characters and a 25-character one stays whole.
			shortStatue=subStatues.substring(0, Math.min(40, subStatues.length()));
			shortStatues[index]=shortStatue;
			index++;
		}

		list1=findViewById(R.id.list1);
		adapter=new SimpleAdapter1(statueslist.this, shortStatues);
		list1.setAdapter(adapter);
		list1.setOnItemClickListener(this);


	}
	@Override
	public void onDestroy()
	{
		// The adapter is detached from the list before the activity is torn down.
		list1.setAdapter(null);
		super.onDestroy();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		loadAds();
		Intent i=new Intent(statueslist.this,singlestatues.class);
		// The keys "finalstatues" and "pos" are the ones singlestatues reads back; the full, uncut
		// messages are passed.
		i.putExtra("finalstatues", statues);
		i.putExtra("pos", position);
		startActivity(i);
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
		super.onBackPressed();
		loadAds();

	}
	@Override
	protected void onRestart() {
		super.onRestart();
		loadAds();

	}

}
