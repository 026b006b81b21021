/*
 * Exercises the game window on a freshly initialised German model, sending events through Gui
 * instead of a user. It checks the menus and letter keys at start, guessing by click, by typed
 * character and by Enter, and solving and losing a word. It also walks through every word of every
 * theme, changes the theme, opens the about dialog and tries the three ways to quit. Each test
 * opens its own frame and disposes it afterwards, and results are read back from the model and its
 * current DataSpielInfo.
 */
package TalveNor;

import static TalveNor.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The game window, driven by the events its keys, menus and dialogs send. */
class HangmanFrameTest {

  /**
   * The letter keys in the order Gui.find meets the key buttons: three rows, with the umlauts at
   * the row ends.
   */
  private static final String KEYS = "QWERTZUIOPÜASDFGHJKLÖYXCVBNMÄ";

  private final HangmanModel model = new HangmanModel();
  private HangmanFrame frame;

  @BeforeEach
  void start() {
    assertTrue(model.init(HangmanModel.SPRACHE_DEUTSCH, HangmanModel.AUS_APPLET));
    frame = open(model);
  }

  @AfterEach
  void end() {
    frame.dispose();
  }

  private DataSpielInfo spiel() {
    return model.getWortRaten();
  }

  /**
   * The first key in KEYS whose letter is not in the current word and whose button is still
   * enabled, so each call after a miss gives a new one.
   */
  private char miss() {
    for (char c : KEYS.toCharArray()) {
      if (spiel().getWort().indexOf(c) < 0 && key(frame, c).isEnabled()) return c;
    }
    throw new AssertionError();
  }

  private boolean allKeys(boolean enabled) {
    return find(frame, ViewCharButton.class).stream().allMatch(b -> b.isEnabled() == enabled);
  }

  @Test
  void startShowsTheWindowOfThemeOne() {
    assertEquals(model.getDialogResource(1), frame.getTitle());
    MenuBar bar = frame.getMenuBar();
    Menu datei = bar.getMenu(0);
    assertEquals(model.getDialogResource(2), datei.getLabel());
    assertEquals(model.getDialogResource(4), datei.getItem(0).getLabel());
    assertEquals(KeyEvent.VK_N, datei.getItem(0).getShortcut().getKey());
    Menu themen = (Menu) datei.getItem(1);
    assertEquals(model.getDialogResource(5), themen.getLabel());
    assertEquals(model.getAnzahlThemen(), themen.getItemCount());
    for (int i = 0; i < themen.getItemCount(); i++) {
      assertEquals(model.getThemaNameResource(i + 1), themen.getItem(i).getLabel());
    }
    assertEquals(model.getDialogResource(6), datei.getItem(datei.getItemCount() - 1).getLabel());
    assertEquals(model.getDialogResource(3), bar.getMenu(1).getLabel());
    assertEquals(model.getDialogResource(12), bar.getMenu(1).getItem(0).getLabel());

    StringBuilder keys = new StringBuilder();
    find(frame, ViewCharButton.class).forEach(b -> keys.append(b.getLabel()));
    assertEquals(KEYS, keys.toString());
    assertTrue(allKeys(true));

    assertEquals(1, model.getGewaehltesThemaNumber());
    for (int i = 0; i < spiel().getWortLength(); i++) {
      // A fresh word shows a dash for each space and a blank for each letter.
      assertEquals(spiel().getWort().charAt(i) == ' ' ? '-' : ' ', spiel().getBuchstabe(i));
    }
    Label thema = find(frame, ViewThema.class).get(0);
    Label erfolg = find(frame, ViewErfolg.class).get(0);
    String expected = " " + model.getDialogResource(10) + " " + model.getThemaNameResource(1);
    // Read through waitFor, which passes as soon as both labels show theme one and a 0/0 score.
    waitFor(() -> thema.getText().equals(expected) && erfolg.getText().equals("0/0"));

    // the boxes fit in the size the word view asks of the layout
    ViewWort wort = find(frame, ViewWort.class).get(0);
    Dimension size = wort.getPreferredSize();
    // The image is 50 pixels larger each way and starts fully transparent, so getRGB is 0 where
    // nothing is drawn and any drawn pixel past the preferred size fails.
    BufferedImage bild = new BufferedImage(size.width + 50, size.height + 50, BufferedImage.TYPE_INT_ARGB);
    wort.paint(bild.getGraphics());
    for (int y = 0; y < bild.getHeight(); y++) {
      for (int x = 0; x < bild.getWidth(); x++) {
        if (bild.getRGB(x, y) != 0) assertTrue(x < size.width && y < size.height, x + "," + y);
      }
    }
  }

