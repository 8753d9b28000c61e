/*
 * Builds and holds the GUI-side command objects, one per user action such as creating, updating or
 * removing model elements, importing or exporting XML, generating code and uploading. The
 * constructor creates one instance of each concrete command class and stores it in its own field
 * through a setter. After that, link must be called with the Core and the Gui so each stored
 * command gets both references before it is run. Callers then fetch commands through the getters,
 * which return the same stored instance on every call, so any state a command keeps is shared by
 * all callers of that getter.
 */
package command;

import command.gui.GuiCancelExcecution;
import command.gui.GuiCreateCOPROCommand;
import command.gui.GuiCreateCPUCommand;
import command.gui.GuiCreateDataMappingCPUMemoryCommand;
import command.gui.GuiCreateFIFOCommand;
import command.gui.GuiCreateHardAllocationCommand;
import command.gui.GuiCreateInstructionMappingCPUMemoryCommand;
import command.gui.GuiCreateMemoryCommand;
import command.gui.GuiCreatePortCommand;
import command.gui.GuiCreateProcessCommand;
import command.gui.GuiCreateSoftAllocationCommand;
import command.gui.GuiExitCommand;
import command.gui.GuiExportXMLArchitecture;
import command.gui.GuiExportXMLFullModel;
import command.gui.GuiExportXMLProcessNetwork;
import command.gui.GuiGenerateCode;
import command.gui.GuiGiveAResponseCommand;
import command.gui.GuiImportXMLArchitecture;
import command.gui.GuiImportXMLFullModel;
import command.gui.GuiImportXMLProcessNetwork;
import command.gui.GuiNewProjectCommand;
import command.gui.GuiRemoveCOPROCommand;
import command.gui.GuiRemoveCPUCommand;
import command.gui.GuiRemoveDataMappingCPUMemoryCommand;
import command.gui.GuiRemoveFIFOCommand;
import command.gui.GuiRemoveHardAllocationCommand;
import command.gui.GuiRemoveInstructionMappingCPUMemoryCommand;
import command.gui.GuiRemoveMemoryCommand;
import command.gui.GuiRemovePortCommand;
import command.gui.GuiRemoveProcessCommand;
import command.gui.GuiRemoveSoftAllocationCommand;
import command.gui.GuiShowConsoleErrorCommand;
import command.gui.GuiUpdateCOPROCommand;
import command.gui.GuiUpdateCPUCommand;
import command.gui.GuiUpdateDataMappingCPUMemoryCommand;
import command.gui.GuiUpdateFIFOCommand;
import command.gui.GuiUpdateHardAllocationCommand;
import command.gui.GuiUpdateInstructionMappingCPUMemoryCommand;
import command.gui.GuiUpdateMemoryCommand;
import command.gui.GuiUpdatePortCommand;
import command.gui.GuiUpdateProcessCommand;
import command.gui.GuiUpdateProjectCardNumberCommand;
import command.gui.GuiUpdateProjectNameCommand;
import command.gui.GuiUpdateProjectWorkspaceCommand;
import command.gui.GuiUpdateSoftAllocationCommand;
import command.gui.GuiUploadCommand;

import core.Core;

import gui.Gui;

/**
 * Command ImplÃ©mentation
 */
