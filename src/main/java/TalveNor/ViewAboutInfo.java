/*
 * Fixed-size canvas of 240 by 160 pixels that draws the About content: a bold title, the model's
 * icon scaled to 30 by 30, a subtitle and two lines in the normal About font, with all texts taken
 * from dialog resources.
 */
package TalveNor;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

public class ViewAboutInfo extends Canvas {

  private static final long serialVersionUID = -3562120498065997118L;

public ViewAboutInfo(HangmanModel hm, HangmanFrame frame) {
  model = hm;
  mainFrame = frame;
  Groesse = new Dimension(breite, hoehe);		
}

public void paint(Graphics g) {
  g.setFont(mainFrame.AboutFontBold);	
  // The x positions are offsets from the centre (breite/2 = 120), chosen for each line.
  g.drawString(model.getDialogResource(1), breite/2-30, 20);
  // Passing this as image observer makes the canvas repaint once a lazily loaded icon arrives.
  g.drawImage(model.icon, breite/2-24, 30, 30, 30, this);
  g.drawString(model.getDialogResource(13), breite/2-37, 82);
  g.setFont(mainFrame.AboutFont);
  g.drawString(model.getDialogResource(14), 10, 116);
  g.drawString(model.getDialogResource(34), breite/2-38, 140);
}

public Dimension getPreferredSize() {
  return Groesse;
}

public Dimension getMinimumSize() {
  return Groesse;
}



private static int breite = 240; 
private static int hoehe = 160;
private Dimension Groesse;

private HangmanModel model;
private HangmanFrame mainFrame;

}
