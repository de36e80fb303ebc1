/*
 * Builds and shows a two-button AlertDialog on SdkManager.activity when run, so SdkManager.init
 * must have set the activity. The negative button is wired to CancelClickListener with cancelTask,
 * the neutral one to ConfirmClickListener with confirmTask.
 */
package com.cymevo.sdk;

import android.app.AlertDialog;

import com.cymevo.sdk.core.MainThreadTask;

class ConfirmDialogTask extends MainThreadTask {
	private final String title;
	private final String message;
	private final MainThreadTask cancelTask;
	private final MainThreadTask confirmTask;
	ConfirmDialogTask(String title, String message, MainThreadTask cancelTask, MainThreadTask confirmTask) {
		this.title = title;
		this.message = message;
		this.cancelTask = cancelTask;
		this.confirmTask = confirmTask;
	}

	@Override
	public void run() {
        new AlertDialog.Builder(SdkManager.activity)
    		.setTitle(title)
            .setMessage(message)
            .setNegativeButton("取消", new CancelClickListener(this, cancelTask))
            .setNeutralButton("确定", new ConfirmClickListener(this, confirmTask))
            .show();
	}
}
