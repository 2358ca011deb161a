/*
 * Runs a ten-question quiz round for the topic letter passed in the intent extra "aihe". onCreate
 * loads that topic's questions from an asset file into kyssarit, wires the button listeners and
 * then shows the first question. Each answer tap locks the four buttons, marks the choices, counts
 * the answer and stores it. The next button then shows the following question, or after ten
 * answers adds this round to the saved per-topic totals, writes them back and opens the results
 * screen with the answers and questions. vastattuLkm is the shared position: it picks the
 * question, its slot in kysyOlio and, minus one, the answer slot in vastaukset.
 */
package landarex.apps.laakis.ilmainen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Kysymys extends Activity {
	
	private TextView kysymysTextView;
	private TextView vastausATextView;
	private TextView vastausBTextView;
	private TextView vastausCTextView;
	private TextView vastausDTextView;
	private TextView laskuri;
	
	private Button aBtn;
	private Button bBtn;
	private Button cBtn;
	private Button dBtn;
	
	private ImageButton seuraava;
	
	private int oikeinLkm = 0;
	private int vastattuLkm = 0;	
	
	/**
	 * Holds one letter per question position 0–9; it is written after vastattuLkm has been
	 * incremented.
	 */
	private char[] vastaukset = new char[10]; //Käyttäjän antamat vastaukset
	/**
	 * Questions shown this round, stored by position before they are answered, so kysyOlio[i] and
	 * vastaukset[i] belong together.
	 */
	private Kyssari[] kysyOlio = new Kyssari[10];
	/**
	 * Slots 0–3 hold totals for topics A–D and slot 4 holds totals for E; lueTulokset fills them
	 * before tallenna adds to them.
	 */
	private Tulos[] tulokset = new Tulos[5];
	
	private Kyssari kyssari;
	private Kyssarit kyssarit;
	private char aihe;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kysymys);
	    kyssari = new Kyssari();
		kyssarit = new Kyssarit();
		
		//TextViews
		kysymysTextView = (TextView) findViewById(R.id.kysymysText);
		vastausATextView = (TextView) findViewById(R.id.vastausAText);
		vastausBTextView = (TextView) findViewById(R.id.vastausBText);
		vastausCTextView = (TextView) findViewById(R.id.vastausCText);
		vastausDTextView = (TextView) findViewById(R.id.vastausDText);
		laskuri = (TextView) findViewById(R.id.laskuriText);
		
		//Nappulat
		aBtn = (Button) findViewById(R.id.vastausABtn);
		bBtn = (Button) findViewById(R.id.vastausBBtn);
		cBtn = (Button) findViewById(R.id.vastausCBtn);
		dBtn = (Button) findViewById(R.id.vastausDBtn);
		
		seuraava = (ImageButton) findViewById(R.id.seuraavaKysymysBtn);
		
		// The letter read here chooses both the question file in lueTiedostosta and the totals
		// slot in tallenna.
		aihe = getIntent().getExtras().getChar("aihe");
		
		// vastattuLkm is still 0 here, so the counter reads "Kysymys: 1/10".
		paivitaLaskuri();
		// Questions must be loaded before alusta asks kyssarit for the first one.
		lueTiedostosta(aihe);   //Lukee tiedostosta ja lisää kysymykset kyssarit-olioon
		alustaNappulat();
		alusta();
		
	}
	
	
	private void alusta(){
		
		// Because the index equals the number answered, a round shows loaded questions 0 to 9 in
		// file order.
		kyssari = kyssarit.annaKysymys(vastattuLkm);   //Laitetaan vastattujen lkm määrä ja käytetään myös taulukon alkuhaneiksi
		
		tallennaKysOlio(kyssari);
		
		//Asetetaan TextViewihin kysymys ja vastaukset
		kysymysTextView.setText(kyssari.getKysymys());
		// An answer of 80 characters or fewer gets a leading line break; for example, a
		// 50-character answer is shown one line lower, while an 81-character one starts on the
		// first line.
		if(kyssari.getVastausA().length() > 80){
			vastausATextView.setText(kyssari.getVastausA());
		} else {
			vastausATextView.setText(System.getProperty("line.separator")+kyssari.getVastausA());   //Paikalleen ei muutu vastausten pituudesta
		}
		if(kyssari.getVastausB().length() > 80){
			vastausBTextView.setText(kyssari.getVastausB());
		} else {
			vastausBTextView.setText(System.getProperty("line.separator")+kyssari.getVastausB());   //Paikalleen ei muutu vastausten pituudesta
		}
		if(kyssari.getVastausC().length() > 80){
			vastausCTextView.setText(kyssari.getVastausC());
		} else {
			vastausCTextView.setText(System.getProperty("line.separator")+kyssari.getVastausC());   //Paikalleen ei muutu vastausten pituudesta
		}
		
		if(kyssari.getVastausD().length() > 80){
			vastausDTextView.setText(kyssari.getVastausD());
		} else {
			vastausDTextView.setText(System.getProperty("line.separator")+kyssari.getVastausD());   //Paikalleen ei muutu vastausten pituudesta
		}
		
		// The previous question left the buttons disabled and marked right or wrong, so each new
		// question re-enables them and restores the plain background.
		seuraava.setVisibility(View.INVISIBLE);
		
		//---ENABLOI NAPPULOIDEN TOIMINNAT---
		aBtn.setEnabled(true);
		bBtn.setEnabled(true);
		cBtn.setEnabled(true);
		dBtn.setEnabled(true);
		
		aBtn.setBackgroundResource(R.drawable.reunallinenbutton);
		bBtn.setBackgroundResource(R.drawable.reunallinenbutton);
		cBtn.setBackgroundResource(R.drawable.reunallinenbutton);
		dBtn.setBackgroundResource(R.drawable.reunallinenbutton);
	}
	
	
	public void alustaNappulat(){
		aBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				tarkistaVastaus('A');
				
			}

			
			
		});
		
		bBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				tarkistaVastaus('B');
				
			}

			
		});
		
		cBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				tarkistaVastaus('C');
				
			}
			
			
			
		});
		dBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				tarkistaVastaus('D');
				
			}
			
		});
		
		seuraava.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// After the tenth answer vastattuLkm is 10. Otherwise, after the third answer, for
				// example, the counter shows 4/10 and alusta shows question index 3.
				if(vastattuLkm >= 10){
					// The stored totals are read first so that tallenna adds this round to them
					// instead of to empty slots.
					lueTulokset();
					tallenna();
					Intent i = new Intent(Kysymys.this, KierroksenTulokset.class);
					i.putExtra("vastaukset", vastaukset);
					i.putExtra("oikein", oikeinLkm);
					i.putExtra("vastatutLkm", vastattuLkm);
					ArrayList<Kyssari> kys = new ArrayList<Kyssari>();
					for(int j = 0; j < 10; j++){
						kys.add(kysyOlio[j]);
					}
					i.putExtra("kysymysOliot", kys);
					i.putExtra("aihe", aihe);
					startActivity(i);
				} else {		
					paivitaLaskuri();
					alusta();
				}
			}
		});
		
		
	}
	
	
	
	
	/**
	 * Adds this round's counts to the topic's slot and, for topics A–D, also to slot 4. A topic E
	 * round adds only to slot 4, so it is counted once. For example, topic B with 7 of 10 correct
	 * adds 7 correct and 10 answered to both slot 1 and slot 4.
	 */
	private void tallenna(){
		int indeksi;
		if(aihe == 'A'){
			indeksi = 0;
			tulokset[indeksi].setOikeinLkm(tulokset[indeksi].getOikeinLkm() + oikeinLkm);
			tulokset[indeksi].setVastatutLkm(tulokset[indeksi].getVastatutLkm() + vastattuLkm);
			
			tulokset[tulokset.length-1].setOikeinLkm(tulokset[tulokset.length-1].getOikeinLkm() + oikeinLkm);
			tulokset[tulokset.length-1].setVastatutLkm(tulokset[tulokset.length-1].getVastatutLkm() + vastattuLkm);
		}
		if(aihe == 'B'){
			indeksi = 1;
			tulokset[indeksi].setOikeinLkm(tulokset[indeksi].getOikeinLkm() + oikeinLkm);
			tulokset[indeksi].setVastatutLkm(tulokset[indeksi].getVastatutLkm() + vastattuLkm);
			
			tulokset[tulokset.length-1].setOikeinLkm(tulokset[tulokset.length-1].getOikeinLkm() + oikeinLkm);
			tulokset[tulokset.length-1].setVastatutLkm(tulokset[tulokset.length-1].getVastatutLkm() + vastattuLkm);
		}
		if(aihe == 'C'){
			indeksi = 2;
			tulokset[indeksi].setOikeinLkm(tulokset[indeksi].getOikeinLkm() + oikeinLkm);
			tulokset[indeksi].setVastatutLkm(tulokset[indeksi].getVastatutLkm() + vastattuLkm);
			
			tulokset[tulokset.length-1].setOikeinLkm(tulokset[tulokset.length-1].getOikeinLkm() + oikeinLkm);
			tulokset[tulokset.length-1].setVastatutLkm(tulokset[tulokset.length-1].getVastatutLkm() + vastattuLkm);
		}
		if(aihe == 'D'){
			indeksi = 3;
			tulokset[indeksi].setOikeinLkm(tulokset[indeksi].getOikeinLkm() + oikeinLkm);
			tulokset[indeksi].setVastatutLkm(tulokset[indeksi].getVastatutLkm() + vastattuLkm);
			
			tulokset[tulokset.length-1].setOikeinLkm(tulokset[tulokset.length-1].getOikeinLkm() + oikeinLkm);
			tulokset[tulokset.length-1].setVastatutLkm(tulokset[tulokset.length-1].getVastatutLkm() + vastattuLkm);
		}
		if(aihe == 'E'){
			indeksi = 4;
			tulokset[indeksi].setOikeinLkm(tulokset[indeksi].getOikeinLkm() + oikeinLkm);
			tulokset[indeksi].setVastatutLkm(tulokset[indeksi].getVastatutLkm() + vastattuLkm);
		}
		
		
		
		File root = Environment.getExternalStorageDirectory();
		File file = new File(root, "tulokset.txt");
		
		
		BufferedWriter out;
		int koko = tulokset.length;
		try {
			// The file is written only when the storage root is writable. Passing false to
			// FileWriter overwrites the file with one "topic|correct|answered" line per Tulos,
			// ending in CRLF. An IOException is ignored, so the results screen still opens.
			if (koko > 0 && root.canWrite()) {
			    FileWriter filewriter = new FileWriter(file, false);   //true append luokka
			    out = new BufferedWriter(filewriter);
			
			    for(int j = 0; j < tulokset.length; j++){
			    	out.write(tulokset[j].getAihe()+"|"+tulokset[j].getOikeinLkm()+"|"+tulokset[j].getVastatutLkm()+"\r\n");
			    }
			    
			    out.close();
			}
		}
		   catch (IOException e) {}
		
	}
	
	
	/**
	 * Reads the external file when it is readable; otherwise it reads the asset of the same name
	 * as the starting totals. Each trimmed line is parsed into a Tulos and stored in order from
	 * slot 0, so the line order decides which topic slot it fills.
	 */
	private void lueTulokset(){
		String fileAddress = "tulokset.txt";
		int lkm = 0;
		// Luetaan tallennetut tulokset ulkoisesta muistista, tai assetista, jos tiedostoa ei ole
		// tai sitä ei voi lukea.
		File root = Environment.getExternalStorageDirectory();
		File file = new File(root, fileAddress);
		try{
			BufferedReader br = new BufferedReader(file.canRead() ? new FileReader(file) : new InputStreamReader(getAssets().open(fileAddress)));
			String lue = null;
			
			while((lue = br.readLine()) != null){
				lue = lue.trim();
				Tulos tulos = new Tulos();
				tulos.parse(lue);
				tulokset[lkm++] = tulos;
			}
			br.close();
			
		} catch(IOException e){}
	}
	
	
	/**
	 * Locks the buttons first, so a second tap cannot count the same question twice. On a wrong
	 * answer the correct button is marked as well, then the chosen one is marked wrong; both
	 * branches add one to vastattuLkm.
	 */
	private void tarkistaVastaus(char nappainKirj){   //Tarkistaa onko annettu vastaus oikein
		lukitseButtonit();
		if(nappainKirj == kyssari.getOikeaVastaus()){
			asetaOikea(etsiNappain(nappainKirj));  //Asetetaan nappulaan OK:n kuva
			oikeinLkm++;
			vastattuLkm++;
		} else {
			asetaOikea(etsiNappain(kyssari.getOikeaVastaus()));
			asetaVaara(etsiNappain(nappainKirj));  //Asetetaan nappulaan X:n kuva
			vastattuLkm++;
		}
		tallennaVastaus(nappainKirj);  //Tallentaa vastaus muuttujaan vastaukset[]
		seuraava.setVisibility(View.VISIBLE);
	}
	
	
	
	
	private void tallennaVastaus(char nappainKirj){   //Tallentaa käyttäjän vastaukset
		
		// vastattuLkm is already incremented at this point, so the first answer goes into slot 0.
		vastaukset[vastattuLkm-1] = nappainKirj;
		
	}
	
	
	private void tallennaKysOlio(Kyssari kysymys){
		// Called before the answer, so the question lands at the same position as its later
		// answer.
		kysyOlio[vastattuLkm] = kysymys;
	}
	
	
	public Kyssari getKysViite(int kysymyksenNro){
		// kysymyksenNro is a 0-based question position, 0 to 9.
		return kysyOlio[kysymyksenNro];
	}
	
	
	public char getVastaus(int kysymyksenNro){
		return vastaukset[kysymyksenNro];
	}
	
	
	private void paivitaLaskuri(){
		// Shows the 1-based number of the question now on screen.
		laskuri.setText("Kysymys: " + (vastattuLkm + 1) +"/10");
	}
	
	
	private void asetaOikea(Button button){
		button.setBackgroundResource(R.drawable.oikea);
	}
	
	
	private void asetaVaara(Button button){
		button.setBackgroundResource(R.drawable.vaara);
	}
	
	
	/**
	 * Any letter other than A, B or C maps to the D button.
	 */
	private Button etsiNappain(char nappainKirj){
		if (nappainKirj == 'A'){
			return aBtn;
		} 
		else if(nappainKirj == 'B'){
			return bBtn;
		}
		else if(nappainKirj == 'C'){
			return cBtn;
		}
		else{
			return dBtn;
		}
	}
	
	
	private void lukitseButtonit(){
		aBtn.setEnabled(false);
		bBtn.setEnabled(false);
		cBtn.setEnabled(false);
		dBtn.setEnabled(false);
	}
	
	/**
	 * Maps topic letters A–E to asset files; any other letter falls back to kaikki.txt. Each
	 * trimmed line is parsed into a Kyssari and appended to kyssarit in file order, which sets the
	 * order of the questions. An IOException leaves the list with whatever was read before it.
	 */
	public void lueTiedostosta(char aihe){   //From assets
		
		String fileAddress = "";

		if(aihe == 'A'){
			fileAddress = "kansis.txt";
		}
		
		if(aihe == 'B'){
			fileAddress = "markkinointi.txt";
		}
		
		if(aihe == 'C'){
			fileAddress = "johtaminen.txt";
		}
		
		if(aihe == 'D'){
			fileAddress = "laskentatoimi.txt";
		}
		
		if(aihe == 'E'){
			fileAddress = "kaikki.txt";
		}
		
		  try{
			  if(fileAddress == ""){
				  fileAddress = "kaikki.txt";
			  }
				
			  BufferedReader br = new BufferedReader(new InputStreamReader(getAssets().open(fileAddress)));
			  String lue = null;
			  
			  
			  while((lue = br.readLine()) != null){
				  lue = lue.trim();
				  Kyssari kyssari = new Kyssari();
				  kyssari.parse(lue);
				  kyssarit.lisaa(kyssari);  //Lisätään kysymys Kyssarit luokan metodilla
			  }
			  br.close();
		    }
		    catch(IOException e) {}
		
	}
	
	
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.kysymys, menu);
		return true;
	}
	
	
}
