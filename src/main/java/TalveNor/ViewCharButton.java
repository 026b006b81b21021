/*
 * Button with the given label in a bold Dialog font of the given size, used for the letter keys.
 */
package TalveNor;

import java.awt.Button;
import java.awt.Font;
import java.awt.HeadlessException;

public class ViewCharButton extends Button {

  private static final long serialVersionUID = 8857937930331493175L;

public ViewCharButton(String label, int SchriftGroesse) throws HeadlessException {
    super(label);
    setFont(new Font("Dialog", Font.BOLD, SchriftGroesse));		
  }
}
