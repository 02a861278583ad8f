package Upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Constants.CL_Constants;

import Download.CL_Download;

import Util.CL_TestInstall;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class CL_UpgradeTest
{
    /**
     * Runs once before any test; init comes first so that the install folder is fresh before
     * anything reads it.
     */
    @BeforeClass
    public static void vendorServers() throws Exception
    {
        CL_TestInstall.init();
        CL_TestInstall.startVendorServers();
    }

    @Test
    public void onlyAHigherVersionIsOffered() throws Exception
    {
        File f = CL_TestInstall.file("Upgrade/version.txt");
        Files.writeString(f.toPath(), "2026.1.0");
        assertEquals(2, CL_UpgradeSoftwares.versionIsHigher(f.getPath()));
        Files.writeString(f.toPath(), CL_Constants.VERSION);
        assertEquals(0, CL_UpgradeSoftwares.versionIsHigher(f.getPath()));
        // Number by number, not letter by letter; a version file may end with a newline.
        Files.writeString(f.toPath(), "999.0.0");
        // 999 is lower than 2026 as a number, although "9" sorts after "2" as text, so a
        // letter-by-letter comparison would give 2 here instead of 0.
        assertEquals(0, CL_UpgradeSoftwares.versionIsHigher(f.getPath()));
        Files.writeString(f.toPath(), CL_Constants.VERSION + "\n");
        assertEquals(0, CL_UpgradeSoftwares.versionIsHigher(f.getPath()));
    }

    @Test
    public void versionFileAndInstallerAreDownloaded()
    {
        assertTrue(new CL_Download().getFile(CL_Constants.URL_UPGRADE, CL_Constants.PATH_UPGRADE));
        assertEquals(2, CL_UpgradeSoftwares.versionIsHigher(CL_Constants.PATH_UPGRADE));
        assertEquals("2026.1.0", CL_UpgradeSoftwares.VERSIONUPGRADE);

        File installer = CL_TestInstall.file("Upgrade/java_pupro_install.jar");
        assertTrue(CL_HTTPGetFileWithProgress.getFile("https://www.vendor-site.example/DOWNLOADS/java_pupro_install.jar", installer.getPath()));
        assertTrue(installer.length() > 0);
    }
}
