//  Usage: java TestDigest algorithm fileName
//  Prints the message digest of the file in hex.
public class TestDigest {

    public static void main(String[] args) {
        if (args.length < 2) {
            System.out.println("USAGE: java TestDigest algorithm fileName");
            System.exit(1);
        }
        try {
            CalculateDigest cd = new CalculateDigest(args[0], args[1]);
            cd.Calculate();
            byte[] digest = cd.Result();
            StringBuffer hex = new StringBuffer();
            // Each byte gives two hex digits. For example, 0x0a becomes 0x10a, then "10a", then
            // "0a". A 20-byte digest gives 40 digits.
            for (int i = 0; i < digest.length; i++) {
                // Adding 0x100 keeps the leading zero of bytes below 16.
                hex.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
            }
            System.out.println(args[0] + " digest of " + args[1] + ": " + hex);
        } catch (Exception e) {
            System.out.println(e.toString());
            System.exit(1);
        }
    }
}
