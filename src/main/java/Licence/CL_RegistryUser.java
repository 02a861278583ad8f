/*
 * Records, checks and clears a licence bound to this machine. insertKEYS encrypts the user name
 * and licence key into user Preferences, with the machine identifier appended to each, and also
 * into three CL_Licences entries. It sets the static flag isLicenceOK, which resetKEYS clears.
 * verifyKEYS reads both stores: if the preferences hold nothing valid for this machine, it
 * validates the CL_Licences pair, registers an installation through CL_IP and shows an ok or notok
 * image for three seconds; otherwise it re-validates the preference pair silently.
 */
package Licence;

import Application.Model.CL_Licences;
import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import IP.CL_IP;

import Util.CL_Crypto;
import Util.CL_Mac;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Calendar;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class CL_RegistryUser implements CL_Constants {
	
	/**
	 * Result of the latest insert, reset or verification; verifyKEYS returns it, except on its
	 * early false return, which leaves it unchanged.
	 */
	public static boolean isLicenceOK = false;
		
	/**
	 * In this class it is called only after CL_Licence.controlLicence has accepted the pair, so it
	 * sets isLicenceOK without checking anything itself.
	 */
	public static void insertKEYS(String _strName, String _strLicence) {
				
		Calendar cal = Calendar.getInstance();
		CL_Parameters.set("BASE", CL_Crypto.cr(""+
				DATEFORMATyyyyMMdd.format(cal.getTime()),29));

		Preferences p = Preferences.userRoot();
	    // Each preference value ends with "*" and the machine identifier, so getName and
	    // getLicence return empty text for values written on another machine.
	    p.put("PUNAMEKEY", CL_Crypto.cr(_strName+"*"+
	    		getLocalHostName(),24));
	    p.put("PULICENCEKEY", CL_Crypto.cr(_strLicence+"*"+
	    		getLocalHostName(),22));
	    
			// The key numbers used here (24, 23, 29) must match the ones verifyKEYS decrypts with.
			CL_Licences.set("CRYPTO_A",CL_Crypto.cr(_strName,24));
			CL_Licences.set("CRYPTO_B",CL_Crypto.cr(_strLicence,23));
			CL_Licences.set("CRYPTO_C",CL_Crypto.cr(getLocalHostName(),29));
			
			isLicenceOK = true; 
			
	 }

	public static void resetKEYS() {
        Preferences p = Preferences.userRoot();
        // The keys are overwritten with empty strings rather than removed.
        p.put("PUNAMEKEY","");
        p.put("PULICENCEKEY","");
        
        CL_Licences.set("CRYPTO_A","");
		CL_Licences.set("CRYPTO_B","");
		CL_Licences.set("CRYPTO_C","");
		
		isLicenceOK = false;
	}
	
	public static boolean verifyKEYS() 
	{
			String sCryptoA = CL_Crypto.decr(CL_Licences.get("CRYPTO_A"),24);
			String sCryptoB = CL_Crypto.decr(CL_Licences.get("CRYPTO_B"),23);
			String sCryptoC = CL_Crypto.decr(CL_Licences.get("CRYPTO_C"),29);

	// If CL_Licences is empty while the preferences still hold a pair, it returns false at once,
	// with no dialog and no change to isLicenceOK.
	if(sCryptoA.equals("") && sCryptoB.equals("") && sCryptoC.equals("")
									&& !getName().equals("") && !getLicence().equals("")) {
				return false; }
		 else {
		// Neither preference value is usable here, for example on a first run or after copying
		// preferences from another machine, so the CL_Licences pair is validated and installed.
		if(getName().equals("") && getLicence().equals("")) {
		if(CL_Licence.controlLicence(null, sCryptoA, sCryptoB)) { 
			 
			 // Installation proceeds only if the identifier stored in CRYPTO_C matches the
			 // identifier computed for this machine.
			 if(getLocalHostName().equals(sCryptoC))
			 
			 {
			     // The installation count that CL_IP reports after this call decides every branch
			     // below.
			     CL_IP.install(sCryptoA,sCryptoB);
				 // these installation counts cause the program to exit
				 if(CL_IP.getCount()==9999||(CL_IP.getCount()==99999)||(CL_IP.getCount()==999999))
				 {
					 JDialog f = new JDialog();
					   f.setTitle("LICENCE.XML");
					   f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

					   JLabel lblImg = new JLabel(new ImageIcon(
								Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/"+"notok.gif")));
						lblImg.setPreferredSize(new Dimension(100,100));
						f.add(lblImg,BorderLayout.CENTER);
				   
				   f.pack();
				   f.setLocationRelativeTo(null);
				   f.setResizable(false);
				   f.setVisible(true);
				 
				   // The dialog is modeless, so setVisible returns at once; the sleep keeps the
				   // image on screen for three seconds.
				   try {Thread.sleep(3000);} catch (InterruptedException e) { }

				   f.setVisible(false);
      
				   System.exit(0);
				   
				 }
					// Characters 2 and 3 of the name decide the limit. "SI" or "EN" compares the
					// count with CL_IP.getMax(), and anything else reads the limit from the name
					// itself. The name must be at least four characters long.
					if(sCryptoA.substring(2,4).equals("SI")||sCryptoA.substring(2,4).equals("EN"))  {
				    
					 	if(CL_IP.getCount()<=CL_IP.getMax())
						 
						{
							 // Storing the pair fills the preferences, so later calls take the
							 // silent re-validation branch.
							 insertKEYS(sCryptoA,sCryptoB);
							 
							 isLicenceOK = true;
							   
							   JDialog f = new JDialog();
							   f.setTitle("LICENCE.XML");
							   f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

							   JLabel lblImg = new JLabel(new ImageIcon(
										Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/"+"ok.gif")));
									lblImg.setPreferredSize(new Dimension(100,100));
									f.add(lblImg,BorderLayout.CENTER);

							   f.pack();
							   f.setLocationRelativeTo(null);
							   f.setResizable(false);
							   f.setVisible(true);
							
							   try {Thread.sleep(3000);} catch (InterruptedException e) {  }

							   f.setVisible(false);
							 
							} else 
							
							{   
							
								// The installation count exceeds CL_IP.getMax().
								isLicenceOK = false;
	      
							   JDialog f = new JDialog();
							   f.setTitle("LICENCE.XML");
							   f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

							   JLabel lblImg = new JLabel(new ImageIcon(
										Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/"+"notok.gif")));
									lblImg.setPreferredSize(new Dimension(100,100));
									f.add(lblImg,BorderLayout.CENTER);

							   f.pack();
							   f.setLocationRelativeTo(null);
							   f.setResizable(false);
							   f.setVisible(true);
							   
							   try {Thread.sleep(3000);} catch (InterruptedException e) { }

							   f.setVisible(false);
	      
							}
					   
			   } else {
					
					    // The limit is the number between index 2 and the first "-". For a name
					    // "AB25-X" it is 25, so counts from 0 to 25 pass. A name without "-" makes
					    // substring throw.
					    if((CL_IP.getCount()>=0)&&(CL_IP.getCount()<=Integer.parseInt(sCryptoA.substring(2,sCryptoA.indexOf("-")))))
					    {
							
					    insertKEYS(sCryptoA,sCryptoB);
							 
							 isLicenceOK = true;
								
								JDialog f = new JDialog();
							   f.setTitle("LICENCE.XML");
							   f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

							   JLabel lblImg = new JLabel(new ImageIcon(
										Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/"+"ok.gif")));
									lblImg.setPreferredSize(new Dimension(100,100));
									f.add(lblImg,BorderLayout.CENTER);

							   f.pack();
							   f.setLocationRelativeTo(null);
							   f.setResizable(false);
							   f.setVisible(true);
						
							   try {Thread.sleep(3000);} catch (InterruptedException e) {  }

							   f.setVisible(false);
								
						    }  
					    else 
					    	
					    {   
					    	
							isLicenceOK = false;
      
						   JDialog f = new JDialog();
						   f.setTitle("LICENCE.XML");
						   f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
						      
						   JLabel lblImg = new JLabel(new ImageIcon(
									Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/"+"notok.gif")));
								lblImg.setPreferredSize(new Dimension(100,100));
								f.add(lblImg,BorderLayout.CENTER);

						   f.pack();
						   f.setLocationRelativeTo(null);
						   f.setResizable(false);
						   f.setVisible(true);
						   
						   try {Thread.sleep(3000);} catch (InterruptedException e) { }
						   f.setVisible(false);
						   
						}
					      
					   }
				     } else {isLicenceOK = false;
      
				   JDialog f = new JDialog();
				   f.setTitle("LICENCE.XML");
				   f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
				   
				   JLabel lblImg = new JLabel(new ImageIcon(
							Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/"+"notok.gif")));
						lblImg.setPreferredSize(new Dimension(100,100));
						f.add(lblImg,BorderLayout.CENTER);
				   
				   f.pack();
				   f.setLocationRelativeTo(null);
				   f.setResizable(false);
				   f.setVisible(true);
				   
				   try {Thread.sleep(3000);} catch (InterruptedException e) { }

				   f.setVisible(false);
	   
				   }
			   
			  } else {isLicenceOK = false;
      
				   JDialog f = new JDialog();
				   f.setTitle("LICENCE.XML");
				   f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
				   
				   JLabel lblImg = new JLabel(new ImageIcon(
							Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/"+"notok.gif")));
						lblImg.setPreferredSize(new Dimension(100,100));
						f.add(lblImg,BorderLayout.CENTER);
				   
				   f.pack();
				   f.setLocationRelativeTo(null);
				   f.setResizable(false);
				   f.setVisible(true);
				   
				   try {Thread.sleep(3000);} catch (InterruptedException e) { }

				   f.setVisible(false);
	   
				   }
		
		}
	  else {isLicenceOK = CL_Licence.controlLicence(null,getName(),getLicence());
	 
			  }
		  	 
		 }
	     return isLicenceOK;
	 }
	
	public static String getName() {
	     Preferences p = Preferences.userRoot();
	     String sCryptoA = CL_Crypto.decr(p.get("PUNAMEKEY",""), 24);
	     
	     // The split uses the last "*", so a name containing "*" survives. For "Jo*A9B2-…" the
	     // tail after the last "*" is compared with this machine's identifier and "Jo" is
	     // returned.
	     String sCryptoC = sCryptoA.substring(sCryptoA.lastIndexOf("*")+1,sCryptoA.length());
	     if(!sCryptoC.equals(getLocalHostName())) {return "";}

	     return sCryptoA.substring(0,sCryptoA.lastIndexOf("*"));
}

public static String getLicence() {
     Preferences p = Preferences.userRoot();
     
     // Key 22 matches the one insertKEYS uses for PULICENCEKEY; the split works the same way as in
     // getName.
     String sCryptoB = CL_Crypto.decr(p.get("PULICENCEKEY",""), 22);
     String sCryptoC = sCryptoB.substring(sCryptoB.lastIndexOf("*")+1,sCryptoB.length());
     if(!sCryptoC.equals(getLocalHostName())) {return ""; }
     return sCryptoB.substring(0,sCryptoB.lastIndexOf("*"));
}     
	
	// machine identifier built from variants of the MAC address
	public static String getLocalHostName() 
	{
	    // Ten single-character substitutions of the MAC address are joined with "-". For "A0B2"
	    // the result is "A9B2-A0B3-A5B2-A0B2-A0B2-A0B2-A0B8-A0B2-A0B2-A0B2".
	    String sMac = CL_Mac.getMacAddress();
	    
	    		return sMac.replace("0", "9")+"-"+
                   sMac.replace("2", "3")+"-"+
                   sMac.replace("0", "5")+"-"+
                   sMac.replace("7", "1")+"-"+
                   sMac.replace("6", "7")+"-"+
                   sMac.replace("E", "F")+"-"+
                   sMac.replace("2", "8")+"-"+
                   sMac.replace("3", "6")+"-"+
                   sMac.replace("F", "E")+"-"+
                   sMac.replace("1", "2");
	        } 

}
