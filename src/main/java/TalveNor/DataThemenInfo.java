package TalveNor;

import java.io.PrintWriter;
import java.util.Random;

/**
 * DataThemenInfo: alle Daten eines Themas: ********************************
 * *************************************************************************
 *
 * <br>Hauptklasse fuer das Thema vom Hangman - Das Spiel
 *
 * <br>Klasse: DataThemenInfo
 *
 * <br>Programmiersprache: JAVA
 *
 ***************************************************************************
 */
public class DataThemenInfo {

    // Eigenschaften:
    private int ThemaNumber;     // Thema unter dieser Nummer 1, 2, ...
    private int AnzahlWoerter;     // Anzahl Worte im Thema
    private DataWortInfo[] Woerter;     // Information der einzelnen Worte
    /**
     * All texts and numbers come from the model's resources, looked up by ThemaNumber, which
     * starts at 1.
     */
    private HangmanModel HmModel;

    // **********************************************************************************
    public DataThemenInfo(int ThemaNr, HangmanModel HM) {
        int MaxAnzWoerter;
        String Wortliste;
        String[] woerterRoh;

        ThemaNumber = ThemaNr;
        HmModel = HM;
        MaxAnzWoerter = HmModel.getZahlResource(HangmanModel.MAX_WORT_PRO_THEMA);
        Wortliste = HmModel.getWortlisteResource(ThemaNumber);
        // The buffer is sized from the MAX_WORT_PRO_THEMA resource, so the coded list may hold at
        // most that many words.
        woerterRoh = new String[MaxAnzWoerter];

        AnzahlWoerter = leseWortliste(Wortliste, woerterRoh);

        // Sized to the words actually found, so Woerter.length always equals AnzahlWoerter.
        Woerter = new DataWortInfo[AnzahlWoerter];

        // erzeuge DataWortInfo Objekt fuer jedes Wort 
        for (int i = 0; i < AnzahlWoerter; i++) {
            Woerter[i] = new DataWortInfo(woerterRoh[i]);
        } // Ende for i
    } // Ende DataThemenInfo

    // **********************************************************************************
    /**
     *
     * Methode doResetVerwendetFlags(): *****************************************
     * *****************************************************************************
     * loescht die Verwendet Flag aller Woerter dieses Themas
     *
     ***************************************************************************
     */
    public void doResetVerwendetFlags() {
        for (int i = 0; i < AnzahlWoerter; i++) {
            // Makes every word of this theme available again for getNaechstesWort.
            Woerter[i].setVerwendet(false);
        } // Ende for i
    } // Ende doResetVerwendetFlags

    // **********************************************************************************
    /**
     *
     * Methode getAnzahlNochNichtVerwendeteWoerter() int:
     * *****************************************
     * *****************************************************************************
     * liest die Anzahl noch nicht verwendeter Woerter dieses Themas zurueck
     *
     * @return int: Anzahl Woerter, die noch nicht geraten wurden
     *
     *******************************************************************************
     */
    public int getAnzahlNochNichtVerwendeteWoerter() {
        int summe = 0;

        for (int i = 0; i < Woerter.length; i++) {
            if (!Woerter[i].getVerwendet()) {
                summe++;
            }
        } // Ende for
        return summe;
    } // Ende getAnzahlNochNichtVerwendeteWoerter

    // **********************************************************************************
    /**
     *
     * Methode getThemaName() 
     * String: ****************************************
     * *************************************************************************
     * liest den Namen dieses Themas zurueck
     *
     * @return String: enthaelt den Namen dieses Themas
     *
     **************************************************************************
     */
    public String getThemaName() {
        return HmModel.getThemaNameResource(ThemaNumber);
    } // Ende getThemaName

    // **********************************************************************************
    /**
     *
     * Methode getThemaNumber() int: 
     * *****************************************************
     * *************************************************************************
     * liest die Themanummer dieses Themas 1, 2, ... zurueck
     *
     * @return int:Themanummer
     *
     **************************************************************************
     */
    public int getThemaNumber() {
        return ThemaNumber;
    } // Ende getThemaNumber 

    // **********************************************************************************
    /**
     *
     * Methode getNaechstesWort(DataSpielInfo pWort, Random AufRan) 
     * boolean: ***
     * *****************************************************************************
     * zufaellige Bestimmung des naechsten Wortes dieses Themas aus der Menge der
     * noch nicht verwendeten Worte und setzen dieses Wortes
     *
     * @param pWort: Zeiger auf die Spielinfo, die dieses Wort erhalten soll
     * @param AufRan: Random Objekt zum zufaelligen generieren einer Zahl
     *
     * @return boolean: TRUE: es gibt ein neues Wort FALSE: es gibts KEIN neues
     * Wort mehr fuer dieses Thema
     *
     ***************************************************************************
     */
    public boolean getNaechstesWort(DataSpielInfo pWort, Random AufRan) {
        // Picks a random index first. If that word is used, it falls back to the first unused one,
        // scanning from index 0.
        int i;

        // Ist schon ueberhaupt kein Wort mehr verfuegbar ?
        if (getAnzahlNochNichtVerwendeteWoerter() == 0) {
            // This check is what guarantees the scan below finds an unused word and stays inside
            // the array.
            return false;   // kein Wort mehr verfuegbar
        } // Ende if

        // generiere zufaellig naechstes Wort
        i = AufRan.nextInt(AnzahlWoerter);

        // das moechte wir gerne verwenden, jedoch wurde es schon verwendet
        if (Woerter[i].getVerwendet()) {
            int j;
            // suche erstes noch nicht verwendetes Wort
            for (j = 0; Woerter[j].getVerwendet(); j++) {};

            // The loop stopped at the lowest index whose word is not yet used.
            pWort.setzeNeuesWort(Woerter[j]);  // erstes unbenutzes Wort ist es
            return true;
        } // Ende if

        // uebergebe der externen Variable den String am i-ten Index
        pWort.setzeNeuesWort(Woerter[i]);
        return true;
    } // Ende getNaechstesWort

