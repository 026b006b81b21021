package TalveNor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The words of a theme: as decoded from the resources, the random pick and its fallback. */
class DataThemenInfoTest {

  private final HangmanModel model = new HangmanModel();

  @BeforeEach
  void start() {
    assertTrue(model.init(HangmanModel.SPRACHE_DEUTSCH, HangmanModel.AUS_APPLET));
  }

  private static Random fixed(int index) {
    return new Random() {
      @Override
      public int nextInt(int bound) {
        return index;
      }
    };
  }

  @Test
  void picksTheRandomWordOrElseTheFirstUnused() {
    DataThemenInfo thema = new DataThemenInfo(1, model);
    DataSpielInfo spiel = new DataSpielInfo();
    assertTrue(thema.getNaechstesWort(spiel, fixed(1)));
    String second = spiel.getWort();
    assertTrue(thema.getNaechstesWort(spiel, fixed(0)));
    assertNotEquals(second, spiel.getWort());
    spiel.verarbeiteBuchstabeGeraten('?');
    assertTrue(thema.getNaechstesWort(spiel, fixed(0)));
    assertEquals(second, spiel.getWort());
  }

  @Test
  void everyThemeGivesAllItsWordsOnceThenNoneUntilReset() {
    for (int t = 1; t <= model.getAnzahlThemen(); t++) {
      DataThemenInfo thema = new DataThemenInfo(t, model);
      DataSpielInfo spiel = new DataSpielInfo();
      Set<String> words = new HashSet<>();
      while (thema.getNaechstesWort(spiel, new Random())) {
        assertTrue(words.add(spiel.getWort()));
        assertTrue(spiel.getWort().matches("[A-ZÄÖÜ]+( [A-ZÄÖÜ]+)*"), spiel.getWort());
        assertTrue(spiel.getWortLength() <= model.getMaxWortLaenge());
        spiel.verarbeiteBuchstabeGeraten('?');
      }
      assertEquals(thema.getAnzahlWoerter(), words.size());
      assertTrue(words.size() >= 6);
      assertEquals(0, thema.getAnzahlNochNichtVerwendeteWoerter());
      thema.doResetVerwendetFlags();
      assertEquals(words.size(), thema.getAnzahlNochNichtVerwendeteWoerter());
    }
  }

  @Test
  void decodesLettersUmlautsSpacesAndWordEnds() {
    HangmanModel coded = new HangmanModel() {
      @Override
      public int getZahlResource(String ResIndex) {
        return 3;
      }

      @Override
      public String getWortlisteResource(int ThemaNr) {
        // bit 0 set: the word goes on; bits 1-4 and bit 6 (as 16): 1 Z .. 26 A, 27 Ä, 28 Ö, 29 Ü,
        // 30 space, 0 none; a last letter without a word end is dropped
        return "\u0003\u0042\u0057\u0059\u005B\u005D\u0054\u0000\u0003";
      }
    };
    DataThemenInfo thema = new DataThemenInfo(1, coded);
    StringWriter words = new StringWriter();
    thema.listWoerter(new PrintWriter(words));
    assertEquals(3, thema.getAnzahlWoerter());
    assertEquals(List.of(". . . . 0: .  ZJ", ". . . . 1: .  \u00C4\u00D6\u00DC A", ". . . . 2: .  ?"),
        words.toString().lines().toList());
  }
}
