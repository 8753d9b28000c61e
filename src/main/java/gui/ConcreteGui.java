/*
 * Implements the Gui interface as a thin facade. Each public method hands its work to one of two
 * places: the MainWindow (dialogs, the exit prompt, chosen XML filenames, the last Response) or
 * one component reached through the shared GuiSharedObjects (process network, architecture,
 * allocation tab, main toolbar, output window). The constructor builds the shared objects first
 * and passes them to the MainWindow, so both work on the same component instances. Model elements
 * arrive as messenger objects and are passed through unchanged. Beyond these two references,
 * ConcreteGui keeps no state of its own.
 */
package gui;

import command.ConcreteGuiCommandSet;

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

public class ConcreteGui implements Gui {

	/**
	 * Registry of the GUI components and shared model objects; every model-related call below
	 * reaches its target through this reference.
	 */
	private GuiSharedObjects guiSharedObjects;
	/**
	 * Receives all dialog, prompt and filename calls; it is built from the same guiSharedObjects
	 * instance held above.
	 */
	private MainWindow mainWindow;
	
	/**
	 * The shared objects must be set before the MainWindow is constructed, because the MainWindow
	 * is given guiSharedObjects; swapping the two steps would pass it null.
	 */
	public ConcreteGui(ConcreteGuiCommandSet guiCommandSet)
	{
		setGuiSharedObjects(new GuiSharedObjects(guiCommandSet));
		setMainWindow(new MainWindow(guiSharedObjects));
	}
	
	public String getXMLArchitectureFilename() {
		return mainWindow.getXMLArchitectureFilename();
	}

	public void createNewArchitecture() {
		guiSharedObjects.getArchitecture().createNewArchitecture();
	}

	public void createNewAllocation() {
		guiSharedObjects.getAllocationTab().createNewAllocation();
	}

	/**
	 * Resets all three parts of the model in a fixed order; the allocation is reset last, after
	 * the process network and architecture have already been replaced.
	 */
	public void createNewModel() {
		createNewProcessNetwork();
		createNewArchitecture();
		createNewAllocation();
	}

	/**
	 * Nothing is deleted here; removing the architecture replaces it by running the same path as
	 * createNewArchitecture.
	 */
	public void removeArchitecture() {
		createNewArchitecture();
	}

	/**
	 * Identical in effect to createNewModel, so it follows the same process network, architecture,
	 * allocation reset order.
	 */
	public void removeFullModel() {
		createNewModel();
	}

	/**
	 * Calls the allocation tab directly, which has the same effect as createNewAllocation.
	 */
	public void removeAllocation() {
		guiSharedObjects.getAllocationTab().createNewAllocation();
	}

	public void removeProcessNetwork() {
		createNewProcessNetwork();
	}

	public void createNewProcessNetwork() {
		guiSharedObjects.getProcessNetwork().createNewProcessNetwork();
	}

	public void showError(String message) {
		mainWindow.showError(message);		
	}

	public void showWarning(String message) {
		mainWindow.showWarning(message);
	}

	public void prompExit() {
		mainWindow.prompExit();
	}

	public boolean promptExportXMLArchitecture() {
		return mainWindow.promptExportXMLArchitecture();
	}

	public boolean promptImportXMLArchitecture() {
		return mainWindow.promptImportXMLArchitecture();
	}

	public void showWindow() {
		mainWindow.showWindow();		
	}

	public String getXMLProcessNetworkFilename() {
		return mainWindow.getXMLProcessNetworkFilename();
	}

	public boolean promptExportXMLProcessNetwork() {
		return mainWindow.promptExportXMLProcessNetwork();
	}

	public boolean promptImportXMLProcessNetwork() {
		return mainWindow.promptImportXMLProcessNetwork();
	}

	public String getXMLFullModelFilename() {
		return mainWindow.getXMLFullModelFilename();
	}

