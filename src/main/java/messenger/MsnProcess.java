package messenger;

import common.Position;

/**
 * 
 * Software process message
 * 
 */
public class MsnProcess extends MsnObject {

	/*
	 * Position-only constructor
	 */
	public MsnProcess(Position position) {
		// Process messages carry only a name and a position.
		super(position);
	}

	/*
	 * Main constructor
	 */
	public MsnProcess(String name, Position position) {
		super(name, position);
	}
}
