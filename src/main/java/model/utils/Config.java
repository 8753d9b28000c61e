/*
 * Holds the constants shared by the model: default values for new projects and elements, and the
 * inclusive minimum and maximum that CheckEntry tests each setting against.
 */
package model.utils;

import common.COPROType;
import common.CPUType;
import common.MemoryType;
import common.Position;

public class Config {
	/**
	 * Used as a bound, these leave that side of a range open, since every int lies between
	 * Integer.MIN_VALUE and Integer.MAX_VALUE.
	 */
	private static final int minNoValue = Integer.MIN_VALUE;
	private static final int maxNoValue = Integer.MAX_VALUE;
	
	public static final String defaultNameProject = "newProject";
	public static final String defaultPathWorkSpace = "workspace/";
	public static final String defaultCardNumber = "1";
	
	public static final Position defaultMaxPositionX = new Position(640, 480);
	public static final Position defaultMaxPositionY = new Position(640, 480);
	
	
	/**
	 * These defaults fall inside the ranges below: 4096 is a power of two for checkSizeMemory, 32
	 * is a multiple of 32 for checkWidthFIFO, and priority 7 sits on its lower bound.
	 */
	public static final int defaultStackSize = 2048;
	public static final int defaultSizeMemory = 4096;
	public static final MemoryType defaultTypeMemory = MemoryType.RAM;
	public static final int defaultWidthPort = 32;
	public static final int defaultWidthFIFO = 32;
	public static final int defaultDephtFIFO = 10;
	public static final int defaultPriority = 7;
	public static final String defaultPathC = "Path C";
	public static final String defaultEntryPoint = "Entry Point";
	public static final String defaultPathVHDL = "Path VHDL";
	public static final CPUType defaultCPUType = CPUType.NIOS2;
	public static final COPROType defaultCOPROType = COPROType.SLAVE;
	public static final int defaultUserControl = 0;
	public static final int defaultUserState = 0;
	
	public static final String defaultPathSoftware = "/Reference_Design/DE2_NIOS/software/";
	public static final String defaultPathPTF = "/Reference_Design/DE2_NIOS/system_0.ptf";
	
	public static final int minWidthPort = 1;
	public static final int maxWidthPort = maxNoValue;
	public static final int minDepthFIFO = 1;
	public static final int maxDepthFIFO = maxNoValue;
	public static final int minWidthFIFO = 1;
	public static final int maxWidthFIFO = maxNoValue;
	/**
	 * checkWidthFIFO also requires the width to divide evenly by this value.
	 */
	public static final int multipleWidthFIFO = 32;
	/**
	 * With the open lower bound, only the upper limit of 16 constrains a COPRO's FIFO counts, so a
	 * negative count passes.
	 */
	public static final int minNumberOfFIFOInOfCOPRO = minNoValue;
	public static final int maxNumberOfFIFOInOfCOPRO = 16;
	public static final int minNumberOfFIFOOutOfCOPRO = minNoValue;
	public static final int maxNumberOfFIFOOutOfCOPRO = 16;
	public static final int minSizeMemory = 1;
	public static final int maxSizeMemory = maxNoValue;
	public static final int minPriority = 7;
	public static final int maxPriority = 20;
	public static final int minStackSize = 1;
	public static final int maxStackSize = maxNoValue;
	public static final int minUserState = 0;
	public static final int maxUserState = 32;
	public static final int minUserControl = 0;
	public static final int maxUserControl = 32;
}
