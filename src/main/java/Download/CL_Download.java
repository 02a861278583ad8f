/*
 * Downloads a URL to a local file while showing a fixed-size window that holds a 0 to 100 progress
 * bar. The constructor builds the window hidden, so a caller shows it around getFile, which copies
 * the data in 1 KB chunks and moves the bar after each one.
 */
package Download;

import Constants.CL_Constants;

import Util.CL_Path;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

/**
 ** Download .<BR>
 ** <BR>
 **/

public class CL_Download extends JFrame implements CL_Constants
{
	// DATA  
	private static final long serialVersionUID = 1L;
	private JProgressBar 		m_pb 			  				= null;
	
	
	// Constructor		
	public CL_Download()
	{
		// Main Window
		setFont(FONT_ARIAL_PLAIN_13);
		setTitle(SOFTWARE.toLowerCase()+".jar");
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));

		add(m_pb = new JProgressBar(0, 100));
		
		m_pb.setPreferredSize(new Dimension(200,30));
		
		pack();
		setResizable(false);
		setLocationRelativeTo(null);	
		setVisible(false);
	}
	
	/**
	 * Returns true when the whole stream was copied, and false on any exception while opening,
	 * copying or closing the input.
	 */
	public boolean getFile(String address, String localFileName)
	{
  		boolean bOK = true;
  		
	    OutputStream out     = null;
	    URLConnection conn   = null;
	    InputStream   in     = null;
	    URL           url    = null;
	    long          lSize  = 0;

		try 
		{
			m_pb.setValue(0);
			
			url = new URL(address);
			out = new FileOutputStream(localFileName);

			conn = url.openConnection();
			conn.setDoOutput(true);
	    	in = conn.getInputStream();

	    	lSize = conn.getContentLength();
	    	
	    	byte[] buffer    = new byte[1024];
	    	int 	 numRead;
	    	long 	 numWritten = 0;

	    	while ((numRead = in.read(buffer)) != -1)
	    	{
	    		out.write(buffer, 0, numRead);
	      	numWritten += numRead;
	      	
						// Percentage is bytes written times 100 over the reported length, in long
						// arithmetic so large files do not overflow int; 512 of 2048 bytes gives
						// 25.
						m_pb.setValue((int)(numWritten*100/lSize));
	      	
	      	// The 10 ms pause after each chunk limits the copy to about 100 KB per second.
	      	Thread.sleep(10);
	    	}
    	
			bOK = true;
		}
		catch (Exception exception)
		{
			bOK = false;
		}
		finally
		{
			try
			{
				if (in != null) in.close();
				if (out != null)
				{
					try {out.close();} catch (Exception e) {}
				}
			}
			catch (IOException ioe)
			{
				bOK = false;
			}
		}
		
		return bOK;
	}
}
