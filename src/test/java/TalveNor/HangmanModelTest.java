/*
 * Tests the model through its public calls. It covers init from the compiled classes folder and
 * init's refusal of an unknown language code or of missing resource files. It also checks the text
 * that listModel writes in its short and full forms, and doReset after themes have been used up.
 * console captures what the model prints when init fails.
 */
package TalveNor;

import static TalveNor.Gui.console;
import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The model as a caller uses it. */
class HangmanModelTest {

  private static HangmanModel ready() {
    HangmanModel model = new HangmanModel();
    // AUS_APPLIK is the start mode that the first test then finds in StartAus.
    assertTrue(model.init(HangmanModel.SPRACHE_DEUTSCH, HangmanModel.AUS_APPLIK));
    return model;
  }

  @Test
  void initLoadsTheGermanModelFromTheClassesFolder() {
    assertTrue(HangmanModel.class.getResource("HangmanModel.class").toString().startsWith("file:"));
    HangmanModel model = ready();
    assertEquals(HangmanModel.AUS_APPLIK, model.StartAus);
    assertTrue(model.getAnzahlThemen() >= 3);
    assertEquals(1, model.getGewaehltesThemaNumber());
    assertTrue(model.getWortRaten().getWortLength() > 0);
    assertNotNull(model.icon);
  }

  @Test
  void initRefusesAnUnknownLanguageOrUnreadableResources() throws Exception {
    boolean[] ok = {true};
    // 99 stands for a language code that init does not accept.
    String printed = console(() -> ok[0] = new HangmanModel().init(99, HangmanModel.AUS_APPLET));
    assertFalse(ok[0]);
    assertEquals("language not implemented", printed.trim());

    // the classes alone, without the resource files beside them
    Path classes = Path.of(HangmanModel.class.getResource("HangmanModel.class").toURI()).getParent();
    Path dir = Files.createTempDirectory("classes");
    Files.createDirectories(dir.resolve("TalveNor"));
    try (DirectoryStream<Path> all = Files.newDirectoryStream(classes, "*.class")) {
      for (Path p : all) Files.copy(p, dir.resolve("TalveNor").resolve(p.getFileName()));
    }
    // A null parent keeps the loader from falling back to the test class path, where the resource
    // files would be found.
    try (URLClassLoader loader = new URLClassLoader(new URL[] {dir.toUri().toURL()}, null)) {
      Class<?> type = loader.loadClass("TalveNor.HangmanModel");
      Object model = type.getConstructor().newInstance();
      // Called by reflection because this class is not the test's HangmanModel; the int constants
      // pass across unchanged.
      Method init = type.getMethod("init", int.class, int.class);
      printed = console(() -> {
        try {
          ok[0] = (Boolean) init.invoke(model, HangmanModel.SPRACHE_DEUTSCH, HangmanModel.AUS_APPLET);
        } catch (ReflectiveOperationException e) {
          throw new AssertionError(e);
        }
      });
    }
    assertFalse(ok[0]);
    assertTrue(printed.startsWith("could not read resources"), printed);
  }

  @Test
  void listModelShowsTheStateAndWithTrueEveryThemeAndWord() {
    HangmanModel model = ready();
    String wort = model.getWortRaten().getWort();
    // One guess uses the current word, so exactly one word shows as used in the full list.
    model.getWortRaten().verarbeiteBuchstabeGeraten('?');
    StringWriter kurz = new StringWriter();
    model.listModel(new PrintWriter(kurz), false);
    List<String> lines = kurz.toString().lines().toList();
    assertEquals(6, lines.size());
    assertTrue(lines.get(3).contains("[" + model.getGewaehltesThema() + "]  Wort: [" + wort + "]"));
    assertTrue(lines.get(4).endsWith(": 1 - richig geraten: 0"));

    StringWriter voll = new StringWriter();
    model.listModel(new PrintWriter(voll), true);
    List<String> all = voll.toString().lines().toList();
    assertEquals(lines, all.subList(0, 6));
    int words = 0;
    for (int t = 1; t <= model.getAnzahlThemen(); t++) {
      // Theme t's header follows the six lines, the t-1 earlier headers and all the words of
      // earlier themes.
      String head = all.get(6 + t - 1 + words);
      assertTrue(head.contains(model.getThemaNameResource(t)), head);
      words += new DataThemenInfo(t, model).getAnzahlWoerter();
    }
    assertEquals(6 + model.getAnzahlThemen() + words, all.size());
    // Only the used word carries an x, and every other word shows a dot.
    assertEquals(1, all.stream().filter(l -> l.endsWith("x  " + wort)).count());
    assertEquals(words - 1, all.stream().filter(l -> l.contains(": .  ")).count());
  }

  @Test
  void resetAfterThemeOneWasUsedUpPicksAFreshWordOfThemeOne() {
    HangmanModel model = ready();
    int alle = model.getTotalAnzNochNichtVerwWoerter();
    DataSpielInfo spiel = model.getWortRaten();
    spiel.verarbeiteBuchstabeGeraten('?');
    // Uses every word of theme one, then one word of theme 3.
    while (model.getAnzNochNichtVerwWoerterAktThema() > 0) {
      model.doBestimmeNaechstesWort();
      spiel.verarbeiteBuchstabeGeraten('?');
    }
    model.doSetzteNeuesThema(3);
    spiel.verarbeiteBuchstabeGeraten('?');

    model.doReset();
    assertEquals(1, model.getGewaehltesThemaNumber());
    // Every used flag is cleared, so the unused total is back at its value just after init.
    assertEquals(alle, model.getTotalAnzNochNichtVerwWoerter());
    assertEquals(0, model.getAnzGeraten());
    assertFalse(spiel.isRateModus());
    assertEquals(0, spiel.getAnzGliederHangman());
  }
}
