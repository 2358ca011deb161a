/*
 * Holds one multiple-choice question: its text, four option texts and the letter of the correct
 * option. It is Serializable so whole objects can travel in intent extras. toString and parse
 * convert it to and from a single line of six fields separated by '|'.
 */
package landarex.apps.laakis.ilmainen;

import java.io.Serializable;

/**
 * Luokka kysymyksille ja niiden vastauksille
 * 
 */
public class Kyssari implements Serializable{
	
	/**
	 * Varsinainen kysymys
	 */
	private String kysymys;
	
	/**
	 * Vastausvaihtoehdot kysymykseen
	 */
	private String vastausA, vastausB, vastausC, vastausD;
	
	/**
	 * Oikean vastauksen kirjain
	 */
	private char oikeaV;
	
	public Kyssari(){
		
	}
	

	public Kyssari(String kysymys, String vastausA, String vastausB,
			String vastausC, String vastausD, char oikeaV) {
		super();
		this.kysymys = kysymys;
		this.vastausA = vastausA;
		this.vastausB = vastausB;
		this.vastausC = vastausC;
		this.vastausD = vastausD;
		this.oikeaV = oikeaV;
	}
	
	/**
	 * Tuonnin erottimeksi |
	 */
	
	public void parse(String rivi){
		
		// split takes a regex, so the bar is escaped. The trailing empty field after toString's
		// last '|' is dropped, leaving kysymys, 1, 22, 23, 42, d for main's example. Fewer than
		// six fields, or an empty sixth field, throws.
		String[] osat = rivi.split("\\|");
		this.kysymys = osat[0];
		this.vastausA = osat[1];
		this.vastausB = osat[2];
		this.vastausC = osat[3];
		this.vastausD = osat[4];
		char[] oikea = osat[5].toCharArray();
		oikeaV = oikea[0];
		
	}

	public String getKysymys() {
		return kysymys;
	}

	public String getVastausA() {
		return vastausA;
	}
	
	public String getVastaus(char kirj){
		// Any letter other than A, B or C, lowercase included, yields option D.
		return (kirj == 'A')?vastausA:(kirj == 'B')?vastausB:(kirj == 'C')?vastausC:vastausD;
	}

	public String getVastausB() {
		return vastausB;
	}

	public String getVastausC() {
		return vastausC;
	}

	public String getVastausD() {
		return vastausD;
	}

	public char getOikeaVastaus() {
		return oikeaV;
	}
	
	
	@Override
	public String toString() {
		String rivi = kysymys + "|" + vastausA + "|" + vastausB + "|" + vastausC + "|"
				+ vastausD + "|" + oikeaV+ "|";
		return rivi;
	}
	
	//Test
	public void tulosta() {
		System.out.println("Kysymys: " + kysymys);
		System.out.println("Vastausvaihtoehdot: ");
		System.out.println("A: " + vastausA);
		System.out.println("B: " + vastausB);
		System.out.println("C: " + vastausC);
		System.out.println("D: " + vastausD);
	}
	
	public static void main(String[] args) {
		Kyssari kyssari = new Kyssari("kysymys", "1", "22", "23", "42", 'd');
		kyssari.tulosta();
		kyssari.parse(kyssari.toString());
		kyssari.tulosta();
	}
	
}
