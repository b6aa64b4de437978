package com.norbelia.holoeverywhere.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norbelia.holoeverywhere.AppUtils;
import com.norbelia.holoeverywhere.ColorResources;
import com.norbelia.holoeverywhere.R;

import java.util.Calendar;

public class SplashActivity extends ActivityBase {
	/**
	 * Empty, so the back button does nothing here.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// The year from Calendar fills the format argument of splash_copyright.
		helper.id(android.R.id.text2).getTextView().setText(
				getString(R.string.splash_copyright, Calendar.getInstance()
						.get(Calendar.YEAR)));
		final String channel = AppUtils.getUmengChannel(this);
		if (!TextUtils.isEmpty(channel)) {
			// With a channel set, the intent must carry extras; without them data is null and the
			// next calls throw.
			final Bundle data = getIntent().getExtras();
			helper.id(android.R.id.title).getTextView()
					.setText(data.getString(Intent.EXTRA_TITLE));
			helper.id(android.R.id.title).getTextView()
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							getResources().getDrawable(
									data.getInt(Intent.EXTRA_SHORTCUT_ICON)),
							null, null);
			getWindow()
					.getDecorView()
					.setBackgroundResource(
							data.getInt(ColorResources.class.getSimpleName()));
			final Object market = AppUtils.getMetaDataValue(this,
					"ExclusiveStarting");
			if (market == null || market.toString().trim().equals("")) {
				return;
			}
			// For a value "a;b" and channel "b", the loop finds "b" and sets open; the match is
			// exact and case-sensitive.
			final String[] markets = market.toString().split(";");
			boolean open = false;
			for (String marketName : markets) {
				if (channel.equals(marketName)) {
					open = true;
					break;
				}
			}
			if (!open) {
				return;
			}
		} else {
			return;
		}
	}
}
