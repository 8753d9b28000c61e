/*
 * Builds one object for each core command, keeps each in its own field and hands them out through
 * getters, so every caller of the CoreCommandSet interface reaches one shared command instead of
 * making its own. The constructor creates every command and stores it through its setter. link
 * then gives each of those same objects the Core and Gui it receives. The call order the code
 * needs is construct, then link, then use: this class has given no core or gui to a command
 * fetched before link, and a command installed through a setter after link stays unlinked unless
 * link runs again. Getters return the stored reference, so all callers share one instance per
 * command kind.
 */
package command;

import command.core.CoreAppendOutputString;
import command.core.CoreCreateCOPROCommand;
import command.core.CoreCreateCPUCommand;
import command.core.CoreCreateDataMappingCPUMemoryCommand;
import command.core.CoreCreateFIFOCommand;
import command.core.CoreCreateHardAllocationCommand;
import command.core.CoreCreateInstructionMappingCPUMemoryCommand;
import command.core.CoreCreateMemoryCommand;
import command.core.CoreCreateNewAllocationsCommand;
import command.core.CoreCreateNewArchitectureCommand;
import command.core.CoreCreateNewModelCommand;
import command.core.CoreCreateNewProcessNetworkCommand;
import command.core.CoreCreatePortCommand;
import command.core.CoreCreateProcessCommand;
import command.core.CoreCreateSoftAllocationCommand;
import command.core.CoreNotifyEndOfImport;
import command.core.CoreRemoveAllocationsCommand;
import command.core.CoreRemoveArchitectureCommand;
import command.core.CoreRemoveCOPROCommand;
import command.core.CoreRemoveCPUCommand;
import command.core.CoreRemoveDataMappingCPUMemoryCommand;
import command.core.CoreRemoveFIFOCommand;
import command.core.CoreRemoveHardAllocationCommand;
import command.core.CoreRemoveInstructionMappingCPUMemoryCommand;
import command.core.CoreRemoveMemoryCommand;
import command.core.CoreRemoveModelCommand;
import command.core.CoreRemovePortCommand;
import command.core.CoreRemoveProcessCommand;
import command.core.CoreRemoveProcessNetworkCommand;
import command.core.CoreRemoveSoftAllocationCommand;
import command.core.CoreShowErrorCommand;
import command.core.CoreShowWarningCommand;
import command.core.CoreShowYesNoCommand;
import command.core.CoreUpdateCOPROCommand;
import command.core.CoreUpdateCPUCommand;
import command.core.CoreUpdateFIFOCommand;
import command.core.CoreUpdateHardAllocationCommand;
import command.core.CoreUpdateMemoryCommand;
import command.core.CoreUpdateNameAndPathModel;
import command.core.CoreUpdatePortCommand;
import command.core.CoreUpdateProcessCommand;
import command.core.CoreUpdateSoftAllocationCommand;

import core.Core;

import gui.Gui;

/**
 * Implements CoreCommandSet as a plain holder: each command kind has one field, one getter and one
 * setter, and the only work done here is creating the default commands and wiring them in link.
 * Adding a command kind means adding a field, its accessor pair, a line in the constructor and a
 * setCore/setGui pair in link. Leaving out the link pair gives that one command no core or gui
 * while all the others have them, and that only shows up when the command is used.
 */
public class ConcreteCoreCommandSet implements CoreCommandSet {

	/* Error */
	private AbstractCommand coreShowErrorCommand;

	/* Warning */
	private AbstractCommand coreShowWarningCommand;

	/* Yes/ No */
	private AbstractCommand coreShowYesNoCommand;

	/* Create */
	private AbstractCommand coreCreateProcessCommand;
	/**
	 * Each create field holds the object made in the constructor until its setter replaces it. It
	 * holds null only if a setter was given null, and link would then throw on it.
	 */
	private AbstractCommand coreCreateCPUCommand;
	private AbstractCommand coreCreateCOPROCommand;
	private AbstractCommand coreCreateMemoryCommand;
	private AbstractCommand coreCreatePortCommand;
	private AbstractCommand coreCreateFIFOCommand;
	private AbstractCommand coreCreateDataMappingCPUMemoryCommand;
	private AbstractCommand coreCreateInstructionMappingCPUMemoryCommand;
	private AbstractCommand coreCreateSoftAllocationCommand;
	private AbstractCommand coreCreateHardAllocationCommand;
	private AbstractCommand coreCreateNewArchitectureCommand;
	private AbstractCommand coreCreateNewProcessNetworkCommand;
	private AbstractCommand coreCreateNewAllocationsCommand;
	private AbstractCommand coreCreateNewModelCommand;

	/* Remove */
	private AbstractCommand coreRemoveProcessCommand;
	/**
	 * The remove fields mirror the create fields kind for kind, from process down to model. A new
	 * element kind usually needs a matching pair here and above, each with its own constructor
	 * line and link pair.
	 */
	private AbstractCommand coreRemoveCPUCommand;
	private AbstractCommand coreRemoveCOPROCommand;
	private AbstractCommand coreRemoveMemoryCommand;
	private AbstractCommand coreRemovePortCommand;
	private AbstractCommand coreRemoveFIFOCommand;
	private AbstractCommand coreRemoveDataMappingCPUMemoryCommand;
	private AbstractCommand coreRemoveInstructionMappingCPUMemoryCommand;
	private AbstractCommand coreRemoveSoftAllocationCommand;
	private AbstractCommand coreRemoveHardAllocationCommand;
	private AbstractCommand coreRemoveArchitectureCommand;
	private AbstractCommand coreRemoveProcessNetworkCommand;
	private AbstractCommand coreRemoveAllocationsCommand;
	private AbstractCommand coreRemoveModelCommand;

