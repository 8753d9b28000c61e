/*
 * Declares the commands the Core fires to update the GUI, grouped as message display, create,
 * remove and update, each fetched by a getter and replaceable by a setter. The concrete commands
 * take no arguments: at execute time they read the Core's current state, mostly the matching
 * object in getMsnObjectSet or the show message, and pass it to one Gui method, so the Core must
 * store that value before running the command. link hands the Core and Gui to the commands.
 */
package command;

import core.Core;

import gui.Gui;

/**
 * The CoreCommandSet. All type of Commands that the Core has sent to the GUI
 *
 */
public interface CoreCommandSet {
    //SHOW GENERICS MESSAGES
    Command getCoreShowErrorCommand();
    /**
     * Warning, like error and yes/no, reads getShowMessage, so one stored message serves whichever
     * of the three runs next.
     */
    Command getCoreShowWarningCommand();
    Command getCoreShowYesNoCommand();

    //CREATE
    Command getCoreCreateProcessCommand();
    Command getCoreCreateCPUCommand();
    Command getCoreCreateCOPROCommand();
    Command getCoreCreateMemoryCommand();
    Command getCoreCreatePortCommand();
    Command getCoreCreateFIFOCommand();
    Command getCoreCreateDataMappingCPUMemoryCommand();
    Command getCoreCreateInstructionMappingCPUMemoryCommand();
    Command getCoreCreateSoftAllocationCommand();
    Command getCoreCreateHardAllocationCommand();
    /**
     * The new architecture, process network, allocations and model commands call the Gui with no
     * argument and read no Core state.
     */
    Command getCoreCreateNewArchitectureCommand();
    Command getCoreCreateNewProcessNetworkCommand();
    Command getCoreCreateNewAllocationsCommand();
    Command getCoreCreateNewModelCommand();

    //REMOVE
    Command getCoreRemoveProcessCommand();
    /**
     * Each single-object remove passes the matching object from getMsnObjectSet to the Gui, so the
     * set must still hold the removed item.
     */
    Command getCoreRemoveCPUCommand();
    Command getCoreRemoveCOPROCommand();
    Command getCoreRemoveMemoryCommand();
    Command getCoreRemovePortCommand();
    Command getCoreRemoveFIFOCommand();
    Command getCoreRemoveDataMappingCPUMemoryCommand();
    Command getCoreRemoveInstructionMappingCPUMemoryCommand();
    Command getCoreRemoveSoftAllocationCommand();
    Command getCoreRemoveHardAllocationCommand();
    /**
     * Removing an architecture, process network, allocations or model runs an empty execute, so
     * these four commands leave the Gui unchanged.
     */
    Command getCoreRemoveArchitectureCommand();
    Command getCoreRemoveProcessNetworkCommand();
    Command getCoreRemoveAllocationsCommand();
    Command getCoreRemoveModelCommand();

    //UPDATE
    Command getCoreUpdateCPUCommand();
    /**
     * Each update command passes the object of its kind from getMsnObjectSet to the matching Gui
     * update method; mappings have no update here.
     */
    Command getCoreUpdateCOPROCommand();
    Command getCoreUpdateMemoryCommand();
    Command getCoreUpdateProcessCommand();
    Command getCoreUpdatePortCommand();
    Command getCoreUpdateFIFOCommand();
    Command getCoreUpdateSoftAllocationCommand();
    Command getCoreUpdateHardAllocationCommand();
    /**
     * Appends getCommandMessage, a separate Core value from the show message used by the error,
     * warning and yes/no commands.
     */
    Command getCoreAppendOutputString();

    /**
     * Sends the workspace path, project name and card number together in one Gui call.
     */
    Command getCoreUpdateNameAndPathModel();
    /**
     * Tells the Gui an import finished; it carries no Core data.
     */
    Command getCoreNotifyEndOfImport();

