package TalveNor;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.event.KeyEvent;

/**
* ******************************************************************************
*
* View Komponente, die das gesamte Fenster versorgt und in welcher Komponente
* die einzelnen Teilansichten (Panels) aufgebaut werden
*
* Hangman Hauptframe derives from Frame and is responsible for the appearance
* of the Hangman frame.
*
* ******************************************************************************
*/
public class HangmanFrame extends Frame
{

    private static final long serialVersionUID = 1L;

    private HangmanModel model;  // Daten Komponente
    private HangmanCommand hmcmd;  // MVC Controller Komponente
    private ViewKeyboard vkbd;  // Keyboard Viewer
    private ViewThema vthema;  // Thema Viewer
    private ViewErfolg verfolg;  // Erfolg Viewer
    private ViewWort vwort;  // Wort Viewer
    private ViewHangMan vhangman;  // Hangman Viewer
    private MenuItem[] themenMenueintrag;

// Vereinbarungen fuer Schriften und Farben
    public Color ForgroundColor;     // allgemeine Forground Farbe
    public Color GalgenColor;     // Farbe des Galgenmaennchens
    public Color BravoColor;     // Farbe des 'BRAVO', wenn wort geraten wurde
    public Font WortAnzeigeFont;  // Fonts fuer die verschiedenen Anwendungen
    public Font BravoAnzeigeFont;
    public Font ThemenAnzeigeFont;
    public Font AboutFont;
    public Font AboutFontBold;

