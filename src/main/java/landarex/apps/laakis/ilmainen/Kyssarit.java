/*
 * Keeps questions in insertion order in a Serializable list. annaKysymys and annaViite both copy
 * the list to an array and return the element at the given index, throwing if the index is out of
 * range.
 */
package landarex.apps.laakis.ilmainen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Kyssarit implements Serializable {
	
	private List<Kyssari> kysymykset;

	{
		kysymykset = new ArrayList<Kyssari>();
		
	}
	
	public void lisaa(Kyssari oma) {
		 kysymykset.add(oma);
	}

	public Kyssari annaKysymys(int vastattujenLkm) {
		
		Kyssari kysymyksetTaulukko[] = new Kyssari[kysymykset.size()];
		
		kysymyksetTaulukko = kysymykset.toArray(kysymyksetTaulukko);
		
		return kysymyksetTaulukko[vastattujenLkm];
	}
	
	// Haetaan viittauksella
	public Kyssari annaViite(int i){
		Kyssari[] kysymyksetTaul = kysymykset.toArray(new Kyssari[kysymykset.size()]);
		return kysymyksetTaul[i];
	}
}
