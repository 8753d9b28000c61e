package command;

/**
 * The CoreCommandSet. All type of Commands that the Core has sent to the GUI
 *
 */
public interface CoreCommandSet {
    //SHOW GENERICS MESSAGES
    Command getCoreShowErrorCommand();
    /**
     * Warning and yes/no commands read the same Core show message as the error command.
     */
    Command getCoreShowWarningCommand();
    Command getCoreShowYesNoCommand();

    //CREATE
    Command getCoreCreateProcessCommand();
    /**
     * Each create getter pairs with a Gui create call fed from the Core's msn object set.
     */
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
     * The four "new" commands take no object; they only tell the Gui to start an empty container.
     */
    Command getCoreCreateNewArchitectureCommand();
    Command getCoreCreateNewProcessNetworkCommand();
    Command getCoreCreateNewAllocationsCommand();
    Command getCoreCreateNewModelCommand();

    //REMOVE
    Command getCoreRemoveProcessCommand();
    /**
     * Remove commands read the same msn object slot as their create and update counterparts.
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
     * Architecture, process network, allocations and model removal commands have empty execute
     * bodies.
     */
    Command getCoreRemoveArchitectureCommand();
    Command getCoreRemoveProcessNetworkCommand();
    Command getCoreRemoveAllocationsCommand();
    Command getCoreRemoveModelCommand();

    //UPDATE
    Command getCoreUpdateCPUCommand();
    Command getCoreUpdateCOPROCommand();
    Command getCoreUpdateMemoryCommand();
    Command getCoreUpdateProcessCommand();
    Command getCoreUpdatePortCommand();
    Command getCoreUpdateFIFOCommand();
    Command getCoreUpdateSoftAllocationCommand();
    Command getCoreUpdateHardAllocationCommand();
    /**
     * The output command appends the Core's command message rather than its show message.
     */
    Command getCoreAppendOutputString();

    /**
     * Passes workspace path, project name and card number together in one Gui call.
     */
    Command getCoreUpdateNameAndPathModel();
    Command getCoreNotifyEndOfImport();
}
