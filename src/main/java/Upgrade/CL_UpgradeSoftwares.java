package Upgrade;

import Constants.CL_Constants;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.module.ModuleDescriptor.Version;

public class CL_UpgradeSoftwares implements CL_Constants
{
    /**
     * Set as a side effect of versionIsHigher and read by the upgrade thread after that call.
     */
    public static String VERSIONUPGRADE = null;
    
    /********************
    * versionIsHigher
    * Versions are compared number by number, so 2026.10.0 is higher than 2026.9.0.
    * @return 2 if the version read from the file is higher than the current one, otherwise 0
    ********************/
    public static int versionIsHigher(String _sVersionFile)
    {
        // Leading and trailing whitespace, such as a trailing newline in the file, is removed
        // before parsing.
        VERSIONUPGRADE = readFile(_sVersionFile).trim();
        try
        {
            if (Version.parse(VERSION).compareTo(Version.parse(VERSIONUPGRADE)) < 0)
            {
                return 2;
            }
        }
        catch (IllegalArgumentException e)
        {
            // The file holds no version (empty or not starting with a number): nothing is offered.
        }
        return 0;
    }
    
    private static String readFile(String fileName)
    {
        File file = new File(fileName);
        
        FileReader in = null;
        // The buffer is sized from the file length in bytes, which bounds the number of characters
        // read. After an IOException, the characters read so far are returned.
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
