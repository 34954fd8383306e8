/*
 * Writes Java-serialized objects to files under a shared static base directory, and reads or
 * deletes them by path. saveObject names each file after the current millisecond, calls
 * prepareFile to create missing parent directories, and returns the path. Call setBaseDir before
 * saving, because the path is built from whatever base is set at that moment. Errors are printed,
 * not thrown: loadObject returns null on failure, and saveObject returns the path even when
 * writing failed.
 */
package com.solbelix.imservice.storage;

import android.text.TextUtils;

import com.solbelix.imservice.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerialFileStore {
	private static final String TAG = SerialFileStore.class.getSimpleName();
	private static String baseDir = "";
	public static String getBaseDir() {
		return baseDir;
	}

	/**
	 * 序列化对象保存到baseDir下以当前时间命名的文件, 自动添加.ser后缀
	 * 
	 * @param obj
	 * @return 文件路径
	 */
	public static String saveObject(Serializable obj) {
		// Two saves in the same millisecond get the same name, so the second overwrites the first;
		// for example, base /data/s at time 12345 gives /data/s/12345.ser.
		String filePath = baseDir + File.separator + System.currentTimeMillis()
				+ ".ser";

		FileOutputStream fileOut = null;
		ObjectOutputStream out = null;
		try {
			File file = prepareFile(filePath);
			fileOut = new FileOutputStream(file);
			out = new ObjectOutputStream(fileOut);
			out.writeObject(obj);
			// Closing here flushes the object stream; the finally block closes again so the
			// streams are also closed on the error path.
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (fileOut != null) {
					fileOut.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return filePath;
	}
	
	public static void setBaseDir(String baseDirIn) {
		baseDir = baseDirIn;
	}

	/**
	 * 加载序列化对象
	 * @param filePath
	 * @return 序列化对象
	 */
	public static Serializable loadObject(String filePath) {
		// Stays null when the file is missing or unreadable or its class cannot be loaded, because
		// every exception is caught.
		Serializable obj = null;
		FileInputStream fileIn = null;
		ObjectInputStream in = null;
		try {
			// Streams are closed after reading.
			fileIn = new FileInputStream(filePath);
			in = new ObjectInputStream(fileIn);
			obj = (Serializable) in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (fileIn != null) {
					fileIn.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return obj;
	}

	/**
	 * 删除文件
	 * @param filePath 文件路径
	 */
	public static void deleteFile(String filePath) {
		if (filePath != null) {
			File file = new File(filePath);
			// Only regular files are removed; directories and missing paths are left alone, and
			// the result of delete is not checked.
			if (file != null && file.isFile()) {
				file.delete();
			}
		}
	}

	/**
	 * Returns null for a null or empty path. Otherwise it creates the parent directories if they
	 * are absent, but not the file itself, which FileOutputStream creates when opened.
	 */
	private static File prepareFile(String filepathStr) {
		File fileTemp = null;
		if (!TextUtils.isEmpty(filepathStr)) {
			int index = filepathStr.lastIndexOf(File.separator);
			if (index != -1) {
				String dirPath = filepathStr.substring(0, index);

				if (!TextUtils.isEmpty(dirPath)) {
					File fileDir = new File(dirPath.toString());
					if (!fileDir.exists() && !fileDir.isDirectory()) {
						// create directory
						boolean result = fileDir.mkdirs();
						if (result) {
							Logger.d(TAG, "\u521b\u5efa\u6587\u4ef6\u5939\u6210\u529f\uff1a" + fileDir.getPath());
						} else {
							Logger.e(TAG, "\u521b\u5efa\u6587\u4ef6\u5939\u5931\u8d25\uff1a" + fileDir.getPath());
						}
					}
				}
			}

			fileTemp = new File(filepathStr);
		}

		return fileTemp;
	}
}
