/*
 * Runs against the packaged jar. One test checks that the model loads its classes and resources
 * from it. The other starts the jar in its own JVM, reads its output up to the start lines, and
 * sends Escape through the real keyboard until the process ends. The expected texts come from a
 * model loaded in this JVM.
 */
package TalveNor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Start, quit and the model read from the jar, as `java -jar target/hangman.jar` runs them. */
class HangmanJarIT {

  @Test
  void initLoadsTheModelFromTheJar() {
    // A jar: URL means the class was loaded from the jar, not from a classes folder.
    assertTrue(HangmanModel.class.getResource("HangmanModel.class").toString().startsWith("jar:"));
    HangmanModel model = new HangmanModel();
    assertTrue(model.init(HangmanModel.SPRACHE_DEUTSCH, HangmanModel.AUS_APPLIK));
    assertTrue(model.getAnzahlThemen() >= 3);
    assertTrue(model.getWortRaten().getWortLength() > 0);
    assertNotNull(model.icon);
  }

  @Test
  void theJarStartsTheGameAndEscapeEndsIt() throws Exception {
    HangmanModel model = new HangmanModel();
    assertTrue(model.init(HangmanModel.SPRACHE_DEUTSCH, HangmanModel.AUS_APPLET));
    String jar = new File(HangmanModel.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar", jar)
        .redirectErrorStream(true).start();
    try (BufferedReader out = new BufferedReader(new InputStreamReader(game.getInputStream()))) {
      String line;
      do {
        line = out.readLine();
        // A null line means the game ended before printing its start line.
        assertNotNull(line);
      } while (!line.equals(model.getDialogResource(31) + ", " + model.getDialogResource(13)));
      assertEquals(model.getDialogResource(14), out.readLine());

      // the game window is the only one on this display: Escape on its focused key
      Robot robot = new Robot();
      robot.mouseMove(200, 200);
      // Up to 20 tries, one second apart, in case the window has no focus yet when the first key
      // arrives.
      for (int i = 0; i < 20 && game.isAlive(); i++) {
        robot.keyPress(KeyEvent.VK_ESCAPE);
        robot.keyRelease(KeyEvent.VK_ESCAPE);
        game.waitFor(1, TimeUnit.SECONDS);
      }
      assertEquals(0, game.exitValue());
      assertEquals("End of program", out.readLine());
    } finally {
      // Ends the game if an assertion failed before it quit.
      game.destroy();
    }
  }
}
