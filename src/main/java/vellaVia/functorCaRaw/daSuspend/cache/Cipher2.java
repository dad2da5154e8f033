/*
 * Hashes strings, builds encrypted directory names, creates and checks 48-character tokens, and
 * encrypts or decrypts files whose key and IV are stored with the data. hash feeds toHex, and its
 * hex output serves both as key material for encryptString and as the check value inside tokens.
 * generateToken and verifyChecksum share one interleaved layout, and decryptAsset runs
 * verifyChecksum on an asset's header before decrypting it. Most failures are logged and turned
 * into empty results; readAsset and readRawResource pass IOException on.
 */
package vellaVia.functorCaRaw.daSuspend.cache;

import android.content.Context;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Cipher2 {
	private static final String TAG = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -19);

	/**
	 * Splits the prefix on a separator, and when there are two parts adds a third, second plus
	 * first. The loop runs lPaths[2].length() % 3 times: for "a" and "b" the third part is "ba",
	 * length 2, so it appends encryptString(hash("a"), "b") and encryptString(hash("b"), "ba"),
	 * each followed by a suffix, then creates those directories. Any exception there is only
	 * logged, and the name for the whole prefix is appended last either way.
	 */
	public static String buildPath(String aPrefix) {
		Logger.error(Strings.decodeSeedFirst((byte) -19, new byte[]{}, new byte[]{}), Strings.decodeWithKeyFirst(new byte[]{}, (byte) -19, new byte[]{}) + aPrefix);
		StringBuilder lBuilder = new StringBuilder();

		try {
			String lSeparator = Strings.decodeSeedFirst((byte) -19, new byte[]{}, new byte[]{});
			String[] lPaths = aPrefix.split(lSeparator);

			if (lPaths.length == 2) {
				lPaths = new String[]{lPaths[0], lPaths[1], lPaths[1] + lPaths[0]};
			}

			for (int i = 0; i < lPaths[2].length() % 3; i++) {
				lBuilder.append(encryptString(hash(lPaths[i]), lPaths[i + 1]));
				lBuilder.append(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -19));
			}
			File lFile = new File(lBuilder.toString());
			/* create directories */
			lFile.mkdirs();
		} catch (Exception e) {
			Logger.debug(TAG, e.getMessage());
		}
		lBuilder.append(encryptString(hash(aPrefix), aPrefix));

		return lBuilder.toString();
	}

	/**
	 * Reverses generateToken: aTk needs at least 48 characters, read in groups of three where the
	 * outer two are hash digits and the middle one is a seed character. Returns true only when
	 * hashing aContext plus the 16 seed characters reproduces the 32 extracted digits.
	 */
	public static boolean verifyChecksum(String aContext, String aTk) {
		char[] lHex = new char[32];
		char[] lPassword = new char[16];

		for (int i = 0; i < 48; i += 3) {
			lHex[i / 3 * 2] = aTk.charAt(i);
			lHex[i / 3 * 2 + 1] = aTk.charAt(i + 2);
			lPassword[i / 3] = aTk.charAt(i + 1);
		}

		String lHigh = new String(lPassword);

		return hash(aContext + lHigh).equals(new String(lHex));
	}

	/**
	 * Reads two hex digits per byte, so "1F" gives 1*16 + 15 = 31. An odd trailing digit is
	 * ignored, and an empty string gives null.
	 */
	public static byte[] hexToBytes(String aHex) {
		if (aHex.length() < 1)
			return null;

		byte[] lResult = new byte[aHex.length() / 2];
		for (int i = 0; i < aHex.length() / 2; i++) {
			int lNumber1 = i * 2;
			int lNumber2 = i * 2 + 1;
			lResult[i] = (byte) (Integer.parseInt(aHex.substring(lNumber1, lNumber1 + 1), 16) * 16 + Integer.parseInt(aHex.substring(lNumber2, lNumber2 + 1), 16));
		}

		return lResult;
	}

	/**
	 * Expects the asset to hold hex text that decodes to 16 key bytes, 48 token bytes, 16 IV bytes
	 * and then ciphertext. The token is checked against a fixed prefix plus aPath, so an asset
	 * read under another path fails the check and returns an empty string. The plaintext is turned
	 * into text with the platform default charset.
	 */
	public static String decryptAsset(Context aContext, String aPath) {
		String lDecrypted = "";
		String lPassword;
		try {
			String lFileContents = readAsset(aContext, aPath);
			lPassword = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -19, new byte[]{}) + aPath;

			InputStream lInputStream = new ByteArrayInputStream(hexToBytes(lFileContents));

			ByteArrayOutputStream lOutputStream = new ByteArrayOutputStream();
			byte[] lChecksumBytes = new byte[48];
			byte[] lKeyBytes = new byte[16];
			lInputStream.read(lKeyBytes);
			lInputStream.read(lChecksumBytes);
			boolean lChecksumValid = verifyChecksum(lPassword, new String(lChecksumBytes));

			if (lChecksumValid) {
				SecretKeySpec lKeySpec = new SecretKeySpec(lKeyBytes, Strings.decodeSeedFirst((byte) -19, new byte[]{}, new byte[]{}));
				byte[] livBytes = new byte[16];
				lInputStream.read(livBytes);
				IvParameterSpec lIvSpec = new IvParameterSpec(livBytes);
				Cipher lCipher = Cipher.getInstance(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -19, new byte[]{}));

				lCipher.init(Cipher.DECRYPT_MODE, lKeySpec, lIvSpec);

				CipherInputStream cis = new CipherInputStream(lInputStream, lCipher);

				byte[] lBuffer = new byte[1024];
				int lChunkLength;
				while ((lChunkLength = cis.read(lBuffer)) != -1) {
					lOutputStream.write(lBuffer, 0, lChunkLength);
				}
				cis.close();
				lDecrypted = lOutputStream.toString();
			}
		} catch (NoSuchAlgorithmException nsae) {
			Logger.debug(TAG, nsae.getMessage());
		} catch (FileNotFoundException fnfe) {
			Logger.debug(TAG, fnfe.getMessage());
		} catch (InvalidKeyException nsae) {
			Logger.debug(TAG, nsae.getMessage());
		} catch (InvalidAlgorithmParameterException iape) {
			Logger.debug(TAG, iape.getMessage());
		} catch (NoSuchPaddingException nspe) {
			Logger.debug(TAG, nspe.getMessage());
		} catch (IOException ioe) {
			Logger.debug(TAG, ioe.getMessage());
		}
		return lDecrypted;
	}

	/**
	 * Writes a fresh 128-bit key, then the bytes of a constant string, then a random 16-byte IV,
	 * then the ciphertext, which CipherInputStream produces from the whole input in 1 KB chunks.
	 */
	public static void encryptFile(String aInputFile, String aOutputPath) {
		try {
			FileInputStream lInputStream = new FileInputStream(aInputFile);
			FileOutputStream lOutputStream = new FileOutputStream(aOutputPath);
			KeyGenerator lKeyGen = KeyGenerator.getInstance(Strings.decodeSeedFirst((byte) -19, new byte[]{}, new byte[]{}));
			lKeyGen.init(128);

			byte[] lKey = lKeyGen.generateKey().getEncoded();

			lOutputStream.write(lKey);

			SecretKeySpec lKeySpec = new SecretKeySpec(lKey, Strings.decodeSeedFirst((byte) -19, new byte[]{}, new byte[]{}));

			byte[] lIv = new byte[16];
			Random lRnd = new SecureRandom();
			lRnd.nextBytes(lIv);
			IvParameterSpec lIvSpec = new IvParameterSpec(lIv);

			lOutputStream.write(Strings.decodeSeedFirst((byte) -19, new byte[]{}, new byte[]{}).getBytes());
			lOutputStream.write(lIv);

			Cipher lCipher = Cipher.getInstance(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -19, new byte[]{}));

			lCipher.init(Cipher.ENCRYPT_MODE, lKeySpec, lIvSpec);

			CipherInputStream cis = new CipherInputStream(lInputStream, lCipher);

			byte[] lBuffer = new byte[1024];
			int lChunkLength;
			while ((lChunkLength = cis.read(lBuffer)) != -1) {
				lOutputStream.write(lBuffer, 0, lChunkLength);
			}
			cis.close();
			lOutputStream.close();
		} catch (NoSuchAlgorithmException nsae) {
			Logger.debug(TAG, nsae.getMessage());
		} catch (FileNotFoundException fnfe) {
			Logger.debug(TAG, fnfe.getMessage());
		} catch (InvalidKeyException nsae) {
			Logger.debug(TAG, nsae.getMessage());
		} catch (InvalidAlgorithmParameterException iape) {
			Logger.debug(TAG, iape.getMessage());
		} catch (NoSuchPaddingException nspe) {
			Logger.debug(TAG, nspe.getMessage());
		} catch (IOException ioe) {
			Logger.debug(TAG, ioe.getMessage());
		}
	}

	/**
	 * Joins all lines with their terminators removed, so multi-line hex content becomes one string
	 * for hexToBytes.
	 */
	public static String readAsset(Context aContext, String aPath) throws IOException {
		InputStream lInputStream = aContext.getResources().getAssets().open(aPath);
		InputStreamReader lInputStreamReader = new InputStreamReader(lInputStream, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -19, new byte[]{}));
		BufferedReader lBufferedReader = new BufferedReader(lInputStreamReader);
		String lResult = "";

		String lLine;
		while ((lLine = lBufferedReader.readLine()) != null)
			lResult += lLine;
		return lResult;
	}

	public static String readRawResource(Context aContext, int aRawResId) throws IOException {
		InputStream lInputStream = aContext.getResources().openRawResource(aRawResId);
		InputStreamReader lInputStreamReader = new InputStreamReader(lInputStream, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -19, new byte[]{}));
		BufferedReader lBufferedReader = new BufferedReader(lInputStreamReader);
		String lResult = "";

		String lLine;
		while ((lLine = lBufferedReader.readLine()) != null)
			lResult += lLine;
		return lResult;
	}

	/**
	 * Each byte becomes two uppercase hex digits: 10 gives "0A", and -1, masked to 255, gives
	 * "FF".
	 */
	private static String toHex(byte[] aArray) {
		StringBuffer lBuffer = new StringBuffer();

		for (int i = 0; i < aArray.length; i++) {
			String lTemp = Integer.toHexString(aArray[i] & 0xFF);
			if (lTemp.length() == 1) {
				lTemp = "0" + lTemp;
			}
			lTemp = lTemp.toUpperCase();
			lBuffer.append(lTemp);
		}

		return lBuffer.toString();
	}

	/**
	 * Maps each byte to a letter: (b & 0xFF) % 58 + 65 falls in 65..122, and the six codes between
	 * 'Z' and 'a' are folded by % 26 + 97, so byte 26 gives 91 and then 'n'.
	 */
	private static String toAlphanumeric(byte[] aArray) { // A-Z capital or small
		StringBuffer lBuffer = new StringBuffer();

		for (int i = 0; i < aArray.length; i++) {
			char lVal;
			lVal = (char) ((aArray[i] & 0xFF) % 58 + 65);

			if (lVal > 'Z' && lVal < 'a')
				lVal = (char) (lVal % 26 + 97);

			lBuffer.append(lVal);
		}

		String lString = lBuffer.toString();
		// A string over 15 letters is cut to length % 12 + 4, so 32 letters become 12 and 16
		// letters become 8; shorter strings are kept whole.
		int lEnd = lString.length() % 12 + 4;

		if (lString.length() > 15)
			lString = lString.substring(0, lEnd);

		return lString;
	}

	/**
	 * Digests the text's default-charset bytes and returns them as uppercase hex; if the algorithm
	 * is unavailable, it returns the constant it started with.
	 */
	public static String hash(String aToBeHashed) {
		String lResult = Strings.decodeSeedFirst((byte) -19, new byte[]{}, new byte[]{});

		try {
			MessageDigest lDigest = MessageDigest.getInstance(Strings.decodeSeedFirst((byte) -19, new byte[]{}, new byte[]{}));
			lDigest.update(aToBeHashed.getBytes());
			byte messageDigest[] = lDigest.digest();
			lResult = toHex(messageDigest);
		} catch (NoSuchAlgorithmException nsae) {
			Logger.debug(TAG, nsae.getMessage());
		}

		return lResult;
	}

	/**
	 * Builds a seed from two random numbers below 99999999, padded when their digits total under
	 * 16, then hashes aNumber plus the seed. For each i = 3k the 48-character result holds hash
	 * digit 2k at i, seed character k at i + 1 and hash digit 2k + 1 at i + 2, the layout
	 * verifyChecksum takes apart.
	 */
	public static String generateToken(String aNumber) {
		Random lRnd = new SecureRandom();
		StringBuilder lMore = new StringBuilder(16);

		lMore.append(lRnd.nextInt(99999999));
		lMore.append(lRnd.nextInt(99999999));

		int lLength = lMore.length();
		if (lLength < 16)
			for (int i = 0; i < (16 - lLength); i++)
				lMore.append(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -19, new byte[]{}));

		String lSeed = lMore.toString();
		String lSalt = aNumber + lSeed;
		String lHigh = hash(lSalt);

		char[] lHex = new char[48];

		for (int i = 0; i < 48; i += 3) {
			lHex[i] = lHigh.charAt(i / 3 * 2);
			lHex[i + 2] = lHigh.charAt(i / 3 * 2 + 1);
			lHex[i + 1] = lSeed.charAt(i / 3);
		}

		return new String(lHex);
	}

	/**
	 * The first 16 characters of aKey become the key bytes and the rest become the IV bytes; a
	 * shorter aKey makes substring throw, which is logged and gives an empty string. The
	 * ciphertext is passed through toAlphanumeric.
	 */
	private static String encryptString(String aKey, String aValueToEnc) {
		String encryptedValue = "";
		try {
			IvParameterSpec lInitVector;
			Key lKeyValue;
			Cipher lCipher = Cipher.getInstance(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -19, new byte[]{}));
			String lPart1 = aKey.substring(0, 16);
			String lPart2 = aKey.substring(16);
			byte[] lByteKey = lPart1.getBytes();
			lKeyValue = new SecretKeySpec(lByteKey, Strings.decodeSeedFirst((byte) -19, new byte[]{}, new byte[]{}));
			lInitVector = new IvParameterSpec(lPart2.getBytes());
			lCipher.init(Cipher.ENCRYPT_MODE, lKeyValue, lInitVector);
			byte[] encValue = lCipher.doFinal(aValueToEnc.getBytes(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -19, new byte[]{})));
			encryptedValue = toAlphanumeric(encValue);
		} catch (Exception e) {
			Logger.debug(TAG, e.getMessage());
		}
		return encryptedValue;
	}
}
