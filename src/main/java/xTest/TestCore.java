/*
 * Drives the core end to end from a main method: it wires a core and a GUI through their command
 * sets, fills the core with a process network and an architecture through its adder builder, then
 * writes each part to XML and reads it back. The core lives in one static field that createModel
 * reaches through getCore, so setCore must run before createModel. createModelNode builds a
 * similar tree straight from node constructors, with no core involved, and keeps the nodes only in
 * local variables.
 */
package xTest;

import command.ConcreteCoreCommandSet;
import command.ConcreteGuiCommandSet;

import common.Position;

import core.ConcreteCore;

import gui.ConcreteGui;
import gui.Gui;

import tree.data.allocation.AllocationsNode;
import tree.data.allocation.HardAllocationNode;
import tree.data.allocation.SoftAllocationNode;
import tree.data.architecture.ArchitectureNode;
import tree.data.architecture.CPUNode;
import tree.data.architecture.DataMappingCPUMemoryNode;
import tree.data.architecture.InstructionMappingCPUMemoryNode;
import tree.data.architecture.MemoryNode;
import tree.data.network.FIFONode;
import tree.data.network.PortInNode;
import tree.data.network.PortOutNode;
import tree.data.network.ProcessNetworkNode;
import tree.data.network.ProcessNode;

public class TestCore {

	/**************************************************
	 * Variables
	 **************************************************/
	
	public static ConcreteCore core;

	/**************************************************
	 * Accessors
	 **************************************************/	
	
	public static ConcreteCore getCore() {
		return core;
	}

	public static void setCore(ConcreteCore core) {
		TestCore.core = core;
	}
	
