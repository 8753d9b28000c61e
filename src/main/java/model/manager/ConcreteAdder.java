package model.manager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import model.data.Allocation;
import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;
import model.visitor.Visitor;
import model.visitor.getter.GetErrorsOfAddHardAllocation;
import model.visitor.getter.GetErrorsOfAddHardFIFO;
import model.visitor.getter.GetErrorsSizeOfAddHardAllocation;

/**
 * A class which adds elements to the model
 * and verifies the conditions of adding of elements.
 */
public class ConcreteAdder implements Adder {

    // The software model.
    private Model model;

    private Checker checker;

    /**
     * Shared by the FIFO and allocation error visitors, so both apply the same size rules.
     */
    private GetErrorsSizeOfAddHardAllocation
            getErrorsSizeOfAddHardAllocation;

    private GetErrorsOfAddHardFIFO getErrorsOfAddHardFIFO;

    private GetErrorsOfAddHardAllocation getErrorsOfAddHardAllocation;

    /**
     * Generator of user HW design of COPROs.
     * Generate methods will be launched when user
     * connect HW COPRO to FIFO
     * or allocate HW COPRO to process.
     */
    private Visitor userDesignGenerator;

    /**
     * Constructor which constructs an instance of adding an object
     * to the software model.
     *
     * @param model the software model.
     * @param checker the specified algorithm verifying elements.
     * @param userDesignGenerator the generator of user HW design of COPROs.
     */
    public ConcreteAdder(Model model, Checker checker, Visitor userDesignGenerator) {
        setModel(model);
        setChecker(checker);
        // This must run before the next two lines, which read it back through the getter. Swapping
        // the order would hand them null.
        setGetErrorsSizeOfAddHardAllocation(new GetErrorsSizeOfAddHardAllocation());
        setGetErrorsOfAddHardFIFO(new GetErrorsOfAddHardFIFO(
                getGetErrorsSizeOfAddHardAllocation()));
        setGetErrorsOfAddHardAllocation(new GetErrorsOfAddHardAllocation(
                getGetErrorsSizeOfAddHardAllocation()));
        setUserDesignGenerator(userDesignGenerator);
    }

//=======================================================================//
//================================= GETTERS =============================//
//========================== AND SETTERS ================================//
//=======================================================================//

    /**
     * Returns the software model.
     *
     * @return the software model.
     */
    private Model getModel() {
        return model;
    }

    /**
     * Set the software model.
     *
     * @param model the software model being set.
     */
    private void setModel(Model model) {
        this.model = model;
    }

    /**
     * Returns the checker used to verify elements.
     *
     * @return the checker used to verify elements.
     */
    private Checker getChecker() {
        return checker;
    }

    /**
     * Set the checker used to verify elements.
     *
     * @param checker the checker used to verify elements.
     */
    private void setChecker(Checker checker) {
        this.checker = checker;
    }

    /**
     * Returns the visitor {@code GetErrorsSizeOfAddHardAllocation}
     *
     * @return the visitor {@code GetErrorsSizeOfAddHardAllocation}
     */
    private GetErrorsSizeOfAddHardAllocation
    getGetErrorsSizeOfAddHardAllocation() {
        return getErrorsSizeOfAddHardAllocation;
    }

    /**
     * Set the visitor {@code GetErrorsSizeOfAddHardAllocation}
     *
     * @param getErrorsSizeOfAddHardAllocation
     *        the visitor {@code GetErrorsSizeOfAddHardAllocation}
     */
    private void setGetErrorsSizeOfAddHardAllocation
    (GetErrorsSizeOfAddHardAllocation getErrorsSizeOfAddHardAllocation) {
        this.getErrorsSizeOfAddHardAllocation = getErrorsSizeOfAddHardAllocation;
    }

    /**
     * Returns the visitor {@code GetErrorsOfAddHardFIFO}
     *
     * @return the visitor {@code GetErrorsOfAddHardFIFO}
     */
    private GetErrorsOfAddHardFIFO getGetErrorsOfAddHardFIFO() {
        return getErrorsOfAddHardFIFO;
    }

    /**
     * Set the visitor {@code GetErrorsOfAddHardFIFO}
     *
     * @param getErrorsOfAddHardFIFO
     *        the visitor {@code GetErrorsOfAddHardFIFO}
     */
    private void setGetErrorsOfAddHardFIFO
    (GetErrorsOfAddHardFIFO getErrorsOfAddHardFIFO) {
        this.getErrorsOfAddHardFIFO = getErrorsOfAddHardFIFO;
    }

    /**
     * Returns the visitor {@code GetErrorsOfAddHardAllocation}
     *
     * @return the visitor {@code GetErrorsOfAddHardAllocation}
     */
    private GetErrorsOfAddHardAllocation getGetErrorsOfAddHardAllocation() {
        return getErrorsOfAddHardAllocation;
    }

