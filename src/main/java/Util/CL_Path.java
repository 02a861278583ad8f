package Util;

import Application.CL_Application;

import java.io.File;

public class CL_Path
{
    /******************************************
     * getDefault
     * @return the install folder, with a trailing separator
     ********************************************/
    public static String getDefault()
    {
        String sPath = CL_Application.DEFAULT_JAR;
        // Example: "C:\App" becomes "C:\App\", so callers can append "XML/..." directly.
        return sPath.endsWith(File.separator) ? sPath : sPath + File.separator;
    }
}
