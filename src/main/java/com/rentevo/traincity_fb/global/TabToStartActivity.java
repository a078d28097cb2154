/*
 * Shows a start screen whose image is loaded from a bundled PNG asset, and tapping that image
 * opens TrainCityActivity.
 */
package com.rentevo.traincity_fb.global;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rentevo.lib.GvActivity;

import java.io.InputStream;

public class TabToStartActivity extends GvActivity {

	private static ImageView imageView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tab_to_start);

		imageView = (ImageView) findViewById(R.id.ciImageView);
		
		try {
			// If the asset fails to open or decode, the stack trace is printed and the view keeps
			// its layout image, which still responds to taps.
			InputStream in = getAssets().open("kakao_480.png");
			imageView.setImageDrawable(Drawable.createFromStream(in, null));
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				System.out.println("=========================aa");
				// This screen is not finished, so pressing back returns to it.
				Intent i = new Intent(TabToStartActivity.this,TrainCityActivity.class);
				startActivity(i);
				
			}
		});
	}
}
