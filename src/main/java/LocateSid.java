/*
 * Chooses a source of SID and home data by platform. On Windows 95 it returns a one-element array
 * holding null, on platforms in the Unix group the pairs SolarisDetect parses from oratab, and
 * otherwise the array from the native Windows call. Native errors become query exceptions whose
 * texts SidQueriesRes looks up, falling back to "No translation found for" plus the key.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * Query that returns the SIDs and Oracle homes found on this machine.
 */

public class LocateSid implements OiilQuery
{
    private boolean isUnix;

    public Object performQuery(Vector inputs) throws OiilQueryException
    {
        isUnix = OiixPlatform.isPlatInGroup(-1, OiixPlatform.getCurrentPlatform());
	String osname = System.getProperty("os.name");
	// Checked before the platform group, so this case wins on any platform reporting that name.
	if (osname.equalsIgnoreCase("Windows 95"))
	{
	    String[] strarray = new String[1];
	    return strarray;
	}

        if (isUnix)
        {
	    SolarisDetect sd = new SolarisDetect();
	    // Null when oratab is absent or any entry has fewer than three fields; otherwise SIDs and
	    // homes alternate.
	    String[] strarray = sd.detect();
	    return strarray;
        }
        else
        {
            //Call Windows specific native methods
            W32LocateSidNative sysClass = new W32LocateSidNative();
            try
            {
                String[] strarray = sysClass.w32LocateSidHome();
                return strarray;
            }
            catch (OiilNativeException natexcept)
            {
                System.out.println("OiilNativeException has been thrown.");
                String strkey = natexcept.getExceptionString();
                String strexname = SidQueriesRes.getString(strkey+"_name");
                String strexdesc = SidQueriesRes.getString(strkey+"_desc");
                throw new OiilQueryException(strexname,strexdesc);
            }
        }
    }

    public String getDescription(Vector inputs)
    {
        String descString = SidQueriesRes.getString("LocateSid_desc");
        return descString;
    }

    public static void main(String[] args)
    {
        try
        {
            Vector vec = new Vector();
            LocateSid obj = new LocateSid();
            // An empty vector is enough because performQuery reads none of its inputs.
            String[] sid_home = (String[])obj.performQuery(vec);
            System.out.println(sid_home.length);
      	  for(int i=0;i<sid_home.length;i++)
      	  { System.out.println(sid_home[i]);
      	  }
        }
        catch(OiilQueryException q)
        {
            System.out.println(q.getMessage());
        }
    }
}
