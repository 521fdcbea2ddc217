/*
 * Declares an empty Activity with no overridden methods or state.
 */
package couk.garyo.filebrowser;

import android.app.Activity;

public class BackupManager extends Activity {
}
