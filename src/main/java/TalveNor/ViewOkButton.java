/*
 * Button labelled with dialog resource 24 that reports a fixed 80x24 size as both preferred and
 * minimum, so layouts that use these sizes override the 100x20 set in its constructor.
 */
package TalveNor;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.HeadlessException;

public class ViewOkButton extends Button{

	private static final long serialVersionUID = 6557695685635341167L;

	public ViewOkButton(HangmanModel model) throws HeadlessException {
		super(model.getDialogResource(24));
		this.setSize(100, 20);
	}

	@Override
	public Dimension getPreferredSize(){
		return Groesse;
	}
	@Override
	public Dimension getMinimumSize(){
		return Groesse;
	}

	private Dimension Groesse = new Dimension(80,24);

}
