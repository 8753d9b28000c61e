package model.manager;

import common.COPROType;
import common.CPUType;
import common.MemoryType;
import common.Position;

import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Process;
import model.data.Process.Port;
import model.data.Process.PortIn;
import model.data.Process.PortOut;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;
import model.data.mapping.AbstractMappingCPUMemory;
import model.data.mapping.DataMappingCPUMemory;
import model.data.mapping.InstructionMappingCPUMemory;
import model.utils.Config;
import model.utils.ResultManage;

/**
 * Concrete Builder class for the model
 */
public class ConcreteAdderBuilder implements AdderBuilder {

	/**
	 * Adder 
	 */
	private Adder adder;
	
	/**
	 * Finder
	 */
	private Finder finder;
	
	/**
	 * Getter
	 */
	private Getter getter;
	
	/**
	 * Constructor of Concrete Builder by Adder, Finder and Getter
	 * @param adder
	 * @param finder
	 * @param getter
	 */
	public ConcreteAdderBuilder( Adder adder, Finder finder, Getter getter ) {
		
		this.setAdder( adder );
		this.setFinder( finder );
		this.setGetter( getter );
		
	}
	
	/**
	 * @return adder
	 */
	private Adder getAdder() {
		return this.adder;
	}
	
	/**
	 * @param adder to set
	 */
	private void setAdder( Adder adder ) {
		this.adder = adder;
	}
	
	/**
	 * @return the finder
	 */
	private Finder getFinder() {
		return finder;
	}

	/**
	 * @param finder to set
	 */
	private void setFinder(Finder finder) {
		this.finder = finder;
	}

	/**
	 * @return the getter
	 */
	private Getter getGetter() {
		return getter;
	}

	/**
	 * @param getter to set
	 */
	private void setGetter(Getter getter) {
		this.getter = getter;
	}
	
	@Override
	public ResultManage<Architecture> addNewArchitecture() {
		Architecture architecture = new Architecture();
		return this.addNewArchitecture( architecture );
	}
	
	/**
	 * Add Architecture
	 * @param architecture to be added
	 * @return the result with the added architecture or the errors
	 */
	private ResultManage<Architecture> addNewArchitecture( Architecture architecture ) {

		// Every private add method follows the same pattern: the element is set only when the
		// Adder reports no errors. So a result has either an element or errors, never both.
		ResultManage<Architecture> result = new ResultManage<Architecture>();
		result.addAllErrors( this.getAdder().addArchitecture( architecture ) );
		if  ( !result.existErrors() ) { 
			result.setElement( architecture );
		}
		return result;
		
	}
	
	@Override
	public ResultManage<CPU> addCPU( String nameCPU, Position position, String type ) {

		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}
		
		
		// Create a CPU
		CPU CPU = new CPU( nameCPU, position.clone(), CPUType.valueOf( type ) );

