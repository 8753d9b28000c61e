package core;

import common.Response;

import configuration.Configuration;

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

import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.SoftAllocation;

import model.manager.Adder;
import model.manager.AdderBuilder;

import model.visitor.Visitor;

import tree.data.ModelNode;

import tree.data.allocation.HardAllocationNode;
import tree.data.allocation.SoftAllocationNode;
import tree.data.architecture.COPRONode;
import tree.data.architecture.CPUNode;
import tree.data.architecture.DataMappingCPUMemoryNode;
import tree.data.architecture.InstructionMappingCPUMemoryNode;
import tree.data.architecture.MemoryNode;
import tree.data.network.FIFONode;
import tree.data.network.PortInNode;
import tree.data.network.PortOutNode;
import tree.data.network.ProcessNode;

import tree.visitor.VisitorTree;

/**
 * Application facade between the view and the model. It mirrors each change between the data model
 * and its tree nodes, and between Msn messages and the model.
 */
public interface Core {
    
    // ------------
    // Init methods
    // ------------
    
    /**
     * Method to init application
     */
    void initBaseModel();

    /**
     * Getter for pathWorkSpace
     * @return : the path to the current workspace
     */
    String getPathWorkSpace();

    /**
     * Getter for nameProject
     * @return : the name of the current project
     */
    String getNameProject();

    /**
     * Getter for cardNumber
     * @return : the number of the device
     */
    String getCardNumber();

    /**
     * Methode to stop the current execution
     */
    void cancelExecution();
    
    
    // -------------------------
    // Msn Utilities
    // -------------------------
    
    /**
     * Getter for current msnObjectSet
     * @return : current msnObjectSet
     */
    MsnObjectSet getMsnObjectSet();

    // output stream
    /**
     * Getter for the current command message
     * @return : Current command message
     */
    String getCommandMessage();

    /**
     * Getter for current show message
     * @return current show message
     */
    String getShowMessage();

    /**
     * Setter for current response
     * @param response : the new response
     */
    void setResponse(Response response);

    // -------------------
    // Import/Export Utils
    // -------------------
    
    /**
     * Method to import a process network from a xml file
     * @param path : path to the xml file
     */
    void importProcessNetworkFromXML(String path);

    /**
     * Method to import a process network from a jTree
     */
    void importProcessNetworkFromTree();

    /**
     * Method to import an architecture from a xml file
     * @param path : path to the xml file
     */
    void importArchitectureFromXML(String path);

    /**
     * Method to import an architecture from a jTree
     */
    void importArchitectureFromTree();

    /**
     * Method to import a model from a xml file
     * @param path : path to the xml file
     */
    void importModelFromXML(String path);

    /**
     * Method to import a model from a jTree
     */
    void importModelFromTree();

    /**
     * Method to export process network in xml file
     * @param path : path to the new xml file
     */
    void exportProcessNetworkInXML(String path);

    /**
     * Method to export architecture in xml file
     * @param path : path to the new xml file
     */
    void exportArchitectureInXML(String path);

    /**
     * Method to export model in xml file
     * @param path : path to the new xml file
     */
    void exportModelInXML(String path);

    /**
     * Method to create new model, manage action in case model already exist
     */
    void createNewModel();

    /**
     * Method to create new architecture, manage action in case architecture already exist
     */
    void createNewArchitecture();

    /**
     * Method to create a new CPU component in the current architecture
     * @param cpuNode : new CPU
     */
    void createCPU(CPUNode cpuNode);

    /**
     * Method to create a new COPRO component in the current architecture
     * @param coproNode : new COPROCESSOR
     */
    void createCOPRO(COPRONode coproNode);

    /**
     * Method to create a new memory component in the current architecture
     * @param memoryNode : new memory
     */
    void createMemory(MemoryNode memoryNode);

    /**
     * Method to create a new mapping between a CPU and a memory in the current architecture
     * @param dataMappingNode : new mapping
     */
    void createDataMappingCPUMemory(DataMappingCPUMemoryNode dataMappingNode);

    /**
     * Method to create a new mapping between a CPU and a memory in the current architecture
     * @param instructionMappingNode : new mapping
     */
    void createInstructionMappingCPUMemory(InstructionMappingCPUMemoryNode instructionMappingNode);

    /**
     * Methode to create new process network, manage action in case process already exist
     */
    void createNewProcessNetwork();

    /**
     * Method to create a new process component in the current process network
     * @param processNode : new process
     */
    void createProcess(ProcessNode processNode);

    /**
     * Method to create a new inPort component in the current process network
     * @param portInNode : new inPort
     */
    void createPortIn(ProcessNode processNode, PortInNode portInNode);

    /**
     * Method to create a new outPort component in the current process network
     * @param portOutNode : new outPort
     */
    void createPortOut(ProcessNode processNode, PortOutNode portOutNode);

    /**
     * Method to create a new FIFO component in the current process network
     * @param fifoNode : new FIFO
     */
    void createFIFO(FIFONode fifoNode);

    /**
     * Method to create new allocations component in the current model
     */
    void createNewAllocations();

