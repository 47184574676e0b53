/*
 * Ties a grid cell's row and column to a click and forwards them to StuffGridAdapter.onItemClick,
 * which turns them into a list index.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.View;

final class StuffClickListener implements View.OnClickListener {
	
	final StuffGridAdapter adapter;
	private final int rowIndex;
	private final int columnIndex;
	StuffClickListener(StuffGridAdapter adapter, int rowIndex,int columnIndex){
		this.adapter = adapter;
		this.rowIndex = rowIndex;
		this.columnIndex = columnIndex;
	}
	
	@Override
	public final void onClick(View v) {
		this.adapter.onItemClick(this.rowIndex,this.columnIndex);
	}
	
	

}
