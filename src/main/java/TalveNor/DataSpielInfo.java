package TalveNor;

/**
* ******************************************************************************
*
* eine Instanz dieser Klasse wird dazu benutzt, alle fuer ein
* Spielwort wichtigen Daten aufzunehmen.
*
* ******************************************************************************
*/
public class DataSpielInfo
{

    /**
     * Holds the state of the one word being guessed plus running totals across words. The totals
     * survive setzeNeuesWort and are cleared only by doReset.
     */
    private DataWortInfo pWortInfo;  // Zeiger auf WortInfo des Wortes
    private String Wort;  // Wort, das geraten werden soll
    /**
     * Same length as Wort. Each cell is '.' for a hidden letter, '-' for a space, or the letter
     * once it has been hit.
     */
    private char WortArray[];  // der zu ratende Text ist hier abgespeichert
    // unerratene Buchstaben: '.'
    // Trennungszeichen zwischen Worten: '-'

    private int AnzFehlendeBuchstaben; // zaehlt, wie viele Buchstaben noch offen sind
    private int AnzGliederHangman;  // wie viele Glieder des Galgenmaennchens werden angezeigt
    private boolean WortWirdGeraten;  // ist wahr, wenn wenigstens ein Buchstabe geraten worden ist
    private int TotalRichtigGeraten;  // Anzahl richtig geratene Worte
    private int TotalGeraten;  // Anzahl versuchte Worte

    /**
     * Number of misses that ends a word. getBuchstabe, isBuchstabeRot, verarbeiteBuchstabeGeraten
     * and HangmanCommand all compare against it.
     */
    public static int MAX_ANZ_GLIEDER = 8;  // maximale Anzahl Glieder des Hangman Modells

// **************************************************************************************************
    /**
    * Default Konstruktor fuer ein SpielWort
     */
    public DataSpielInfo()
    {
        doReset();
    }  // Ende DataSpielInfo;

// **************************************************************************************************
    /** 
* Methode doReset() 
* setzt die Statistik der geratenen Worte zurueck
     */
    public void doReset()
    {
        TotalRichtigGeraten = 0;
        TotalGeraten = 0;
    }  // Ende doReset;

// **************************************************************************************************
    /*****************************************************************************************
    * Methode setzeNeuesWort(DataWortInfo pWI) 
    * setzt ein neues Wort zum Raten
    * @param DataWortInfo pWI: Info des Wortes, das geraten werden soll
     */
    public void setzeNeuesWort(DataWortInfo pWI)
    {
        pWortInfo = pWI;
        Wort = pWortInfo.getWort();
        // Spaces are taken off in the loop below. For example, "AB C" has length 4, so 3 letters
        // remain open.
        AnzFehlendeBuchstaben = Wort.length();
        WortArray = Wort.toCharArray();
        // Stays false until the first guess, so a word that is only shown is neither counted nor
        // marked as used.
        WortWirdGeraten = false;
        AnzGliederHangman = 0;

        // Wort fuellen mit Anfangszeichen
        for (int i = 0; i < Wort.length(); i++)
        {
            // Only a plain space is a separator. Every other character, including '?', has to be
            // guessed.
            if (Wort.charAt(i) == ' ')
            {
                WortArray[i] = '-';  // Trennungszeichen zwischen den Worten
                AnzFehlendeBuchstaben--;  // wird von Beginn weg nicht mehr geraten
            }
            else
            {
                WortArray[i] = '.';  // Buchstabe wird noch geraten
            }
        }
    }  // Ende setzeNeuesWort;

