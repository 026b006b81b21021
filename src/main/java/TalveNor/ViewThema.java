/*
 * Label showing dialog resource 10 followed by the model's selected theme, rebuilding its text at
 * each paint so it follows model changes; colour and font come from the frame.
 */
package TalveNor;

import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Label;

public class ViewThema extends Label{
	
	private static final long serialVersionUID = 1L;

	public ViewThema(HangmanModel hm, HangmanFrame hf) throws HeadlessException {
		model = hm;
		mainFrame = hf;
		setForeground(mainFrame.ForgroundColor);
		setFont(mainFrame.ThemenAnzeigeFont);
	}

	@Override
	public void paint(Graphics g){
		this.setText(" "+model.getDialogResource(10)+" "+model.getGewaehltesThema());
		super.paint(g);
	}
	private HangmanModel model;
	private HangmanFrame mainFrame;
}
