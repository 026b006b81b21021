/*
 * Shows a modal message box whose text is looked up with model.getDialogResource(MsgNum), with an
 * empty canvas above the text and an OK button below it. Clicking OK, pressing Enter on the button
 * and closing the window all lead to endDialog(), which hides and disposes the dialog and then
 * brings its parent frame forward with focus.
 */
package TalveNor;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ViewMsgBoxDlg extends Dialog implements ActionListener, KeyListener{

	private static final long serialVersionUID = -8096932657300446623L;
	private String Message;
	private HangmanModel model;

	public ViewMsgBoxDlg(Frame parent, HangmanModel hm, int MsgNum){
		super(parent, true);
		model = hm;
		Message = " "+model.getDialogResource(MsgNum)+" ";
		setResizable(false);
		Point parloc = parent.getLocation();
		// Places the dialog 30 px right of and below the parent's corner; the 400x300 size is
		// replaced when pack() below resizes the dialog to its contents.
		setBounds(parloc.x+30, parloc.y+30, 400, 300);
		setBackground(Color.LIGHT_GRAY);
		setLayout(new BorderLayout(12,12));
		// The empty canvas only adds a gap above the message.
		add(new Canvas(), BorderLayout.NORTH);
		add(new Label(Message), BorderLayout.CENTER);
		Panel panel = new Panel();
		ViewOkButton b1 = new ViewOkButton(model);
		b1.addActionListener(this);
		// With this listener, Enter closes the dialog while the button has focus.
		b1.addKeyListener(this);
		panel.add(b1);
		add(panel, BorderLayout.SOUTH);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				endDialog();
			}
		});

		pack();
	}

	void endDialog()
	{
		setVisible(false);
		dispose();
		((Window)this.getParent()).toFront();
		this.getParent().requestFocus();
	}

	public void actionPerformed(ActionEvent event)
	{
		// An AWT button's action command defaults to its label, which ViewOkButton sets from
		// resource 24.
		if (event.getActionCommand().equals(model.getDialogResource(24))) { // Ok
	        endDialog();
	    }
	}

	public void keyPressed(KeyEvent e) {
	      int nKey = e.getKeyCode();
	      if (nKey == KeyEvent.VK_ENTER){
	         endDialog();
	      }
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}
