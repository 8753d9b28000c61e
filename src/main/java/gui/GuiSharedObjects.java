/*
 * Holds one instance of each main GUI component, along with the shared non-visual objects (command
 * set, MsnObjectSet, GuiModel, Resources). It also holds the common colours and the properties
 * border. Components receive this object as `this` and reach one another through its getters.
 * Everything is built once in the constructor; the setters are private and the getters public, so
 * the components cannot be swapped from outside after construction.
 */
package gui;

import command.GuiCommandSet;

import gui.model.GuiModel;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import messenger.MsnObjectSet;

public class GuiSharedObjects {

	/**
	 * Background colour for a field with an error, given as RGB 255,174,173.
	 */
	public final static Color ERROR_BACK_COLOR = new Color(255,174,173);
	/**
	 * Background colour for a changed property, given as a single packed RGB integer through the
	 * Color(int) constructor.
	 */
	public final static Color PROPERTY_CHANGED_BACK_COLOR = new Color(13557751);
	/**
	 * The standard property background is plain white, so property fields use white unless one of
	 * the two colours above applies.
	 */
	public final static Color PROPERTY_STANDARD_BACK_COLOR = Color.WHITE;

	private Resources resources;
	private GuiCommandSet commandSet;
	private MsnObjectSet msnObjectSet;
	private GuiModel guiModel;

	private MainToolbar mainToolbar;
	private MainMenu mainMenu;

	private Architecture architecture;
	private ArchitectureProperties architectureProperties;
	private ArchitectureToolbar architectureToolbar;

	private ProcessNetwork processNetwork;
	private ProcessNetworkProperties processNetworkProperties;
	private ProcessNetworkToolbar processNetworkToolbar;

	private AllocationTab allocation;
	private OutputWindow outputWindow;

	private Border propertiesBorder;

	/**
	 * Components are created in this order while the constructor is still running, and each
	 * receives `this`. During its own construction, any getter for a component created later
	 * returns null. For example, when Architecture is built, getProcessNetwork() and
	 * getAllocationTab() are still null. The command set, MsnObjectSet and GuiModel are set first,
	 * so every component can already read them.
	 */
	public GuiSharedObjects(GuiCommandSet commandSet)
	{
		setCommandSet(commandSet);
		setMsnObjectSet(new MsnObjectSet());
		setGuiModel(new GuiModel());

		setResources(Resources.getResources());
		setMainToolbar(new MainToolbar(this));

		setProcessNetworkToolbar(new ProcessNetworkToolbar());
		setArchitectureToolbar(new ArchitectureToolbar());

		setProcessNetworkProperties(new ProcessNetworkProperties(this));
		// The menu is given only the command set, not this registry, so it cannot reach the other
		// components.
		setMainMenu(new MainMenu(commandSet));
		setArchitectureProperties(new ArchitectureProperties(this));

		setArchitecture(new Architecture(this));
		setProcessNetwork(new ProcessNetwork(this));
		setOutputWindow(new OutputWindow(this));
		setAllocation(new AllocationTab(this));

		// The properties border borrows the allocation tab's font, so this step must come after
		// the allocation tab is set; moving it earlier would dereference null.
		Font font = allocation.getFont();
		// An empty border titled "Properties" in blue, with default justification and position;
		// the same instance is returned to every caller of getPropertiesBorder.
		setPropertiesBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(),"Properties",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,font,Color.BLUE));
	}
	
	private void setResources(Resources resources) {
		this.resources = resources;
	}

	private void setArchitectureToolbar(
			ArchitectureToolbar architectureToolbar) {
		this.architectureToolbar = architectureToolbar;
	}

	private void setProcessNetworkToolbar(
			ProcessNetworkToolbar processNetworkToolbar) {
		this.processNetworkToolbar = processNetworkToolbar;
	}

	private void setCommandSet(GuiCommandSet commandSet) {
		this.commandSet = commandSet;
	}
	
	public Resources getResources() {
		return resources;
	}
	
	public GuiCommandSet getCommandSet() {
		return commandSet;
	}

	public MsnObjectSet getMsnObjectSet() {
		return msnObjectSet;
	}

	public ArchitectureToolbar getArchitectureToolbar() {
		return architectureToolbar;
	}

	public ProcessNetworkToolbar getProcessNetworkToolbar() {
		return processNetworkToolbar;
	}
	
	private void setMsnObjectSet(MsnObjectSet msnObjectSet) {
		this.msnObjectSet = msnObjectSet;
	}
	
	private void setGuiModel(GuiModel guiModel) {
		this.guiModel = guiModel;
	}

	public GuiModel getGuiModel() {
		return guiModel;
	}
	
	private void setArchitectureProperties(ArchitectureProperties architectureProperties)
	{
		this.architectureProperties = architectureProperties;
	}
	
	private void setProcessNetworkProperties(ProcessNetworkProperties processNetworkProperties)
	{
		this.processNetworkProperties = processNetworkProperties;
	}
	
	public ArchitectureProperties getArchitectureProperties() {
		return architectureProperties;
	}

	public ProcessNetworkProperties getProcessNetworkProperties() {
		return processNetworkProperties;
	}

	private void setMainToolbar(MainToolbar mainToolbar) {
		this.mainToolbar = mainToolbar;
	}
	
	public MainToolbar getMainToolbar() {
		return mainToolbar;
	}

	private void setMainMenu(MainMenu mainMenu) {
		this.mainMenu = mainMenu;
	}
	
	public MainMenu getMainMenu() {
		return mainMenu;
	}
	
	private void setArchitecture(Architecture architecture) {
		this.architecture = architecture;
	}
	
	private void setProcessNetwork(ProcessNetwork processNetwork) {
		this.processNetwork = processNetwork;
	}
	
	public Architecture getArchitecture() {
		return architecture;
	}

	public ProcessNetwork getProcessNetwork() {
		return processNetwork;
	}

	public AllocationTab getAllocationTab() {
		return allocation;
	}
	
	private void setAllocation(AllocationTab allocation) {
		this.allocation = allocation;
	}

	private void setOutputWindow(OutputWindow outputWindow) {
		this.outputWindow = outputWindow;
	}
	
	public OutputWindow getOutputWindow() {
		return outputWindow;
	}

	private void setPropertiesBorder(Border propertiesBorder) {
		this.propertiesBorder = propertiesBorder;
	}
	
	public Border getPropertiesBorder() {
		return propertiesBorder;
	}
}
