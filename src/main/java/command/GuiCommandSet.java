/*
 * Declares the commands the GUI sends to drive the Core: project lifecycle and settings, create,
 * update and remove of network and architecture elements, allocations, XML import and export of
 * the architecture, process network or full model, code generation and upload. It offers getters
 * only, unlike CoreCommandSet, so its commands cannot be swapped through this interface; link
 * passes the Core and Gui to them.
 */
package command;

import core.Core;

import gui.Gui;

/**
 * The GuiCommandSet. All type of Commands that the GUI has sent to the Core
 *
 */
public interface GuiCommandSet {

    //PROJECT
    Command getNewProjectCommand();
    Command getExitCommand();
    Command getCancelExecutionCommand();
    Command getUpdateProjectNameCommand();
    Command getUpdateProjectWorkspaceCommand();
    Command getUpdateProjectCardNumberCommand();

    //CRUD
    Command getCreateProcessCommand();
    Command getCreatePortCommand();
    Command getCreateFIFOCommand();
    Command getUpdateProcessCommand();
    Command getUpdatePortCommand();
    Command getUpdateFIFOCommand();
    Command getRemoveProcessCommand();
    Command getRemovePortCommand();
    Command getRemoveFIFOCommand();

    Command getCreateCOPROCommand();
    Command getCreateCPUCommand();
    Command getCreateMemoryCommand();
    /**
     * The mapping getters omit the Command suffix; implementations must keep these exact names.
     */
    Command getCreateDataMappingCPUMemory();
    Command getCreateInstructionMappingCPUMemory();

    Command getRemoveCPUCommand();
    Command getRemoveCOPROCommand();
    Command getRemoveMemoryCommand();
    Command getRemoveDataMappingCPUMemory();
    Command getRemoveInstructionMappingCPUMemory();

    //Export e Import
    Command getExportXMLArchitecture();
    Command getImportXMLArchitecture();
    Command getExportXMLProcessNetwork();
    Command getImportXMLProcessNetwork();
    Command getImportXMLFullModelCommand();
    Command getExportXMLFullModelCommand();

    Command getUpdateCPUCommand();
    Command getUpdateCOPROCommand();
    Command getUpdateMemoryCommand();
    /**
     * Mapping updates exist on this side although CoreCommandSet has no mapping update command to
     * report them back.
     */
    Command getUpdateDataMappingCPUMemory();
    Command getUpdateInstructionMappingCPUMemory();

    //Allocation
    Command getCreateHardAllocationCommand();
    Command getCreateSoftAllocationCommand();
    Command getUpdateHardAllocationCommand();
    Command getUpdateSoftAllocationCommand();
    Command getRemoveHardAllocationCommand();
    Command getRemoveSoftAllocationCommand();

    Command getGenerateCodeCommand();
    Command getUploadCommand();

    Command getShowErrorWindowCommand();
    Command getGuiGiveAResponseCommand();

    /**
     * Gives every command its core and its gui
     */
    void link(Core core, Gui gui);
}