  @Test
  void clickingAKeyGuessesItsLetter() {
    // The word's first letter is a hit; the miss is picked now, while its key is still enabled.
    char hit = spiel().getWort().charAt(0);
    char miss = miss();
    click(key(frame, hit));
    assertEquals(1, model.getAnzGeraten());
    for (int i = 0; i < spiel().getWortLength(); i++) {
      if (spiel().getWort().charAt(i) == hit) assertEquals(hit, spiel().getBuchstabe(i));
    }
    assertEquals(0, spiel().getAnzGliederHangman());
    click(key(frame, miss));
    assertEquals(1, spiel().getAnzGliederHangman());
    assertFalse(key(frame, hit).isEnabled());
    assertFalse(key(frame, miss).isEnabled());
    // a greyed key cannot be used again
    click(key(frame, miss));
    assertEquals(1, spiel().getAnzGliederHangman());
    // Still 1 after two guesses, so getAnzGeraten counts words played, not letters.
    assertEquals(1, model.getAnzGeraten());
  }

  @Test
  void typingGuessesInAnyCaseAndEnterGuessesTheFocusedKey() {
    ViewCharButton q = key(frame, 'Q');
    char miss = miss();
    // The event goes to the Q key but carries another character in lower case; that character is
    // guessed, and Q stays enabled.
    press(q, KeyEvent.VK_UNDEFINED, Character.toLowerCase(miss));
    assertEquals(1, spiel().getAnzGliederHangman());
    assertFalse(key(frame, miss).isEnabled());
    // A digit and a letter already guessed change nothing.
    press(q, KeyEvent.VK_UNDEFINED, '1');
    press(q, KeyEvent.VK_UNDEFINED, Character.toLowerCase(miss));
    assertEquals(1, spiel().getAnzGliederHangman());
    ViewCharButton hit = key(frame, spiel().getWort().charAt(0));
    // Enter on a key button guesses that button's letter.
    press(hit, KeyEvent.VK_ENTER, '\n');
    assertFalse(hit.isEnabled());
    assertEquals(hit.getLabel().charAt(0), spiel().getBuchstabe(0));
  }

  @Test
  void solvingAWordCountsItAndGreysEveryKey() {
    // Spaces are dropped, and a repeated letter is skipped because its key is already greyed.
    for (char c : spiel().getWort().replace(" ", "").toCharArray()) {
      if (key(frame, c).isEnabled()) click(key(frame, c));
    }
    assertEquals(0, spiel().getAnzFehlendeBuchstaben());
    assertEquals(1, model.getAnzRichtigGeraten());
    assertTrue(allKeys(false));
    Label erfolg = find(frame, ViewErfolg.class).get(0);
    // Solved words over played words: one of one.
    waitFor(() -> erfolg.getText().equals("1/1"));
  }

  @Test
  void eightMissesLoseTheWord() {
    // Each call to miss picks an untried letter, so MAX_ANZ_GLIEDER clicks lose the word.
    for (int i = 0; i < DataSpielInfo.MAX_ANZ_GLIEDER; i++) {
      click(key(frame, miss()));
    }
    assertEquals(8, spiel().getAnzGliederHangman());
    // Every letter of the lost word is shown in red; spaces are skipped.
    for (int i = 0; i < spiel().getWortLength(); i++) {
      char c = spiel().getWort().charAt(i);
      if (c != ' ') {
        assertTrue(spiel().isBuchstabeRot(i));
        assertEquals(c, spiel().getBuchstabe(i));
      }
    }
    assertTrue(allKeys(false));
    assertEquals(0, model.getAnzRichtigGeraten());
  }

