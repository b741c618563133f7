/*
 * Parses the oratab file into the parallel vectors sid, oh and yn, one element each per entry; the
 * static block picks the file's path once from the current platform ID. detect returns the SID and
 * home of each entry interleaved in one array, and print lists the same vectors together with the
 * third field. Lines beginning with "#" or "*" and blank lines are skipped.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixPlatform;

public class SolarisDetect
{
	public static final int COLS			= 3;
	public static String ORAFILE_LOC	= "";
	public static final String DELIMINATOR		= ":";
	public static final String NO_DB			= "*";
	public static final String COMMENT			= "#";

    /**
     * Filled by detect and never cleared, so a second detect on one instance returns every entry
     * twice.
     */
    public Vector sid						= new Vector();
	public Vector oh						= new Vector();
	public Vector yn						= new Vector();
	
	static 
	{
        new OiixPlatform();
        int platID = OiixPlatform.getCurrentPlatform();
        if(platID == 453) //this platform keeps the 'oratab' file under /var/opt/oracle
		  	 ORAFILE_LOC = "/var/opt/oracle/oratab";
		  else
		  	 ORAFILE_LOC = "/etc/oratab";
    }
    
    public SolarisDetect()
    {
    	
    }
    
    public String[] detect()
    {
    	File oratab = new File(ORAFILE_LOC);

        if (!oratab.exists())
        {
            return null;
        }
        StringTokenizer toker = null;
        String input = "";
        try (FileInputStream fis = new FileInputStream(oratab))
        {
            InputStreamReader is = new InputStreamReader(fis);
            BufferedReader bf = new BufferedReader(is);

            while((input = bf.readLine()) != null)
            {
                // The prefix tests look at the untrimmed line, so a "#" after leading spaces is
                // not treated as a comment.
                if(!( input.startsWith(COMMENT) || input.startsWith(NO_DB) ||(input.trim()).compareTo("") == 0))
                {
                    // Runs of ":" count as one delimiter, so "orcl::N" gives two tokens and is
                    // rejected, while "orcl:/u01/db:N" gives orcl, /u01/db and N; fields past the
                    // third are ignored.
                    toker = new StringTokenizer(input, DELIMINATOR);

					if(toker.countTokens() < COLS)
					{
						System.err.print("Invalid oratab file: ");
						System.err.println(ORAFILE_LOC);
						return null;
					}
					else
					{
					    sid.addElement(toker.nextToken());
					    oh.addElement(toker.nextToken());
			            yn.addElement(toker.nextToken());
					}
                }
            }       
        }
        catch (FileNotFoundException fnf)
        {
        	// Do nothing.
        }
        catch (IOException ioe)
        {
        	// do nothing.
        }
		// Also reached after a read error, returning what was read so far; two entries give length
		// 4, as sid0, oh0, sid1, oh1.
		String[] retVal = new String[sid.size() * 2];
		int j = 0;
        for(int i = 0; i < sid.size(); i++)
        {
        	retVal[j] = (String) sid.elementAt(i);
        	j++;
        	retVal[j] = (String) oh.elementAt(i);
        	j++;
        }
            
        return retVal;
    }
    
    public void print()
    {
        for(int i=0;i < sid.size();i++)
        {
            System.out.print(i+"   ");
            System.out.print(sid.elementAt(i)+"  ");
            System.out.print(oh.elementAt(i)+"   ");
            System.out.println(yn.elementAt(i));
        }
    }
    
    public static void main (String[] args)
    {
        SolarisDetect sd = new SolarisDetect();
        String[] sid_home = sd.detect();
        for (int x = 0; x < sid_home.length; x++)
        {
        	System.out.println(sid_home[x]);
        }
    } 
}