    /**
     * Method to create a new software component in the current model
     * @param softAllocationNode : new software allocation
     */
    void createSoftAllocation(SoftAllocationNode softAllocationNode);

    /**
     * Method to create a new Hardware component in the current model
     * @param hardAllocationNode : new hardware allocation
     */
    void createHardAllocation(HardAllocationNode hardAllocationNode);

    /**
     * Builds a tree node for a new model, the reverse of createNewModel, which builds from a node.
     */
    void createNewModelNode();

    /**
     * Builds a tree node for a new architecture from the model side.
     */
    void createNewArchitectureNode();

    /**
     * Builds a tree node for a CPU from model data.
     */
    void createCPUNode(CPU cpu);

    /**
     * Builds a tree node for a coprocessor from model data.
     */
    void createCOPRONode(COPRO copro);

    /**
     * Builds a tree node for a memory from model data.
     */
    void createMemoryNode(Memory memory);

    /**
     * Builds a tree node for a new process network.
     */
    void createNewProcessNetworkNode();

    /**
     * Builds a tree node for a process from model data.
     */
    void createProcessNode(model.data.Process process);

    /**
     * Builds a tree node for an input port, which belongs to the given process.
     */
    void createPortInNode(model.data.Process process, model.data.Process.PortIn portIn);

    /**
     * Builds a tree node for an output port, which belongs to the given process.
     */
    void createPortOutNode(model.data.Process process, model.data.Process.PortOut portOut);

    /**
     * Builds a tree node for a FIFO from model data.
     */
    void createFIFONode(FIFO fifo);

    /**
     * Builds a tree node for a new allocations group.
     */
    void createNewAllocationsNode();

    /**
     * Builds a tree node for a hardware allocation.
     */
    void createHardAllocationNode(HardAllocation hardAllocation);

    /**
     * Builds a tree node for a software allocation.
     */
    void createSoftAllocationNode(SoftAllocation softAllocation);
    
    // --------------------------------
    // Remove
    // -------------------------------
    
    /**
     * Remove current architecture
     */
    void removeArchitecture();

    /**
     * Remove a CPU in current architecture
     * @param cpuName : CPU name used to remove CPU
     */
    void removeCPU(String cpuName);

    /**
     * Remove a COPRO in current architecture
     * @param coproName : COPRO name used to remove COPRO
     */
    void removeCOPRO(String coproName);

    /**
     * Remove a memory in current architecture
     * @param memoryName : memory name used to remove memory
     */
    void removeMemory(String memoryName);

    /**
     * Remove a DataMapping in current architecture
     * @param cpuName : cpu name used to remove mapping
     * @param memoryName : memory name used to remove mapping
     */
    void removeDataMappingCPUMemory(String cpuName, String memoryName);

    /**
     * Remove a instructionMapping in current architecture
     * @param cpuName : cpu name used to remove mapping
     * @param memoryName : memory name used to remove mapping
     */
    void removeInstructionMappingCPUMemory(String cpuName, String memoryName);

    /**
     * Remove current process network
     */
    void removeProcessNetwork();

    /**
     * Remove a process in current process network
     * @param processName : process name used to remove process
     */
    void removeProcess(String processName);

    /**
     * Remove a FIFO in current process network
     * @param fifoName : FIFO name used to remove FIFO
     */
    void removeFIFO(String fifoName);

    /**
     * Remove a in port in current process network
     * @param processName : process name used to remove in port
     * @param portName : port name used to remove in port
     */
    void removePortIn(String processName, String portName);

    /**
     * Remove a out port in current process network
     * @param processName : process name used to remove out port
     * @param portName : port name used to remove out port
     */
    void removePortOut(String processName, String portName);

    /**
     * Remove all allocations in current model
     */
    void removeAllocations();

    /**
     * Remove a Hard allocation in current allocations
     * @param processName : process name used to remove allocation
     * @param coproName : COPRO name used to remove allocation
     */
    void removeHardAllocation(String processName, String coproName);

    /**
     * Remove a Soft allocation in current allocations
     * @param processName : process name used to remove allocation
     * @param cpuName : cpu name used to remove allocation
     */
    void removeSoftAllocation(String processName, String cpuName);

    
    // -------------------
    // Create
    // -------------------
    
    /**
     * Method to create a new CPU component
     * @param msnCpu : contain new CPU
     */
    void createCPU(MsnCPU msnCpu);

    /**
     * Method to create a new COPROCESSOR component
     * @param msnCopro : contain new COPROCESSOR
     */
    void createCOPRO(MsnCOPRO msnCopro);

    /**
     * Method to create a new Memory component
     * @param msnMemory : contain new memory
     */
    void createMemory(MsnMemory msnMemory);

    /**
     * Method to create a new DataMapping
     * @param msnDataMapping : contain new DataMapping
     */
    void createDataMappingCPUMemory(MsnDataMappingCPUMemory msnDataMapping);

    /**
     * Method to create a new InstructionMapping
     * @param msnInstructionMapping : contain new InstructionMapping
     */
    void createInstructionMappingCPUMemory(MsnInstructionMappingCPUMemory msnInstructionMapping);

    /**
     * Method to create a new process component
     * @param msnProcess : contain new process
     */
    void createProcess(MsnProcess msnProcess);

