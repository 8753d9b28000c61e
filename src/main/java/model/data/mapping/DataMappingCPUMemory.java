package model.data.mapping;

import model.data.CPU;
import model.data.Memory;

/**
 * An association between a CPU and a Memory which ONLY stores data.
 */
public class DataMappingCPUMemory extends AbstractMappingCPUMemory {

    /**
     * Constructs an association between an CPU and a memory.
     *
     * @param cpu the CPU which is linked to a memory.
     * @param memory the memory which is linked to a CPU.
     */
    public DataMappingCPUMemory(CPU cpu, Memory memory) {
        // The type alone marks this link as a data link. A CPU may hold several of these.
        super(cpu, memory);
    }
}
