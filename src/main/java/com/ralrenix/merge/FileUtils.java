/*
 * Reads an asset file, undoes a one-byte XOR on its contents and returns the text as UTF-8, or
 * null if the asset cannot be opened or read.
 */
package com.ralrenix.merge;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
	private static String TAG = "FileUtils";

	/**
	 * Synchronized on the class, so concurrent callers read one file at a time; text decoding
	 * happens only after all chunks are joined, so a multibyte character split across two 512-byte
	 * reads stays intact.
	 */
	public synchronized static String readAssetsFileDecrypt(final Context context,
			final String fileName) {
		String result = null;
		InputStream is = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			is = context.getAssets().open(fileName);
			byte[] bt = new byte[512];
			int length = -1;
			// decrypt changes the whole buffer in place, but only the first length bytes are kept.
			while ((length = is.read(bt)) != -1) {
				bos.write(decrypt(bt), 0, length);
			}
			result = new String(bos.toByteArray(), "utf-8");
			UIHelper.printLog("e", TAG + "readAssetsFileDecrypt", result);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * Flips bits in place and returns the same array, so applying it twice restores the input.
	 */
	public static byte[] decrypt(byte[] source) {
		for (int i = 0; i < source.length; i++) {
			source[i] ^= 0x17;// xor
		}
		return source;
	}
}
