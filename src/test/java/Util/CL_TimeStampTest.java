package Util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import org.junit.Test;

public class CL_TimeStampTest
{
    @Test
    public void timeLeftCountsFromTheOnlineClock() throws Exception
    {
        CL_TestInstall.init();
        CL_TestInstall.startVendorServers();
        String sThisMonth = new SimpleDateFormat("MMyyyy").format(new Date());

        // To the first of this month; a year further for GR, EN and SI users
        assertEquals(1 - LocalDate.now().getDayOfMonth(), CL_TimeStamp.getTimeLeft("PU1-SOMEUSER" + sThisMonth));
        // On the 10th of the month, the expected values are -9 above and 356 here.
        assertEquals(366 - LocalDate.now().getDayOfMonth(), CL_TimeStamp.getTimeLeft("PUGR-SOMEUSER" + sThisMonth));
    }
}
