package Application.Model;

import Bean.CL_BeanLanguage;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 ** Languages management (XML/LANGUAGES.XML).<BR>
 ** <BR>
 **/

public class CL_Languages
{
	/**
	 * Every language in file order; the ID is the place in that order.
	 */
	public static ArrayList<CL_BeanLanguage> selectAll()
	{
		ArrayList<CL_BeanLanguage> al = new ArrayList<CL_BeanLanguage>();
		// An unreadable file gives no records, so the list comes back empty.
		for (Element record : CL_XMLFile.records(CL_XMLFile.parse("XML/LANGUAGES.XML")))
		{
			CL_BeanLanguage bl = new CL_BeanLanguage();
			// The ID is the index in this list, so reordering the file changes every ID.
			bl.setID(al.size());
			bl.setCode(CL_XMLFile.field(record, "LAN_CODE"));
			bl.setCountry(CL_XMLFile.field(record, "LAN_COUNTRY"));
			bl.setEncoding(CL_XMLFile.field(record, "LAN_ENCODING"));
			al.add(bl);
		}
		return al;
	}
	
	/**
	 * The language of that code, null where there is none.
	 */
	public static CL_BeanLanguage selectByCode(String _sCode)
	{
		// Re-reads the file on every call; the first record with that code wins.
		for (CL_BeanLanguage bl : selectAll())
		{
			if (bl.getCode().equals(_sCode)) return bl;
		}
		return null;
	}
	
	/**
	 * _iID must lie from 0 to the count less one; ArrayList.get throws outside that range.
	 */
	public static CL_BeanLanguage selectByID(int _iID)
	{
		return selectAll().get(_iID);
	}
}
