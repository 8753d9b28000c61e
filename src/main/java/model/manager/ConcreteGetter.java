package model.manager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import model.data.CPU;
import model.data.Entity;
import model.data.Model;
import model.data.SoftAllocation;

/**
 * Proposes default names for new entities. A name is the type prefix followed by a number, and it
 * must pass the checker's matching checkName method.
 */
public class ConcreteGetter implements Getter {
	
	/**
	 * The modified model.
	 */
	private Model model;

	/**
	 * The checker which tells whether a name is available.
	 */
	private Checker checker;

	/**
	 * Create a <code>Getter</code>. Only constructor allowed.
	 * 
	 * @param model the modified model.
	 * @param checker the checker which tells whether a name is available.
	 */
	public ConcreteGetter(Model model,
			Checker checker) {
		
		setModel(model);
		setChecker(checker);
		
	}

	/**
	 * @return the model
	 */
	private Model getModel() {
		return model;
	}

	/**
	 * @param model
	 *            the model to set
	 */
	private void setModel(Model model) {
		this.model = model;
	}
	
	private Checker getChecker() {
		return checker;
	}
	
	private void setChecker(Checker checker) {
		this.checker = checker;
	}
	
	private Class<? extends Checker> getClassChecker(){
		// The checker is reached through its runtime class, so the methods looked up by name must
		// be public on that class.
		return getChecker().getClass();
	}

	/***************************************************************************
	 * Getter Interface                                                        *
	 **************************************************************************/

	/**
	 * Return the name of the next <code>CPU</code>, for example
	 * <code>CPU9</code>.
	 * 
	 * @return the name of the next <code>CPU</code>.
	 */
	public String getACPUName() {
		// The search starts at the current CPU count. With 3 CPUs, "CPU3" is tried first.
		return getAEntityName("CPU", getModel().getArchitecture().numberOfCPU());
	}

	/**
	 * Return the name of the next <code>COPRO</code>, for example
	 * <code>COPRO9</code>.
	 * 
	 * @return the name of the next <code>COPRO</code>.
	 */
	public String getACOPROName() {
		return getAEntityName("COPRO", getModel().getArchitecture()
				.numberOfCOPRO());
	}

	/**
	 * Return the name of the next <code>Memory</code>, for example
	 * <code>Memory40</code>.
	 * 
	 * @return the name of the next <code>Memory</code>.
	 */
	public String getAMemoryName() {
		return getAEntityName("Memory", getModel().getArchitecture()
				.numberOfMemory());
	}

	/**
	 * Return the name of the next <code>Process</code>, for example
	 * <code>Process31</code>.
	 * 
	 * @return the name of the next <code>Process</code>.
	 */
	public String getAProcessName() {
		return getAEntityName("Process", getModel().getProcessNetwork()
				.numberOfProcess());
	}

	/**
	 * Return the name of the next <code>FIFO</code>, for example
	 * <code>FIFO50</code>.
	 * 
	 * @return the name of the next <code>FIFO</code>.
	 */
	public String getAFIFOName() {
		return getAEntityName("FIFO", getModel().getProcessNetwork()
				.numberOfFIFO());
	}

	/**
	 * Return the name of the next <code>Port</code> (a <code>PortIn</code> or
	 * <code>PortOut</code>), for example <code>Port65</code>.
	 * 
	 * @return the name of the next <code>Port</code> (a <code>PortIn</code> or
	 *         <code>PortOut</code>).
	 */
	public String getAPortName() {
		// One counter is shared by input and output ports, and the "Port" prefix is checked by
		// checkNamePort.
		return getAEntityName("Port", getModel().getProcessNetwork()
				.numberOfPort());
	}

	/**
	 * Give an <code>Entity</code> name for the specific E
	 * <code>Entity</code> template instance.<br/>
	 * It's useful when we don't know what sort of Entity will be created. 
	 * So the name is be unique for this sort of <code>Entity</code>.<br/>
	 * Names are tried from <code>size</code> upwards until the checker's
	 * <code>checkName</code> method for this type accepts one.
	 */
	private <E extends Entity> String getAEntityName(String typeEntity, int size) {
		
		String electedName = null;
		Method checkName = null;
		try {
			// The checker method name is built from the type, for example "checkName" + "FIFO"
			// gives checkNameFIFO(String). A new entity type needs a public method with this exact
			// name and a single String parameter.
			checkName = getClassChecker().getMethod(new StringBuilder("checkName").append(typeEntity).toString(), String.class);
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (NoSuchMethodException e1) {
			e1.printStackTrace();
		}
		try {
			// The first candidate uses the current count, on the assumption that existing names
			// usually run from 0 up to count - 1.
			electedName = new StringBuilder(typeEntity).append(size).toString();
			// The checker method must return a boolean. The candidate advances one step at a time
			// until the checker accepts it. With "FIFO5" and "FIFO6" taken and 5 FIFOs, the result
			// is "FIFO7".
			while ( !(Boolean)checkName.invoke(getChecker(), electedName)) {
				electedName = new StringBuilder(typeEntity).append(++size).toString();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		// If invoke throws, the exception is printed and the last candidate tried is returned
		// without having been accepted.
		return electedName;
	}

	/**
	 * Return a elected priority for a allocation on cpu. The priority will be
	 * the lowest priority between the minimal priority {@code minPriority} and
	 * the maximal priority {@code maxPriority}. If there is not available
	 * priority, the return value will be the minimal priority.
	 * 
	 * @return A priority which is not currently used for another allocation on
	 *         the CPU.
	 */
	public int getAPriority(int minPriority, int maxPriority, int defaultPriority, CPU cpu) {
		
		// Walks the CPU's soft allocations, sorted first by priority. The priority is raised while
		// each allocation's priority equals the current one. With minPriority 0 and allocations at
		// 0, 1, 3, the result is 2.
		cpu.sortSoftAllocations();
		int priority = minPriority;
		Iterator<SoftAllocation> itSoftAllocation = cpu.getSoftAllocationIterator();
		// The walk stops at the first allocation whose priority differs from the running value;
		// the later ones, sorted, have higher priorities.
		while (itSoftAllocation.hasNext() && itSoftAllocation.next().getPriority()==priority) {
			++priority;
		}
		// Past maxPriority, the minimum is returned even if it is taken. With min 0, max 2 and
		// allocations at 0, 1, 2, the result is 0.
		priority = (priority>maxPriority) ? minPriority : priority;
		return priority;
	}
}
