/*
 * Holds one quiz result, a topic letter with counts of correct and answered questions, set by the
 * constructor, by parse from a pipe-separated line, or grown by lisaa.
 */
package landarex.apps.laakis.ilmainen;

public class Tulos {
	
	private int oikein = 0;
	private int vastattu = 0;
	private char aihe = 'A';
	
	public Tulos () {
		
	}
	
	public Tulos (int oikein, int vastattu, char aihe) {
		this.oikein = oikein;
		this.vastattu = vastattu;
		this.aihe = aihe;
	}
	
	/**
	 * Lukee tulostiedoston rivin, joka on muotoa aihe|oikein|vastattu.
	 * 
	 * @param rivi Tulostiedoston rivi.
	 */
	public void parse(String rivi) {
		// For "B|7|10" this gives topic 'B', 7 correct and 10 answered; only the first character
		// of the first part is kept.
		String[] osat = rivi.split("\\|");
		
		aihe = osat[0].charAt(0);
		oikein = Integer.parseInt(osat[1]);
		vastattu = Integer.parseInt(osat[2]);
	}
	
	public int getOikeinLkm() {
		return oikein;
	}
	
	public void setOikeinLkm(int oikein) {
		this.oikein = oikein;
	}
	
	public int getVastatutLkm() {
		return vastattu;
	}
	
	public void setVastatutLkm(int vastattu) {
		this.vastattu = vastattu;
	}
	
	public char getAihe() {
		return aihe;
	}
	
	/**
	 * Answered count comes first, correct count second, the reverse of the constructor's order.
	 */
	public void lisaa(int vast, int oikein) {
		vastattu += vast;
		this.oikein += oikein;
	}
}
