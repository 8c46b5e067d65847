/*
 * Encrypts a text to a Base64 string with AES and decrypts it again, with the key derived from a
 * second text. encrypt and decrypt must be given the same key text, and decrypt reads exactly the
 * byte layout that encrypt writes.
 */
package UserObject;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a password before it is stored in the local database or kept for the session.
 */
public class AESHelper {

	/**
	 * AES-256/CBC with the SHA-256 of key as the key and a random IV. The result is the Base64 of
	 * the IV followed by the cipher text, so the same text gives a different result each time.
	 */
	public static String encrypt(String key, String plain) throws Exception {
		// SHA-256 always gives 32 bytes, so a key text of any length becomes a 256-bit AES key.
		byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
		byte[] encrypted = cipher.doFinal(plain.getBytes("UTF-8"));
		// Layout is the 16-byte IV, then the cipher text. For example, a 5-byte plain text pads to
		// one 16-byte block, so out is 32 bytes and the Base64 result is 44 characters.
		byte[] out = new byte[iv.length + encrypted.length];
		System.arraycopy(iv, 0, out, 0, iv.length);
		System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	/**
	 * Reverses encrypt: the first 16 bytes of the Base64 text are the IV.
	 */
	public static String decrypt(String key, String encoded) throws Exception {
		byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
		byte[] in = Base64.decode(encoded, Base64.NO_WRAP);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(in, 0, 16));
		// Input that decodes to fewer than 16 bytes makes the IV spec throw before any decryption
		// happens.
		return new String(cipher.doFinal(in, 16, in.length - 16), "UTF-8");
	}
}
