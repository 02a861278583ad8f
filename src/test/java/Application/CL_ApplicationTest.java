/*
 * JUnit tests that start the application and check two things: how startup merges an installer's
 * parameters folder, and where it places the main window. Before each test, CL_TestInstall.init
 * runs, the Preferences root is cleared and AUTOMATICDOWNLOAD is set to today in
 * DATEFORMATyyyyMMdd; after each test, the windows are disposed.
 */
package Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Util.CL_Crypto;
import Util.CL_TestInstall;

import java.awt.Rectangle;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.prefs.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CL_ApplicationTest
{
    @Before
    public void newUser() throws Exception
    {
        CL_TestInstall.init();
        // clear removes the root node's own keys, where the tests put PUKEY and PUYEARKEY, so each
        // test starts without them.
        Preferences.userRoot().clear();
        CL_Parameters.set("AUTOMATICDOWNLOAD", CL_Constants.DATEFORMATyyyyMMdd.format(new Date()));
    }

    @After
    public void closeWindows()
    {
        CL_TestInstall.disposeWindows();
    }

    @Test
    public void installersParametersAreMergedKeepingTheUsersValues() throws Exception
    {
        CL_Parameters.set("LANG", "ENG");
        CL_Parameters.set("STYLE", "Default");
        CL_Parameters.set("FIRSTSTART", "true");
        // 20000101 in the older form, every character shifted up by 29
        CL_Parameters.set("BASE", "OMMMMNMN");
        // The merge source is an XMLNEW folder holding a PARAMETERS.XML in the same RECORD form.
        // In it, LANG and STYLE clash with the user's values, and NEWKEY is missing from the
        // user's file.
        CL_TestInstall.file("XMLNEW").mkdir();
        Files.writeString(CL_TestInstall.file("XMLNEW/PARAMETERS.XML").toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PARAMETERS>\n"
            + "<RECORD><PAR_NAME>LANG</PAR_NAME><PAR_VALUE>FRA</PAR_VALUE></RECORD>\n"
            + "<RECORD><PAR_NAME>STYLE</PAR_NAME><PAR_VALUE>Java</PAR_VALUE></RECORD>\n"
            + "<RECORD><PAR_NAME>NEWKEY</PAR_NAME><PAR_VALUE>new</PAR_VALUE></RECORD>\n</PARAMETERS>\n");

        new CL_Application().initialize();

        // The user's values win over the installer's, a key that only the installer has is added,
        // the old file is backed up to PARAMETERS.BAK and XMLNEW is removed. BASE now reads back
        // through decr with the same key, so it was rewritten from the older form.
        assertEquals("ENG", CL_Parameters.get("LANG"));
        assertEquals("Default", CL_Parameters.get("STYLE"));
        assertEquals("new", CL_Parameters.get("NEWKEY"));
        assertTrue(CL_TestInstall.file("XML/PARAMETERS.BAK").exists());
        assertFalse(CL_TestInstall.file("XMLNEW").exists());
        assertEquals("20000101", CL_Crypto.decr(CL_Parameters.get("BASE"), 29));
    }

    @Test
    public void mainWindowIsSizedOnTheFirstStartThenAsItWasLeft()
    {
        // 25 trial days left
        Preferences.userRoot().put("PUYEARKEY", "" + Calendar.getInstance().get(Calendar.YEAR));
        Preferences.userRoot().put("PUKEY", "" + (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 5));
        CL_Parameters.set("FIRSTSTART", "true");

        // With FIRSTSTART true, the window gets 1024 by 750 and FIRSTSTART is turned to false.
        new CL_Application().start();
        assertEquals(1024, CL_Application.m_controller.getWidth());
        assertEquals(750, CL_Application.m_controller.getHeight());
        assertEquals("false", CL_Parameters.get("FIRSTSTART"));

        // These are the four keys that CL_Controller saves on closing; on the next start, they
        // give the window's bounds.
        CL_Parameters.set("APPWIDTH", "800");
        CL_Parameters.set("APPHEIGHT", "600");
        CL_Parameters.set("APPX", "10");
        CL_Parameters.set("APPY", "20");
        new CL_Application().start();
        assertEquals(new Rectangle(10, 20, 800, 600), CL_Application.m_controller.getBounds());
    }
}