		return this.addCPU( CPU );
		
	}

	@Override
	public ResultManage<CPU> addCPU( Position position ) {

		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}
		
		// Create a CPU
		CPU CPU = new CPU( this.getGetter().getACPUName(), position.clone(), Config.defaultCPUType );

		return this.addCPU( CPU );
		
	}
	
	/**
	 * Add a CPU to the structural part of the model 
	 * @return the result with the added CPU or the errors
	 */
	private ResultManage<CPU> addCPU(CPU CPU) {

		ResultManage<CPU> result = new ResultManage<CPU>();
		result.addAllErrors(this.getAdder().addCPU( CPU ) );
		if  ( !result.existErrors() ) { 
			result.setElement( CPU );
		}
		return result;
		
		
	}

	@Override
	public ResultManage<COPRO> addCOPRO( Position position ) {

		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}
		
		// Create a COPRO
		COPRO COPRO = new COPRO( this.getGetter().getACOPROName(), position.clone(), Config.defaultCOPROType );

		return this.addCOPRO( COPRO );
	}

	@Override
	public ResultManage<COPRO> addCOPRO( String nameCOPRO, Position position, String type ) {

		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}
		
		// Create a COPRO
		COPRO COPRO = new COPRO( nameCOPRO, position.clone(), COPROType.valueOf( type ) );

		return this.addCOPRO( COPRO );
	}
	
	/**
	 * Add a COPRO to the structural part of the model 
	 * @return the result with the added COPRO or the errors
	 */
	private ResultManage<COPRO> addCOPRO(COPRO COPRO) {

		ResultManage<COPRO> result = new ResultManage<COPRO>();
		result.addAllErrors( this.getAdder().addCOPRO( COPRO ) );
		if  ( !result.existErrors() ) { 
			result.setElement( COPRO );
		}
		return result;
		
	}
	
	@Override
	public ResultManage<Memory> addMemory( Position position ) {

		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}
		
		// Create a Memory
		Memory memory = new Memory( this.getGetter().getAMemoryName(), position.clone(), Config.defaultTypeMemory, Config.defaultSizeMemory );
		
		return this.addMemory( memory );
	}
	
	@Override
	public ResultManage<Memory> addMemory( String nameMemory, Position position, String type, int size ) {

		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}
		
		// Create a Memory
		Memory memory = new Memory( nameMemory, position.clone(), MemoryType.valueOf( type ), size  );
		
		return this.addMemory( memory );
	}
	
	/**
	 * Add a Memory to the structural part of the model 
	 * @return the result with the added memory or the errors
	 */
	private ResultManage<Memory> addMemory(Memory memory) {
		
		ResultManage<Memory> result = new ResultManage<Memory>();
		result.addAllErrors( this.getAdder().addMemory( memory ) );
		if  ( !result.existErrors() ) { 
			result.setElement( memory );
		}
		return result;
		
	}
	
	@Override
	public ResultManage<DataMappingCPUMemory> addDataMappingCPUMemory( String nameCPU, String nameMemory ) {

		CPU CPU = this.getFinder().findCPU( nameCPU );
		Memory memory = this.getFinder().findMemory( nameMemory );
		
		// Both lookups finish before the check, so one failed call reports a missing CPU and a
		// missing Memory together.
		if ( CPU == null || memory == null ) {
			ResultManage<DataMappingCPUMemory> result = new ResultManage<DataMappingCPUMemory>();
			this.errorsMappingCPUMemory( CPU, memory, result, nameCPU, nameMemory );
			return result;
			
		}
		
		// Create a Data Mapping CPU Memory 
		DataMappingCPUMemory dataMappingCPUMemory = new DataMappingCPUMemory( CPU, memory );
		
		return this.addDataMappingCPUMemory( dataMappingCPUMemory );
	}

	/**
	 * Add a Data Mapping CPU Memory to the structural part of the model 
	 * @return the result with the added mapping or the errors
	 */
	private ResultManage<DataMappingCPUMemory> addDataMappingCPUMemory(DataMappingCPUMemory dataMappingCPUMemory) {

		ResultManage<DataMappingCPUMemory> result = new ResultManage<DataMappingCPUMemory>();
		result.addAllErrors( this.getAdder().addDataMappingCPUMemory( dataMappingCPUMemory.getCPU(), dataMappingCPUMemory.getMemory() ) );
		if  ( !result.existErrors() ) { 
			result.setElement( dataMappingCPUMemory );
		}
		return result;
		
	}
	
	@Override
	public ResultManage<InstructionMappingCPUMemory> addInstructionMappingCPUMemory( String nameCPU, String nameMemory ) {
		
		CPU CPU = this.getFinder().findCPU( nameCPU );
		Memory memory = this.getFinder().findMemory( nameMemory );
		
		// A CPU that already has an instruction memory is rejected here, with its own error
		// besides those of a missing CPU or memory.
		if ( CPU == null || memory == null || CPU.hasInstructionMemory() ) {
			ResultManage<InstructionMappingCPUMemory> result = new ResultManage<InstructionMappingCPUMemory>();
			this.errorsMappingCPUMemory( CPU, memory, result, nameCPU, nameMemory );
			if ( CPU != null && CPU.hasInstructionMemory() ) {
				result.addError( new StringBuilder().append ( "The CPU " ).append ( nameCPU ).append ( " already has an instruction memory." ).toString() );
			}
			return result;
			
		}
		// Create a Instruction Mapping CPU Memory 
		InstructionMappingCPUMemory instructionMappingCPUMemory = new InstructionMappingCPUMemory( CPU, memory );
				
		return this.addInstructionMappingCPUMemory( instructionMappingCPUMemory );
	}
	
	/**
	 * Add a Instruction Mapping CPU Memory to the structural part of the model 
	 * @return the result with the added mapping or the errors
	 */
	private ResultManage<InstructionMappingCPUMemory> addInstructionMappingCPUMemory(InstructionMappingCPUMemory instructionMappingCPUMemory) {

		ResultManage<InstructionMappingCPUMemory> result = new ResultManage<InstructionMappingCPUMemory>();
		result.addAllErrors( this.getAdder().addInstructionMappingCPUMemory( instructionMappingCPUMemory.getCPU(), instructionMappingCPUMemory.getMemory() ) );
		if  ( !result.existErrors() ) { 
			result.setElement( instructionMappingCPUMemory );
		}
		return result;
		
	}

	@Override
	public ResultManage<ProcessNetwork> addNewProcessNetwork() {
		ProcessNetwork ProcessNetwork = new ProcessNetwork();
		return this.addNewProcessNetwork( ProcessNetwork );
	}
	
	/**
	 * Add a Process Network
	 * @param processNetwork to be added
	 * @return the result with the added process network or the errors
	 */
	private ResultManage<ProcessNetwork> addNewProcessNetwork( ProcessNetwork processNetwork ) {

		ResultManage<ProcessNetwork> result = new ResultManage<ProcessNetwork>();
		result.addAllErrors( this.getAdder().addProcessNetwork( processNetwork ) );
		if  ( !result.existErrors() ) { 
			result.setElement( processNetwork );
		}
		return result;
		
	}
	

	@Override
	public ResultManage<Process> addProcess( Position position ) {

		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}
		
		// Create a Process 
		Process process = new Process( this.getGetter().getAProcessName(), position.clone() );

		return this.addProcess( process );
		
	}
	
	@Override
	public ResultManage<Process> addProcess( String nameProcess , Position position ) {
		
		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}
		
		// Create a Process 
		Process process = new Process( nameProcess , position.clone() );

		return this.addProcess( process );
		
	}
	
	/**
	 * Add a Process to the structural part of the model 
	 * @return the result with the added process or the errors
	 */
	private ResultManage<Process> addProcess( Process process ) {
		
		ResultManage<Process> result = new ResultManage<Process>();
		result.addAllErrors( this.getAdder().addProcess( process ) );
		if  ( !result.existErrors() ) { 
			result.setElement( process );
		}
		return result;
		
	}

	@Override
	public ResultManage<PortIn> addPortIn( String nameProcess , Position position ) {
		
		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}

		// The position is already filled in at this point, even when the process turns out to be
		// missing and no port is built.
		Process process = this.getFinder().findProcess( nameProcess );
		
		if ( process != null ) {
			// Create a PortIn
			PortIn portIn = process.new PortIn( this.getGetter().getAPortName() , position.clone(), Config.defaultWidthPort, process );
		
			return this.addPortIn( process, portIn );
		}
		else {
			ResultManage<PortIn> result = new ResultManage<PortIn>();
			this.errorsPort( result, nameProcess );
			return result;
		}
		
	}
	
	@Override
	public ResultManage<PortIn> addPortIn( String nameProcess , String namePortIn, Position position, int width ) {
		
		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}

		Process process = this.getFinder().findProcess( nameProcess );
		
		if ( process != null ) {
			// Create a PortIn
			PortIn portIn = process.new PortIn( namePortIn, position.clone(), width, process );
		
			return this.addPortIn( process, portIn );
		}
		else {
			ResultManage<PortIn> result = new ResultManage<PortIn>();
			this.errorsPort( result, nameProcess );
			return result;
		}
		
	}
	
	/**
	 * Add a PortIn to the structural part of the model 
	 * @return the result with the added port or the errors
	 */
	private ResultManage<PortIn> addPortIn( Process process, PortIn portIn ) {
		
		ResultManage<PortIn> result = new ResultManage<PortIn>();
		result.addAllErrors( this.getAdder().addPortIn( process, portIn ) );
		if  ( !result.existErrors() ) { 
			result.setElement( portIn );
		}
		return result;
		
		
	}

	
	@Override
	public ResultManage<PortOut> addPortOut( String nameProcess , Position position ) {
		
		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}

		Process process = this.getFinder().findProcess( nameProcess );
		if ( process != null ) {
			// Create a PortOut
			PortOut portOut = process.new PortOut( this.getGetter().getAPortName() , position.clone(), Config.defaultWidthPort, process );
		
			return this.addPortOut( process, portOut );
		}
		else {
			ResultManage<PortOut> result = new ResultManage<PortOut>();
			this.errorsPort( result, nameProcess );
			return result;
		}
		
	}
	
	@Override
	public ResultManage<PortOut> addPortOut( String nameProcess , String namePortOut, Position position, int width ) {
		
		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}

		Process process = this.getFinder().findProcess( nameProcess );
		if ( process != null ) {
			// Create a PortOut
			PortOut portOut = process.new PortOut( namePortOut, position.clone(), width, process );
		
			return this.addPortOut( process, portOut );
		}
		else {
			ResultManage<PortOut> result = new ResultManage<PortOut>();
			this.errorsPort( result, nameProcess );
			return result;
		}
		
	}

	/**
	 * Add a PortOut to the structural part of the model 
	 * @return the result with the added port or the errors
	 */
	private ResultManage<PortOut> addPortOut( Process process, PortOut portOut ) {

		ResultManage<PortOut> result = new ResultManage<PortOut>();
		result.addAllErrors( this.getAdder().addPortOut( process, portOut ) );
		if  ( !result.existErrors() ) { 
			result.setElement( portOut );
		}
		return result;
		
		
	}

	
	@Override
	public ResultManage<FIFO> addFIFO( Position position, String namePortIn, String namePortOut ) {
		
		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}

		PortIn portIn = this.getFinder().findPortIn( namePortIn ) ;
		PortOut portOut = this.getFinder().findPortOut( namePortOut ) ;
		
		// A port can belong to only one FIFO, so a port that is already connected rejects the new
		// FIFO. The error helper reports each port on its own, so both can produce a message in
		// one call.
		if ( portIn == null || portOut == null || portIn.isConnected() || portOut.isConnected() ) {
			
			ResultManage<FIFO> result = new ResultManage<FIFO>();
			this.errorsFIFO( portIn, portOut, result, namePortIn, namePortOut );
			return result;
			
		}

		// Create a FIFO
		FIFO FIFO = new FIFO( this.getGetter().getAFIFOName(), position.clone(), portIn, portOut, Config.defaultWidthFIFO, Config.defaultDephtFIFO );

		return this.addFIFO( FIFO );
		
	}
	
	
	@Override
	public ResultManage<FIFO> addFIFO( String nameFIFO, Position position, String namePortIn, String namePortOut, int width, int depth ) {
		
		if ( position == null ) {
			// Create a random position
			position = this.getRandomPosition();
		}

		PortIn portIn = this.getFinder().findPortIn( namePortIn ) ;
		PortOut portOut = this.getFinder().findPortOut( namePortOut ) ;
		
		if ( portIn == null || portOut == null || portIn.isConnected() || portOut.isConnected() ) {

			ResultManage<FIFO> result = new ResultManage<FIFO>();
			this.errorsFIFO( portIn, portOut, result, namePortIn, namePortOut );
			return result;
			
		}

		// Create a FIFO
		FIFO FIFO = new FIFO( nameFIFO, position.clone(), portIn, portOut, width, depth );

		return this.addFIFO( FIFO );
		
	}
	
	/**
	 * Add a FIFO to the structural part of the model 
	 * @return the result with the added FIFO or the errors
	 */
	private ResultManage<FIFO> addFIFO( FIFO FIFO ) {

		ResultManage<FIFO> result = new ResultManage<FIFO>();
		result.addAllErrors( this.getAdder().addFIFO( FIFO ) );
		if  ( !result.existErrors() ) { 
			result.setElement( FIFO );
		}
		return result;
		
		
	}

		
	@Override
	public ResultManage<SoftAllocation> addSoftAllocation( String nameProcess , String nameCPU ) {

		CPU CPU = this.getFinder().findCPU( nameCPU ) ;
		Process process = this.getFinder().findProcess( nameProcess ) ;
		
		// A process can be allocated only once, whether to a CPU or to a COPRO. A CPU can hold
		// many soft allocations, so the CPU is checked only for existence.
		if ( CPU == null || process == null || process.isAllocated() ) {
			ResultManage<SoftAllocation> result = new ResultManage<SoftAllocation>();
			this.errorsSoftAllocation( CPU, process, result, nameCPU, nameProcess );
			return result;
			
		}

		// Create a Software Allocation
		SoftAllocation softAllocation = new SoftAllocation( this.getGetter().getAPriority( Config.minPriority, Config.maxPriority, 50, CPU ), process, CPU, Config.defaultStackSize, Config.defaultPathC, Config.defaultEntryPoint );

		return this.addSoftAllocation( softAllocation );
		
	}

	@Override
	public ResultManage<SoftAllocation> addSoftAllocation( int priority, String nameProcess, String nameCPU, int stackSize, String pathC, String entryPoint ) {
		
		CPU CPU = this.getFinder().findCPU( nameCPU ) ;
		Process process = this.getFinder().findProcess( nameProcess ) ;
		
		if ( CPU == null || process == null || process.isAllocated() ) {
			ResultManage<SoftAllocation> result = new ResultManage<SoftAllocation>();
			this.errorsSoftAllocation( CPU, process, result, nameCPU, nameProcess );
			return result;
			
		}

		// Create a Software Allocation
		SoftAllocation softAllocation = new SoftAllocation( priority, process, CPU, stackSize, pathC, entryPoint );

		return this.addSoftAllocation( softAllocation );
		
	}
	
	
	/**
	 * Add a Software Allocation to the structural part of the model 
	 * @return the result with the added allocation or the errors
	 */
	private ResultManage<SoftAllocation> addSoftAllocation(SoftAllocation softAllocation) {
		
		ResultManage<SoftAllocation> result = new ResultManage<SoftAllocation>();
		result.addAllErrors( this.getAdder().addSoftAllocation( softAllocation ) );
		if  ( !result.existErrors() ) { 
			result.setElement( softAllocation );
		}
		return result;
		
	}

	@Override
	public ResultManage<HardAllocation> addHardAllocation( String nameProcess , String nameCOPRO ) {

		COPRO COPRO = this.getFinder().findCOPRO( nameCOPRO ) ;
		Process process = this.getFinder().findProcess( nameProcess ) ;
		
		// Unlike a CPU, a COPRO takes at most one allocation, so a COPRO that is already allocated
		// is rejected.
		if ( COPRO == null || process == null || COPRO.isAllocated() || process.isAllocated() ) {
			ResultManage<HardAllocation> result = new ResultManage<HardAllocation>();
			this.errorsHardAllocation( COPRO, process, result, nameCOPRO, nameProcess );
			return result;
			
		}

		// Create a Hardware Allocation
		HardAllocation hardAllocation = new HardAllocation( process, COPRO, Config.defaultPathVHDL, Config.defaultUserControl, Config.defaultUserState );

		return this.addHardAllocation( hardAllocation );
		
	}
	
	@Override
	public ResultManage<HardAllocation> addHardAllocation( String nameProcess , String nameCOPRO, String pathVHDL, int userControl, int userState ) {

		COPRO COPRO = this.getFinder().findCOPRO( nameCOPRO ) ;
		Process process = this.getFinder().findProcess( nameProcess ) ;
		
		if ( COPRO == null || process == null || COPRO.isAllocated() || process.isAllocated() ) {
			ResultManage<HardAllocation> result = new ResultManage<HardAllocation>();
			this.errorsHardAllocation( COPRO, process, result, nameCOPRO, nameProcess );
			return result;
			
		}

		// Create a Hardware Allocation
		HardAllocation hardAllocation = new HardAllocation( process, COPRO, pathVHDL, userControl, userState );

		return this.addHardAllocation( hardAllocation );
		
	}

	
	/**
	 * Add a Hardware Allocation to the structural part of the model 
	 * @return the result with the added allocation or the errors
	 */
	private ResultManage<HardAllocation> addHardAllocation(HardAllocation hardAllocation) {
		
		ResultManage<HardAllocation> result = new ResultManage<HardAllocation>();
		result.addAllErrors( this.getAdder().addHardAllocation( hardAllocation ) );
		if  ( !result.existErrors() ) { 
			result.setElement( hardAllocation );
		}
		return result;
		
	}

	
	/**
	 * Get the Random Position
	 * @return position
	 */
	private Position getRandomPosition() {

		// The X bound is read from the X of the max-X config position, and the Y bound from the Y
		// of the max-Y config position.
		return new Position( this.getRandomInt( Config.defaultMaxPositionX.getX() ), this.getRandomInt( Config.defaultMaxPositionY.getY() ) );
		
	}
	
	/**
	 * Get random integer
	 * @return integer
	 */
	private int getRandomInt( int maxBoundory ) {
	
		// Math.random() is in [0, 1), so the result lies in [0, maxBoundory - 1]. For example,
		// 0.999 * 800 truncates to 798 and 0.5 * 800 gives 400. A bound of 0 always gives 0.
		return ( int ) ( Math.random()  * maxBoundory ); 
	
	}
	
	/**
	 * The errors of HardAllocation
	 */
	private void errorsHardAllocation( COPRO COPRO, Process process, ResultManage<HardAllocation> result, String nameCOPRO, String nameProcess ) {
		if ( COPRO == null ) {
			// The else-if means an "already allocated" message is added only for an element that
			// exists, because isAllocated cannot be called on null. The COPRO and the process are
			// checked separately, so both can be reported.
			result.addError( new StringBuilder().append ( "The COPRO " ).append( nameCOPRO).append( " does not exist." ).toString() );	
		}
		else if ( COPRO.isAllocated() ) {
			result.addError( new StringBuilder().append ( "The COPRO " ).append( nameCOPRO ).append ( " already has an allocation." ).toString() );	
		}
		if ( process == null) {
			result.addError( new StringBuilder().append ( "The Process " ).append( nameProcess ).append( " does not exist." ).toString() );	
		}
		else if ( process.isAllocated() ) {
			result.addError( new StringBuilder().append ( "The Process " ).append( nameProcess ).append( " already is allocated." ).toString() );	
		}
	}
	
	/**
	 * The errors of SoftAllocation
	 */
	private void errorsSoftAllocation( CPU CPU, Process process, ResultManage<SoftAllocation> result, String nameCPU, String nameProcess ) {
		if ( CPU == null ) {
			result.addError( new StringBuilder().append ( "The CPU " ).append( nameCPU ).append ( " does not exist." ).toString() );	
		}
		if ( process == null ) {
			result.addError( new StringBuilder().append ( "The Process " ).append ( nameProcess ).append ( " does not exist." ).toString() );	
		}
		else if ( process.isAllocated() ) {
			result.addError( new StringBuilder().append ( "The Process " ).append ( nameProcess ).append ( " already is allocated." ).toString() );	
		}
	}
	
	/**
	 * The errors of FIFO
	 */
	private void errorsFIFO( PortIn portIn, PortOut portOut, ResultManage<FIFO> result, String namePortIn, String namePortOut ) {
		if (  portIn == null ) {
			result.addError( new StringBuilder().append ( "The portIn " ).append ( namePortIn ).append ( " does not exist." ).toString() );	
		}
		else if ( portIn.isConnected() ) {
			result.addError( new StringBuilder().append ( "The portIn " ).append ( namePortIn ).append ( " already is connected." ).toString() );	
		}
		if ( portOut == null ) {
			result.addError( new StringBuilder().append ( "The portOut " ).append ( namePortOut ).append ( " does not exist." ).toString() );	
		}
		else if ( portOut.isConnected() ) {
			result.addError( new StringBuilder().append ( "The portOut " ).append ( namePortOut ).append ( " already is connected." ).toString() );	
		}
	}

	/**
	 * The errors of Port
	 */
	private < P extends Port > void errorsPort( ResultManage<P> result, String nameProcess) {
		// The only failure checked when creating a port is a missing process, so this is the only
		// message produced.
		result.addError( new StringBuilder().append ( "The Process " ).append ( nameProcess ).append ( " does not exist." ).toString() );	
	}
	
	/**
	 * The errors of MappingCPUMemory
	 */
	private < M extends AbstractMappingCPUMemory > void errorsMappingCPUMemory( CPU CPU, Memory memory, ResultManage<M> result, String nameCPU, String nameMemory ) {
		if ( CPU == null ) {
			result.addError( new StringBuilder().append ( "The CPU " ).append ( nameCPU ).append ( " does not exist." ).toString() );	
		}
		if ( memory == null ) {
			result.addError( new StringBuilder().append ( "The Memory " ).append ( nameMemory ).append ( " does not exist." ).toString() );	
		}
	}
	
}
