/*
 * Panel of 29 letter buttons in three staggered QWERTZ rows, each forwarding clicks and key
 * presses to the shared command object. The game disables keys as letters are used and can disable
 * or re-enable all of them; TastenBst and Tasten run in parallel, so index i holds both a letter
 * and its button.
 */
package TalveNor;

import java.awt.Color;
import java.awt.Panel;

public class ViewKeyboard extends Panel {

private static final long serialVersionUID = -31935034503903871L;

public ViewKeyboard(HangmanCommand hc) {
  hmcmd = hc;  	
  // With a null layout, each button gets absolute bounds in setzeButtonZeile.
  setLayout(null);
  setBackground(Color.WHITE);
  TastenBst = new char[29];
  Tasten = new ViewCharButton[29];
  // Tastatur platzieren
  platziereButtons(15, 7);
}

private void platziereButtons(int startx, int starty) {
  char zeile1[] = {'Q','W','E','R','T','Z','U','I','O','P','Ü'};
  setzeButtonZeile(zeile1, startx, starty);
  char zeile2[] = {'A','S','D','F','G','H','J','K','L','Ö'};
  // Each row sits 12 pixels further right and 31 pixels lower than the one above; buttons are 26
  // pixels wide at a 28-pixel pitch, so row one ends at x 15+10*28+26 = 321.
  setzeButtonZeile(zeile2, startx+12, starty+31);
  char zeile3[] = {'Y','X','C','V','B','N','M','Ä'};
  setzeButtonZeile(zeile3, startx+24, starty+62);
}

private void setzeButtonZeile(char[] z, int startx, int starty) {
  for (int i=0;i<z.length;i++) {
	ViewCharButton b = new ViewCharButton(Character.toString(z[i]), 14);  
	b.setBounds(startx+i*28, starty, 26, 26);
	b.addActionListener(hmcmd);
	b.addKeyListener(hmcmd);
 	add(b);
    // tindex carries on across rows and is never reset, so the rows fill indexes 0–10, 11–20 and
    // 21–28 of the 29-slot arrays; placing another row would overflow them.
    TastenBst[tindex] = z[i];
 	Tasten[tindex] = b;
 	tindex++;
  } 
}

/**
 * Returns true only if an enabled key for c was disabled by this call, so a letter already used
 * returns false; lowercase letters never match.
 */
public boolean disableKey(char c) {
  boolean disabled = false;	
  for (int i=0;(i<TastenBst.length);i++) {
    if ((TastenBst[i]==c) && (Tasten[i].isEnabled())) {
      Tasten[i].setEnabled(false);	
      disabled = true;
    }
  }
  return disabled;
}

public void disableAllKeys() {
  for (int i=0;i<TastenBst.length;i++) {
    Tasten[i].setEnabled(false);	
  }
}

/**
 * Focus goes to the first enabled key so key events reach the command; if every key is disabled,
 * the panel keeps the focus.
 */
public void requestFocus() {
  super.requestFocus();
  for (int i=0;i<TastenBst.length;i++) {
	if (Tasten[i].isEnabled()) {
	  Tasten[i].requestFocus();		
      return;
	}
  } 
}

public void enableAllKeys() {
  for (int i=0;i<TastenBst.length;i++) {
    Tasten[i].setEnabled(true);	
  }
  Tasten[0].setFocusable(true); 
}


private HangmanCommand hmcmd;
private char[] TastenBst;
private int tindex = 0;
private ViewCharButton[] Tasten;


}