public class ConcreteGuiCommandSet implements GuiCommandSet
{
	/**
	 * Each field holds one command instance. The constructor fills every field, so none is null
	 * after construction unless a public setter later stores null. No field is tied to a Core or
	 * Gui until link runs.
	 */
	private AbstractCommand newProjectCommand;
	private AbstractCommand exitCommand;
	private AbstractCommand cancelExecutionCommand;
	private AbstractCommand updateProjectWorkspaceCommand;
	private AbstractCommand updateProjectNameCommand;
	private AbstractCommand updateProjectCardNumberCommand;
	private AbstractCommand createProcessCommand;
	private AbstractCommand createPortCommand;
	private AbstractCommand createFIFOCommand;
	private AbstractCommand updateProcessCommand;
	private AbstractCommand updatePortCommand;
	private AbstractCommand updateFIFOCommand;
	private AbstractCommand removeProcessCommand;
	private AbstractCommand removePortCommand;
	private AbstractCommand removeFIFOCommand;
	private AbstractCommand createCPUCommand;
	private AbstractCommand createCOPROCommand;
	private AbstractCommand createMemoryCommand;
	private AbstractCommand createInstructionMappingCPUMemory;
	private AbstractCommand createDataMappingCPUMemory;
	private AbstractCommand removeCPUCommand;
	private AbstractCommand removeCOPROCommand;
	private AbstractCommand removeMemoryCommand;
	private AbstractCommand removeInstructionMappingCPUMemory;
	private AbstractCommand removeDataMappingCPUMemory;
	private AbstractCommand updateCPUCommand;
	private AbstractCommand updateCOPROCommand;
	private AbstractCommand updateMemoryCommand;
	private AbstractCommand updateInstructionMappingCPUMemory;
	private AbstractCommand updateDataMappingCPUMemory;
	private AbstractCommand createSoftAllocationCommand;
	private AbstractCommand createHardAllocationCommand;
	private AbstractCommand removeSoftAllocationCommand;
	private AbstractCommand removeHardAllocationCommand;
	private AbstractCommand updateSoftAllocationCommand;
	private AbstractCommand updateHardAllocationCommand;
	private AbstractCommand exportXMLArchitecture;
	private AbstractCommand importXMLArchitecture;
	private AbstractCommand exportXMLProcessNetwork;
	private AbstractCommand importXMLProcessNetwork;
	private AbstractCommand importXMLFullModelCommand;
	private AbstractCommand exportXMLFullModelCommand;
	private AbstractCommand generateCodeCommand;
	private AbstractCommand uploadCommand;
	private AbstractCommand showErrorWindowCommand;
	/**
	 * Unlike the others, this command is reached in link through its getter rather than the field;
	 * both yield the same object.
	 */
	private AbstractCommand guiGiveAResponseCommand;
	
