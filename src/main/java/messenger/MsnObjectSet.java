package messenger;

/**
 * Class that containt all the object that the gui ask for to the
 * applicationControler.
 * 
 * This class encapsulate messages
 * 
 */
public class MsnObjectSet {

	/*
	 * Object that can be put by the gui on the drawling area
	 */
	// CPU
	private MsnCPU msnCPU;
	// Co-processor
	private MsnCOPRO msnCOPRO;
	// Memory
	private MsnMemory msnMemory;
	// Software process
	private MsnProcess msnProcess;
	// Port
	private MsnPort msnPort;

	// Communication
	// FIFO
	private MsnFIFO msnFIFO;

	// Architecture link
	// Instruction mapping CPU -> Memory
	private MsnInstructionMappingCPUMemory msnInstructionMappingCPUMemory;
	// Data mapping CPU -> Memory
	private MsnDataMappingCPUMemory msnDataMappingCPUMemory;

	// Allocation
	// Software allocation
	private MsnSoftAllocation msnSoftAllocation;
	// Hardware allocation
	private MsnHardAllocation msnHardAllocation;

	// Getters and setters
	public MsnProcess getMsnProcess() {
		return msnProcess;
	}

	public void setMsnProcess(MsnProcess msnProcess) {
		this.msnProcess = msnProcess;
	}

	public MsnCPU getMsnCPU() {
		return msnCPU;
	}

	public void setMsnCPU(MsnCPU msnCPU) {
		this.msnCPU = msnCPU;
	}

	public MsnCOPRO getMsnCOPRO() {
		return msnCOPRO;
	}

	/**
	 * The parameter name differs from the field name, so the assignment needs no this.
	 */
	public void setMsnCOPRO(MsnCOPRO msnCORPO) {
		msnCOPRO = msnCORPO;
	}

	public MsnMemory getMsnMemory() {
		return msnMemory;
	}

	public void setMsnMemory(MsnMemory msnMemory) {
		this.msnMemory = msnMemory;
	}

	public MsnPort getMsnPort() {
		return msnPort;
	}

	public void setMsnPort(MsnPort msnPort) {
		this.msnPort = msnPort;
	}

	public MsnFIFO getMsnFIFO() {
		return msnFIFO;
	}

	public void setMsnFIFO(MsnFIFO msnFIFO) {
		this.msnFIFO = msnFIFO;
	}

	public MsnInstructionMappingCPUMemory getMsnInstructionMappingCPUMemory() {
		return msnInstructionMappingCPUMemory;
	}

	public void setMsnInstructionMappingCPUMemory(MsnInstructionMappingCPUMemory msnInstructionMappingCPUMemory) {
		this.msnInstructionMappingCPUMemory = msnInstructionMappingCPUMemory;
	}

	public MsnDataMappingCPUMemory getMsnDataMappingCPUMemory() {
		return msnDataMappingCPUMemory;
	}

	public void setMsnDataMappingCPUMemory(MsnDataMappingCPUMemory msnDataMappingCPUMemory) {
		this.msnDataMappingCPUMemory = msnDataMappingCPUMemory;
	}

	public MsnSoftAllocation getMsnSoftAllocation() {
		return msnSoftAllocation;
	}

	public void setMsnSoftAllocation(MsnSoftAllocation msnSoftAllocation) {
		this.msnSoftAllocation = msnSoftAllocation;
	}

	public MsnHardAllocation getMsnHardAllocation() {
		return msnHardAllocation;
	}

	public void setMsnHardAllocation(MsnHardAllocation msnHardAllocation) {
		this.msnHardAllocation = msnHardAllocation;
	}
}