    /**
     * Set the visitor {@code GetErrorsOfAddHardAllocation}
     *
     * @param getErrorsOfAddHardAllocation
     *        the visitor {@code GetErrorsOfAddHardAllocation}
     */
    private void setGetErrorsOfAddHardAllocation
    (GetErrorsOfAddHardAllocation getErrorsOfAddHardAllocation) {
        this.getErrorsOfAddHardAllocation = getErrorsOfAddHardAllocation;
    }

    /**
     * Returns the generator of user HW design of COPROs.
     *
     * @return the generator of user HW design of COPROs.
     */
    private Visitor getUserDesignGenerator() {
        return userDesignGenerator;
    }

    /**
     * Set the generator of user HW design of COPROs.
     *
     * @param userDesignGenerator the generator of user HW design of COPROs.
     */
    private void setUserDesignGenerator(Visitor userDesignGenerator) {
        this.userDesignGenerator = userDesignGenerator;
    }

    //=============== Finish to GETTERS AND SETTERS ===============

    @Override
    public Collection<String> addArchitecture(Architecture architecture) {
        // An architecture can be replaced only while no allocation exists, since allocations point
        // into the current architecture's resources.
        Collection<String> result = new ArrayList<>();
        if (!getModel().existsAllocations()) {
            getModel().setArchitecture(architecture);
        } else {
            // Allocations already exist.
            result.add("There are allocations.");
        }
        return result;
    }

    @Override
    public Collection<String> addCPU(CPU cpu) {
        // The CPU is added to the current architecture. Replacing the architecture later drops it
        // with the rest.
        Collection<String> result = new ArrayList<>();
        if (!getModel().getArchitecture().addCPU(cpu)) {
            // If there is already a CPU.
            result.add("The CPU " + cpu.getName() + " is already present.");
        }
        return result;
    }

    @Override
    public Collection<String> addCOPRO(COPRO copro) {
        Collection<String> result = new ArrayList<>();
        if (!getModel().getArchitecture().addCOPRO(copro)) {
            // If there is already a COPRO.
            result.add("The COPRO " + copro.getName() + " is already present.");
        }
        return result;
    }

    @Override
    public Collection<String> addMemory(Memory memory) {
        Collection<String> result = new ArrayList<>();
        if (!getModel().getArchitecture().addMemory(memory)) {
            // If there is already a memory.
            result.add("The Memory " + memory.getName() + " is already " +
                    "present.");
        }
        return result;
    }

    @Override
    public Collection<String> addDataMappingCPUMemory(CPU cpu, Memory memory) {
        // The link is stored on both ends: the CPU side first, then the memory side. If the memory
        // refuses, the CPU side is undone so the two ends stay in step.
        Collection<String> result = new ArrayList<>();
        // We verify if there is a mapping between this cpu and this memory.
        if (cpu.addDataMemory(memory)) {
            // When the memory side is refused, a data link is never left on just one end.
            if (!memory.addDataCPU(cpu)) {
                // If there is already a mapping,
                // then we need to remove this mapping.
                cpu.removeDataMemory(memory);
                // If there is already a mapping.
                result.add("The Memory " + memory.getName() + " is already" +
                        " linked in DATA with the CPU " + cpu.getName() + ".");
            }
        } else {// If there is already a mapping.
            // The CPU refused the link and nothing was changed, so there is nothing to undo.
            result.add("The CPU " + cpu.getName() + " is already linked " +
                    "in DATA or INSTRUCTION with the memory " +
                    memory.getName() + ".");
        }
        // else: the mapping is added
        return result;
    }

    @Override
    public Collection<String> addInstructionMappingCPUMemory(CPU cpu, Memory memory) {
        // A CPU has at most one instruction memory. The memory is asked first, and the CPU is set
        // only once the memory has accepted, so a refusal changes nothing.
        Collection<String> result = new ArrayList<>();
        // We verify if there is a mapping between this cpu and this memory.
        if (!cpu.hasInstructionMemory()) {
            // This cpu has no instruction memory
            // and we verify if there is a mapping
            // between this cpu and this instruction memory.
            if (memory.addInstructionCPU(cpu)) {
                cpu.setInstructionMemory(memory);
            } else {
                // If there is already a mapping.
                result.add("The Memory " + memory.getName() + " is already" +
                        " linked in INSTRUCTION or DATA with the CPU " + cpu.getName() + ".");
            }
        } else {// If there is already a mapping.
            // The message names the memory already linked, not the one that was requested.
            result.add("The CPU " + cpu.getName() + " is already linked " +
                    "in INSTRUCTION with the memory " +
                    cpu.getInstructionMemory().getName() + ".");
        }
        // else: the mapping is added
        return result;
    }

