import oracle.sysman.oii.oiil.OiilNativeException;

public class w32AvailSIDNative
{
    static
    {
        // Loads the same library as W32LocateSidNative; the property must end with a path
        // separator.
        String toLoad = System.getProperty("oracle.installer.NatLibDir") + "SID_Queries.dll";
        System.load(toLoad);
    }


    //The native method for getting the available Oracle SID
    public native String[] getAvailableSID(String oracleHome,String oracleBase) throws OiilNativeException;

}
