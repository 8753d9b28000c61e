package model.data;

import common.COPROType;
import common.Position;

import model.visitor.Visitor;

/**
 * 
 * A co-processor
 * 
 */
public class COPRO extends AbstractResource implements Element,
		Comparable<COPRO> {

	// Type of the co-processor
	private COPROType type;

	// Hardware allocation performed on this co-processor
	private HardAllocation hardAllocation;

	// Constructor of the class
	public COPRO(Position position) {
		// The type stays null with this constructor.
		super(position);
	}

	// Constructor of the class
	public COPRO(String name, COPROType type) {
		super(name);
		setType(type);
	}

	// Constructor of the class
	public COPRO(String name, Position position, COPROType type) {
		super(name, position);
		setType(type);
	}

	// getters and setters
	@Override
	public COPROType getType() {
		return type;
	}

	public void setType(COPROType type) {
		this.type = type;
	}

	public HardAllocation getHardAllocation() {
		return hardAllocation;
	}

	/**
	 * Replaces any earlier allocation without checking for one; setting null frees the
	 * co-processor.
	 */
	public void setHardAllocation(HardAllocation hardAllocation) {
		this.hardAllocation = hardAllocation;
	}

	// Own methods
	public boolean isAllocated() {
		// Allocated simply means a hardware allocation reference is present.
		if (getHardAllocation() != null)
			return true;
		else
			return false;
	}

	public void removeHardAllocation() {
		setHardAllocation(null);
	}

	// Implementation of the interface visitor
	public void accept(Visitor visitor) {
		visitor.visitCOPRO(this);
	}

	// Implementation of the Comparable interface
	public int compareTo(COPRO copro) {
		// Order is by name, ignoring case, which matches the equals used by Architecture.
		return super.compareTo(copro);
	}
	
	@Override
	public String toString() {
		String result = super.toString() + "\n";
		result = result.concat("Type : ")
						.concat(getType() + "\n");
		result = result.concat("HardAllocation : ");
						if(isAllocated()){
							result = result.concat(getHardAllocation() + "\n");
						}
						else{
							result = result.concat("Not allocated\n");
						}
		return result;
	}
}
