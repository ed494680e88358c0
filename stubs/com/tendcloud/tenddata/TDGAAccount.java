/*
 * Stand-in for TalkingData's Game Analytics SDK (a closed jar that no registry serves): the
 * player's account. Each call writes one line to the log through TalkingDataGA.
 */
package com.tendcloud.tenddata;

public class TDGAAccount {

	public enum AccountType {
		ANONYMOUS
	}

	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.log("setAccount", accountId);
		return new TDGAAccount();
	}

	public void setAccountType(AccountType type) {
		TalkingDataGA.log("setAccountType", type);
	}

	public void setLevel(int level) {
		TalkingDataGA.log("setLevel", level);
	}
}
