/*
 * Startup dialog that picks the program language before the application starts. The combo is
 * filled from CL_Languages.selectAll and preselected from the "LANG" parameter. Save writes the
 * chosen code back to "LANG", hides the dialog and calls m_application.start(), and closing the
 * window ends the program. The constructor leaves the dialog hidden, so the caller must show it.
 */
package Options;

import Application.CL_Application;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class CL_StartLangDialog extends JDialog implements CL_Constants, ActionListener , Serializable{

	private static final long serialVersionUID = 4790804931016682934L;
	
    private CL_Application m_application = null;
    
    private JButton m_btnSave = null;

    private JComboBox<String> m_cboLang = null;
	
    public CL_StartLangDialog(CL_Application _application) 
    {
		
		setFont(FONT_ARIAL_PLAIN_13);

    	setTitle("PUPro");
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
		
		m_application = _application;
		
		JPanel pnlC = new JPanel();
		pnlC.setLayout(new GridLayout(1,2,3,3));
		
		pnlC.add(CL_AWT.createLabel120(CL_Translations.translateByID(41,CL_Application.m_sLang)));
        m_cboLang = CL_AWT.createCombo120();
		ArrayList<CL_BeanLanguage> al = CL_Languages.selectAll();
		
		// Items are added in selectAll order, so a combo index stands for a list position.
		for(int i=0 ; i < al.size() ; i++ ){ 
			m_cboLang.addItem(al.get(i).getCountry()); }
		
		pnlC.add(m_cboLang);
		
		getContentPane().add(pnlC,BorderLayout.CENTER);
		
        JPanel pnlS = new JPanel();		
		pnlS.add(m_btnSave = CL_AWT.createButton120(this,CL_Translations.translateByID(18,CL_Application.m_sLang)));
		
		getContentPane().add(pnlS,BorderLayout.SOUTH);

		restoreParameters();
		
	    addWindowListener(new WindowHandler());
		pack();
		
		setResizable(false);
		setLocationRelativeTo(null);
		setVisible(false);
		

    }



	private void restoreParameters() {
		// It relies on each language's ID equal to its position in the selectAll list, because the
		// ID is used directly as the combo index. The same rule maps the index back in
		// updateParameters.
		m_cboLang.setSelectedIndex(CL_Languages.selectByCode(CL_Parameters.get("LANG")).getID());
	}

	private void updateParameters() {
		
		CL_Parameters.set("LANG",CL_Languages.selectByID(m_cboLang.getSelectedIndex()).getCode());

	}
	
    class WindowHandler extends WindowAdapter {
		
        /**
         * Closing without saving exits with status 0, so start() is never reached.
         */
        public void windowClosing(WindowEvent e) {
            
            System.exit(0);
        
        }
    
    }	
  
	public void actionPerformed(ActionEvent e) {

		// The save button is the only source checked here. Parameters are saved before start() so
		// the application reads the new "LANG".
		if (e.getSource() == m_btnSave) {
			
			updateParameters();
			setVisible(false);			
			m_application.start();			
		}

	}

}
