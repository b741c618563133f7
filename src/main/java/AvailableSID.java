/*
 * Reads the "oracle_home" and "oracle_base" entries from the query input and hands them to a
 * native call that returns the available SID data as a string array. A missing or empty home is
 * rejected before the native class is created. A native failure becomes a query exception whose
 * name and description are looked up under the native error key plus "_name" and "_desc".
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class AvailableSID implements OiilQuery
{

    public Object performQuery(Vector v) throws OiilQueryException
    {
        String[] availableSID = new String[2];

		  String oracle_home = (String)retItem(v, "oracle_home");
        String oracle_base = (String)retItem(v, "oracle_base");

		// Only an exact empty string counts as empty here, so a home made of spaces is passed on
		// to the native call.
		if (oracle_home == null || oracle_home.equalsIgnoreCase(""))
		{
			String exName= AvailableSIDRes.getString("InvalidOracleHomeException_name");
            String exString = AvailableSIDRes.getString("InvalidOracleHomeException_desc");
            throw new OiilQueryException(exName,exString);
		}
       w32AvailSIDNative avail_sid = new w32AvailSIDNative();
        try
        {
            availableSID = avail_sid.getAvailableSID(oracle_home,oracle_base);
            return availableSID;
        }
        catch(OiilNativeException ne)
        {
            System.out.println("OiilNativeException is thrown ");
            String exception = ne.getExceptionString();
            String exceptionName=AvailableSIDRes.getString(exception+"_name");
            String exceptionDescription = AvailableSIDRes.getString(exception+"_desc");
            throw new OiilQueryException(exceptionName,exceptionDescription);
        }
    }

    Object retItem(Vector v, String s)
    {
    	 // An index of -1 means no entry matched, and callers then see null.
    	 int pos = OiixVectorOps.vectIndexOf(v, s);
    	 if (pos == -1) return null;
		 OiilActionInputElement aie =  (OiilActionInputElement)v.elementAt(pos);
		 return aie.getObject();
    }
}
