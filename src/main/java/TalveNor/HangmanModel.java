/*
 * Loads the game's text resources and icon, builds the list of topics and keeps the state the
 * views share: the chosen topic, the game state in Spiel and one random generator. init must run
 * first and succeed, because every other method reads Themen, gewaehltesThema or the loaded
 * properties. Topics are numbered from 1 in the resources and in the public methods, while the
 * Themen array is indexed from 0. Dialog texts and topic names are stored encoded and are decoded
 * on each read; numbers and word lists are read as stored.
 */
package TalveNor;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Properties;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class HangmanModel {
	
  /**
   * Returns false for an unsupported language or when the resource file cannot be read; the topics
   * are built and a first word is chosen only on success.
   */
  public boolean init(int GewuenschteSprache, int StartWoher) {
  	boolean ok = true;
  	StartAus = StartWoher;
  	String ModelDirectory = getClass().getResource(getClass().getSimpleName()+".class").toString();
  	// The class file's URL minus its six-character ".class" ending, so appending "D.res" gives
  	// e.g. .../TalveNor/HangmanModelD.res, next to the class file.
  	ModelDirectory = ModelDirectory.substring(0, ModelDirectory.length()-6);
  	String RessourcenPfadDateiname = null;
  	
  	GeladeneSprache = GewuenschteSprache;

  	// Ressourcendatei wählen
    switch (GeladeneSprache) {
      case SPRACHE_DEUTSCH: RessourcenPfadDateiname = ModelDirectory + "D.res"; break;
      default: System.out.println("language not implemented"); ok = false;
    }  	
  	if (!ok) return false;
    
    try {
      // Inside a jar the URL looks like jar:file:/a.jar!/TalveNor/HangmanModelD.res, so zipName
      // becomes file:/a.jar and zipFileName becomes TalveNor/HangmanModelD.res, the entry path
      // after "!/".
      if (RessourcenPfadDateiname.startsWith("jar:")) {
        // Jar daten lesen
        String zipName = RessourcenPfadDateiname.substring(4,RessourcenPfadDateiname.indexOf('!'));
        String zipFileName = RessourcenPfadDateiname.substring(RessourcenPfadDateiname.indexOf('!')+2);
        // ModelDirectory starts with the same prefix, so the same '!' position also yields the
        // icon's entry path.
        String zipFileIconName = ModelDirectory.substring(RessourcenPfadDateiname.indexOf('!')+2)+"Icon.jpg";
        URL url = new URL(zipName);
        // The whole jar is streamed entry by entry, and each matching entry is read while the
        // stream is positioned on it; if no icon entry exists, icon stays null.
        try (ZipInputStream zin = new ZipInputStream(url.openStream())) {
          ZipEntry zipEntry;
          while ((zipEntry= zin.getNextEntry()) != null) {
            if (zipEntry.getName().equals(zipFileName)) {
              BufferedReader reader = new BufferedReader(new InputStreamReader(zin));
              System.out.println("Ressourcen aus ZIP lesen");
              HangmanProperties.load(reader);
            } else if (zipEntry.getName().equals(zipFileIconName)) {
        	System.out.println("Icon aus ZIP lesen");
        	icon = new ImageIcon(ImageIO.read(new BufferedInputStream(zin))).getImage();
            }
            zin.closeEntry();
          }
        }
      } else {
        // Datei auf Filesystem lesen
        File f = new File(new URI(RessourcenPfadDateiname));
        try (BufferedReader reader = new BufferedReader(new FileReader(f))) {
          System.out.println("Ressourcen lesen");
          HangmanProperties.load(reader);
        }
        // Toolkit.getImage returns at once and loads the image lazily, so a missing icon only
        // shows when it is drawn.
        icon = Toolkit.getDefaultToolkit().getImage(new URL(ModelDirectory+"Icon.jpg"));
      }
  	} catch (IOException e) {
  	  System.out.println("could not read resources");
  	  ok = false;
  	  System.out.println(e.toString());
  	} catch (URISyntaxException e) {
  	  System.out.println("URI not correct");
  	  System.out.println(e.toString());
  	  ok = false;
  	}
  	
    // The AT value gives the topic count; it must parse as a number of at least 1, because
    // Themen[0] is chosen right after the loop.
    if (ok) {
      // Themenobjekte instanzieren
      Themen = new DataThemenInfo[getZahlResource(ANZAHL_THEMEN)];
      for (int i=1;i<=getZahlResource(ANZAHL_THEMEN); i++) {
    	// Topic i gets its 1-based number and this model, through which it can read its own
    	// resources.
    	Themen[i-1]= new DataThemenInfo(i, this);
      } 
      // anfangs immer das erste Thema wählen
      gewaehltesThema = Themen[0];
      doBestimmeNaechstesWort();
    }
  	return ok;
  } 
  
  /**
   * Passes the shared game state and random generator to the current topic's getNaechstesWort.
   */
  public void doBestimmeNaechstesWort() {
  	gewaehltesThema.getNaechstesWort(Spiel, rand);
  } 

  /**
   * ThemaNumber is 1-based; 0 or a value above the topic count throws
   * ArrayIndexOutOfBoundsException.
   */
  public void doSetzteNeuesThema(int ThemaNumber) {
  	gewaehltesThema = Themen[ThemaNumber-1];
  	doBestimmeNaechstesWort();
  } 

  /**
   * Order matters: the game state and every topic's used-word flags are cleared before the first
   * topic picks a word, so that choice sees the fresh flags.
   */
  public void doReset() {
  	// Spielstatus-Info zurücksetzen
  	Spiel.doReset();
  	// Reset-Flags setzen
  	for (int i=0;i<Themen.length;i++) {
  	  Themen[i].doResetVerwendetFlags();	
  	}	
  	// Ursprüngliches Thema wählen
  	gewaehltesThema = Themen[0];
  	doBestimmeNaechstesWort();
  }
  
  public String toString() {
  	return "Hangman Model für die Sprache "+GeladeneSprache;
  }
	
  /**
   * Read as stored, without decoding; a missing or non-numeric key throws NumberFormatException.
   */
  public int getZahlResource(String ResIndex) {
  	return Integer.parseInt(HangmanProperties.getProperty(ResIndex));
  }
	
  public String getDialogResource(int ResNumber) {
    return decodeResourceText(HangmanProperties.getProperty("R"+ResNumber));
  }
 
  /**
   * Like getDialogResource, but the decoded text must parse as an int.
   */
  public int getDialogNumberResource(int ResNumber) {
    return Integer.parseInt(decodeResourceText(HangmanProperties.getProperty("R"+ResNumber)));
  }
  
  /**
   * Word lists are returned without decoding, unlike dialog texts and topic names.
   */
  public String getWortlisteResource(int ThemaNr) {
  	return HangmanProperties.getProperty("W"+ThemaNr);
  }
	
  public String getThemaNameResource(int ThemaNr) {
  	return decodeResourceText(HangmanProperties.getProperty("T"+ThemaNr));
  }
  
  public int getTotalAnzNochNichtVerwWoerter() {
  	int Anzahl = 0;
  	for (int i=0;i<Themen.length;i++) {
  	  Anzahl += Themen[i].getAnzahlNochNichtVerwendeteWoerter();	
  	}
  	return Anzahl;
  }

  public int getAnzNochNichtVerwWoerterAktThema() {
  	return gewaehltesThema.getAnzahlNochNichtVerwendeteWoerter();	
  }

  public void setFertig(boolean b) {
  	fertig = b;
  }
  
  public boolean isFertig() {
  	return fertig;
  }
  
  public String getGewaehltesThema() {
  	return gewaehltesThema.getThemaName();
  }
  
  public int getGewaehltesThemaNumber() {
  	return gewaehltesThema.getThemaNumber();
  }
  
  public int getAnzRichtigGeraten() {
  	return Spiel.getTotalRichtigGeraten();
  }

  public int getAnzGeraten() {
  	return Spiel.getTotalGeraten();
  }

  public int getMaxWortLaenge() {
  	return getZahlResource(MAX_WORT_LEN);
  }
  
  public DataSpielInfo getWortRaten() {
  	return Spiel;
  }
  
  /**
   * Prints a summary of the current game; with vollstaendig, each topic's counts and words follow.
   * Flushing makes the output appear even when the writer buffers.
   */
  public void listModel(PrintWriter ausgabe, boolean vollstaendig) {
  	ausgabe.println(". Hangman Model - Sprache = "+GeladeneSprache);
  	ausgabe.println(". . Anzahl Themen: "+Themen.length);
  	ausgabe.println(". . Anzahl noch nicht verwendete Wörter: "+getTotalAnzNochNichtVerwWoerter());
  	ausgabe.println(". . gewähltes Thema: ["+gewaehltesThema.getThemaName()+"]  Wort: ["+Spiel.getWort()+"]");
  	ausgabe.println(". . Total geraten: "+Spiel.getTotalGeraten()+" - richig geraten: "+Spiel.getTotalRichtigGeraten());
  	ausgabe.println(". . Geraten: ["+new String(Spiel.getWortStand())+"] Anz. fehlende Buchstaben: "+Spiel.getAnzFehlendeBuchstaben());
  	if (vollstaendig) {
  	  // listen aller Themen und deren gespeicherten Wörter
  	  for (int thema=0;thema<Themen.length;thema++) {
  		DataThemenInfo TI = Themen[thema];  	
  	    ausgabe.println(". . . Thema "+TI.getThemaName()+" - " +" Total "+TI.getAnzahlWoerter()+", noch nicht verwendet: "+TI.getAnzahlNochNichtVerwendeteWoerter());
   	    TI.listWoerter(ausgabe);  	
  	  }
  	}
  	ausgabe.flush();
  } 
  
  public int getAnzahlThemen() {
  	return Themen.length;
  }
  
  /**
   * Compares name with every decoded topic name; returns 0 when none matches, and with duplicate
   * names the highest number wins.
   */
  public int getThemaNumber(String name) {
    int number = 0;
    for (int i=0;i<Themen.length;i++) {
      if (name.equals(getThemaNameResource(i+1))) {
        number = i+1;
      }
    }
  	return number;
  }
  
  // je drei Zeichen der Ressource ergeben ein Byte des Klartexts
  private String decodeResourceText(String wort) {
  	// One or two trailing characters beyond a multiple of three are ignored.
  	byte[] ba = new byte[wort.length()/3];
  	for (int i=0; i<wort.length()/3; i++) {
  	  // Bits 2–4 of the first character become bits 0–2 of the byte, bits 2–4 of the second become
  	  // bits 3–5, and bits 2–3 of the third become bits 6–7.
  	  ba[i] = (byte)( ((wort.charAt(3*i) & (7 << 2)) >> 2) | ((wort.charAt(3*i+1) & (7 << 2)) << 1) | ((wort.charAt(3*i+2) & (3 << 2)) << 4) );	
  	}
  	// The bytes are turned into text with the platform's default charset.
  	return new String(ba);
  }
  
  // Interne Daten
  private Properties HangmanProperties = new Properties();
  private int GeladeneSprache;
  private DataThemenInfo[] Themen;
  private DataThemenInfo gewaehltesThema;
  /**
   * The only game state object, never replaced, just reset, so a reference obtained from
   * getWortRaten stays current.
   */
  private DataSpielInfo Spiel = new DataSpielInfo();
  private Random rand = new Random();
  private boolean fertig = false;
  /**
   * Set by init to AUS_APPLET or AUS_APPLIK, telling whether the model runs inside the applet or
   * the stand-alone application.
   */
  public int StartAus;
  public Image icon;
  
  // Konstanten
  public static final int SPRACHE_DEUTSCH = 1;
  public static final int AUS_APPLET = 1;
  public static final int AUS_APPLIK = 2;
  	
  // Interne Konstanten
  private static final String ANZAHL_THEMEN = "AT";
  private static final String MAX_WORT_LEN = "WL";
  public static final String MAX_WORT_PRO_THEMA = "AWT";
   
}
