package gui.model;

/**
 * Instruction mapping of a CPU to a memory.
 */
public class InstructionMemory extends MemoryMapping {

	public InstructionMemory(CPU cpu, Memory memory) {
		super(cpu, memory);
	}
}
