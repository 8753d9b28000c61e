package core;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import command.ConcreteCoreCommandSet;

import common.Response;

import gui.Gui;

/**
 * A ConcreteCore joined to its command set as the program joins them, with a Gui that only keeps
 * the error messages and the output the core shows and gives the answer set here to its yes/no
 * prompts.
 */
public class CoreTestSupport {

	private final List<String> errors = new ArrayList<String>();

	private final StringBuffer output = new StringBuffer();

	private final ConcreteCore core;

	/**
	 * Stays NA until a test sets Yes or No.
	 */
	private Response answer = Response.NA;

	public CoreTestSupport() {
		ConcreteCoreCommandSet coreCommandSet = new ConcreteCoreCommandSet();
		core = new ConcreteCore(coreCommandSet);
		// The proxy implements every Gui method; calls it does not handle by name do nothing.
		Gui gui = (Gui) Proxy.newProxyInstance(Gui.class.getClassLoader(), new Class<?>[] { Gui.class },
				(proxy, method, args) -> {
					if (method.getName().equals("showError"))
						errors.add((String) args[0]);
					if (method.getName().equals("appendOutputString"))
						output.append(args[0]);
					if (method.getName().equals("promptConfirmation"))
						core.setResponse(answer);
					// Boolean methods get false and all others null; a Gui method with another
					// primitive return type would throw NullPointerException here.
					return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
				});
		// Linked last, once both the core and the proxy exist, because the handler refers to core.
		coreCommandSet.link(core, gui);
	}

	public ConcreteCore getCore() {
		return core;
	}

	public void setAnswer(Response answer) {
		this.answer = answer;
	}

	public List<String> getErrors() {
		return errors;
	}

	public String getOutput() {
		return output.toString();
	}
}
