/*
 * Sends messages to two java.util.logging loggers, one named ERROR for severe and warning messages
 * and one named HISTORY for info messages, each writing through its own appending file handler.
 * The only instance is built lazily by getLog. Its constructor stores the configuration before
 * calling initLogs, because initLogs reads both file paths from it. Both handlers lay out their
 * lines with TaskMapperFormater.
 */
package log;

import configuration.ConcreteConfiguration;
import configuration.Configuration;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConcreteLog implements Log {

	/**
	 * Set once in the constructor and read only by initLogs, for the two log file paths.
	 */
	private Configuration configuration;
	// Error and history logs
	private Logger errorLog;
	private Logger historyLog;
	private Handler errorHandler;
	private Handler historyHandler;
	// Singleton variable
	private static ConcreteLog INSTANCE;

	/**
	 * Private, so instances come only from getLog; the order matters because initLogs dereferences
	 * the configuration.
	 */
	private ConcreteLog() {
		setConfiguration(ConcreteConfiguration.getConfiguration());
		initLogs();
	}

	/**
	 * Information level logging
	 * 
	 * @param message
	 */
	public void info(String message) {
		// Info messages go only to the history logger and its file.
		getHistoryLog().log(Level.INFO, message);
	}

	/**
	 * Severe level logging
	 * 
	 * @param message
	 */
	public void severe(String message) {
		// Severe and warning share the error logger and its file; only the level shown in each
		// line tells them apart.
		getErrorLog().log(Level.SEVERE, message);
	}

	/**
	 * Warning level logging
	 * 
	 * @param message
	 */
	public void warning(String message) {
		getErrorLog().log(Level.WARNING, message);
	}

	private Configuration getConfiguration() {
		return configuration;
	}

	private void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	private Logger getErrorLog() {
		return errorLog;
	}

	private void setErrorLog(Logger errorLog) {
		this.errorLog = errorLog;
	}

	private Logger getHistoryLog() {
		return historyLog;
	}

	private void setHistoryLog(Logger historyLog) {
		this.historyLog = historyLog;
	}

	private Handler getErrorHandler() {
		return errorHandler;
	}

	private void setErrorHandler(Handler errorHandler) {
		this.errorHandler = errorHandler;
	}

	private Handler getHistoryHandler() {
		return historyHandler;
	}

	private void setHistoryHandler(Handler historyHandler) {
		this.historyHandler = historyHandler;
	}

	private static ConcreteLog getINSTANCE() {
		return INSTANCE;
	}

	private static void setINSTANCE(ConcreteLog log) {
		INSTANCE = log;
	}

	private void initLogs() {
		// Creation of error log
		setErrorLog(Logger.getLogger("ERROR"));
		// Creation of file handler
		try {
			// Passing true makes the handler append to an existing file instead of truncating it;
			// if opening fails, the stack trace is printed and errorHandler stays null.
			setErrorHandler(new FileHandler(getConfiguration().getPahtLogError(), true));
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Creation of history log
		setHistoryLog(Logger.getLogger("HISTORY"));
		// Creation of file handler
		try {
			// Same handling as the error file: appends, and stays null if the file cannot be
			// opened.
			setHistoryHandler(new FileHandler(getConfiguration().getPahtLogHistory(), true));
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Add formater
		if (getErrorHandler() != null) {
			// Only a handler that opened gets the formatter and is attached, so a failed open
			// leaves that logger without a file output.
			getErrorHandler().setFormatter(new TaskMapperFormater());
			getErrorLog().addHandler(getErrorHandler());
		}

		if (getHistoryHandler() != null) {
			getHistoryHandler().setFormatter(new TaskMapperFormater());
			getHistoryLog().addHandler(getHistoryHandler());
		}
	}

	/**
	 * Synchronized so that two threads calling at once cannot both see a null INSTANCE and each
	 * build an instance that opens the same files.
	 */
	public static synchronized ConcreteLog getLog() {
		if (getINSTANCE() == null) {
			setINSTANCE(new ConcreteLog());
		}
		return INSTANCE;
	}
}
