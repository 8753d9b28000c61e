/*
 * Builds a full model tree by hand, a process network, an architecture and allocations wrapped in
 * one ModelNode, writes it to xml/Model.xml and reads it back, then prints the process names of
 * the copy read back. One class-to-alias map is passed to both the serializer and the
 * deserializer, so both sides use the same naming. A failure to open either side stops the driver,
 * while a failure during writing or reading is only printed.
 */
package xTest;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import tree.data.ModelNode;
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

import xml.XMLDeserialization;
import xml.XMLSerialization;

public class TestModel {

	public static void main(String[] args)
	{
		// Keys are fully qualified class names and values are their short aliases; every node
		// class used below has an entry, including ModelNode for the root.
		AbstractMap<String,String> classAliasMap = new HashMap<String,String>(); 
		
		classAliasMap.put("tree.data.network.ProcessNetworkNode","ProcessNetwork");
		classAliasMap.put("tree.data.network.ProcessNode","Process");
		classAliasMap.put("tree.data.network.FIFONode","FIFO");
		classAliasMap.put("tree.data.network.PortInNode","PortIn");
		classAliasMap.put("tree.data.network.PortOutNode","PortOut");
		classAliasMap.put("tree.data.architecture.ArchitectureNode","Architecture");
		classAliasMap.put("tree.data.architecture.CPUNode","CPU");
		classAliasMap.put("tree.data.architecture.MemoryNode","Memory");
		classAliasMap.put("tree.data.architecture.DataMappingCPUMemoryNode","DataMappingCPUMemory");
		classAliasMap.put("tree.data.architecture.InstructionMappingCPUMemoryNode","InstructionMappingCPUMemory");
		classAliasMap.put("tree.data.allocation.AllocationsNode", "Allocations");
		classAliasMap.put("tree.data.allocation.HardAllocationNode", "HardAllocationNode");
		classAliasMap.put("tree.data.allocation.SoftAllocationNode", "SoftAllocationNode");
		classAliasMap.put("tree.data.ModelNode", "Model");
		
		ProcessNetworkNode pr = new ProcessNetworkNode();
		ProcessNode p1 = new ProcessNode("process1");
		ProcessNode p2 = new ProcessNode("process2");
		ProcessNode p3 = new ProcessNode("process3");
		ProcessNode p4 = new ProcessNode("process4");

		PortInNode po1 = new PortInNode("A",8);
		PortInNode po2 = new PortInNode("B",8);
		PortOutNode po3 = new PortOutNode("C",8);
		PortOutNode po4 = new PortOutNode("D",8);
		
		// All four ports go on process1, and the FIFO below joins its input A to its output C.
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
		MemoryNode m3 = new MemoryNode("Memory3", "R0M", 124);
		MemoryNode m4 = new MemoryNode("Memory4", "RAM", 64);
		
		//	We put some CPU to the architecture
		an.addCPUNode(c1);
		an.addCPUNode(c2);
		an.addCPUNode(c3);
		an.addCPUNode(c4);
		an.addCPUNode(c5);
		
		//	 We put some memories to the architecture
		an.addMemoryNode(m1);
		an.addMemoryNode(m2);
		an.addMemoryNode(m3);
		an.addMemoryNode(m4);
		
		// We create the link between CPU and Memory
		an.addInstructionMappingCPUMemory(new InstructionMappingCPUMemoryNode(c1.getName(),m1.getName()));
		an.addDataMappingCPUMemory(new DataMappingCPUMemoryNode(c2.getName(),m2.getName()));

		AllocationsNode a = new AllocationsNode();
		HardAllocationNode h1 = new HardAllocationNode("process1","COPRO1","documents/h1.vhdl", 0,0 );
		// The soft allocation holds the process2 and CPU1 nodes themselves, while the hard
		// allocation above names its process and coprocessor as strings.
		SoftAllocationNode s1 = new SoftAllocationNode(50,p2,c1,"documents/s1.c","methode1");
		a.addHardAllocationn(h1);
		a.addSoftAllocationn(s1);
		
		// The model node ties the three parts into the single root that is serialized.
		ModelNode m = new ModelNode("", "", pr,an,a);
		

		XMLSerialization xmlSer = null;
		try {
			// If this constructor throws, the trace is printed and the driver stops.
			xmlSer = new XMLSerialization("xml/Model.xml", "UTF-8", classAliasMap);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// FileNotFoundException must be caught before IOException because it is a subclass; a
		// write failure is printed and the driver still goes on to read whatever file is at the
		// path.
		try {
			xmlSer.serializeXMLTree(m);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		XMLDeserialization xd = null;
		try {
			xd = new XMLDeserialization("xml/Model.xml",classAliasMap);
		} catch (SAXException e1) {
			e1.printStackTrace();
			return;
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
			return;
		}
		// The root read back is cast to ModelNode, matching the type of the root that was written.
		ModelNode b = null;
		try {
			// The loop below prints the process names of the model read back from the file.
			b = (ModelNode) xd.deserializeXMLTree();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The iterator comes from the process network of the copy read back, not of the model
		// built above, so the names show what came through the round trip.
		Iterator<ProcessNode> iter = b.getProcessNetwork().getProcessIterator();
		while(iter.hasNext())
		{
			System.out.println(iter.next().getName());
		}

	}
}
