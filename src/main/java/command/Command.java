package command;

/**
 * A command that the GUI or the core runs.
 */
public interface Command {

	/**
	 * Runs the command
	 */
	public void execute();
}
