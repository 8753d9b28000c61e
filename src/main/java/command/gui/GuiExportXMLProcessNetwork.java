/*
 * Exports the process network to XML only when the GUI's export prompt returns true; a false
 * result skips both the filename read and the export.
 */
package command.gui;

import command.AbstractCommand;

public class GuiExportXMLProcessNetwork extends AbstractCommand
{

	@Override
	public void execute()
	{
		if (this.getGui().promptExportXMLProcessNetwork())
		{
			String filename = this.getGui().getXMLProcessNetworkFilename();
			this.getCore().exportProcessNetworkInXML(filename);
		}
	}

}
