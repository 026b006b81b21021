package TalveNor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
* ******************************************************************************
*
* Controller Komponente von HangmanFrame
*
* Die Klasse ist fuer die Abarbeitung der vom Benutzer generierten
* Ereignisse (MenueItem gedrueckt, Button angeklickt, Taste gedrueckt, usw)
* zustaendig
*
* ******************************************************************************
*/
public class HangmanCommand implements ActionListener, KeyListener
{

    /**
     * Closing the window goes through the same path as the menu and Escape.
     */
    public WindowAdapter wnd;  // schliesst das Hauptfenster beim Schliessen des Fensters
    private HangmanModel model;   // Daten Komponente
    private HangmanFrame mainFrame;  // View Komponente, die Anzeige des Spiels koordiniert

    /**
     * setMainFrame must be called before any event arrives, because every handler uses mainFrame.
     */
    public HangmanCommand(HangmanModel hm)
    {
        super();
        model = hm;
        wnd = new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                closeMainFrame();
            }
        };

    }  // Ende HangmanCommand

// ********************************************************************************
    /**
*****************************************************************************
* actionPerformed implementiert das ActionListener Interface
*
* Client Aktionen werden entgegen genommen und analysiert, ob sie als
* Programm-Menuewahl gewaehlt wurden, als Button Aktion gewaehlt wurden oder
* als Buchstabe uebergeben wurden.
*
* entsprechen wird dann eine Methode(Command) abgehandelt
*
* @param ActionEvent e - Von HangmanFrame uebergeben
*
*****************************************************************************
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        String action_cmd = e.getActionCommand();

        // The order matters. Quit is tested first, then any one-character command counts as a
        // letter, so a one-character menu label would be guessed rather than acted on.
        if (action_cmd.equals(model.getDialogResource(6)))
        {
            closeMainFrame();    // Ende des Spiels
        }
        else if (action_cmd.length() == 1)
        {
            doBuchstabeGeraten(action_cmd.charAt(0));  // Buchstabe gewaehlt
        }
        else if (action_cmd.equals(model.getDialogResource(4)))
        {
            doNeuesWort();  // Neues Wort einstellen
            // Gives the focus back to the keyboard panel after the menu was used.
            mainFrame.requestFocus();
        }
        else if (action_cmd.equals(model.getDialogResource(12)))
        {
            ViewAboutDlg v = new ViewAboutDlg(mainFrame, model);
            v.setVisible(true);
        }
        else if (model.getThemaNumber(action_cmd) > 0)
        {
            // Thema gewaehlt
            model.doSetzteNeuesThema(model.getThemaNumber(action_cmd));
            doNeuesWort();
            mainFrame.requestFocus();
        }
    }

// ********************************************************************************
    /**
*****************************************************************************
* schliesst das Hauptfenster und beendet das Spiel
*****************************************************************************
     */
    private void closeMainFrame()
    {
        mainFrame.setVisible(false);
        mainFrame.dispose();
        System.out.println("End of program");
        // The model's finished flag is the only signal to the caller, unless StartAus is
        // AUS_APPLIK, in which case the whole VM exits.
        model.setFertig(true);

        if (model.StartAus == HangmanModel.AUS_APPLIK)
        {
            System.exit(0);
        }

    }  // Ende closeMainFrame

// ********************************************************************************
    /*****************************************************************************
	* setMainFrame
	*
	* speichert den Hauptframe, der als Parent der Dialoge gebraucht wird
	*
	* @param HangmanFrame f: der Hauptframe der Hangman Anlage
     */
    public void setMainFrame(HangmanFrame f)
    {
        mainFrame = f;
    }

// ********************************************************************************
    /**
*****************************************************************************
* KeyHandler soweit ein KeyListener
* es interessiert der KeyEvent KeyPressed ( Taste ist gedrueckt )
*****************************************************************************
     */
    @Override
    public void keyPressed(KeyEvent e)
    {
        // Upper-cased because decoded words hold only upper-case letters.
        char key = Character.toUpperCase(e.getKeyChar());  // wandle in Grossbuchstabe!
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            closeMainFrame();
        }
        else if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            // Enter guesses the letter of the focused ViewCharButton. Enter from any other source
            // is ignored.
            if (e.getSource() instanceof ViewCharButton)
            {
                doBuchstabeGeraten(((ViewCharButton) e.getSource()).getActionCommand().charAt(0));
            }
        }
        else
        {
            // Every other key is passed on, including keys that are not letters. Only what
            // disableKey accepts is processed.
            doBuchstabeGeraten(key);
        }
    }

// ********************************************************************************
    @Override
    public void keyReleased(KeyEvent e)
    {
    }

// ********************************************************************************
    @Override
    public void keyTyped(KeyEvent e)
    {
    }

// *************************************************************************************
    private void doBuchstabeGeraten(char buchstabe)
    {
        // disableKey decides whether this letter may still be guessed. A false result drops the
        // input.
        if (mainFrame.getKeybord().disableKey(buchstabe))
        {
            model.getWortRaten().verarbeiteBuchstabeGeraten(buchstabe);
            // Same end condition as the guard in verarbeiteBuchstabeGeraten. After it, no key can
            // be pressed until a new word is set.
            if ((model.getWortRaten().getAnzFehlendeBuchstaben() == 0)
             || (model.getWortRaten().getAnzGliederHangman() == DataSpielInfo.MAX_ANZ_GLIEDER))
            {
                mainFrame.getKeybord().disableAllKeys();
            }
            mainFrame.repaint();
        }
    }

// *************************************************************************************
    private void doNeuesWort()
    {
        ViewMsgBoxDlg v;  // Declarationen

        // The total is checked first, so message 33 takes precedence over message 30 when every
        // word of every theme is used.
        if (model.getTotalAnzNochNichtVerwWoerter() > 0)
        {
            if (model.getAnzNochNichtVerwWoerterAktThema() > 0)
            {
                model.doBestimmeNaechstesWort();
                // Re-enables the keys that were disabled during the previous word.
                mainFrame.getKeybord().enableAllKeys();
                mainFrame.repaint();
            }
            else
            {  // es reicht leider fuer dieses Thema nicht mehr
                v = new ViewMsgBoxDlg(mainFrame, model, 30);
                v.setVisible(true);
            }
        }
        else
        {
// Spiel ist beendet, alle Worte sind schon mal geraten worden
            v = new ViewMsgBoxDlg(mainFrame, model, 33);
            v.setVisible(true);
        }

    }  // Ende doNeuesWort 

}  // Ende Klasse HangmanCommand