	/* Update */
	private AbstractCommand coreUpdateCPUCommand;
	/**
	 * Only eight element kinds have an update command. Architecture, process network, allocations,
	 * model and the two CPU–memory mappings are only created or removed through this set.
	 */
	private AbstractCommand coreUpdateCOPROCommand;
	private AbstractCommand coreUpdateMemoryCommand;
	private AbstractCommand coreUpdateProcessCommand;
	private AbstractCommand coreUpdatePortCommand;
	private AbstractCommand coreUpdateFIFOCommand;
	private AbstractCommand coreUpdateSoftAllocationCommand;
	private AbstractCommand coreUpdateHardAllocationCommand;

	/* Append */
	private AbstractCommand coreAppendOutputString;

	/* name and path */
	private AbstractCommand coreUpdateNameAndPathModel;
	/**
	 * Like every other field, this one is filled in the constructor and wired in link; its getter
	 * is what callers use after an import finishes.
	 */
	private AbstractCommand coreNotifyEndOfImport;

	

	/**
	 * @return the coreUpdateNameAndPathModel
	 */
	public AbstractCommand getCoreUpdateNameAndPathModel() {
		// Returns the held reference and never builds a command, so repeated calls give the same
		// object. Unlike the other accessors, this pair carries no @Override annotation.
		return coreUpdateNameAndPathModel;
	}

	/**
	 * @param coreUpdateNameAndPathModel
	 *            the coreUpdateNameAndPathModel to set
	 */
	public void setCoreUpdateNameAndPathModel(
			AbstractCommand coreUpdateNameAndPathModel) {
		// Replacing this command does not link the new object. Call link again, or set core and
		// gui on it directly, before it is used, or it runs without the core and gui the other
		// commands have.
		this.coreUpdateNameAndPathModel = coreUpdateNameAndPathModel;
	}

	/**
	 * Create a concrete instance of CoreCommandSet
	 */
	public ConcreteCoreCommandSet() {

		// Each setter writes a different field, so the order of these calls does not change the
		// result. Because the constructor goes through the setters rather than assigning fields, a
		// subclass that overrides a setter has that override run here, before the subclass's own
		// fields are initialised.
		setCoreShowErrorCommand(new CoreShowErrorCommand());
		setCoreShowWarningCommand(new CoreShowWarningCommand());
		setCoreShowYesNoCommand(new CoreShowYesNoCommand());

		// The create commands are built here with no arguments; they get their core and gui only
		// later, in link.
		setCoreCreateCPUCommand(new CoreCreateCPUCommand());
		setCoreCreateCOPROCommand(new CoreCreateCOPROCommand());
		setCoreCreateMemoryCommand(new CoreCreateMemoryCommand());
		setCoreCreateProcessCommand(new CoreCreateProcessCommand());
		setCoreCreatePortCommand(new CoreCreatePortCommand());
		setCoreCreateFIFOCommand(new CoreCreateFIFOCommand());
		setCoreCreateDataMappingCPUMemoryCommand(new CoreCreateDataMappingCPUMemoryCommand());
		setCoreCreateInstructionMappingCPUMemoryCommand(new CoreCreateInstructionMappingCPUMemoryCommand());
		setCoreCreateSoftAllocationCommand(new CoreCreateSoftAllocationCommand());
		setCoreCreateHardAllocationCommand(new CoreCreateHardAllocationCommand());
		setCoreCreateNewArchitectureCommand(new CoreCreateNewArchitectureCommand());
		setCoreCreateNewProcessNetworkCommand(new CoreCreateNewProcessNetworkCommand());
		setCoreCreateNewAllocationsCommand(new CoreCreateNewAllocationsCommand());
		setCoreCreateNewModelCommand(new CoreCreateNewModelCommand());
		
		// The remove commands follow the same pattern, one fresh instance per kind, none shared
		// with the create commands.
		setCoreRemoveCPUCommand(new CoreRemoveCPUCommand());
		setCoreRemoveCOPROCommand(new CoreRemoveCOPROCommand());
		setCoreRemoveMemoryCommand(new CoreRemoveMemoryCommand());
		setCoreRemoveProcessCommand(new CoreRemoveProcessCommand());
		setCoreRemovePortCommand(new CoreRemovePortCommand());
		setCoreRemoveFIFOCommand(new CoreRemoveFIFOCommand());
		setCoreRemoveDataMappingCPUMemoryCommand(new CoreRemoveDataMappingCPUMemoryCommand());
		setCoreRemoveInstructionMappingCPUMemoryCommand(new CoreRemoveInstructionMappingCPUMemoryCommand());
		setCoreRemoveSoftAllocationCommand(new CoreRemoveSoftAllocationCommand());
		setCoreRemoveHardAllocationCommand(new CoreRemoveHardAllocationCommand());
		setCoreRemoveArchitectureCommand(new CoreRemoveArchitectureCommand());
		setCoreRemoveProcessNetworkCommand(new CoreRemoveProcessNetworkCommand());
		setCoreRemoveAllocationsCommand(new CoreRemoveAllocationsCommand());
		setCoreRemoveModelCommand(new CoreRemoveModelCommand());

		// Only the eight update kinds are built, matching the eight update fields.
		setCoreUpdateCPUCommand(new CoreUpdateCPUCommand());
		setCoreUpdateCOPROCommand(new CoreUpdateCOPROCommand());
		setCoreUpdateMemoryCommand(new CoreUpdateMemoryCommand());
		setCoreUpdateProcessCommand(new CoreUpdateProcessCommand());
		setCoreUpdatePortCommand(new CoreUpdatePortCommand());
		setCoreUpdateFIFOCommand(new CoreUpdateFIFOCommand());
		setCoreUpdateSoftAllocationCommand(new CoreUpdateSoftAllocationCommand());
		setCoreUpdateHardAllocationCommand(new CoreUpdateHardAllocationCommand());

		// These last three cover output text, the model's name and path, and the end-of-import
		// notice; link wires them last.
		setCoreAppendOutputString(new CoreAppendOutputString());
		setCoreUpdateNameAndPathModel(new CoreUpdateNameAndPathModel());
		setCoreNotifyEndOfImport(new CoreNotifyEndOfImport());
		
	}

