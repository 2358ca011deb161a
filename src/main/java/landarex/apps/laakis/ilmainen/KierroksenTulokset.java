/*
 * Shows the results of a ten-question round. It reads the user's answer letters, the asked
 * question objects and the topic letter from the launching intent. It then fills ten rows, each
 * with a shortened question, a correct or wrong background and marker, and the shortened text of
 * the correct option. onCreate must look up every view and load the extras before it calls
 * btnKysymykset, alustaButtonit and alustaTekstit, because all three read those fields. Tapping a
 * row opens TulosNakyma for that question, and the two image buttons start a new round in the same
 * topic or open Alkuvalikko.
 */
package landarex.apps.laakis.ilmainen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class KierroksenTulokset extends Activity {
	
	/**
	 * Question list as received in the extras; it is only used to fill kysyttyKys.
	 */
	private ArrayList<Kyssari> kys;
	/**
	 * Fixed ten-slot array indexed like vastatut, so slot i holds the question that the user
	 * answered with vastatut[i].
	 */
	private Kyssari[] kysyttyKys;
	/**
	 * Answer letters chosen by the user. They are compared by exact char equality with each
	 * question's correct letter, so case must match.
	 */
	private char[] vastatut;
	private int oikeinLkm;
	/**
	 * Topic letter, passed on unchanged to Kysymys when the next round starts.
	 */
	private char aihe;
	
	private ImageButton homeBtn;
	private ImageButton seuraavaBtn;
	
	/**
	 * Row buttons: button n opens the details of question n-1 and gets a correct or wrong
	 * background.
	 */
	private Button kysymys1Btn;
	private Button kysymys2Btn;
	private Button kysymys3Btn;
	private Button kysymys4Btn;
	private Button kysymys5Btn;
	private Button kysymys6Btn;
	private Button kysymys7Btn;
	private Button kysymys8Btn;
	private Button kysymys9Btn;
	private Button kysymys10Btn;
	
	/**
	 * Question text shown in each row, cut by trimmaaKysymys to 30 characters plus dots.
	 */
	private TextView kysymys1Text;
	private TextView kysymys2Text;
	private TextView kysymys3Text;
	private TextView kysymys4Text;
	private TextView kysymys5Text;
	private TextView kysymys6Text;
	private TextView kysymys7Text;
	private TextView kysymys8Text;
	private TextView kysymys9Text;
	private TextView kysymys10Text;
	
	/**
	 * Text of each question's correct option, cut by trimmaaVastaus to 35 characters plus dots.
	 */
	private TextView kaytVast1Text;
	private TextView kaytVast2Text;
	private TextView kaytVast3Text;
	private TextView kaytVast4Text;
	private TextView kaytVast5Text;
	private TextView kaytVast6Text;
	private TextView kaytVast7Text;
	private TextView kaytVast8Text;
	private TextView kaytVast9Text;
	private TextView kaytVast10Text;
	
	// Napit ja imaget pitää alustaa jotta saa setattua pallon määräinaan.
	
	private ImageView img1;
	private ImageView img2;
	private ImageView img3;
	private ImageView img4;
	private ImageView img5;
	private ImageView img6;
	private ImageView img7;
	private ImageView img8;
	private ImageView img9;
	private ImageView img10;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kierroksen_tulokset);
		
		// The extras are read without a null check, so this activity must be started with an
		// intent that carries vastaukset, kysymysOliot and aihe.
		Bundle extras = getIntent().getExtras();
		
		// Hyödynnetään edellisestä activitystä tietoa mitä vastattiin
		vastatut = extras.getCharArray("vastaukset");
		
		// Sitten kysyttyjen kysymysten objektit
		kys = (ArrayList<Kyssari>) extras.getSerializable("kysymysOliot");
		// ArrayList.toArray fills the given array when the list fits in it, so the returned
		// reference is not needed. The rest of the code assumes exactly ten questions, since every
		// later step indexes slots 0 to 9.
		kysyttyKys = new Kyssari[10];
		kys.toArray(kysyttyKys);
		
		// Ja aihe
		aihe = extras.getChar("aihe");
		
		homeBtn = (ImageButton) findViewById(R.id.homeBtn);
		seuraavaBtn = (ImageButton) findViewById(R.id.seuraavaBtn);
		
		// seuraava-nappula vie takaisin samaan aiheeseen.
		seuraavaBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		
				// Starts a fresh round by giving Kysymys only the topic letter; this round's
				// answers and questions are not passed on.
				Intent siirtymis = new Intent(KierroksenTulokset.this, Kysymys.class);
				siirtymis.putExtra("aihe", aihe);
				startActivity(siirtymis);
			}
		});
		
		homeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		
				// No extras are passed here.
				Intent siirtymis = new Intent(KierroksenTulokset.this, Alkuvalikko.class);
				startActivity(siirtymis);
			}
		});
		
		// Kysymysnapit alustetaan
		kysymys1Btn = (Button) findViewById(R.id.kysymys1Btn);
		kysymys2Btn = (Button) findViewById(R.id.kysymys2Btn);
		kysymys3Btn = (Button) findViewById(R.id.kysymys3Btn);
		kysymys4Btn = (Button) findViewById(R.id.kysymys4Btn);
		kysymys5Btn = (Button) findViewById(R.id.kysymys5Btn);
		kysymys6Btn = (Button) findViewById(R.id.kysymys6Btn);
		kysymys7Btn = (Button) findViewById(R.id.kysymys7Btn);
		kysymys8Btn = (Button) findViewById(R.id.kysymys8Btn);
		kysymys9Btn = (Button) findViewById(R.id.kysymys9Btn);
		kysymys10Btn = (Button) findViewById(R.id.kysymys10Btn);
		
		// Napeissa olevat tekstit alustetaan
		kysymys1Text = (TextView) findViewById(R.id.kysymys1Text);
		kysymys2Text = (TextView) findViewById(R.id.kysymys2Text);
		kysymys3Text = (TextView) findViewById(R.id.kysymys3Text);
		kysymys4Text = (TextView) findViewById(R.id.kysymys4Text);
		kysymys5Text = (TextView) findViewById(R.id.kysymys5Text);
		kysymys6Text = (TextView) findViewById(R.id.kysymys6Text);
		kysymys7Text = (TextView) findViewById(R.id.kysymys7Text);
		kysymys8Text = (TextView) findViewById(R.id.kysymys8Text);
		kysymys9Text = (TextView) findViewById(R.id.kysymys9Text);
		kysymys10Text = (TextView) findViewById(R.id.kysymys10Text);
		
		// Alustetaan myös vastausten tekstikentät
		kaytVast1Text = (TextView) findViewById(R.id.kaytVast1Text);
		kaytVast2Text = (TextView) findViewById(R.id.kaytVast2Text);
		kaytVast3Text = (TextView) findViewById(R.id.kaytVast3Text);
		kaytVast4Text = (TextView) findViewById(R.id.kaytVast4Text);
		kaytVast5Text = (TextView) findViewById(R.id.kaytVast5Text);
		kaytVast6Text = (TextView) findViewById(R.id.kaytVast6Text);
		kaytVast7Text = (TextView) findViewById(R.id.kaytVast7Text);
		kaytVast8Text = (TextView) findViewById(R.id.kaytVast8Text);
		kaytVast9Text = (TextView) findViewById(R.id.kaytVast9Text);
		kaytVast10Text = (TextView) findViewById(R.id.kaytVast10Text);
		
		// Vielä nuo pallot
		img1 = (ImageView) findViewById(R.id.vast1Img);
		img2 = (ImageView) findViewById(R.id.vast2Img);
		img3 = (ImageView) findViewById(R.id.vast3Img);
		img4 = (ImageView) findViewById(R.id.vast4Img);
		img5 = (ImageView) findViewById(R.id.vast5Img);
		img6 = (ImageView) findViewById(R.id.vast6Img);
		img7 = (ImageView) findViewById(R.id.vast7Img);
		img8 = (ImageView) findViewById(R.id.vast8Img);
		img9 = (ImageView) findViewById(R.id.vast9Img);
		img10 = (ImageView) findViewById(R.id.vast10Img);
		
		// Nyt siirrytään tulosnäkymiin
		
		kysymys1Btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each row listener sends the user's letter and the question object for one fixed
				// index: 0 for the first button, up to 9 for the tenth.
				Intent siirtymis = new Intent(KierroksenTulokset.this, TulosNakyma.class);
				siirtymis.putExtra("vastaus", vastatut[0]);
				siirtymis.putExtra("vastausOlio", kysyttyKys[0]);
				startActivity(siirtymis);
			}
		});
		
		kysymys2Btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent siirtymis = new Intent(KierroksenTulokset.this, TulosNakyma.class);
				siirtymis.putExtra("vastaus", vastatut[1]);
				siirtymis.putExtra("vastausOlio", kysyttyKys[1]);
				startActivity(siirtymis);
			}
		});
		
		kysymys3Btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent siirtymis = new Intent(KierroksenTulokset.this, TulosNakyma.class);
				siirtymis.putExtra("vastaus", vastatut[2]);
				siirtymis.putExtra("vastausOlio", kysyttyKys[2]);
				startActivity(siirtymis);
			}
		});
		
		kysymys4Btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent siirtymis = new Intent(KierroksenTulokset.this, TulosNakyma.class);
				siirtymis.putExtra("vastaus", vastatut[3]);
				siirtymis.putExtra("vastausOlio", kysyttyKys[3]);
				startActivity(siirtymis);
			}
		});
		
		kysymys5Btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent siirtymis = new Intent(KierroksenTulokset.this, TulosNakyma.class);
				siirtymis.putExtra("vastaus", vastatut[4]);
				siirtymis.putExtra("vastausOlio", kysyttyKys[4]);
				startActivity(siirtymis);
			}
		});
		
		kysymys6Btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent siirtymis = new Intent(KierroksenTulokset.this, TulosNakyma.class);
				siirtymis.putExtra("vastaus", vastatut[5]);
				siirtymis.putExtra("vastausOlio", kysyttyKys[5]);
				startActivity(siirtymis);
			}
		});
		
		kysymys7Btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent siirtymis = new Intent(KierroksenTulokset.this, TulosNakyma.class);
				siirtymis.putExtra("vastaus", vastatut[6]);
				siirtymis.putExtra("vastausOlio", kysyttyKys[6]);
				startActivity(siirtymis);
			}
		});
		
		kysymys8Btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent siirtymis = new Intent(KierroksenTulokset.this, TulosNakyma.class);
				siirtymis.putExtra("vastaus", vastatut[7]);
				siirtymis.putExtra("vastausOlio", kysyttyKys[7]);
				startActivity(siirtymis);
			}
		});
		
		kysymys9Btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent siirtymis = new Intent(KierroksenTulokset.this, TulosNakyma.class);
				siirtymis.putExtra("vastaus", vastatut[8]);
				siirtymis.putExtra("vastausOlio", kysyttyKys[8]);
				startActivity(siirtymis);
			}
		});
		
		kysymys10Btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent siirtymis = new Intent(KierroksenTulokset.this, TulosNakyma.class);
				siirtymis.putExtra("vastaus", vastatut[9]);
				siirtymis.putExtra("vastausOlio", kysyttyKys[9]);
				startActivity(siirtymis);
			}
		});
		
		// These three calls run last because they read kysyttyKys, vastatut and the view fields
		// set above. Their order among themselves does not matter, since each one touches a
		// different set of views.
		btnKysymykset();
		alustaButtonit();
		alustaTekstit();
		
	}

	/**
	 * Metodi kuvien vaihtoa varten (punaiset ympyrät), joka alustaa kaikki
	 * vaihtonapit käyttäjän vastausten perusteella.
	 */
	private void alustaButtonit() {
		
		// On a match only the button background changes, and the row's ImageView keeps whatever
		// image the layout gives it. On a mismatch both the background and the image are switched.
		// For example, vastatut[0] 'B' against a correct 'B' gives R.drawable.oikea, while 'b'
		// against 'B' counts as wrong.
		if(vastatut[0] == kysyttyKys[0].getOikeaVastaus()){
			kysymys1Btn.setBackgroundResource(R.drawable.oikea);
		} else{
			kysymys1Btn.setBackgroundResource(R.drawable.vaara);
			img1.setImageResource(R.drawable.vaarin);
		}
		
		// The same test repeats for slots 1 to 9, each pairing the button, image and array index
		// at the same position.
		if(vastatut[1] == kysyttyKys[1].getOikeaVastaus()){
			kysymys2Btn.setBackgroundResource(R.drawable.oikea);
		} else{
			kysymys2Btn.setBackgroundResource(R.drawable.vaara);
			img2.setImageResource(R.drawable.vaarin);
		}
		
		if(vastatut[2] == kysyttyKys[2].getOikeaVastaus()){
			kysymys3Btn.setBackgroundResource(R.drawable.oikea);
		} else{
			kysymys3Btn.setBackgroundResource(R.drawable.vaara);
			img3.setImageResource(R.drawable.vaarin);
		}
		
		if(vastatut[3] == kysyttyKys[3].getOikeaVastaus()){
			kysymys4Btn.setBackgroundResource(R.drawable.oikea);
		} else{
			kysymys4Btn.setBackgroundResource(R.drawable.vaara);
			img4.setImageResource(R.drawable.vaarin);
		}
		
		if(vastatut[4] == kysyttyKys[4].getOikeaVastaus()){
			kysymys5Btn.setBackgroundResource(R.drawable.oikea);
		} else{
			kysymys5Btn.setBackgroundResource(R.drawable.vaara);
			img5.setImageResource(R.drawable.vaarin);
		}
		
		if(vastatut[5] == kysyttyKys[5].getOikeaVastaus()){
			kysymys6Btn.setBackgroundResource(R.drawable.oikea);
		} else{
			kysymys6Btn.setBackgroundResource(R.drawable.vaara);
			img6.setImageResource(R.drawable.vaarin);
		}
		
		if(vastatut[6] == kysyttyKys[6].getOikeaVastaus()){
			kysymys7Btn.setBackgroundResource(R.drawable.oikea);
		} else{
			kysymys7Btn.setBackgroundResource(R.drawable.vaara);
			img7.setImageResource(R.drawable.vaarin);
		}
		
		if(vastatut[7] == kysyttyKys[7].getOikeaVastaus()){
			kysymys8Btn.setBackgroundResource(R.drawable.oikea);
		} else{
			kysymys8Btn.setBackgroundResource(R.drawable.vaara);
			img8.setImageResource(R.drawable.vaarin);
		}
		
		if(vastatut[8] == kysyttyKys[8].getOikeaVastaus()){
			kysymys9Btn.setBackgroundResource(R.drawable.oikea);
		} else{
			kysymys9Btn.setBackgroundResource(R.drawable.vaara);
			img9.setImageResource(R.drawable.vaarin);
		}
		
		if(vastatut[9] == kysyttyKys[9].getOikeaVastaus()){
			kysymys10Btn.setBackgroundResource(R.drawable.oikea);
		} else{
			kysymys10Btn.setBackgroundResource(R.drawable.vaara);
			img10.setImageResource(R.drawable.vaarin);
		}
	}

	/**
	 * Metodi kysymysten asettamiseksi käyttäjän näkyviin.
	 */
	private void btnKysymykset() {
		// Each row shows its question after trimming; a null question text would throw in
		// trimmaaKysymys, because trim is called on it.
		kysymys1Text.setText(trimmaaKysymys(kysyttyKys[0].getKysymys()));
		kysymys2Text.setText(trimmaaKysymys(kysyttyKys[1].getKysymys()));
		kysymys3Text.setText(trimmaaKysymys(kysyttyKys[2].getKysymys()));
		kysymys4Text.setText(trimmaaKysymys(kysyttyKys[3].getKysymys()));
		kysymys5Text.setText(trimmaaKysymys(kysyttyKys[4].getKysymys()));
		kysymys6Text.setText(trimmaaKysymys(kysyttyKys[5].getKysymys()));
		kysymys7Text.setText(trimmaaKysymys(kysyttyKys[6].getKysymys()));
		kysymys8Text.setText(trimmaaKysymys(kysyttyKys[7].getKysymys()));
		kysymys9Text.setText(trimmaaKysymys(kysyttyKys[8].getKysymys()));
		kysymys10Text.setText(trimmaaKysymys(kysyttyKys[9].getKysymys()));
	}
	
	private void alustaTekstit(){
		// Looks up the option whose letter is the correct one, so the row shows the correct
		// answer's text, not the user's choice. getVastaus maps any letter other than A, B or C to
		// option D.
		kaytVast1Text.setText(trimmaaVastaus(kysyttyKys[0].getVastaus(kysyttyKys[0].getOikeaVastaus())));
		kaytVast2Text.setText(trimmaaVastaus(kysyttyKys[1].getVastaus(kysyttyKys[1].getOikeaVastaus())));
		kaytVast3Text.setText(trimmaaVastaus(kysyttyKys[2].getVastaus(kysyttyKys[2].getOikeaVastaus())));
		kaytVast4Text.setText(trimmaaVastaus(kysyttyKys[3].getVastaus(kysyttyKys[3].getOikeaVastaus())));
		kaytVast5Text.setText(trimmaaVastaus(kysyttyKys[4].getVastaus(kysyttyKys[4].getOikeaVastaus())));
		kaytVast6Text.setText(trimmaaVastaus(kysyttyKys[5].getVastaus(kysyttyKys[5].getOikeaVastaus())));
		kaytVast7Text.setText(trimmaaVastaus(kysyttyKys[6].getVastaus(kysyttyKys[6].getOikeaVastaus())));
		kaytVast8Text.setText(trimmaaVastaus(kysyttyKys[7].getVastaus(kysyttyKys[7].getOikeaVastaus())));
		kaytVast9Text.setText(trimmaaVastaus(kysyttyKys[8].getVastaus(kysyttyKys[8].getOikeaVastaus())));
		kaytVast10Text.setText(trimmaaVastaus(kysyttyKys[9].getVastaus(kysyttyKys[9].getOikeaVastaus())));
	}
	
	/**
	 * Metodi kysymysten trimmaukseen (eli pilkontaan).
	 */
	private String trimmaaKysymys(String teksti) {
		// Surrounding whitespace is removed before measuring, so padding never counts toward the
		// 30-character limit.
		teksti = teksti.trim();
		if (teksti.length() > 30) {
			StringBuilder sb = new StringBuilder(teksti);
			sb.delete(30, sb.length());
			// The bound sb.length() - 4 rises as dots are appended, so the loop runs three times.
			// From length 30, i goes 30, 29, 28 while the bound goes 26, 27, 28; then 27 fails
			// against 29. A 45-character question therefore becomes its first 30 characters plus
			// three dots, 33 characters in all.
			for (int i = sb.length(); i >= sb.length() - 4; i--) {
				sb.append(".");
			}
			teksti = sb.toString();
			return teksti;
		}
		// Texts of 30 characters or fewer are returned only trimmed, with no dots.
		return teksti;
	}

	/**
	 * Metodi vastausten trimmaukseen (eli pilkontaan).
	 */
	private String trimmaaVastaus(String teksti) {
		// Same scheme as trimmaaKysymys, with a limit of 35.
		teksti = teksti.trim();
		if (teksti.length() > 35) {
			StringBuilder sb = new StringBuilder(teksti);
			sb.delete(35, sb.length());
			// Runs three times as in trimmaaKysymys (i is 35, 34, 33 against bounds 31, 32, 33),
			// so a long answer becomes 35 characters plus three dots, 38 in all.
			for (int i = sb.length(); i >= sb.length() - 4; i--) {
				sb.append(".");
			}
			teksti = sb.toString();
			return teksti;
		}
		return teksti;
	}

	/**
	 * Adds the items of the kierroksen_tulokset menu resource; returning true lets the menu be
	 * shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.kierroksen_tulokset, menu);
		return true;
	}

}