    // **********************************************************************************
    /**
     *
     * Methode listWoerter(PrintWriter ausgabe) 
     * void: ********************************
     * *****************************************************************************
     * listet alle Worte dieses Themas auf
     *
     * @param ausgabe: Stream, wo die Worte hingehen
     *
     *******************************************************************************
     */
    public void listWoerter(PrintWriter ausgabe) {
        DataWortInfo WI;

        for (int i = 0; i < Woerter.length; i++) {
            WI = Woerter[i];
            // One line per word: index, then 'x' for used or '.' for unused, then the word.
            ausgabe.print(". . . . " + i + ": ");
            if (WI.getVerwendet()) {
                ausgabe.print("x  ");  // schon mal verwendet
            } else {
                ausgabe.print(".  ");  // bisher nicht verwendet
            }

            ausgabe.println(WI.getWort());
        } // Ende for i
    } // Ende listWoerter

    // **********************************************************************************
    /**
     *
     * Methode getAnzahlWoerter() int: 
     * *********************************************
     * *****************************************************************************
     * liest die Anzahl Worte dieses Themas zurueck
     *
     * @return int: Anzahl Worte dieses Themas 
     *
     *******************************************************************************
     */
    public int getAnzahlWoerter() {
        return AnzahlWoerter;
    } // Ende getAnzahlWoerter

    // **********************************************************************************
    /**
     *
     * Methode leseWortliste(String Wortliste, String[] woerterRoh) int:
     * ********
     * *****************************************************************************
     * dekodiert die Woerterliste und bestimmt die Anzahl Woerter darin
     *
     * @param Wortliste: String mit den codierten Worten
     * @param woerterRoh: Array wo die dekodierten Worte eingetragen werden
     * @return int: Anzahl Worte in der Wortliste
     *
     * Das erste Wort wird in der woerterRoh[0] abgelegt Das zweite Wort wird in
     * der woerterRoh[1] abgelegt ...
     *
     ****************************************************************************
     */
    private int leseWortliste(String Wortliste, String[] woerterRoh) {
        // Each char encodes one letter. Bit 0 clear means the letter ends a word. Bits 1 to 4 plus
        // bit 6 (as value 16) give a code from 0 to 31.
        String Wort;
        boolean endFlag;
        int WortZaehler = 0;  // Anzahl eingelesener Worte
        int code;

        Wort = "";

        for (int i = 0; i < Wortliste.length(); i++) {
            // lies char ein
            int zeichen = Wortliste.charAt(i);

            // teile String in Elemente auf
            endFlag = (zeichen & 1) == 0;       // bit 0
            // For example, char 0x03 has bit 0 set, so it is not a word end, and its code is 1.
            // Char 0x42 ends a word and has code 1 + 16 = 17.
            code = (zeichen >> 1) & 0xF;        // bit 1 bis 4 gibt die Buchstabenkodierung an
            if ((zeichen & 0x40) > 0) {
                code = code + 16;           // bit 6
            }

            // Codes count down from 'Z': code 1 gives 91 - 1 = 90 = 'Z', and code 26 gives 65 =
            // 'A'.
            if ((code >= 1) && (code <= 26)) {  // Code eines Buchstaben
                Wort = Wort.concat(Character.toString((char) (91 - code)));
            } else if (code == 27) {            // Ä
                Wort = Wort.concat("\u00C4");
            } else if (code == 28) {            // Ö
                Wort = Wort.concat("\u00D6");
            } else if (code == 29) {            // Ü
                Wort = Wort.concat("\u00DC");
            } else if (code == 30) {            // Space
                // A space becomes a separator in DataSpielInfo and is never guessed.
                Wort = Wort.concat(" ");
            } else {                        // ungueltiger Code
                // Codes 0 and 31 have no letter. They still end a word when bit 0 is clear.
                Wort = Wort.concat("?");
            }

            // Ende von Buchstaben erreicht -> gebe in Tabelle String aus
            if (endFlag) {
                // Letters after the last word-end char are never stored, because only a cleared
                // bit 0 commits a word.
                woerterRoh[WortZaehler] = Wort;  // schreibe es in Tabelle
                Wort = "";              // beginne mit leerem Konkatenat
                WortZaehler++;          // schalte Anzahl eingelesener Worte hoch
            } // Ende Wortausgabe
        } // Ende for i

        // This becomes AnzahlWoerter. It is 0 for an empty list, which leaves the theme without
        // words.
        return WortZaehler;
    } // Ende leseWortliste
} // Ende Klasse DataThemenInfo
