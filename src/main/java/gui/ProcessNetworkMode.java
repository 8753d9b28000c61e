package gui;

/**
 * Toolbar modes that control what mouse presses, drags and double clicks do in the process
 * network tab.
 */
public enum ProcessNetworkMode {
	/**
	 * getMode returns MOVE_PROCESS whenever none of the other buttons is selected.
	 */
	MOVE_PROCESS,
	CREATE_PROCESS,
	ADD_IN_PORT,
	ADD_OUT_PORT,
	ADD_FIFO
}
