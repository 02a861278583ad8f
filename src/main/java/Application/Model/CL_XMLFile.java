package Application.Model;

import Bean.CL_BeanParameter;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 ** The XML files of the install folder: RECORD elements directly under the root, one child
 ** element a field. The name/value files name their fields <prefix>_NAME and <prefix>_VALUE.<BR>
 ** <BR>
 **/

class CL_XMLFile implements CL_Constants
{
	/**
	 * Parses _sFile, a path under the install folder. An unreadable file shows a dialog titled
	 * with SOFTWARE and the file's name, and gives null.
	 */
	static Document parse(String _sFile)
	{
		FileInputStream fis = null;
		
		try
		{
			// The path is relative to the install folder, which CL_Path ends with a separator.
			fis = new FileInputStream(new File(CL_Path.getDefault()+_sFile));
			
			// Use a DOM parser to parse the XML document
			DOMParser prsr = new DOMParser();
			
			// Do not resolve external entities
			prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			
			prsr.parse(new InputSource(fis));
			return prsr.getDocument();
		}
		catch (Exception e)
		{
			// The dialog names only the file, not its full path; callers must handle the null.
			CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage()+" ["+new File(_sFile).getName()+"]", SOFTWARE, JOptionPane.OK_OPTION);
			return null;
		}
		finally
		{
			if (fis != null)
			{
				// A failed close is ignored; the document is already built.
				try {fis.close();} catch (Exception e) {}
			}
		}
	}
	
	/**
	 * The RECORD elements directly under the root, in file order; none for a null document.
	 */
	static ArrayList<Element> records(Document _doc)
	{
		ArrayList<Element> al = new ArrayList<Element>();
		// parse gives null on failure, so records(parse(...)) needs no null check.
		if (_doc == null) return al;
		
		NodeList children = _doc.getDocumentElement().getChildNodes();
		for (int k=0;k<children.getLength();k++)
		{
			// Only direct children count: whitespace text nodes and other elements are skipped,
			// and nested RECORDs are not searched.
			if (children.item(k).getNodeName().equals("RECORD")) al.add((Element)children.item(k));
		}
		return al;
	}
	
	/**
	 * The text of the record's field, "" where the record has no such field.
	 */
	static String field(Element _record, String _sField)
	{
		NodeList nl = _record.getElementsByTagName(_sField);
		// getElementsByTagName searches every level below the record and takes the first in
		// document order; a field that is present but empty also gives "".
		return nl.getLength() > 0 ? nl.item(0).getTextContent() : "";
	}
	
	/**
	 * Every record of a name/value file, in file order.
	 */
	static synchronized ArrayList<CL_BeanParameter> selectAll(String _sFile, String _sPrefix)
	{
		ArrayList<CL_BeanParameter> al = new ArrayList<CL_BeanParameter>();
		// Reads the file afresh each time; nothing is cached.
		for (Element record : records(parse(_sFile)))
		{
			CL_BeanParameter bp = new CL_BeanParameter();
			bp.setName(field(record, _sPrefix+"_NAME"));
			bp.setValue(field(record, _sPrefix+"_VALUE"));
			al.add(bp);
		}
		return al;
	}
	
	/**
	 * The value of the first record named _sName, "" where there is none.
	 */
	static String get(String _sFile, String _sPrefix, String _sName)
	{
		for (CL_BeanParameter bp : selectAll(_sFile, _sPrefix))
		{
			// With duplicate names the first record wins, the same record that set updates.
			if (bp.getName().equals(_sName)) return bp.getValue();
		}
		return "";
	}
	
	/**
	 * Updates the first record named _sName, or adds it where it is missing, and writes the file
	 * back.
	 */
	static synchronized void set(String _sFile, String _sPrefix, String _sName, String _sValue)
	{
		// The whole file is parsed, changed and written back; synchronized keeps two sets in this
		// process from losing each other's change.
		Document doc = parse(_sFile);
		// For an unreadable file the dialog has already shown, and nothing is written.
		if (doc == null) return;
		
		Element record = null;
		for (Element e : records(doc))
		{
			// Keeps the first match only, so later duplicates stay as they were.
			if (record == null && field(e, _sPrefix+"_NAME").equals(_sName)) record = e;
		}
		if (record == null)
		{
			// A new record goes at the end of the root, after the existing ones.
			record = (Element)doc.getDocumentElement().appendChild(doc.createElement("RECORD"));
			record.appendChild(doc.createElement(_sPrefix+"_NAME")).setTextContent(_sName);
		}
		NodeList values = record.getElementsByTagName(_sPrefix+"_VALUE");
		// A record lacking the value field gets one added.
		Node value = values.getLength() > 0 ? values.item(0) : record.appendChild(doc.createElement(_sPrefix+"_VALUE"));
		value.setTextContent(_sValue);
		
		FileOutputStream fos = null;
		try
		{
			fos = new FileOutputStream(new File(CL_Path.getDefault()+_sFile));
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(fos));
		}
		catch (Exception e)
		{
			CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage()+" ["+new File(_sFile).getName()+"]", SOFTWARE, JOptionPane.OK_OPTION);
		}
		finally
		{
			if (fos != null)
			{
				try {fos.close();} catch (Exception e) {}
			}
		}
	}
}
