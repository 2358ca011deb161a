/*
 * Robolectric tests for the result screens, each started from a hand-built intent or file instead
 * of a played round. KierroksenTulokset gets ten Kyssari objects and the chosen letters. Its tests
 * check the shortened texts, the right and wrong icons and the intents its three kinds of buttons
 * start. TulosNakyma is run once with a right letter and once with a wrong one. Tulokset is shown
 * before and after a totals file exists, and Ohjeet must show non-empty texts.
 */
package landarex.apps.laakis.ilmainen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TulosnakymatTest {

	/**
	 * These two texts are long enough to be shortened on the round result screen, unlike the short
	 * "Kysymys n" texts.
	 */
	private static final String PITKA_KYSYMYS = "Mikä seuraavista kasvattaa kokonaiskysyntää eniten?";
	private static final String PITKA_VASTAUS = "Julkisten menojen lisääminen velaksi lamassa";

	private String teksti(Activity nakyma, int id) {
		return ((TextView) nakyma.findViewById(id)).getText().toString();
	}

	private void tarkistaKuva(Activity nakyma, int id, int kuva) {
		ImageView merkki = (ImageView) nakyma.findViewById(id);
		// Constant states are compared since each getDrawable call builds a new drawable sharing
		// that state.
		assertSame(nakyma.getDrawable(kuva).getConstantState(), merkki.getDrawable().getConstantState());
	}

	@Test
	public void kierroksenTuloksetNayttavatRivitJaSiirtyvat() {
		ArrayList<Kyssari> kysymykset = new ArrayList<Kyssari>();
		char[] vastaukset = new char[10];
		for (int n = 0; n < 10; n++) {
			// Every question's right letter is 'A'. Its answer A is "Oikea n+1", except for the
			// first question, which uses the long texts.
			kysymykset.add(new Kyssari(n == 0 ? PITKA_KYSYMYS : "Kysymys " + (n + 1), n == 0 ? PITKA_VASTAUS : "Oikea " + (n + 1), "B" + n, "C" + n, "D" + n, 'A'));
			// Only index 1 gets 'C', so row 2 is wrong and every other row is right.
			vastaukset[n] = n == 1 ? 'C' : 'A';
		}
		Intent aloitus = new Intent().putExtra("vastaukset", vastaukset).putExtra("kysymysOliot", kysymykset).putExtra("aihe", 'A');
		KierroksenTulokset tulokset = Robolectric.buildActivity(KierroksenTulokset.class, aloitus).setup().get();

		// The question is cut to its first 30 characters, "Mikä seuraavista kasvattaa kok", and
		// then "..." is added.
		assertEquals("Mikä seuraavista kasvattaa kok...", teksti(tulokset, R.id.kysymys1Text));
		// The answer is cut at 35 characters instead, "Julkisten menojen lisääminen velaks",
		// before the "..." is added.
		assertEquals("Julkisten menojen lisääminen velaks...", teksti(tulokset, R.id.kaytVast1Text));
		// Texts short enough are shown whole.
		assertEquals("Kysymys 2", teksti(tulokset, R.id.kysymys2Text));
		// Row 10 shows the text of the letter given for it, 'A', which is "Oikea 10".
		assertEquals("Oikea 10", teksti(tulokset, R.id.kaytVast10Text));
		tarkistaKuva(tulokset, R.id.vast1Img, R.drawable.oikein);
		tarkistaKuva(tulokset, R.id.vast2Img, R.drawable.vaarin);

		// A row button passes that row's chosen letter and its Kyssari on to TulosNakyma.
		tulokset.findViewById(R.id.kysymys2Btn).performClick();
		Intent rivi = shadowOf(tulokset).getNextStartedActivity();
		assertEquals(TulosNakyma.class.getName(), rivi.getComponent().getClassName());
		assertEquals('C', rivi.getCharExtra("vastaus", ' '));
		assertEquals("Kysymys 2", ((Kyssari) rivi.getSerializableExtra("vastausOlio")).getKysymys());

		// The next button starts a new Kysymys round with the same "aihe" letter this screen
		// received.
		tulokset.findViewById(R.id.seuraavaBtn).performClick();
		Intent seuraava = shadowOf(tulokset).getNextStartedActivity();
		assertEquals(Kysymys.class.getName(), seuraava.getComponent().getClassName());
		assertEquals('A', seuraava.getCharExtra("aihe", ' '));

		tulokset.findViewById(R.id.homeBtn).performClick();
		assertEquals(Alkuvalikko.class.getName(), shadowOf(tulokset).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tulosNakymaKertooOikeanJaAnnetunVastauksen() {
		Kyssari kysymys = new Kyssari("Mitä inflaatio tarkoittaa?", "Hintojen nousua", "Korkojen laskua", "Työttömyyttä", "Vientiä", 'A');
		char[] annetut = {'A', 'D'};
		// A right letter gives a fixed message, while a wrong one names the chosen answer's text;
		// for example 'D' gives "Vientiä".
		String[] odotetut = {"Vastasit oikein!", "Vastauksesi: Vientiä"};
		for (int i = 0; i < annetut.length; i++) {
			Intent aloitus = new Intent().putExtra("vastaus", annetut[i]).putExtra("vastausOlio", kysymys);
			TulosNakyma nakyma = Robolectric.buildActivity(TulosNakyma.class, aloitus).setup().get();
			assertEquals("Kysymys: Mitä inflaatio tarkoittaa?", teksti(nakyma, R.id.kysymysTulosNakyma));
			assertEquals("Oikea vastaus: Hintojen nousua", teksti(nakyma, R.id.oikeaVastausTulNak));
			assertEquals(odotetut[i], teksti(nakyma, R.id.kaytVastausTulosNakyma));
		}
	}

	@Test
	public void tuloksetNayttavatNollatEnnenTallennustaJaSittenTallennetut() throws Exception {
		Tulokset tulokset = Robolectric.buildActivity(Tulokset.class).setup().get();
		// With no totals file the screen shows 0 / 0, and the "\r\n" belongs to the expected text.
		assertEquals("Harjoituspääsykokeen 1 tulokset: \r\n0 / 0", teksti(tulokset, R.id.kansisTulos));

		File tallennus = new File(Environment.getExternalStorageDirectory(), "tulokset.txt");
		// Lines use the letter|right|asked form with CRLF endings. A screen created afterwards
		// reads the file and shows 7 / 10.
		Files.write(tallennus.toPath(), "A|7|10\r\nB|0|0\r\nC|0|0\r\nD|0|0\r\nE|7|10\r\n".getBytes());
		tulokset = Robolectric.buildActivity(Tulokset.class).setup().get();
		assertEquals("Harjoituspääsykokeen 1 tulokset: \r\n7 / 10", teksti(tulokset, R.id.kansisTulos));
	}

	@Test
	public void ohjeetNayttavatOhjeet() {
		Ohjeet ohjeet = Robolectric.buildActivity(Ohjeet.class).setup().get();
		int[] tekstit = {R.id.ohjeetText, R.id.nuoliOhje, R.id.kotiOhje};
		for (int id : tekstit) {
			// Only non-emptiness is checked, not the wording.
			assertFalse(teksti(ohjeet, id).isEmpty());
		}
	}
}