	/**
	 * Link every command to the given core and gui
	 *
	 */
	@Override
	public void link(Core core,Gui gui) {

		// Passes the same core and gui references to every command, so all commands act on one
		// shared Core and report through one shared Gui. This class does not check for null: a
		// null core or gui is handed on unchanged. A command field set to null makes its getter
		// return null and the call on it throw NullPointerException, which stops link partway. For
		// example, if the remove-CPU command were null, the dialog and create commands would
		// already be linked, and the remaining remove, update and output commands would keep
		// whatever core and gui they had before.
		getCoreShowErrorCommand().setCore(core);
		getCoreShowErrorCommand().setGui(gui);
		getCoreShowWarningCommand().setCore(core);
		getCoreShowWarningCommand().setGui(gui);
		getCoreShowYesNoCommand().setCore(core);
		getCoreShowYesNoCommand().setGui(gui);

		
		// Each command is reached through its getter rather than its field, so a subclass
		// overriding a getter changes which object gets linked.
		getCoreCreateCPUCommand().setCore(core);
		getCoreCreateCPUCommand().setGui(gui);
		getCoreCreateCOPROCommand().setCore(core);
		getCoreCreateCOPROCommand().setGui(gui);
		getCoreCreateMemoryCommand().setCore(core);
		getCoreCreateMemoryCommand().setGui(gui);
		getCoreCreateProcessCommand().setCore(core);
		getCoreCreateProcessCommand().setGui(gui);
		getCoreCreatePortCommand().setCore(core);
		getCoreCreatePortCommand().setGui(gui);
		getCoreCreateFIFOCommand().setCore(core);
		getCoreCreateFIFOCommand().setGui(gui);
		getCoreCreateDataMappingCPUMemoryCommand().setCore(core);
		getCoreCreateDataMappingCPUMemoryCommand().setGui(gui);
		getCoreCreateInstructionMappingCPUMemoryCommand().setCore(core);
		getCoreCreateInstructionMappingCPUMemoryCommand().setGui(gui);
		getCoreCreateSoftAllocationCommand().setCore(core);
		getCoreCreateSoftAllocationCommand().setGui(gui);
		getCoreCreateHardAllocationCommand().setCore(core);
		getCoreCreateHardAllocationCommand().setGui(gui);
		getCoreCreateNewArchitectureCommand().setCore(core);
		getCoreCreateNewArchitectureCommand().setGui(gui);
		getCoreCreateNewArchitectureCommand().setCore(core);
		getCoreCreateNewArchitectureCommand().setGui(gui);
		getCoreCreateNewProcessNetworkCommand().setCore(core);
		getCoreCreateNewProcessNetworkCommand().setGui(gui);
		getCoreCreateNewAllocationsCommand().setCore(core);
		getCoreCreateNewAllocationsCommand().setGui(gui);
		getCoreCreateNewModelCommand().setCore(core);
		getCoreCreateNewModelCommand().setGui(gui);
		
		// Remove commands receive the same core and gui as the create commands, so a remove can
		// act on elements a create added through the same Core.
		getCoreRemoveCPUCommand().setCore(core);
		getCoreRemoveCPUCommand().setGui(gui);
		getCoreRemoveCOPROCommand().setCore(core);
		getCoreRemoveCOPROCommand().setGui(gui);
		getCoreRemoveMemoryCommand().setCore(core);
		getCoreRemoveMemoryCommand().setGui(gui);
		getCoreRemoveProcessCommand().setCore(core);
		getCoreRemoveProcessCommand().setGui(gui);
		getCoreRemovePortCommand().setCore(core);
		getCoreRemovePortCommand().setGui(gui);
		getCoreRemoveFIFOCommand().setCore(core);
		getCoreRemoveFIFOCommand().setGui(gui);
		getCoreRemoveDataMappingCPUMemoryCommand().setCore(core);
		getCoreRemoveDataMappingCPUMemoryCommand().setGui(gui);
		getCoreRemoveInstructionMappingCPUMemoryCommand().setCore(core);
		getCoreRemoveInstructionMappingCPUMemoryCommand().setGui(gui);
		getCoreRemoveSoftAllocationCommand().setCore(core);
		getCoreRemoveSoftAllocationCommand().setGui(gui);
		getCoreRemoveHardAllocationCommand().setCore(core);
		getCoreRemoveHardAllocationCommand().setGui(gui);
		getCoreRemoveArchitectureCommand().setCore(core);
		getCoreRemoveArchitectureCommand().setGui(gui);
		getCoreRemoveArchitectureCommand().setCore(core);
		getCoreRemoveArchitectureCommand().setGui(gui);
		getCoreRemoveProcessNetworkCommand().setCore(core);
		getCoreRemoveProcessNetworkCommand().setGui(gui);
		getCoreRemoveAllocationsCommand().setCore(core);
		getCoreRemoveAllocationsCommand().setGui(gui);
		getCoreRemoveModelCommand().setCore(core);
		getCoreRemoveModelCommand().setGui(gui);

		// Update commands are wired in a different order from their fields and the constructor.
		// Order does not matter here, because each pair of calls touches only its own object.
		getCoreUpdateCOPROCommand().setCore(core);
		getCoreUpdateCOPROCommand().setGui(gui);
		getCoreUpdateCPUCommand().setCore(core);
		getCoreUpdateCPUCommand().setGui(gui);
		getCoreUpdateMemoryCommand().setCore(core);
		getCoreUpdateMemoryCommand().setGui(gui);
		getCoreUpdateProcessCommand().setCore(core);
		getCoreUpdateProcessCommand().setGui(gui);
		getCoreUpdatePortCommand().setCore(core);
		getCoreUpdatePortCommand().setGui(gui);
		getCoreUpdateFIFOCommand().setCore(core);
		getCoreUpdateFIFOCommand().setGui(gui);
		getCoreUpdateSoftAllocationCommand().setCore(core);
		getCoreUpdateSoftAllocationCommand().setGui(gui);
		getCoreUpdateHardAllocationCommand().setCore(core);
		getCoreUpdateHardAllocationCommand().setGui(gui);

		// The output-string command shares the Gui with the dialog commands, so text it appends
		// and dialogs they show go to the same Gui object.
		getCoreAppendOutputString().setCore(core);
		getCoreAppendOutputString().setGui(gui);

		// Without this pair the name-and-path command would stay unlinked, since its accessors sit
		// outside the block of interface overrides and are easy to leave out.
		getCoreUpdateNameAndPathModel().setCore(core);
		getCoreUpdateNameAndPathModel().setGui(gui);
		
		// Wired last. Calling link a second time with other references simply overwrites the core
		// and gui on every command, including this one.
		getCoreNotifyEndOfImport().setCore(core);
		getCoreNotifyEndOfImport().setGui(gui);
		
	
		
	}



