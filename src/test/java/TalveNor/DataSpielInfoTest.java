/*
 * Checks one word's guessing state on its own, without a window. A word with a space starts with
 * dots for its letters and a dash for the space, and one hit fills every place of its letter. Each
 * miss adds one hangman limb, and once the limit is reached no guess changes the word. The running
 * totals count words and carry over from word to word until doReset.
 */
package TalveNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The rules of one word: hits, misses, spaces, the end guard and the running totals. */
class DataSpielInfoTest {

  @Test
  void hitsFillEveryPlaceMissesCountOnceAndSpacesAreGiven() {
    DataWortInfo wort = new DataWortInfo("AB A");
    DataSpielInfo spiel = new DataSpielInfo();
    spiel.setzeNeuesWort(wort);
    assertEquals("..-.", new String(spiel.getWortStand()));
    // Three letters are missing, A counted twice, because the space is given from the start.
    assertEquals(3, spiel.getAnzFehlendeBuchstaben());
    assertFalse(wort.getVerwendet());

    spiel.verarbeiteBuchstabeGeraten('A');
    assertEquals("A.-A", new String(spiel.getWortStand()));
    assertEquals(1, spiel.getAnzFehlendeBuchstaben());
    // The word is marked used by its first guess, not by setzeNeuesWort.
    assertTrue(wort.getVerwendet());
    assertEquals(1, spiel.getTotalGeraten());

    spiel.verarbeiteBuchstabeGeraten('X');
    assertEquals(1, spiel.getAnzGliederHangman());
    // A miss reveals nothing: the unguessed B stays blank and is not red.
    assertEquals(' ', spiel.getBuchstabe(1));
    assertFalse(spiel.isBuchstabeRot(1));

    spiel.verarbeiteBuchstabeGeraten('B');
    assertEquals(0, spiel.getAnzFehlendeBuchstaben());
    assertEquals(1, spiel.getTotalRichtigGeraten());
    // The totals count words, not guesses: after three guesses on one solved word both stand at 1.
    assertEquals(1, spiel.getTotalGeraten());
  }

  @Test
  void anEndedWordTakesNoGuessAndTotalsLastUntilReset() {
    DataSpielInfo spiel = new DataSpielInfo();
    spiel.setzeNeuesWort(new DataWortInfo("AB"));
    // MAX_ANZ_GLIEDER misses in a row, starting at C, none of them in "AB", lose the word.
    for (char c = 'C'; c < 'C' + DataSpielInfo.MAX_ANZ_GLIEDER; c++) {
      spiel.verarbeiteBuchstabeGeraten(c);
    }
    // A lost word shows its letters, in red.
    assertEquals('A', spiel.getBuchstabe(0));
    assertTrue(spiel.isBuchstabeRot(0));
    // After the limit a new miss and a hit are both ignored: the limbs stay at the limit and both
    // letters stay missing.
    spiel.verarbeiteBuchstabeGeraten('Y');
    spiel.verarbeiteBuchstabeGeraten('A');
    assertEquals(DataSpielInfo.MAX_ANZ_GLIEDER, spiel.getAnzGliederHangman());
    assertEquals(2, spiel.getAnzFehlendeBuchstaben());

    spiel.setzeNeuesWort(new DataWortInfo("C"));
    spiel.verarbeiteBuchstabeGeraten('C');
    spiel.verarbeiteBuchstabeGeraten('D');
    assertEquals(0, spiel.getAnzGliederHangman());
    // Two words played and one solved, the lost word included.
    assertEquals(2, spiel.getTotalGeraten());
    assertEquals(1, spiel.getTotalRichtigGeraten());
    spiel.doReset();
    assertEquals(0, spiel.getTotalGeraten());
    assertEquals(0, spiel.getTotalRichtigGeraten());
  }
}
