/*
 * Checks a user name and code pair by computing four sums over the name's characters, joining them
 * with hyphens, passing the result through CL_ABC.convert and comparing it with the entered code.
 * A match for a name starting with PU or PY returns true. A match for any other name sets the
 * pirate flag in CL_Registry, shows CL_PiratesDlg for 30 seconds and exits, so callers only ever
 * receive true for PU or PY names.
 */
package Licence;

import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Pirates.CL_PiratesDlg;

import Util.CL_ABC;

public class CL_Licence implements CL_Constants {

  public static boolean controlLicence(CL_LicenceDialog _licenceDlg, String _user, String _code) {
    String strCodeEntered = "";
    int intCodeEntered1 = 0;
    int intCodeEntered2 = 0;
    int intCodeEntered3 = 0;
    int intCodeEntered4 = 0;
    int inti = 0;
    char c;
    int inte;
    // Names of ten characters or fewer are rejected before any sum is computed.
    if (_user.length() > 10) {
      for (inti = 0; inti < _user.length(); inti++) {
        c = _user.charAt(inti);
        inte = c;
        // Each loop adds a per-character term, e.g. 'A' (65) gives 65 % 9 * 7 + 47 = 61 here, then
        // 96, 94 and 63 in the next three loops.
        intCodeEntered1 += inte % 9 * 7 + 47;
      }
      for (inti = 0; inti < _user.length(); inti++) {
        c = _user.charAt(inti);
        inte = c;
        intCodeEntered2 += inte % 6 * 3 + 81;
      }
      for (inti = 0; inti < _user.length(); inti++) {
        c = _user.charAt(inti);
        inte = c;
        intCodeEntered3 += inte % 4 * 2 + 92;
      }
      for (inti = 0; inti < _user.length(); inti++) {
        c = _user.charAt(inti);
        inte = c;
        intCodeEntered4 += inte % 3 * 6 + 51;
      }
      strCodeEntered = intCodeEntered1 + "-" + intCodeEntered2 + "-" + intCodeEntered3 + "-" + intCodeEntered4;

      // Encode strCodeEntered
      strCodeEntered = CL_ABC.convert(strCodeEntered);
      String strCode = "" + _code;
      if (strCode.equals(strCodeEntered)) {

        // A valid code whose user does not start with PU or PY is treated as pirated
        if (!_user.startsWith("PU") && !_user.startsWith("PY")) {
          CL_Parameters.set("TRYS", "true");
          CL_Registry.blockPirate();
          if (_licenceDlg != null) {
            _licenceDlg.setVisible(false);
          }
          CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
          piratesDlg.setVisible(true);
          // Painting through update makes the dialog appear at once, because the sleep that
          // follows blocks the calling thread, which is the event thread when called from
          // actionPerformed.
          piratesDlg.update(piratesDlg.getGraphics());
          try {
            Thread.sleep(30000);
          } // Sleep during 30 seconds
          catch (InterruptedException _e) {
          }
          piratesDlg.setVisible(false);
          System.exit(0);
        }
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
    // End of the controlLicence method
  }
}
