/*
 * Runs the queries as on Windows by setting os.name, which OiixPlatform.getCurrentPlatform tests
 * with startsWith("Windows"), and by writing registry entries to a file under target. The After
 * method restores the real os.name and deletes that file, so each test starts without one.
 * AvailableSID is checked against a temporary base folder.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Windows side, through the native stand-in and the registry file Surefire names. */
public class WindowsQueriesTest
{
    private final String osName = System.getProperty("os.name");
    private final File registry = new File("target/test-registry");

    @Rule
    public TemporaryFolder base = new TemporaryFolder();

    @After
    public void restore()
    {
        System.setProperty("os.name", osName);
        registry.delete();
    }

    /** The message of the OiilQueryException that the query throws; fails when it returns. */
    static String failureOf(OiilQuery query, Vector inputs)
    {
        try
        {
            query.performQuery(inputs);
            // fail() throws AssertionError, so the final return null is never reached and is there
            // only for the compiler.
            fail();
        }
        catch (OiilQueryException qe)
        {
            return qe.getMessage();
        }
        return null;
    }

    private static Vector availableSidInputs(String home, String base)
    {
        Vector inputs = new Vector();
        inputs.addElement(new OiilActionInputElement("oracle_home", home));
        inputs.addElement(new OiilActionInputElement("oracle_base", base));
        return inputs;
    }

    @Test
    public void queriesReturnRegisteredPairsInOrder() throws Exception
    {
        System.setProperty("os.name", "Windows XP");
        // sales is listed first so the expected array shows that results keep file order instead
        // of being sorted.
        Files.writeString(registry.toPath(), "sales=D:\\oracle\\home2\norcl=C:\\oracle\\home1\n");
        String[] expected = {"sales", "D:\\oracle\\home2", "orcl", "C:\\oracle\\home1"};
        assertArrayEquals(expected, (String[]) new LocateSid().performQuery(new Vector()));
        assertArrayEquals(expected, (String[]) new getAllOracleHomes().performQuery(new Vector()));
    }

    @Test
    public void unreadableRegistryGivesTheBundleTexts()
    {
        System.setProperty("os.name", "Windows XP");
        // No registry file exists here, so the read fails and the message joins the error name and
        // description with ": ".
        assertEquals("Registry read error: The list of registered databases could not be read.",
                failureOf(new LocateSid(), new Vector()));
    }

    @Test
    public void windows95GetsOneNullElement() throws Exception
    {
        System.setProperty("os.name", "Windows 95");
        // Windows 95 yields a one-element array holding null.
        assertArrayEquals(new String[1], (String[]) new getAllOracleHomes().performQuery(new Vector()));
    }

    @Test
    public void availableSidSkipsRegisteredAndExistingSids() throws Exception
    {
        Files.writeString(registry.toPath(), "ORCL=C:\\oracle\\home1\n");
        Vector inputs = availableSidInputs(base.getRoot().getPath(), base.getRoot().getPath());
        // ORCL is registered, so lowercase orcl counts as taken and the first offer is orcl1, with
        // its data folder under base/oradata.
        assertArrayEquals(new String[] {"orcl1", base.getRoot() + "/oradata/orcl1"},
                (String[]) new AvailableSID().performQuery(inputs));
        // Creating that folder marks orcl1 as existing, so the next call moves on to orcl2.
        base.newFolder("oradata", "orcl1");
        assertArrayEquals(new String[] {"orcl2", base.getRoot() + "/oradata/orcl2"},
                (String[]) new AvailableSID().performQuery(inputs));
    }

    @Test
    public void availableSidRejectsMissingHome() throws Exception
    {
        // An empty registry leaves only the home check able to fail; the home path does not exist.
        Files.writeString(registry.toPath(), "");
        assertEquals("Invalid Oracle home: The Oracle home given is empty or is not an existing directory.",
                failureOf(new AvailableSID(), availableSidInputs("target/no-such-home", null)));
    }
}
