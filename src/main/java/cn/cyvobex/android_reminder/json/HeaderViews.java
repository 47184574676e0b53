package cn.cyvobex.android_reminder.json;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;

/**
 * The header views of a page.
 */
public final class HeaderViews {
	Activity  activity;
	
	public ImageButton addButton;
	public ImageButton menuButton;
	public ImageButton cameraButton;
	
	ImageButton   deleteButton;
	ImageButton   backButton;
	LinearLayout  titleBar;
	TextView      titleText;
	
	public TextView      subtitleText;
	public TextView countText;
	public TextView menuText;
	
	
	/** Constructor. */
	public HeaderViews(final Activity activity) {
		super();
		this.activity = activity;
		
		this.backButton = this.activity.findViewById(R.id.back_button);
		
		this.menuButton = this.activity.findViewById(R.id.menu_button);
		this.cameraButton = this.activity.findViewById(R.id.camera_button);
		this.deleteButton = this.activity.findViewById(R.id.delete_button);
		this.addButton = this.activity.findViewById(R.id.add_button);
		
		this.titleBar = this.activity.findViewById(R.id.title_bar);
		this.titleText = this.activity.findViewById(R.id.title_text);
		this.subtitleText = activity.findViewById(R.id.subtitle_text);
		this.countText = activity.findViewById(R.id.count_text);
		this.menuText = activity.findViewById(R.id.menu_text);
		this.titleBar.setOnClickListener(new TitleBarClickListener(this));
		this.backButton.setOnClickListener(new BackButtonClickListener(this));
	}
	
	public final void hideMenuButton() {
		this.menuButton.setVisibility(View.GONE);
	}
	
	/**
	 * Folds the header back from the text action (such as cancel reply) that replaced its menu.
	 */
	public final void collapse() {
		this.menuText.setVisibility(View.GONE);
	}

	/**
	 * Set the image of the add button.
	 */
	public final void setAddButtonImage(final int id) {
		this.addButton.setImageResource(id);
	}
	
	/**
	 * Hide the subtitle.
	 */
	public final void hideSubtitle() {
		this.subtitleText.setVisibility(View.GONE);
	}
	
	/**
	 * Set the visibility of the add button.
	 */
	public final void setAddButtonVisibility(final int visibility) {
		this.addButton.setVisibility(visibility);
	}
	
	/**
	 * Set the title text.
	 */
	public final void setTitle(final int title) {
		this.titleText.setText(title);
	}
	
	/**
	 * Set the visibility of the delete button and return it.
	 */
	public final ImageButton setDeleteButtonVisibility(final int visibility) {
		this.deleteButton.setVisibility(visibility);
		return deleteButton;
	}
}
