package Licence;

import Constants.CL_Constants;

import java.util.GregorianCalendar;
import java.util.prefs.Preferences;

/**
 * Trial and flag state is kept in the java.util.prefs user root, so it survives restarts of the
 * application.
 */
public class CL_Registry implements CL_Constants {

  // ***************************
  // *** Insert KEYS Methods ***
  // ***************************

  public static void insertKEYS() {
    int thisDay = 0;
    // Date
    GregorianCalendar calendar = new GregorianCalendar();
    // Registry
    Preferences p = Preferences.userRoot();
    // Both keys are written only when absent, so the trial counts from the first run.
    if (p.get("PUKEY", "").equals("")) {
      thisDay = calendar.get(GregorianCalendar.DAY_OF_YEAR);
      p.put("PUKEY", "" + thisDay);
    }
    // Registry Year
    if (p.get("PUYEARKEY", "").equals("")) {
      thisDay = calendar.get(GregorianCalendar.YEAR);
      p.put("PUYEARKEY", "" + thisDay);
    }
    // End of the insertKEYS method
  }

  // *****************************************
  // *** Verify KEYS and modify parameters ***
  // *****************************************

  public static int verifyKEYS() {
    int NowDay = 0;
    GregorianCalendar calendar = new GregorianCalendar();
    NowDay = calendar.get(GregorianCalendar.DAY_OF_YEAR);
    Preferences p = Preferences.userRoot();
    if (p.get("PUOKKEY", "").equals("BLOCK")) {
      return 0;
    }
    // Remaining days = 30 - today + first day; for example, first run on day 100 and today day 110
    // gives 20. Both keys must already be stored, because parseInt of an empty value throws
    // NumberFormatException.
    if (calendar.get(GregorianCalendar.YEAR) == Integer.parseInt(p.get("PUYEARKEY", "")) && 30 - NowDay + Integer.parseInt(p.get("PUKEY", "")) > 0) {
      return 30 - NowDay + Integer.parseInt(p.get("PUKEY", ""));
    } else if (calendar.get(GregorianCalendar.YEAR) > Integer.parseInt(p.get("PUYEARKEY", "")) && 30 - (NowDay + 365) + Integer.parseInt(p.get("PUKEY", "")) > 0) {
      return 30 - (NowDay + 365) + Integer.parseInt(p.get("PUKEY", ""));
    } else {
      // Once stored, BLOCK makes every later call return 0 at once.
      p.put("PUOKKEY", "BLOCK");
      return 0;
    }
    // End of the verifyKEYS method
  }

  // ****************************************
  // *** Verify Pirate and modify Boolean ***
  // ****************************************

  public static boolean isPirate() {
    Preferences p = Preferences.userRoot();
    // Only the exact value BLOCK counts; a missing key or OK does not.
    if (p.get("PUPIRATEKEY", "").equals("BLOCK")) {
      return true;
    } else {
      return false;
    }
    // End of the isPirate method
  }

  public static void unblockPirate() {
    Preferences p = Preferences.userRoot();
    p.put("PUPIRATEKEY", "OK");
    // End of the unblockPirate method
  }

  public static void blockPirate() {
    Preferences p = Preferences.userRoot();
    p.put("PUPIRATEKEY", "BLOCK");
    // End of the blockPirate method
  }

  // ****************************************
  // *** Set HTTP Boolean by the registry ***
  // ****************************************

  public static void blockHTTP() {
    Preferences p = Preferences.userRoot();
    p.put("PUHTTPKEY", "BLOCK");
    // End of the blockHTTP method
  }

  public static void unblockHTTP() {
    Preferences p = Preferences.userRoot();
    p.put("PUHTTPKEY", "OK");
    // End of the unblockHTTP method
  }

  public static boolean isBlockHTTP() {
    Preferences p = Preferences.userRoot();
    if (p.get("PUHTTPKEY", "").equals("BLOCK")) {
      return true;
    } else {
      return false;
    }
    // End of the isBlockHTTP method
  }
}
