package IP;

import Constants.CL_Constants;

import Licence.CL_RegistryUser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/************************************************************************
 * CL_IP
 * Registers this installation with the activation server, which answers
 * with the installations counted and the maximum allowed
 * ("COUNT=n" and "MAX=n"). 9999 is a refusal, 99999 an answer that can't
 * be read, 999999 a server that was not reached.
 ************************************************************************/
public class CL_IP implements CL_Constants
{
    /**
     * Set by install and kept until the next call; 0 before any call.
     */
    private static int m_iCount = 0;
    private static int m_iMax = 0;

    /******************************
     * install
     * @param _sUser the licence's user
     * @param _sCode the licence's code
     ******************************/
    public static void install(String _sUser, String _sCode)
    {
        // Each value is URL-encoded, so spaces, & or = in a name can't break the query.
        String sAnswer = ask(URL_INSTALL + "US=" + encode(_sUser) + "&LI=" + encode(_sCode) + "&HO=" + encode(CL_RegistryUser.getLocalHostName()));
        if (sAnswer == null)
        {
            // 999999 means the server was not reached, whether by a network error or by an error
            // status.
            m_iCount = m_iMax = 999999;
            return;
        }
        // Each pattern takes its first match anywhere in the answer, so surrounding text or other
        // lines don't matter.
        Matcher mCount = Pattern.compile("COUNT=([0-9]+)").matcher(sAnswer);
        Matcher mMax = Pattern.compile("MAX=([0-9]+)").matcher(sAnswer);
        // Both numbers must be present. A refusal also arrives as numbers from the server, so this
        // method never sets 9999 itself.
        if (mCount.find() && mMax.find())
        {
            m_iCount = Integer.parseInt(mCount.group(1));
            m_iMax = Integer.parseInt(mMax.group(1));
        }
        else
        {
            // 99999 marks an answer without both numbers.
            m_iCount = m_iMax = 99999;
        }
    }

    public static int getCount()
    {
        return m_iCount;
    }

    public static int getMax()
    {
        return m_iMax;
    }

    /******************************
     * ask
     * @return the server's answer to a GET of _sAddress, null where it was not reached
     ******************************/
    static String ask(String _sAddress)
    {
        // Any failure ends in null, including an HTTP error status, which makes getInputStream
        // throw.
        try (InputStream in = new URL(_sAddress).openConnection().getInputStream())
        {
            // The answer is read as UTF-8, whatever the server declares.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    static String encode(String _sValue)
    {
        // Spaces become "+" and other reserved characters become %XX, in UTF-8.
        return URLEncoder.encode(_sValue, StandardCharsets.UTF_8);
    }
}
