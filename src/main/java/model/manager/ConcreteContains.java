/*
 * Answers membership questions by passing them on: processors and memories go to the model's
 * architecture, processes and FIFOs to its process network, and ports to the given process itself.
 */
package model.manager;

import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.Memory;
import model.data.Model;
import model.data.Process;
import model.data.Process.PortIn;
import model.data.Process.PortOut;

public class ConcreteContains implements Contains {

	/**
	 * Model
	 */
	private Model model;

	/**
	 * Constructor of Concrete Contains
	 * @param model
	 */
	public ConcreteContains(Model model) {
		
		this.setModel( model );
		
	}

	/**
	 * @return the model
	 */
	public Model getModel() {
		return model;
	}
	
	/**
	 * @param model the model to set
	 */
	private void setModel(Model model) {
		this.model = model;
	}

	@Override
	public boolean containsCPU( CPU CPU ) {

		return this.getModel().getArchitecture().containsCPU( CPU );
		
	}

	@Override
	public boolean containsCOPRO( COPRO COPRO ) {

		return this.getModel().getArchitecture().containsCOPRO( COPRO );
		
	}

	@Override
	public boolean containsMemory(Memory memory) {

		return this.getModel().getArchitecture().containsMemory( memory );
		
	}

	@Override
	public boolean containsProcess( Process process ) {

		return this.getModel().getProcessNetwork().containsProcess( process );
		
	}

	@Override
	public boolean containsPort( Process process, PortIn portIn ) {

		// Ports are asked of the passed process rather than of the model, so the caller must
		// supply the owning process; a null process throws a NullPointerException here.
		return process.containsPortIn( portIn );
		
	}

	@Override
	public boolean containsPort( Process process, PortOut portOut ) {

		return process.containsPortOut( portOut );
		
	}

	@Override
	public boolean containsFIFO( FIFO FIFO ) {

		return this.getModel().getProcessNetwork().containsFIFO( FIFO );
		
	}

}
