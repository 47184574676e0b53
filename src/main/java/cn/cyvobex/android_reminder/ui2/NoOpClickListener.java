/*
 * A click listener whose onClick ignores every click.
 */
package cn.cyvobex.android_reminder.ui2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		//Do nothing
	}

}
