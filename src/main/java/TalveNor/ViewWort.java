/*
 * Draws the current word as a row of 26x40 boxes, one per letter of the DataSpielInfo, with each
 * letter in red or black as isBuchstabeRot decides. paint() draws boxes and letters, while
 * repaintBuchstaben() draws letters only, straight onto the visible component.
 */
package TalveNor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class ViewWort extends Canvas{
	
	private static final long serialVersionUID = 350655913692564347L;

	public ViewWort(DataSpielInfo wr, HangmanModel hm, HangmanFrame hf){
		pWortRaten = wr;
		model = hm;
		mainFrame = hf;
		// Width fits the longest word plus 2 px, e.g. 10 letters give 10*26+2 = 262 px; height
		// fits the boxes, 30+40 px, plus 2 px.
		MaxGroesse = new Dimension(model.getMaxWortLaenge()*breite+2,starty+hoehe+2);
	}

	@Override
	public Dimension getPreferredSize(){
		return MaxGroesse;
	}

	@Override
	public Dimension getMinimumSize(){
		return MaxGroesse;
	}

	@Override
	public void paint(Graphics g){
		zeichneWort(false, g);
	}

	public void repaintBuchstaben(){
		Graphics g = getGraphics();
		// getGraphics() returns null while the component is not displayable, and then nothing is
		// drawn.
		if (g==null) return;
		zeichneWort(true, g);
		// The context was created here rather than passed in by AWT, so it is released here.
		g.dispose();
	}

	private void zeichneWort(boolean nurBuchstaben, Graphics g){
		g.setFont(mainFrame.WortAnzeigeFont);
		for (int i = 0; i < pWortRaten.getWortLength(); i++){
			int posx = startx + i*breite;
			// The letters-only pass skips the white fill, so new glyphs are drawn over whatever is
			// already in the boxes.
			if (!nurBuchstaben){
				g.setColor(Color.WHITE);
				g.fillRect(posx, starty, breite, hoehe);
				g.setColor(Color.BLACK);
				g.drawRect(posx, starty, breite, hoehe);
			}
			if (pWortRaten.isBuchstabeRot(i)){
				g.setColor(Color.RED);
			}
			else{
				g.setColor(Color.BLACK);
			}
			// Each letter sits 3 px in from the box's left edge with its baseline 7 px above the
			// bottom, e.g. letter 2 at x = 2*26+3 = 55, y = 30+40-7 = 63.
			g.drawString(Character.toString(pWortRaten.getBuchstabe(i)), posx+3, starty+hoehe-7);
		}
	}

	private DataSpielInfo pWortRaten;
	private Dimension MaxGroesse;
	private int startx = 0;
	private int starty = 30;
	private int breite = 26;
	private int hoehe = 40;
	private HangmanModel model;
	private HangmanFrame mainFrame;
}
