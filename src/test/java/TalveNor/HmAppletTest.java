/*
 * Starts HmApplet through its main method, finds the host frame that holds it, and reads its
 * static HmModel to get the expected texts. The host's one button opens one game window at a time.
 * Quitting that game leaves the host open, and the next click opens a new window on a reset model.
 */
package TalveNor;

import static TalveNor.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Frame;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** The applet in the window that its main gives it. */
class HmAppletTest {

  private static List<HangmanFrame> games() {
    return Arrays.stream(Frame.getFrames()).filter(f -> f instanceof HangmanFrame && f.isShowing())
        .map(f -> (HangmanFrame) f).collect(Collectors.toList());
  }

  @Test
  void buttonOpensOneGameAndAfterItEndsAFreshOne() throws Exception {
    String printed = console(() -> HmApplet.main(new String[0]));
    Frame host = Arrays.stream(Frame.getFrames())
        .filter(f -> f.isShowing() && !find(f, HmApplet.class).isEmpty()).findFirst().get();
    // A static field, read with setAccessible and get(null).
    Field field = HmApplet.class.getDeclaredField("HmModel");
    field.setAccessible(true);
    HangmanModel model = (HangmanModel) field.get(null);
    String n = System.lineSeparator();
    assertTrue(printed.endsWith(model.getDialogResource(31) + ", " + model.getDialogResource(13) + n
        + model.getDialogResource(14) + n), printed);
    List<Button> buttons = find(host, Button.class);
    assertEquals(1, buttons.size());
    Button start = buttons.get(0);
    assertEquals(model.getDialogResource(31), start.getLabel());

    click(start);
    List<HangmanFrame> open = games();
    assertEquals(1, open.size());
    // A second click while a game shows opens no further window.
    click(start);
    assertEquals(open, games());

    HangmanFrame game = open.get(0);
    // A new theme and a guess put state in the model that the next game must not keep.
    menu(game, model.getThemaNameResource(2));
    click(key(game, 'Q'));
    console(() -> menu(game, model.getDialogResource(6)));
    assertTrue(games().isEmpty());
    assertTrue(host.isShowing());
    assertTrue(model.isFertig());

    click(start);
    HangmanFrame fresh = games().get(0);
    assertNotSame(game, fresh);
    // The new game is back at theme one, with no guesses and as many unused words as a newly
    // initialised model.
    assertEquals(1, model.getGewaehltesThemaNumber());
    assertEquals(0, model.getAnzGeraten());
    assertFalse(model.getWortRaten().isRateModus());
    HangmanModel unused = new HangmanModel();
    unused.init(HangmanModel.SPRACHE_DEUTSCH, HangmanModel.AUS_APPLET);
    assertEquals(unused.getTotalAnzNochNichtVerwWoerter(), model.getTotalAnzNochNichtVerwWoerter());
    fresh.dispose();
    host.dispose();
  }
}
