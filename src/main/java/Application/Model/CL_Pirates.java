/*
 * Reads the configuration XML under the default path and turns each RECORD element directly under
 * its root into a CL_BeanPirate holding the decrypted CFG_USER text. selectAll parses the whole
 * file on every call; the file path is fixed once, when the class loads.
 */
package Application.Model;

import Bean.CL_BeanPirate;

import Constants.CL_Constants;

import Util.CL_Crypto;
import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 ** Pirated users read from the configurations file.<BR>
 ** <BR>
 **/

public class CL_Pirates implements CL_Constants
{
	// Data
	private static String XMLFILE = CL_Path.getDefault()+"XML/CONFIGURATIONS.XML";
	
	/**
	 * Returns one bean per RECORD in document order, so a root without RECORD children gives an
	 * empty list. On any error it shows a dialog and returns the beans gathered before the failure
	 * instead of throwing.
	 */
	public static ArrayList<CL_BeanPirate> selectAll()
	{
		ArrayList<CL_BeanPirate> 	 al 					  = new ArrayList<CL_BeanPirate>();
		Document 					 doc 					  = null;
		FileInputStream 			 fis 					  = null;
		Node 						 messagesNode  	= null;
		
		try
		{
			fis = new FileInputStream(new File(XMLFILE));
			
			// Use a DOM parser to parse the XML document
			InputSource src  = new InputSource(fis);
			DOMParser   prsr = new DOMParser();
			
			// Do not resolve external entities
			prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			
			// Parse the Document, read Document Object
			prsr.parse(src);
			doc = prsr.getDocument();
			
			// Get Children
			NodeList messagesChildren = doc.getDocumentElement().getChildNodes();
			
	    for (int k=0;k<messagesChildren.getLength();k++)
	    {
        if (messagesChildren.item(k).getNodeName().equals("RECORD"))
        {
        	messagesNode       		 = messagesChildren.item(k);
      		NodeList messageChildren = messagesNode.getChildNodes();

      		CL_BeanPirate bm = new CL_BeanPirate();
      		
      		for (int l=0;l<messageChildren.getLength();l++)
      	  {
      	  	// A RECORD without CFG_USER is still added with its user unset, and with several
      	  	// CFG_USER children the last one wins.
      	  	if (messageChildren.item(l).getNodeName().equals("CFG_USER"))
      	  	{
      	  		bm.setUser(CL_Crypto.decr2(messageChildren.item(l).getTextContent(), 24));
      	  	}
      	  }
      		
      		al.add(bm);
        }
	    }
	    
	    return al;
		}
		catch (Exception e)
		{
			CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage()+" ["+new File(XMLFILE).getName()+"]", SOFTWARE, JOptionPane.OK_OPTION);
		}
		finally
		{
			if (fis != null)
			{
				try {fis.close();} catch (Exception e) {}
				fis = null;
			}
		}
		
		return al;
	}
}
