// Stand-in for the ad service's banner: an empty view that keeps the banner's place.
package net.youmi.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void onDestroy() {
	}
}