	/**************************************************
	 * Methods
	 **************************************************/	
	public static void createModel()
	{		
		// Both containers are created first so that every later add has an architecture and a
		// process network to go into. Each add below prints a label and then the value the builder
		// returns, so console output is matched to a call by its label; the labels 5, 6 and 7 come
		// before 1 to 4, so they do not follow call order.
		getCore().createNewArchitecture();
		getCore().createNewProcessNetwork();
		System.out.println("5 : " + getCore().getAdderBuilder().addProcess( "process5" , new Position(3,4)));
		System.out.println("6 : " + getCore().getAdderBuilder().addProcess( "process6" , new Position(3,4)));
		System.out.println("7 : " + getCore().getAdderBuilder().addProcess( "process9" , new Position(3,4)));
		System.out.println("1 : " + getCore().getAdderBuilder().addProcess( "process1" , new Position(3,4)));
		System.out.println("2 : " + getCore().getAdderBuilder().addProcess( "process2" , new Position(3,4)));
		System.out.println("3 : " + getCore().getAdderBuilder().addProcess( "process3" , new Position(3,4)));
		System.out.println("4 : " + getCore().getAdderBuilder().addProcess( "process4" , new Position(3,4)));
		// Each of process1 to process5 gets one input port here and, below, one output port with
		// the same last argument (16, 8, 64, 8, 32); process6 and the process named process9 get
		// no ports.
		System.out.println("8 : " + getCore().getAdderBuilder().addPortIn("process1", "portA", new Position(3,4), 16));
		System.out.println("9 : " + getCore().getAdderBuilder().addPortIn("process2", "portB", new Position(3,4), 8));
		System.out.println("10 : " + getCore().getAdderBuilder().addPortIn("process3", "portC", new Position(3,4), 64));
		System.out.println("11 : " + getCore().getAdderBuilder().addPortIn("process4","portD", new Position(3,4), 8));
		System.out.println("12 : " + getCore().getAdderBuilder().addPortIn("process5","portE", new Position(3,4), 32));
		System.out.println("13 : " + getCore().getAdderBuilder().addPortOut("process1", "portF", new Position(3,4), 16));
		System.out.println("14 : " + getCore().getAdderBuilder().addPortOut("process2", "portG", new Position(3,4), 8));
		System.out.println("15 : " + getCore().getAdderBuilder().addPortOut("process3", "portH", new Position(3,4), 64));
		System.out.println("16 : " + getCore().getAdderBuilder().addPortOut("process4","portI", new Position(3,4), 8));
		System.out.println("17 : " + getCore().getAdderBuilder().addPortOut("process5","portJ", new Position(3,4), 32));				
		// The FIFO joins portA and portF, which are an input and an output of the same process,
		// process1.
		System.out.println("18 : " + getCore().getAdderBuilder().addFIFO("FIFO1", new Position(3,4), "portA", "portF", 8, 128));
		// COPRO1 and COPRO2 are the targets of the hard allocations further down, which refer to
		// them by name.
		System.out.println("19 : " + getCore().getAdderBuilder().addCOPRO("COPRO1", new Position(3,4), "SLAVE"));
		System.out.println("20 : " + getCore().getAdderBuilder().addCOPRO("COPRO2", new Position(5,6), "SLAVE"));
		System.out.println("21 : " + getCore().getAdderBuilder().addCOPRO("COPRO3", new Position(3,4), "SLAVE"));
		System.out.println("22 : " + getCore().getAdderBuilder().addCPU("CPU1", new Position(3,4), "NIOS2"));
		System.out.println("23 : " + getCore().getAdderBuilder().addCPU("CPU2", new Position(3,4), "NIOS2"));
		System.out.println("24 : " + getCore().getAdderBuilder().addCPU("CPU3", new Position(3,4), "NIOS2"));		
		System.out.println("25 : " + getCore().getAdderBuilder().addMemory("Memory1", new Position(3,4), "ROM", 512));
		System.out.println("26 : " + getCore().getAdderBuilder().addMemory("Memory2", new Position(3,4), "RAM", 128));
		System.out.println("27 : " + getCore().getAdderBuilder().addMemory("Memory3", new Position(3,4), "SDRAM", 256));
		// CPU1 gets data mappings to all three memories and an instruction mapping to Memory3,
		// while CPU2 and CPU3 get only an instruction mapping each.
		System.out.println("28 : " + getCore().getAdderBuilder().addDataMappingCPUMemory("CPU1","Memory1"));
		System.out.println("29 : " + getCore().getAdderBuilder().addDataMappingCPUMemory("CPU1","Memory2"));
		System.out.println("30 : " + getCore().getAdderBuilder().addDataMappingCPUMemory("CPU1","Memory3"));
		System.out.println("31 : " + getCore().getAdderBuilder().addInstructionMappingCPUMemory("CPU1","Memory3"));
		System.out.println("32 : " + getCore().getAdderBuilder().addInstructionMappingCPUMemory("CPU2","Memory3"));
		System.out.println("33 : " + getCore().getAdderBuilder().addInstructionMappingCPUMemory("CPU3","Memory2"));		
		// Hard allocations bind process1 and process2 to the coprocessors added above, by name.
		System.out.println("34 : " + getCore().getAdderBuilder().addHardAllocation("process1","COPRO1","pathVHDL",0,0));
		System.out.println("35 : " + getCore().getAdderBuilder().addHardAllocation("process2","COPRO2","pathVHDL",0,0));
		// Soft allocations bind processes to CPUs by name; process5 is allocated twice, to CPU3
		// and then to CPU1 with other path and entry strings, so the printed result shows how a
		// second allocation of one process is answered.
		System.out.println("36 : " + getCore().getAdderBuilder().addSoftAllocation( 14 , "process3" , "CPU1" , 0 , "pathC" , "entryPoint"));
		System.out.println("37 : " + getCore().getAdderBuilder().addSoftAllocation( 4 , "process4" , "CPU2" , 0 , "pathC" , "entryPoint"));
		System.out.println("38 : " + getCore().getAdderBuilder().addSoftAllocation( 8 , "process5" , "CPU3" , 0 , "pathC" , "entryPoint"));
		System.out.println("39 : " + getCore().getAdderBuilder().addSoftAllocation( 12 , "process5" , "CPU1" , 0 , "pathCCC" , "entryPointttt"));
		// The last three calls reuse names already added: CPU1 and CPU3, and portA, which is
		// already an input of process1 and is now asked for on process2; their printed results
		// show the builder's answer to repeated names.
		System.out.println("40 : " + getCore().getAdderBuilder().addCPU("CPU1", new Position(3,4), "NIOS2"));
		System.out.println("41 : " + getCore().getAdderBuilder().addCPU("CPU3", new Position(5,6), "NIOS2"));
		System.out.println("42 : " + getCore().getAdderBuilder().addPortIn("process2", "portA", new Position(3,4), 16));
	}
	