	/**
	 * Cosntructeur par defaut
	 * Fait appel aux differents Setter (via les constructeurs) pour creer les commandes
	 */
	public ConcreteGuiCommandSet()
	{
		/* ouverture et fermeture */
		setNewProjectCommand(new GuiNewProjectCommand());
		// The grouping and order of setter calls here carry no dependency: each setter only writes
		// its own field, so reordering them changes nothing.
		setExitCommand(new GuiExitCommand());
		setCancelExecutionCommand(new GuiCancelExcecution());
		
		/* Information projet */
		setUpdateProjectNameCommand(new GuiUpdateProjectNameCommand());
		// The three project-information setters are private, so these commands can only be
		// assigned here and stay fixed for the object's lifetime.
		setUpdateProjectWorkspaceCommand(new GuiUpdateProjectWorkspaceCommand());
		setUpdateProjectCardNumberCommand(new GuiUpdateProjectCardNumberCommand());

		/* import export */
		setExportXMLArchitecture(new GuiExportXMLArchitecture());
		// Architecture, process network and full model each get a separate import and export
		// command. All six are filled through private setters, so only the constructor can change
		// them.
		setImportXMLArchitecture(new GuiImportXMLArchitecture());
		setImportXMLProcessNetwork(new GuiImportXMLProcessNetwork());
		setExportXMLProcessNetwork(new GuiExportXMLProcessNetwork());
		setImportXMLFullModelCommand(new GuiImportXMLFullModel());
		setExportXMLFullModelCommand(new GuiExportXMLFullModel());
		
		/* Generation */
		setGenerateCode(new GuiGenerateCode());
		// Upload has only a private setter, while code generation can also be replaced later
		// through the public setGenerateCodeCommand.
		setUploadCommand(new GuiUploadCommand());
		
		/* gui */
		setShowErrorWindowCommand(new GuiShowConsoleErrorCommand());
		
		/* create FPGA Model */
		setCreateProcessCommand(new GuiCreateProcessCommand());
		setCreatePortCommand(new GuiCreatePortCommand());
		setCreateFIFOCommand(new GuiCreateFIFOCommand());
		setCreateCPUCommand(new GuiCreateCPUCommand());
		setCreateCOPROCommand(new GuiCreateCOPROCommand());
		setCreateMemoryCommand(new GuiCreateMemoryCommand());

		setCreateDataMappingCPUMemory(new GuiCreateDataMappingCPUMemoryCommand());
		setCreateInstructionMappingCPUMemory(new GuiCreateInstructionMappingCPUMemoryCommand());
		
		
		/* Remove Structural Model */
		setRemoveProcessCommand(new GuiRemoveProcessCommand());
		// The remove-process, remove-port and remove-FIFO setters are public. The CPU,
		// coprocessor, memory and mapping remove setters are private.
		setRemovePortCommand(new GuiRemovePortCommand());
		setRemoveFIFOCommand(new GuiRemoveFIFOCommand());
		setRemoveCPUCommand(new GuiRemoveCPUCommand());
		setRemoveCOPROCommand(new GuiRemoveCOPROCommand());
		setRemoveMemoryCommand(new GuiRemoveMemoryCommand());
		setRemoveInstructionMappingCPUMemory(new GuiRemoveInstructionMappingCPUMemoryCommand());
		setRemoveDataMappingCPUMemory(new GuiRemoveDataMappingCPUMemoryCommand());
		
		/* Update model */
		setUpdateProcessCommand(new GuiUpdateProcessCommand());
		// The same split holds for updates: the process, port and FIFO setters are public, and the
		// CPU, coprocessor, memory and mapping ones are private.
		setUpdatePortCommand(new GuiUpdatePortCommand());
		setUpdateFIFOCommand(new GuiUpdateFIFOCommand());
		setUpdateCPUCommand(new GuiUpdateCPUCommand());
		setUpdateCOPROCommand(new GuiUpdateCOPROCommand());
		setUpdateMemoryCommand(new GuiUpdateMemoryCommand());
		setUpdateInstructionMappingCPUMemory(new GuiUpdateInstructionMappingCPUMemoryCommand());
		setUpdateDataMappingCPUMemory(new GuiUpdateDataMappingCPUMemoryCommand());
		
		/* Mapping */
		setCreateHardAllocationCommand(new GuiCreateHardAllocationCommand());
		// All six allocation setters are private, so the create, remove and update allocation
		// commands are fixed once the constructor finishes.
		setCreateSoftAllocationCommand(new GuiCreateSoftAllocationCommand());
		
		setRemoveHardAllocationCommand(new  GuiRemoveHardAllocationCommand());
		setRemoveSoftAllocationCommand(new  GuiRemoveSoftAllocationCommand());
		
		setUpdateHardAllocationCommand(new  GuiUpdateHardAllocationCommand());
		setUpdateSoftAllocationCommand(new  GuiUpdateSoftAllocationCommand());
		
		
		/* Ajout du port */
		setCreatePortCommand(new GuiCreatePortCommand());
		
		// Every field has been assigned by this point. link relies on this, since it dereferences
		// each field without a null check.
		setGuiGiveAResponseCommand(new GuiGiveAResponseCommand());
	}
	
	
	/**
	 * Injects the same Core and Gui into every stored command by calling setCore and then setGui
	 * on each. It must run after construction and before any command executes, because the
	 * constructor passes neither reference to the commands. It only wires the objects the fields
	 * hold at the moment of the call. A command swapped in later through a public setter does not
	 * get them unless link is called again. A field holding null would throw NullPointerException
	 * here.
	 */
	@Override
	public void link(Core core, Gui gui) {
		
		// The setCore and setGui pair is repeated field by field. A command added to this class
		// needs its own pair here, or it never receives the core and gui from this method.
		newProjectCommand.setCore(core);
		newProjectCommand.setGui(gui);
		
		exitCommand.setCore(core);
		exitCommand.setGui(gui);
		
		cancelExecutionCommand.setCore(core);
		cancelExecutionCommand.setGui(gui);
		
		updateProjectNameCommand.setCore(core);
		updateProjectNameCommand.setGui(gui);
		
		updateProjectWorkspaceCommand.setCore(core);
		updateProjectWorkspaceCommand.setGui(gui);
		
		updateProjectCardNumberCommand.setCore(core);
		updateProjectCardNumberCommand.setGui(gui);
		
		createProcessCommand.setCore(core);
		createProcessCommand.setGui(gui);
		
		createPortCommand.setCore(core);
		createPortCommand.setGui(gui);
		
		createFIFOCommand.setCore(core);
		createFIFOCommand.setGui(gui);
		
		createCPUCommand.setCore(core);
		createCPUCommand.setGui(gui);
		
		createCOPROCommand.setCore(core);
		createCOPROCommand.setGui(gui);
		
		createMemoryCommand.setCore(core);
		createMemoryCommand.setGui(gui);
		
		createDataMappingCPUMemory.setCore(core);
		createDataMappingCPUMemory.setGui(gui);
		
		createInstructionMappingCPUMemory.setCore(core);
		createInstructionMappingCPUMemory.setGui(gui);
		
		removeProcessCommand.setCore(core);
		removeProcessCommand.setGui(gui);
		
		removePortCommand.setCore(core);
		removePortCommand.setGui(gui);
		
		removeFIFOCommand.setCore(core);
		removeFIFOCommand.setGui(gui);
		
		createHardAllocationCommand.setCore(core);
		createHardAllocationCommand.setGui(gui);
		
		createSoftAllocationCommand.setCore(core);
		createSoftAllocationCommand.setGui(gui);
		
		updateHardAllocationCommand.setCore(core);
		updateHardAllocationCommand.setGui(gui);
		
		updateSoftAllocationCommand.setCore(core);
		updateSoftAllocationCommand.setGui(gui);
		
		removeHardAllocationCommand.setCore(core);
		removeHardAllocationCommand.setGui(gui);
		
		removeSoftAllocationCommand.setCore(core);
		removeSoftAllocationCommand.setGui(gui);
		
		removeCPUCommand.setCore(core);
		removeCPUCommand.setGui(gui);
		
		removeCOPROCommand.setCore(core);
		removeCOPROCommand.setGui(gui);
		
		removeMemoryCommand.setCore(core);
		removeMemoryCommand.setGui(gui);
		
		removeDataMappingCPUMemory.setCore(core);
		removeDataMappingCPUMemory.setGui(gui);
		
		removeInstructionMappingCPUMemory.setCore(core);
		removeInstructionMappingCPUMemory.setGui(gui);
		
		exportXMLArchitecture.setCore(core);
		exportXMLArchitecture.setGui(gui);
		
		importXMLArchitecture.setCore(core);
		importXMLArchitecture.setGui(gui);
		
		importXMLProcessNetwork.setCore(core);
		importXMLProcessNetwork.setGui(gui);
		
		exportXMLProcessNetwork.setCore(core);
		exportXMLProcessNetwork.setGui(gui);
		
		importXMLFullModelCommand.setCore(core);
		importXMLFullModelCommand.setGui(gui);
		
		exportXMLFullModelCommand.setCore(core);
		exportXMLFullModelCommand.setGui(gui);
		
		updateProcessCommand.setCore(core);
		updateProcessCommand.setGui(gui);
		
		updatePortCommand.setCore(core);
		updatePortCommand.setGui(gui);
		
		updateFIFOCommand.setCore(core);
		updateFIFOCommand.setGui(gui);
		
		updateCPUCommand.setCore(core);
		updateCPUCommand.setGui(gui);
		
		updateCOPROCommand.setCore(core);
		updateCOPROCommand.setGui(gui);
		
		updateMemoryCommand.setCore(core);
		updateMemoryCommand.setGui(gui);
		
		updateInstructionMappingCPUMemory.setCore(core);
		updateInstructionMappingCPUMemory.setGui(gui);
		
		updateDataMappingCPUMemory.setCore(core);
		updateDataMappingCPUMemory.setGui(gui);
		
		generateCodeCommand.setCore(core);
		generateCodeCommand.setGui(gui);
		
		uploadCommand.setCore(core);
		uploadCommand.setGui(gui);
		
		showErrorWindowCommand.setCore(core);
		showErrorWindowCommand.setGui(gui);
		
		// createPortCommand already received both references earlier in this method; these calls
		// store the same core and gui on it again.
		createPortCommand.setCore(core);
		createPortCommand.setGui(gui);
		
		// The getter returns the guiGiveAResponseCommand field, so this is the same as calling on
		// the field. If the getter's return value changes, the object link configures changes with
		// it.
		getGuiGiveAResponseCommand().setCore(core);
		getGuiGiveAResponseCommand().setGui(gui);
	}



