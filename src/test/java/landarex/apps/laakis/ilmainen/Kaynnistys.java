/*
 * Creates the start menu under Robolectric and prints the texts of the title and the three buttons
 * to standard output, asserting nothing.
 */
package landarex.apps.laakis.ilmainen;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Käynnistää alkuvalikon Robolectricissa ja tulostaa, mitä sen näytöllä näkyy.
 * Ajetaan komennolla mvn -q test -Dtest=Kaynnistys (nimi ei ole testin, joten testiajo ei toista sitä).
 */
@RunWith(RobolectricTestRunner.class)
public class Kaynnistys {

	@Test
	public void kaynnista() {
		Alkuvalikko valikko = Robolectric.buildActivity(Alkuvalikko.class).setup().get();
		int[] nakymat = {R.id.paaOtsikko, R.id.kysymyksetBtn, R.id.tiedotBtn, R.id.ohjeetBtn};
		for (int id : nakymat) {
			// Every id here must belong to a TextView or a subclass such as Button, or the cast
			// throws.
			System.out.println(((TextView) valikko.findViewById(id)).getText());
		}
	}
}