	public boolean promptExportXMLFullModel() {
		return mainWindow.promptExportXMLFullModel();
	}

	public boolean promptImportXMLFullModel() {
		return mainWindow.promptImportXMLFullModel();
	}

	public void promptConfirmation(String message) {
		mainWindow.promptConfirmation(message);	
	}

	/**
	 * Returns whatever the MainWindow holds as its response; this class stores no response of its
	 * own.
	 */
	public Response getResponse() {
		return mainWindow.getResponse();
	}

	/**
	 * The main toolbar is the only place that holds the project workspace, name and card number;
	 * the three getters below read those values back from it.
	 */
	public void updateNameAndPathModel(String workspace, String name, String cardnumber) {
		guiSharedObjects.getMainToolbar().updateNameAndPathModel(workspace,name,cardnumber);
	}

	public String getModelName() {
		return guiSharedObjects.getMainToolbar().getProjectName();
	}

	public String getModelWorkspace() {
		return guiSharedObjects.getMainToolbar().getProjectWorkspace();
	}

	public String getModelCardNumber() {
		return guiSharedObjects.getMainToolbar().getProjectCardNumber();
	}

	/**
	 * Only the allocation tab is refreshed once an import ends; the process network and
	 * architecture views are not touched here.
	 */
	public void notifyEndOfImport() {
		guiSharedObjects.getAllocationTab().refreshAllocations();
	}

	/**
	 * Process, FIFO and port create/update/remove calls all go to the same ProcessNetwork
	 * component, one call per element.
	 */
	public void createProcess(MsnProcess process) {
		guiSharedObjects.getProcessNetwork().createProcess(process);
	}
	
	public void createFIFO(MsnFIFO fifo) {
		guiSharedObjects.getProcessNetwork().createFIFO(fifo);
	}
	
	public void createPort(MsnPort port) {
		guiSharedObjects.getProcessNetwork().createPort(port);
	}
	
	public void updateFIFO(MsnFIFO fifo) {
		guiSharedObjects.getProcessNetwork().updateFIFO(fifo);
	}

	public void updatePort(MsnPort port) {
		guiSharedObjects.getProcessNetwork().updatePort(port);
	}

	public void updateProcess(MsnProcess process) {
		guiSharedObjects.getProcessNetwork().updateProcess(process);		
	}

	public void removeFIFO(MsnFIFO fifo) {
		guiSharedObjects.getProcessNetwork().removeFIFO(fifo);
	}
	
	public void removePort(MsnPort port) {
		guiSharedObjects.getProcessNetwork().removePort(port);
	}

	public void removeProcess(MsnProcess process) {
		guiSharedObjects.getProcessNetwork().removeProcess(process);		
	}

	/**
	 * CPU, memory and coprocessor operations, and the CPU-memory mappings, all go to the shared
	 * Architecture component.
	 */
	public void createCPU(MsnCPU cpu) {
		guiSharedObjects.getArchitecture().createCPU(cpu);		
	}

	public void createMemory(MsnMemory memory) {
		guiSharedObjects.getArchitecture().createMemory(memory);
	}

	public void createCOPRO(MsnCOPRO copro) {
		guiSharedObjects.getArchitecture().createCOPRO(copro);	
	}

	/**
	 * A mapping is created on the architecture through its add method rather than a create method.
	 */
	public void createDataMappingCPUMemory(MsnDataMappingCPUMemory dataMappingCPUMemory) {
		guiSharedObjects.getArchitecture().addDataMappingCPUMemory(dataMappingCPUMemory);
	}

	public void createInstructionMappingCPUMemory(MsnInstructionMappingCPUMemory instructionMappingCPUMemory) {
		guiSharedObjects.getArchitecture().addIntructionMappingCPUMemory(instructionMappingCPUMemory);
	}
	
	public void removeCPU(MsnCPU cpu) {
		guiSharedObjects.getArchitecture().removeCPU(cpu);
	}

