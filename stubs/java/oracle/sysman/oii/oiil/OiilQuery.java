// Stand-in for the installer's API: a query that the installer loads by class name and runs.
package oracle.sysman.oii.oiil;

import java.util.Vector;

public interface OiilQuery
{
    Object performQuery(Vector inputs) throws OiilQueryException;
}
