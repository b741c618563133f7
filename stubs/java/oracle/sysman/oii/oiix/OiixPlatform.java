// Stand-in for the installer's API: the platform id, worked out from the os.name property.
package oracle.sysman.oii.oiix;

public class OiixPlatform
{
    /** Platform group of every Unix platform. */
    public static final int UNIX_GROUP = -1;
    public static final int SOLARIS = 453;
    public static final int WINDOWS = 912;
    public static final int OTHER_UNIX = 46;

    public OiixPlatform()
    {
    }

    public static int getCurrentPlatform()
    {
        String osName = System.getProperty("os.name");
        if (osName.equals("SunOS"))
            return SOLARIS;
        if (osName.startsWith("Windows"))
            return WINDOWS;
        return OTHER_UNIX;
    }

    public static boolean isPlatInGroup(int group, int platform)
    {
        return group == UNIX_GROUP && platform != WINDOWS;
    }
}
