/*
 * Passes the workspace path read from the GUI to the core's updatePathWorkSpaceProject.
 */
package command.gui;

import command.AbstractCommand;

public class GuiUpdateProjectWorkspaceCommand extends AbstractCommand
{

	@Override
	public void execute()
	{
		this.getCore().updatePathWorkSpaceProject(this.getGui().getModelWorkspace());

	}

}
