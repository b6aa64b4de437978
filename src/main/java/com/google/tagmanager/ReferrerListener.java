package com.google.tagmanager;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

final class ReferrerListener
	implements ChangeListener
{
	private final Context context;

	public ReferrerListener(Context context)
	{
		this.context = context;
	}

	/**
	 * Uses gtm.url, else the url key of a gtm map; only a String url with a referrer query
	 * parameter is cached.
	 */
	@Override
	public final void changed(Map update) {
		Object url = update.get("gtm.url");
		if (url == null) {
			// Fall back to the url entry of a nested "gtm" map.
			Object gtm = update.get("gtm");
			if ((gtm != null) && ((gtm instanceof Map))) {
				url = ((Map)gtm).get("url");
			}
		}
		if ((url == null) || (!(url instanceof String)))
			return;
		String referrer = Uri.parse((String)url).getQueryParameter("referrer");
		if (referrer != null)
			ReferrerUtil.cacheReferrer(this.context, referrer);
	}
}
