/*
 * Robolectric test that builds the start menu and clicks its three buttons in turn, checking which
 * activity class each click asked to start.
 */
package landarex.apps.laakis.ilmainen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlkuvalikkoTest {

	@Test
	public void napitAvaavatKysymyksetTuloksetJaOhjeet() {
		Alkuvalikko valikko = Robolectric.buildActivity(Alkuvalikko.class).setup().get();
		int[] napit = {R.id.kysymyksetBtn, R.id.tiedotBtn, R.id.ohjeetBtn};
		Class<?>[] kohteet = {Kysymykset.class, Tulokset.class, Ohjeet.class};
		// The two arrays are parallel, so index i pairs a button id with the class its click must
		// start.
		for (int i = 0; i < napit.length; i++) {
			valikko.findViewById(napit[i]).performClick();
			assertEquals(kohteet[i].getName(), shadowOf(valikko).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
