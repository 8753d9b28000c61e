/*
 * Holds the Core and Gui a command works with; both stay null until their setters run, so
 * subclasses must not execute earlier.
 */
package command;

import core.Core;

import gui.Gui;

/**
 * The Abstract Command
 *
 */
public abstract class AbstractCommand implements Command {

    private Gui gui;
    private Core core;

    protected Core getCore() {
        return core;
    }

    public void setCore(Core core) {
        this.core = core;
    }

    protected Gui getGui() {
        return gui;
    }

    public void setGui(Gui gui) {
        this.gui = gui;
    }
}
