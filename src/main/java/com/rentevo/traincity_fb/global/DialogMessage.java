package com.rentevo.traincity_fb.global;

/** A title and a message handed to a screen's handler, which shows them in a dialog. */
public class DialogMessage {
	public final String title;
	public final String message;

	public DialogMessage(String title, String message) {
		this.title = title;
		this.message = message;
	}
}
