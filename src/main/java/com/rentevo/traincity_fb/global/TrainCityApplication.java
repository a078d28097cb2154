/*
 * Declares the app-wide Application type; its onCreate override does nothing.
 */
package com.rentevo.traincity_fb.global;

import android.app.Application;

public class TrainCityApplication extends Application{
	@Override
	public void onCreate() {
	}
}
