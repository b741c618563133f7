// Stand-in for the installer's API: the error a native method throws, carrying a resource key.
package oracle.sysman.oii.oiil;

public class OiilNativeException extends Exception
{
    public OiilNativeException(String exceptionString)
    {
        super(exceptionString);
    }

    public String getExceptionString()
    {
        return getMessage();
    }
}
