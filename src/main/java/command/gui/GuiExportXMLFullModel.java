/*
 * Exports the full model to XML only when the GUI's export prompt returns true, using the full
 * model filename the GUI then holds.
 */
package command.gui;

import command.AbstractCommand;

public class GuiExportXMLFullModel extends AbstractCommand
{

	@Override
	public void execute()
	{
		if (this.getGui().promptExportXMLFullModel())
		{
			String filename = this.getGui().getXMLFullModelFilename();
			this.getCore().exportModelInXML(filename);
		}
	}

}
