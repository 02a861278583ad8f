/*
 * Reads and writes name/value records of the licence file, with fields LIC_NAME and LIC_VALUE,
 * through CL_XMLFile.
 */
package Application.Model;

/**
 ** Licence file management (XML/LICENCE.XML).<BR>
 ** <BR>
 **/

public class CL_Licences
{
	private static final String XMLFILE = "XML/LICENCE.XML";
	
	public static String get(String _sName)
	{
		return CL_XMLFile.get(XMLFILE, "LIC", _sName);
	}
	
	public static void set(String _sName, String _sValue)
	{
		CL_XMLFile.set(XMLFILE, "LIC", _sName, _sValue);
	}
}
