/*
 * Drives the flow from a model built in code to generated and uploaded code. A core and a GUI are
 * linked through their two command sets, then the adder builder receives a process network, a
 * hardware architecture and the allocation of processes onto it. Each step names items added
 * earlier: processes come before their ports, ports before FIFOs, and processors and memories
 * before mappings and allocations. The card number is set and code generation and upload run last,
 * once every allocation is in place.
 */
package xTest;

import command.ConcreteCoreCommandSet;
import command.ConcreteGuiCommandSet;

import common.Position;

import core.ConcreteCore;

import gui.ConcreteGui;
import gui.Gui;

public class TestCode
{

	public static void main(String[] args)
	{
		/********************* Mise en place du reseau de donnees ******************/
		ConcreteCoreCommandSet coreCommandSet = new ConcreteCoreCommandSet();
		ConcreteGuiCommandSet guiCommandSet = new ConcreteGuiCommandSet();
		
		ConcreteCore core1 = new ConcreteCore(coreCommandSet);
		Gui gui1 = new ConcreteGui(guiCommandSet);
		
		// Both command sets are linked to the same core and GUI, so both objects must exist first.
		coreCommandSet.link(core1, gui1);
		guiCommandSet.link(core1, gui1);
		
		core1.getAdderBuilder().addProcess("P1", new Position());
		core1.getAdderBuilder().addProcess("P2", new Position());
		core1.getAdderBuilder().addProcess("P3", new Position());
		core1.getAdderBuilder().addProcess("P4", new Position());
		core1.getAdderBuilder().addProcess("P5", new Position());
		
		// A port is attached to its process by the process name. The FIFOs below name a port
		// without its process, and no two port names here repeat.
		core1.getAdderBuilder().addPortOut("P1", "portOi", new Position(), 32);
		core1.getAdderBuilder().addPortOut("P1", "portOk", new Position(), 32);
		core1.getAdderBuilder().addPortIn ("P1", "portIg", new Position(), 32);
		core1.getAdderBuilder().addPortIn ("P1", "portIh", new Position(), 32);
		
		core1.getAdderBuilder().addPortIn ("P2", "portIb", new Position(), 32);
		core1.getAdderBuilder().addPortIn ("P2", "portId", new Position(), 32);
		core1.getAdderBuilder().addPortOut("P2", "portOf", new Position(), 32);
		core1.getAdderBuilder().addPortOut("P2", "portOe", new Position(), 32);
		
		core1.getAdderBuilder().addPortOut("P3", "portOa", new Position(), 32);
		
		core1.getAdderBuilder().addPortOut("P4", "portOc", new Position(), 32);
		
		core1.getAdderBuilder().addPortIn ("P5", "portIj", new Position(), 32);
		core1.getAdderBuilder().addPortIn ("P5", "portIl", new Position(), 32);

		// Each FIFO joins one in-port and one out-port, and each of the twelve ports is used
		// exactly once; C1, for example, links P1's portIg to P2's portOf.
		core1.getAdderBuilder().addFIFO("C1", new Position(), "portIg", "portOf", 32, 3);
		core1.getAdderBuilder().addFIFO("C2", new Position(), "portIh", "portOe", 32, 3);
		core1.getAdderBuilder().addFIFO("C3", new Position(), "portIj", "portOi", 32, 3);
		core1.getAdderBuilder().addFIFO("C4", new Position(), "portIl", "portOk", 32, 3);
		core1.getAdderBuilder().addFIFO("C5", new Position(), "portIb", "portOa", 32, 3);
		core1.getAdderBuilder().addFIFO("C6", new Position(), "portId", "portOc", 32, 3);
		
		/************************** Mise en place de l'architecture **********************/
		core1.getAdderBuilder().addCPU("cpu_0", new Position(), "NIOS2");
		core1.getAdderBuilder().addCPU("cpu_1", new Position(), "NIOS2");
		core1.getAdderBuilder().addCPU("cpu_2", new Position(), "NIOS2");
		core1.getAdderBuilder().addCOPRO("copro_0", new Position(), "SLAVE");
		core1.getAdderBuilder().addMemory("sdram_0", new Position(), "SDRAM", 128);
		core1.getAdderBuilder().addMemory("msg_buffer_ram_0", new Position(), "RAM", 4096);
		// All three CPUs share sdram_0 for instructions and msg_buffer_ram_0 for data.
		core1.getAdderBuilder().addInstructionMappingCPUMemory("cpu_0", "sdram_0");
		core1.getAdderBuilder().addInstructionMappingCPUMemory("cpu_1", "sdram_0");
		core1.getAdderBuilder().addInstructionMappingCPUMemory("cpu_2", "sdram_0");
		core1.getAdderBuilder().addDataMappingCPUMemory("cpu_0", "msg_buffer_ram_0");
		core1.getAdderBuilder().addDataMappingCPUMemory("cpu_1", "msg_buffer_ram_0");
		core1.getAdderBuilder().addDataMappingCPUMemory("cpu_2", "msg_buffer_ram_0");
				
		/*********************** Mise en place de la configuration **********************/
		String rep = "/temporaire/reseau/TaskMapper/test5taches1copro3cpus/";
		// P2 and P5 both go to cpu_0, P3 to cpu_1, P4 to cpu_2 and P1 to copro_0, so each of the
		// five processes has one allocation. The source path here becomes
		// /temporaire/reseau/TaskMapper/test5taches1copro3cpus/p2.c.
		core1.getAdderBuilder().addSoftAllocation(8, "P2", "cpu_0", 0, rep+"p2.c", "p2");
		core1.getAdderBuilder().addSoftAllocation(9, "P5", "cpu_0", 0, rep+"p5.c", "p5");
		
		core1.getAdderBuilder().addSoftAllocation(8, "P3", "cpu_1", 0, rep+"p3.c", "p3");
		
		core1.getAdderBuilder().addSoftAllocation(8, "P4", "cpu_2", 0, rep+"p4.c", "p4");
		
		core1.getAdderBuilder().addHardAllocation("P1", "copro_0", "Path VHDL", 16, 16);
		
		
		// The upload's commands name the board by its card number.
		core1.updateCardNumberProject("1");
		
		// Generation comes after every allocation is added, and upload after generation.
		core1.genereCode();
		core1.upload();
	}


}
