/*
 * Toolbar modes that decide what double click, press and drag do.
 */
package gui;

public enum ArchitectureMode {
	CREATE_CPU,
	CREATE_COPRO,
	CREATE_MEMORY,
	ADD_INSTRUCTION_MEMORY,
	ADD_DATA_MEMORY,
	MOVE_COMPONENT
}
