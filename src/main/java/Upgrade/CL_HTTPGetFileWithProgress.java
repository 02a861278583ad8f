/*
 * Downloads a URL to a local file while a small dialog shows a percentage progress bar, returning
 * whether the copy finished without an exception. The dialog appears before the connection opens
 * and is disposed in finally on every path; on failure the default browser is sent to a downloads
 * page for the current language.
 */
package Upgrade;

import Application.CL_Application;

import Constants.CL_Constants;

import java.awt.Desktop;
import java.awt.Dimension;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

/************************************************************************
 * CL_HTTPGetFileWithProgress
 * Read file on a HTTP server and save it localy with progress bar. 
 ************************************************************************/
public class CL_HTTPGetFileWithProgress implements CL_Constants
{           
    /******************************
     * getFile
     * @param address
     * @param localFileName
     * @return true if success
     ******************************/
    public static boolean getFile(String address, String localFileName)
    {
        boolean bOK = TRUE;
        URLConnection conn = null;
        InputStream  in   = null;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        // A new JDialog is not modal, so setVisible returns at once and the download runs on the
        // calling thread while it is shown.
        JDialog jd = new JDialog();
        jd.setTitle(SOFTWARE);
        JProgressBar pb = new JProgressBar(0, 100);
        pb.setPreferredSize(new Dimension(200, 30));
        jd.add(pb);
        jd.pack();
        jd.setLocationRelativeTo(null);
        jd.setResizable(false);
        jd.setVisible(TRUE);
        
        try
        {
            URL url = new URL(address);
            conn = url.openConnection();
            in = conn.getInputStream();
            fos = new FileOutputStream(localFileName);
            bos = new BufferedOutputStream(fos);

            // getContentLength gives -1 when the server sends no length; the computed value is
            // then negative and the bar's model clamps it to 0.
            double dLength = conn.getContentLength();  
            double dRead = 0;
            byte[] buffer = new byte[1024];
            int numRead;
            pb.setValue(0);
            // Copies in 1024-byte chunks and recomputes the percentage after each: for a 4096-byte
            // file the bar reads 25, 50, 75, then 100.
            while((numRead = in.read(buffer)) != -1)
            {
                bos.write(buffer, 0, numRead);
                dRead = dRead + numRead;                
                pb.setValue((int)((dRead / dLength)*100));
            }
        } 
        catch (Exception e) 
        {
            // Any failure, such as a bad URL, a refused connection or a write error, returns
            // false; a partly written file stays on disk.
            bOK = FALSE;
            // The browser opens only when the desktop supports BROWSE, with CL_Application.m_sLang
            // as the page's language parameter.
            if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            {
                try 
                {
                    Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/downloads.aspx?LANGUAGE=" + CL_Application.m_sLang));
                } 
                catch (IOException e1) 
                {
                    e1.printStackTrace();
                } 
                catch (URISyntaxException e1) 
                {
                    e1.printStackTrace();
                }
            }
        } 
        finally 
        {
            if (in != null)
                try {in.close();} catch (Exception e) {}
                in = null;
            // Closing bos flushes its buffered bytes into fos; without it the end of the file
            // could be lost.
            if (bos != null)
                try {bos.close();} catch (Exception e) {}
                bos = null;
            if (fos != null)
                try {fos.close();} catch (Exception e) {}
                fos = null;
                // Runs on success and failure alike, so the dialog never outlives the call.
                jd.dispose();
        }
        return bOK;
    }
}
