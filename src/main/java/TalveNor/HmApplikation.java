/*
 * Starts the game as a stand-alone program: it loads the German resources, prints three dialog
 * texts and opens the game window, and does nothing more if loading fails.
 */
package TalveNor;

public class HmApplikation {

  public static void main(String[] args) {
  	if (HmModel.init(HangmanModel.SPRACHE_DEUTSCH, HangmanModel.AUS_APPLIK)) {
  	  System.out.println(HmModel.getDialogResource(31)+", "+HmModel.getDialogResource(13));
      System.out.println(HmModel.getDialogResource(14));

  		// Model-View-Konzept in Applik-Version
      HangmanCommand cmd = new HangmanCommand(HmModel);
      HangmanFrame gui = new HangmanFrame(HmModel, cmd);
      cmd.setMainFrame(gui);
  	}
  }
  
  private static HangmanModel HmModel = new HangmanModel();

}