	/**
	 * Returns the stored instance itself. Every caller shares that same object, and it carries
	 * whatever core and gui link gave it.
	 */
	public Command getExitCommand() {
		return exitCommand;
	}
	/**
	 * Takes the concrete GuiExitCommand type rather than AbstractCommand, so only that class can
	 * be stored. Being private and called only by the constructor, it keeps the exit command fixed
	 * after construction.
	 */
	private void setExitCommand(GuiExitCommand exitCommand) {
		this.exitCommand = exitCommand;
	}
	private void setCreateCPUCommand(
			AbstractCommand createCPUCommand) {
		this.createCPUCommand = createCPUCommand;
	}
	/**
	 * This private overload takes the concrete GuiCreateProcessCommand. Because the constructor
	 * passes exactly that type, Java picks this more specific overload over the public
	 * setCreateProcessCommand(AbstractCommand) below. Both write the same field.
	 */
	private void setCreateProcessCommand(GuiCreateProcessCommand guiCreateProcessCommand) {
		this.createProcessCommand = guiCreateProcessCommand;
	}
	/**
	 * Returns the Command type, while several getters further down return AbstractCommand. The
	 * stored object is the same either way; only the static type handed to the caller differs.
	 */
	public Command getCreateProcessCommand() {
		return createProcessCommand;
	}
	private void setCreateCOPROCommand(
			AbstractCommand createCOPROCommand) {
		this.createCOPROCommand = createCOPROCommand;
	}
	private void setCreateMemoryCommand(
			AbstractCommand createMemoryCommand) {
		this.createMemoryCommand = createMemoryCommand;
	}
	private void setCreateInstructionMappingCPUMemory(
			AbstractCommand createInstructionMappingCPUMemory) {
		this.createInstructionMappingCPUMemory = createInstructionMappingCPUMemory;
	}
	private void setCreateDataMappingCPUMemory(
			AbstractCommand createDataMappingCPUMemory) {
		this.createDataMappingCPUMemory = createDataMappingCPUMemory;
	}
	private void setRemoveCOPROCommand(
			AbstractCommand removeCOPROCommand) {
		this.removeCOPROCommand = removeCOPROCommand;
	}
	private void setRemoveCPUCommand(
			AbstractCommand removeCPUCommand) {
		this.removeCPUCommand = removeCPUCommand;
	}
	private void setRemoveMemoryCommand(
			AbstractCommand removeMemoryCommand) {
		this.removeMemoryCommand = removeMemoryCommand;
	}
	private void setRemoveInstructionMappingCPUMemory(
			AbstractCommand removeInstructionMappingCPUMemory) {
		this.removeInstructionMappingCPUMemory = removeInstructionMappingCPUMemory;
	}
	private void setRemoveDataMappingCPUMemory(
			AbstractCommand removeDataMappingCPUMemory) {
		this.removeDataMappingCPUMemory = removeDataMappingCPUMemory;
	}
	private void setExportXMLArchitecture(
			AbstractCommand exportXMLArchitecture) {
		this.exportXMLArchitecture = exportXMLArchitecture;
	}
	private void setImportXMLArchitecture(
			AbstractCommand importXMLArchitecture) {
		this.importXMLArchitecture = importXMLArchitecture;
	}
	private void setUpdateCPUCommand(AbstractCommand updateCPUCommand) {
		this.updateCPUCommand = updateCPUCommand;
	}
	private void setUpdateCOPROCommand(
			AbstractCommand updateCOPROCommand) {
		this.updateCOPROCommand = updateCOPROCommand;
	}
	private void setUpdateMemoryCommand(
			AbstractCommand updateMemoryCommand) {
		this.updateMemoryCommand = updateMemoryCommand;
	}
	private void setUpdateInstructionMappingCPUMemory(
			AbstractCommand updateInstructionMappingCPUMemory) {
		this.updateInstructionMappingCPUMemory = updateInstructionMappingCPUMemory;
	}
	private void setUpdateDataMappingCPUMemory(
			AbstractCommand updateDataMappingCPUMemory) {
		this.updateDataMappingCPUMemory = updateDataMappingCPUMemory;
	}
	/**
	 * Both this private setGenerateCode and the public setGenerateCodeCommand write
	 * generateCodeCommand. The constructor uses this one.
	 */
	private void setGenerateCode(AbstractCommand generateCode) {
		this.generateCodeCommand = generateCode;
	}
	private void setUploadCommand(
			AbstractCommand uploadCommand) {
		this.uploadCommand = uploadCommand;
	}
	private void setShowErrorWindowCommand(AbstractCommand showErrorWindowCommand) {
		this.showErrorWindowCommand = showErrorWindowCommand;
	}
	private void setCreatePortCommand(AbstractCommand createPortCommand) {
		this.createPortCommand = createPortCommand;
	}
	/**
	 * From here the setters are public, so outside code can replace these commands after
	 * construction. A replacement gets no core or gui from this class unless link is called again
	 * after the swap.
	 */
	public void setUpdatePortCommand(AbstractCommand updatePortCommand) {
		this.updatePortCommand = updatePortCommand;
	}
	public void setRemoveProcessCommand(AbstractCommand removeProcessCommand) {
		this.removeProcessCommand = removeProcessCommand;
	}
	public void setRemovePortCommand(AbstractCommand removePortCommand) {
		this.removePortCommand = removePortCommand;
	}
	public void setUpdateFIFOCommand(AbstractCommand updateFIFOCommand) {
		this.updateFIFOCommand = updateFIFOCommand;
	}
	public void setUpdateProcessCommand(AbstractCommand updateProcessCommand) {
		this.updateProcessCommand = updateProcessCommand;
	}
	/**
	 * Accepts any AbstractCommand, so callers other than the constructor can replace the
	 * create-process command with another subclass. The private overload above only accepts
	 * GuiCreateProcessCommand and is not visible to them.
	 */
	public void setCreateProcessCommand(AbstractCommand createProcessCommand) {
		this.createProcessCommand = createProcessCommand;
	}
	/**
	 * Writes the same field as the private setGenerateCode. Whichever of the two ran last decides
	 * which code-generation command the getter returns.
	 */
	public void setGenerateCodeCommand(AbstractCommand generateCodeCommand) {
		this.generateCodeCommand = generateCodeCommand;
	}
	public Command getCreateCOPROCommand() {
		return createCOPROCommand;
	}
	public Command getCreateCPUCommand() {
		return createCPUCommand;
	}
	public Command getCreateMemoryCommand() {
		return createMemoryCommand;
	}
	public Command getCreateDataMappingCPUMemory() {
		return createDataMappingCPUMemory;
	}
	public Command getCreateInstructionMappingCPUMemory() {
		return createInstructionMappingCPUMemory;
	}
	public Command getRemoveCPUCommand() {
		return removeCPUCommand;
	}
	public Command getRemoveCOPROCommand() {
		return removeCOPROCommand;
	}
	public Command getRemoveMemoryCommand() {
		return removeMemoryCommand;
	}
	public Command getRemoveDataMappingCPUMemory() {
		return removeDataMappingCPUMemory;
	}
	public Command getRemoveInstructionMappingCPUMemory() {
		return removeInstructionMappingCPUMemory;
	}
	public Command getExportXMLArchitecture() {
		return exportXMLArchitecture;
	}
	public Command getImportXMLArchitecture() {
		return importXMLArchitecture;
	}
	public Command getUpdateCOPROCommand() {
		return updateCOPROCommand;
	}
	public Command getUpdateCPUCommand() {
		return updateCPUCommand;
	}
	public Command getUpdateDataMappingCPUMemory() {
		return updateDataMappingCPUMemory;
	}
	public Command getUpdateInstructionMappingCPUMemory() {
		return updateInstructionMappingCPUMemory;
	}
	public Command getUpdateMemoryCommand() {
		return updateMemoryCommand;
	}
	public Command getGenerateCodeCommand() {
		return generateCodeCommand;
	}
	public Command getUploadCommand() {
		return uploadCommand;
	}
	public Command getShowErrorWindowCommand() {
		return showErrorWindowCommand;
	}
	public Command getCreatePortCommand() {
		return createPortCommand;
	}
	
	
	/**
	 * Returns AbstractCommand rather than Command, so a caller can reach setCore and setGui on the
	 * result directly, as link does on the field.
	 */
	public AbstractCommand getCreateFIFOCommand() {
		return createFIFOCommand;
	}
	/**
	 * Public, so the FIFO creation command can be swapped after link. The new object is only wired
	 * to core and gui by a later call to link.
	 */
	public void setCreateFIFOCommand(
			AbstractCommand createFIFOCommand) {
		this.createFIFOCommand = createFIFOCommand;
	}
	
	
	
	
	public AbstractCommand getRemoveFIFOCommand() {
		return removeFIFOCommand;
	}
	/**
	 * Same rule as the other public setters: replacing the command after link leaves the new one
	 * without the core and gui until link runs again.
	 */
	public void setRemoveFIFOCommand(
			AbstractCommand removeFIFOCommand) {
		this.removeFIFOCommand = removeFIFOCommand;
	}
	public AbstractCommand getRemovePortCommand() {
		return removePortCommand;
	}
	public AbstractCommand getRemoveProcessCommand() {
		return removeProcessCommand;
	}
	public AbstractCommand getUpdateFIFOCommand() {
		return updateFIFOCommand;
	}
	public AbstractCommand getUpdatePortCommand() {
		return updatePortCommand;
	}
	public AbstractCommand getUpdateProcessCommand() {
		return updateProcessCommand;
	}
	/**
	 * The allocation getters return AbstractCommand. Their matching setters below are private, so
	 * the objects returned here are always the ones made in the constructor.
	 */
	public AbstractCommand getCreateHardAllocationCommand()
	{
		return createHardAllocationCommand;
	}

