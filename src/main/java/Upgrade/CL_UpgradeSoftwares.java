package Upgrade;

import Constants.CL_Constants;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class CL_UpgradeSoftwares implements CL_Constants
{
    public static String VERSIONUPGRADE = null;
    
    /********************
    * versionIsHigher
    * @return 2 if the version read from the file is higher than the current one, otherwise 0
    ********************/
    public static int versionIsHigher(String _sSoftware)
    {
        VERSIONUPGRADE = readFile(_sSoftware);
        if (VERSION.compareTo(VERSIONUPGRADE) < 0)
        {
            return 2;
        }
        return 0;
    }
    
    private static String readFile(String fileName)
    {
        File file = new File(fileName);
        
        FileReader in = null;
        int size = (int) file.length();
        int chars_read = 0;
        char data[] = new char[size];
        
        try
        {
            in = new FileReader(file);
            while(in.ready())
            {
                chars_read += in.read(data, chars_read,size - chars_read);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                in.close();
            }
            catch (IOException e1)
            {
                e1.printStackTrace();
            }
        }
        return new String(data, 0, chars_read);        
    }
}