    @Override
    public Collection<String> addProcessNetwork(ProcessNetwork processNetwork) {
        Collection<String> result = new ArrayList<>();
        // Same rule as for the architecture: the network can be replaced only while there are no
        // allocations.
        if (!getModel().existsAllocations()) {
            getModel().setProcessNetwork(processNetwork);
        } else {
            // Allocations already exist.
            result.add("There are allocations.");
        }
        return result;
    }

    @Override
    public Collection<String> addProcess(model.data.Process process) {
        Collection<String> result = new ArrayList<>();
        if (!getModel().getProcessNetwork().addProcess(process)) {
            // If there is already a process.
            result.add("The Process " + process.getName() + " is already " +
                    "present.");
        }
        return result;
    }

    @Override
    public Collection<String> addPortIn(model.data.Process process, model.data.Process.PortIn portIn) {
        // A port name is checked across the whole process network, not just this process. So two
        // processes cannot share a port name even though each keeps its own ports.
        Collection<String> result = new ArrayList<>();

        // We verify if the name of this port input is used
        // or not in process network.
        if (this.checker.checkNamePort(portIn.getName())) {
            if (!process.addPortIn(portIn)) {
                // Port was already added.
                result.add("The PortIn " + portIn.getName() +
                        " is already present on the process " +
                        process.getName() + ".");
            }
        } else {
            // If the name of the port is used.
            result.add("The name of port " + portIn.getName() + " is already " +
                    "used.");
        }
        return result;
    }

    @Override
    public Collection<String> addPortOut(model.data.Process process, model.data.Process.PortOut portOut) {
        Collection<String> result = new ArrayList<>();

        // We verify if the name of this port output is used
        // or not in process networks.
        if (this.checker.checkNamePort(portOut.getName())) {
            if (!process.addPortOut(portOut)) {
                // Port was already added.
                result.add("The PortOut " + portOut.getName() +
                        " is already present on the process " +
                        process.getName() + ".");
            }
        } else {
            // If the name of the port is used.
            result.add("The name of port " + portOut.getName() +
                    " is already used.");
        }
        return result;
    }

    @Override
    public Collection<String> addFIFO(FIFO fifo) {
        // The error visitor is reused across calls. Its result is read straight after visiting, so
        // the call and the read must stay together.
        Collection<String> result = new ArrayList<>();
        // We look if the HW FIFO is legal.
        getGetErrorsOfAddHardFIFO().visitFIFO(fifo);
        // A FIFO with hardware errors is never added. The visitor's messages become the result.
        if (!getGetErrorsOfAddHardFIFO().existErrors()) {
            // We can continue.
            if (getModel().getProcessNetwork().addFIFO(fifo)) {
                // FIFO has been added.
                // FIFO is a bridge between a port input
                // and a port output.
                fifo.getPortIn().setFIFO(fifo);
                // Both ports point back to the FIFO only after the network has accepted it, so a
                // duplicate FIFO leaves the ports unchanged.
                fifo.getPortOut().setFIFO(fifo);
                // Only one hardware design is generated per FIFO. If both ends are hardware
                // connected, only the input side's allocation is visited.
                if (fifo.getPortIn().isHardConnected()) {
                    // PortIn is connected to HW COPRO.
                    // We have to generate
                    // an associate user HW design.
                    getUserDesignGenerator().visitModel(getModel());
                    // A hardware connected port is expected to belong to a process whose
                    // allocation is a HardAllocation. Any other type makes this cast throw
                    // ClassCastException.
                    getUserDesignGenerator().visitHardAllocation((HardAllocation)
                            fifo.getPortIn().getProcess().getAllocation());
                } else if (fifo.getPortOut().isHardConnected()) {
                    // PortOut is connected to HW COPRO.
                    // We have to generate
                    // an associate user HW design.
                    getUserDesignGenerator().visitModel(getModel());
                    getUserDesignGenerator().visitHardAllocation((HardAllocation)
                            fifo.getPortOut().getProcess().getAllocation());
                }
            } else {
                // If there is already FIFO.
                result.add("The FIFO " + fifo.getName() + " is already " +
                        "present.");
            }
        } else {
            // We collect errors.
            result.addAll(getGetErrorsOfAddHardFIFO().getImageOfErrorCollection());
        }

        return result;
    }

    @Override
    public Collection<String> addAllocation(Allocation allocation) {
        // Any allocation that is neither soft nor hard returns an empty list, which reads the same
        // as a success.
        if (allocation instanceof SoftAllocation) {
            return addSoftAllocation((SoftAllocation) allocation);
        }

        if (allocation instanceof HardAllocation) {
            return addHardAllocation((HardAllocation) allocation);
        }

        // Another kind of allocation: nothing is added.
        return new ArrayList<String>();
    }

