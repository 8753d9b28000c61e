package model.manager;

import common.Position;

import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;
import model.data.mapping.DataMappingCPUMemory;
import model.data.mapping.InstructionMappingCPUMemory;
import model.utils.ResultManage;

/**
 * Interface which creates elements to the model
 * and verifies the conditions of adding of elements.
 */
public interface AdderBuilder {

    /**
     * Adds new architecture.
     *
     * @return new architecture.
     */
    ResultManage<Architecture> addNewArchitecture();

    /**
     * Adds a new CPU with a default name and type
     * at the position {@code position} to the model.
     *
     * @param position the position of the CPU.
     * @return new CPU if no errors occur.
     */
    ResultManage<CPU> addCPU(Position position);

    /**
     * Adds a new CPU at the position {@code position} to the model
     * with the name {@code name},
     * the type {@code type}.
     *
     * @param name the name of the CPU. Must be unique.
     * @param position the position of the CPU.
     * @param type the type of the CPU.
     * @return new CPU if no errors occur.
     */
    ResultManage<CPU> addCPU(String name, Position position,
                             String type);

    /**
     * Adds new COPRO with a default name and type
     * at the position {@code position} to the model.
     *
     * @param position the position of the COPRO.
     * @return new COPRO if no errors occur.
     */
    ResultManage<COPRO> addCOPRO(Position position);

    /**
     * Adds new COPRO to the model
     * with the name {@code name},
     * the type {@code type}
     * at the position {@code position} to the model.
     *
     * @param name the name of the COPRO. Must be unique.
     * @param position the position of the COPRO.
     * @param type the type of the COPRO.
     * @return new COPRO if no errors occur.
     */
    ResultManage<COPRO> addCOPRO(String name, Position position,
                                 String type);

    /**
     * Adds new memory with a default name, type and size
     * at the position {@code position} to the model.
     *
     * @param position the position of the memory.
     * @return new memory if no errors occur.
     */
    ResultManage<Memory> addMemory(Position position);

    /**
     * Adds new memory to the model
     * with the name {@code name},
     * the type {@code type}
     * and the size {@code size}
     * at the position {@code position} to the model.
     *
     * @param name the name of the memory. Must be unique.
     * @param position the position of the memory.
     * @param type the type of the memory.
     * @param size the size of the memory.
     * @return new memory if no errors occur.
     */
    ResultManage<Memory> addMemory(String name, Position position,
                                   String type, int size);

    /**
     * Adds an (data) mapping to the model between an CPU and a memory.
     *
     * @param cpuName the name of the CPU which is linked to a memory.
     * @param memoryName the name of the memory which is linked to a CPU.
     * @return new mapping if no errors occur.
     */
    ResultManage<DataMappingCPUMemory> addDataMappingCPUMemory(String cpuName,
                                                               String memoryName);

    /**
     * Adds an instruction mapping to the model between an CPU and a memory.
     *
     * @param cpuName the name of the CPU which is linked to an instruction memory.
     * @param memoryName the name of the memory which is linked to a CPU.
     * @return new mapping if no errors occur.
     */
    ResultManage<InstructionMappingCPUMemory> addInstructionMappingCPUMemory
    (String cpuName, String memoryName);

    /**
     * Adds new process network to the model.
     *
     * @return new process network if no errors occur.
     */
    ResultManage<ProcessNetwork> addNewProcessNetwork();

    /**
     * Adds new process with a default name
     * at the position {@code position} to the model.
     *
     * @param position the position of the process.
     * @return new process if no errors occur.
     */
    ResultManage<model.data.Process> addProcess(Position position);

    /**
     * Adds new process to the model
     * with the name {@code name}
     * at the position {@code position}.
     *
     * @param name     the name of the process.
     * @param position the position of the process.
     * @return new process if no errors occur.
     */
    ResultManage<model.data.Process> addProcess(String name, Position position);

    /**
     * Adds new port input to the model
     * at the position {@code position}.
     *
     * @param processName the name of the process.
     * @param position the position of port.
     * @return new port input if no errors occur.
     */
    ResultManage<model.data.Process.PortIn> addPortIn(String processName, Position position);

