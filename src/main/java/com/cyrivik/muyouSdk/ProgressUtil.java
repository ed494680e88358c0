/*
 * Shows an indeterminate progress dialog with no title or message that the user can cancel, for
 * example with the back key.
 */
package com.cyrivik.muyouSdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressUtil {

	/** Shows a cancelable progress dialog that calls cancelListener when cancelled. */
	public static ProgressDialog show(Context context, DialogInterface.OnCancelListener cancelListener) {
		return ProgressDialog.show(context, null, null, true, true, cancelListener);
	}
}
