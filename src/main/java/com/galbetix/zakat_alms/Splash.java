package com.galbetix.zakat_alms;

import java.util.ArrayList;

/**
 * The two price lists shared with the calculator: prices holds the per-gram price of each country
 * in the spinner's order, and allPrices is appended after whatever the price task scrapes.
 */
public class Splash {
	/**
	 * MainCalc fills its price field from element 0 when it opens.
	 */
	public static ArrayList<String> prices = new ArrayList<String>();
	public static ArrayList<String> allPrices = new ArrayList<String>();
}
