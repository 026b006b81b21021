/*
 * Canvas that draws the hangman: a white framed area, the gallows and as many body parts as the
 * game state asks for, plus a message once the word is complete. paint draws everything, while
 * repaintHangMan draws only the figure over what is already shown, for quick updates after a
 * guess. All shapes use fixed pixel coordinates measured from ytop.
 */
package TalveNor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;

public class ViewHangMan extends Canvas {

private static final long serialVersionUID = -5481140590479414830L;
private Dimension Groesse;

public ViewHangMan(HangmanModel hm, HangmanFrame hf) {
  model = hm;
  mainFrame = hf;
  // 140 by 220 pixels, which holds the 120 by 200 frame at x 10 plus a margin.
  Groesse = new Dimension(breite+20, hoehe+20);
  int[] xp = { 23,23,77,77,75,75,88,88,18,18,12,12,breite+7,breite+7 };
  int[] yp = { hoehe+3,ytop+9,ytop+9,ytop+16,ytop+16,ytop+9,ytop+9,ytop+4,ytop+4,hoehe+3,hoehe+3,hoehe+8,hoehe+8,hoehe+3 };
  // One 14-point outline for the post, the top beam with a short stub, and the base; the base ends
  // at breite+7 = 127, inside the frame's right edge at 130.
  Galgen = new Polygon (xp, yp, 14);	
}

public void paint(Graphics g) {
  // Rahmen malen
  g.setColor(Color.WHITE);
  g.fillRect(10, ytop, breite, hoehe);
  g.setColor(Color.BLACK);
  g.drawRect(10, ytop, breite, hoehe);
  // Galgen
  g.setColor(mainFrame.GalgenColor);
  g.fillPolygon(Galgen);

  zeichneHangman(g);
}

public void repaintHangMan() {
  // getGraphics is null while the canvas is not displayable, and nothing is drawn then; otherwise
  // the parts go over the existing picture without clearing it.
  Graphics g = this.getGraphics();
  if (g == null) return;
  zeichneHangman(g);
  // Graphics from getGraphics must be disposed here, unlike the one passed to paint.
  g.dispose();
}

public Dimension getPreferredSize() {
  return Groesse;
}

public Dimension getMinimumSize() {
  return Groesse;
}

private void zeichneHangman(Graphics g) {
  // A count of N shows the first N of eight parts in fixed order (head, body, arms, legs, feet),
  // so 3 gives head, body and left arm.
  int anzGlieder = model.getWortRaten().getAnzGliederHangman();
  boolean bravo = (model.getWortRaten().getAnzFehlendeBuchstaben() == 0);
  g.setColor(Color.RED);
  // A red disc with a white inner disc leaves a 5-pixel red ring as the head.
  if (anzGlieder > 0) {
	// Kopf
	g.fillOval(56, ytop + 15, 40, 40);
    g.setColor(Color.WHITE);
    g.fillOval(61,ytop + 20, 30, 30);
  }  
  // Red is set again here because the head step ends with white.
  if (anzGlieder > 1) {
    // Rumpf
	g.setColor(Color.RED);
    g.fillRect(73, ytop + 50, 5, 76); 
  }  
  if (anzGlieder > 2) {
	// Linker Arm
	g.fillPolygon(ArmLinks);
  }
  if (anzGlieder > 3) {
	// Rechter Arm
	g.fillPolygon(ArmRechts);
  }
  if (anzGlieder > 4) {
	// Linkes Bein
	g.fillPolygon(BeinLinks);
  }
  if (anzGlieder > 5) {
	// Rechtes Bein
	g.fillPolygon(BeinRechts);
  }
  if (anzGlieder > 6) {
	// Linker Fuss
	g.fillPolygon(FussLinks);
  }
  if (anzGlieder > 7) {
	// Rechter Fuss
	g.fillPolygon(FussRechts);
  }
  if (bravo) {
    String Bravo = model.getDialogResource(32);
	// Bravo gemacht
	g.setColor(mainFrame.BravoColor);
	g.setFont(mainFrame.BravoAnzeigeFont);
	// One character per step down a diagonal: character i goes to x 30+16i, y ytop+44+35i, so the
	// third one sits at (62, 129).
	for (int i=0; i < Bravo.length(); i++) {
	  g.drawString(Bravo.substring(i, i+1), 30+i*16, ytop + 44+i*35);
	}
  } 
} 
private static int breite = 120;
private static int hoehe = 200;
private static int ytop = 15;
private Polygon Galgen;
/**
 * These initialisers can use ytop because static fields are set before any instance exists.
 */
private Polygon ArmLinks = new Polygon(new int[] {73, 37, 37, 73}, new int[] { ytop+88, ytop+68, ytop+73, ytop+93 },4);
private Polygon ArmRechts = new Polygon(new int[] {78, 114, 114, 78}, new int[] { ytop+88, ytop+68, ytop+73, ytop+93 },4);
private Polygon BeinLinks = new Polygon(new int[] {73, 46, 46, 73}, new int[] { ytop+120, ytop+150, ytop+156, ytop+126 },4);
private Polygon BeinRechts = new Polygon(new int[] {78, 105, 105, 78}, new int[] { ytop+120, ytop+150, ytop+156, ytop+126 },4);
private Polygon FussLinks = new Polygon(new int[] {46,  33, 31, 46}, new int[] { ytop+150, ytop+130, ytop+135, ytop+156 },4);
private Polygon FussRechts = new Polygon(new int[] {105, 118, 120, 105}, new int[] { ytop+150, ytop+130, ytop+135, ytop+156 },4);
private HangmanModel model;
private HangmanFrame mainFrame;

}
