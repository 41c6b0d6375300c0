/*
 * Shows and hides one loading dialog held in a static field that all callers share. Showing builds
 * a new undimmed dialog that swallows the Home and Search keys, and each show replaces the field.
 * Cancelling dismisses whichever dialog the field holds, so a cancel must come after a show.
 */
package com.qualatro.moequest.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zd.gaokaotime.R;

public class CircleProgress {
	public static Dialog mDialog;

	public static void showRoundProcessDialog(Context mContext) {
		DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_HOME
						|| keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				}
				return false;
			}
		};

		mDialog = new AlertDialog.Builder(mContext, R.style.Dialog).create();
		mDialog.setOnKeyListener(keyListener);
		mDialog.getWindow().setDimAmount(0.0f);
		mDialog.show();
		// The content view is set after show, because the AlertDialog installs its own layout when
		// first shown and would replace an earlier one.
		mDialog.setContentView(R.layout.loading_process_dialog_color);
	}

	public static void cancelRoundProcessDialog(Context mContext) {
		mDialog.dismiss();
	}
}
