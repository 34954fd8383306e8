/*
 * Turns an image URI into a cache file name: the MD5 of the URI's bytes in the platform default
 * charset, written in hex, nested under two folders named after its first two and next two hex
 * characters.
 */
package com.velvarex.lib.core;

import com.velvarex.lib.utils.HexUtils;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.L;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5FileNameGenerator implements FileNameGenerator {

	private static final String MD5_ALGORITHM = "MD5";

	private byte[] md5Digest(byte[] bytes) {
		MessageDigest md;
		byte[] result = null;
		try {
			md = MessageDigest.getInstance(MD5_ALGORITHM);
			md.update(bytes);
			result = md.digest();
		} catch (NoSuchAlgorithmException e) {
			L.e(e);
		}
		return result;
	}

	@Override
	public String generate(String imageUri) {
		byte[] md5 = md5Digest(imageUri.getBytes());
		String hexUri = HexUtils.bytesToHex(md5);
		// For example, hex 3fa1c0... gives 3f/a1/3fa1c0...
		return (hexUri.substring(0, 2) + "/" + hexUri.substring(2, 4) + "/" + hexUri);
	}
}