	public AbstractCommand getCreateSoftAllocationCommand() 
	{
		return createSoftAllocationCommand;
	}

	public AbstractCommand getRemoveHardAllocationCommand() 
	{
		return removeHardAllocationCommand;
	}

	public AbstractCommand getRemoveSoftAllocationCommand() 
	{
		return removeSoftAllocationCommand;
	}

	public AbstractCommand getUpdateHardAllocationCommand() 
	{
		return updateHardAllocationCommand;
	}

	public AbstractCommand getUpdateSoftAllocationCommand() 
	{
		return updateSoftAllocationCommand;
	}
	
	/**
	 * Private and called once from the constructor; nothing else in this class writes
	 * createHardAllocationCommand.
	 */
	private void setCreateHardAllocationCommand(AbstractCommand createHardAllocationCommand) {
		this.createHardAllocationCommand = createHardAllocationCommand;
	}

	private void setCreateSoftAllocationCommand(
			AbstractCommand createSoftAllocationCommand) {
		this.createSoftAllocationCommand = createSoftAllocationCommand;
	}

	private void setRemoveHardAllocationCommand(
			AbstractCommand removeHardAllocationCommand) {
		this.removeHardAllocationCommand = removeHardAllocationCommand;
	}

	private void setRemoveSoftAllocationCommand(
			AbstractCommand removeSoftAllocationCommand) {
		this.removeSoftAllocationCommand = removeSoftAllocationCommand;
	}

