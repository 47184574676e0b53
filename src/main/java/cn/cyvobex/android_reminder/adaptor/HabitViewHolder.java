/*
 * Holds the views of one habit row in CreatedHabitListAdapter, together with per-row state that
 * the row's listeners and search callbacks read and change. The stuff watchers use stuffIndex to
 * pick which Stuff of the habit they update. The search callbacks use dropdownDismissed and
 * dropdownReady to decide whether to close a suggestion dropdown.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.cyvobex.android_reminder.widget.CircledImageView;
import cn.cyvobex.android_reminder.widget.DuocImagePicker;
import cn.cyvobex.android_reminder.widget.DuocViewFlipper;

import java.util.ArrayList;
import java.util.List;

public final class HabitViewHolder {
	public TextView titleText;
	public LinearLayout detailLayout;
	public TextView nameLabel;
	public TextView unitLabel;
	public ImageView repeatIcon;
	public AutoCompleteTextView nameInput;
	public Spinner typeSpinner;
	public CheckBox enableCheck;
	public LinearLayout repeatLayout;
	public LinearLayout dailyLayout;
	public LinearLayout weeklyLayout;
	public CheckBox weeklyCheck;
	public CheckBox dailyCheck;
	public LinearLayout monthlyLayout;
	public CheckBox monthlyCheck;
	public LinearLayout dateLayout;
	public LinearLayout rangeLayout;
	/** The picked app's icon. */
	public ImageView deleteIcon;
	/** While set, tapping a stuff icon deletes that stuff. */
	public boolean deleteMode;
	public TextView timeText;
	/**
	 * The three check lists start empty and are filled outside this class.
	 */
	public List<CheckBox> dailyChecks;
	public List<CheckBox> weeklyChecks;
	public List<CheckBox> monthlyChecks;
	/**
	 * Set outside this class; the constructor leaves it at 0.
	 */
	public int tempId;

	public View detailView;
	public RelativeLayout stuffLayoutOne;
	public RelativeLayout stuffLayoutTwo;
	public ImageView arrowIconOne;
	public ImageView arrowIconTwo;
	public AutoCompleteTextView baseNameInput;
	public CircledImageView photoOne;
	public CircledImageView photoTwo;
	public CircledImageView photoThree;
	public CircledImageView photoFour;
	public CircledImageView photoFive;
	public DuocImagePicker imagePickerOne;
	public DuocImagePicker imagePickerTwo;
	public DuocViewFlipper viewFlipper;
	public boolean loaded;
	public AutoCompleteTextView brandInput;
	/** 选定的记录 */
	public int stuffIndex;
	public LinearLayout timeLayout;
	public ImageView timeOpenIcon;
	public int selectedIndex;
	/**
	 * The adapter that created this holder, fixed at construction.
	 */
	final CreatedHabitListAdapter owner;
	public boolean dropdownReady;
	public boolean dropdownDismissed;

	public HabitViewHolder(CreatedHabitListAdapter owner) {
		this.owner = owner;
		this.dailyChecks = new ArrayList<CheckBox>();
		this.weeklyChecks = new ArrayList<CheckBox>();
		this.monthlyChecks = new ArrayList<CheckBox>();
		// -1 makes both stuff text watchers skip storing and searching until a stuff is chosen,
		// because they require an index from 0 to the list size minus one.
		this.stuffIndex = -1;
		this.selectedIndex = -1;
		this.loaded = false;
		// Both dropdown flags start true, so the callbacks' onComplete closes nothing until other
		// code clears dropdownDismissed.
		this.dropdownDismissed = true;
		this.dropdownReady = true;

	}

}
