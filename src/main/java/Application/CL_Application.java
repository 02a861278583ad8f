/*
 * Runs the desktop application's startup sequence before showing the main window. initialize()
 * checks that an install marker file exists, merges any XMLNEW configuration files into XML, and
 * applies the saved look and feel. It then checks the licence date, shows a splash screen and may
 * start an automatic upgrade. Last, it either opens the first-start language dialog or calls
 * start(), which builds the CL_Controller window from saved geometry and starts the licence
 * dialog. All state lives in static fields and in CL_Parameters, so these steps must run in this
 * order.
 */
package Application;

import Application.Controller.CL_Controller;
import Application.Model.CL_Parameters;
import Application.Model.CL_Parameters3;

import Bean.CL_BeanParameter;

import Constants.CL_Constants;

import IP.CL_IP2;

import Licence.CL_LicenceDialog;
import Licence.CL_RegistryUser;

import Options.CL_StartLangDialog;

import Pirates.CL_PiratesDlg;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Upgrade.CL_AutomaticUpgradeThread;

import Util.CL_AWT;
import Util.CL_Crypto;
import Util.CL_File;
import Util.CL_Path;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class CL_Application implements CL_Constants {

	/**
	 * Null until start() runs; it is the only place it is assigned.
	 */
	public static CL_Controller m_controller= null;

	/**
	 * Defaults to the JVM working directory; main replaces it when exactly one argument is passed.
	 */
	public static String DEFAULT_JAR= System.getProperty("user.dir");

    /**
     * Holds the STYLE parameter read in initialize(); an unrecognised value leaves Swing's default
     * look and feel in place.
     */
    public static String m_sStyle= null;

	/**
	 * Set only when the first-start language dialog is shown instead of calling start() directly.
	 */
	public static boolean m_bFirstStart= false;
	/**
	 * The initial value is overwritten from the LANG parameter in both initialize() and start().
	 */
	public static String  m_sLang= "FRA";

	/**
	 * The file-system steps must come before LANG and STYLE are read, so the values come from the
	 * merged parameter files.
	 */
	public void initialize() {
		try {
			// A missing marker file, or any exception while checking it, shows the expected launch
			// command line and ends the process.
			if (!(new File(CL_Path.getDefault()+"XML/PUPRO.HERE").exists())) {
				JOptionPane.showMessageDialog(null,"java -jar '$INSTALL_PATH"+File.separator+"src"+File.separator+"pupro.jar' '$INSTALL_PATH"+File.separator+"src","PUPro",JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,"java -jar '$INSTALL_PATH"+File.separator+"src"+File.separator+"pupro.jar' '$INSTALL_PATH"+File.separator+"src","PUPro",JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}

		// Generate the parameters backup file
		CL_Parameters.makeBak();

        // When both a new and an existing parameter file are present, they are merged rather than
        // one overwriting the other.
        if (new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML").exists()) {
            if (new File(CL_Path.getDefault()+"XML/PARAMETERS.XML").exists()) {
                // The new file is copied to PARAMETERS3.XML and deleted from XMLNEW, so this merge
                // branch does not run again on the next start.
                CL_File.copy(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML"),new File(CL_Path.getDefault()+"XML/PARAMETERS3.XML"));
                (new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML")).delete();

                // Each current name/value pair is written into the new copy, so existing settings
                // carry over into the new file's layout.
                ArrayList<CL_BeanParameter> al= CL_Parameters.selectAll();
                for (int i=0; i<al.size(); i++) {
                    CL_Parameters3.updateRecord(al.get(i).getName(),al.get(i).getValue());
                }

                // The merged copy then replaces XML/PARAMETERS.XML.
                CL_File.copy(new File(CL_Path.getDefault()+"XML/PARAMETERS3.XML"),new File(CL_Path.getDefault()+"XML/PARAMETERS.XML"));
            }
            else {
                CL_File.copy(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML"),new File(CL_Path.getDefault()+"XML/PARAMETERS.XML"));
            }
        }
        // Licence and language files are taken from XMLNEW only when no XML copy exists, so
        // existing ones are never replaced.
        if (!new File(CL_Path.getDefault()+"XML/LICENCE.XML").exists() && new File(CL_Path.getDefault()+"XMLNEW/LICENCE.XML").exists()) {
            CL_File.copy(new File(CL_Path.getDefault()+"XMLNEW/LICENCE.XML"),new File(CL_Path.getDefault()+"XML/LICENCE.XML"));
        }
        if (!new File(CL_Path.getDefault()+"XML/LANGUAGES.XML").exists() && new File(CL_Path.getDefault()+"XMLNEW/LANGUAGES.XML").exists()) {
            CL_File.copy(new File(CL_Path.getDefault()+"XMLNEW/LANGUAGES.XML"),new File(CL_Path.getDefault()+"XML/LANGUAGES.XML"));
        }
        // The XMLNEW directory marks a pending update: its files and the directory are removed
        // after the merge, along with advertising.jar.
        if (new File(CL_Path.getDefault()+"XMLNEW").exists()) {
            CL_Parameters.set("AUTOMATICVERSION","2026.0.0");

            String sBase= CL_Parameters.get("BASE");
            // A BASE value that starts with "20" is passed through CL_Crypto.cr before it is
            // stored.
            if (sBase.startsWith("20")) {
                CL_Parameters.set("BASE",CL_Crypto.cr(sBase,29));
            }

            // Tested against the BASE value read before the write above; if decr2 of it starts
            // with "20", the stored BASE becomes cr of that result.
            if (CL_Crypto.decr2(sBase,29).startsWith("20")) {
                CL_Parameters.set("BASE",CL_Crypto.cr(CL_Crypto.decr2(sBase,29),29));
            }

            (new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML")).delete();
            (new File(CL_Path.getDefault()+"XMLNEW/LICENCE.XML")).delete();
            (new File(CL_Path.getDefault()+"XMLNEW/LANGUAGES.XML")).delete();
            (new File(CL_Path.getDefault()+"XMLNEW")).delete();

            if (new File(CL_Path.getDefault()+"advertising.jar").exists()) {
                (new File(CL_Path.getDefault()+"advertising.jar")).delete();
            }
        }

		m_sLang= CL_Parameters.get("LANG");

        m_sStyle= CL_Parameters.get("STYLE");
        // Each branch compares with equals, so the style name must match exactly, including case.
        if (m_sStyle.equals("Java")) {
        	// For "Java" no look-and-feel class is set; frames and dialogs only get decorations
        	// drawn by the look and feel.
        	JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
        }
        else if (m_sStyle.equals("Windows")) {
        	try {
            	// Failure to load a look-and-feel class is printed and ignored, and startup
            	// continues with the current look and feel.
            	UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}
        else if (m_sStyle.equals("Motif")) {
        	try {
            	UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}
        else if (m_sStyle.equals("GTK")) {
        	try {
            	UIManager.setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}
        else if (m_sStyle.equals("MacOS")) {
        	try {
            	UIManager.setLookAndFeel("com.sun.java.swing.plaf.macos.MacOsLookAndFeel");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}
        else if (m_sStyle.equals("Kunststoff")) {
        	try {
            	UIManager.setLookAndFeel("com.sun.java.swing.plaf.kunststoff.KunststoffLookAndFeel");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}
        else if (m_sStyle.equals("Metal")) {
        	try {
            	UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}

        // The licence date check runs only when a registered user name is non-empty.
        if (!CL_RegistryUser.getName().equals("")) {
        	Calendar cal= Calendar.getInstance();
        	Calendar cal2= Calendar.getInstance();
			cal.setTime(new Date());

			try {
				// BASE holds a date that decr turns into DATEFORMATyyyyMMdd text; a parse failure
				// resets BASE and exits below.
				cal2.setTime(DATEFORMATyyyyMMdd.parse(CL_Crypto.decr(CL_Parameters.get("BASE"),29)));
				cal2.add(Calendar.DAY_OF_YEAR,1);
				// Online verification happens only once more than a day has passed since that
				// date. Example: stored day D and today D+10 gives D+1 before D+10, so verify is
				// called.
				if (cal2.getTime().before(cal.getTime())) {
					CL_IP2.verify(CL_RegistryUser.getName(), CL_RegistryUser.getLicence());

					if (CL_IP2.isNotConnected()) {
						// Offline use is allowed for up to 30 days after the stored date. With the
						// example, D+30 is not before D+10, so startup goes on.
						cal2.add(Calendar.DAY_OF_YEAR,29);
					    if (cal2.getTime().before(cal.getTime())) {
							JOptionPane.showMessageDialog(null, CL_AWT.createLabel("LICENCE VERIFICATION. CONNECTION INTERNET REQUIRED !"),"PUPro", JOptionPane.INFORMATION_MESSAGE);
							System.exit(0);
						}
					} else if (CL_IP2.isExpired()) {
						CL_RegistryUser.resetKEYS();
						JOptionPane.showMessageDialog(null, CL_AWT.createLabel("LICENCE - EXPIRED !"),"PUPro", JOptionPane.ERROR_MESSAGE);
						System.exit(0);
					} else if (CL_IP2.isDeprecated()) {
						JOptionPane.showMessageDialog(null, CL_AWT.createLabel("SOFTWARE (VERSION) - DEPRECATED !"),"PUPro", JOptionPane.ERROR_MESSAGE);
						System.exit(0);
					} else if (CL_IP2.isDeprecated()) {
						JOptionPane.showMessageDialog(null, CL_AWT.createLabel("SOFTWARE (VERSION) - DEPRECATED !"),"PUPro", JOptionPane.ERROR_MESSAGE);
						System.exit(0);
					} else if (CL_IP2.isNotOK()) {
						CL_RegistryUser.resetKEYS();
						JOptionPane.showMessageDialog(null, CL_AWT.createLabel("LICENCE UNINSTALLED BY INTERNET !"),"PUPro", JOptionPane.INFORMATION_MESSAGE);
						System.exit(0);
					} else if (CL_IP2.isOK()) {
						// A successful check stores today's date in BASE, which moves the start of
						// the next one-day and thirty-day windows.
						CL_Parameters.set("BASE",CL_Crypto.cr(DATEFORMATyyyyMMdd.format(cal.getTime()),29));
					}
				}
				else {
					// Moving back 31 days gives the stored date minus 30. If that is still after
					// now, the stored date is more than 30 days in the future and BASE is reset.
					cal2.add(Calendar.DAY_OF_YEAR,-31);
					if (cal2.getTime().after(cal.getTime())) {
						CL_Parameters.set("BASE",CL_Crypto.cr("20000101",29));
					}
				}
			} catch (ParseException e) {
				CL_Parameters.set("BASE",CL_Crypto.cr("20000101",29));
				JOptionPane.showMessageDialog(null, CL_AWT.createLabel("LICENCE VERIFICATION. CONNECTION INTERNET REQUIRED !"),"PUPro", JOptionPane.INFORMATION_MESSAGE);
				System.exit(0);
			}
		}

        // When TRYS is true, the dialog stays visible for 30 seconds and then the process ends,
        // before the splash screen is shown.
        if (Boolean.parseBoolean(CL_Parameters.get("TRYS"))) {
        	CL_PiratesDlg piratesDlg= new CL_PiratesDlg();
            piratesDlg.setVisible(true);
    		try{
    		    Thread.sleep(30000);
    		}
    		catch(InterruptedException e){}
    		piratesDlg.setVisible(false);
            System.exit(0);
        }

        CL_SplashScreen f= new CL_SplashScreen();
        f.setUndecorated(true);
		f.positionAtCenter(1,1);
		f.setVisible(true);

		// The image loads on its own thread while this thread waits a fixed 3 seconds, whether
		// loading has finished or not.
		CL_AsyncImageLoader loader= new CL_AsyncImageLoader(f,"Images/splashimage.gif");
		loader.start();

		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		f.setVisible(false);

        try {
        	Calendar cal= Calendar.getInstance();
			// The upgrade thread starts once 30 days have passed since the stored download date.
			// Example: stored day D and today D+31 gives D+30 before today, so it starts.
			cal.setTime(DATEFORMATyyyyMMdd.parse(CL_Parameters.get("AUTOMATICDOWNLOAD")));
			cal.add(Calendar.DAY_OF_YEAR,30);

			if (cal.getTime().before(new Date())) {
				new CL_AutomaticUpgradeThread(true);
				CL_Parameters.set("AUTOMATICDOWNLOAD", DATEFORMATyyyyMMdd.format(new Date()));
			}
        } catch (Exception e) {
			// An unreadable or missing date is replaced with today, which puts off the upgrade
			// check by 30 days without running it.
			CL_Parameters.set("AUTOMATICDOWNLOAD", DATEFORMATyyyyMMdd.format(new Date()));
        }

        if (Boolean.parseBoolean(CL_Parameters.get("FIRSTSTART"))) {
            // On first start the dialog receives this instance, and start() is not called here.
            CL_StartLangDialog startDlg= new CL_StartLangDialog(this);
            m_bFirstStart= true;
            startDlg.setVisible(true);
        }
        else {
            this.start();
        }
	}

	public void start() {
		// LANG is read again, so a language saved after initialize() read it is used.
		m_sLang= CL_Parameters.get("LANG");

		m_controller= new CL_Controller();

		if (Boolean.parseBoolean(CL_Parameters.get("FIRSTSTART"))) {
		    // The first start uses a fixed 1024x750 centred window, then clears FIRSTSTART so
		    // later starts restore the saved geometry.
		    m_controller.setSize(1024, 750);
	        m_controller.setLocationRelativeTo(null);
	        CL_Parameters.set("FIRSTSTART", "false");
		}
		else {
            // Saved geometry must be integer text; Integer.parseInt throws NumberFormatException
            // otherwise.
            m_controller.setSize(Integer.parseInt(CL_Parameters.get("APPWIDTH")), Integer.parseInt(CL_Parameters.get("APPHEIGHT")));
            m_controller.setLocation(Integer.parseInt(CL_Parameters.get("APPX")), Integer.parseInt(CL_Parameters.get("APPY")));
		}

        CL_LicenceDialog ls= new CL_LicenceDialog();
        ls.start();
	}


	public static void main(String[] args) {
		// These system properties are set before any other code runs, so they are in place before
		// any networking starts.
		System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
		System.setProperty("sun.webkit.useHTTP2Loader", "false");

		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

		// A single argument replaces DEFAULT_JAR; any other argument count keeps the working
		// directory.
		if (args.length==1) DEFAULT_JAR= args[0];

		CL_Application theApp= new CL_Application();
		theApp.initialize();
	}
}