	public void removeCOPRO(MsnCOPRO copro) {
		guiSharedObjects.getArchitecture().removeCOPRO(copro);
	}

	public void removeDataMappingCPUMemory(MsnDataMappingCPUMemory dataMappingCPUMemory) {
		guiSharedObjects.getArchitecture().removeDataMappingCPUMemory(dataMappingCPUMemory);
	}

	public void removeInstructionMappingCPUMemory(MsnInstructionMappingCPUMemory instructionMappingCPUMemory) {
		guiSharedObjects.getArchitecture().removeInstructionMappingCPUMemory(instructionMappingCPUMemory);
	}

	public void removeMemory(MsnMemory memory) {
		guiSharedObjects.getArchitecture().removeMemory(memory);
	}

	public void updateCPU(MsnCPU cpu) {
		guiSharedObjects.getArchitecture().updateCPU(cpu);
	}

	public void updateCOPRO(MsnCOPRO copro) {
		guiSharedObjects.getArchitecture().updateCOPRO(copro);
	}

	public void updateMemory(MsnMemory memory) {
		guiSharedObjects.getArchitecture().updateMemory(memory);
	}

	public void updateDataMappingCPUMemory(MsnDataMappingCPUMemory dataMappingCPUMemory) {
		guiSharedObjects.getArchitecture().updateDataMappingCPUMemory(dataMappingCPUMemory);
	}

	public void updateInstructionMappingCPUMemory(MsnInstructionMappingCPUMemory instructionMappingCPUMemory) {
		guiSharedObjects.getArchitecture().updateInstructionMappingCPUMemory(instructionMappingCPUMemory);
	}
	
	/**
	 * Hard and soft allocations are kept apart, and each has its own create, update and remove
	 * call on the allocation tab.
	 */
	public void createHardAllocation(MsnHardAllocation allocation) {
		guiSharedObjects.getAllocationTab().createHardAllocation(allocation);		
	}

	public void createSoftAllocation(MsnSoftAllocation allocation) {
		guiSharedObjects.getAllocationTab().createSoftAllocation(allocation);	
	}

	public void updateHardAllocation(MsnHardAllocation allocation) {
		guiSharedObjects.getAllocationTab().updateHardAllocation(allocation);	
	}

	public void updateSoftAllocation(MsnSoftAllocation allocation) {
		guiSharedObjects.getAllocationTab().updateSoftAllocation(allocation);	
	}

	public void removeHardAllocation(MsnHardAllocation allocation) {
		guiSharedObjects.getAllocationTab().removeHardAllocation(allocation);	
	}

	public void removeSoftAllocation(MsnSoftAllocation allocation) {
		guiSharedObjects.getAllocationTab().removeSoftAllocation(allocation);	
	}

	/**
	 * Output text goes to the single OutputWindow shared through guiSharedObjects.
	 */
	public void appendOutputString(String str) {
		guiSharedObjects.getOutputWindow().appendOutputString(str);
	}
	
	public void clearOutput() {
		guiSharedObjects.getOutputWindow().clearOutput();
	}
	
	/**
	 * Only makes the output window visible; existing output is neither cleared nor changed.
	 */
	public void showOutputWindow() {
		guiSharedObjects.getOutputWindow().setVisible(true);		
	}
	
	/**
	 * Private setters, called only from the constructor, so neither reference can be replaced
	 * after construction.
	 */
	private void setMainWindow(MainWindow mainWindow) {
		this.mainWindow = mainWindow;
	}

	/**
	 * Returns the MsnObjectSet instance that GuiSharedObjects created, so callers share it with
	 * the GUI components.
	 */
	public MsnObjectSet getMsnObjectSet() {
		return guiSharedObjects.getMsnObjectSet();
	}

	private void setGuiSharedObjects(GuiSharedObjects guiSharedObjects) {
		this.guiSharedObjects = guiSharedObjects;
	}
}
