/*
 * Assigns base addresses to the architecture's components, visiting CPUs, then memories, then
 * coprocessors. Every CPU gets the same fixed address, SDRAM gets another fixed address, and RAM
 * or ROM get an address from UtilsPtf based on their CPUs and size. A coprocessor's address comes
 * from the CPUs whose processes reach its hardware process through FIFOs, together with a span of
 * 256 per FIFO. The port and FIFO visits share cpusCopro, fromFifo and nbFifos while one
 * coprocessor is processed.
 */
package model.visitor.generator.ptf;

import common.MemoryType;

import java.util.ArrayList;
import java.util.Iterator;

import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;
import model.visitor.Visitor;

public class CalculBaseAdressSystem implements Visitor
{
	private final int BASE_ADDRESS = 0x00400000;	// adresse de base des CPUs
	private final int BASE_ADRESS_SDRAM_0=0x00800000; // adresse de base du sdram_0
	/**
	 * Reset for each coprocessor; a CPU is added once for each port end found, so it can appear
	 * more than once.
	 */
	private ArrayList<CPU> cpusCopro;
	/**
	 * True while a FIFO visits its two ports, so those port visits do not visit the FIFO again.
	 */
	private boolean fromFifo=false;
	private int nbFifos=0;
	

	@Override
	public void visitModel(Model model)
	{
		/**
		* Tout commence par l'architecture.
		*/
		model.getArchitecture().accept(this);
	}

	@Override
	public void visitProcessNetwork(ProcessNetwork processNetwork)
	{
		//repas
	}

	@Override
	public void visitProcess(model.data.Process process){
		//repas.
	}

	@Override
	public void visitArchitecture(Architecture architecture) {

		// Pour chaque CPUs.
		Iterator<CPU> it = architecture.getCPUIterator();
		while(it.hasNext()){
			CPU cpu = it.next();
			cpu.accept(this);
		}
		// Pour chaque memoires.
		Iterator<Memory> itmem = architecture.getMemoryIterator();
		while(itmem.hasNext()){
			Memory memory = itmem.next();
			memory.accept(this);
		}
		
		// Pour chaque COPROs.
		Iterator<COPRO> itcopro = architecture.getCOPROIterator();
		while(itcopro.hasNext()){
			COPRO copro = itcopro.next();
			copro.accept(this);
		}
	}

	@Override
	public void visitCPU(CPU cpu) {
		
		cpu.setBaseAddress(BASE_ADDRESS);	
	}

	@Override
	public void visitCOPRO(COPRO copro) {
		// Per-coprocessor state is cleared so CPUs and FIFO counts from an earlier coprocessor do
		// not carry over.
		cpusCopro= new ArrayList<CPU>();
		nbFifos=0;
	
		// On visite tous les ports du process.
		Iterator<model.data.Process.PortIn>itportin= copro.getHardAllocation().getProcess().getPortInIterator();
		while (itportin.hasNext()) 
		{
			model.data.Process.PortIn portin = itportin.next();
			portin.accept(this);
		}
		//le process a t il des portout?
		Iterator<model.data.Process.PortOut>itportout= copro.getHardAllocation().getProcess().getPortOutIterator();
		while (itportout.hasNext()) 
		{
			model.data.Process.PortOut portout = itportout.next();
			portout.accept(this);
		}
		// For example, three connected ports give nbFifos 3 and a span argument of 768; the same
		// CPU list is passed as both iterators, with 1024 as the last argument.
		copro.setBaseAddress(UtilsPtf.CalculBaseAdresseComposant(cpusCopro.iterator(), cpusCopro.iterator(), nbFifos*256, 1024));
	}
	
	@Override
	public void visitPortIn(model.data.Process.PortIn portIn) {
		// Only ends whose process is allocated to a CPU are collected; visiting the FIFO then
		// reaches its far end, where a CPU-side process is found.
		if(portIn.getProcess().getAllocation().getResource()instanceof CPU)
			cpusCopro.add((CPU)portIn.getProcess().getAllocation().getResource());
		if(!fromFifo && portIn.isConnected())portIn.getFIFO().accept(this);
	}

	@Override
	public void visitPortOut(model.data.Process.PortOut portOut) {
		if(portOut.getProcess().getAllocation().getResource()instanceof CPU)
			cpusCopro.add((CPU)portOut.getProcess().getAllocation().getResource());
		if(!fromFifo && portOut.isConnected())portOut.getFIFO().accept(this);
	}
	
	@Override
	public void visitFIFO(FIFO fifo) {
		fromFifo=true;
		fifo.getPortIn().accept(this);
		fifo.getPortOut().accept(this);
		// The flag is cleared before counting, so later ports of the same coprocessor can again
		// follow their FIFOs.
		fromFifo=false;
		nbFifos++;
	}

	@Override
	public void visitSoftAllocation(SoftAllocation softAllocation) {
	}

	@Override
	public void visitHardAllocation(HardAllocation hardAllocation) {
		
	}

	@Override
	public void visitMemory(Memory memory)
	{
		// Memory types other than RAM, ROM and SDRAM keep whatever base address they already have.
		if(memory.getType()==MemoryType.RAM||memory.getType()==MemoryType.ROM)
			memory.setBaseAddress(UtilsPtf.CalculBaseAdresseComposant(memory.getCPUIterator(), memory.getCPUIterator(),memory.getSize(),0));
		else if(memory.getType()==MemoryType.SDRAM)
			memory.setBaseAddress(BASE_ADRESS_SDRAM_0);
	}
}
