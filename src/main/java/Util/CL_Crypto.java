package Util;

/************************************************************************
 * CL_Crypto
 * The keyed encoding of the data that the program stores.
 * cr and decr XOR every character with the key; decr2 reads the older
 * form, where every character was shifted up by the key.
 ************************************************************************/
public class CL_Crypto
{
    public static String cr(String _sText, int _iKey)
    {
        // XOR with the same key twice gives the text back, so cr and decr are the same function:
        // 'A' (65) with key 24 gives 'Y' (89), and back.
        return xor(_sText, _iKey);
    }

    public static String decr(String _sText, int _iKey)
    {
        return xor(_sText, _iKey);
    }

    public static String decr2(String _sText, int _iKey)
    {
        StringBuilder sb = new StringBuilder();
        for (char c : _sText.toCharArray())
        {
            // Example: 'a' (97) with key 24 gives 'I' (73). Nothing here writes this form.
            sb.append((char)(c - _iKey));
        }
        return sb.toString();
    }

    private static String xor(String _sText, int _iKey)
    {
        StringBuilder sb = new StringBuilder();
        for (char c : _sText.toCharArray())
        {
            // The cast keeps only the low 16 bits, so a key above 65535 acts as its low 16 bits.
            sb.append((char)(c ^ _iKey));
        }
        return sb.toString();
    }
}
