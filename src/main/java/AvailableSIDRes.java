import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
* This class provides methods to access the resource bundle for accessing
* all properties in the properties file.
*/


public class AvailableSIDRes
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
        // Stays empty when the key is missing, so callers get "" rather than null.
        String value = "";
        try
        {
            value = rb.getString(key);
        }
        catch (MissingResourceException mre)
        {
            // A missing key is only logged; the lookup never throws to the caller.
            System.out.println ("Missing resource exception thrown");
            mre.printStackTrace();
        }
        return value;
    }

     /**
     * gets the resource bundle.
     * @return  The resouce bundle.
     */
    public static ResourceBundle getBundle()
    {
        // Both this class and SidQueriesRes load the same "resources/libExceptions" bundle.
        return rb;
    }

}