	private void setUpdateHardAllocationCommand(
			AbstractCommand updateHardAllocationCommand) {
		this.updateHardAllocationCommand = updateHardAllocationCommand;
	}

	private void setUpdateSoftAllocationCommand(
			AbstractCommand updateSoftAllocationCommand) {
		this.updateSoftAllocationCommand = updateSoftAllocationCommand;
	}

	/**
	 * The process-network import and export setters below are private, so this getter always
	 * returns the instance created at construction.
	 */
	public AbstractCommand getExportXMLProcessNetwork() {
		return exportXMLProcessNetwork;
	}
	
	public AbstractCommand getImportXMLProcessNetwork() {
		return importXMLProcessNetwork;
	}
	
	private void setExportXMLProcessNetwork(
			AbstractCommand exportXMLProcessNetwork) {
		this.exportXMLProcessNetwork = exportXMLProcessNetwork;
	}
	
	private void setImportXMLProcessNetwork(
			AbstractCommand importXMLProcessNetwork) {
		this.importXMLProcessNetwork = importXMLProcessNetwork;
	}


	/**
	 * Private like the other XML setters; the full-model import and export commands are assigned
	 * only in the constructor.
	 */
	private void setImportXMLFullModelCommand(
			AbstractCommand importXMLFullModelCommand) {
		this.importXMLFullModelCommand = importXMLFullModelCommand;
	}
	private void setExportXMLFullModelCommand(
			AbstractCommand exportXMLFullModelCommand) {
		this.exportXMLFullModelCommand = exportXMLFullModelCommand;
	}
	