    @Override
    public Collection<String> addSoftAllocation(SoftAllocation softAllocation) {
        // The checks run in order: the model, then the CPU, then the process. A refusal by the
        // CPU rolls back the model entry; a refusal by the process rolls back both.
        Collection<String> result = new ArrayList<>();
        // We verify if there is already
        // an allocation of the same process
        // and of the same resource
        if (getModel().addSoftAllocation(softAllocation)) {
            // The model has no the same allocations
            // and the allocation has been added to the model.

            // We verify if there is already an allocation
            // containing the same process or its equivalent.
            if (softAllocation.getResource().addSoftAllocation(softAllocation)) {
                // If there is no the same process which is allocated,
                // then we proceed to setting the process to softAllocation.
                if (!softAllocation.getProcess().isAllocated()) {
                    // The process is linked last, after both the model and the CPU have accepted
                    // the allocation.
                    softAllocation.getProcess().setAllocation(softAllocation);
                } else {
                    // The process is allocated elsewhere: the allocation leaves the model and
                    // the CPU again.
                    getModel().removeSoftAllocation(softAllocation);
                    softAllocation.getResource().removeSoftAllocation(softAllocation);
                    // This message uses the process's toString, not getName, unlike the other
                    // messages.
                    result.add("The process " + softAllocation.getProcess() +
                            " is already allocated.");
                }
            } else {
                // We need to remove softAllocation from the model.
                getModel().removeSoftAllocation(softAllocation);
                // The process is already allocated to the CPU.
                result.add("The CPU " + softAllocation.getResource().getName() +
                        " allocates already the Process " +
                        softAllocation.getProcess().getName() + ".");
            }
        } else {
            // The model has the same allocations.
            result.add("The allocation between the CPU " +
                    softAllocation.getResource().getName() +
                    " and the process " + softAllocation.getProcess().getName() +
                    " already exists.");
        }
        return result;
    }

    @Override
    public Collection<String> addHardAllocation(HardAllocation hardAllocation) {
        // The order is: hardware rules through the visitor, then the model, then whether the
        // process is free, then whether the COPRO is free. A COPRO holds one hardware allocation
        // at most.
        Collection<String> result = new ArrayList<>();

        // We look if the HW allocation is legal.
        getGetErrorsOfAddHardAllocation().visitHardAllocation(hardAllocation);

        // Errors found by the visitor stop the call before the model is changed.
        if (!getGetErrorsOfAddHardAllocation().existErrors()) {
            // We can continue.

            // We verify if there is already
            // an allocation of the same process
            // and of the same resource
            if (getModel().addHardAllocation(hardAllocation)) {
                // The model has no the same allocations
                // and the allocation has been added to the model.

                // We verify if there is already an allocation
                // containing the same process or its equivalent.
                if (!hardAllocation.getProcess().isAllocated()) {
                    // The process has not been allocated yet.
                    if (!hardAllocation.getResource().isAllocated()) {
                        // The resource has not been allocated yet.

                        // If there is no the same process
                        // which is allocated,
                        // then we proceed to setting the
                        // process to hardAllocation.
                        hardAllocation.getProcess().setAllocation(hardAllocation);

                        // If there is no the same resource
                        // which is allocated,
                        // then we proceed to setting the
                        // resource to hardAllocation.
                        hardAllocation.getResource().setHardAllocation(hardAllocation);

                        // We look if we have to generate
                        // a userHW design.
                        if (hardAllocation.getPathVHDL().equalsIgnoreCase("Path VHDL") &&
                                !(new File(hardAllocation.getPathVHDL())).exists()) {
                            // The path to VHDL is the default one
                            // and this file does not exist.
                            // We generate the user's design.
                            getUserDesignGenerator().visitModel(getModel());
                            // A design is generated only when the path still equals "Path VHDL",
                            // compared ignoring case, and no file of that name exists. Any other
                            // path is left untouched.
                            getUserDesignGenerator().visitHardAllocation(hardAllocation);
                        }
                    } else {
                        // The resource has already been allocated.
                        getModel().removeHardAllocation(hardAllocation);
                        result.add("The COPRO " +
                                hardAllocation.getResource().getName() +
                                " allocates already the Process " +
                                hardAllocation.getProcess().getName() + ".");
                    }
                } else {
                    // The process has already been allocated.
                    getModel().removeHardAllocation(hardAllocation);
                    result.add("The process " + hardAllocation.getProcess() +
                            " is already allocated.");
                }

            } else {
                // The model has the same allocations.
                result.add("The allocation between the COPRO " +
                        hardAllocation.getResource().getName() +
                        " and the process " +
                        hardAllocation.getProcess().getName() +
                        " already exists.");
            }
        } else {
            // We collect errors.
            result.addAll(getGetErrorsOfAddHardAllocation().getImageOfErrorCollection());
        }
        return result;
    }
}
