/*
 * Holds shared constants that classes pick up by implementing the interface, so names such as
 * SOFTWARE or the fonts are used unqualified. Values built from CL_Path.getDefault() are computed
 * once, when the interface is first initialized, and do not follow later changes to that path.
 */
package Constants;

import Util.CL_Path;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 ** Constants for the software.<BR>
 ** <BR>
 **/

public interface CL_Constants
{
	// Version
	public final static String VERSION = "2026.0.0";
	
	/**
	 * The model classes use SOFTWARE as the title of their error dialogs, and its lower-case form
	 * plus ".jar" is the download window title.
	 */
	public final static String SOFTWARE = "PUPro";
	/**
	 * PREFIX1 starts every key name at the end of this interface and is sent as the SOFTWARE
	 * parameter of URL_ADVERTISING.
	 */
	public final static String PREFIX1 	= "PU";
	public final static String PREFIX2 	= "PY";

	// Booleans
	public final static boolean TRUE 	= true;
	public final static boolean FALSE 	= false;

	// Translation indexes
	public final static int STR_52_UPGRADEAVAILABLE 	= 52;
	/**
	 * Ints of the kind CL_Translations.translateByID compares, as text, with a record's TRA_INDEX,
	 * so 53 matches "53".
	 */
	public final static int STR_53_NOUPGRADE = 53;
	
	// Fonts
	public final static Font FONT_ARIAL_PLAIN_10 		 = new Font("Arial Unicode MS",Font.PLAIN,10);
	/**
	 * The name gives style and point size, matching the last constructor argument; BOLD_24 is bold
	 * at 24 points. All but the last constant share one family.
	 */
	public final static Font FONT_ARIAL_PLAIN_11 		 = new Font("Arial Unicode MS",Font.PLAIN,11);
	public final static Font FONT_ARIAL_PLAIN_12 		 = new Font("Arial Unicode MS",Font.PLAIN,12);
	public final static Font FONT_ARIAL_PLAIN_13 		 = new Font("Arial Unicode MS",Font.PLAIN,13);
	public final static Font FONT_ARIAL_PLAIN_16 		 = new Font("Arial Unicode MS",Font.PLAIN,16);
	public final static Font FONT_ARIAL_PLAIN_62 		 = new Font("Arial Unicode MS",Font.PLAIN,62);
	public final static Font FONT_ARIAL_BOLD_11 		 = new Font("Arial Unicode MS",Font.BOLD,11);
	public final static Font FONT_ARIAL_BOLD_12 		 = new Font("Arial Unicode MS",Font.BOLD,12);
	public final static Font FONT_ARIAL_BOLD_13 		 = new Font("Arial Unicode MS",Font.BOLD,13);
	public final static Font FONT_ARIAL_BOLD_16 		 = new Font("Arial Unicode MS",Font.BOLD,16);
	public final static Font FONT_ARIAL_BOLD_18 	 	 = new Font("Arial Unicode MS",Font.BOLD,18);
	public final static Font FONT_ARIAL_BOLD_20 	 	 = new Font("Arial Unicode MS",Font.BOLD,20);
	public final static Font FONT_ARIAL_BOLD_24 	 	 = new Font("Arial Unicode MS",Font.BOLD,24);
	public final static Font FONT_ARIAL_BOLD_32 	 	 = new Font("Arial Unicode MS",Font.BOLD,32);
	public final static Font FONT_COURIER_PLAIN_12 	 = new Font("Courier",Font.PLAIN,12);

