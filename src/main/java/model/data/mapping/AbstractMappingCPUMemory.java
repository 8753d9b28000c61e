package model.data.mapping;

import model.data.CPU;
import model.data.Memory;

/**
 * An association class between an CPU and a memory.
 * {@link model.data.CPU} and {@link Memory} has a many-to-many
 * relation between them.
 */
public abstract class AbstractMappingCPUMemory {

    /**
     * Which of the two links this is (data or instruction) is given only by the concrete subclass,
     * not by a field.
     */
    private CPU cpu;

    private Memory memory;

    /**
     * Constructs an association between an CPU and a memory.
     *
     * @param cpu the CPU involved in the association.
     * @param memory the memory involved in the association
     */
    public AbstractMappingCPUMemory(CPU cpu, Memory memory) {
        // The setters hold no checks, so the constructor accepts null for either end. Duplicate
        // links are refused by the adder, not here.
        setCPU(cpu);
        setMemory(memory);
    }

    /**
     * Returns the CPU.
     *
     * @return the CPU.
     */
    public CPU getCPU() {
        return cpu;
    }

    /**
     * Sets the CPU.
     *
     * @param cpu the CPU is set to "cpu".
     */
    public void setCPU(CPU cpu) {
        // Replaces only this end. The CPU's and the memory's own link collections are not updated.
        this.cpu = cpu;
    }

    /**
     * Returns the memory.
     *
     * @return the memory.
     */
    public Memory getMemory() {
        return memory;
    }

    /**
     * Sets the memory.
     *
     * @param memory the memory is set to "memory".
     */
    public void setMemory(Memory memory) {
        this.memory = memory;
    }
}
