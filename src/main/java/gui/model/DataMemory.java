package gui.model;

/**
 * Data mapping of a CPU to a memory.
 */
public class DataMemory extends MemoryMapping {

	/**
	 * A separate type, so the model keeps data and instruction mappings in separate lists.
	 */
	public DataMemory(CPU cpu, Memory memory) {
		super(cpu, memory);
	}
}
