/*
 * Checks the activation calls twice: first against vendor servers that the test starts, then with
 * them stopped. A refusal gives 9999 and NOTOK; a server that can't be reached gives 999999 and no
 * stored answer.
 */
package IP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Util.CL_TestInstall;

import org.junit.Test;

public class CL_IPTest
{
    @Test
    public void activationServerRefusesOrIsNotReached() throws Exception
    {
        CL_TestInstall.startVendorServers();
        CL_IP.install("PU1-SOMEUSER", "ABC-DEF");
        assertEquals(9999, CL_IP.getCount());
        assertEquals(9999, CL_IP.getMax());
        CL_IP2.verify("PU1-SOMEUSER", "ABC-DEF");
        assertTrue(CL_IP2.isNotOK());
        assertFalse(CL_IP2.isOK() || CL_IP2.isNotConnected());

        // Once stopped, ask fails, so install stores 999999 in both fields and verify leaves its
        // answer null.
        CL_TestInstall.stopVendorServers();
        CL_IP.install("PU1-SOMEUSER", "ABC-DEF");
        assertEquals(999999, CL_IP.getCount());
        CL_IP2.verify("PU1-SOMEUSER", "ABC-DEF");
        assertTrue(CL_IP2.isNotConnected());
        assertFalse(CL_IP2.isNotOK());
    }
}
