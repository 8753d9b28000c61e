/*
 * Three message-level logging operations, implemented by ConcreteLog.
 */
package log;

public interface Log {

	public void severe(String message);

	public void warning(String message);

	public void info(String message);
}
