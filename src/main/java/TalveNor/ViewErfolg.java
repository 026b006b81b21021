/*
 * Right-aligned label showing correct guesses over total guesses, read fresh from the model on
 * each paint.
 */
package TalveNor;

import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Label;

public class ViewErfolg extends Label {

private static final long serialVersionUID = 5373555025483948909L;

public ViewErfolg(HangmanModel hm, HangmanFrame hf) throws HeadlessException {
  super();
  model = hm;
  mainFrame = hf;
  setForeground(mainFrame.ForgroundColor);
  setFont(mainFrame.ThemenAnzeigeFont);	
  // The placeholder sets the initial preferred width, leaving room for three-digit counts.
  setText("000/000");
  setAlignment(Label.RIGHT); 
}

public void paint(Graphics g) {
  setText(model.getAnzRichtigGeraten()+"/"+model.getAnzGeraten());
  super.paint(g);
}


private HangmanModel model;
private HangmanFrame mainFrame;

}
