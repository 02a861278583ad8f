package SplashScreen;

import Util.CL_Path;

import java.awt.Image;

import javax.swing.ImageIcon;

/************************************************************************
 * CL_AsyncImageLoader
 * Loads the splash picture, then sizes the splash screen to it at the
 * centre of the screen and repaints it.
 ************************************************************************/
public class CL_AsyncImageLoader extends Thread
{
    private CL_SplashScreen m_splash = null;
    private String m_sPath = null;

    /********************
     * Constructor
     * @param _splash the splash screen
     * @param _sPath the picture, under the install folder
     ********************/
    public CL_AsyncImageLoader(CL_SplashScreen _splash, String _sPath)
    {
        m_splash = _splash;
        m_sPath = _sPath;
    }

    public void run()
    {
        // ImageIcon waits until the picture is loaded
        Image img = new ImageIcon(CL_Path.getDefault() + m_sPath).getImage();
        // The picture is stored before the flag is raised, so a painter that sees the flag set
        // finds the picture there.
        CL_SplashScreen.splashImage = img;
        CL_SplashScreen.imageLoaded = true;
        // Centres on the picture's own size; this runs on the loader thread, not the event thread.
        m_splash.positionAtCenter(img.getWidth(null), img.getHeight(null));
        m_splash.repaint();
    }
}