	public AbstractCommand getImportXMLFullModelCommand()
	{
		return importXMLFullModelCommand;
	}
	public AbstractCommand getExportXMLFullModelCommand()
	{
		return exportXMLFullModelCommand;
	}
	/**
	 * link uses this getter rather than the field to wire the response command, so the object
	 * returned here is the one that receives the core and gui.
	 */
	public AbstractCommand getGuiGiveAResponseCommand() {
		return guiGiveAResponseCommand;
	}
	private void setGuiGiveAResponseCommand(
			AbstractCommand guiGiveAResponseCommand) {
		this.guiGiveAResponseCommand = guiGiveAResponseCommand;
	}

	/**
	 * @param guiUpdateProjectWorkspaceCommand the guiUpdateProjectWorkspaceCommand to set
	 */
	private void setUpdateProjectWorkspaceCommand(
			AbstractCommand guiUpdateProjectWorkspaceCommand) {
		// Private and called only from the constructor, so the workspace-update command cannot be
		// replaced from outside.
		this.updateProjectWorkspaceCommand = guiUpdateProjectWorkspaceCommand;
	}

	/**
	 * @param guiUpdateProjectNameCommand the guiUpdateProjectNameCommand to set
	 */
	private void setUpdateProjectNameCommand(
			AbstractCommand guiUpdateProjectNameCommand) {
		this.updateProjectNameCommand = guiUpdateProjectNameCommand;
	}

