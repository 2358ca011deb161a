package landarex.apps.laakis.ilmainen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

/**
 * Luokka aihealueiden nimiruudukon toteuttamiseksi. Kysymykset.java on vastuussa siitä, että käyttäjällä
 * on käytössään tietyt aihealueet, joita hän voi alkaa kysymään.
 */

public class Kysymykset extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kysymykset);
		
		// This is the only topic button wired on this screen.
		Button kansantalous = (Button) findViewById(R.id.kansantaloustiedeBtn);
		
		kansantalous.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent siirtymis = new Intent(Kysymykset.this, Kysymys.class);
				// 'A' goes to Kysymys as the "aihe" extra. KierroksenTulokset later sends the same
				// char back when the next round starts.
				siirtymis.putExtra("aihe", 'A');
				startActivity(siirtymis);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.kysymykset, menu);
		return true;
	}


}