	/**
	 * @return the coreCreateProcessCommand
	 */
	@Override
	public AbstractCommand getCoreCreateProcessCommand() {
		// Returns the stored reference, so every caller works with this one process-creation
		// command and sees any state an earlier caller left on it.
		return coreCreateProcessCommand;
	}

	/**
	 * @param coreCreateProcessCommand
	 *            the coreCreateProcessCommand to set
	 */
	@Override
	public void setCoreCreateProcessCommand(AbstractCommand coreCreateProcessCommand) {
		// The new object replaces the old one for all later getter calls, but code that already
		// holds the old object keeps using it, with its old core and gui.
		this.coreCreateProcessCommand = coreCreateProcessCommand;
	}

	/**
	 * @return the coreCreateCPUCommand
	 */
	@Override
	public AbstractCommand getCoreCreateCPUCommand() {
		// After construction this is non-null unless a setter was given null; the getter itself
		// never creates a fallback.
		return coreCreateCPUCommand;
	}

	/**
	 * @param coreCreateCPUCommand
	 *            the coreCreateCPUCommand to set
	 */
	@Override
	public void setCoreCreateCPUCommand(AbstractCommand coreCreateCPUCommand) {
		// Storing a command here does not link it; only link hands out core and gui.
		this.coreCreateCPUCommand = coreCreateCPUCommand;
	}

	/**
	 * @return the coreCreateCOPROCommand
	 */
	@Override
	public AbstractCommand getCoreCreateCOPROCommand() {
		return coreCreateCOPROCommand;
	}

	/**
	 * @param coreCreateCOPROCommand
	 *            the coreCreateCOPROCommand to set
	 */
	@Override
	public void setCoreCreateCOPROCommand(AbstractCommand coreCreateCOPROCommand) {
		// Same replacement rule as the other setters: no copy is made, so the caller and this set
		// share the object passed in.
		this.coreCreateCOPROCommand = coreCreateCOPROCommand;
	}

	/**
	 * @return the coreCreateMemoryCommand
	 */
	@Override
	public AbstractCommand getCoreCreateMemoryCommand() {
		return coreCreateMemoryCommand;
	}

	/**
	 * @param coreCreateMemoryCommand
	 *            the coreCreateMemoryCommand to set
	 */
	@Override
	public void setCoreCreateMemoryCommand(AbstractCommand coreCreateMemoryCommand) {
		// A later link call reaches whatever object is stored here at that moment, not the one the
		// constructor made.
		this.coreCreateMemoryCommand = coreCreateMemoryCommand;
	}

	/**
	 * @return the coreCreatePortCommand
	 */
	@Override
	public AbstractCommand getCoreCreatePortCommand() {
		// Port creation shares nothing with port update or removal; each kind has its own object
		// and field.
		return coreCreatePortCommand;
	}

