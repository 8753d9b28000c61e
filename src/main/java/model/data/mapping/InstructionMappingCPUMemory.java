package model.data.mapping;

import model.data.CPU;
import model.data.Memory;

/**
 * An association between a CPU and a Memory which contain ONLY instructions.
 */
public class InstructionMappingCPUMemory extends AbstractMappingCPUMemory {

    /**
     * Constructs an association between an CPU and a memory.
     *
     * @param cpu the CPU which is linked to a memory.
     * @param memory the memory which is linked to a CPU.
     */
    public InstructionMappingCPUMemory(CPU cpu, Memory memory) {
        // The type alone marks this link as an instruction link. The adder allows a CPU only one
        // of these.
        super(cpu, memory);
    }
}
