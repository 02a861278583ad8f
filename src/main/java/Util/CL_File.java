/*
 * Copies a file over any existing target with java.nio; an IOException is printed and swallowed,
 * so callers go on without knowing that the copy failed.
 */
package Util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CL_File
{
    /******************************************
     * copy
     * Copies _from to _to, replacing _to.
     ********************************************/
    public static void copy(File _from, File _to)
    {
        try
        {
            Files.copy(_from.toPath(), _to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
