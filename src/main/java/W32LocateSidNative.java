import oracle.sysman.oii.oiil.OiilNativeException;

public class W32LocateSidNative
{
    static
    {
        // The directory property must end with a separator, since the file name is appended
        // directly.
        String toLoad = System.getProperty("oracle.installer.NatLibDir") + "SID_Queries.dll";
        System.load(toLoad);
    }


    //The native method for getting the SID and Oracle Home Dir.
    public native String[] w32LocateSidHome() throws OiilNativeException;


}
