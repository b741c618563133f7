import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
* This class provides methods to access the resource bundle for accessing
* all properties in the properties file.
*/


public class SidQueriesRes
{
    /** Refrence to the resource bundle, used to read the strings for properties.*/
    static ResourceBundle rb = ResourceBundle.getBundle("resources/libExceptions");


    /**
     * gets the string from the resource bundle.
     * @param key The key associated with the value in the property file whose value is to be retrieved.
     * @return  The string corresponding to that key.
     */
    public static String getString(String key)
    {
        // A missing key yields "No translation found for " plus the key, so callers never get
        // null.
        return getString(key, "No translation found for "+key);
    }

    public static String getString(String key, String dfltMsg)
    {
        String retString = null;
        try
        {
            retString = rb.getString(key);
        }
        catch (MissingResourceException mre)
        {
            // The caller's default replaces any missing key; no error is logged.
            retString = dfltMsg;
        }
        return retString;
    }

   /**
     * gets the resource bundle.
     * @return  The resouce bundle.
    */
    public static ResourceBundle getBundle()
    {
        return rb;
    }

}
