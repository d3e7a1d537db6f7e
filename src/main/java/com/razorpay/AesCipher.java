/*
 * Encrypts or decrypts text with AES in CBC mode with PKCS5 padding, taking the key from a
 * passphrase and the IV from a salt string. process copies the UTF-8 bytes of each into the
 * instance's 32-byte key and 16-byte IV buffers and builds the specs from them. It then either
 * encrypts and Base64-encodes, or Base64-decodes and decrypts. decrypt is a shortcut for the
 * DECRYPT mode, and all calls on one instance share the same Cipher and buffers.
 */
package com.razorpay;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
  public Cipher cipher;
  public byte[] key, iv;

  /**
   * Both buffers start zeroed, and because the whole 32-byte array becomes the key spec, the key
   * is always 256-bit.
   */
  public AesCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
    this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    this.key = new byte[32];
    this.iv = new byte[16];
  }

  /**
   * Cipher operation mode
   */
  public enum CipherMode {
    ENCRYPT, DECRYPT
  }

  public final String process(String data, String passphrase, CipherMode cipherMode, String salt)
      throws UnsupportedEncodingException, InvalidKeyException,
      InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
    // Copy lengths are capped at the buffer size, so a 40-byte passphrase uses only its first 32
    // bytes. A 5-byte salt fills only iv[0..4], and bytes past the copied length keep what an
    // earlier call on this instance wrote, or zero on the first call.
    int keySize = passphrase.getBytes("UTF-8").length > this.key.length ? this.key.length
        : passphrase.getBytes("UTF-8").length;
    int ivSize = salt.getBytes("UTF-8").length > this.iv.length ? this.iv.length
        : salt.getBytes("UTF-8").length;

    System.arraycopy(passphrase.getBytes("UTF-8"), 0, this.key, 0, keySize);
    System.arraycopy(salt.getBytes("UTF-8"), 0, this.iv, 0, ivSize);

    SecretKeySpec keySpec = new SecretKeySpec(this.key, "AES");
    IvParameterSpec ivSpec = new IvParameterSpec(this.iv);

    // Encrypt or decrypt depending on mode
    String result = "";

    // The two branches are exclusive; encrypted output is Base64 with NO_WRAP, so it is one line
    // with no newlines.
    if (cipherMode.equals(CipherMode.ENCRYPT)) {
      cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
      result = Base64.encodeToString(this.cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    if (cipherMode.equals(CipherMode.DECRYPT)) {
      cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
      // Input bytes and the recovered text use the platform default charset here, while encryption
      // reads the plaintext as UTF-8.
      byte[] encryptedData = Base64.decode(data.getBytes(), Base64.NO_WRAP);
      byte[] decryptedBytes = this.cipher.doFinal(encryptedData);
      result = new String(decryptedBytes);
    }

    //Return the result
    return result;
  }

  /**
   * The data must be Base64 produced by ENCRYPT with the same passphrase and salt, or doFinal
   * typically fails with BadPaddingException.
   */
  public final String decrypt(String data, String passphrase, String salt)
      throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
    return process(data, passphrase, CipherMode.DECRYPT, salt);
  }
}
