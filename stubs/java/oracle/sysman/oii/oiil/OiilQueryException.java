// Stand-in for the installer's API: the error a query reports, with a name and a description.
package oracle.sysman.oii.oiil;

public class OiilQueryException extends Exception
{
    public OiilQueryException(String name, String description)
    {
        super(name + ": " + description);
    }
}