	/**
	 * @param coreCreatePortCommand
	 *            the coreCreatePortCommand to set
	 */
	@Override
	public void setCoreCreatePortCommand(AbstractCommand coreCreatePortCommand) {
		this.coreCreatePortCommand = coreCreatePortCommand;
	}

	/**
	 * @return the coreCreateFIFOCommand
	 */
	@Override
	public AbstractCommand getCoreCreateFIFOCommand() {
		// Returns the single FIFO-creation command; concurrent callers get the same instance, and
		// this class adds no locking around it.
		return coreCreateFIFOCommand;
	}

	/**
	 * @param coreCreateFIFOCommand
	 *            the coreCreateFIFOCommand to set
	 */
	@Override
	public void setCoreCreateFIFOCommand(AbstractCommand coreCreateFIFOCommand) {
		this.coreCreateFIFOCommand = coreCreateFIFOCommand;
	}

	/**
	 * @return the coreCreateDataMappingCPUMemoryCommand
	 */
	@Override
	public AbstractCommand getCoreCreateDataMappingCPUMemoryCommand() {
		// The data mapping and the instruction mapping each have their own create command, so
		// replacing one does not affect the other.
		return coreCreateDataMappingCPUMemoryCommand;
	}

	/**
	 * @param coreCreateDataMappingCPUMemoryCommand
	 *            the coreCreateDataMappingCPUMemoryCommand to set
	 */
	@Override
	public void setCoreCreateDataMappingCPUMemoryCommand(AbstractCommand coreCreateDataMappingCPUMemoryCommand) {
		this.coreCreateDataMappingCPUMemoryCommand = coreCreateDataMappingCPUMemoryCommand;
	}

	/**
	 * @return the coreCreateInstructionMappingCPUMemoryCommand
	 */
	@Override
	public AbstractCommand getCoreCreateInstructionMappingCPUMemoryCommand() {
		return coreCreateInstructionMappingCPUMemoryCommand;
	}

	/**
	 * @param coreCreateInstructionMappingCPUMemoryCommand
	 *            the coreCreateInstructionMappingCPUMemoryCommand to set
	 */
	@Override
	public void setCoreCreateInstructionMappingCPUMemoryCommand(AbstractCommand coreCreateInstructionMappingCPUMemoryCommand) {
		// Setting null here leaves link to throw when it reaches this command's turn.
		this.coreCreateInstructionMappingCPUMemoryCommand = coreCreateInstructionMappingCPUMemoryCommand;
	}

	/**
	 * @return the coreCreateSoftAllocationCommand
	 */
	@Override
	public AbstractCommand getCoreCreateSoftAllocationCommand() {
		return coreCreateSoftAllocationCommand;
	}

	/**
	 * @param coreCreateSoftAllocationCommand
	 *            the coreCreateSoftAllocationCommand to set
	 */
	@Override
	public void setCoreCreateSoftAllocationCommand(AbstractCommand coreCreateSoftAllocationCommand) {
		// Soft and hard allocations use separate create, update and remove commands, all six held
		// as distinct fields.
		this.coreCreateSoftAllocationCommand = coreCreateSoftAllocationCommand;
	}

	/**
	 * @return the coreCreateHardAllocationCommand
	 */
	@Override
	public AbstractCommand getCoreCreateHardAllocationCommand() {
		return coreCreateHardAllocationCommand;
	}

	/**
	 * @param coreCreateHardAllocationCommand
	 *            the coreCreateHardAllocationCommand to set
	 */
	@Override
	public void setCoreCreateHardAllocationCommand(AbstractCommand coreCreateHardAllocationCommand) {
		// The stored object is returned and replaced as is; this setter checks neither type nor
		// null.
		this.coreCreateHardAllocationCommand = coreCreateHardAllocationCommand;
	}

	/**
	 * @return the coreCreateNewArchitectureCommand
	 */
	@Override
	public AbstractCommand getCoreCreateNewArchitectureCommand() {
		return coreCreateNewArchitectureCommand;
	}

	/**
	 * @param coreCreateNewArchitectureCommand
	 *            the coreCreateNewArchitectureCommand to set
	 */
	@Override
	public void setCoreCreateNewArchitectureCommand(AbstractCommand coreCreateNewArchitectureCommand) {
		// The new-architecture command is built once in the constructor and reused for every
		// caller through the getter.
		this.coreCreateNewArchitectureCommand = coreCreateNewArchitectureCommand;
	}

	/**
	 * @return the coreCreateNewAllocationsCommand
	 */
	@Override
	public AbstractCommand getCoreCreateNewAllocationsCommand() {
		// Creation of a whole new allocations set is separate from creating single soft or hard
		// allocations above.
		return coreCreateNewAllocationsCommand;
	}

	/**
	 * @param coreCreateNewAllocationsCommand
	 *            the coreCreateNewAllocationsCommand to set
	 */
	@Override
	public void setCoreCreateNewAllocationsCommand(AbstractCommand coreCreateNewAllocationsCommand) {
		this.coreCreateNewAllocationsCommand = coreCreateNewAllocationsCommand;
	}

	/**
	 * @return the coreCreateNewProcessNetworkCommand
	 */
	@Override
	public AbstractCommand getCoreCreateNewProcessNetworkCommand() {
		return coreCreateNewProcessNetworkCommand;
	}

