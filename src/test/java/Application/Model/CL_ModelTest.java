/*
 * JUnit tests of the model classes over one test install, which is set up once for the whole
 * class. They cover parameter get, set and backup, language lookup by code and ID, translations,
 * and reading pirated users from the configurations file.
 */
package Application.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Bean.CL_BeanPirate;

import Util.CL_TestInstall;

import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

public class CL_ModelTest
{
    @BeforeClass
    public static void install()
    {
        CL_TestInstall.init();
    }

    @Test
    public void parametersAreReadWrittenAndBackedUp() throws Exception
    {
        // The install is shared by the whole class, so values written here are still in the file
        // for the later tests.
        CL_Parameters.set("APPX", "42");
        assertEquals("42", CL_Parameters.get("APPX"));
        // A missing name gives "", never null, because CL_XMLFile.get falls back to it.
        assertEquals("", CL_Parameters.get("NOSUCHKEY"));

        CL_Parameters.set("NEWKEY", "new");
        assertEquals("new", CL_Parameters.get("NEWKEY"));
        // set appends a new record at the end, so the file's first record is still LANG.
        assertEquals("LANG", CL_Parameters.selectAll().get(0).getName());

        CL_Parameters.makeBak();
        assertTrue(Files.readString(CL_TestInstall.file("XML/PARAMETERS.BAK").toPath()).contains("NEWKEY"));
    }

    @Test
    public void languagesAndTranslations()
    {
        // IDs are places in file order: ENG is the second record, so its ID is 1, and ID 0 is FRA.
        // An unknown code gives null.
        assertEquals(1, CL_Languages.selectByCode("ENG").getID());
        assertEquals("FRA", CL_Languages.selectByID(0).getCode());
        assertNull(CL_Languages.selectByCode("XXX"));

        assertEquals("Save", CL_Translations.translateByID(18, "ENG"));
        assertEquals("Enregistrer", CL_Translations.translateByID(18, "FRA"));
        assertNull(CL_Translations.translateByID(9999, "ENG"));
    }

    @Test
    public void piratedUsersAreReadFromTheOlderForm() throws Exception
    {
        // PU1-ABC and PY2-XYZ, every character shifted up by 24
        Files.writeString(CL_TestInstall.file("XML/CONFIGURATIONS.XML").toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<CONFIGURATIONS>\n"
            + "<RECORD><CFG_USER>hmIEYZ[</CFG_USER></RECORD>\n<RECORD><CFG_USER>hqJEpqr</CFG_USER></RECORD>\n</CONFIGURATIONS>\n");

        // The list follows the RECORD order of the file, one user per record.
        ArrayList<CL_BeanPirate> al = CL_Pirates.selectAll();
        assertEquals(2, al.size());
        assertEquals("PU1-ABC", al.get(0).getUser());
        assertEquals("PY2-XYZ", al.get(1).getUser());
    }
}
