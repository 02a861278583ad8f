/*
 * JUnit tests of the trial period, the licence checks and the licence dialog's buttons. Each test
 * starts from CL_TestInstall.init and an empty Preferences root, where the trial and user keys are
 * put, and ends with its windows disposed.
 */
package Licence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Application.CL_Application;
import Application.Controller.CL_Controller;

import Util.CL_Crypto;
import Util.CL_TestInstall;

import java.util.Calendar;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CL_LicenceTest
{
    private final Preferences m_prefs = Preferences.userRoot();

    @Before
    public void newUser() throws Exception
    {
        CL_TestInstall.init();
        m_prefs.clear();
    }

    @After
    public void closeWindows()
    {
        CL_TestInstall.disposeWindows();
    }

    @Test
    public void trialLastsThirtyDaysThenStaysBlocked()
    {
        // Freshly inserted keys give the full 30 days. Moving the first-use year back one gives 0,
        // and setting it to this year again still gives 0, so an expired trial stays blocked.
        CL_Registry.insertKEYS();
        assertEquals(30, CL_Registry.verifyKEYS());

        // The first day a year back
        m_prefs.put("PUYEARKEY", "" + (Calendar.getInstance().get(Calendar.YEAR) - 1));
        assertEquals(0, CL_Registry.verifyKEYS());

        m_prefs.put("PUYEARKEY", "" + Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(0, CL_Registry.verifyKEYS());
    }

    @Test
    public void licenceCheckRefuses()
    {
        // A user that is too short and a code that doesn't match are both refused; no parent
        // window is given.
        assertFalse(CL_Licence.controlLicence(null, "PU1-SHORT", "ABC"));
        assertFalse(CL_Licence.controlLicence(null, "PU1-SOMEUSER", "WRONG-CODE"));
        // The shipped LICENCE.XML is empty
        assertFalse(CL_RegistryUser.verifyKEYS());
        // A name registered on another machine
        m_prefs.put("PUNAMEKEY", CL_Crypto.cr("PU1-SOMEUSER*ANOTHER-MACHINE", 24));
        assertEquals("", CL_RegistryUser.getName());
    }

    @Test
    public void demoOpensTheMainWindow()
    {
        CL_Application.m_controller = new CL_Controller();
        CL_LicenceDialog dlg = new CL_LicenceDialog();
        // The dialog's first button is the demo one, and its text starts with the trial days left.
        JButton demo = CL_TestInstall.find(dlg.getContentPane(), JButton.class).get(0);
        assertTrue(demo.getText().startsWith("30 "));

        // Clicking demo hides the dialog and shows the main window.
        demo.doClick();
        assertFalse(dlg.isVisible());
        assertTrue(CL_Application.m_controller.isVisible());
    }

    @Test
    public void saveWithAnEmptyFieldLeavesAllAsItWas()
    {
        CL_Application.m_controller = new CL_Controller();
        CL_LicenceDialog dlg = new CL_LicenceDialog();
        dlg.setVisible(true);
        CL_TestInstall.find(dlg.getContentPane(), JTextField.class).get(0).setText("PU1-SOMEUSER");

        // The second button saves; with the code field left empty, nothing is stored and both
        // windows stay as they were.
        CL_TestInstall.find(dlg.getContentPane(), JButton.class).get(1).doClick();
        assertTrue(dlg.isVisible());
        assertFalse(CL_Application.m_controller.isVisible());
        assertEquals("", m_prefs.get("PUNAMEKEY", ""));
    }
}
