/*
 * Exports the architecture to XML only when the GUI's export prompt returns true, using the
 * architecture filename the GUI then holds.
 */
package command.gui;

import command.AbstractCommand;

public class GuiExportXMLArchitecture extends AbstractCommand
{

	@Override
	public void execute()
	{
		if (this.getGui().promptExportXMLArchitecture())
		{
			String filename = this.getGui().getXMLArchitectureFilename();
			this.getCore().exportArchitectureInXML(filename);
		}
	}

}
