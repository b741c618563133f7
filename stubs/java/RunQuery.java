// Stand-in for the installer's part of running a query: loads the query by class name, hands it
// name=value inputs and prints what it returns, its description, or the query's error.
import java.lang.reflect.Method;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

public class RunQuery
{
    public static void main(String[] args) throws Exception
    {
        OiilQuery query = (OiilQuery) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        Vector inputs = new Vector();
        for (int i = 1; i < args.length; i++)
        {
            int eq = args[i].indexOf('=');
            inputs.addElement(new OiilActionInputElement(args[i].substring(0, eq), args[i].substring(eq + 1)));
        }
        try
        {
            Object result = query.performQuery(inputs);
            if (result instanceof String[])
            {
                for (String line : (String[]) result)
                    System.out.println(line);
            }
            else
                System.out.println(result);
        }
        catch (OiilQueryException qe)
        {
            System.out.println(qe.getMessage());
        }
        try
        {
            Method describe = query.getClass().getMethod("getDescription", Vector.class);
            System.out.println(describe.invoke(query, inputs));
        }
        catch (NoSuchMethodException noDescription)
        {
            // AvailableSID has no description.
        }
    }
}