	private void setUpdateProjectCardNumberCommand(
			AbstractCommand updateProjectCardNumberCommand) {
		this.updateProjectCardNumberCommand = updateProjectCardNumberCommand;
	}

	/**
	 * @return the updateProjectWorkspaceCommand
	 */
	public AbstractCommand getUpdateProjectWorkspaceCommand() {
		return updateProjectWorkspaceCommand;
	}

	/**
	 * @return the updateProjectNameCommand
	 */
	public AbstractCommand getUpdateProjectNameCommand() {
		return updateProjectNameCommand;
	}

	/**
	 * @return the updateProjectCardNumberCommand
	 */
	public Command getUpdateProjectCardNumberCommand() {
		// Unlike the neighbouring project getters, this one returns Command rather than
		// AbstractCommand; the stored object is the same either way.
		return updateProjectCardNumberCommand;
	}

	/**
	 * @return the cancelExecutionCommand
	 */
	public AbstractCommand getCancelExecutionCommand() {
		return cancelExecutionCommand;
	}

	/**
	 * @param cancelExecutionCommand the cancelExecutionCommand to set
	 */
	private void setCancelExecutionCommand(
			AbstractCommand cancelExecutionCommand) {
		// Private and called once by the constructor, so the cancel command is fixed for the
		// object's lifetime.
		this.cancelExecutionCommand = cancelExecutionCommand;
	}

	/**
	 * Called first in the constructor. No other code here writes newProjectCommand, so the
	 * instance created at construction stays for the object's lifetime.
	 */
	private void setNewProjectCommand(AbstractCommand newProjectCommand) {
		this.newProjectCommand = newProjectCommand;
	}

	/**
	 * @return the newProjectCommand
	 */
	public AbstractCommand getNewProjectCommand() {
		// Returns the stored instance. It has a core and gui only after link has been called on
		// this set.
		return newProjectCommand;
	}
}
