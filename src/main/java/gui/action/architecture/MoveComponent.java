package gui.action.architecture;

import gui.action.ModeAction;

/**
 * Toggle button of the architecture and process network toolbars: a drag moves a component.
 */
public class MoveComponent extends ModeAction {

	private static final long serialVersionUID = 1L;

	public MoveComponent() {
		// Used by both toolbars; the name doubles as the button's tooltip.
		super("Move a component");
	}
}