	/**
	 * @param coreCreateNewProcessNetworkCommand
	 *            the coreCreateNewProcessNetworkCommand to set
	 */
	@Override
	public void setCoreCreateNewProcessNetworkCommand(AbstractCommand coreCreateNewProcessNetworkCommand) {
		// Replacing this after link means the new process-network command has no core or gui from
		// this class until link runs again.
		this.coreCreateNewProcessNetworkCommand = coreCreateNewProcessNetworkCommand;
	}

	/**
	 * @return the coreCreateNewModelCommand
	 */
	@Override
	public AbstractCommand getCoreCreateNewModelCommand() {
		// Returns the command for a new model; its remove counterpart is held in its own field
		// further down.
		return coreCreateNewModelCommand;
	}

	/**
	 * @param coreCreateNewModelCommand the coreCreateNewModelCommand to set
	 */
	@Override
	public void setCoreCreateNewModelCommand(AbstractCommand coreCreateNewModelCommand) {
		this.coreCreateNewModelCommand = coreCreateNewModelCommand;
	}
	
	/**
	 * @return the coreRemoveProcessCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveProcessCommand() {
		return coreRemoveProcessCommand;
	}

	/**
	 * @param coreRemoveProcessCommand
	 *            the coreRemoveProcessCommand to set
	 */
	@Override
	public void setCoreRemoveProcessCommand(AbstractCommand coreRemoveProcessCommand) {
		// As with every setter here, the previous object is dropped from this set but is not
		// modified or unlinked.
		this.coreRemoveProcessCommand = coreRemoveProcessCommand;
	}

	/**
	 * @return the coreRemoveCPUCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveCPUCommand() {
		return coreRemoveCPUCommand;
	}

	/**
	 * @param coreRemoveCPUCommand
	 *            the coreRemoveCPUCommand to set
	 */
	@Override
	public void setCoreRemoveCPUCommand(AbstractCommand coreRemoveCPUCommand) {
		// The CPU remove command is independent of the CPU create and update commands; changing
		// one leaves the others as they were.
		this.coreRemoveCPUCommand = coreRemoveCPUCommand;
	}

	/**
	 * @return the coreRemoveCOPROCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveCOPROCommand() {
		return coreRemoveCOPROCommand;
	}

	/**
	 * @param coreRemoveCOPROCommand
	 *            the coreRemoveCOPROCommand to set
	 */
	@Override
	public void setCoreRemoveCOPROCommand(AbstractCommand coreRemoveCOPROCommand) {
		this.coreRemoveCOPROCommand = coreRemoveCOPROCommand;
	}

	/**
	 * @return the coreRemoveMemoryCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveMemoryCommand() {
		return coreRemoveMemoryCommand;
	}

	/**
	 * @param coreRemoveMemoryCommand
	 *            the coreRemoveMemoryCommand to set
	 */
	@Override
	public void setCoreRemoveMemoryCommand(AbstractCommand coreRemoveMemoryCommand) {
		// Storing an unlinked object here affects only memory removal; other commands keep their
		// own core and gui.
		this.coreRemoveMemoryCommand = coreRemoveMemoryCommand;
	}

	/**
	 * @return the coreRemovePortCommand
	 */
	@Override
	public AbstractCommand getCoreRemovePortCommand() {
		return coreRemovePortCommand;
	}

	/**
	 * @param coreRemovePortCommand
	 *            the coreRemovePortCommand to set
	 */
	@Override
	public void setCoreRemovePortCommand(AbstractCommand coreRemovePortCommand) {
		this.coreRemovePortCommand = coreRemovePortCommand;
	}

	/**
	 * @return the coreRemoveFIFOCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveFIFOCommand() {
		return coreRemoveFIFOCommand;
	}

	/**
	 * @param coreRemoveFIFOCommand
	 *            the coreRemoveFIFOCommand to set
	 */
	@Override
	public void setCoreRemoveFIFOCommand(AbstractCommand coreRemoveFIFOCommand) {
		// No check ties this object to the FIFO-creation command; create and remove for a FIFO can
		// be swapped independently.
		this.coreRemoveFIFOCommand = coreRemoveFIFOCommand;
	}

	/**
	 * @return the coreRemoveDataMappingCPUMemoryCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveDataMappingCPUMemoryCommand() {
		return coreRemoveDataMappingCPUMemoryCommand;
	}

	/**
	 * @param coreRemoveDataMappingCPUMemoryCommand
	 *            the coreRemoveDataMappingCPUMemoryCommand to set
	 */
	@Override
	public void setCoreRemoveDataMappingCPUMemoryCommand(AbstractCommand coreRemoveDataMappingCPUMemoryCommand) {
		this.coreRemoveDataMappingCPUMemoryCommand = coreRemoveDataMappingCPUMemoryCommand;
	}

	/**
	 * @return the coreRemoveInstructionMappingCPUMemoryCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveInstructionMappingCPUMemoryCommand() {
		return coreRemoveInstructionMappingCPUMemoryCommand;
	}

	/**
	 * @param coreRemoveInstructionMappingCPUMemoryCommand
	 *            the coreRemoveInstructionMappingCPUMemoryCommand to set
	 */
	@Override
	public void setCoreRemoveInstructionMappingCPUMemoryCommand(AbstractCommand coreRemoveInstructionMappingCPUMemoryCommand) {
		// Both mapping remove commands are set separately, matching their separate create
		// commands.
		this.coreRemoveInstructionMappingCPUMemoryCommand = coreRemoveInstructionMappingCPUMemoryCommand;
	}

