package IP;

import Constants.CL_Constants;

import Licence.CL_RegistryUser;

/************************************************************************
 * CL_IP2
 * Asks the activation server whether a licence may go on. The server
 * answers one word: OK, NOTOK, EXPIRED or DEPRECATED.
 ************************************************************************/
public class CL_IP2 implements CL_Constants
{
    // The last answer, null where the server was not reached
    private static String m_sAnswer = null;

    public static void verify(String _sName, String _sLicence)
    {
        // The verify page sits beside the install page: same address, with its last name changed.
        String sAnswer = CL_IP.ask(URL_INSTALL.replace("install.aspx", "verify.aspx") + "US=" + CL_IP.encode(_sName) + "&LI=" + CL_IP.encode(_sLicence)
            + "&HO=" + CL_IP.encode(CL_RegistryUser.getLocalHostName()) + "&VE=" + CL_IP.encode(VERSION));
        // Trimmed so that a trailing newline or space still matches the exact words below.
        m_sAnswer = sAnswer == null ? null : sAnswer.trim();
    }

    /**
     * Also true before verify has ever been called.
     */
    public static boolean isNotConnected()
    {
        return m_sAnswer == null;
    }

    /**
     * An answer that is none of the four words, or is empty, makes every check but isNotConnected
     * false.
     */
    public static boolean isOK()
    {
        return "OK".equals(m_sAnswer);
    }

    public static boolean isNotOK()
    {
        return "NOTOK".equals(m_sAnswer);
    }

    public static boolean isExpired()
    {
        return "EXPIRED".equals(m_sAnswer);
    }

    public static boolean isDeprecated()
    {
        return "DEPRECATED".equals(m_sAnswer);
    }
}
