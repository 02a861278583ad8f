/*
 * Builds a small window, in the program's icon and font, that shows one fixed message; it is sized
 * to that message and centred on the screen.
 */
package Pirates;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;

/************************************************************************
 * CL_PiratesDlg
 * Tells the user that this copy is pirated. Not modal: its callers show
 * it, sleep, then exit.
 ************************************************************************/
public class CL_PiratesDlg extends JDialog implements CL_Constants
{
    private static final long serialVersionUID = 1L;

    public CL_PiratesDlg()
    {
        setFont(FONT_ARIAL_PLAIN_13);
        setTitle(SOFTWARE);
        setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
        setModal(false);

        JLabel lbl = CL_AWT.createLabel("LICENCE - PIRATED COPY !");
        // The 20-pixel empty border gives the label room, since pack sizes the dialog to its
        // content.
        lbl.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        getContentPane().add(lbl, BorderLayout.CENTER);

        // pack must come before setLocationRelativeTo, because centring uses the packed size; with
        // null, the dialog is centred on the screen.
        pack();
        setResizable(false);
        setLocationRelativeTo(null);
    }
}
