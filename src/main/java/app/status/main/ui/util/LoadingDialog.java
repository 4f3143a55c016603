/*
 * One shared static slot, holding whichever dialog was stored last.
 */
package app.status.main.ui.util;

import android.app.Dialog;

/** The loading dialog of the screen that is fetching data. */
public class LoadingDialog {
    public static Dialog dialog;
}