  @Test
  void newWordUntilThemesRunOut() {
    String neu = model.getDialogResource(4);
    // One miss makes the word used before New is chosen.
    click(key(frame, miss()));
    int unused = model.getAnzNochNichtVerwWoerterAktThema();
    menu(frame, neu);
    assertTrue(allKeys(true));
    assertEquals(0, spiel().getAnzGliederHangman());
    // The new word is not used yet: the unused count drops only with its first guess.
    assertEquals(unused, model.getAnzNochNichtVerwWoerterAktThema());
    assertFalse(spiel().isRateModus());

    // For each theme, one Q guess uses each word and New moves on until none is left; theme one is
    // current at start, the others are chosen from the menu.
    for (int t = 1; t <= model.getAnzahlThemen(); t++) {
      String name = model.getThemaNameResource(t);
      if (t > 1) menu(frame, name);
      while (true) {
        click(key(frame, 'Q'));
        if (model.getAnzNochNichtVerwWoerterAktThema() == 0) break;
        menu(frame, neu);
      }
      // a used-up theme greys in the menu
      assertFalse(menuItem(frame, name).isEnabled());
      if (t == 1) {
        // With theme one used up, New shows this message in a dialog, and it shows again however
        // the dialog was closed.
        String full = " " + model.getDialogResource(30) + " ";
        for (int how : new int[] {OK, ENTER, CLOSE_BOX}) {
          Label shown = find(answer(how, () -> menu(frame, neu)), Label.class).get(0);
          assertEquals(full, shown.getText());
        }
      }
    }
    // Once every theme is used up, New shows a different message.
    Label shown = find(answer(ENTER, () -> menu(frame, neu)), Label.class).get(0);
    assertEquals(" " + model.getDialogResource(33) + " ", shown.getText());
  }

  @Test
  void choosingAThemeChangesLabelAndWord() {
    menu(frame, model.getThemaNameResource(2));
    assertEquals(2, model.getGewaehltesThemaNumber());
    assertEquals(model.getThemaNameResource(2), model.getGewaehltesThema());
    assertFalse(spiel().isRateModus());
    assertTrue(allKeys(true));
    Label thema = find(frame, ViewThema.class).get(0);
    String expected = " " + model.getDialogResource(10) + " " + model.getThemaNameResource(2);
    waitFor(() -> thema.getText().equals(expected));
  }

  @Test
  void aboutShowsTheInfoAndCloses() {
    for (int how : new int[] {OK, ENTER, CLOSE_BOX}) {
      // The entry is the first one of the second menu; the dialog is opened and closed three ways,
      // and each time it is gone afterwards.
      ViewAboutDlg about = (ViewAboutDlg) answer(how, () -> menu(frame, model.getDialogResource(12)));
      assertFalse(about.isShowing());
      ViewAboutInfo info = find(about, ViewAboutInfo.class).get(0);
      // draws the title, the icon, texts 13, 14 and 34
      info.paint(new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB).getGraphics());
    }
    assertNotNull(model.icon);
  }

  @Test
  void quitByMenuEscapeOrCloseBoxEndsTheGame() {
    // Way 0 quits the frame opened for this test; ways 1 and 2 open a new frame on the same model,
    // and isFertig must then be false again.
    for (int how = 0; how < 3; how++) {
      HangmanFrame f = how == 0 ? frame : open(model);
      int way = how;
      assertFalse(model.isFertig());
      String printed = console(() -> {
        if (way == 0) menu(f, model.getDialogResource(6));
        else if (way == 1) press(key(f, 'Q'), KeyEvent.VK_ESCAPE, (char) 27);
        else f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
      });
      // Every way prints the same line, disposes the frame and marks the model finished.
      assertEquals("End of program", printed.trim());
      assertFalse(f.isDisplayable());
      assertTrue(model.isFertig());
    }
  }
}
