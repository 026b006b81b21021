/*
 * Drives the AWT game window as a user would, by dispatching ActionEvents, KeyEvents and
 * WindowEvents straight to components and menu items, and finds components by type or menu entries
 * by label. open wires a model, a command and a frame together. answer handles a modal dialog by
 * starting it from a queued task and then closing it from a second task. waitFor polls for text
 * that is set later, and console captures what a call prints.
 */
package TalveNor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Sends the events that a user's clicks, keys and menu choices send, and finds what they show.
 */
final class Gui {

  /**
   * The ways answer can close a dialog: clicking its OK button, pressing Enter on it, or the close
   * box.
   */
  static final int OK = 0, ENTER = 1, CLOSE_BOX = 2;

  static HangmanFrame open(HangmanModel model) {
    // joined as HmApplikation joins them
    HangmanCommand cmd = new HangmanCommand(model);
    HangmanFrame frame = new HangmanFrame(model, cmd);
    // The frame takes the command in its constructor, so the command gets its frame only after
    // both exist.
    cmd.setMainFrame(frame);
    return frame;
  }

  /**
   * Depth-first, each child before its siblings' children and in container order; a match that is
   * itself a container is searched as well.
   */
  static <T> List<T> find(Container c, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component k : c.getComponents()) {
      if (type.isInstance(k)) found.add(type.cast(k));
      if (k instanceof Container) found.addAll(find((Container) k, type));
    }
    return found;
  }

  static ViewCharButton key(HangmanFrame f, char c) {
    for (ViewCharButton b : find(f, ViewCharButton.class)) {
      // Only the first character of the label is compared.
      if (b.getLabel().charAt(0) == c) return b;
    }
    throw new AssertionError("no key " + c);
  }

  static MenuItem menuItem(Frame f, String label) {
    List<MenuItem> items = new ArrayList<>();
    // The menu bar's menus seed a list that grows while it is walked, so a menu's entries are
    // checked after the menus before them; the first label match wins.
    for (int i = 0; i < f.getMenuBar().getMenuCount(); i++) items.add(f.getMenuBar().getMenu(i));
    for (int i = 0; i < items.size(); i++) {
      MenuItem mi = items.get(i);
      if (mi.getLabel().equals(label)) return mi;
      if (mi instanceof Menu) {
        for (int j = 0; j < ((Menu) mi).getItemCount(); j++) items.add(((Menu) mi).getItem(j));
      }
    }
    throw new AssertionError("no menu entry " + label);
  }

  static void menu(Frame f, String label) {
    MenuItem mi = menuItem(f, label);
    mi.dispatchEvent(new ActionEvent(mi, ActionEvent.ACTION_PERFORMED, mi.getActionCommand()));
  }

  static void click(Button b) {
    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
  }

  static void press(Component c, int code, char ch) {
    // Only KEY_PRESSED is sent, with no modifiers; the key code and the character are passed
    // separately, so a typed letter can go with VK_UNDEFINED.
    c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, ch));
  }

  static void waitFor(BooleanSupplier done) {
    // Polls up to 250 times at 20 ms, about five seconds, then fails if the condition still does
    // not hold.
    for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue(done.getAsBoolean(), "not shown in time");
  }

  /**
   * Runs opens, which shows a modal dialog, on the event thread as a click would, and closes the
   * dialog the way given by how once it shows. Returns the dialog that was shown.
   */
  static Dialog answer(int how, Runnable opens) {
    // The FutureTask lets the caller wait for opens to return and get back any exception it threw.
    FutureTask<Void> opened = new FutureTask<>(opens, null);
    EventQueue.invokeLater(opened);
    Dialog[] shown = new Dialog[1];
    waitFor(() -> {
      for (Window w : Window.getWindows()) {
        // Any showing dialog counts; if several show, the last one in getWindows is kept.
        if (w instanceof Dialog && w.isShowing()) shown[0] = (Dialog) w;
      }
      return shown[0] != null;
    });
    Dialog d = shown[0];
    ViewOkButton ok = find(d, ViewOkButton.class).get(0);
    try {
      // runs in the dialog's own event loop, so only once the dialog waits for it
      EventQueue.invokeAndWait(() -> {
        if (how == OK) click(ok);
        else if (how == ENTER) press(ok, KeyEvent.VK_ENTER, '\n');
        else d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
      });
      // Returns only once opens itself has finished after the dialog closed, so the caller sees
      // the state it left.
      opened.get(10, TimeUnit.SECONDS);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
    return d;
  }

  /** What runs prints on System.out. */
  static String console(Runnable runs) {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      runs.run();
    } finally {
      // System.out is restored even if runs throws, so later tests print to the console again.
      System.setOut(old);
    }
    return out.toString();
  }

  private Gui() {
  }
}
