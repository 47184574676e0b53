/*
 * Adds cancel and commit bars to an edit screen. The bars are looked up in initViews and given
 * listeners in initListeners, which AbsActivity runs in that order after setContentView.
 */
package cn.cyvobex.android_reminder.ui.abs;

import android.widget.LinearLayout;

import cn.cyvobex.android_reminder.R;

public class AbsEditActivity extends AbsActivity {
	private LinearLayout cancelLayout;
	private LinearLayout commitLayout;
	
	@Override
	protected void initViews() {
		cancelLayout = findViewById(R.id.cancel_layout);
		commitLayout = findViewById(R.id.commit_layout);
		super.initViews();
	}
	
	@Override
	protected void initListeners() {
		cancelLayout.setOnClickListener(new CancelClickListener(this));
		commitLayout.setOnClickListener(new CommitClickListener(this));
		super.initListeners();
	}
	
	protected void onCommit(){
		
	}
	
	/**
	 * The default cancel only finishes the activity; onCommit does nothing unless a subclass
	 * overrides it.
	 */
	protected void onCancel(){
		finish();
	}
}
