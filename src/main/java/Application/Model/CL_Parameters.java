/*
 * Reads, writes and backs up the program's name/value parameters, with fields PAR_NAME and
 * PAR_VALUE, through CL_XMLFile; each call parses the file again, so a set is seen by the next
 * get.
 */
package Application.Model;

import Bean.CL_BeanParameter;

import Util.CL_File;
import Util.CL_Path;

import java.io.File;
import java.util.ArrayList;

/**
 ** Parameters management (XML/PARAMETERS.XML).<BR>
 ** <BR>
 **/

public class CL_Parameters
{
	private static final String XMLFILE = "XML/PARAMETERS.XML";
	
	/**
	 * Copies the parameters file to XML/PARAMETERS.BAK beside it.
	 */
	public static void makeBak()
	{
		// Both paths sit under the install folder; a failed copy is only printed, so the caller
		// gets no error.
		CL_File.copy(new File(CL_Path.getDefault()+XMLFILE), new File(CL_Path.getDefault()+"XML/PARAMETERS.BAK"));
	}
	
	public static ArrayList<CL_BeanParameter> selectAll()
	{
		return CL_XMLFile.selectAll(XMLFILE, "PAR");
	}
	
	public static String get(String _sName)
	{
		return CL_XMLFile.get(XMLFILE, "PAR", _sName);
	}
	
	public static void set(String _sName, String _sValue)
	{
		CL_XMLFile.set(XMLFILE, "PAR", _sName, _sValue);
	}
}
