/*
 * Shows feedback for one answered question: onCreate takes the chosen answer letter and a
 * serialized Kyssari from the intent extras and finds the three text views, then alusta fills them
 * with the question, the correct answer's text and either a success line or the chosen answer's
 * text.
 */
package landarex.apps.laakis.ilmainen;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

public class TulosNakyma extends Activity {
	
	private Kyssari olio;
	private TextView oikeaVast;
	private TextView omaVast;
	private TextView kysymys;
	private char vastaus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tulos_nakyma);
        
        Bundle extras = getIntent().getExtras();
        
        vastaus = extras.getChar("vastaus");
        olio = (Kyssari)extras.getSerializable("vastausOlio");
        
        oikeaVast = (TextView)findViewById(R.id.oikeaVastausTulNak);
        omaVast = (TextView)findViewById(R.id.kaytVastausTulosNakyma);
        kysymys = (TextView)findViewById(R.id.kysymysTulosNakyma);
        
        // Runs last because it writes into the views found just above.
        alusta();
    }
    
    private void alusta() {
    	kysymys.setText("Kysymys: " + olio.getKysymys());
    	oikeaVast.setText("Oikea vastaus: " + olio.getVastaus(olio.getOikeaVastaus()));
    	
    	// Letters are compared directly; on a match the chosen answer text is not repeated.
    	if (vastaus == olio.getOikeaVastaus()) 
    		omaVast.setText("Vastasit oikein!");
    	else
    		omaVast.setText("Vastauksesi: " + olio.getVastaus(vastaus));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tulos_nakyma, menu);
        return true;
    }
    
}
