/*
 * Imports the full model from XML only when the GUI's import prompt returns true, reading the full
 * model filename from the GUI afterwards.
 */
package command.gui;

import command.AbstractCommand;

public class GuiImportXMLFullModel extends AbstractCommand
{

	@Override
	public void execute()
	{
		if (this.getGui().promptImportXMLFullModel())
		{
			String filename = this.getGui().getXMLFullModelFilename();
			this.getCore().importModelFromXML(filename);
		}
	}

}
