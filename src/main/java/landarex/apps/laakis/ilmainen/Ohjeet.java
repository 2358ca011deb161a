package landarex.apps.laakis.ilmainen;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

/**
 * Shows the instructions layout and its menu, with no other behaviour.
 */
public class Ohjeet extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ohjeet);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ohjeet, menu);
		return true;
	}

}
