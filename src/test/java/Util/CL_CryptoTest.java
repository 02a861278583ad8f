/*
 * Checks that CL_Crypto.cr and decr round-trip with each listed key, and that decr and decr2 don't
 * turn input of the wrong form into a date.
 */
package Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CL_CryptoTest
{
    @Test
    public void storedDataReadsBackWithEveryKeyTheProgramUses()
    {
        for (int key : new int[] {22, 23, 24, 29})
        {
            assertEquals("PU1-SOMEUSER*0A-1B-2C", CL_Crypto.decr(CL_Crypto.cr("PU1-SOMEUSER*0A-1B-2C", key), key));
        }
        assertEquals("", CL_Crypto.decr("", 29));
    }

    @Test
    public void theOlderFormAndTheDatesAreToldApart()
    {
        // "20000101" with every character shifted up by 29
        assertEquals("20000101", CL_Crypto.decr2("OMMMMNMN", 29));
        assertFalse(CL_Crypto.decr2(CL_Crypto.cr("20000101", 29), 29).startsWith("20"));
        // A plain date passed to decr doesn't come back looking like a date, so plain and encoded
        // values can be told apart.
        assertFalse(CL_Crypto.decr("20000101", 29).startsWith("20"));
    }
}
