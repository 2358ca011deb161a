/*
 * Start menu screen that shows its layout and wires three buttons, each launching a different
 * activity (Kysymykset, Tulokset or Ohjeet) through an explicit intent back from this activity.
 * The options menu is filled from a menu resource when the system asks for it.
 */
package landarex.apps.laakis.ilmainen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

/**
 * Sovelluksen alkuvalikko: siirtymät kysymyksiin, tuloksiin ja ohjeisiin.
 */

public class Alkuvalikko extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or those lookups return null
		// and setting the listeners throws.
		setContentView(R.layout.activity_main);
		
		Button kysymykset = (Button) findViewById(R.id.kysymyksetBtn);
		Button tiedot = (Button) findViewById(R.id.tiedotBtn);
		Button ohjeet = (Button) findViewById(R.id.ohjeetBtn);
		
		kysymykset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Alkuvalikko.this, Kysymykset.class));
			}
		});
		
		tiedot.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Alkuvalikko.this, Tulokset.class));
			}
		});
		
		ohjeet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Alkuvalikko.this, Ohjeet.class));
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}


}