	// Dates
	public final static DateFormat DATEFORMATHHmm 				 = new SimpleDateFormat("HH:mm");
	/**
	 * In these SimpleDateFormat patterns HH is the hour on a 24-hour clock, mm minutes, ss seconds
	 * and MM the month, so 14:05:09 prints as "14:05" with DATEFORMATHHmm.
	 */
	public final static DateFormat DATEFORMATHHmmss 			 = new SimpleDateFormat("HH:mm:ss");
	public final static DateFormat DATEFORMATMMyyyy 			 = new SimpleDateFormat("MMyyyy");
	public final static DateFormat DATEFORMATyyyyMMdd 		 = new SimpleDateFormat("yyyyMMdd");
	/**
	 * The ddMM variants put the day ahead of the month, so the yyyyMMdd and yyyyddMM strings of
	 * one day differ whenever day and month differ.
	 */
	public final static DateFormat DATEFORMATyyyyddMM 		 = new SimpleDateFormat("yyyyddMM");
	public final static DateFormat DATEFORMATMMddyyyy 		 = new SimpleDateFormat("MM/dd/yyyy");
	public final static DateFormat DATEFORMATddMMyyyy 		 = new SimpleDateFormat("dd/MM/yyyy");
	public final static DateFormat DATEFORMATMMddyyyyHHmm 	 = new SimpleDateFormat("MM/dd/yyyy HH:mm");
	public final static DateFormat DATEFORMATddMMyyyyHHmm 	 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	public final static DateFormat DATEFORMATMMddyyyyHHmmss = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	public final static DateFormat DATEFORMATddMMyyyyHHmmss = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	public final static DateFormat DATEFORMATyyyyMMddHHmm 	 = new SimpleDateFormat("yyyyMMddHHmm");
	public final static DateFormat DATEFORMATyyyyddMMHHmm 	 = new SimpleDateFormat("yyyyddMMHHmm");
	public final static DateFormat DATEFORMATyyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss");
	public final static DateFormat DATEFORMATyyyyddMMHHmmss = new SimpleDateFormat("yyyyddMMHHmmss");

	// Files
	public final static String DEFAULT_FILENAME = "*.csv";

	// Urls
	public final static String URL_DOWNLOADS 	  	= "https://www.vendor.example/downloads.aspx?LANGUAGE=";
	/**
	 * Most of these addresses end with an open LANGUAGE= parameter for the caller to append a
	 * language code; URL_INSTALL ends with "?" so a query string can follow.
	 */
	public final static String URL_EUROPESOFTWARES= "https://www.vendor.example/default.aspx?LANGUAGE=";
	public final static String URL_SOFTWARE 	  	= "https://www.vendor.example/shareware-windows-macintosh-linux-solaris-pjpro/pjpro.aspx?LANGUAGE=";
	public final static String URL_INSTALL 			  = "https://activ.vendor.example/install.aspx?";
	/**
	 * URL_UPGRADE and PATH_UPGRADE share the file name pupro.txt, the local copy sitting in an
	 * Upgrade folder under the default path.
	 */
	public final static String URL_UPGRADE 		  	= "https://www.vendor.example/UPGRADE/pupro.txt";
	public final static String URL_SUPPORT 		  	= "https://e-commerce-support.vendor.example/default.aspx?LANGUAGE=";
	public final static String URL_ADVERTISING 	  = "https://redirections.vendor.example/redirections.aspx?SOFTWARE="+PREFIX1+"&LANGUAGE=";
	
	// Paths
	public final static String PATH_CFG 		  = CL_Path.getDefault()+"pupro.cfg";
	/**
	 * Each path is the default path followed by a relative name; PATH_CFG and PATH_TEMPLATES hold
	 * the same string.
	 */
	public final static String PATH_LOG 		  = CL_Path.getDefault()+"pupro.log";
	public final static String PATH_TEMPLATES = CL_Path.getDefault()+"pupro.cfg";
	public final static String PATH_UPGRADE   = CL_Path.getDefault()+"Upgrade/pupro.txt";
	
	//Misc
	public final static String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/17.17134";
	//Edge 17.17134, EdgeHTML 17.17134
	
	public final static String KEY 		 = PREFIX1+"KEY";
	/**
	 * Each key name is PREFIX1 plus a suffix, so "PU" and "YEARKEY" give "PUYEARKEY".
	 */
	public final static String YEARKEY 	 = PREFIX1+"YEARKEY";
	public final static String OKKEY 	 = PREFIX1+"OKKEY";
	public final static String NAMEKEY 	 = PREFIX1+"NAMEKEY";
	public final static String LICENCEKEY= PREFIX1+"LICENCEKEY";
	public final static String HTTPKEY   = PREFIX1+"HTTPKEY";
	public final static String DECLAREDKEY= PREFIX1+"DECLAREDKEY";
	public final static String PIRATEKEY = PREFIX1+"PIRATEKEY";
}
