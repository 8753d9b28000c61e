package model.manager;

import java.util.Collection;

import model.data.Allocation;
import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;

/**
 * A class which adds elements to the model
 * and verifies the conditions of adding of elements.
 */
public interface Adder {

    /**
     * Adds an architecture to the model.
     *
     * @param architecture the architecture being added.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addArchitecture(Architecture architecture);

    /**
     * Adds an CPU to the model.
     *
     * @param cpu the CPU being added.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addCPU(CPU cpu);

    /**
     * Adds an COPRO to the model.
     *
     * @param copro the COPRO being added.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addCOPRO(COPRO copro);

    /**
     * Adds an memory to the model.
     *
     * @param memory the memory being added.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addMemory(Memory memory);

    /**
     * Adds an mapping between an CPU and a memory.
     *
     * @param cpu the CPU which is linked to a memory.
     * @param memory the memory which is linked to a CPU.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addDataMappingCPUMemory(CPU cpu, Memory memory);

    /**
     * Adds an instruction mapping between an CPU and a memory.
     *
     * @param cpu the CPU which is linked to an instruction memory.
     * @param memory the memory which is linked to a CPU.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addInstructionMappingCPUMemory(CPU cpu, Memory memory);

    /**
     * Adds an process network to the model.
     *
     * @param processNetwork the process network being added.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addProcessNetwork(ProcessNetwork processNetwork);

    /**
     * Adds an process to the model.
     *
     * @param process the process being added.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addProcess(model.data.Process process);

    /**
     * Adds an port input to the model.
     *
     * @param process the process being connected by this port.
     * @param portIn the port being added.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addPortIn(model.data.Process process, model.data.Process.PortIn portIn);

    /**
     * Adds an port output to the model.
     *
     * @param process the process being connected by this port.
     * @param portOut the port being added.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addPortOut(model.data.Process process, model.data.Process.PortOut portOut);

    /**
     * Adds an FIFO to the model.
     *
     * @param fifo the fifo being added.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addFIFO(FIFO fifo);

    /**
     * Adds an allocation to the model.
     *
     * @param allocation the allocation being added.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addAllocation(Allocation allocation);


    /**
     * Adds a software allocation to the model.
     *
     * @param soft the software allocation being added.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addSoftAllocation(SoftAllocation soft);

    /**
     * Adds a hardware allocation to the model.
     *
     * @param hard the hardware allocation being added.
     * @return a collection of errors, if they exist.
     *         These errors describe
     *         why the elements were NOT created.
     */
    Collection<String> addHardAllocation(HardAllocation hard);
}
