//  Usage: java TestCipher algorithm fileName
//  Encrypts the file to fileName.ciphertext, decrypts that to
//  fileName.cleartext and compares the cleartext with the file.
public class TestCipher {

    public static void main(String[] args) {
        if (args.length < 2) {
            System.out.println("USAGE: java TestCipher algorithm fileName");
            System.exit(1);
        }
        try {
            CipherText ct = new CipherText(args[0], args[1]);
            System.out.println("Encrypted to " + ct.Encrypt(args[1]));
            // Decrypt returns the name of the cleartext file, and that file is then compared with
            // the input.
            String clear = ct.Decrypt(args[1]);
            if (ct.CompareFiles(args[1], clear)) {
                System.out.println(clear + " matches " + args[1]);
            } else {
                System.out.println(clear + " differs from " + args[1]);
                System.exit(1);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
            System.exit(1);
        }
    }
}