    /**
     * Adds new port input to the model.
     * The name {@code name} of the port
     * and the name of process
     * and the position of port should be specified.
     *
     * @param processName the name of the process. Is mandatory.
     * @param name the name of the port. Is mandatory.
     * @param position the position of port.
     * @param width the width of a port.
     * @return new port input if no errors occur.
     */
    ResultManage<model.data.Process.PortIn> addPortIn(String processName, String name,
                                                      Position position, int width);

    /**
     * Adds new port output to the model
     * at the position {@code position}.
     *
     * @param processName the name of the process.
     * @param position the position of port.
     * @return new port output if no errors occur.
     */
    ResultManage<model.data.Process.PortOut> addPortOut(String processName, Position position);

    /**
     * Adds new port output to the model.
     * The name {@code name} of the port
     * and the name of process
     * and the position of port should be specified.
     *
     * @param processName process name. Is mandatory.
     * @param name the name of the port. Is mandatory.
     * @param position the position of the port.
     * @param width the width of a port.
     * @return new port output if no errors occur.
     */
    ResultManage<model.data.Process.PortOut> addPortOut(String processName, String name,
                                                        Position position, int width);

    /**
     * Adds new FIFO to the model between two ports.
     *
     * @param position the position of controlling of the FIFO.
     * @param nameIn the name of port input. Is mandatory.
     * @param nameOut the name of port output. Is mandatory.
     * @return new FIFO if no errors occur.
     */
    ResultManage<FIFO> addFIFO(Position position, String nameIn, String nameOut);

    /**
     * Adds new FIFO to the model
     * with the name {@code name},
     * the width {@code width} and the depth {@code depth}.
     *
     * @param name the name of the FIFO.
     * @param position the position of controlling of the FIFO.
     * @param nameIn the name of input port. Is mandatory.
     * @param nameOut the name of output port. Is mandatory.
     * @param width the width of FIFO.
     * @param depth the depth of FIFO.
     * @return new FIFO if no errors occur.
     */
    ResultManage<FIFO> addFIFO(String name, Position position,
                               String nameIn, String nameOut,
                               int width, int depth);

    /**
     * Adds new software allocation to the model.
     *
     * @param processName the name of the allocated process.
     * @param cpuName the name of the resource CPU allocated.
     * @return new software allocation if no errors occur.
     */
    ResultManage<SoftAllocation> addSoftAllocation(String processName,
                                                   String cpuName);

    /**
     * Adds new software allocation to the model
     * with the order of allocation {@code priority},
     * the C file {@code pathC}
     * and the stack size {@code stackSize}.
     *
     * @param priority the priority of allocation.
     * @param processName the name of the allocated process.
     * @param cpuName the name of the resource CPU allocated.
     * @param stackSize the stack size of process.
     * @param pathC the path of the C file of process.
     * @param entryPoint the entry point of process.
     * @return new software allocation if no errors occur.
     */
    ResultManage<SoftAllocation> addSoftAllocation(int priority, String processName,
                                                   String cpuName, int stackSize,
                                                   String pathC, String entryPoint);

    /**
     * Adds new hardware allocation to the model.
     *
     * @param processName the name of the allocated process.
     * @param coproName the name of the resource COPRO allocated.
     * @return new hardware allocation if no errors occur.
     */
    ResultManage<HardAllocation> addHardAllocation(String processName, String coproName);

    /**
     * Adds new hardware allocation to the model
     * with the path of VHDL {@code pathVHDL}.
     *
     * @param processName the name of the allocated process.
     * @param coproName the name of the resource COPRO allocated.
     * @param pathVHDL the path of component VHDL.
     * @param userControl the user control value of the allocation.
     * @param userState the user state value of the allocation.
     * @return new hardware allocation if no errors occur.
     */
    ResultManage<HardAllocation> addHardAllocation(String processName, String coproName,
                                                   String pathVHDL, int userControl,
                                                   int userState);
}
