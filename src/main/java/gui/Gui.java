/*
 * Declares everything the rest of the program can ask of the user interface. This covers showing
 * the window and dialogs, reading back chosen XML file names and responses, and keeping the
 * model's workspace, name and card number. It also covers resetting the process network,
 * architecture and allocation, and creating, updating and removing each kind of model element,
 * which is passed as a messenger object.
 */
package gui;

import common.Response;

import messenger.MsnCOPRO;
import messenger.MsnCPU;
import messenger.MsnDataMappingCPUMemory;
import messenger.MsnFIFO;
import messenger.MsnHardAllocation;
import messenger.MsnInstructionMappingCPUMemory;
import messenger.MsnMemory;
import messenger.MsnObjectSet;
import messenger.MsnPort;
import messenger.MsnProcess;
import messenger.MsnSoftAllocation;

public interface Gui
{
	public void showWindow();

	/**
	 * promptConfirmation returns nothing; getResponse is the only Response accessor declared here.
	 */
	public void prompExit();
	public void promptConfirmation(String message);
	public Response getResponse();

	/**
	 * The three getters below read back the workspace, name and card number set through this
	 * method.
	 */
	public void updateNameAndPathModel(String workspace, String name, String cardnumber);	
	
	public String getModelWorkspace();
	public String getModelName();
	public String getModelCardNumber();

	/**
	 * Import and export prompts exist for three scopes (architecture, process network, full
	 * model), and each returns a boolean; the matching filename getters follow.
	 */
	public boolean promptImportXMLArchitecture();
	public boolean promptExportXMLArchitecture();
	public boolean promptImportXMLProcessNetwork();
	public boolean promptExportXMLProcessNetwork();
	public boolean promptImportXMLFullModel();
	public boolean promptExportXMLFullModel();

	public String getXMLArchitectureFilename();
	public String getXMLProcessNetworkFilename();
	public String getXMLFullModelFilename();

	/**
	 * Declared separately from the element calls, so an implementation can act once after a whole
	 * import instead of after each element.
	 */
	public void notifyEndOfImport();

	public void createNewProcessNetwork();
	public void createNewArchitecture();
	public void createNewAllocation();
	public void createNewModel();
	
	/**
	 * The remove operations are declared alongside the createNew operations; in ConcreteGui, each
	 * removal is carried out by the matching reset.
	 */
	public void removeProcessNetwork();
	public void removeArchitecture();
	public void removeAllocation();
	public void removeFullModel();

	/**
	 * Gives access to the shared MsnObjectSet that the GUI works with.
	 */
	public MsnObjectSet getMsnObjectSet();
	
	/**
	 * Each element kind has a create, update and remove call, and each takes the messenger object
	 * describing that element.
	 */
	public void createProcess(MsnProcess process);
	public void createFIFO(MsnFIFO fifo);
	public void createPort(MsnPort port);

	public void updateProcess(MsnProcess process);
	public void updateFIFO(MsnFIFO fifo);
	public void updatePort(MsnPort port);

	public void removeProcess(MsnProcess process);
	public void removeFIFO(MsnFIFO fifo);
	public void removePort(MsnPort port);
	
	public void createCPU(MsnCPU cpu);
	public void createCOPRO(MsnCOPRO copro);
	public void createMemory(MsnMemory memory);
	
	/**
	 * Instruction and data mappings between a CPU and a memory are distinct types, each with its
	 * own create, remove and update calls.
	 */
	public void createInstructionMappingCPUMemory(MsnInstructionMappingCPUMemory instructionMappingCPUMemory);
	public void createDataMappingCPUMemory(MsnDataMappingCPUMemory dataMappingCPUMemory);
	
	public void removeCPU(MsnCPU cpu);
	public void removeCOPRO(MsnCOPRO copro);
	public void removeMemory(MsnMemory memory);
	
	public void removeInstructionMappingCPUMemory(MsnInstructionMappingCPUMemory instructionMappingCPUMemory);
	public void removeDataMappingCPUMemory(MsnDataMappingCPUMemory dataMappingCPUMemory);
	
	public void updateCPU(MsnCPU cpu);
	public void updateCOPRO(MsnCOPRO copro);
	public void updateMemory(MsnMemory memory);

	public void updateInstructionMappingCPUMemory(MsnInstructionMappingCPUMemory instructionMappingCPUMemory);
	public void updateDataMappingCPUMemory(MsnDataMappingCPUMemory dataMappingCPUMemory);
	
	public void createHardAllocation(MsnHardAllocation allocation);
	public void createSoftAllocation(MsnSoftAllocation allocation);

	public void updateHardAllocation(MsnHardAllocation allocation);
	public void updateSoftAllocation(MsnSoftAllocation allocation);

	public void removeHardAllocation(MsnHardAllocation allocation);
	public void removeSoftAllocation(MsnSoftAllocation allocation);

	/**
	 * Errors and warnings are separate calls, so an implementation can show them differently.
	 */
	public void showError(String message);
	public void showWarning(String message);

	/**
	 * Output window calls: make it visible, clear it, or append text to it.
	 */
	public void showOutputWindow();
	public void clearOutput();
	public void appendOutputString(String str);
}
