package landarex.apps.laakis.ilmainen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Tulokset extends Activity {
	
	private Tulos[] tulokset = new Tulos[5];
	private TextView laskisTulos;
	private TextView kansisTulos;
	private TextView johtaminenTulos;
	private TextView markkinointiTulos;
	private TextView yhteensaTulos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tulokset);
        
        kansisTulos = (TextView)findViewById(R.id.kansisTulos);
        // Must run before alusta, which reads slot 0 of tulokset.
        lueTiedostosta();
        
        alusta();
    }
    
    private void alusta() {
    	
    	// Only the first result line is shown: the topic label, then correct over answered, e.g.
    	// "7 / 10".
    	kansisTulos.setText(aiheToString(tulokset[0].getAihe()) + "\r\n" + tulokset[0].getOikeinLkm() + " / " + tulokset[0].getVastatutLkm());

    }

    /**
     * Any code other than A to D falls back to the combined results label.
     */
    private String aiheToString(char aihe) {
    	if (aihe == 'A')
    		return "Harjoituspääsykokeen 1 tulokset: ";
    	else if (aihe == 'B')
    		return "Markkinoinnin tulokset: ";
    	else if (aihe == 'C')
    		return "Johtamisen tulokset: ";
    	else if (aihe == 'D')
    		return "Laskentatoimen tulokset: ";
    	else
    		return "Yhteistulokset: ";
    }
    
	public void lueTiedostosta() {
		String fileaddress="tulokset.txt";
		File sdCard = Environment.getExternalStorageDirectory();
		 
		// The file sits in the external storage root; while it is missing or can't be read, the
		// bundled asset is read instead. Each line fills the next of the five slots, so the file
		// must hold one to five lines.
		File file = new File (sdCard, fileaddress);
		try{
			BufferedReader br= new BufferedReader(file.canRead() ? new FileReader(file) : new InputStreamReader(getAssets().open(fileaddress)));
			String line=br.readLine();
			int i = 0;

			while(line!=null){
				line=line.trim();

				Tulos tulos = new Tulos();
				tulos.parse(line);
				tulokset[i++] = tulos;
				
				line = br.readLine();
				}
			br.close();
			} catch (IOException e){
			}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tulokset, menu);
        return true;
    }
    
}
