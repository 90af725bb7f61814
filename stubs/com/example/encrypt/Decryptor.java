// Stand-in for the app's string decryptor. The hidden texts are not here, and it decodes nothing:
// the text comes back as it was given.
package com.example.encrypt;

public class Decryptor {
    public static String decrypt(String seed, String text) {
        return text;
    }
}