	/**
	 * @return the coreRemoveSoftAllocationCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveSoftAllocationCommand() {
		return coreRemoveSoftAllocationCommand;
	}

	/**
	 * @param coreRemoveSoftAllocationCommand
	 *            the coreRemoveSoftAllocationCommand to set
	 */
	@Override
	public void setCoreRemoveSoftAllocationCommand(AbstractCommand coreRemoveSoftAllocationCommand) {
		this.coreRemoveSoftAllocationCommand = coreRemoveSoftAllocationCommand;
	}

	/**
	 * @return the coreRemoveHardAllocationCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveHardAllocationCommand() {
		// Returns the stored hard-allocation removal command, one shared instance for all callers.
		return coreRemoveHardAllocationCommand;
	}

	/**
	 * @param coreRemoveHardAllocationCommand
	 *            the coreRemoveHardAllocationCommand to set
	 */
	@Override
	public void setCoreRemoveHardAllocationCommand(AbstractCommand coreRemoveHardAllocationCommand) {
		this.coreRemoveHardAllocationCommand = coreRemoveHardAllocationCommand;
	}

	/**
	 * @return the coreRemoveArchitectureCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveArchitectureCommand() {
		return coreRemoveArchitectureCommand;
	}

	/**
	 * @param coreRemoveArchitectureCommand
	 *            the coreRemoveArchitectureCommand to set
	 */
	@Override
	public void setCoreRemoveArchitectureCommand(AbstractCommand coreRemoveArchitectureCommand) {
		// The architecture remove command is replaced here; link uses whatever is stored at the
		// time it runs.
		this.coreRemoveArchitectureCommand = coreRemoveArchitectureCommand;
	}

	/**
	 * @return the coreRemoveProcessNetworkCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveProcessNetworkCommand() {
		return coreRemoveProcessNetworkCommand;
	}

	/**
	 * @param coreRemoveProcessNetworkCommand
	 *            the coreRemoveProcessNetworkCommand to set
	 */
	@Override
	public void setCoreRemoveProcessNetworkCommand(AbstractCommand coreRemoveProcessNetworkCommand) {
		this.coreRemoveProcessNetworkCommand = coreRemoveProcessNetworkCommand;
	}

	/**
	 * @return the coreRemoveAllocationsCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveAllocationsCommand() {
		return coreRemoveAllocationsCommand;
	}

	/**
	 * @param coreRemoveAllocationsCommand
	 *            the coreRemoveAllocationsCommand to set
	 */
	@Override
	public void setCoreRemoveAllocationsCommand(AbstractCommand coreRemoveAllocationsCommand) {
		// Removal of the whole allocations set is separate from removing a single soft or hard
		// allocation.
		this.coreRemoveAllocationsCommand = coreRemoveAllocationsCommand;
	}

	/**
	 * @return the coreRemoveModelCommand
	 */
	@Override
	public AbstractCommand getCoreRemoveModelCommand() {
		return coreRemoveModelCommand;
	}

	/**
	 * @param coreRemoveModelCommand
	 *            the coreRemoveModelCommand to set
	 */
	@Override
	public void setCoreRemoveModelCommand(AbstractCommand coreRemoveModelCommand) {
		// Replacing the model remove command leaves the model create command untouched.
		this.coreRemoveModelCommand = coreRemoveModelCommand;
	}

	/**
	 * @return the coreUpdateCOPROCommand
	 */
	@Override
	public AbstractCommand getCoreUpdateCOPROCommand() {
		return coreUpdateCOPROCommand;
	}

	/**
	 * @param coreUpdateCOPROCommand
	 *            the coreUpdateCOPROCommand to set
	 */
	@Override
	public void setCoreUpdateCOPROCommand(AbstractCommand coreUpdateCOPROCommand) {
		// Update commands follow the same store-only rule: no linking happens inside the setter.
		this.coreUpdateCOPROCommand = coreUpdateCOPROCommand;
	}

	/**
	 * @return the coreUpdateCPUCommand
	 */
	@Override
	public AbstractCommand getCoreUpdateCPUCommand() {
		return coreUpdateCPUCommand;
	}

	/**
	 * @param coreUpdateCPUCommand
	 *            the coreUpdateCPUCommand to set
	 */
	@Override
	public void setCoreUpdateCPUCommand(AbstractCommand coreUpdateCPUCommand) {
		// The CPU update command has its own object, separate from CPU create and remove.
		this.coreUpdateCPUCommand = coreUpdateCPUCommand;
	}

	/**
	 * @return the coreUpdateMemoryCommand
	 */
	@Override
	public AbstractCommand getCoreUpdateMemoryCommand() {
		return coreUpdateMemoryCommand;
	}

	/**
	 * @param coreUpdateMemoryCommand
	 *            the coreUpdateMemoryCommand to set
	 */
	@Override
	public void setCoreUpdateMemoryCommand(AbstractCommand coreUpdateMemoryCommand) {
		this.coreUpdateMemoryCommand = coreUpdateMemoryCommand;
	}

	/**
	 * @return the coreShowErrorCommand
	 */
	@Override
	public AbstractCommand getCoreShowErrorCommand() {
		// The error command is reached through this. Reading via this.field and via the bare field
		// name, as other getters do, give the same result.
		return this.coreShowErrorCommand;
	}

