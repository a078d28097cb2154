// Stand-in for Google Analytics v2 (an analytics service, not served): keeps what it was given.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
	public String campaign;
	public String referrer;
	public final List<Transaction> transactions = new ArrayList<Transaction>();

	public void setCampaign(String campaign) {
		this.campaign = campaign;
	}

	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}

	public void sendTransaction(Transaction transaction) {
		transactions.add(transaction);
	}
}
