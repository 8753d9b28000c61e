/*
 * Imports the architecture from XML only when the GUI's import prompt returns true, reading the
 * architecture filename from the GUI afterwards.
 */
package command.gui;

import command.AbstractCommand;

public class GuiImportXMLArchitecture extends AbstractCommand
{

	@Override
	public void execute()
	{
		if (this.getGui().promptImportXMLArchitecture())
		{
			String filename = this.getGui().getXMLArchitectureFilename();
			this.getCore().importArchitectureFromXML(filename);
		}
	}

}
