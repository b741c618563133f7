/*
 * Runs the same platform switch as LocateSid, but its Unix branch uses SolarisHomes, so oratab
 * entries beginning with "*" are returned too. The Windows branch calls the same native method,
 * and native errors map to query exceptions through SidQueriesRes.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * Query that returns the SIDs and Oracle homes found on this machine.
 */

public class getAllOracleHomes implements OiilQuery
{
    private boolean isUnix;

    public Object performQuery(Vector inputs) throws OiilQueryException
    {
        // Recomputed on every call and read only within this method.
        isUnix = OiixPlatform.isPlatInGroup(-1, OiixPlatform.getCurrentPlatform());
	String osname = System.getProperty("os.name");
	if (osname.equalsIgnoreCase("Windows 95"))
	{
	    String[] strarray = new String[1];
	    return strarray;
	}

        if (isUnix)
        {
	    SolarisHomes sd = new SolarisHomes();
	    // Null when oratab is missing or an entry has fewer than three fields.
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

    /**
     * Ignores its inputs; a missing key yields the "No translation found for" text instead of
     * null.
     */
    public String getDescription(Vector inputs)
    {
        String descString = SidQueriesRes.getString("getAllOracleHomes_desc");
        return descString;
    }
}
