package Util;

import java.util.Random;

public class CL_Servers
{
    // The vendor's download hosts
    private static final String[] SERVERS = {"www.vendor.example", "www.vendor-site.example"};

    /******************************************
     * getRandomServer
     * @return one of the download hosts, at random
     ********************************************/
    public static String getRandomServer()
    {
        // A new Random on each call; each host has an equal chance.
        return SERVERS[new Random().nextInt(SERVERS.length)];
    }
}