    public HangmanFrame(HangmanModel hm, HangmanCommand hc)
    {
        // The model must be able to serve its resources before the frame is built. The title,
        // menus, colors and fonts all come from it.
        super(hm.getDialogResource(1));
        model = hm;
        hmcmd = hc;
        themenMenueintrag = new MenuItem[model.getAnzahlThemen()];

        // Window closing is handled by the controller, which disposes the frame and may end the
        // VM.
        addWindowListener(hmcmd.wnd);  // registrieren bei HangmanCommand
        setIconImage(model.icon);

        setBackground(Color.CYAN);

        // Cleared before the frame is built. HangmanCommand sets it again on close.
        model.setFertig(false);       // Applikation beginnt ... 
        initialize(); 
        setVisible(true);     // zeichne mich mit seinen Komponenten
    }  // Ende Konstruktor

// *****************************************************************************
    /**
*****************************************************************************
* initialize plaziert alle Komponenten des Frames
*
*****************************************************************************
     */
    private void initialize()
    {
        MenuBar menuBar;
        Menu menu, um;
        MenuItem mi, mt;
        Panel p;

        // The layout is sized once by pack at the end of initialize and is not meant to change
        // afterwards.
        setResizable(false);  // Resize ausschalten! User kann Frame nicht veraendern!

        // The resource value is read as a packed RGB int, 0xRRGGBB.
        ForgroundColor = new Color(model.getDialogNumberResource(201));  // Voreinstellungen fuer die Farben und Fonts
        GalgenColor = new Color(model.getDialogNumberResource(203));
        BravoColor = new Color(model.getDialogNumberResource(205));

        ThemenAnzeigeFont = new Font("Dialog", Font.BOLD, model.getDialogNumberResource(202));
        WortAnzeigeFont = new Font("Monospaced", Font.BOLD, model.getDialogNumberResource(204));
        BravoAnzeigeFont = new Font("Monospaced", Font.BOLD, model.getDialogNumberResource(206));
        // Fonts fuer den About Dialog
        AboutFont = new Font("Dialog", Font.PLAIN, model.getDialogNumberResource(207));
        // Same size resource as AboutFont, differing only in style.
        AboutFontBold = new Font("Dialog", Font.BOLD, model.getDialogNumberResource(207));

// Aufbau der Menue Struktur
        menuBar = new MenuBar();
        menu = new Menu(model.getDialogResource(2));  // // Datei
        menu.addActionListener(hmcmd);
        mi = new MenuItem(model.getDialogResource(4), new MenuShortcut(KeyEvent.VK_N));  // Neues Wort, Shortcut Ctrl-N
        mi.addActionListener(hmcmd);
        menu.add(mi);

        um = new Menu(model.getDialogResource(5));  // // Waehle Thema
        // Menu index i shows theme number i + 1, because theme numbers start at 1. repaint relies
        // on this mapping to disable an entry.
        for (int i = 0; i < themenMenueintrag.length; i++)
        {
            mt = new MenuItem(model.getThemaNameResource(i + 1));
            mt.addActionListener(hmcmd);
            um.add(mt);
            themenMenueintrag[i] = mt;
        }  // Ende for i
        menu.add(um);  // Waehle Thema
        menu.addSeparator();
        mi = new MenuItem(model.getDialogResource(6));    // // Beende Hangman
        mi.addActionListener(hmcmd);
        menu.add(mi);
        menuBar.add(menu);
        menu = new Menu(model.getDialogResource(3));  // // Info
        mi = new MenuItem(model.getDialogResource(12));    // ueber Hangman ...
        mi.addActionListener(hmcmd);
        menu.add(mi);
        menuBar.add(menu);
        this.setMenuBar(menuBar);     // zeichne alles Menue

        setLayout(new BorderLayout(10, 10));
        p = new Panel();
        p.setLayout(new BorderLayout());
        vthema = new ViewThema(model, this);
        p.add(vthema, BorderLayout.CENTER);
        verfolg = new ViewErfolg(model, this);
        p.add(verfolg, BorderLayout.EAST);
        add(p, BorderLayout.SOUTH);
        vhangman = new ViewHangMan(model, this);
        add(vhangman, BorderLayout.WEST);
        p = new Panel();
        p.setLayout(new GridLayout(2, 1, 10, 10));
        // The word view is given the model's current DataSpielInfo object directly.
        vwort = new ViewWort(model.getWortRaten(), model, this);
        p.add(vwort);
        vkbd = new ViewKeyboard(hmcmd);
        p.add(vkbd);
        add(p, BorderLayout.CENTER);
        // An empty Canvas fills the EAST slot so the layout stays balanced on that side.
        add(new Canvas(), BorderLayout.EAST);   // leerer dummy kompensiert Luecken

        // Must come after all components are added, because the frame size is computed from them.
        this.pack();  // Frame auf die richtige Groesse zusammen packen!
    }  // Ende initialize

// *****************************************************************************
    public ViewKeyboard getKeybord()
    {
        return vkbd;
    }

// ********************************************************************************
    /**
*****************************************************************************
* requestFocus
* *****************************************************************************
     */
    @Override
    public void requestFocus()
    {
        super.requestFocus();
        // Forwards focus to the keyboard panel, so typed keys reach it rather than the frame.
        vkbd.requestFocus();    // gebe den Fokus an die Tastatur
    }

// ********************************************************************************
    /**
*****************************************************************************
* rufe repaint der Super Klasse auf, dann repaint der Subkomponenten
*****************************************************************************
     */
    @Override
    public void repaint()
    {
        // Redraws the frame itself, then the sub-views, which paint separately.
        super.repaint();

        vthema.repaint();
        verfolg.repaint();

// das Sperren des Menueeintrags wird hier erledigt, da ViewThema
// nicht erkennt, dass in einem Thema alle Worte geraten wurden
        if (model.getAnzNochNichtVerwWoerterAktThema() == 0)
        {
            // Greys out the current theme once it has no unused word left. The entry is never
            // re-enabled here.
            themenMenueintrag[model.getGewaehltesThemaNumber() - 1].setEnabled(false);
        }

// wurde irgendein Buchstabe geraten ?
        if (model.getWortRaten().isRateModus())
        {
            // While a word is being guessed, only the letters and hangman parts are redrawn. A
            // fresh word with no guess yet gets a full redraw.
            vwort.repaintBuchstaben();
            vhangman.repaintHangMan();
        }
        else
        {  // Neustart zeichen mit grossem Zeichensatz
            vwort.repaint();
            vhangman.repaint();
        }
    }  // Ende repaint()

} // Ende Klasse HangmanFrame
