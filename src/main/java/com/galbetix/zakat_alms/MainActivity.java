/*
 * Launcher screen with three buttons, each opening one screen through an explicit intent: the
 * calculator, the zakat-on-money screen or the zakat al-fitr screen. The button fields are only
 * valid once onCreate has run, and nothing is passed to the screens it opens.
 */
package com.galbetix.zakat_alms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The launcher: one button each to the calculator, zakat on money and zakat al-fitr.
 */
public class MainActivity extends Activity {
Button calcButton;
Button mallButton;
Button nqdButton;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the lookups below, since findViewById searches only the
		// inflated view tree.
		setContentView(R.layout.activity_main);

		calcButton=findViewById(R.id.calcButton);
		mallButton=findViewById(R.id.mallButton);
		nqdButton=findViewById(R.id.nqdButton);

		// Each listener builds a new intent on every click, so repeated taps start repeated
		// instances.
		calcButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, MainCalc.class));
			}
		});
		mallButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Mall.class));
			}
		});
		nqdButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Nqd.class));
			}
		});
	}
}
