/*
 * Factory helpers that build labels, text fields, buttons and combo boxes in FONT_ARIAL_PLAIN_12.
 * The sized variants pass the component through width, which fixes only the preferred width and
 * keeps the height that the component already reports.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/************************************************************************
 * CL_AWT
 * Swing components in the program's font, of a fixed preferred width.
 ************************************************************************/
public class CL_AWT implements CL_Constants
{
    /**
     * Base label that the width variants wrap; on its own it keeps its natural preferred size.
     */
    public static JLabel createLabel(String _sText)
    {
        JLabel lbl = new JLabel(_sText);
        lbl.setFont(FONT_ARIAL_PLAIN_12);
        return lbl;
    }

    public static JLabel createLabel120(String _sText)
    {
        return width(createLabel(_sText), 120);
    }

    public static JLabel createLabel300(String _sText)
    {
        return width(createLabel(_sText), 300);
    }

    public static JTextField createTextField300()
    {
        JTextField txt = new JTextField();
        txt.setFont(FONT_ARIAL_PLAIN_12);
        return width(txt, 300);
    }

    public static JButton createButton120(ActionListener _listener, String _sText)
    {
        return width(createButton(_listener, _sText), 120);
    }

    public static JButton createButton200(ActionListener _listener, String _sText)
    {
        return width(createButton(_listener, _sText), 200);
    }

    public static JComboBox<String> createCombo120()
    {
        JComboBox<String> cbo = new JComboBox<String>();
        cbo.setFont(FONT_ARIAL_PLAIN_12);
        return width(cbo, 120);
    }

    /**
     * Shared by both button widths, so each button gets the font and its listener before it is
     * sized.
     */
    private static JButton createButton(ActionListener _listener, String _sText)
    {
        JButton btn = new JButton(_sText);
        btn.setFont(FONT_ARIAL_PLAIN_12);
        btn.addActionListener(_listener);
        return btn;
    }

    /**
     * Generic, so each caller gets its own component type back. The height is read from the
     * current preferred size, so the font must be set first, as every caller here does. For a
     * label that prefers 70 by 15, width 120 gives 120 by 15.
     */
    private static <T extends JComponent> T width(T _component, int _iWidth)
    {
        _component.setPreferredSize(new Dimension(_iWidth, _component.getPreferredSize().height));
        return _component;
    }
}
