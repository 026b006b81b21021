/*
 * Modal About dialog placed 30 pixels right of and below the main frame, showing the info canvas
 * above an OK button. Clicking that button, pressing Enter on it or closing the window all end the
 * dialog, which then returns focus to the main frame's keyboard.
 */
package TalveNor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ViewAboutDlg extends Dialog implements ActionListener, KeyListener {

private static final long serialVersionUID = 7709934781255177342L;

public ViewAboutDlg(HangmanFrame frame, HangmanModel hm) {
  super(frame, true);  // Modal (= bis zum schließen diesen Dialogs geht der Focus nur hierhin)

  // Allgemein	
  model = hm;
  mainFrame = frame;
  setResizable(false);
  Point parloc = frame.getLocation();
  setBounds(parloc.x + 30, parloc.y + 30, 400, 300);
  setBackground(Color.LIGHT_GRAY);	
  setLayout(new BorderLayout());
   
  // About-info + Ok Button
  add(new ViewAboutInfo(model, mainFrame), BorderLayout.CENTER);
  Panel panel = new Panel();
  ViewOkButton b = new ViewOkButton(model);
  b.addActionListener(this);
  b.addKeyListener(this);
  panel.add(b);
  add(panel, BorderLayout.SOUTH);
  
  //  Dialog schliessen
  addWindowListener(new WindowAdapter() {
	public void windowClosing(WindowEvent event) {
	  endDialog();
	}
  });
  
  // "Packen"
  pack();
  
}


/**
 * Hides and disposes the dialog, then raises the parent and gives keyboard focus back, so letter
 * keys work again at once.
 */
void endDialog() {
  setVisible(false);
  dispose();
  ((Window) getParent()).toFront();
  mainFrame.getKeybord().requestFocus();
}


  // Event-Handler
  public void actionPerformed(ActionEvent event) {
	// Only an action whose command equals dialog text 24 closes the dialog.
	if (event.getActionCommand().equals(model.getDialogResource(24))) {
	  endDialog();
	}  
  }

  public void keyPressed(KeyEvent event) {
    // Registered on the OK button only, so Enter closes the dialog only while that button has
    // focus.
    if (event.getKeyCode()==KeyEvent.VK_ENTER) {
      endDialog();
    }  
  }

  public void keyReleased(KeyEvent event) {}

  public void keyTyped(KeyEvent event) {}

  
  private HangmanModel model;
  private HangmanFrame mainFrame;
}
