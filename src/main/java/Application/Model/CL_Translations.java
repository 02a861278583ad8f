/*
 * Looks up one translated string by numeric index in a per-language XML file whose name is built
 * from the language code, so code "FR" reads XML/TRANSLATIONS_FR.XML. Each call parses the file
 * afresh and scans RECORD elements in order until one holds a matching TRA_INDEX followed by a
 * TRA_TEXTE. The stream is closed on each way out of the method.
 */
package Application.Model;

import Application.CL_Application;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 ** Translations management.<BR>
 ** <BR>
 **/

public class CL_Translations implements CL_Constants
{
	/**
	 * Returns the TRA_TEXTE text of the first matching record, or null when no record matches or
	 * reading fails, in which case a dialog naming the file is shown first.
	 */
	public static String translateByID(int _iIndex, String _sLang)
	{
		String XMLFILE = CL_Path.getDefault()+"XML/TRANSLATIONS_"+_sLang+".XML";
		
		//Objects
		Document 					 doc 					  		 = null;
		FileInputStream 			 fis 					  		 = null;
		Node 						 translationsNode  	 = null;
		boolean 					 ok1 					  		 = false;
		
		try
		{
			fis = new FileInputStream(new File(XMLFILE));
			
			// Use a DOM parser to parse the XML document
			InputSource src  = new InputSource(fis);
			DOMParser   prsr = new DOMParser();
			
			// Do not resolve external entities
			prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			
			// The encoding comes from the CL_Languages entry for CL_Application.m_sLang and must
			// be set on the source before parse reads it.
			src.setEncoding(CL_Languages.selectByCode(CL_Application.m_sLang).getEncoding());
			
			// Parse the Document, read Document Object
			prsr.parse(src);
			doc = prsr.getDocument();
			
			// Get Children
			NodeList translationsChildren = doc.getDocumentElement().getChildNodes();
			
	    for (int k=0;k<translationsChildren.getLength();k++)
	    {
        if (translationsChildren.item(k).getNodeName().equals("RECORD"))
        {
        	translationsNode       	 = translationsChildren.item(k);
      		NodeList translationChildren = translationsNode.getChildNodes();

  	  		// The flag is reset for each record, so a TRA_INDEX match in one record cannot select
  	  		// the text of a later one.
  	  		ok1 = false;
  	  		
      		for (int l=0;l<translationChildren.getLength();l++)
      	  {
          // The index is compared as decimal text: 52 matches only "52" exactly, and surrounding
          // spaces prevent a match. A TRA_TEXTE placed before TRA_INDEX in the same record is
          // passed over.
          if (translationChildren.item(l).getNodeName().equals("TRA_INDEX")
          && translationChildren.item(l).getTextContent().equals(_iIndex+"")) ok1 = true;
          if (ok1
          && translationChildren.item(l).getNodeName().equals("TRA_TEXTE"))
          {
        		// Closing here is needed because returning from inside the loop skips the close at
        		// the end of the method.
        		if (fis != null)
        		{
      				try {fis.close();} catch (Exception e) {}
      				fis = null;
      			}
          	return translationChildren.item(l).getTextContent();
          }
      	  }
        }
	    }
		}
		catch (Exception e)
		{
			CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage()+" ["+new File(XMLFILE).getName()+"]", SOFTWARE, JOptionPane.OK_OPTION);
		}
		
		if (fis != null)
		{
			try {fis.close();} catch (Exception e) {}
			fis = null;
		}
		
		return null;
	}
	
}
