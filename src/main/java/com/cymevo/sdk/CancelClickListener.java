/*
 * Dialog cancel-button handler: on click it posts the stored task if one was given; with a null
 * task the click only closes the dialog.
 */
package com.cymevo.sdk;

import android.content.DialogInterface;

import com.cymevo.sdk.core.MainThreadTask;

class CancelClickListener implements DialogInterface.OnClickListener {
	final ConfirmDialogTask dialogTask;
	private final MainThreadTask task;
	CancelClickListener(ConfirmDialogTask dialogTask, MainThreadTask task) {
		this.dialogTask = dialogTask;
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (task != null) {
			task.postToMainThread();
		}
	}
}
