package Bean;

/**
 ** A pirated user of the configurations file.<BR>
 ** <BR>
 **/

public class CL_BeanPirate
{
	/**
	 * Starts as "", never null.
	 */
	private String m_sUser = "";

	public String getUser() {return m_sUser;}
	public void setUser(String _sUser) {m_sUser = _sUser;}
}
