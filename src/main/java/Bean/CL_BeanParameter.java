package Bean;

/**
 ** A name/value record of the parameters and licence files.<BR>
 ** <BR>
 **/

public class CL_BeanParameter
{
	/**
	 * Both start as "", so a bean never holds null before it is filled.
	 */
	private String m_sName  = "";
	private String m_sValue = "";

	public String getName() {return m_sName;}
	public void setName(String _sName) {m_sName = _sName;}

	public String getValue() {return m_sValue;}
	public void setValue(String _sValue) {m_sValue = _sValue;}
}
