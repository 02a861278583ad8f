package Application.Controller;

import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Util.CL_Path;

import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/************************************************************************
 * CL_Controller
 * The main window. The program's business screens are not part of these
 * sources: this is the plain frame that the licence dialog hands on to.
 ************************************************************************/
public class CL_Controller extends JFrame implements CL_Constants
{
    private static final long serialVersionUID = 1L;

    public CL_Controller()
    {
        setFont(FONT_ARIAL_PLAIN_13);
        setTitle(SOFTWARE + " " + VERSION);
        setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
        // Closing must go through the listener below, so the window's bounds are saved before
        // exit; a default close would skip the save.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        // Closing saves the size and place that the next start uses, then exits
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // Stored as decimal text; the next start reads these four back to place the
                // window.
                CL_Parameters.set("APPWIDTH", "" + getWidth());
                CL_Parameters.set("APPHEIGHT", "" + getHeight());
                CL_Parameters.set("APPX", "" + getX());
                CL_Parameters.set("APPY", "" + getY());
                // Ends the whole program, not just this frame.
                System.exit(0);
            }
        });
    }

    /******************************
     * initialize
     * Shows the main window, once the licence or the trial allows it.
     ******************************/
    public void initialize()
    {
        // Shown only here; the constructor leaves the frame hidden until the caller decides.
        setVisible(true);
    }
}
