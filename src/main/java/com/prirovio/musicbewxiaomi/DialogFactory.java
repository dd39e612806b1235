/*
 * Builds the dialog anew on each call, reading versionName from the package manager. If the
 * package lookup fails, the message is left empty under the app-name title, and the OK button has
 * no listener, so it only dismisses.
 */
package com.prirovio.musicbewxiaomi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/** Builds the About dialog: the app's name and its version from the manifest. */
public final class DialogFactory {

	private DialogFactory() {
	}

	public static Dialog createDialog(final Activity activity) {
		String version;
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "";
		}
		return new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(version)
				.setPositiveButton(android.R.string.ok, null).create();
	}
}
