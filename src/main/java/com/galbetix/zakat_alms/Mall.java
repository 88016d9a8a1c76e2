/*
 * Shows a text screen of six text views, the first four set in a font loaded from the app's
 * assets, with a banner ad loaded on create and again on each resume. Its back button opens
 * MainCalc.
 */
package com.galbetix.zakat_alms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Mall extends Activity {
TextView mallText1;
TextView mallText2;
TextView mallText3;
TextView mallText4;
TextView mallText5;
TextView mallText6;
Button backButton;
protected static Typeface font;
AdRequest adRequest;
AdView adView;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall);
        
		// The font lives in a static field and is created again on each onCreate, replacing the
		// previous instance. Only the first four text views use it.
		font = Typeface.createFromAsset(getAssets(), "fonts/a.ttf");
		
       mallText1=findViewById(R.id.textView1mall);
       mallText2=findViewById(R.id.textView2mall);
       mallText3=findViewById(R.id.textView3mall);
       mallText4=findViewById(R.id.textView4mall);
       mallText5=findViewById(R.id.textView5mall);
       mallText6=findViewById(R.id.textView6mall);
       
       mallText1.setTypeface(font);
       mallText2.setTypeface(font);
       mallText3.setTypeface(font);
       mallText4.setTypeface(font);
       
       
		backButton=findViewById(R.id.button1ba);
		backButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				
				// Starts a new MainCalc without finishing this screen, so Mall stays on the back
				// stack.
				Intent intent = new Intent(Mall.this, MainCalc.class);
				startActivity(intent);
			}
			
		});
		
		adView = findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		
	}
	 @Override
	    protected void onResume() {
	     
	    	// A fresh request on each resume reloads the banner when the screen returns to the
	    	// foreground.
	    	adRequest = new AdRequest.Builder().build();
	        super.onResume();
	        adView.loadAd(adRequest);
	    }

}
