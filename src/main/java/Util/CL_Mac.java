package Util;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CL_Mac
{
    /******************************************
     * getMacAddress
     * @return the MAC address of the first interface by name that has one, loopback aside,
     *         as upper-case hex pairs joined by "-"; "" where there is none
     ********************************************/
    public static String getMacAddress()
    {
        try
        {
            ArrayList<NetworkInterface> al = Collections.list(NetworkInterface.getNetworkInterfaces());
            // Sorted by name so the same interface is chosen on every run; the system order isn't
            // fixed.
            al.sort(Comparator.comparing(NetworkInterface::getName));
            for (NetworkInterface ni : al)
            {
                byte[] mac = ni.getHardwareAddress();
                // Interfaces without an address are passed over.
                if (!ni.isLoopback() && mac != null && mac.length > 0)
                {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac)
                    {
                        // %02X on a byte gives two digits even for negative values: {0x00, 0x1A,
                        // 0xFF} gives "00-1A-FF".
                        sb.append(sb.length() > 0 ? "-" : "").append(String.format("%02X", b));
                    }
                    return sb.toString();
                }
            }
        }
        catch (SocketException e)
        {
        }
        // Also reached when listing the interfaces fails.
        return "";
    }
}
