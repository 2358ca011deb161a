/*
 * Robolectric tests for the question flow. One helper opens the topic screen, taps one topic and
 * starts Kysymys with the intent that tap produced. Another answers a full round and returns the
 * intent for the round result. The tests check the counter, the answer button backgrounds, the
 * extras handed to KierroksenTulokset and the saved totals file after two rounds. They also check
 * that a Kyssari survives a toString and parse round trip.
 */
package landarex.apps.laakis.ilmainen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KysymysTest {

	/**
	 * Slots 0 to 3 match letters A to D, so a letter finds its button by subtracting 'A'; for
	 * example 'C' - 'A' = 2 gives vastausCBtn.
	 */
	private static final int[] NAPIT = {R.id.vastausABtn, R.id.vastausBBtn, R.id.vastausCBtn, R.id.vastausDBtn};

	private Kysymys aloitaKierros() {
		Kysymykset aiheet = Robolectric.buildActivity(Kysymykset.class).setup().get();
		aiheet.findViewById(R.id.kansantaloustiedeBtn).performClick();
		// getNextStartedActivity consumes the start intent recorded by the click above.
		Intent aloitus = shadowOf(aiheet).getNextStartedActivity();
		assertEquals(Kysymys.class.getName(), aloitus.getComponent().getClassName());
		// The default ' ' makes a missing "aihe" extra fail this check instead of throwing.
		assertEquals('A', aloitus.getCharExtra("aihe", ' '));
		return Robolectric.buildActivity(Kysymys.class, aloitus).setup().get();
	}

	private char vaaraKirjain(char oikea) {
		// Gives any letter other than the right one: 'B' when the right answer is 'A', otherwise
		// 'A'.
		return oikea == 'A' ? 'B' : 'A';
	}

	/** Vastaa kymmeneen kysymykseen, ensimmäiseen väärin ja muihin oikein, ja palauttaa tulosnäkymän aloituksen. */
	private Intent pelaaKierros(Kysymys kysymys) {
		for (int n = 0; n < 10; n++) {
			char oikea = kysymys.getKysViite(n).getOikeaVastaus();
			// Question 0 gets a wrong letter and the other nine the right one, so every round
			// scores 9 of 10.
			kysymys.findViewById(NAPIT[(n == 0 ? vaaraKirjain(oikea) : oikea) - 'A']).performClick();
			kysymys.findViewById(R.id.seuraavaKysymysBtn).performClick();
		}
		// After the tenth "next" click the result screen is expected to have been started, and its
		// intent is returned.
		return shadowOf(kysymys).getNextStartedActivity();
	}

	private void tarkistaTausta(Kysymys kysymys, char kirjain, int kuva) {
		Button nappi = (Button) kysymys.findViewById(NAPIT[kirjain - 'A']);
		// Constant states are compared because each getDrawable call builds a new Drawable that
		// only shares that state.
		assertSame(kysymys.getDrawable(kuva).getConstantState(), nappi.getBackground().getConstantState());
	}

	@Test
	public void kierrosMerkitseeVastauksetJaAvaaTulokset() throws Exception {
		Kysymys kysymys = aloitaKierros();
		TextView laskuri = (TextView) kysymys.findViewById(R.id.laskuriText);
		assertEquals("Kysymys: 1/10", laskuri.getText().toString());
		assertEquals(kysymys.getKysViite(0).getKysymys(), ((TextView) kysymys.findViewById(R.id.kysymysText)).getText().toString());

		char oikea = kysymys.getKysViite(0).getOikeaVastaus();
		char vaara = vaaraKirjain(oikea);
		kysymys.findViewById(NAPIT[vaara - 'A']).performClick();
		tarkistaTausta(kysymys, oikea, R.drawable.oikea);
		tarkistaTausta(kysymys, vaara, R.drawable.vaara);
		assertEquals(false, kysymys.findViewById(NAPIT[oikea - 'A']).isEnabled());

		kysymys.findViewById(R.id.seuraavaKysymysBtn).performClick();
		assertEquals("Kysymys: 2/10", laskuri.getText().toString());
		// Moving on resets the earlier wrong button to the bordered default background.
		tarkistaTausta(kysymys, vaara, R.drawable.reunallinenbutton);
		oikea = kysymys.getKysViite(1).getOikeaVastaus();
		kysymys.findViewById(NAPIT[oikea - 'A']).performClick();
		tarkistaTausta(kysymys, oikea, R.drawable.oikea);
	}

	@Test
	public void kaksiKierrostaLasketaanYhteenJaTuloksetAvataan() throws Exception {
		Intent tulokset = pelaaKierros(aloitaKierros());
		assertEquals(KierroksenTulokset.class.getName(), tulokset.getComponent().getClassName());
		assertEquals(9, tulokset.getIntExtra("oikein", -1));
		char[] vastaukset = tulokset.getCharArrayExtra("vastaukset");
		ArrayList<?> kysymykset = (ArrayList<?>) tulokset.getSerializableExtra("kysymysOliot");
		assertEquals(10, kysymykset.size());
		// Index 9 was answered right, so the stored letter equals the question's right letter.
		assertEquals(((Kyssari) kysymykset.get(9)).getOikeaVastaus(), vastaukset[9]);
		// The check expects topic A's questions in a fixed order, with this text second.
		assertEquals("Mitä inflaatio tarkoittaa?", ((Kyssari) kysymykset.get(1)).getKysymys());

		pelaaKierros(aloitaKierros());
		File tallennus = new File(Environment.getExternalStorageDirectory(), "tulokset.txt");
		// Two rounds of 9 of 10 give 18 right of 20 for A, which E repeats. B to D stay 0|0, and
		// each line reads letter|right|asked.
		assertEquals("[A|18|20, B|0|0, C|0|0, D|0|0, E|18|20]", Files.readAllLines(tallennus.toPath()).toString());
	}

	@Test
	public void kyssarinRiviLuetaanTakaisinSamana() {
		Kyssari kirjoitettu = new Kyssari("Mitä BKT mittaa?", "Veroja", "Tuotantoa", "Säästöjä", "Vientiä", 'B');
		Kyssari luettu = new Kyssari();
		// parse must read back exactly the line toString writes, so the round trip yields the same
		// string.
		luettu.parse(kirjoitettu.toString());
		assertEquals(kirjoitettu.toString(), luettu.toString());
		// getVastaus takes a letter, so the right letter 'B' gives the second answer text.
		assertEquals("Tuotantoa", luettu.getVastaus(luettu.getOikeaVastaus()));
	}
}