	/**
	 *@param coreShowErrorCommand
	 * 			the coreShowErrorCommand to set
	 */
	@Override
	public void setCoreShowErrorCommand(AbstractCommand coreShowErrorCommand) {
		// A replacement error command needs linking like any other before it can reach the Gui.
		this.coreShowErrorCommand = coreShowErrorCommand;
	}

	/**
	 * @return the coreShowWarningCommand
	 */
	@Override
	public AbstractCommand getCoreShowWarningCommand() {
		return this.coreShowWarningCommand;
	}

	/**
	 * @param coreShowWarningCommand
	 * 			the coreShowWarningCommand to set
	 */
	@Override
	public void setCoreShowWarningCommand(AbstractCommand coreShowWarningCommand) {
		// Warnings use their own command object, separate from errors, so either can be swapped
		// alone.
		this.coreShowWarningCommand = coreShowWarningCommand;
	}

	/**
	 * @return the coreUpdateProcessCommand
	 */
	@Override
	public AbstractCommand getCoreUpdateProcessCommand() {
		return coreUpdateProcessCommand;
	}

	/**
	 * @param coreUpdateProcessCommand the coreUpdateProcessCommand to set
	 */
	@Override
	public void setCoreUpdateProcessCommand(AbstractCommand coreUpdateProcessCommand) {
		// Same store-only rule for the process update command; relinking is the caller's task.
		this.coreUpdateProcessCommand = coreUpdateProcessCommand;
	}

	/**
	 * @return the coreUpdatePortCommand
	 */
	@Override
	public AbstractCommand getCoreUpdatePortCommand() {
		return coreUpdatePortCommand;
	}

	/**
	 * @param coreUpdatePortCommand the coreUpdatePortCommand to set
	 */
	@Override
	public void setCoreUpdatePortCommand(AbstractCommand coreUpdatePortCommand) {
		this.coreUpdatePortCommand = coreUpdatePortCommand;
	}

	/**
	 * @return the coreUpdateFIFOCommand
	 */
	@Override
	public AbstractCommand getCoreUpdateFIFOCommand() {
		return coreUpdateFIFOCommand;
	}

	/**
	 * @param coreUpdateFIFOCommand the coreUpdateFIFOCommand to set
	 */
	@Override
	public void setCoreUpdateFIFOCommand(AbstractCommand coreUpdateFIFOCommand) {
		// The FIFO update command is replaced here without touching FIFO create or remove.
		this.coreUpdateFIFOCommand = coreUpdateFIFOCommand;
	}

	/**
	 * @return the coreUpdateSoftAllocationCommand
	 */
	@Override
	public AbstractCommand getCoreUpdateSoftAllocationCommand() {
		return coreUpdateSoftAllocationCommand;
	}

	/**
	 * @param coreUpdateSoftAllocationCommand the coreUpdateSoftAllocationCommand to set
	 */
	@Override
	public void setCoreUpdateSoftAllocationCommand(AbstractCommand coreUpdateSoftAllocationCommand) {
		// The soft-allocation update is one of only two allocation update commands, alongside the
		// hard one below.
		this.coreUpdateSoftAllocationCommand = coreUpdateSoftAllocationCommand;
	}

	/**
	 * @return the coreUpdateHardAllocationCommand
	 */
	@Override
	public AbstractCommand getCoreUpdateHardAllocationCommand() {
		return coreUpdateHardAllocationCommand;
	}

	/**
	 * @param coreUpdateHardAllocationCommand the coreUpdateHardAllocationCommand to set
	 */
	@Override
	public void setCoreUpdateHardAllocationCommand(AbstractCommand coreUpdateHardAllocationCommand) {
		this.coreUpdateHardAllocationCommand = coreUpdateHardAllocationCommand;
	}

	/**
	 * @return the coreAppendOutputString
	 */
	@Override
	public AbstractCommand getCoreAppendOutputString() {
		// Returns the shared output-string command. Any text-building state it keeps is common to
		// all callers.
		return coreAppendOutputString;
	}

	/**
	 * @param coreAppendOutputString the coreAppendOutputString to set
	 */
	@Override
	public void setCoreAppendOutputString(AbstractCommand coreAppendOutputString) {
		this.coreAppendOutputString = coreAppendOutputString;
	}

	/**
	 * @return the coreShowYesNoCommand
	 */
	@Override
	public AbstractCommand getCoreShowYesNoCommand() {
		return coreShowYesNoCommand;
	}

	/**
	 * @param coreShowYesNoCommand the coreShowYesNoCommand to set
	 */
	@Override
	public void setCoreShowYesNoCommand(AbstractCommand coreShowYesNoCommand) {
		// The yes/no command is separate from the error and warning commands, though all three are
		// built and linked first.
		this.coreShowYesNoCommand = coreShowYesNoCommand;
	}
	/**
	 * @return the coreNotifyEndOfImport
	 */
	@Override
	public AbstractCommand getCoreNotifyEndOfImport() {
		// Returns the end-of-import command, which the constructor and link treat like every other
		// command.
		return coreNotifyEndOfImport;
	}

	/**
	 * @param coreNotifyEndOfImport the coreNotifyEndOfImport to set
	 */
	@Override
	public void setCoreNotifyEndOfImport(AbstractCommand coreNotifyEndOfImport) {
		// The last setter; as with all others, a command stored here after link needs link to run
		// again before it has this set's core and gui.
		this.coreNotifyEndOfImport = coreNotifyEndOfImport;
	}

}
