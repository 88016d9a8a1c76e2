/*
 * Calculates zakat on an amount of funds in a chosen currency, against a threshold of 85 times a
 * per-unit price. The price comes from the shared Splash.prices list at the index of the spinner
 * selection. Selecting a country copies that entry into the price field. If the list has no entry
 * at that index, a background price task scrapes a web table, appends the scraped values followed
 * by Splash.allPrices, and then fills the field on the UI thread using posSelected. The calculate
 * button compares the funds with the threshold and shows either 2.5% of the funds or the
 * threshold, followed by the selected spinner label. A banner ad loads on create and on resume,
 * and an interstitial loaded in onCreate is shown on pause once it has arrived.
 */
package com.galbetix.zakat_alms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainCalc extends Activity {
	AdRequest adRequest;
	EditText editPrice, fund;
	AdView adView;
	TextView txtResult;
	Button btnZakaCalc, back;
	private InterstitialAd mInterstitialAd;
	/**
	 * Row icons for the spinner, read by MyCustomAdapter at the same position as the label in
	 * Country_list.
	 */
	private Integer[] image = {

			R.drawable.ae,
			R.drawable.afghanistan,
			R.drawable.albania,
			R.drawable.armenia,
			R.drawable.netherlands,
			R.drawable.angola,
			R.drawable.argentina,
			R.drawable.asst,
			R.drawable.arub,
			R.drawable.azerbaijan,
			R.drawable.bosnia_and_herzegovina,
			R.drawable.barbados,
			R.drawable.bangladesh,
			R.drawable.bah,

			R.drawable.burundi,
			R.drawable.bermuda,
			R.drawable.brunei,
			R.drawable.bolivia,
			R.drawable.brazil,
			R.drawable.bahamas,
			R.drawable.bhutan,
			R.drawable.botswana,
			R.drawable.belarus,
			R.drawable.belize,
			R.drawable.canada,
			R.drawable.switzerland,
			R.drawable.chile,
			R.drawable.china,
			R.drawable.colombia,
			R.drawable.costa_rica,
			R.drawable.cuba,
			R.drawable.cape,
			R.drawable.czech_republic,

			R.drawable.angola,

			R.drawable.denmar,
			R.drawable.dominican_republi,
			R.drawable.algeria,
			R.drawable.eg,

			R.drawable.ethiopia,

			R.drawable.europe,
			R.drawable.falkland_isla,
			R.drawable.united_kingdom,
			R.drawable.georgia,
			R.drawable.ghana,

			R.drawable.gibraltar,

			R.drawable.gibraltar,
			R.drawable.guinea,
			R.drawable.guatemal,

			R.drawable.guyana,
			R.drawable.hong_kong,

			R.drawable.honduras,
			R.drawable.croatia,
			R.drawable.haiti,
			R.drawable.hungary,
			R.drawable.indonesia,
			R.drawable.israel,
			R.drawable.india,

			R.drawable.iraq,
			R.drawable.iran,

			R.drawable.iceland,
			R.drawable.jamaica,
			R.drawable.jo,

			R.drawable.japan,

			R.drawable.kenya,
			R.drawable.kyrgyzstan,

			R.drawable.cambodia,

			R.drawable.colombia,

			R.drawable.north_korea,
			R.drawable.south_korea,

			R.drawable.kuwait,

			R.drawable.kazakhstan,
			R.drawable.laos,

			R.drawable.leban,

			R.drawable.sri_lanka,
			R.drawable.liberia,

			R.drawable.lesotho,
			R.drawable.lithuania,

			R.drawable.latvia,

			R.drawable.libya,

			R.drawable.morocco,

			R.drawable.moldova,
			R.drawable.madagascar,
			R.drawable.macedoni,
			R.drawable.myanmar,
			R.drawable.myanmar,

			R.drawable.myanmar,
			R.drawable.macedoni,
			R.drawable.mauritius,
			R.drawable.maldives,
			R.drawable.malawi,
			R.drawable.mexico,

			R.drawable.malaysia,

			R.drawable.mozambique,

			R.drawable.namibia,
			R.drawable.nigeria,
			R.drawable.nicaragua,

			R.drawable.norway,
			R.drawable.nepal,
			R.drawable.nzzz,

			R.drawable.oman,
			R.drawable.panama,

			R.drawable.peru,

			R.drawable.paraguay,
			R.drawable.philippines,
			R.drawable.pakistan,
			R.drawable.poland,
			R.drawable.paraguay,

			R.drawable.qatar,

			R.drawable.romania,
			R.drawable.serbia,
			R.drawable.russia,
			R.drawable.rwanda,
			R.drawable.ksa,

			R.drawable.solomon,

			R.drawable.seychelles,

			R.drawable.sudan,

			R.drawable.sweden,
			R.drawable.singapore,
			R.drawable.saint_helena,
			R.drawable.saint_kitt,

			R.drawable.somalia,

			R.drawable.suriname,

			R.drawable.sao_tome,

			R.drawable.el_salvado,

			R.drawable.syria,

			R.drawable.swaziland,
			R.drawable.thailand,
			R.drawable.tajikistan,

			R.drawable.turkmenistan,
			R.drawable.tunisia,
			R.drawable.sao_tome,

			R.drawable.turke,

			R.drawable.trinidad_and_tobag,
			R.drawable.taiwan,
			R.drawable.tanzania,
			R.drawable.ukraine,
			R.drawable.uganda,
			R.drawable.united_state,
			R.drawable.uruguay,
			R.drawable.uzbekistan,
			R.drawable.venezuela,
			R.drawable.vietnam,
			R.drawable.vanuatu,

			R.drawable.indonesia,
			R.drawable.cameroon,
			R.drawable.saint_kitt,
			R.drawable.senegal,
			R.drawable.yemen,
			R.drawable.south_africa,
			R.drawable.zambia,
			R.drawable.zimbabwe,};
	Spinner SpCountry;

	/**
	 * Spinner labels, one per row. The selected label is appended to the result text, and its
	 * position is the index looked up in Splash.prices.
	 */
	private String Country_list[] = {
			"UAE-dirham emarati (AED)",
			"Afghanistan - afghani (AFN)",
			"Albania - Lek (ALL)",
			"Armenia - dram (AMD)",
			"Netherlands-Antillean guilder(ANG)",
			"Angola - kwanza (AOA)",
			"Argentina - Peso (ARS)",
			"Australian Dollar (AUD)",
			"Aruba -Florin (AWG)",
			"Azerbaijan - manat (AZN)",
			"Bosnia and Herzegovina- Mark(BAM)",
			"Barbados - dollar (BBD)",
			"Bangladesh - Taka (BDT)",
			"Bahrain-Dinar(BHD)",

			"Burundi - Franc (BIF)",
			"Bermuda - dollar (BMD)",
			"Brunei - Dollar (BND)",
			"Bolivia - Boliviano (BOB)",
			"Brazil - Real (BRL)",
			"Bahamas - Dollar (BSD)",
			"Bhutan - ngultrum (BTN)",
			" Botswana - Pula (BWP)",

			"Belarus - Ruble (BYR)",
			"Belize - Dollar (BZD)",
			"Canada - Dollar (CAD)",
			"Switzerland -Swiss Franc (CHF)",
			"Chile - Peso (CLP)",
			"China - Yuan (CNY)",
			"Colombia - Peso (COP)",
			"Costa Rica -col\u00f3n (CRC)",
			"Cuba - Peso (CUP)",
			"Cape Verde - escudo (CVE)",
			"Czech Republic - Koruna (CZK)",
			"Djiboutian-franc(DJF)",
			"Denmark - Krone (DKK)",
			"Dominican Republic -Peso (DOP)",
			"Algeria-Dinar(DZD)",
			"Egypt -Pound (EGP)",
			"Ethiopia - Birr (ETB)",
			"Europe - Euro (EUR)",
			"Falkland Islands - Pound (FKP)",
			"United Kingdom - British Pound (GBP)",
			"Georgia - lari (GEL)",
			"Ghana - cedi (GHS)",
			"Gibraltar - Pound (GIP)",
			"Gambia",
			"Guinea - Guinean franc (GNF)",
			"Guatemala - quetzal (GTQ)",
			"Guyana - dollar (GYD)",
			"Hong Kong - Dollar (HKD)",
			"Honduras - lempira (HNL)",
			"Croatia - Kuna (HRK)",
			"Haiti - gourde (HTG)",
			"Hungary - Forint (HUF)",
			"Indonesia - Rupiah (IDR)",
			"Palestine - Israeli Shekel (ILS)",
			"India - Rupee (INR)",
			"Iraq-Dinar (IQD)",
			"Iran - Rial (IRR)",

			"Iceland - kr\u00f3na (ISK)",
			"Jamaica - Dollar (JMD)",
			"Jordan-Dinar(JOD)",

			"Japan - Yen (JPY)",
			"Kenya - Shilling (KES)",
			"kyrgyzstan - som (KGS)",
			"Cambodia - riel (KHR)",
			"Comoros - franc (KMF)",
			"North Korea - Won (KPW)",
			"South Korea - Won (KRW)",
			"Kuwait-Dinar(KWD)",

			"Kazakhstan - tenge (KZT)",
			"Laos - Kip (LAK)",
			"Lebanon-Pound(LBP)",
			"Sri Lanka - Rupee (LKR)",
			"Liberia - Dollar (LRD)",
			"Lesotho - Loti (LSL)",
			"Lithuania - Lita (LTL)",
			"Latvia - Lat (LVL)",
			"Libya -Dinar(LYD)",
			"Morocco-Dirham(MAD)",
			"Moldova - Leu (MDL)",
			"Madagascar - ariary (MGA)",
			"Macedonia - Denar (MKD)",
			"Myanmar - kyat (MMK)",

			"Mongolia - Tugrik (MNT)",
			"Macau - pataca (MOP)",
			"Mauritania-ouguiya(MRO)",
			"Mauritius - rupee (MUR)",
			"Maldives - rufiyaa (MVR)",
			"Malawi - kwacha (MWK)",
			"Mexico - Peso (MXN)",
			"Malaysia - Ringgit (MYR)",
			"Mozambique - Metical (MZN)",
			"Namibia - Dollar (NAD)",
			"Nigeria - Naira (NGN)",
			"Nicaragua - c\u00f3rdoba (NIO)",
			"Norway - Krone (NOK)",
			"Nepal - Rupee (NPR)",
			"New Zealand Dollar (NZD)",
			"Oman-Rial(OMR)",
			"Panama - balboa (PAB)",
			"Peru - Nuevo Sol (PEN)",

			"Papua New Guinea (PGK)",
			"Philippines - Peso (PHP)",
			"Pakistan - Rupee (PKR)",
			"Poland - Zloty (PLN)",
			"Paraguay - Guarani (PYG)",
			"Qatar-riyal(QAR)",
			"Romania - leu (RON)",
			"Serbia - dinar (RSD)",
			"Russia - Rouble (RUB)",
			"Rwanda - Franc (RWF)",
			"Saudi -Riyal(SAR)",
			"Solomon Islands - Dollar (SBD)",
			"Seychelles - rupee (SCR)",
			"Sudan-Pound(SDG)",

			"Sweden - Krona (SEK)",
			"Singapore - Dollar (SGD)",
			"Saint Helena - Pound (SHP)",
			"Sierra Leone - leone (SLL)",
			"Somalia-shilling(SOS)",
			"Suriname - Dollar (SRD)",
			"Sao Tome - dobra (STD)",
			"El Salvador - col\u00f3n (SVC)",
			"Syria-pound(SYP)",
			"Swaziland - Lilangeni (SZL)",
			"Thailand - Thai Baht (THB)",
			"Tajikistan - somoni (TJS)",
			"Turkmenistan - new manat (TMT)",
			"Tunisia-dinar(TND)",
			" Tonga Islands - paanga (TOP)",
			"Turkey - lira (TRY)",
			"Trinidad and Tobago -Dollar (TTD)",
			"Taiwan - Dollar (TWD)",
			"Tanzania - Shilling (TZS)",
			"Ukraine - hryvnia (UAH)",
			"Uganda - Shilling (UGX)",
			"United States - U.S. Dollar (USD)",
			"Uruguay - Peso (UYU)",
			"Uzbekistan - som (UZS)",
			"Venezuela -Bol\u00edvar Fuerte (VEF)",
			"Vietnam - dong (VND)",
			"Vanuatu - Vatu (VUV)",
			" Samoa - Samoan tala (WST)",
			"Cameroon - CFA Franc (XAF)",
			"Saint Kitts -East Caribbean Dollar (XCD)",
			"Senegal - West CFA Franc (XOF)",
			"Yemen-riyal(YER)",
			"South Africa - Rand (ZAR)",
			"Zambia - Kwacha (ZMK)",
			"Zimbabwe - Dollar (ZWD)"};
	/**
	 * Last selected spinner position, kept in a field because the price task ends later and must
	 * fill the field for whatever country is selected at that moment.
	 */
	int posSelected = 0;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_calc);
		SpCountry = findViewById(R.id.spinner1);
		editPrice = findViewById(R.id.editText1Price);
		fund = findViewById(R.id.editText2Funds);

		btnZakaCalc = findViewById(R.id.button1Zaka);

		txtResult = findViewById(R.id.textView5Result);
		adView = findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);

		// The rows are drawn from the Country_list and image fields directly; the image argument
		// passed here is not kept by the constructor.
		SpCountry.setAdapter(new MyCustomAdapter(MainCalc.this, R.layout.row,
				Country_list, image));
		SpCountry.setOnItemSelectedListener(new MyOnItemSelectedListener());

		back = findViewById(R.id.button2);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Starts a new MainActivity without finishing this one, so this activity stays on
				// the back stack.
				Intent i = new Intent(MainCalc.this, MainActivity.class);
				startActivity(i);

			}
		});

		btnZakaCalc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The keyboard is hidden first, so the result text is not covered when it is
				// written.
				hideKeyboard(MainCalc.this);
				try {
					double nesab;
					double zaka_percent;
					double zaka;

					String number = editPrice.getText().toString();
					// The price is parsed with US number format, so "1,234.5" gives 1234.5. The
					// parse reads only the leading numeric part, so "60abc" gives 60. An empty or
					// non-numeric start throws ParseException, which the catch below handles.
					double price = NumberFormat.getInstance(Locale.US).parse(number).doubleValue();
					// With a price of 60, the threshold is 85 × 60 = 5100.
					nesab = 85 * price;

					double fund_paper;
					zaka_percent = 0.025;
					// Double.parseDouble accepts no grouping commas, so "1,000" throws
					// NumberFormatException and only the toast appears.
					fund_paper = Double.parseDouble(fund.getText().toString());
					// Computed before the comparison but shown only when funds reach the
					// threshold. For example, 10000 × 0.025 = 250.
					zaka = fund_paper * zaka_percent;

					// Funds that reach the threshold, equal to it included, owe zakat.
					if (fund_paper >= nesab) {
						// Shows the zakat rounded to three decimals, followed by the selected
						// spinner label, such as "250.0 Egypt -Pound (EGP)".
						txtResult
								.setText(" \u0632\u0643\u0627\u0629 \u0645\u0627\u0644\u0643"
										+ " \n"
										+ round(zaka, 3)
										+ " "
										+ SpCountry.getSelectedItem()
										.toString());
					} else {

						// Below the threshold, for example funds of 5000 against 5100, the
						// threshold itself is shown, rounded to three decimals, with the spinner
						// label.
						txtResult
								.setText("\u0644\u0627 \u0632\u0643\u0627\u0629 \u0639\u0644\u064a\u0643 \u0627\u0644\u0645\u0628\u0644\u063a \u0627\u0644\u0630\u064a \u062a\u0645\u0644\u0643\u0647 \u0627\u0642\u0644 \u0645\u0646 \u0627\u0644\u0646\u0635\u0627\u0628 \u0648\u0627\u0644\u0630\u064a \u064a\u0633\u0627\u0648\u064a"
										+ " \n"
										+ round(nesab, 3)
										+ " "
										+ SpCountry.getSelectedItem()
										.toString());// for arabic
					}

				} catch (Exception e) {
					// Any parse failure lands here. The result view keeps its previous text and
					// only a short toast is shown.
					Toast.makeText(getApplicationContext(), "\u0627\u062f\u062e\u0644 \u0627\u0644\u0645\u0628\u0644\u063a",
							Toast.LENGTH_SHORT).show();

				}

			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();

		// The interstitial loads asynchronously, and mInterstitialAd is set only from these
		// callbacks.
		InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd = interstitialAd;
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						mInterstitialAd = null;
					}
				});

	}

	@Override
	protected void onResume() {

		// A new request is built on every resume, so the banner reloads whenever the activity
		// returns to the foreground.
		adRequest = new AdRequest.Builder().build();
		super.onResume();
		adView.loadAd(adRequest);
	}
	@Override
	protected void onPause() {

		super.onPause();
		// The interstitial is shown on pause whenever one has loaded, which includes leaving
		// through the back button's new activity.
		if (mInterstitialAd != null) {
			mInterstitialAd.show(this);
		} else {
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
		}
	}
	/**
	 * Needs a window token, taken from the focused view. With no focus, a new View stands in, so
	 * the call always has a view to ask.
	 */
	public static void hideKeyboard(Activity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
				Activity.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (view == null) {
			view = new View(activity);
		}
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	/**
	 * Scales, rounds and unscales. round(12.34567, 3) gives mult 1000 and Math.round(12345.67) =
	 * 12346, so the result is 12.346. A negative decimalPlace throws IllegalArgumentException.
	 */
	public static double round(double d, int decimalPlace) {
		if (decimalPlace < 0)
			throw new IllegalArgumentException();

		long mult = (long) Math.pow(10, decimalPlace);
		return (double) Math.round(d * mult) / mult;
	}

	public class MyOnItemSelectedListener implements
			AdapterView.OnItemSelectedListener {

		
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			try {
				// Stored before the lookup so that a price task started below fills the field for
				// this position.
				posSelected = pos;
				// Throws IndexOutOfBoundsException when Splash.prices is shorter than pos, for
				// example before any prices have been loaded.
				editPrice.setText(""+Splash.prices.get(pos));
			
			} catch (Exception e) {
				// The previous country's price must not stay in the field meanwhile.
				editPrice.setText("");
				try {
					// The fetch runs asynchronously, so the retry straight after usually still
					// finds the list unchanged and its failure is ignored; the task fills the
					// field when it ends.
					new price().execute();
					editPrice.setText(""+Splash.prices.get(pos));
				} catch (Exception e2) {
				}
				
			
			}

		}

		
		/**
		 * Nothing to do; the previous price and posSelected stay in place.
		 */
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	public class MyCustomAdapter extends ArrayAdapter<String> {

		public MyCustomAdapter(Context context, int textViewResourceId,
				String[] objects, Integer[] image) {
			super(context, textViewResourceId, objects);
		}

		
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		/**
		 * Inflates a fresh row on each call and ignores convertView. The closed spinner and its
		 * dropdown both use this same row layout.
		 */
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.row, parent, false);
			TextView main_text = mySpinner
					.findViewById(R.id.country);
			main_text.setText(Country_list[position]);

			ImageView left_icon = mySpinner
					.findViewById(R.id.icon);
			left_icon.setImageResource(image[position]);
			return mySpinner;
		}
	}


	/**
	 * Background price fetch. It appends to Splash.prices off the UI thread and then posts the
	 * field update to the UI thread.
	 */
	public class price extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {

				// The address is the price.url system property when set, otherwise the built-in
				// default. A network failure is caught below and the task goes on.
				Document document = Jsoup.connect(System.getProperty("price.url", "https://www.goldrate24.com/gold-price-per-gram")).get();
				// Only the body of the table whose id is table-table is read.
				Elements elements = document.select("table#table-table > tbody");
				for (Element element : elements) {
					Log.e("EEEEE", "doInBackground: " + element.childNodeSize());
					// The last row is skipped: with 5 child rows, i runs from 0 to 3.
					for (int i = 0; i < element.childrenSize() - 1; i++) {
						Log.e("TAG", "doInBackground: " + element.childrenSize());
						Log.e("TAG", "doInBackground:i  " + i);

						// td:eq(1) is zero-based, so this takes the second cell of the row.
						Elements select = element.child(i).select("td:eq(1)");
						Log.d("tttttt", "doInBackground:#* " + select.text());
						// This parse is only for logging; a malformed cell is logged as such and
						// its value is still added, so later prices keep their indexes.
						try {
							Log.d("tttttt", "doInBackground:#* " + Double.parseDouble(select.text().split(" ")[0].replaceAll(",", "")));
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						// Keeps the first space-separated token with its commas, for example
						// "1,234.56" from "1,234.56 USD". The Locale.US parse in the button
						// handler accepts those commas.
						Splash.prices.add(""+select.text().split(" ")[0]);

					}
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
			// Runs whether or not the fetch failed, so the Splash.allPrices values always follow
			// any scraped ones.
			Splash.prices.addAll(Splash.allPrices);
		// set values in edit text
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
		  try {
		    // Views are only set on the UI thread; a failed lookup starts yet another task.
		    editPrice.setText(""+Splash.prices.get(posSelected));
		}catch (Exception e){
			try {
				new price().execute();
				editPrice.setText(""+Splash.prices.get(posSelected));
			}catch (Exception ee){}

		}
			}
		});

		// All the work happens in doInBackground and the posted runnable, so onPostExecute adds
		// nothing.
		return null;
		}

		@Override
		protected void onPostExecute(Void integer) {
			super.onPostExecute(integer);

		}
	}

}
