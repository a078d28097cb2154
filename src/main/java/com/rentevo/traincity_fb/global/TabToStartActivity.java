package com.rentevo.traincity_fb.global;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rentevo.lib.GvActivity;

public class TabToStartActivity extends GvActivity {

	private static ImageView imageView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tab_to_start);

		imageView = (ImageView) findViewById(R.id.ciImageView);
		
		try {
			imageView.setImageDrawable(Drawable.createFromStream(
					getAssets().open("kakao_480.png"), null));
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				System.out.println("=========================aa");
				Intent i = new Intent(TabToStartActivity.this,TrainCityActivity.class);
				startActivity(i);
				
			}
		});
	}
}