    /**
     * Method to create a new Port component
     * @param msnPort : contain new port
     */
    void createPort(MsnPort msnPort);

    /**
     * Method to create a new FIFO component
     * @param msnFifo : contain new FIFO
     */
    void createFIFO(MsnFIFO msnFifo);

    /**
     * Method to create a new SoftAllocation component
     * @param msnSoftAllocation : contain new SoftAllocation
     */
    void createSoftAllocation(MsnSoftAllocation msnSoftAllocation);

    /**
     * Method to create a new HardAllocation component
     * @param msnHardAllocation : contain new HardAllocation
     */
    void createHardAllocation(MsnHardAllocation msnHardAllocation);
    
    // -------------------
    // Remove
    // -------------------

    /**
     * Method to remove a CPU component
     * @param msnCpu : contain CPU to remove
     */
    void removeCPU(MsnCPU msnCpu);

    /**
     * Method to remove a COPROCESSOR component
     * @param msnCopro : contain COPROCESSOR to remove
     */
    void removeCOPRO(MsnCOPRO msnCopro);

    /**
     * Method to remove a memory component
     * @param msnMemory : contain memory to remove
     */
    void removeMemory(MsnMemory msnMemory);

    /**
     * Method to remove a dataMapping
     * @param msnDataMapping : contain dataMapping to remove
     */
    void removeDataMappingCPUMemory(MsnDataMappingCPUMemory msnDataMapping);

    /**
     * Method to remove a instructionMapping component
     * @param msnInstructionMapping : contain instructionMapping to remove
     */
    void removeInstructionMappingCPUMemory(MsnInstructionMappingCPUMemory msnInstructionMapping);

    /**
     * Method to remove a process component
     * @param msnProcess : contain process to remove
     */
    void removeProcess(MsnProcess msnProcess);

    /**
     * Method to remove a port component
     * @param msnPort : contain port to remove
     */
    void removePort(MsnPort msnPort);

    /**
     * Method to remove a FIFO component
     * @param msnFifo : contain FIFO to remove
     */
    void removeFIFO(MsnFIFO msnFifo);

    /**
     * Method to remove a HardAllocation component
     * @param msnHardAllocation : contain HardAllocation to remove
     */
    void removeHardAllocation(MsnHardAllocation msnHardAllocation);

    /**
     * Method to remove a SoftAllocation component
     * @param msnSoftAllocation : contain SoftAllocation to remove
     */
    void removeSoftAllocation(MsnSoftAllocation msnSoftAllocation);
   
    // -------------------
    // Update
    // -------------------

    /**
     * Method to update a CPU component
     * @param msnCpu : contain CPU to update
     */
    void updateCPU(MsnCPU msnCpu);

    /**
     * Method to update a COPROCESSOR component
     * @param msnCopro : contain COPROCESSOR to update
     */
    void updateCOPRO(MsnCOPRO msnCopro);

    /**
     * Method to update a memory component
     * @param msnMemory : contain memory to update
     */
    void updateMemory(MsnMemory msnMemory);


    /**
     * Method to update a process component
     * @param msnProcess : contain process to update
     */
    void updateProcess(MsnProcess msnProcess);

    /**
     * Method to update a port component
     * @param msnPort : contain port to update
     */
    void updatePort(MsnPort msnPort);

    /**
     * Method to update a FIFO component
     * @param msnFifo : contain FIFO to update
     */
    void updateFIFO(MsnFIFO msnFifo);

    /**
     * Method to update a SoftAllocation component
     * @param msnSoftAllocation : contain SoftAllocation to update
     */
    void updateSoftAllocation(MsnSoftAllocation msnSoftAllocation);

    /**
     * Method to update a HardAllocation component
     * @param msnHardAllocation : contain HardAllocation to update
     */
    void updateHardAllocation(MsnHardAllocation msnHardAllocation);
    
    
    // --------------------
    // Compilation Utils
    // ---------------------
    
    /**
     * Generates code
     */
    void genereCode();
    
    /**
     * Uploads the board
     */
    void upload();

    // ---------------------
    // Relation with view
    // ---------------------

    /**
     * print text in Terminal window
     * @param output : string to print
     */
    void appendOutputString(String output);
    
    // ------------
    // Update
    // ------------
    
    /**
     * Method to update path to the workspace project
     * @param pathWorkSpace : the new path
     */
    void updatePathWorkSpaceProject(String pathWorkSpace);

    /**
     * Method to update name of the project
     * @param nameProject : the new name of project
     */
    void updateNameProject(String nameProject);

    /**
     * Method to update card number
     * @param cardNumber : the new number of card
     */
    void updateCardNumberProject(String cardNumber);

    // ------------
    // Model and managers
    // ------------

    Model getModel();

    void setModel(Model model);

    ModelNode getModelNode();

    void setModelNode(ModelNode modelNode);

    Visitor getCreateModelNode();

    void setCreateModelNode(Visitor createModelNode);

    VisitorTree getCreateModel();

    Adder getAdder();

    AdderBuilder getAdderBuilder();

    Configuration getConfiguration();

    void setConfiguration(Configuration configuration);
}
