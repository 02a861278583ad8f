/*
 * A JFrame that draws a splash image with the leading part of the version number over it. Other
 * code must load splashImage, set imageLoaded and call positionAtCenter to size and place the
 * window; focus changes trigger repaints that go through update to paint.
 */
package SplashScreen;

import Constants.CL_Constants;

import Util.CL_Path;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JFrame;

public class CL_SplashScreen extends JFrame implements CL_Constants
{
    private static final long serialVersionUID = -5734243938589578280L;
    /**
     * Shared by every instance and set outside this class; paint uses it only once imageLoaded is
     * true.
     */
    public static Image splashImage = null;
    public static boolean imageLoaded = false;

    /********************
     * Constructor
     ********************/
    public CL_SplashScreen()
    {   
        this.setTitle("PUPro");
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));

        this.setUndecorated(FALSE);
        setResizable(FALSE);
        // Both focus events trigger a repaint, so the image and text are redrawn whenever focus
        // moves to or from the window.
        this.addWindowFocusListener(new WindowFocusListener() 
        {
            @Override
            public void windowGainedFocus(WindowEvent arg0) 
            {
                CL_SplashScreen.this.repaint();
            }

            @Override
            public void windowLostFocus(WindowEvent arg0) 
            {
                CL_SplashScreen.this.repaint();     
            }
        });
    }



    /********************
     * PositionAtCenter
     * @param width the width of the splashscreen
     * @param height the height of the splashscreen
     ********************/
    public void positionAtCenter(int width, int height)
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres on the default screen: for 1920x1080 and a 400x300 splash, x = (1920-400)/2 =
        // 760 and y = (1080-300)/2 = 390; a splash larger than the screen gets negative
        // coordinates.
        this.setBounds((screenSize.width-width)/2, (screenSize.height-height)/2, width, height);
    }
  
 
    
    /************
     * @see java.awt.Container#paint(java.awt.Graphics)
     ******************************/
    public void paint(Graphics g)
    {
        // Nothing is drawn until imageLoaded is set, and super.paint is never called, so only the
        // image and text appear.
        if (imageLoaded)
        {
            g.drawImage(splashImage, 0, 0, null);
            g.setColor(Color.BLACK);
            g.setFont(CL_Constants.FONT_ARIAL_PLAIN_62);
            // Only the text before the first dot is drawn, e.g. "3.1.4" gives "3", with its
            // baseline 20 pixels below the image's middle; VERSION needs a dot, since indexOf
            // returning -1 makes substring throw.
            g.drawString(VERSION.substring(0, VERSION.indexOf(".")), 20, (splashImage.getHeight(null))/2+20);
        }
    }

    
    /************
     * @see java.awt.Container#update(java.awt.Graphics)
     ******************************/
    public void update(Graphics g)
    {
        paint(g);
    }
}