    /** 
* Methode getWort() 
* @return String mit dem Loesungswort
     */
    public String getWort()
    {
        return Wort;
    }

// **************************************************************************************************
    /** 
* Methode getTotalRichtigGeraten() 
* @return int: Anzahl richtig geratener Worte
     */
    public int getTotalRichtigGeraten()
    {
        return TotalRichtigGeraten;
    }  // Ende getTotalRichtigGeraten

// **************************************************************************************************
    /** 
* Methode getTotalGeraten() 
* @return  int: Anzahl geratener Worte
     */
    public int getTotalGeraten()
    {
        return TotalGeraten;
    }

// **************************************************************************************************
    /** 
* Methode getAnzFehlendeBuchstaben() 
* @return int: Anzahl noch nicht geratener Buchstaben des Wortes
     */
    public int getAnzFehlendeBuchstaben()
    {
        return AnzFehlendeBuchstaben;
    }  // Ende getAnzFehlendeBuchstaben

// **************************************************************************************************
    /** 
* Methode getWortStand() 
* @return char: Array mit dem Stand des Wortes
     */
    public char[] getWortStand()
    {
        // Returns the internal array itself, so changes made by the caller alter the game state.
        return WortArray;
    }

// **************************************************************************************************
    /** 
* Methode getWortLength() 
* @return int: Laenge des abzufragenden Wortes
     */
    public int getWortLength()
    {
        return Wort.length();
    }

// **************************************************************************************************
    /** 
* Methode getBuchstabe(int pos) 
* @param int pos: Position des gewuenschten Buchstabens; 0 bedeutet bspw. der erste Buchstabe
* @return char: Buchstabe auf der angegebenen Position pos
     */
    public char getBuchstabe(int pos)
    {
        // Hidden letters stay blank while the game runs. Once all MAX_ANZ_GLIEDER parts are drawn
        // they are revealed, and isBuchstabeRot marks them red.
        if (WortArray[pos] == '.')
        {  // Buchstabe wurde noch nicht geraten
            if (AnzGliederHangman < MAX_ANZ_GLIEDER)
            {  // Buchstabe noch nicht anzeigen
                return ' ';
            }
            else
            {  // zeige geheimen Buchstaben im roten Modus
                return Wort.charAt(pos);
            }
        }
        else
        {
            // Either a hit letter or '-' for a separator.
            return WortArray[pos];
        }

    }  // Ende getBuchstabe

// **************************************************************************************************
    /** 
* Methode isBuchstabeRot(int pos) 
* @param int pos: Position des Buchstabens; 0 bedeutet bspw. der erste Buchstabe
* @return boolean: true, falls's ein roter Buchstabe werden muss, sonst false
     */
    public boolean isBuchstabeRot(int pos)
    {
        // True only for letters that were never hit after the word was lost. These are exactly the
        // ones getBuchstabe reveals.
        if (WortArray[pos] == '.')
        {  // Buchstabe wurde noch nicht geraten
            if (AnzGliederHangman >= MAX_ANZ_GLIEDER)
            {  // der zeigt einen roten Buchstaben an
                return true;
            }
        }
        return false;  // Buchstabe ist nicht rot
    }

// **************************************************************************************************
    /*****************************************************************************************
    * Methode verarbeiteBuchstabeGeraten
    * verarbeitet einen geratenen Buchstaben; falls erster Buchstabe geraten 
    * wird, aktualisiert Methode die Statistik dieses Wortes
    * @param char buchstabe: Zeichen, das geraten wurde
     */
    public void verarbeiteBuchstabeGeraten(char buchstabe)
    {
        // Once the word is solved or lost, further input changes nothing. This keeps the counters
        // and the miss count from running past their limits.
        if ((AnzFehlendeBuchstaben == 0) || (AnzGliederHangman == MAX_ANZ_GLIEDER))
        {
            return;  // wenn Ende erreicht ist, darf hier kein Buchstabe mehr verarbeitet werden
        }

        if (WortWirdGeraten == false)
        {  // beginne mit dem ersten Buchstabe
            WortWirdGeraten = true;
            // Counted once per word, on the first guess, whether or not that guess hits.
            TotalGeraten++;
            // Marking the word here lets getNaechstesWort skip it from now on, even if it was
            // abandoned unsolved.
            pWortInfo.setVerwendet(true);
        }

        // Each letter must arrive here at most once, because a repeated hit would be subtracted
        // again. HangmanCommand only forwards a letter when disableKey accepts it.
        pruefeBuchstaben(buchstabe);  // pruefe diesen geratenen Buchstaben auf treffer

// wenn beendet: zaehle die Statistik hoch
        if (AnzFehlendeBuchstaben == 0)
        {
            // Reached only on the guess that closes the word, since the guard above returns once
            // the count is already 0.
            TotalRichtigGeraten++;
        }

    }  // Ende verarbeiteBuchstabeGeraten

// **************************************************************************************************
    /** 
* Methode getAnzGliederHangman() 
* @return int: Anzahl Glieder vom Hangman Modell, die momentan angezeigt werden
     */
    public int getAnzGliederHangman()
    {
        return AnzGliederHangman;
    }

// **************************************************************************************************
    /** 
* Interne Hilfsmethode pruefeBuchstaben(char buchstabe) 
* @param char buchstabe: ist ein Zeichen, das geraten wurde
     */
    private void pruefeBuchstaben(char buchstabe)
    {
        boolean Treffer = false;

        for (int i = 0; i < Wort.length(); i++)
        {
            // Matching is case-sensitive. Decoded words are upper case, and HangmanCommand
            // upper-cases key input.
            if (Wort.charAt(i) == buchstabe)
            {
                Treffer = true;
                WortArray[i] = buchstabe;
                AnzFehlendeBuchstaben--;
            }
        }  // Ende for i

// bei einem Fehltreffer wird ein weiteres Glied des Galgenmaennchens angezeigt
        if (!Treffer)
        {
            // A miss counts only once for the whole guess, however long the word is.
            AnzGliederHangman++;
        }
    }  // Ende pruefeBuchstaben

// **************************************************************************************************
    public boolean isRateModus()
    {
        // True from the first guess of the current word on. HangmanFrame.repaint uses it to choose
        // between a partial and a full redraw.
        return (WortWirdGeraten);
    }

}  // Ende class DataSpielInfo
