package Util;

import javax.swing.JOptionPane;

/************************************************************************
 * CL_OptionPane
 * The program's message and confirm dialogs: JOptionPane's static calls.
 ************************************************************************/
public class CL_OptionPane extends JOptionPane
{
    /**
     * Adds nothing; the subclass only brings JOptionPane's static calls under this name.
     */
    private static final long serialVersionUID = 1L;
}
