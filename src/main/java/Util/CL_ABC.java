package Util;

/**
 * Turns digits into letters for stored figures.
 */
public class CL_ABC
{
    /******************************************
     * convert
     * @return _sFigure with each digit written as a letter (0 as A to 9 as J), the dashes kept
     ********************************************/
    public static String convert(String _sFigure)
    {
        StringBuilder sb = new StringBuilder();
        for (char c : _sFigure.toCharArray())
        {
            // Example: "2024-05" becomes "CACE-AF"; any non-digit, not only a dash, passes
            // unchanged.
            sb.append(Character.isDigit(c) ? (char)('A' + c - '0') : c);
        }
        return sb.toString();
    }
}
