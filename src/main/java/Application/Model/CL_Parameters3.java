package Application.Model;

/**
 ** The installer's new parameters file (XML/PARAMETERS3.XML).<BR>
 ** <BR>
 **/

public class CL_Parameters3
{
	/**
	 * Same rules as CL_Parameters.set, but on the installer's file.
	 */
	public static void updateRecord(String _sName, String _sValue)
	{
		CL_XMLFile.set("XML/PARAMETERS3.XML", "PAR", _sName, _sValue);
	}
}
