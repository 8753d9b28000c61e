package xTest;

import command.ConcreteCoreCommandSet;
import command.ConcreteGuiCommandSet;

import common.PortType;
import common.Position;

import core.ConcreteCore;

import gui.ConcreteGui;
import gui.Gui;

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

/**
 * Builds a complete model through the core and exports it to three XML files; it has no
 * assertions, so the output files are what a run produces to check.
 */
public class TestAllocations
{
	public static void main(String[] args)
	{
		
		ConcreteCoreCommandSet coreCommandSet = new ConcreteCoreCommandSet();
		ConcreteGuiCommandSet guiCommandSet = new ConcreteGuiCommandSet();
		
		ConcreteCore core1 = new ConcreteCore(coreCommandSet);
		Gui gui1 = new ConcreteGui(guiCommandSet);
		
		// Both command sets are linked to the same core and GUI before any create call, so every
		// message sent afterwards can reach both sides.
		coreCommandSet.link(core1, gui1);
		guiCommandSet.link(core1, gui1);
		
		// The core names each process, port, processor and memory itself, counting from 0
		// (Process0, Port0, CPU0, COPRO0, Memory0): the names below are those it gives.
		core1.createProcess(new MsnProcess("process1", new Position(10, 80)));
		core1.createProcess(new MsnProcess("process2", new Position(10, 40)));
		core1.createProcess(new MsnProcess("process3", new Position(20, 40)));
		core1.createProcess(new MsnProcess("process4", new Position(50, 40)));
		
		core1.createPort(new MsnPort("Process0", "port1", new Position(4, 5), PortType.IN, 256));
		core1.createPort(new MsnPort("Process0", "port2", new Position(3, 2), PortType.OUT, 256));
		core1.createPort(new MsnPort("Process1", "port3", new Position(4, 5), PortType.IN, 256));
		core1.createPort(new MsnPort("Process1", "port4", new Position(3, 2), PortType.IN, 256));
		core1.createPort(new MsnPort("Process2", "port5", new Position(4, 5), PortType.OUT, 256));
		core1.createPort(new MsnPort("Process2", "port6", new Position(3, 2), PortType.OUT, 256));
		core1.createPort(new MsnPort("Process3", "port7", new Position(4, 5), PortType.IN, 256));
		core1.createPort(new MsnPort("Process3", "port8", new Position(3, 2), PortType.OUT, 256));
		
		// Each FIFO names its two ports by the names the core gave them above, so the ports must
		// exist before the FIFOs that refer to them.
		core1.createFIFO(new MsnFIFO("FIFO1", new Position(4, 5), 256, 64, "Port2", "Port1"));
		core1.createFIFO(new MsnFIFO("FIFO2", new Position(4, 5), 256, 64, "Port0", "Port4"));		
		core1.createFIFO(new MsnFIFO("FIFO3", new Position(4, 5), 256, 64, "Port6", "Port5"));
		core1.createFIFO(new MsnFIFO("FIFO4", new Position(4, 5), 256, 64, "Port3", "Port7"));
		
		// Processors and memories are passed a null name here: the mappings and allocations below
		// refer to them by the names the core gives, such as "CPU0" and "Memory1".
		core1.createCPU(new MsnCPU(null, new Position(46, 154), null));
		core1.createCPU(new MsnCPU(null, new Position(74, 205), null));
		
		core1.createCOPRO(new MsnCOPRO(null, new Position(37, 605), null));
		
		core1.createMemory(new MsnMemory(null, new Position(97, 305), null, 64));
		core1.createMemory(new MsnMemory(null, new Position(97, 305), null, 64));
		
		// Each CPU gets one data memory and one instruction memory, crossed between the two
		// memories.
		core1.createDataMappingCPUMemory(new MsnDataMappingCPUMemory("CPU0", "Memory0"));
		core1.createInstructionMappingCPUMemory(new MsnInstructionMappingCPUMemory("CPU0", "Memory1"));
		core1.createDataMappingCPUMemory(new MsnDataMappingCPUMemory("CPU1", "Memory1"));
		core1.createInstructionMappingCPUMemory(new MsnInstructionMappingCPUMemory("CPU1", "Memory0"));

		core1.createSoftAllocation(new MsnSoftAllocation("Process0", "CPU1"));
		core1.createSoftAllocation(new MsnSoftAllocation("Process1", "CPU0"));
		core1.createSoftAllocation(new MsnSoftAllocation("Process2", "CPU0"));

		core1.createHardAllocation(new MsnHardAllocation("Process3", "COPRO0"));
		
		core1.exportProcessNetworkInXML("xml/ProcessNetwork.xml");
		core1.exportArchitectureInXML("xml/Architecture.xml");
		core1.exportModelInXML("xml/Model.xml");
	}
}