	public static void createModelNode()
	{
		// Nodes are built with their constructors and linked by direct calls, without the adder
		// builder or the core.
		ProcessNetworkNode pr = new ProcessNetworkNode();
		ProcessNode p1 = new ProcessNode("process1");
		ProcessNode p2 = new ProcessNode("process2");
		ProcessNode p3 = new ProcessNode("process3");
		ProcessNode p4 = new ProcessNode("process4");

		PortInNode po1 = new PortInNode("A",8);
		PortInNode po2 = new PortInNode("B",8);
		PortOutNode po3 = new PortOutNode("C",8);
		PortOutNode po4 = new PortOutNode("D",8);
		
		// All four ports go on process1; the FIFO below joins its input A to its output C.
		p1.addPortIn(po1);
		p1.addPortIn(po2);
		p1.addPortOut(po3);
		p1.addPortOut(po4);

		pr.addProcess(p1);
		pr.addProcess(p2);
		pr.addProcess(p3);
		pr.addProcess(p4);
			
		FIFONode f1 = new FIFONode("fifo1",po1,po3,35,68);
		pr.addFIFO(f1);
		
		// 	An example of an Architecture life time
		ArchitectureNode an = new ArchitectureNode();
		
		CPUNode c1 = new CPUNode("CPU1", "NIOS2");
		CPUNode c2 = new CPUNode("CPU2", "NIOS2");
		CPUNode c3 = new CPUNode("CPU3", "NIOS2");
		CPUNode c4 = new CPUNode("CPU4", "NIOS2");
		CPUNode c5 = new CPUNode("CPU5", "NIOS2");
		
		MemoryNode m1 = new MemoryNode("Memory1", "RAM", 64);
		MemoryNode m2 = new MemoryNode("Memory2", "SDRAM", 124);
		MemoryNode m3 = new MemoryNode("Memory3", "ROM", 124);
		MemoryNode m4 = new MemoryNode("Memory4", "RAM", 64);
		
		// We put some CPU to the architecture
		an.addCPUNode(c1);
		an.addCPUNode(c2);
		an.addCPUNode(c3);
		an.addCPUNode(c4);
		an.addCPUNode(c5);

		// We put some memories to the architecture
		an.addMemoryNode(m1);
		an.addMemoryNode(m2);
		an.addMemoryNode(m3);
		an.addMemoryNode(m4);
		
		// We create the link between CPU and Memory
		an.addInstructionMappingCPUMemory(new InstructionMappingCPUMemoryNode(c1.getName(),m1.getName()));
		an.addDataMappingCPUMemory(new DataMappingCPUMemoryNode(c2.getName(),m2.getName()));

		AllocationsNode a = new AllocationsNode();
		// The hard allocation refers to its process and coprocessor by name, while the soft
		// allocation holds the process2 and CPU1 nodes themselves.
		HardAllocationNode h1 = new HardAllocationNode("process1","COPRO1","documents/h1.vhdl", 0,0 );
		SoftAllocationNode s1 = new SoftAllocationNode(50,p2,c1,"documents/s1.c","methode1");
		a.addHardAllocationn(h1);
		a.addSoftAllocationn(s1);
	}
	
	public static void main(String[] args)
	{
		// The core is joined to its command set and a GUI the way TestCode joins them.
		ConcreteCoreCommandSet coreCommandSet = new ConcreteCoreCommandSet();
		ConcreteGuiCommandSet guiCommandSet = new ConcreteGuiCommandSet();
		// The core is built before the GUI, and both command sets are linked only after core and
		// GUI exist, since each link call takes both of them.
		setCore(new ConcreteCore(coreCommandSet));
		Gui gui = new ConcreteGui(guiCommandSet);
		coreCommandSet.link(core, gui);
		guiCommandSet.link(core, gui);
		
		// Printing configuration values first shows that the core has read its configuration.
		System.out.println(core.getConfiguration().getLogSeparator());
		System.out.println(core.getConfiguration().getXmlEncoding());
		
		// createModel runs before any export so that the written files hold the nodes added above.
		createModel();
		// Each part is exported and then imported from the same relative path, so the import reads
		// the file just written; the paths resolve against the working directory.
		core.exportArchitectureInXML("xml/Architecture.xml");
		core.importArchitectureFromXML("xml/Architecture.xml");
		
		core.exportProcessNetworkInXML("xml/pn.xml");
		core.importProcessNetworkFromXML("xml/pn.xml");

		// The whole model makes its round trip last, after the architecture and the process
		// network have each been written and read on their own.
		core.exportModelInXML("xml/TestModel.xml");
		core.importModelFromXML("xml/TestModel.xml");

	}

}
