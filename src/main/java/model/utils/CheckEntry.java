/*
 * Static validators for user-entered model settings. Each public check tests a string for content,
 * or tests an int against inclusive bounds from Config, and some add a power-of-two or multiple-of
 * rule. Private helpers hold the shared tests. getMIMEType instead reports a file's content type
 * or a fixed marker text.
 */
package model.utils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class CheckEntry {

	/**
	 * Counts the set bits, so exactly the powers of two pass: 1 is accepted, 6 is rejected.
	 */
	private static boolean isBase2(int nombre) {
		// Zero and negatives are rejected.
		if (nombre > 0 && Integer.bitCount(nombre) == 1)
			return true;
		else
			return false;
	}
	
	/**
	 * True when the remainder is zero: 64 with 32 passes and 48 with 32 fails.
	 */
	private static boolean isMultipleOf(int nombre, int multiple) {
		if (nombre % multiple==0)
			return true;
		else
			return false;
	}
	
	/**
	 * Both bounds are inclusive: for 7 to 20, both 7 and 20 pass and 21 fails.
	 */
	private static boolean isBetweenXAndY(int nombre, int x, int y) {
		if ((nombre >= x) && (nombre <= y))
			return true;
		else
			return false;
	}
	
	/**
	 * Only null and the empty string fail; a string of spaces passes.
	 */
	private static boolean isNotEmpty(String chaine) {
		if (chaine != null && !chaine.equalsIgnoreCase(""))
			return true;
		else
			return false;
	}
	
	/**
	 * Returns one string for three outcomes: a fixed marker for a directory or a missing file, the
	 * content type reported by the URLConnection, or the exception's message if building the URL
	 * or using the connection fails.
	 */
	public static String getMIMEType(File file) {
	    if (file.isDirectory()) {
	      return "repertoire";
	    } else if (!file.exists()) {
	      return "fichier inexistant";
	    } else {
	      try {
	        URL url = file.toURL();
	        URLConnection connection = url.openConnection();
	        String type = connection.getContentType();
	        // Reading the type opened the file; it is closed again.
	        connection.getInputStream().close();
	        return type;
	      } catch (MalformedURLException mue) {
	        return mue.getMessage();
	      } catch (IOException ioe) {
	        return ioe.getMessage();
	      }
	    }
	  }
	
	public static boolean checkName(String name) {
		return isNotEmpty(name);
	}
	
	public static boolean checkNameModel(String nameModel) {
		return isNotEmpty(nameModel);
	}
	
	public static boolean checkPathWorkSpaceModel(String pathWorkSpaceModel) {
		return isNotEmpty(pathWorkSpaceModel);
	}
	
	/**
	 * Accepts only text that parses as a positive int: "12" passes, "0" and "-3" fail the sign
	 * test, and "1.5" or a number beyond int range fails parsing.
	 */
	public static boolean checkCardNumberModel(String cardnumber) {
		boolean test = true;
		int i = 0;
		try {
		    i = Integer.valueOf(cardnumber);
		    test = i > 0;
		} catch(NumberFormatException e) {
		    test = false;
		}
		return test;
	}
	
	public static boolean checkWidthPort(int width) {
		return isBetweenXAndY(width, Config.minWidthPort, Config.maxWidthPort);
	}
	
	public static boolean checkDepthFIFO(int depth) {
		return isBetweenXAndY(depth, Config.minDepthFIFO, Config.maxDepthFIFO);
	}
	
	public static boolean checkWidthFIFO(int width) {
		// With Config's values the width must be a positive multiple of 32: 64 passes and 48
		// fails.
		if (isBetweenXAndY(width, Config.minWidthFIFO, Config.maxWidthFIFO) && isMultipleOf(width, Config.multipleWidthFIFO))
			return true;
		else
			return false;
	}
	
	public static boolean checkNumberOfFIFOInOfCOPRO(int numberOfFIFOInOfCOPRO) {
		return isBetweenXAndY(numberOfFIFOInOfCOPRO, Config.minNumberOfFIFOInOfCOPRO, Config.maxNumberOfFIFOInOfCOPRO);
	}
	
	public static boolean checkNumberOfFIFOOutOfCOPRO(int numberOfFIFOOutOfCOPRO) {
		return isBetweenXAndY(numberOfFIFOOutOfCOPRO, Config.minNumberOfFIFOOutOfCOPRO, Config.maxNumberOfFIFOOutOfCOPRO);
	}
	
	public static boolean checkSizeMemory(int size) {
		// Needs a power of two of at least 1: 4096 passes and 3000 fails.
		if (isBetweenXAndY(size, Config.minSizeMemory, Config.maxSizeMemory) && isBase2(size))
			return true;
		else
			return false;
	}
	
	public static boolean checkPriority(int priority) {
		return isBetweenXAndY(priority, Config.minPriority, Config.maxPriority);
	}
	
	public static boolean checkStackSize(int stackSize) {
		return isBetweenXAndY(stackSize, Config.minStackSize, Config.maxStackSize);
	}
	
	public static boolean checkUserControl(int userControl) {
		return isBetweenXAndY(userControl, Config.minUserControl, Config.maxUserControl);
	}
	
	public static boolean checkUserState(int userState) {
		return isBetweenXAndY(userState, Config.minUserState, Config.maxUserState);
	}
}
