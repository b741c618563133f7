/*
 * Runs the Unix side of the SID queries against a temporary oratab file: each test writes the
 * file, points the static ORAFILE_LOC fields at it, runs a query and checks the returned name/home
 * pairs, null result or error text. Open descriptors are counted around the reads to show each
 * query closes the oratab, and the After method deletes the file.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import org.junit.After;
import org.junit.Test;

public class UnixQueriesTest
{
    private final File oratab = new File("target/test-oratab");

    private void writeOratab(String text) throws Exception
    {
        Files.writeString(oratab.toPath(), text);
        // ORAFILE_LOC is static, so this path stays set for later tests, which all use the same
        // file.
        SolarisDetect.ORAFILE_LOC = oratab.getPath();
        SolarisHomes.ORAFILE_LOC = oratab.getPath();
    }

    @After
    public void removeOratab()
    {
        oratab.delete();
    }

    private static int openFiles()
    {
        // Lists this process's open descriptors through the Linux /proc tree; the count is only
        // compared before and after.
        return new File("/proc/self/fd").list().length;
    }

    @Test
    public void queriesReadOratabAndOnlyAllHomesKeepsStarLines() throws Exception
    {
        // LocateSid skips the comment, blank and star lines; only getAllOracleHomes returns the
        // star entry, giving six strings instead of four.
        writeOratab("# databases\norcl:/u01/home1:Y\n\nsales:/u02/home2:N\n*:/u03/agent:N\n");
        int open = openFiles();
        assertArrayEquals(new String[] {"orcl", "/u01/home1", "sales", "/u02/home2"},
                (String[]) new LocateSid().performQuery(new Vector()));
        assertArrayEquals(new String[] {"orcl", "/u01/home1", "sales", "/u02/home2", "*", "/u03/agent"},
                (String[]) new getAllOracleHomes().performQuery(new Vector()));
        assertEquals(open, openFiles());
    }

    @Test
    public void missingOratabOrShortLineGivesNull() throws Exception
    {
        // The After method deleted any earlier file and none is written here, so this path names a
        // missing oratab.
        SolarisDetect.ORAFILE_LOC = oratab.getPath();
        assertNull(new LocateSid().performQuery(new Vector()));
        // The second line lacks the third field, and both queries must return null for the whole
        // file rather than drop that line.
        writeOratab("orcl:/u01/home1:Y\nsales:/u02/home2\n");
        int open = openFiles();
        assertNull(new getAllOracleHomes().performQuery(new Vector()));
        assertNull(new LocateSid().performQuery(new Vector()));
        assertEquals(open, openFiles());
    }

    @Test
    public void descriptionsComeFromTheBundle()
    {
        assertEquals("Finds the SIDs of the databases on this machine and their Oracle homes.",
                new LocateSid().getDescription(new Vector()));
        assertEquals("Finds all the Oracle homes on this machine, with the SIDs registered in them.",
                new getAllOracleHomes().getDescription(new Vector()));
    }

    @Test
    public void availableSidRejectsEmptyHome()
    {
        Vector inputs = new Vector();
        inputs.addElement(new OiilActionInputElement("oracle_home", ""));
        assertEquals("Invalid Oracle home: The Oracle home given is empty or is not an existing directory.",
                WindowsQueriesTest.failureOf(new AvailableSID(), inputs));
    }

    @Test
    public void missingKeysFallBack()
    {
        assertEquals("No translation found for NoSuchKey", SidQueriesRes.getString("NoSuchKey"));
        assertEquals("", AvailableSIDRes.getString("NoSuchKey"));
    }
}
