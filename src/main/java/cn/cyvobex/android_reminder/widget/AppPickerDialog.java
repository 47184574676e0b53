/*
 * Wraps an AlertDialog whose only content is a ListView built in the constructor. setTitle,
 * setAdapter and setOnItemClickListener configure the dialog and can be called in any order before
 * show.
 */
package cn.cyvobex.android_reminder.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A dialog listing apps; choosing one hands it to the item listener and closes the dialog.
 */
public class AppPickerDialog {
	private final AlertDialog dialog;
	private final ListView listView;

	public AppPickerDialog(Activity activity) {
		listView = new ListView(activity);
		dialog = new AlertDialog.Builder(activity).setView(listView).create();
	}

	public void setTitle(int titleId) {
		dialog.setTitle(titleId);
	}

	public void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The dialog closes before the caller's listener runs, on every item click.
				dialog.dismiss();
				listener.onItemClick(parent, view, position, id);
			}
		});
	}

	public void show() {
		dialog.show();
	}
}
