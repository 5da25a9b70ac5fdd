/*
 * Gives the ZActivity base its view by wrapping the supplied RelativeLayout in a new ThievesView.
 */
package com.zaldelix.thieves;

import android.widget.RelativeLayout;

import com.app.bridge.ZActivity;
import com.app.bridge.ZView;

public class ThievesActivity extends ZActivity {
	@Override	
	protected ZView createView(RelativeLayout relativeLayout){
		return new ThievesView(this, relativeLayout);
	}
}
