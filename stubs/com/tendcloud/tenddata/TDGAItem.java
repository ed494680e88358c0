/*
 * Stand-in for TalkingData's Game Analytics SDK (a closed jar that no registry serves): items
 * bought and used. Each call writes one line to the log through TalkingDataGA.
 */
package com.tendcloud.tenddata;

public class TDGAItem {

	public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
		TalkingDataGA.log("onPurchase", item, itemNumber, priceInVirtualCurrency);
	}

	public static void onUse(String item, int itemNumber) {
		TalkingDataGA.log("onUse", item, itemNumber);
	}
}
