package Bean;

/**
 ** A record of the languages file. The ID is its place in the file.<BR>
 ** <BR>
 **/

public class CL_BeanLanguage
{
	/**
	 * Starts at 0, the same ID as the first language, until setID is called.
	 */
	private int    m_iID       = 0;
	/**
	 * Strings start as "", so calls such as getCode().equals never meet null.
	 */
	private String m_sCode     = "";
	private String m_sCountry  = "";
	private String m_sEncoding = "";

	public int getID() {return m_iID;}
	public void setID(int _iID) {m_iID = _iID;}

	public String getCode() {return m_sCode;}
	public void setCode(String _sCode) {m_sCode = _sCode;}

	public String getCountry() {return m_sCountry;}
	public void setCountry(String _sCountry) {m_sCountry = _sCountry;}

	public String getEncoding() {return m_sEncoding;}
	public void setEncoding(String _sEncoding) {m_sEncoding = _sEncoding;}
}
