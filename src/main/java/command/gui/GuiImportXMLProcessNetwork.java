/*
 * Imports the process network from XML only when the GUI's import prompt returns true; a false
 * result skips both the filename read and the import.
 */
package command.gui;

import command.AbstractCommand;

public class GuiImportXMLProcessNetwork extends AbstractCommand
{

	@Override
	public void execute()
	{
		if (this.getGui().promptImportXMLProcessNetwork())
		{
			String filename = this.getGui().getXMLProcessNetworkFilename();
			this.getCore().importProcessNetworkFromXML(filename);
		}
	}

}
