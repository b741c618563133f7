/*
 * Reads the oratab file at the path chosen once from the current platform ID and records the first
 * three colon-separated fields of each entry in the parallel vectors sid, oh and yn. Unlike the
 * comment test in SolarisDetect, only "#" lines and blank lines are skipped, so entries starting
 * with "*" are kept and returned like any other. detect interleaves SID and home per entry, and
 * print shows the three fields with an index.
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

public class SolarisHomes
{
	public static final int COLS			= 3;
	public static String ORAFILE_LOC	= "";
	public static final String DELIMINATOR		= ":";
	public static final String COMMENT			= "#";

    /**
     * detect only appends to these vectors, so they accumulate across calls on one instance.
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
    
    public SolarisHomes()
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
                if(!( input.startsWith(COMMENT) ||(input.trim()).compareTo("") == 0))
                {
                    toker = new StringTokenizer(input, DELIMINATOR);

					// A single short entry makes detect return null, dropping every entry already
					// read from the result.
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
		// Sized from sid, so three entries give six slots with SID and home alternating; a read
		// error also lands here, with the entries gathered before it.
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
        SolarisHomes sd = new SolarisHomes();
        String[] sid_home = sd.detect();
        for (int x = 0; x < sid_home.length; x++)
        {
        	System.out.println(sid_home[x]);
        }
    } 
}
