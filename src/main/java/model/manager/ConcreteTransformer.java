/*
 * Turns model objects (CPUs, coprocessors, memories, mappings, processes, ports, FIFOs and
 * allocations) into messenger objects for the Modeler. Each method reads one model object's values
 * and builds a new messenger from them. Positions go through clone() rather than being passed by
 * reference. Links to other model objects travel only as their names. The class holds no state, so
 * its methods can be called in any order.
 */
package model.manager;

import common.PortType;

import messenger.MsnCOPRO;
import messenger.MsnCPU;
import messenger.MsnDataMappingCPUMemory;
import messenger.MsnFIFO;
import messenger.MsnHardAllocation;
import messenger.MsnInstructionMappingCPUMemory;
import messenger.MsnMemory;
import messenger.MsnPort;
import messenger.MsnProcess;
import messenger.MsnSoftAllocation;

import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Process;
import model.data.Process.Port;
import model.data.Process.PortIn;
import model.data.Process.PortOut;
import model.data.SoftAllocation;
import model.data.mapping.DataMappingCPUMemory;
import model.data.mapping.InstructionMappingCPUMemory;

/**
 * A ConcreteTransformer is an Transformer.<br>
 * <b>Definition: </b><br>
 * Provides the services of transformation required by the Modeler.
 * 
 * @see model.manager.Transformer
 * 
 */
public class ConcreteTransformer implements Transformer {

	public MsnCPU transformCPUInMsnCPU(CPU cpu) {

		return new MsnCPU(cpu.getName(), cpu.getPosition().clone(),
				cpu.getType());

	}

	public MsnCOPRO transformCOPROInMsnCOPRO(COPRO copro) {

		return new MsnCOPRO(copro.getName(), copro.getPosition().clone(),
				copro.getType());

	}

	public MsnMemory transformMemoryInMsnMemory(Memory memory) {

		return new MsnMemory(memory.getName(), memory.getPosition().clone(),
				memory.getType(), memory.getSize());

	}

	public MsnDataMappingCPUMemory transformDataMappingCPUMemoryInMsnDataMappingCPUMemory(
			DataMappingCPUMemory dataMappingCPUMemory) {

		// A mapping is reduced to the pair of CPU name and memory name, so both ends must be set
		// or this throws.
		return new MsnDataMappingCPUMemory(dataMappingCPUMemory.getCPU()
				.getName(), dataMappingCPUMemory.getMemory().getName());

	}

	public MsnInstructionMappingCPUMemory transformInstructionMappingCPUMemoryInMsnInstructionMappingCPUMemory(
			InstructionMappingCPUMemory instructionMappingCPUMemory) {

		return new MsnInstructionMappingCPUMemory(instructionMappingCPUMemory
				.getCPU().getName(), instructionMappingCPUMemory.getMemory()
				.getName());

	}

	public MsnProcess transformProcessInMsnProcess(Process process) {

		return new MsnProcess(process.getName(), process.getPosition().clone());

	}

	public MsnPort transformPortInMsnPort(Port port) {

		MsnPort msnPort;
		// The type stays null for a port that is neither a PortIn nor a PortOut.
		PortType portType = null;

		// define the port type
		if (port instanceof PortIn) {
			portType = PortType.IN;
		} else if (port instanceof PortOut) {
			portType = PortType.OUT;
		}// if

		// An unknown port type skips building and falls through to the null return below.
		if (portType != null) {

			// getFIFO() is read only for a connected port; an unconnected one uses the constructor
			// without a FIFO name.
			if (port.isConnected()) {

				// For example, a connected input port "p1" of process "A" on FIFO "f" yields ("A",
				// "p1", position copy, IN, width, "f").
				msnPort = new MsnPort(port.getProcess().getName(),
						port.getName(), port.getPosition().clone(), portType,
						port.getWidth(), port.getFIFO().getName());

			} else {

				msnPort = new MsnPort(port.getProcess().getName(),
						port.getName(), port.getPosition().clone(), portType,
						port.getWidth());

			}// if - else

			return msnPort;

		}// if

		return null;

	}

	public MsnFIFO transformFIFOInMsnFIFO(FIFO fifo) {

		// Both FIFO ends are dereferenced, so a FIFO missing either its input or its output port
		// throws here.
		return new MsnFIFO(fifo.getName(), fifo.getPosition().clone(),
				fifo.getWidth(), fifo.getDepth(), fifo.getPortIn().getName(),
				fifo.getPortOut().getName());

	}

	public MsnSoftAllocation transformSoftAllocationInMsnSoftAllocation(
			SoftAllocation softAllocation) {

		// The process and its resource are passed by name, next to the scheduling values copied as
		// they are.
		return new MsnSoftAllocation(softAllocation.getProcess().getName(),
				softAllocation.getResource().getName(),
				softAllocation.getStackSize(), softAllocation.getPathC(),
				softAllocation.getEntryPoint(), softAllocation.getPriority());

	}

	public MsnHardAllocation transformHardAllocationInMsnHardAllocation(
			HardAllocation hardAllocation) {

		return new MsnHardAllocation(hardAllocation.getProcess().getName(),
				hardAllocation.getResource().getName(),
				hardAllocation.getPathVHDL(), hardAllocation.getUserControl(),
				hardAllocation.getUserState());

	}

}
