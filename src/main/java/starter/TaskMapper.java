/*
 * Starts the application by building the core and GUI command sets, creating the core and GUI
 * around them, linking each set to both, showing the window and then loading the base model.
 */
package starter;

import command.ConcreteCoreCommandSet;
import command.ConcreteGuiCommandSet;

import core.ConcreteCore;
import core.Core;

import gui.ConcreteGui;
import gui.Gui;

public class TaskMapper
{
	//Attributs
	private Gui gui;
	private Core core;
	
	private ConcreteGuiCommandSet guiCommandSet;
	private ConcreteCoreCommandSet coreCommandSet;
	
	/**
	 * Order matters here: the command sets must exist before the core and GUI take them, and
	 * linking needs both the core and the GUI already created.
	 */
	public TaskMapper()
	{
		//Creation du Command Set
		setCoreCommandSet(new ConcreteCoreCommandSet());
		setGuiCommandSet(new ConcreteGuiCommandSet());
		//Creation du Gui et du Core
		setCore(new ConcreteCore(getCoreCommandSet()));
		setGui(new ConcreteGui(getGuiCommandSet()));
		
		//Configuration des Commands Set
		getCoreCommandSet().link(getCore(), getGui());
		getGuiCommandSet().link(getCore(), getGui());
		
		//Lancement du Gui
		getGui().showWindow();
		
		//Initalisation du Core
		getCore().initBaseModel();
	}
	
	/**
	 * Main, creer un TaskMapper
	 * @param args
	 */
	public static void main(String[] args) 
	{
		// All the work happens in the constructor.
		new TaskMapper();
	}

	//Accessors...
	public Core getCore()
	{
		return core;
	}
	public void setCore(Core core)
	{
		this.core = core;
	}
	public Gui getGui()
	{
		return gui;
	}
	public void setGui(Gui gui)
	{
		this.gui = gui;
	}
	private ConcreteGuiCommandSet getGuiCommandSet()
	{
		return guiCommandSet;
	}
	private void setGuiCommandSet(ConcreteGuiCommandSet guiCommandSet)
	{
		this.guiCommandSet = guiCommandSet;
	}
	private ConcreteCoreCommandSet getCoreCommandSet()
	{
		return coreCommandSet;
	}
	private void setCoreCommandSet(ConcreteCoreCommandSet coreCommandSet)
	{
		this.coreCommandSet = coreCommandSet;
	}
}
