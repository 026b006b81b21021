package TalveNor;

/**
* ******************************************************************************
*
* eine Instanz dieser Klasse wird dazu benutzt, ein Loesungswort und
* dessen Verwendet Flag aufzunehmen.
*
* ******************************************************************************
*/
public class DataWortInfo
{

    /**
     * A new word starts unused. DataSpielInfo marks it on the first guess, and DataThemenInfo
     * clears the mark on reset.
     */
    private String LoesungsWort;
    private boolean verwendet;

    public DataWortInfo(String wort)
    {
        LoesungsWort = wort;
        verwendet = false;
    }

    public String getWort()
    {
        return LoesungsWort;
    }

    public boolean getVerwendet()
    {
        return verwendet;
    }

    public void setVerwendet(boolean b)
    {
        verwendet = b;
    }
}