    //SETTERS
    void setCoreCreateProcessCommand(AbstractCommand coreCreateProcessCommand);
    /**
     * Setters take AbstractCommand rather than Command, so every replacement has setCore and
     * setGui and reaches getCore and getGui while executing.
     */
    void setCoreCreateCPUCommand(AbstractCommand coreCreateCPUCommand);
    void setCoreCreateCOPROCommand(AbstractCommand coreCreateCOPROCommand);
    void setCoreCreateMemoryCommand(AbstractCommand coreCreateMemoryCommand);
    void setCoreCreatePortCommand(AbstractCommand coreCreatePortCommand);
    void setCoreCreateFIFOCommand(AbstractCommand coreCreateFIFOCommand);
    void setCoreCreateDataMappingCPUMemoryCommand(AbstractCommand coreCreateDataMappingCPUMemoryCommand);
    void setCoreCreateInstructionMappingCPUMemoryCommand(AbstractCommand coreCreateInstructionMappingCPUMemoryCommand);
    void setCoreCreateSoftAllocationCommand(AbstractCommand coreCreateSoftAllocationCommand);
    void setCoreCreateHardAllocationCommand(AbstractCommand coreCreateHardAllocationCommand);
    void setCoreCreateNewArchitectureCommand(AbstractCommand coreCreateNewArchitectureCommand);
    void setCoreCreateNewAllocationsCommand(AbstractCommand coreCreateNewAllocationsCommand);
    void setCoreCreateNewProcessNetworkCommand(AbstractCommand coreCreateNewProcessNetworkCommand);
    void setCoreCreateNewModelCommand(AbstractCommand coreCreateNewModelCommand);
    void setCoreRemoveProcessCommand(AbstractCommand coreRemoveProcessCommand);
    void setCoreRemoveCPUCommand(AbstractCommand coreRemoveCPUCommand);
    void setCoreRemoveCOPROCommand(AbstractCommand coreRemoveCOPROCommand);
    void setCoreRemoveMemoryCommand(AbstractCommand coreRemoveMemoryCommand);
    void setCoreRemovePortCommand(AbstractCommand coreRemovePortCommand);
    void setCoreRemoveFIFOCommand(AbstractCommand coreRemoveFIFOCommand);
    void setCoreRemoveDataMappingCPUMemoryCommand(AbstractCommand coreRemoveDataMappingCPUMemoryCommand);
    void setCoreRemoveInstructionMappingCPUMemoryCommand(AbstractCommand coreRemoveInstructionMappingCPUMemoryCommand);
    void setCoreRemoveSoftAllocationCommand(AbstractCommand coreRemoveSoftAllocationCommand);
    void setCoreRemoveHardAllocationCommand(AbstractCommand coreRemoveHardAllocationCommand);
    void setCoreRemoveArchitectureCommand(AbstractCommand coreRemoveArchitectureCommand);
    void setCoreRemoveProcessNetworkCommand(AbstractCommand coreRemoveProcessNetworkCommand);
    void setCoreRemoveAllocationsCommand(AbstractCommand coreRemoveAllocationsCommand);
    void setCoreRemoveModelCommand(AbstractCommand coreRemoveModelCommand);
    void setCoreUpdateCOPROCommand(AbstractCommand coreUpdateCOPROCommand);
    void setCoreUpdateCPUCommand(AbstractCommand coreUpdateCPUCommand);
    void setCoreUpdateMemoryCommand(AbstractCommand coreUpdateMemoryCommand);
    void setCoreShowErrorCommand(AbstractCommand coreShowErrorCommand);
    void setCoreShowWarningCommand(AbstractCommand coreShowWarningCommand);
    void setCoreUpdateProcessCommand(AbstractCommand coreUpdateProcessCommand);
    void setCoreUpdatePortCommand(AbstractCommand coreUpdatePortCommand);
    void setCoreUpdateFIFOCommand(AbstractCommand coreUpdateFIFOCommand);
    void setCoreUpdateSoftAllocationCommand(AbstractCommand coreUpdateSoftAllocationCommand);
    void setCoreUpdateHardAllocationCommand(AbstractCommand coreUpdateHardAllocationCommand);
    void setCoreAppendOutputString(AbstractCommand coreAppendOutputString);
    void setCoreShowYesNoCommand(AbstractCommand coreShowYesNoCommand);
    void setCoreNotifyEndOfImport(AbstractCommand coreNotifyEndOfImport);

    /**
     * Gives every command its core and its gui
     */
    void link(Core core, Gui gui);
}
