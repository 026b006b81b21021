/*
 * Applet that initialises the shared model and shows one button; pressing it opens the game
 * window, which is built from a command object and a frame linked to each other. The model is
 * static, so all applet instances in one JVM share it.
 */
package TalveNor;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class HmApplet extends Applet {

  private static final long serialVersionUID = 1L;

  /**
   * Stands in for the browser: a window holding one applet, whose init() it calls; closing the
   * window ends the program.
   */
  public static void main(String[] args) {
    Frame f = new Frame();
    HmApplet applet = new HmApplet();
    f.add(applet);
    applet.init();
    f.pack();
    f.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    f.setVisible(true);
  }
  
  @Override
  public void init() {
  	// If loading fails no button is added, and the applet stays empty.
  	if (HmModel.init(HangmanModel.SPRACHE_DEUTSCH, HangmanModel.AUS_APPLET)) {
	  System.out.println(HmModel.getDialogResource(31)+", "+HmModel.getDialogResource(13));
	  System.out.println(HmModel.getDialogResource(14));
      Button b = new Button(HmModel.getDialogResource(31));
      b.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // A window is built only the first time or after the game is marked finished, in which
          // case the model is reset first so the new window starts fresh; other presses are
          // ignored.
          if ((gui == null) || HmModel.isFertig()) {
            if (HmModel.isFertig()) HmModel.doReset();
            cmd = new HangmanCommand(HmModel);
            gui = new HangmanFrame(HmModel, cmd);
            // The command needs the frame and the frame needs the command, so this link is set
            // once both exist.
            cmd.setMainFrame(gui);
          }
        }
      });
  	  add(b);
  	}
  }

  
  public String getAppletInfo() {
    return "";
	
  }
  
  // Model-View-Konzept in Applet-Version
  private static HangmanModel HmModel = new HangmanModel();
  private HangmanCommand cmd;
  private HangmanFrame gui;

}
