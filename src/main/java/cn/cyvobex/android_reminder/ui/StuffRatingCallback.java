/*
 * Applies a submitted rating: the owner's result is set to RESULT_OK, its user rating bar shows
 * the submitted score, and the server's avg_score updates the average bar, the score text and the
 * stored stuffDetail.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class StuffRatingCallback extends ResultCallback {
	final PersonalStuffDetailActivity activity;
	private final int rating;

	StuffRatingCallback(PersonalStuffDetailActivity owner,
			Activity activity, int rating) {
		super(activity);
		this.activity = owner;
		this.rating = rating;
	}

	@Override
	public void onSuccess(final Object result) {
		activity.setResult(Activity.RESULT_OK);
		// The user's own score is set before parsing, so it still shows when a missing avg_score
		// sends control to the JSONException path and the averages are skipped.
		activity.userRatingBar.setRating(rating);
		JSONObject object;
		try {
			object = new JSONObject((String) result);
			activity.ratingBar.setRating(Float.valueOf(object
					.getString("avg_score")));
			activity.stuffScoreView.setText(object.getString("avg_score"));
			activity.stuffDetail.setStuff_score(Float.valueOf(object
					.getString("avg_score")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onSuccess(result);
	}
}
