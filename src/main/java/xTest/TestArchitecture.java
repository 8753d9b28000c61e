/*
 * Builds an architecture tree of five CPUs and four memories, with one instruction mapping and one
 * data mapping, and writes it to xml/Architecture.xml. It then reads that same file back and
 * prints each CPU name it finds. Writing must finish before the reader is constructed, since both
 * use the same path. The alias map built first is handed to both the writer and the reader.
 */
package xTest;

import common.Position;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import tree.data.architecture.ArchitectureNode;
import tree.data.architecture.CPUNode;
import tree.data.architecture.DataMappingCPUMemoryNode;
import tree.data.architecture.InstructionMappingCPUMemoryNode;
import tree.data.architecture.MemoryNode;

import xml.XMLDeserialization;
import xml.XMLSerialization;

public class TestArchitecture
{
	public TestArchitecture() {}

	public static void main(String[] args)
	{
		// Pairs each fully qualified tree class with a short alias; the one map is given to both
		// the serializer and the deserializer, so both work from the same pairs.
		AbstractMap<String, String> classAliasMap = new HashMap<String, String>();
		classAliasMap.put("tree.data.architecture.ArchitectureNode", "Architecture");
		classAliasMap.put("tree.data.architecture.CPUNode", "CPU");
		classAliasMap.put("tree.data.architecture.MemoryNode", "Memory");
		classAliasMap.put("tree.data.architecture.DataMappingCPUMemoryNode", "DataMappingCPUMemory");
		classAliasMap.put("tree.data.architecture.InstructionMappingCPUMemoryNode", "InstructionMappingCPUMemory");
		
		ArchitectureNode an = new ArchitectureNode();
		// Only CPU1 is given a position; the other CPUs use the constructor without one.
		CPUNode c1 = new CPUNode("CPU1", new Position(3, 4), "NIOS2");
		CPUNode c2 = new CPUNode("CPU2", "NIOS2");
		CPUNode c3 = new CPUNode("CPU3", "NIOS2");
		CPUNode c4 = new CPUNode("CPU4", "NIOS2");
		CPUNode c5 = new CPUNode("CPU5", "NIOS2");
		
		MemoryNode m1 = new MemoryNode("Memory1", "RAM", 64);
		MemoryNode m2 = new MemoryNode("Memory2", "SDRAM", 124);
		MemoryNode m3 = new MemoryNode("Memory3", "R0M", 124);
		MemoryNode m4 = new MemoryNode("Memory4", "RAM", 64);
		
		an.addCPUNode(c1);
		an.addCPUNode(c2);
		an.addCPUNode(c3);
		an.addCPUNode(c4);
		an.addCPUNode(c5);
		
		an.addMemoryNode(m1);
		an.addMemoryNode(m2);
		an.addMemoryNode(m3);
		an.addMemoryNode(m4);
		
		// Mappings refer to a CPU and a memory by the name strings read from the nodes, so here
		// CPU1 takes its instructions from Memory1 and CPU2 its data from Memory2.
		an.addInstructionMappingCPUMemory(new InstructionMappingCPUMemoryNode(c1.getName(), m1.getName()));
		an.addDataMappingCPUMemory(new DataMappingCPUMemoryNode(c2.getName(), m2.getName()));
		
		XMLSerialization xmlSer = null;
		// If construction fails, the exception is printed and the driver stops.
		try { xmlSer = new XMLSerialization("xml/Architecture.xml", "UTF-8", classAliasMap); } 
		catch (UnsupportedEncodingException e) { e.printStackTrace(); return; } 
		catch (FileNotFoundException e) { e.printStackTrace(); return; }

		// A failed write is only printed: the driver still goes on to read whatever the file
		// holds.
		try {xmlSer.serializeXMLTree(an);} 
		catch (FileNotFoundException e) { e.printStackTrace(); }
		catch (IOException e) { e.printStackTrace(); }
		
		XMLDeserialization xd = null;
		try { xd = new XMLDeserialization("xml/Architecture.xml", classAliasMap); } 
		catch (SAXException e) { e.printStackTrace(); return; } 
		catch (IOException e) { e.printStackTrace(); return; }
		catch (ParserConfigurationException e) { e.printStackTrace(); return; }
		
		ArchitectureNode a = null;
		
		// The deserializer returns the root as a general type, so it is cast to ArchitectureNode,
		// the type of the tree that was written.
		try { a = (ArchitectureNode) xd.deserializeXMLTree(); } 
		catch (UnsupportedEncodingException e) { e.printStackTrace(); } 
		catch (FileNotFoundException e) { e.printStackTrace(); } 
		catch (IOException e) { e.printStackTrace(); }
		
		Iterator<CPUNode> cpuNodes = a.getCPUIterator();
		
		while(cpuNodes.hasNext())
		{
			System.out.println(cpuNodes.next().getName());
		}
	}
}
