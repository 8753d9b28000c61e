/*
 * Builds a small process network of four processes, with four ports on the first process and one
 * FIFO, and writes it to xml/ProcessNetwork.xml without reading it back.
 */
package xTest;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.HashMap;

import tree.data.network.FIFONode;
import tree.data.network.PortInNode;
import tree.data.network.PortOutNode;
import tree.data.network.ProcessNetworkNode;
import tree.data.network.ProcessNode;

import xml.XMLSerialization;

public class TestNetwork {

	public static void main(String[] args)
	{
		// Only the five network node classes get aliases, since the tree written here holds no
		// architecture or allocation nodes.
		AbstractMap<String,String> classAliasMap = new HashMap<String,String>(); 
		
		classAliasMap.put("tree.data.network.ProcessNetworkNode","ProcessNetwork");
		classAliasMap.put("tree.data.network.ProcessNode","Process");
		classAliasMap.put("tree.data.network.FIFONode","FIFO");
		classAliasMap.put("tree.data.network.PortInNode","PortIn");
		classAliasMap.put("tree.data.network.PortOutNode","PortOut");
		
		ProcessNetworkNode pr = new ProcessNetworkNode();
		ProcessNode p1 = new ProcessNode("process1");
		ProcessNode p2 = new ProcessNode("process2");
		ProcessNode p3 = new ProcessNode("process3");
		ProcessNode p4 = new ProcessNode("process4");

		PortInNode po1 = new PortInNode("A",8);
		PortInNode po2 = new PortInNode("B",8);
		PortOutNode po3 = new PortOutNode("C",8);
		PortOutNode po4 = new PortOutNode("D",8);
		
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
	
		
		XMLSerialization xmlSer = null;
		try {
			// An encoding or file error here is printed and the driver stops.
			xmlSer = new XMLSerialization("xml/ProcessNetwork.xml", "UTF-8", classAliasMap);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// A write error is printed and the driver then ends, as nothing follows it.
		try {
			xmlSer.serializeXMLTree(pr);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
