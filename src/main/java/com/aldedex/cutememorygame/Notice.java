/*
 * Shows a yes/no dialog whose yes button finishes the activity; every id but 1, and the arg, are
 * ignored.
 */
package com.aldedex.cutememorygame;

import android.app.Activity;
import android.app.AlertDialog;

public class Notice {

	Activity activity;

	public Notice(Activity activity) {
		this.activity = activity;
	}

	/** Notice 1 asks whether to leave the game. */
	public void DoNotice(int id, int arg) {
		if (id == 1) {
			new AlertDialog.Builder(activity).setMessage("Exit the game?")
					.setPositiveButton("Yes", (dialog, which) -> activity.finish())
					.setNegativeButton("No", null).show();
		}
	}
}
