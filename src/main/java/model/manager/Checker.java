package model.manager;

import model.data.SoftAllocation;

/**
 * A class which verifies the conditions of adding of elements.
 */
public interface Checker {

    /**
     * We check if the name "name" can be used for a CPU.
     *
     * @param name the considerate name.
     * @return true if the name "name" is not used yet.
     */
    boolean checkNameCPU(String name);

    /**
     * We check if the name "name" can be used for a COPRO.
     *
     * @param name the considerate name.
     * @return true if the name "name" is not used yet.
     */
    boolean checkNameCOPRO(String name);

    /**
     * We check if the name "name" can be used for a memory.
     *
     * @param name the considerate name.
     * @return true if the name "name" is not used yet.
     */
    boolean checkNameMemory(String name);

    /**
     * We check if the name "name" can be used for a process.
     *
     * @param name the considerate name.
     * @return true if the name "name" is not used yet.
     */
    boolean checkNameProcess(String name);

    /**
     * We check if the name "name" can be used for a port.
     *
     * @param name the considerate name.
     * @return true if the name "name" is not used yet.
     */
    boolean checkNamePort(String name);

    /**
     * We check if the name "name" can be used for a FIFO.
     *
     * @param name the considerate name.
     * @return true if the name "name" is not used yet.
     */
    boolean checkNameFIFO(String name);


    /**
     * We chack if there is any SoftAllocation
     * with the priority {@code priority} and its process
     * on the specific CPU.
     *
     * @param priority    the checking priority.
     * @param allocation the considering allocation.
     * @return true if there is no SoftAllocation with this priority.
     */
    boolean checkPriority(int priority, SoftAllocation allocation);
}
