/*
 * Declares an Activity subclass with no members of its own.
 */
package landarex.apps.laakis.ilmainen;

import android.app.Activity;

public class PisteetFB extends Activity {
	
}
