package core;

import command.CoreCommandSet;

import common.PortType;
import common.Response;

import configuration.ConcreteConfiguration;
import configuration.Configuration;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;

import log.ConcreteLog;
import log.Log;

import messenger.MsnCOPRO;
import messenger.MsnCPU;
import messenger.MsnDataMappingCPUMemory;
import messenger.MsnFIFO;
import messenger.MsnHardAllocation;
import messenger.MsnInstructionMappingCPUMemory;
import messenger.MsnMemory;
import messenger.MsnObjectSet;
import messenger.MsnPort;
import messenger.MsnProcess;
import messenger.MsnSoftAllocation;

import model.data.Allocation;
import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.Process;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;
import model.data.mapping.DataMappingCPUMemory;
import model.data.mapping.InstructionMappingCPUMemory;
import model.manager.Adder;
import model.manager.AdderBuilder;
import model.manager.Checker;
import model.manager.ConcreteAdder;
import model.manager.ConcreteAdderBuilder;
import model.manager.ConcreteChecker;
import model.manager.ConcreteContains;
import model.manager.ConcreteFinder;
import model.manager.ConcreteGetter;
import model.manager.ConcreteRemover;
import model.manager.ConcreteRemoverFinder;
import model.manager.ConcreteSetter;
import model.manager.ConcreteSetterFinder;
import model.manager.ConcreteTransformer;
import model.manager.Contains;
import model.manager.Finder;
import model.manager.Getter;
import model.manager.Remover;
import model.manager.RemoverFinder;
import model.manager.Setter;
import model.manager.SetterFinder;
import model.manager.Transformer;
import model.utils.ResultManage;
import model.visitor.Visitor;
import model.visitor.creator.CreateModelNode;
import model.visitor.generator.c.CCodeGenerator;
import model.visitor.generator.compil.Compilation;
import model.visitor.generator.ptf.CalculBaseAdressSystem;
import model.visitor.generator.ptf.PtfFileGenerator;
import model.visitor.generator.vhdl.UserDesignGenerator;
import model.visitor.generator.vhdl.VHDLFileGenerator;
import model.visitor.getter.GetErrorsOfModel;
import model.visitor.upload.Upload;

import org.xml.sax.SAXException;

import tree.data.ModelNode;
import tree.data.allocation.HardAllocationNode;
import tree.data.allocation.SoftAllocationNode;
import tree.data.architecture.ArchitectureNode;
import tree.data.architecture.COPRONode;
import tree.data.architecture.CPUNode;
import tree.data.architecture.DataMappingCPUMemoryNode;
import tree.data.architecture.InstructionMappingCPUMemoryNode;
import tree.data.architecture.MemoryNode;
import tree.data.network.FIFONode;
import tree.data.network.PortInNode;
import tree.data.network.PortOutNode;
import tree.data.network.ProcessNetworkNode;
import tree.data.network.ProcessNode;
import tree.manager.AdderBuilderNode;
import tree.manager.AdderNode;
import tree.manager.ConcreteAdderBuilderNode;
import tree.manager.ConcreteAdderNode;
import tree.manager.ConcreteFinderNode;
import tree.manager.FinderNode;
import tree.visitor.CreateModel;
import tree.visitor.VisitorTree;

import utils.Environment;

import xml.XMLDeserialization;
import xml.XMLSerialization;

/**
 * The class <code>ConcreteCore</code> represent the concrete, initialize,
 * import, export models, create node, allocate, generate code,
 * upload and specify in the architecture.
 */
public class ConcreteCore implements Core {

	/* Notify */
	/**
	 * The message of notification for graphics controller.
	 */
	private MsnObjectSet msnObjectSet;
	/**
	 * The answer of user to a shown message.
	 */
	private Response response;
	/**
	 * The message of command (to show this message in list of commands).
	 */
	private String commandMessage;
	/**
	 * The message to show for control message dialog.
	 */
	private String showMessage;
	/**
	 * The set of notification for commands.
	 */
	private CoreCommandSet coreCommandSet;

	/* XMLModel */
	/**
	 * The API XML Deserialization used to convert a XML file in tree of nodes.
	 */
	private XMLDeserialization XMLDeserialization;
	/**
	 * The API XML Serialization used to convert the tree of nodes in a XML file.
	 */
	private XMLSerialization XMLSerialization;
	/**
	 * The alias of all classes (Model, etc.).
	 */
	private AbstractMap<String, String> classAliasMap;

	/* Others */
	/**
	 * The API log used to write all changes in the logfile.
	 */
	private Log log;
	/**
	 * The Model is a container of objects.
	 */
	private Model model;
	/**
	 * The model of module to create tree of node.
	 */
	private ModelNode modelNode;
	
	/* Manager */
	/**
	 * The visitor used to create tree of nodes.
	 */
	private Visitor createModelNode;
	/**
	 * The visitor used to create nodes.
	 */
	private VisitorTree createModel;
	/**
	 * The class to transform data objects in messenger objects.
	 */
	private Transformer transformer;
	/**
	 * The class which verifies if the element exist in the model.
	 */
	private Contains contains;
	/**
	 * The manager to find elements in the model.
	 */
	private Finder finder;
	/**
	 * The manager to check data objects.
	 */
	private Checker checker;
	/**
	 * The manager to get results of equations.
	 */
	private Getter getter;
	/**
	 * The manager to create elements in the model.
	 */
	private Adder adder;
	/**
	 * The manager to delete elements in the model.
	 */
	private Remover remover;

	/* Manager Builder */
	/**
	 * The manager to add elements in the model and returning a result.
	 */
	private AdderBuilder adderBuilder;
	/**
	 * The manager to remove, find elements in the model and returning a result.
	 */
	private RemoverFinder removerFinder;
	/**
	 * The manager to set elements in the model.
	 */
	private Setter setter;
	/**
	 * The manager to set, find elements in the model and returning a result.
	 */
	private SetterFinder setterFinder;

	/* Manager Node */
	/**
	 * The manager to add elements in the trees of nodes.
	 */
	private AdderNode adderNode;
	/**
	 * The manager to add, remove, find elements in the trees of nodes.
	 */
	private AdderBuilderNode adderBuilderNode;
	/**
	 * The manager to find elements in the trees of nodes.
	 */
	private FinderNode finderNode;

	/* Others */
	/**
	 * The global configuration of program.
	 */
	private Configuration configuration;
	/**
	 * The message of error.
	 */
	private StringBuilder message;
	/**
	 * The formatter used to create the error message.
	 */
	private Formatter formatter;
	/**
	 * The type of error for creation.
	 */
	private final String errorCreation = "The %1$2s has not been created.";
	/**
	 * The type of error for deletion.
	 */
	private final String errorDeletion = "The %1$2s has not been deleted.";
	/**
	 * The type of error for update.
	 */
	private final String errorUpdate = "The %1$2s has not been updated.";
	/**
	 * The type of error for a error.
	 */
	private final String errorEchec = "Echec of %1$2s.";

	/* Visitors */
	/**
	 * The visitor used to calculate the base addresses of the system.
	 */
	private Visitor calculBaseAdressSystem;
	/**
	 * The visitor used to generate the ptf file.
	 */
	private Visitor ptfFileGenerator;
	/**
	 * The visitor used to compile the model.
	 */
	private Visitor compilation;
	/**
	 * The visitor used to generate the C code.
	 */
	private Visitor cCodeGenerator;
	/**
	 * The visitor used to generate the designer VHDL file.
	 */
	private Visitor userDesignGenerator;
	/**
	 * The visitor used to generate the VHDL file.
	 */
	private Visitor vhdlGenerator;
	/**
	 * The visitor used to get errors of model.
	 */
	private GetErrorsOfModel getErrorsOfModel;
	/**
	 * The visitor used to upload the model.
	 */
	private Upload upload;

	/* Constructor */
	/**
	 * Constructs a Core Concrete with a command set.
	 * 
	 * @param coreCommandSet
	 *            The set of notification for commands.
	 */
	public ConcreteCore(final CoreCommandSet coreCommandSet) {
		// The notification slots and the NA response must exist before any command can fire.
		this.setMsnObjectSet(new MsnObjectSet());
		this.setResponse(Response.NA);

		/* Command */
		this.setCoreCommandSet(coreCommandSet);

		/* Others */
		this.setConfiguration(ConcreteConfiguration.getConfiguration());

		// The alias map is filled before any XML import or export can use it.
		this.initClassAliasMap();
		this.setLog(ConcreteLog.getLog());

		/* Models */
		this.setModel(new Model());
		// The model node is built from the workspace path and name of the model just created, so
		// the model must come first.
		this.setModelNode(new ModelNode(this.getModel().getPathWorkSpace(), this.getModel().getName()));

		/* Visitors */
		this.setCreateModel(new CreateModel(this));

		// The visitors receive this core and call back into it, so they belong after the core's
		// own fields used by callbacks are set.
		this.setCreateModelNode(new CreateModelNode(this));

		this.setCompilation(new Compilation());
		this.setCCodeGenerator(new CCodeGenerator());
		this.setUserDesignGenerator(new UserDesignGenerator());
		this.setVhdlGenerator(new VHDLFileGenerator());
		this.setGetErrorsOfModel(new GetErrorsOfModel());
		// The uploader keeps the model instance given here. cancelExecution builds a new one the
		// same way.
		this.setUpload(new Upload(this, this.getModel()));

		/* Managers */
		this.setTransformer(new ConcreteTransformer());
		// The model-level managers are all built on this same model instance.
		this.setContains(new ConcreteContains(this.getModel()));
		this.setFinder(new ConcreteFinder(this.getModel()));
		this.setChecker(new ConcreteChecker(this.getModel()));
		// Checker is built before getter, adder and setter, which take it as a dependency.
		this.setGetter(new ConcreteGetter(this.getModel(), this.getChecker()));
		// The adder, remover and setter get the user design generator, so it is created earlier in
		// the constructor.
		this.setAdder(new ConcreteAdder(this.getModel(), this.getChecker(), this.getUserDesignGenerator()));
		// The remover depends on the adder, so the adder must be built first.
		this.setRemover(new ConcreteRemover(this.getModel(), this.getAdder(), this.getUserDesignGenerator()));
		// Each builder wraps managers created on the lines above, so this order must hold.
		this.setAdderBuilder(new ConcreteAdderBuilder(this.getAdder(), this.getFinder(), this.getGetter()));
		this.setRemoverFinder(new ConcreteRemoverFinder(this.getRemover(), this.getFinder()));
		this.setSetter(new ConcreteSetter(this.getModel(), this.getChecker(), this.getUserDesignGenerator()));
		this.setSetterFinder(new ConcreteSetterFinder(this.getSetter(), this.getFinder()));

		// The node managers share the single model node created earlier.
		this.setAdderNode(new ConcreteAdderNode(this.getModelNode()));
		this.setFinderNode(new ConcreteFinderNode(this.getModelNode()));
		// The adder and finder node managers must exist before this builder.
		this.setAdderBuilderNode(new ConcreteAdderBuilderNode(this.getAdderNode(), this.getFinderNode()));

		/* Formatter */
		this.setMessage(new StringBuilder());
		// The formatter writes straight into the shared message buffer, so whatever it produces is
		// read back from getMessage(). The patterns use "%1$2s", which pads an argument to at
		// least two characters. For example "CPU" stays "CPU", while "a" becomes " a".
		this.setFormatter(new Formatter(this.getMessage(), Locale.FRANCE));

		// Base addresses and the PTF generator are set last.
		this.setCalculBaseAdressSystem(new CalculBaseAdressSystem());
		// The PTF path given here is replaced in visitModel by the one of the model's current
		// workspace and name.
		this.setPtfFileGenerator(
				new PtfFileGenerator(this.getModel().getPathWorkSpace() + this.getModel().getName() + "/Reference_Design/DE2_NIOS/system_0.ptf"));
	}

	/* General */
	/**
	 * Returns the path of workspace.
	 * 
	 * @return The path of workspace.
	 */
	@Override
	public String getPathWorkSpace() {
		return this.getModel().getPathWorkSpace();
	}

	/**
	 * Returns the name of project.
	 * 
	 * @return The name of project.
	 */
	@Override
	public String getNameProject() {
		return this.getModel().getName();
	}

	/**
	 * Returns the card number of the FPGA.
	 * 
	 * @return The card number of the FPGA.
	 */
	@Override
	public String getCardNumber() {
		return this.getModel().getCardNumber();
	}

	/**
	 * Returns the notification to update graphics controller.
	 * 
	 * @return The notification to update graphics controller.
	 */
	@Override
	public MsnObjectSet getMsnObjectSet() {
		return this.msnObjectSet;
	}

	/**
	 * Returns the answer of user to a shown message.
	 * 
	 * @return The answer of user to a shown message.
	 */
	private Response getResponse() {
		return this.response;
	}

	/**
	 * Returns the message of command (to show this message in list of
	 * commands).
	 * 
	 * @return The message of command (to show this message in list of
	 *         commands).
	 */
	public String getCommandMessage() {
		return this.commandMessage;
	}

	/**
	 * Returns the message to show for control message dialog.
	 * 
	 * @return The message to show for control message dialog.
	 */
	@Override
	public String getShowMessage() {
		return this.showMessage;
	}

	/**
	 * Returns the set of notification for commands.
	 * 
	 * @return The set of notification for commands.
	 */
	private CoreCommandSet getCoreCommandSet() {
		return this.coreCommandSet;
	}

	/**
	 * Returns the API XML Deserialization used to convert a XML file in tree of
	 * nodes.
	 * 
	 * @return The API XML Deserialization used to convert a XML file in tree of
	 *         nodes.
	 */
	private XMLDeserialization getXMLDeserialization() {
		return this.XMLDeserialization;
	}

	/**
	 * Returns the API XML Serialization used to convert the tree of nodes in a
	 * XML file.
	 * 
	 * @return The API XML Serialization used to convert the tree of nodes in a
	 *         XML file.
	 */
	private XMLSerialization getXMLSerialization() {
		return this.XMLSerialization;
	}

	/**
	 * Returns the alias of all classes (CPU, etc.).
	 * 
	 * @return The alias of all classes (CPU, etc.).
	 */
	private AbstractMap<String, String> getClassAliasMap() {
		return this.classAliasMap;
	}

	/**
	 * Returns the API log used to write all changes in the logfile.
	 * 
	 * @return The API log used to write all changes in the logfile.
	 */
	private Log getLog() {
		return this.log;
	}

	/**
	 * Returns the model.
	 * 
	 * @return The model.
	 */
	@Override
	public Model getModel() {
		return this.model;
	}

	/**
	 * Returns the model of module to create node.
	 * 
	 * @return The model of module to create node.
	 */
	@Override
	public ModelNode getModelNode() {
		return this.modelNode;
	}

	/**
	 * Returns the visitor used to create tree of nodes.
	 * 
	 * @return The visitor used to create tree of nodes.
	 */
	@Override
	public Visitor getCreateModelNode() {
		return this.createModelNode;
	}

	/**
	 * Returns the visitor used to create nodes.
	 * 
	 * @return The visitor used to create nodes.
	 */
	@Override
	public VisitorTree getCreateModel() {
		return this.createModel;
	}

	/**
	 * Returns the class to transform data objects in messenger objects.
	 * 
	 * @return The class to transform data objects in messenger objects.
	 */
	private Transformer getTransformer() {
		return this.transformer;
	}

	/**
	 * Returns the class which verifies if the element exist in the model.
	 * 
	 * @return return the class which verifies if the element exist in the model.
	 */
	private Contains getContains() {
		return this.contains;
	}

	/**
	 * Returns the manager to add elements in the model.
	 * 
	 * @return The manager to add elements in the model.
	 */
	@Override
	public Adder getAdder() {
		return this.adder;
	}

	/**
	 * Returns the manager to delete elements in the model.
	 * 
	 * @return The manager to delete elements in the model.
	 */
	private Remover getRemover() {
		return this.remover;
	}

	/**
	 * Returns the manager to find elements in the model.
	 * 
	 * @return The manager to find elements in the model.
	 */
	private Finder getFinder() {
		return this.finder;
	}

	/**
	 * Returns the manager to check data objects.
	 * 
	 * @return The manager to check data objects.
	 */
	private Checker getChecker() {
		return this.checker;
	}

	/**
	 * Returns the manager to get results of equations.
	 * 
	 * @return The manager to get results of equation.
	 */
	private Getter getGetter() {
		return this.getter;
	}

	/**
	 * Returns the manager to add, remove, find elements in the model.
	 * 
	 * @return The manager to add, remove, find elements in the model.
	 */
	@Override
	public AdderBuilder getAdderBuilder() {
		return this.adderBuilder;
	}

	/**
	 * Returns the manager to remove, find elements in the model and returning a
	 * result.
	 * 
	 * @return The manager to remove, find elements in the model and returning a
	 *         result.
	 */
	private RemoverFinder getRemoverFinder() {
		return this.removerFinder;
	}

	/**
	 * Returns the manager to set elements in the model.
	 * 
	 * @return The manager to set elements in the model.
	 */
	private Setter getSetter() {
		return this.setter;
	}

	/**
	 * Returns the manager to set, find elements in the model and returning a
	 * result.
	 * 
	 * @return The manager to set, find elements in the model and returning a
	 *         result.
	 */
	private SetterFinder getSetterFinder() {
		return this.setterFinder;
	}

	/**
	 * Returns the manager to add elements in the tree of nodes.
	 * 
	 * @return The manager to add elements in the tree of nodes.
	 */
	private AdderNode getAdderNode() {
		return this.adderNode;
	}

	/**
	 * Returns the manager to add, remove, find elements in the tree of nodes.
	 * 
	 * @return The manager to add, remove, find elements in the tree of nodes.
	 */
	private AdderBuilderNode getAdderBuilderNode() {
		return this.adderBuilderNode;
	}

	/**
	 * Returns the manager to find elements in the tree of nodes.
	 * 
	 * @return The manager to find elements in the tree of nodes.
	 */
	private FinderNode getFinderNode() {
		return this.finderNode;
	}

	/**
	 * Returns the global configuration of program.
	 * 
	 * @return The global configuration of program.
	 */
	@Override
	public Configuration getConfiguration() {
		return this.configuration;
	}

	/**
	 * Returns the message of error.
	 * 
	 * @return The message of error.
	 */
	private StringBuilder getMessage() {
		return this.message;
	}

	/**
	 * Returns the formatter used to create the error message.
	 * 
	 * @return The formatter used to create the error message.
	 */
	private Formatter getFormatter() {
		return this.formatter;
	}

	/**
	 * Returns the type of error for creation.
	 * 
	 * @return The the type of error for creation.
	 */
	private String getErrorCreation() {
		return this.errorCreation;
	}

	/**
	 * Returns the type of error for deletion.
	 * 
	 * @return The type of error for deletion.
	 */
	private String getErrorDeletion() {
		return this.errorDeletion;
	}

	/**
	 * Returns the type of error for update.
	 * 
	 * @return The type of error for update.
	 */
	private String getErrorUpdate() {
		return this.errorUpdate;
	}

	/**
	 * Returns the type of error for a error.
	 * 
	 * @return The type of error for a error.
	 */
	private String getErrorEchec() {
		return this.errorEchec;
	}

	/* Setters */
	/**
	 * Sets the answer of user to a shown message.
	 * 
	 * @param response
	 *            The answer of user to a shown message.
	 */
	@Override
	public void setResponse(final Response response) {
		this.response = response;
	}

	/**
	 * Sets the notification to update graphics controller.
	 * 
	 * @param msnObjectSet
	 *            The notification to update graphics controller.
	 */
	private void setMsnObjectSet(final MsnObjectSet msnObjectSet) {
		this.msnObjectSet = msnObjectSet;
	}

	/**
	 * Sets the message of command (to show this message in list of commands).
	 * 
	 * @param commandMessage
	 *            The message of command.
	 */
	private void setCommandMessage(final String commandMessage) {
		this.commandMessage = commandMessage;
	}

	/**
	 * Sets the message to show for control message dialog.
	 * 
	 * @param showMessage
	 *            The message to show for control message dialog.
	 */
	private void setShowMessage(final String showMessage) {
		this.showMessage = showMessage;
	}

	/**
	 * Sets the set of notification for commands.
	 * 
	 * @param coreCommandSet
	 *            The set of notification for commands.
	 */
	private void setCoreCommandSet(final CoreCommandSet coreCommandSet) {
		this.coreCommandSet = coreCommandSet;
	}

	/**
	 * Sets the API XML Deserialization used to convert a XML file in tree of
	 * nodes.
	 * 
	 * @param XMLDeserialization
	 *            The API XML Deserialization.
	 */
	private void setXMLDeserialization(final XMLDeserialization XMLDeserialization) {
		this.XMLDeserialization = XMLDeserialization;
	}

	/**
	 * Sets the API XML Serialization used to convert the tree of nodes in a XML
	 * file.
	 * 
	 * @param XMLSerialization
	 *            The API XML Serialization.
	 */
	private void setXMLSerialization(final XMLSerialization XMLSerialization) {
		this.XMLSerialization = XMLSerialization;
	}

	/**
	 * Sets the alias of all classes (CPU, etc.).
	 * 
	 * @param classAliasMap
	 *            The alias of all classes.
	 */
	private void setClassAliasMap(final AbstractMap<String, String> classAliasMap) {
		this.classAliasMap = classAliasMap;
	}

	/**
	 * Sets the API log used to write all changes in the logfile.
	 * 
	 * @param log
	 *            The API log.
	 */
	private void setLog(final Log log) {
		this.log = log;
	}

	/**
	 * Sets the model.
	 * 
	 * @param model
	 *            The model of module.
	 */
	@Override
	public void setModel(final Model model) {
		this.model = model;
	}

	/**
	 * Sets the model of module to create node.
	 * 
	 * @param modelNode
	 *            The model of module to create node.
	 */
	@Override
	public void setModelNode(final ModelNode modelNode) {
		this.modelNode = modelNode;
	}

	/**
	 * Sets the visitor used to create tree of nodes.
	 * 
	 * @param createModelNode
	 *            The visitor used to create tree of nodes.
	 */
	@Override
	public void setCreateModelNode(final Visitor createModelNode) {
		this.createModelNode = createModelNode;
	}

	/**
	 * Sets the visitor used to create nodes.
	 * 
	 * @param createModel
	 *            The visitor used to create nodes.
	 */
	private void setCreateModel(final VisitorTree createModel) {
		this.createModel = createModel;
	}

	/**
	 * Sets the class to transform data objects in messenger objects.
	 * 
	 * @param transformer
	 *            The class to transform data objects.
	 */
	private void setTransformer(final Transformer transformer) {
		this.transformer = transformer;
	}

	/**
	 * Sets the class which verifies if the element exist in the model.
	 * 
	 * @param contains
	 *            The class which verifies if the element exist in model.
	 */
	private void setContains(final Contains contains) {
		this.contains = contains;
	}

	/**
	 * Sets the manager to add elements in the model.
	 * 
	 * @param adder
	 *            The manager to add elements in the model.
	 */
	private void setAdder(final Adder adder) {
		this.adder = adder;
	}

	/**
	 * Sets the manager to delete elements in the model.
	 * 
	 * @param remover
	 *            The manager to delete elements in the model.
	 */
	private void setRemover(final Remover remover) {
		this.remover = remover;
	}

	/**
	 * Sets the manager to find elements in the model.
	 * 
	 * @param finder
	 *            The manager to find elements in the model.
	 */
	private void setFinder(final Finder finder) {
		this.finder = finder;
	}

	/**
	 * Sets the manager to check data objects.
	 * 
	 * @param checker
	 *            The manager to check data objects.
	 */
	private void setChecker(final Checker checker) {
		this.checker = checker;
	}

	/**
	 * Sets the manager to get results of equations.
	 * 
	 * @param getter
	 *            The manager to get results of equation.
	 */
	private void setGetter(final Getter getter) {
		this.getter = getter;
	}

	/**
	 * Sets the manager to add, remove, find elements in the model.
	 * 
	 * @param adderBuilder
	 *            The manager to add, remove, find elements in model.
	 */
	private void setAdderBuilder(final AdderBuilder adderBuilder) {
		this.adderBuilder = adderBuilder;
	}

	/**
	 * Sets the manager to remove, find elements in the model and returning a
	 * result.
	 * 
	 * @param removerFinder
	 *            The manager to remove, find elements in the model.
	 */
	private void setRemoverFinder(final RemoverFinder removerFinder) {
		this.removerFinder = removerFinder;
	}

	/**
	 * Sets the manager to set elements in the model.
	 * 
	 * @param setter
	 *            The manager to set elements in the model.
	 */
	private void setSetter(final Setter setter) {
		this.setter = setter;
	}

	/**
	 * Sets the manager to set, find elements in the model and returning a
	 * result.
	 * 
	 * @param setterFinder
	 *            The manager to set, find elements in the model.
	 */
	private void setSetterFinder(final SetterFinder setterFinder) {
		this.setterFinder = setterFinder;
	}

	/**
	 * Sets the manager to add elements in the tree of nodes.
	 * 
	 * @param adderNode
	 *            The manager to add elements in the tree of nodes.
	 */
	private void setAdderNode(final AdderNode adderNode) {
		this.adderNode = adderNode;
	}

	/**
	 * Sets the manager to add, remove, find elements in the tree of nodes.
	 * 
	 * @param adderBuilderNode
	 *            The manager to add, remove, find elements in the tree of nodes.
	 */
	private void setAdderBuilderNode(final AdderBuilderNode adderBuilderNode) {
		this.adderBuilderNode = adderBuilderNode;
	}

	/**
	 * Sets the manager to find elements in the tree of nodes.
	 * 
	 * @param finderNode
	 *            The manager to find elements in the tree of node.
	 */
	private void setFinderNode(final FinderNode finderNode) {
		this.finderNode = finderNode;
	}

	/**
	 * Sets the global configuration of program.
	 * 
	 * @param configuration
	 *            The global configuration of program.
	 */
	@Override
	public void setConfiguration(final Configuration configuration) {
		this.configuration = configuration;
	}

	/**
	 * Sets the message of error.
	 * 
	 * @param message
	 *            The message of error.
	 */
	private void setMessage(final StringBuilder message) {
		this.message = message;
	}

	/**
	 * Sets the formatter used to create the error message.
	 * 
	 * @param formatter
	 *            The formatter used to create the error message.
	 */
	private void setFormatter(final Formatter formatter) {
		this.formatter = formatter;
	}

	/**
	 * Sets the visitor used to generate the ptf file.
	 * 
	 * @param ptfFileGenerator
	 *            The visitor used to generate the ptf file.
	 */
	private void setPtfFileGenerator(final Visitor ptfFileGenerator) {
		this.ptfFileGenerator = ptfFileGenerator;
	}

	/**
	 * Sets the visitor used to calculate the base addresses of the system.
	 * 
	 * @param calculBaseAdressSystem
	 *            The visitor used to calculate the base addresses of the system.
	 */
	private void setCalculBaseAdressSystem(final Visitor calculBaseAdressSystem) {
		this.calculBaseAdressSystem = calculBaseAdressSystem;
	}

	/**
	 * Returns the visitor used to generate the ptf file.
	 * 
	 * @return The visitor used to generate the ptf file.
	 */
	private Visitor getPtfFileGenerator() {
		return this.ptfFileGenerator;
	}

	/**
	 * Returns the visitor used to calculate the base addresses of the system.
	 * 
	 * @return The visitor used to calculate the base addresses of the system.
	 */
	private Visitor getCalculBaseAdressSystem() {
		return this.calculBaseAdressSystem;
	}

	/**
	 * Returns the visitor used to compile the model.
	 * 
	 * @return The visitor used to compile the model.
	 */
	private Visitor getCompilation() {
		return this.compilation;
	}

	/**
	 * Sets the visitor used to compile the model.
	 * 
	 * @param compilation
	 *            The visitor used to compile the model.
	 */
	private void setCompilation(final Visitor compilation) {
		this.compilation = compilation;
	}

	/**
	 * Sets the visitor used to generate the C code.
	 * 
	 * @param codeGenerator
	 *            The visitor used to generate the C code.
	 */
	private void setCCodeGenerator(final Visitor codeGenerator) {
		this.cCodeGenerator = codeGenerator;
	}

	/**
	 * Returns the visitor used to generate the C code.
	 * 
	 * @return The visitor used to generate the C code.
	 */
	private Visitor getCCodeGenerator() {
		return this.cCodeGenerator;
	}

	/**
	 * Returns the visitor used to generate the designer VHDL file.
	 * 
	 * @return The visitor used to generate the designer VHDL file.
	 */
	private Visitor getUserDesignGenerator() {
		return this.userDesignGenerator;
	}

	/**
	 * Sets the visitor used to generate the designer VHDL file.
	 * 
	 * @param userDesignGenerator
	 *            The visitor used to generate the designer VHDL file.
	 */
	private void setUserDesignGenerator(final Visitor userDesignGenerator) {
		this.userDesignGenerator = userDesignGenerator;
	}

	/**
	 * Returns the visitor used to generate the VHDL file.
	 * 
	 * @return The visitor used to generate the VHDL file.
	 */
	private Visitor getVhdlGenerator() {
		return this.vhdlGenerator;
	}

	/**
	 * Sets the visitor used to generate the VHDL file.
	 * 
	 * @param vhdlGenerator
	 *            The visitor used to generate the VHDL file.
	 */
	private void setVhdlGenerator(final Visitor vhdlGenerator) {
		this.vhdlGenerator = vhdlGenerator;
	}

	/**
	 * Returns the the visitor used to get errors of model.
	 * 
	 * @return The visitor used to get errors of model.
	 */
	private GetErrorsOfModel getGetErrorsOfModel() {
		return this.getErrorsOfModel;
	}

	/**
	 * Sets the visitor used to get errors of model.
	 * 
	 * @param getErrorsOfModel
	 *            The visitor used to get errors of model.
	 */
	private void setGetErrorsOfModel(final GetErrorsOfModel getErrorsOfModel) {
		this.getErrorsOfModel = getErrorsOfModel;
	}

	/**
	 * Returns the visitor used to upload the model.
	 * 
	 * @return The visitor used to upload the model.
	 */
	private Upload getUpload() {
		return this.upload;
	}

	/**
	 * Sets the visitor used to upload the model.
	 * 
	 * @param upload
	 *            The visitor used to upload the model.
	 */
	private void setUpload(final Upload upload) {
		this.upload = upload;
	}

	/* Initializations */
	/**
	 * Initializes the map which defined aliases for Node of tree.
	 */
	private void initClassAliasMap() {
		final AbstractMap<String, String> classAlias = new HashMap<String, String>();

		// The keys are fully qualified class names of the node classes. Renaming or moving a node
		// class breaks its alias. The serializers and deserializers get this map on every import
		// and export.
		classAlias.put("tree.data.ModelNode", "Model");

		classAlias.put("tree.data.network.ProcessNetworkNode", "ProcessNetwork");
		classAlias.put("tree.data.network.ProcessNode", "Process");
		classAlias.put("tree.data.network.FIFONode", "FIFO");
		classAlias.put("tree.data.network.PortInNode", "PortIn");
		classAlias.put("tree.data.network.PortOutNode", "PortOut");

		classAlias.put("tree.data.architecture.ArchitectureNode", "Architecture");
		classAlias.put("tree.data.architecture.CPUNode", "CPU");
		classAlias.put("tree.data.architecture.COPRONode", "COPRO");
		classAlias.put("tree.data.architecture.MemoryNode", "Memory");
		classAlias.put("tree.data.architecture.DataMappingCPUMemoryNode", "DataMappingCPUMemory");
		classAlias.put("tree.data.architecture.InstructionMappingCPUMemoryNode", "InstructionMappingCPUMemory");

		classAlias.put("tree.data.allocation.AllocationsNode", "Allocations");
		classAlias.put("tree.data.allocation.HardAllocationNode", "HardAllocation");
		classAlias.put("tree.data.allocation.SoftAllocationNode", "SoftAllocation");

		this.setClassAliasMap(classAlias);
	}

	/**
	 * Initializes the model with the model base.
	 */
	@Override
	public void initBaseModel() {
		// The base architecture is loaded first. Then the project defaults are applied, each of
		// which refreshes the name and path view or shows an error.
		this.importArchitectureFromXML(this.getConfiguration().getPathBaseArchitecture());
		this.updatePathWorkSpaceProject("workspace/");
		this.updateNameProject("newProject");
		this.updateCardNumberProject("1");
	}

	/* Stop */
	/**
	 * Cancels the execution of model.
	 */
	@Override
	public void cancelExecution() {
		System.out.println("thread stop");
		// The running upload is stopped, then replaced by a fresh Upload bound to the current
		// model, so the next upload() does not reuse the stopped instance.
		this.getUpload().stop();

		Upload up;
		System.out.println("new upload");
		up = new Upload(this, this.getModel());
		System.out.println("set upload");
		this.setUpload(up);

		System.out.println("kill terminal");
		// The terminal process is ended by name through the shell, at once.
		Environment.executeCmd("killall nios2-terminal-wrapped", false);
		Environment.flushExecuteCmd();
		System.out.println("done ...");
	}

	/* Communicate */
	/**
	 * Sends to the user interface a new error message built from a format.
	 * 
	 * @param newErrorMessageType
	 *            The type of error.
	 * @param arguments
	 *            The arguments of error message.
	 */
	private void sendNewErrorMessage(final String newErrorMessageType, final String arguments) {
		// The message buffer is shared by every formatted error, so it is emptied before each use.
		// Without this, each new message would be appended after the previous one, because the
		// formatter writes into this same buffer.
		this.getMessage().delete(0, this.getMessage().length());
		this.getFormatter().format(newErrorMessageType, arguments);
		this.sendNewErrorMessage(this.getMessage().toString());
	}

	/**
	 * Sends to the user interface a new error message made of a collection of
	 * errors.
	 * 
	 * @param errorCollection
	 *            The collection of errors.
	 */
	private void sendNewErrorMessage(final Collection<String> errorCollection) {
		// Each error is followed by a newline. An empty collection gives an empty message that is
		// still shown and logged.
		String newErrorMessage = "";
		final Iterator<String> itErrors = errorCollection.iterator();
		while (itErrors.hasNext()) {
			newErrorMessage += itErrors.next() + "\n";
		}
		this.sendNewErrorMessage(newErrorMessage);
	}

	/**
	 * Sends to the user interface a new message to show.
	 * 
	 * @param newErrorMessage
	 *            The error message.
	 */
	private void sendNewErrorMessage(final String newErrorMessage) {
		// The text is stored first, so the show command can read it through getShowMessage when it
		// runs. The message is then logged as severe.
		this.setShowMessage(newErrorMessage);
		this.getCoreCommandSet().getCoreShowErrorCommand().execute();
		this.getLog().severe(newErrorMessage);
	}

	/**
	 * Sends to the user interface a new warning message to show.
	 * 
	 * @param newWarningMessage
	 *            The warning message.
	 */
	private void sendNewWarningMessage(final String newWarningMessage) {
		// Warnings follow the same pattern as errors: store, show, then log at warning level.
		this.setShowMessage(newWarningMessage);
		this.getCoreCommandSet().getCoreShowWarningCommand().execute();
		this.getLog().warning(newWarningMessage);
	}

	/**
	 * Sends to the user interface a new message to show (the message require
	 * the answer of user, which YES or NO).
	 * 
	 * @param newYesNoMessage
	 *            The message.
	 * @param question
	 *            The question.
	 */
	private void sendNewYesNoMessage(final String newYesNoMessage, final String question) {
		// The question is placed after a blank line. Only the message, without the question, goes
		// to the log.
		this.setShowMessage(newYesNoMessage + "\n\n" + question);
		this.getCoreCommandSet().getCoreShowYesNoCommand().execute();
		this.getLog().info(newYesNoMessage);
	}

	/* Import Export */
	/**
	 * Exports the model in a XML file with the path.
	 * 
	 * @param pathModel
	 *            The path of XML file to export the model.
	 */
	@Override
	public void exportModelInXML(final String pathModel) {
		// A serializer that cannot be created leaves none, so nothing is written.
		this.setXMLSerialization(null);
		try {
			this.setXMLSerialization(
					new XMLSerialization(pathModel, this.getConfiguration().getXmlEncoding(), this.getClassAliasMap()));
		} catch (final UnsupportedEncodingException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final FileNotFoundException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} finally {
			// This runs in a finally block, so the node tree is rebuilt from the model even after
			// the serializer could not be created; it is written only with a serializer.
			this.getCreateModelNode().visitModel(this.getModel());
			try {
				if (this.getXMLSerialization() != null)
					this.getXMLSerialization().serializeXMLTree(this.getModelNode());
			} catch (final FileNotFoundException e) {
				this.sendNewErrorMessage(e.getMessage());
				e.printStackTrace();
			} catch (final IOException e) {
				this.sendNewErrorMessage(e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Exports the architecture of model in a XML file with the path.
	 * 
	 * @param pathArchitecture
	 *            The path of XML file to export the architecture of model.
	 */
	@Override
	public void exportArchitectureInXML(final String pathArchitecture) {
		// A serializer that cannot be created leaves none, so nothing is written.
		this.setXMLSerialization(null);
		try {
			this.setXMLSerialization(new XMLSerialization(pathArchitecture, this.getConfiguration().getXmlEncoding(),
					this.getClassAliasMap()));
		} catch (final UnsupportedEncodingException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final FileNotFoundException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} finally {
			// Only the architecture subtree is rebuilt, and written when there is a serializer.
			this.getCreateModelNode().visitArchitecture(this.getModel().getArchitecture());
			try {
				if (this.getXMLSerialization() != null)
					this.getXMLSerialization().serializeXMLTree(this.getModelNode().getArchitecture());
			} catch (final FileNotFoundException e) {
				this.sendNewErrorMessage(e.getMessage());
				e.printStackTrace();
			} catch (final IOException e) {
				this.sendNewErrorMessage(e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Exports the Process Network of model in a XML file with the path.
	 * 
	 * @param pathProcessNetwork
	 *            The path of XML file to export the Process Network of model.
	 */
	@Override
	public void exportProcessNetworkInXML(final String pathProcessNetwork) {
		// A serializer that cannot be created leaves none, so nothing is written.
		this.setXMLSerialization(null);
		try {
			this.setXMLSerialization(new XMLSerialization(pathProcessNetwork, this.getConfiguration().getXmlEncoding(),
					this.getClassAliasMap()));
		} catch (final UnsupportedEncodingException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final FileNotFoundException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} finally {
			// Only the process network subtree is rebuilt, and written when there is a serializer.
			this.getCreateModelNode().visitProcessNetwork(this.getModel().getProcessNetwork());
			try {
				if (this.getXMLSerialization() != null)
					this.getXMLSerialization().serializeXMLTree(this.getModelNode().getProcessNetwork());
			} catch (final FileNotFoundException e) {
				this.sendNewErrorMessage(e.getMessage());
				e.printStackTrace();
			} catch (final IOException e) {
				this.sendNewErrorMessage(e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Notifies the user interface of end to import the model.
	 */
	private void notifyEndOfImport() {
		this.getCoreCommandSet().getCoreNotifyEndOfImport().execute();
	}

	/**
	 * Imports the model of a XML file.
	 * 
	 * @param pathModel
	 *            The path of XML file to import the model.
	 */
	@Override
	public void importModelFromXML(final String pathModel) {

		// A file that cannot be read leaves no deserializer, so nothing is imported.
		this.setXMLDeserialization(null);
		try {
			this.setXMLDeserialization(new XMLDeserialization(pathModel, this.getConfiguration().getPathModelXSD(),
					this.getClassAliasMap()));
		} catch (final SAXException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final IOException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final ParserConfigurationException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		}

		if (this.getXMLDeserialization() == null)
			return;
		// The tree is built only when the parse reported no errors. Otherwise every collected
		// parse error is shown.
		if (!this.getXMLDeserialization().getXMLInformations().existErrors())
			this.importModelFromTree();
		else
			this.sendNewErrorMessage(this.getXMLDeserialization().getXMLInformations().getCompleteErrors());
	}

	/**
	 * Imports the model of a tree model (created by parser).
	 */
	public void importModelFromTree() {
		Object tree = null;
		try {
			tree = this.getXMLDeserialization().deserializeXMLTree();
		} catch (final UnsupportedEncodingException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final FileNotFoundException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final IOException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		}

		// Any other root type, or null after a read failure, leaves the model node as it was and
		// shows an import failure. The model is rebuilt from the node tree and the end of import
		// is signalled either way.
		if (tree instanceof ModelNode) {
			this.getModelNode().init((ModelNode) tree);
		} else {
			this.sendNewErrorMessage(this.getErrorEchec(), "model, importation");
		}

		this.getCreateModel().visitModelNode(this.getModelNode());
		this.notifyEndOfImport();
	}

	/**
	 * Imports the architecture of a XML file.
	 * 
	 * @param pathArchitecture
	 *            The path of XML file to import the architecture.
	 */
	@Override
	public void importArchitectureFromXML(final String pathArchitecture) {
		// A file that cannot be read leaves no deserializer, so nothing is imported.
		this.setXMLDeserialization(null);
		try {
			this.setXMLDeserialization(new XMLDeserialization(pathArchitecture,
					this.getConfiguration().getPathArchitectureXSD(), this.getClassAliasMap()));
		} catch (final SAXException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final IOException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final ParserConfigurationException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		}

		if (this.getXMLDeserialization() == null)
			return;
		if (!this.getXMLDeserialization().getXMLInformations().existErrors())
			this.importArchitectureFromTree();
		else
			this.sendNewErrorMessage(this.getXMLDeserialization().getXMLInformations().getCompleteErrors());
	}

	/**
	 * Imports the architecture of a tree model (created by parser).
	 */
	public void importArchitectureFromTree() {
		Object tree = null;
		try {
			// Deserialization is skipped when no deserializer exists, leaving tree null, which
			// then leads to the failure message.
			if (this.getXMLDeserialization() != null)
				tree = this.getXMLDeserialization().deserializeXMLTree();
		} catch (final UnsupportedEncodingException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final FileNotFoundException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final IOException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		}

		// On a wrong root type the previous architecture node stays, and the model is rebuilt from
		// it.
		if (tree instanceof ArchitectureNode) {
			this.getModelNode().setArchitecture((ArchitectureNode) tree);
		} else {
			this.sendNewErrorMessage(this.getErrorEchec(), "architecture, importation");
		}

		this.getCreateModel().visitArchitectureNode(this.getModelNode().getArchitecture());
		this.notifyEndOfImport();
	}

	/**
	 * Imports the RPK (Process Network) of a XML file.
	 * 
	 * @param pathProcessNetwork
	 *            The path of XML file to import the RPK (Process Network).
	 */
	@Override
	public void importProcessNetworkFromXML(final String pathProcessNetwork) {
		// A file that cannot be read leaves no deserializer, so nothing is imported.
		this.setXMLDeserialization(null);
		try {
			this.setXMLDeserialization(new XMLDeserialization(pathProcessNetwork,
					this.getConfiguration().getPathProcessNetworkXSD(), this.getClassAliasMap()));
		} catch (final SAXException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final IOException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final ParserConfigurationException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		}

		if (this.getXMLDeserialization() == null)
			return;
		if (!this.getXMLDeserialization().getXMLInformations().existErrors())
			this.importProcessNetworkFromTree();
		else
			this.sendNewErrorMessage(this.getXMLDeserialization().getXMLInformations().getCompleteErrors());
	}

	/**
	 * Imports the RPK (Process Network) of a tree model (created by parser).
	 */
	public void importProcessNetworkFromTree() {
		Object tree = null;
		try {
			tree = this.getXMLDeserialization().deserializeXMLTree();
		} catch (final UnsupportedEncodingException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final FileNotFoundException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		} catch (final IOException e) {
			this.sendNewErrorMessage(e.getMessage());
			e.printStackTrace();
		}

		// On a wrong root type the previous process network node stays and is visited again.
		if (tree instanceof ProcessNetworkNode)
			this.getModelNode().setProcessNetwork((ProcessNetworkNode) tree);
		else
			this.sendNewErrorMessage(this.getErrorEchec(), "RPK, importation");

		this.getCreateModel().visitProcessNetworkNode(this.getModelNode().getProcessNetwork());
		this.notifyEndOfImport();
	}

	/* Finalize */
	/**
	 * Disposes the core.
	 */
	@Override
	public void finalize() {
	}

	/*
	 * Methods Update model 'create' methods create nodes in model
	 */

	/* Create */
	/**
	 * Makes a creation for new model and create new graphics model.
	 */
	@Override
	public void createNewModel() {
		// The model is cleared in place, so every manager built on this instance keeps pointing to
		// it.
		this.getModel().raz();
		this.createGraphicsNewModel(this.getModel());
		// raz puts the default workspace and name back, so the view shows them again.
		this.updateGraphicsNameAndPathModel(null);
	}

	/**
	 * Makes a creation for new architecture and creates new graphics
	 * architecture.
	 */
	@Override
	public void createNewArchitecture() {
		// Replacing the architecture goes through removeArchitecture, so existing allocations are
		// dropped as well.
		this.removeArchitecture();
		this.createGraphicsNewArchitecture(this.getAdderBuilder().addNewArchitecture());
	}

	/**
	 * Makes a creation for CPU and create a CPU graphics.
	 * 
	 * @param cpuNode
	 *            The CPU Node used to create the CPU.
	 */
	@Override
	public void createCPU(final CPUNode cpuNode) {
		this.createGraphicsCPU(
				this.getAdderBuilder().addCPU(cpuNode.getName(), cpuNode.getPosition(), cpuNode.getType()));
	}

	/**
	 * Makes a creation for COPRO and create a graphics COPRO.
	 * 
	 * @param coproNode
	 *            The COPRO Node used to create the COPRO.
	 */
	@Override
	public void createCOPRO(final COPRONode coproNode) {
		this.createGraphicsCOPRO(
				this.getAdderBuilder().addCOPRO(coproNode.getName(), coproNode.getPosition(), coproNode.getType()));
	}

	/**
	 * Makes a creation for memory and create a graphics memory.
	 * 
	 * @param memoryNode
	 *            The memory Node used to create the memory.
	 */
	@Override
	public void createMemory(final MemoryNode memoryNode) {
		this.createGraphicsMemory(this.getAdderBuilder().addMemory(memoryNode.getName(), memoryNode.getPosition(),
				memoryNode.getType(), memoryNode.getSize()));
	}

	/**
	 * Makes a creation for Data Mapping CPU Memory and create a graphics Data
	 * Mapping CPU Memory.
	 * 
	 * @param dataMappingCPUMemoryNode
	 *            The Data Mapping CPU Memory Node used to create the Data
	 *            Mapping CPU Memory.
	 */
	@Override
	public void createDataMappingCPUMemory(final DataMappingCPUMemoryNode dataMappingCPUMemoryNode) {
		this.createGraphicsDataMappingCPUMemory(this.getAdderBuilder()
				.addDataMappingCPUMemory(dataMappingCPUMemoryNode.getCPUName(), dataMappingCPUMemoryNode.getMemoryName()));
	}

	/**
	 * Makes a creation for Instruction Mapping CPU Memory and create a graphics
	 * Instruction Mapping CPU Memory
	 * 
	 * @param instructionMappingCPUMemoryNode
	 *            The Instruction Mapping CPU Memory Node used to create the
	 *            Instruction Mapping CPU Memory.
	 */
	@Override
	public void createInstructionMappingCPUMemory(
			final InstructionMappingCPUMemoryNode instructionMappingCPUMemoryNode) {
		this.createGraphicsInstructionMappingCPUMemory(this.getAdderBuilder().addInstructionMappingCPUMemory(
				instructionMappingCPUMemoryNode.getCPUName(), instructionMappingCPUMemoryNode.getMemoryName()));
	}

	/**
	 * Makes a creation for new Process Network and create a graphics new
	 * Process Network.
	 */
	@Override
	public void createNewProcessNetwork() {
		// Replacing the process network also drops all allocations through removeProcessNetwork.
		this.removeProcessNetwork();
		this.createGraphicsNewProcessNetwork(this.getAdderBuilder().addNewProcessNetwork());
	}

	/**
	 * Makes a creation for Process and create a graphics Process.
	 * 
	 * @param processNode
	 *            The Process Node used to create the Process.
	 */
	@Override
	public void createProcess(final ProcessNode processNode) {
		this.createGraphicsProcess(this.getAdderBuilder().addProcess(processNode.getName(), processNode.getPosition()));
	}

	/**
	 * Makes a creation for Port in and create a graphics Port in.
	 * 
	 * @param processNode
	 *            The Process Node.
	 * @param portInNode
	 *            The Port in Node used to create the Port in.
	 */
	@Override
	public void createPortIn(final ProcessNode processNode, final PortInNode portInNode) {
		this.createGraphicsPort(this.getAdderBuilder().addPortIn(processNode.getName(), portInNode.getName(),
				portInNode.getPosition(), portInNode.getWidth()));
	}

	/**
	 * Makes a creation for Port out and create a graphics Port out.
	 * 
	 * @param processNode
	 *            The Process Node.
	 * @param portOutNode
	 *            The Port out Node used to create the Port out.
	 */
	@Override
	public void createPortOut(final ProcessNode processNode, final PortOutNode portOutNode) {
		this.createGraphicsPort(this.getAdderBuilder().addPortOut(processNode.getName(), portOutNode.getName(),
				portOutNode.getPosition(), portOutNode.getWidth()));
	}

	/**
	 * Makes a creation for FIFO and create a graphics FIFO.
	 * 
	 * @param fifoNode
	 *            The FIFO Node used to create the FIFO.
	 */
	@Override
	public void createFIFO(final FIFONode fifoNode) {
		this.createGraphicsFIFO(this.getAdderBuilder().addFIFO(fifoNode.getName(), fifoNode.getPosition(),
				fifoNode.getPortInName(), fifoNode.getPortOutName(), fifoNode.getWidth(), fifoNode.getDepth()));
	}

	/**
	 * Makes a creation for new Allocations and create a graphics new
	 * Allocations.
	 */
	@Override
	public void createNewAllocations() {
		// New allocations start empty: the old ones are removed from the model and the graphics
		// first.
		this.removeAllocations();
		this.createGraphicsNewAllocations();
	}

	/**
	 * Makes a creation for Hard Allocation and create a graphics Hard
	 * Allocation.
	 * 
	 * @param hardAllocationNode
	 *            The Hard Allocation Node used to create the Hard Allocation.
	 */
	@Override
	public void createHardAllocation(final HardAllocationNode hardAllocationNode) {
		this.createGraphicsHardAllocation(
				this.getAdderBuilder().addHardAllocation(hardAllocationNode.getProcessName(),
						hardAllocationNode.getResourceName(), hardAllocationNode.getPathVHDL(),
						hardAllocationNode.getUserControl(), hardAllocationNode.getUserState()));
	}

	/**
	 * Makes a creation for Soft Allocation and create a graphics Soft
	 * Allocation.
	 * 
	 * @param softAllocationNode
	 *            The Soft Allocation Node used to create the Soft Allocation.
	 */
	@Override
	public void createSoftAllocation(final SoftAllocationNode softAllocationNode) {
		this.createGraphicsSoftAllocation(
				this.getAdderBuilder().addSoftAllocation(softAllocationNode.getPriority(),
						softAllocationNode.getProcessName(), softAllocationNode.getResourceName(),
						softAllocationNode.getStackSize(), softAllocationNode.getPathC(),
						softAllocationNode.getEntryPoint()));
	}

	/**
	 * Makes a creation for new model and create new node of model.
	 */
	@Override
	public void createNewModelNode() {
		// The node tree is reset with the model's current path and name.
		this.getModelNode().raz(this.getModel().getPathWorkSpace(), this.getModel().getName());
	}

	/**
	 * Makes a creation for new architecture and creates new node of
	 * architecture.
	 */
	@Override
	public void createNewArchitectureNode() {
		this.getAdderBuilderNode().addNewArchitectureNode();
	}

	/**
	 * Creates a CPU node from a CPU.
	 * 
	 * @param cpu
	 *            The CPU used to create the CPU node.
	 */
	@Override
	public void createCPUNode(final CPU cpu) {
		// The type is stored in the node as text through toString.
		this.getAdderBuilderNode().addCPUNode(cpu.getName(), cpu.getPosition(), cpu.getType().toString());
	}

	/**
	 * Creates a COPRO node from a COPRO.
	 * 
	 * @param copro
	 *            The COPRO used to create the COPRO node.
	 */
	@Override
	public void createCOPRONode(final COPRO copro) {
		this.getAdderBuilderNode().addCOPRONode(copro.getName(), copro.getPosition(), copro.getType().toString());
	}

	/**
	 * Creates a memory node and its mapping nodes from a memory.
	 * 
	 * @param memory
	 *            The memory used to create the memory node.
	 */
	@Override
	public void createMemoryNode(final Memory memory) {
		this.getAdderBuilderNode().addMemoryNode(memory.getName(), memory.getPosition(), memory.getType().toString(),
				memory.getSize());
		// The mapping nodes are added after the memory node and refer to it by name, one node per
		// linked CPU.
		final Iterator<CPU> itCPU = memory.getDataCPUIterator();
		while (itCPU.hasNext()) {
			this.getAdderBuilderNode().addDataMappingCPUMemoryNode(itCPU.next().getName(), memory.getName());
		}
		final Iterator<CPU> itInstructionCPU = memory.getInstructionCPUIterator();
		while (itInstructionCPU.hasNext()) {
			this.getAdderBuilderNode().addInstructionMappingCPUMemoryNode(itInstructionCPU.next().getName(),
					memory.getName());
		}
	}

	/**
	 * Makes a creation for new Process Network and create a node new Process
	 * Network.
	 */
	@Override
	public void createNewProcessNetworkNode() {
		this.getAdderBuilderNode().addNewProcessNetworkNode();
	}

	/**
	 * Creates a Process node from a Process.
	 * 
	 * @param process
	 *            The Process used to create the Process node.
	 */
	@Override
	public void createProcessNode(final Process process) {
		this.getAdderBuilderNode().addProcessNode(process.getName(), process.getPosition());
	}

	/**
	 * Creates a Port in node from a Port in.
	 * 
	 * @param process
	 *            The Process.
	 * @param portIn
	 *            The Port in used to create the Port in node.
	 */
	@Override
	public void createPortInNode(final Process process, final Process.PortIn portIn) {
		this.getAdderBuilderNode().addPortInNode(process.getName(), portIn.getName(), portIn.getPosition(),
				portIn.getWidth());
	}

	/**
	 * Creates a Port out node from a Port out.
	 * 
	 * @param process
	 *            The Process.
	 * @param portOut
	 *            The Port out used to create the Port out node.
	 */
	@Override
	public void createPortOutNode(final Process process, final Process.PortOut portOut) {
		this.getAdderBuilderNode().addPortOutNode(process.getName(), portOut.getName(), portOut.getPosition(),
				portOut.getWidth());
	}

	/**
	 * Makes a creation for FIFO and create a node FIFO.
	 * 
	 * @param fifo
	 *            The FIFO used to create the FIFO node.
	 */
	@Override
	public void createFIFONode(final FIFO fifo) {
		this.getAdderBuilderNode().addFIFO(fifo.getName(), fifo.getPosition(), fifo.getPortIn().getName(),
				fifo.getPortOut().getName(), fifo.getWidth(), fifo.getDepth());
	}

	/**
	 * Makes a creation for new Allocations and create a node new Allocations.
	 */
	@Override
	public void createNewAllocationsNode() {
		this.getAdderBuilderNode().addNewAllocationsNode();
	}

	/**
	 * Makes a creation for Hard Allocation and create a node Hard Allocation.
	 * 
	 * @param hardAllocation
	 *            The Hard Allocation used to create the Hard Allocation node.
	 */
	@Override
	public void createHardAllocationNode(final HardAllocation hardAllocation) {
		this.getAdderBuilderNode().addHardAllocationNode(hardAllocation.getProcess().getName(),
				hardAllocation.getResource().getName(), hardAllocation.getPathVHDL(), hardAllocation.getUserControl(),
				hardAllocation.getUserState());
	}

	/**
	 * Makes a creation for Soft Allocation and create a node Soft Allocation.
	 * 
	 * @param softAllocation
	 *            The Soft Allocation used to create the Soft Allocation node.
	 */
	@Override
	public void createSoftAllocationNode(final SoftAllocation softAllocation) {
		this.getAdderBuilderNode().addSoftAllocationNode(softAllocation.getPriority(),
				softAllocation.getProcess().getName(), softAllocation.getResource().getName(), softAllocation.getPathC(),
				softAllocation.getEntryPoint(), softAllocation.getStackSize());
	}

	/* Remove */
	/**
	 * Makes the deletion for an architecture and delete the graphics
	 * architecture.
	 */
	@Override
	public void removeArchitecture() {
		// Allocations reference both processes and resources, so they are cleared before the
		// architecture goes. If the architecture removal fails, the allocations stay removed.
		this.removeAllocations();
		final Collection<String> errors = this.getRemover().removeArchitecture();
		if (errors.isEmpty()) {
			this.removeGraphicsArchitecture();
		} else {
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for a CPU and delete the graphics CPU.
	 * 
	 * @param nameCPU
	 *            The name of CPU.
	 */
	@Override
	public void removeCPU(final String nameCPU) {
		final CPU CPU = this.getFinder().findCPU(nameCPU);
		// The graphics are removed before the model element, because removeGraphicsCPU walks the
		// CPU's memories and soft allocations, and model removal may break those links. If the
		// model refuses the removal, the graphics are rebuilt from the same element, which is
		// still present.
		this.removeGraphicsCPU(CPU);
		final Collection<String> errors = this.getRemover().removeCPU(CPU);
		if (!errors.isEmpty()) {
			this.createGraphicsCPU(new ResultManage<CPU>(CPU));
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for a COPRO and delete the graphics COPRO.
	 * 
	 * @param nameCOPRO
	 *            The name of COPRO.
	 */
	@Override
	public void removeCOPRO(final String nameCOPRO) {
		final COPRO COPRO = this.getFinder().findCOPRO(nameCOPRO);
		// The graphics are removed first for the same reason as for a CPU: the COPRO's hard
		// allocation is read while the link still exists. On failure the graphics are restored
		// from the untouched element.
		this.removeGraphicsCOPRO(COPRO);
		final Collection<String> errors = this.getRemover().removeCOPRO(COPRO);
		if (!errors.isEmpty()) {
			this.createGraphicsCOPRO(new ResultManage<COPRO>(COPRO));
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for a memory and delete the graphics memory.
	 * 
	 * @param nameMemory
	 *            The name of memory.
	 */
	@Override
	public void removeMemory(final String nameMemory) {
		final Memory memory = this.getFinder().findMemory(nameMemory);
		// The memory's data and instruction CPU links are read here, before model removal, so that
		// the mapping graphics can be dropped with the memory.
		this.removeGraphicsMemory(memory);
		final Collection<String> errors = this.getRemover().removeMemory(memory);
		if (!errors.isEmpty()) {
			this.createGraphicsMemory(new ResultManage<Memory>(memory));
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for data mapping CPU and Memory and delete the
	 * graphics data mapping CPU and Memory.
	 * 
	 * @param nameCPU
	 *            The name of CPU.
	 * @param nameMemory
	 *            The name of memory.
	 */
	@Override
	public void removeDataMappingCPUMemory(final String nameCPU, final String nameMemory) {
		final DataMappingCPUMemory dataMappingCPUMemory = new DataMappingCPUMemory(this.getFinder().findCPU(nameCPU),
				this.getFinder().findMemory(nameMemory));
		// The mapping built here is a new object made from the found CPU and memory. It is used to
		// drive the graphics, and the remover is given only its CPU and memory.
		this.removeGraphicsDataMappingCPUMemory(dataMappingCPUMemory);
		final Collection<String> errors = this.getRemover().removeDataMappingCPUMemory(dataMappingCPUMemory.getCPU(),
				dataMappingCPUMemory.getMemory());
		if (!errors.isEmpty()) {
			this.createGraphicsDataMappingCPUMemory(new ResultManage<DataMappingCPUMemory>(dataMappingCPUMemory));
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for instruction mapping CPU and Memory and delete the
	 * graphics instruction mapping CPU and Memory.
	 * 
	 * @param nameCPU
	 *            The name of CPU.
	 * @param nameMemory
	 *            The name of memory.
	 */
	@Override
	public void removeInstructionMappingCPUMemory(final String nameCPU, final String nameMemory) {
		final InstructionMappingCPUMemory instructionMappingCPUMemory = new InstructionMappingCPUMemory(
				this.getFinder().findCPU(nameCPU), this.getFinder().findMemory(nameMemory));
		// Same order as the data mapping: graphics first, then the model, with the graphics
		// rebuilt if the model reports errors.
		this.removeGraphicsInstructionMappingCPUMemory(instructionMappingCPUMemory);
		final Collection<String> errors = this.getRemover().removeInstructionMappingCPUMemory(
				instructionMappingCPUMemory.getCPU(), instructionMappingCPUMemory.getMemory());
		if (!errors.isEmpty()) {
			this.createGraphicsInstructionMappingCPUMemory(
					new ResultManage<InstructionMappingCPUMemory>(instructionMappingCPUMemory));
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for a Process Network and delete the graphics Process
	 * Network.
	 */
	@Override
	public void removeProcessNetwork() {
		// Allocations are removed first for the same reason as for the architecture, because they
		// point into the process network.
		this.removeAllocations();
		final Collection<String> errors = this.getRemover().removeProcessNetwork();
		if (errors.isEmpty()) {
			this.removeGraphicsProcessNetwork();
		} else {
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for a Process and delete the graphics Process.
	 * 
	 * @param nameProcess
	 *            The name of Process.
	 */
	@Override
	public void removeProcess(final String nameProcess) {
		final Process process = this.getFinder().findProcess(nameProcess);
		// The process's allocation and ports, along with the FIFOs those ports connect, are
		// removed from the graphics while the links can still be read.
		this.removeGraphicsProcess(process);
		final Collection<String> errors = this.getRemover().removeProcess(process);
		if (!errors.isEmpty()) {
			this.createGraphicsProcess(new ResultManage<Process>(process));
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for a FIFO and delete the graphics FIFO.
	 * 
	 * @param nameFIFO
	 *            The name of FIFO.
	 */
	@Override
	public void removeFIFO(final String nameFIFO) {
		final FIFO FIFO = this.getFinder().findFIFO(nameFIFO);
		this.removeGraphicsFIFO(FIFO);
		final Collection<String> errors = this.getRemover().removeFIFO(FIFO);
		if (!errors.isEmpty()) {
			this.createGraphicsFIFO(new ResultManage<FIFO>(FIFO));
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for a Port in and delete the graphics Port in.
	 * 
	 * @param nameProcess
	 *            The name of Process.
	 * @param namePortIn
	 *            The name of Port in.
	 */
	@Override
	public void removePortIn(final String nameProcess, final String namePortIn) {
		// The port is looked up by its own name only. The process is found separately and handed
		// to the remover, so port names are expected to identify a port on their own.
		final Process.PortIn portIn = this.getFinder().findPortIn(namePortIn);
		final Process process = this.getFinder().findProcess(nameProcess);
		// The port's connected FIFO is removed from the graphics together with the port, before
		// the model drops the connection.
		this.removeGraphicsPort(portIn);
		final Collection<String> errors = this.getRemover().removePortIn(process, portIn);
		if (!errors.isEmpty()) {
			this.createGraphicsPort(new ResultManage<Process.PortIn>(portIn));
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for a Port out and delete the graphics Port out.
	 * 
	 * @param nameProcess
	 *            The name of Process.
	 * @param namePortOut
	 *            The name of Port out.
	 */
	@Override
	public void removePortOut(final String nameProcess, final String namePortOut) {
		final Process.PortOut portOut = this.getFinder().findPortOut(namePortOut);
		final Process process = this.getFinder().findProcess(nameProcess);
		this.removeGraphicsPort(portOut);
		final Collection<String> errors = this.getRemover().removePortOut(process, portOut);
		if (!errors.isEmpty()) {
			this.createGraphicsPort(new ResultManage<Process.PortOut>(portOut));
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for Allocations and delete the graphics Allocations.
	 */
	@Override
	public void removeAllocations() {
		final Collection<String> errors = this.getRemover().removeAllocations();
		if (errors.isEmpty()) {
			this.removeGraphicsAllocations();
		} else {
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for a Hard Allocation and delete the graphics Hard
	 * Allocation.
	 * 
	 * @param nameProcess
	 *            The name of Process.
	 * @param nameCOPRO
	 *            The name of COPRO.
	 */
	@Override
	public void removeHardAllocation(final String nameProcess, final String nameCOPRO) {
		final HardAllocation hardAllocation = this.getFinder().findHardAllocation(nameProcess, nameCOPRO);
		this.removeGraphicsHardAllocation(hardAllocation);
		final Collection<String> errors = this.getRemover().removeHardAllocation(hardAllocation);
		if (!errors.isEmpty()) {
			this.createGraphicsHardAllocation(new ResultManage<HardAllocation>(hardAllocation));
			this.sendNewErrorMessage(errors);
		}
	}

	/**
	 * Makes the deletion for a Soft Allocation and delete the graphics Soft
	 * Allocation.
	 * 
	 * @param nameProcess
	 *            The name of Process.
	 * @param nameCPU
	 *            The name of CPU.
	 */
	@Override
	public void removeSoftAllocation(final String nameProcess, final String nameCPU) {
		final SoftAllocation softAllocation = this.getFinder().findSoftAllocation(nameProcess, nameCPU);
		this.removeGraphicsSoftAllocation(softAllocation);
		final Collection<String> errors = this.getRemover().removeSoftAllocation(softAllocation);
		if (!errors.isEmpty()) {
			this.createGraphicsSoftAllocation(new ResultManage<SoftAllocation>(softAllocation));
			this.sendNewErrorMessage(errors);
		}
	}

	/*
	 * Methods Create graphics element
	 */

	/* Create */
	/**
	 * Verifies the creation of CPU and create graphics CPU.
	 * 
	 * @param msnCPU
	 *            The CPU notified to create graphics CPU.
	 */
	@Override
	public void createCPU(final MsnCPU msnCPU) {
		// Only the position comes from the view. The adder builder chooses the rest.
		this.createGraphicsCPU(this.getAdderBuilder().addCPU(msnCPU.getPosition()));
	}

	/**
	 * Verifies the creation of COPRO and create graphics COPRO.
	 * 
	 * @param msnCOPRO
	 *            The COPRO notified to create graphics COPRO.
	 */
	@Override
	public void createCOPRO(final MsnCOPRO msnCOPRO) {
		this.createGraphicsCOPRO(this.getAdderBuilder().addCOPRO(msnCOPRO.getPosition()));
	}

	/**
	 * Verifies the creation of Memory and create graphics Memory.
	 * 
	 * @param msnMemory
	 *            The Memory notified to create graphics Memory.
	 */
	@Override
	public void createMemory(final MsnMemory msnMemory) {
		this.createGraphicsMemory(this.getAdderBuilder().addMemory(msnMemory.getPosition()));
	}

	/**
	 * Verifies the creation of DataMappingCPUMemory and create graphics
	 * DataMappingCPUMemory.
	 * 
	 * @param msnDataMappingCPUMemory
	 *            The DataMappingCPUMemory notified to create graphics
	 *            DataMappingCPUMemory.
	 */
	@Override
	public void createDataMappingCPUMemory(final MsnDataMappingCPUMemory msnDataMappingCPUMemory) {
		this.createGraphicsDataMappingCPUMemory(this.getAdderBuilder()
				.addDataMappingCPUMemory(msnDataMappingCPUMemory.getCPU(), msnDataMappingCPUMemory.getMemory()));
	}

	/**
	 * Verifies the creation of InstructionMappingCPUMemory and create graphics
	 * InstructionMappingCPUMemory.
	 * 
	 * @param msnInstructionMappingCPUMemory
	 *            The InstructionMappingCPUMemory notified to create graphics
	 *            InstructionMappingCPUMemory.
	 */
	@Override
	public void createInstructionMappingCPUMemory(
			final MsnInstructionMappingCPUMemory msnInstructionMappingCPUMemory) {
		this.createGraphicsInstructionMappingCPUMemory(this.getAdderBuilder().addInstructionMappingCPUMemory(
				msnInstructionMappingCPUMemory.getCPU(), msnInstructionMappingCPUMemory.getMemory()));
	}

	/**
	 * Verifies the creation of Process and create graphics Process.
	 * 
	 * @param msnProcess
	 *            The Process notified to create graphics Process.
	 */
	@Override
	public void createProcess(final MsnProcess msnProcess) {
		this.createGraphicsProcess(this.getAdderBuilder().addProcess(msnProcess.getPosition()));
	}

	/**
	 * Verifies the creation of Port and create graphics Port.
	 * 
	 * @param msnPort
	 *            The Port notified to create graphics Port.
	 */
	@Override
	public void createPort(final MsnPort msnPort) {
		// A port with neither type is refused with an error, and nothing is created.
		if (msnPort.getType() == PortType.IN) {
			this.createGraphicsPort(this.getAdderBuilder().addPortIn(msnPort.getNameProcess(), msnPort.getPosition()));
		} else if (msnPort.getType() == PortType.OUT) {
			this.createGraphicsPort(this.getAdderBuilder().addPortOut(msnPort.getNameProcess(), msnPort.getPosition()));
		} else {
			this.sendNewErrorMessage("Error : Creation Port without type");
		}
	}

	/**
	 * Verifies the creation of FIFO and create graphics FIFO.
	 * 
	 * @param msnFIFO
	 *            The FIFO notified to create graphics FIFO.
	 */
	@Override
	public void createFIFO(final MsnFIFO msnFIFO) {
		this.createGraphicsFIFO(
				this.getAdderBuilder().addFIFO(msnFIFO.getPosition(), msnFIFO.getPortIn(), msnFIFO.getPortOut()));
	}

	/**
	 * Verifies the creation of HardAllocation and create graphics
	 * HardAllocation.
	 * 
	 * @param msnHardAllocation
	 *            The HardAllocation notified to create graphics HardAllocation.
	 */
	@Override
	public void createHardAllocation(final MsnHardAllocation msnHardAllocation) {
		this.createGraphicsHardAllocation(this.getAdderBuilder().addHardAllocation(msnHardAllocation.getNameProcess(),
				msnHardAllocation.getNameResource()));
	}

	/**
	 * Verifies the creation of SoftAllocation and create graphics
	 * SoftAllocation.
	 * 
	 * @param msnSoftAllocation
	 *            The SoftAllocation notified to create graphics SoftAllocation.
	 */
	@Override
	public void createSoftAllocation(final MsnSoftAllocation msnSoftAllocation) {
		this.createGraphicsSoftAllocation(this.getAdderBuilder().addSoftAllocation(msnSoftAllocation.getNameProcess(),
				msnSoftAllocation.getNameResource()));
	}

	/* Remove */
	/**
	 * Verifies the deletion of CPU and delete graphics CPU.
	 * 
	 * @param msnCPU
	 *            The CPU notified to delete graphics CPU.
	 */
	@Override
	public void removeCPU(final MsnCPU msnCPU) {
		this.removeCPU(msnCPU.getName());
	}

	/**
	 * Verifies the deletion of COPRO and delete graphics COPRO.
	 * 
	 * @param msnCOPRO
	 *            The COPRO notified to delete graphics COPRO.
	 */
	@Override
	public void removeCOPRO(final MsnCOPRO msnCOPRO) {
		this.removeCOPRO(msnCOPRO.getName());
	}

	/**
	 * Verifies the deletion of Memory and delete graphics Memory.
	 * 
	 * @param msnMemory
	 *            The Memory notified to delete graphics Memory.
	 */
	@Override
	public void removeMemory(final MsnMemory msnMemory) {
		this.removeMemory(msnMemory.getName());
	}

	/**
	 * Verifies the deletion of DataMappingCPUMemory and delete graphics
	 * DataMappingCPUMemory.
	 * 
	 * @param msnDataMappingCPUMemory
	 *            The DataMappingCPUMemory notified to delete graphics
	 *            DataMappingCPUMemory.
	 */
	@Override
	public void removeDataMappingCPUMemory(final MsnDataMappingCPUMemory msnDataMappingCPUMemory) {
		this.removeDataMappingCPUMemory(msnDataMappingCPUMemory.getCPU(), msnDataMappingCPUMemory.getMemory());
	}

	/**
	 * Verifies the deletion of InstructionMappingCPUMemory and delete graphics
	 * InstructionMappingCPUMemory.
	 * 
	 * @param msnInstructionMappingCPUMemory
	 *            The InstructionMappingCPUMemory notified to delete graphics
	 *            InstructionMappingCPUMemory.
	 */
	@Override
	public void removeInstructionMappingCPUMemory(
			final MsnInstructionMappingCPUMemory msnInstructionMappingCPUMemory) {
		this.removeInstructionMappingCPUMemory(msnInstructionMappingCPUMemory.getCPU(),
				msnInstructionMappingCPUMemory.getMemory());
	}

	/**
	 * Verifies the deletion of Process and delete graphics Process.
	 * 
	 * @param msnProcess
	 *            The Process notified to delete graphics Process.
	 */
	@Override
	public void removeProcess(final MsnProcess msnProcess) {
		this.removeProcess(msnProcess.getName());
	}

	/**
	 * Verifies the deletion of Port and delete graphics Port.
	 * 
	 * @param msnPort
	 *            The Port notified to delete graphics Port.
	 */
	@Override
	public void removePort(final MsnPort msnPort) {
		// A port with neither type is ignored here without a message.
		if (msnPort.getType() == PortType.IN) {
			this.removePortIn(msnPort.getNameProcess(), msnPort.getName());
		} else if (msnPort.getType() == PortType.OUT) {
			this.removePortOut(msnPort.getNameProcess(), msnPort.getName());
		}
	}

	/**
	 * Verifies the deletion of FIFO and delete graphics FIFO.
	 * 
	 * @param msnFIFO
	 *            The FIFO notified to delete graphics FIFO.
	 */
	@Override
	public void removeFIFO(final MsnFIFO msnFIFO) {
		this.removeFIFO(msnFIFO.getName());
	}

	/**
	 * Verifies the deletion of HardAllocation and delete graphics
	 * HardAllocation.
	 * 
	 * @param msnHardAllocation
	 *            The HardAllocation notified to delete graphics HardAllocation.
	 */
	@Override
	public void removeHardAllocation(final MsnHardAllocation msnHardAllocation) {
		this.removeHardAllocation(msnHardAllocation.getNameProcess(), msnHardAllocation.getNameResource());
	}

	/**
	 * Verifies the deletion of SoftAllocation and delete graphics
	 * SoftAllocation.
	 * 
	 * @param msnSoftAllocation
	 *            The SoftAllocation notified to delete graphics SoftAllocation.
	 */
	@Override
	public void removeSoftAllocation(final MsnSoftAllocation msnSoftAllocation) {
		this.removeSoftAllocation(msnSoftAllocation.getNameProcess(), msnSoftAllocation.getNameResource());
	}

	/* Update project */

	@Override
	public void updatePathWorkSpaceProject(final String pathWorkSpaceProject) {
		// The model's setter returns false for a workspace path it rejects. The view is refreshed
		// only on success; otherwise the reason is shown.
		if (this.getModel().setPathWorkSpace(pathWorkSpaceProject)) {
			this.updateGraphicsNameAndPathModel(null);
		} else {
			this.updateGraphicsNameAndPathModel("The path of WorkSpace is invalid");
		}
	}

	@Override
	public void updateNameProject(final String nameProject) {
		// A rejected name leaves the graphics untouched and shows an error.
		if (this.getModel().setName(nameProject)) {
			this.updateGraphicsNameAndPathModel(null);
		} else {
			this.updateGraphicsNameAndPathModel("The name of Model is invalid");
		}
	}

	@Override
	public void updateCardNumberProject(final String cardnumber) {
		// A rejected card number leaves the graphics untouched and shows an error.
		if (this.getModel().setCardNumber(cardnumber)) {
			this.updateGraphicsNameAndPathModel(null);
		} else {
			this.updateGraphicsNameAndPathModel("The card number is invalid");
		}
	}

	/* Update */
	/**
	 * Verifies the update of COPRO and update graphics COPRO.
	 * 
	 * @param msnCOPRO
	 *            The COPRO notified to update graphics COPRO.
	 */
	@Override
	public void updateCOPRO(final MsnCOPRO msnCOPRO) {
		final ResultManage<COPRO> resultManage = this.getSetterFinder().setCOPRO(msnCOPRO.getName(),
				msnCOPRO.getPosition(), msnCOPRO.getType(), msnCOPRO.getNewName());
		
		// The old name is passed on only when a rename was asked for. The graphics message then
		// carries the old name as its name and the new name as newName, so the view can find the
		// existing shape under its previous name.
		String lastNameCOPRO = null;
		if (msnCOPRO.getNewName() != null)
			lastNameCOPRO = msnCOPRO.getName();
		
		this.updateGraphicsCOPRO(resultManage, lastNameCOPRO);
	}

	/**
	 * Verifies the update of CPU and update graphics CPU.
	 * 
	 * @param msnCPU
	 *            The CPU notified to update graphics CPU.
	 */
	@Override
	public void updateCPU(final MsnCPU msnCPU) {
		final ResultManage<CPU> resultManage = this.getSetterFinder().setCPU(msnCPU.getName(), msnCPU.getPosition(),
				msnCPU.getType(), msnCPU.getNewName());
		
		// The old name is kept only for a rename, so the view can match the shape it still shows
		// under that name.
		String lastNameCPU = null;
		if (msnCPU.getNewName() != null)
			lastNameCPU = msnCPU.getName();
		
		this.updateGraphicsCPU(resultManage, lastNameCPU);
	}

	/**
	 * Verifies the update of Memory and update graphics Memory.
	 * 
	 * @param msnMemory
	 *            The Memory notified to update graphics Memory.
	 */
	@Override
	public void updateMemory(final MsnMemory msnMemory) {
		final ResultManage<Memory> resultManage = this.getSetterFinder().setMemory(msnMemory.getName(),
				msnMemory.getPosition(), msnMemory.getType(), msnMemory.getSize(), msnMemory.getNewName());
		
		// The old name is kept only for a rename, as for CPU and COPRO.
		String lastNameMemory = null;
		if (msnMemory.getNewName() != null)
			lastNameMemory = msnMemory.getName();
		
		this.updateGraphicsMemory(resultManage, lastNameMemory);
	}

	/**
	 * Verifies the update of Process and update graphics Process.
	 * 
	 * @param msnProcess
	 *            The Process notified to update graphics Process.
	 */
	@Override
	public void updateProcess(final MsnProcess msnProcess) {
		final ResultManage<Process> resultManage = this.getSetterFinder().setProcess(msnProcess.getName(),
				msnProcess.getPosition(), msnProcess.getNewName());
		
		// The old name is kept only for a rename, so the shape shown under the previous name can
		// be matched.
		String lastNameProcess = null;
		if (msnProcess.getNewName() != null)
			lastNameProcess = msnProcess.getName();
		
		this.updateGraphicsProcess(resultManage, lastNameProcess);
	}

	/**
	 * Verifies the update of Port and update graphics Port.
	 * 
	 * @param msnPort
	 *            The Port notified to update graphics Port.
	 */
	@Override
	public void updatePort(final MsnPort msnPort) {
		final ResultManage<Process.Port> resultManage = this.getSetterFinder().setPort(msnPort.getName(),
				msnPort.getPosition(), msnPort.getWidth(), msnPort.getType(), msnPort.getNewName());
		
		// The old name is kept only for a rename. The port type from the message selects which
		// kind of port the setter updates.
		String lastNamePort = null;
		if (msnPort.getNewName() != null)
			lastNamePort = msnPort.getName();
		
		this.updateGraphicsPort(resultManage, lastNamePort);
	}

	/**
	 * Verifies the update of FIFO and update graphics FIFO.
	 * 
	 * @param msnFIFO
	 *            The FIFO notified to update graphics FIFO.
	 */
	@Override
	public void updateFIFO(final MsnFIFO msnFIFO) {
		final ResultManage<FIFO> resultManage = this.getSetterFinder().setFIFO(msnFIFO.getName(), msnFIFO.getPosition(),
				msnFIFO.getWidth(), msnFIFO.getDepth(), msnFIFO.getNewName());
		
		// The old name is kept only for a rename, as for the other named elements.
		String lastNameFIFO = null;
		if (msnFIFO.getNewName() != null)
			lastNameFIFO = msnFIFO.getName();
		
		this.updateGraphicsFIFO(resultManage, lastNameFIFO);
	}

	/**
	 * Verifies the update of SoftAllocation and update graphics
	 * SoftAllocation.
	 * 
	 * @param msnSoftAllocation
	 *            The SoftAllocation notified to update graphics
	 *            SoftAllocation.
	 */
	@Override
	public void updateSoftAllocation(final MsnSoftAllocation msnSoftAllocation) {
		this.updateGraphicsSoftAllocation(this.getSetterFinder().setSoftAllocation(msnSoftAllocation.getNameProcess(),
				msnSoftAllocation.getNameResource(), msnSoftAllocation.getStackSize(), msnSoftAllocation.getPriority(),
				msnSoftAllocation.getPathC(), msnSoftAllocation.getEntryPoint()));
	}

	/**
	 * Verifies the update of HardAllocation and update graphics
	 * HardAllocation.
	 * 
	 * @param msnHardAllocation
	 *            The HardAllocation notified to update graphics HardAllocation.
	 */
	@Override
	public void updateHardAllocation(final MsnHardAllocation msnHardAllocation) {
		this.updateGraphicsHardAllocation(this.getSetterFinder().setHardAllocation(msnHardAllocation.getNameProcess(),
				msnHardAllocation.getNameResource(), msnHardAllocation.getPathVHDL(),
				msnHardAllocation.getUserControl(), msnHardAllocation.getUserState()));
	}

	/*
	 * Methods Create graphics
	 */

	/* Create */
	/**
	 * Creates a graphics model.
	 * 
	 * @param model
	 *            The model related to graphics model.
	 */
	private void createGraphicsNewModel(final Model model) {
		if (model != null) {
			this.getCoreCommandSet().getCoreCreateNewModelCommand().execute();
		} else {
			this.sendNewErrorMessage(this.getErrorCreation(), "model");
		}
	}

	/**
	 * Creates a graphics architecture in case of created architecture.
	 * 
	 * @param resultManage
	 *            The architecture related to graphics architecture.
	 */
	private void createGraphicsNewArchitecture(final ResultManage<Architecture> resultManage) {
		// A non-null element with errors counts as created: it is drawn, and the errors are shown
		// as a warning. A null element means creation failed, and the errors are appended to the
		// failure message.
		if (resultManage.getElement() != null) {
			this.getCoreCommandSet().getCoreCreateNewArchitectureCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			// The collected errors are added to the format pattern itself, so the final text is
			// the creation line with the architecture name, followed by the errors.
			this.sendNewErrorMessage(
					this.getErrorCreation() + "\n" + resultManage.getErrors(), "architecture");
		}
	}

	/**
	 * Creates a graphics CPU in case of created CPU.
	 * 
	 * @param resultManage
	 *            The CPU related to graphics CPU.
	 */
	private void createGraphicsCPU(final ResultManage<CPU> resultManage) {
		if (resultManage.getElement() != null) {
			// Dependent graphics are sent before the CPU itself: the instruction mapping, then
			// each data mapping, then each soft allocation. The same shared messenger object is
			// reused for every notification, so each one is set and executed in turn.
			if (resultManage.getElement().hasInstructionMemory()) {
				this.createGraphicsInstructionMappingCPUMemory(new ResultManage<InstructionMappingCPUMemory>(
						new InstructionMappingCPUMemory(resultManage.getElement(),
								resultManage.getElement().getInstructionMemory())));
			}
			final Iterator<Memory> itMemory = resultManage.getElement().getDataMemoryIterator();
			while (itMemory.hasNext()) {
				this.createGraphicsDataMappingCPUMemory(new ResultManage<DataMappingCPUMemory>(
						new DataMappingCPUMemory(resultManage.getElement(), itMemory.next())));
			}
			final Iterator<SoftAllocation> itSoftAllocation = resultManage.getElement().getSoftAllocationIterator();
			while (itSoftAllocation.hasNext()) {
				this.createGraphicsSoftAllocation(new ResultManage<SoftAllocation>(itSoftAllocation.next()));
			}
			// The CPU message is set only after the dependent notifications, because those
			// overwrite other slots of the shared messenger set before their own commands run.
			this.getMsnObjectSet().setMsnCPU(this.getTransformer().transformCPUInMsnCPU(resultManage.getElement()));
			this.getCoreCommandSet().getCoreCreateCPUCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorCreation() + "\n" + resultManage.getErrors(), "CPU");
		}
	}

	/**
	 * Creates a graphics COPRO in case of created COPRO.
	 * 
	 * @param resultManage
	 *            The COPRO related to graphics COPRO.
	 */
	private void createGraphicsCOPRO(final ResultManage<COPRO> resultManage) {
		if (resultManage.getElement() != null) {
			if (resultManage.getElement().isAllocated()) {
				this.createGraphicsHardAllocation(
						new ResultManage<HardAllocation>(resultManage.getElement().getHardAllocation()));
			}
			this.getMsnObjectSet().setMsnCOPRO(this.getTransformer().transformCOPROInMsnCOPRO(resultManage.getElement()));
			this.getCoreCommandSet().getCoreCreateCOPROCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorCreation() + "\n" + resultManage.getErrors(), "COPRO");
		}
	}

	/**
	 * Creates a graphics memory in case of created memory.
	 * 
	 * @param resultManage
	 *            The memory related to graphics memory.
	 */
	private void createGraphicsMemory(final ResultManage<Memory> resultManage) {
		if (resultManage.getElement() != null) {
			// Each data mapping and instruction mapping to this memory is sent before the memory's
			// own creation command.
			final Iterator<CPU> itDataCPU = resultManage.getElement().getDataCPUIterator();
			while (itDataCPU.hasNext()) {
				this.createGraphicsDataMappingCPUMemory(new ResultManage<DataMappingCPUMemory>(
						new DataMappingCPUMemory(itDataCPU.next(), resultManage.getElement())));
			}
			final Iterator<CPU> itInstructionCPU = resultManage.getElement().getInstructionCPUIterator();
			while (itInstructionCPU.hasNext()) {
				this.createGraphicsInstructionMappingCPUMemory(new ResultManage<InstructionMappingCPUMemory>(
						new InstructionMappingCPUMemory(itInstructionCPU.next(), resultManage.getElement())));
			}
			this.getMsnObjectSet().setMsnMemory(this.getTransformer().transformMemoryInMsnMemory(resultManage.getElement()));
			this.getCoreCommandSet().getCoreCreateMemoryCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorCreation() + "\n" + resultManage.getErrors(), "memory");
		}
	}

	/**
	 * Creates a graphics data mapping between CPU and memory in case of created
	 * data mapping between CPU and memory.
	 * 
	 * @param resultManage
	 *            The data mapping between CPU and memory related to graphics
	 *            data mapping between CPU and memory.
	 */
	private void createGraphicsDataMappingCPUMemory(final ResultManage<DataMappingCPUMemory> resultManage) {
		if (resultManage.getElement() != null) {
			this.getMsnObjectSet()
					.setMsnDataMappingCPUMemory(this.getTransformer().transformDataMappingCPUMemoryInMsnDataMappingCPUMemory(
							resultManage.getElement()));
			this.getCoreCommandSet().getCoreCreateDataMappingCPUMemoryCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorCreation() + "\n" + resultManage.getErrors(), "data mapping CPU / Memory");
		}
	}

	/**
	 * Creates a graphics instruction mapping between CPU and memory in case of
	 * created instruction mapping between CPU and memory.
	 * 
	 * @param resultManage
	 *            The instruction mapping between CPU and memory related to
	 *            graphics instruction mapping between CPU and memory.
	 */
	private void createGraphicsInstructionMappingCPUMemory(
			final ResultManage<InstructionMappingCPUMemory> resultManage) {
		if (resultManage.getElement() != null) {
			this.getMsnObjectSet().setMsnInstructionMappingCPUMemory(this.getTransformer()
					.transformInstructionMappingCPUMemoryInMsnInstructionMappingCPUMemory(resultManage.getElement()));
			this.getCoreCommandSet().getCoreCreateInstructionMappingCPUMemoryCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorCreation() + "\n" + resultManage.getErrors(), "instruction mapping CPU / Memory");
		}
	}

	/**
	 * Creates a graphics process network in case of created process network.
	 * 
	 * @param resultManage
	 *            The process network related to graphics process network.
	 */
	private void createGraphicsNewProcessNetwork(final ResultManage<ProcessNetwork> resultManage) {
		if (resultManage.getElement() != null) {
			this.getCoreCommandSet().getCoreCreateNewProcessNetworkCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorCreation() + "\n" + resultManage.getErrors(), "process Network");
		}
	}

	/**
	 * Creates a graphics process in case of created process.
	 * 
	 * @param resultManage
	 *            The process related to graphics process.
	 */
	private void createGraphicsProcess(final ResultManage<Process> resultManage) {
		if (resultManage.getElement() != null) {
			// The allocation and every in and out port of the process are announced before the
			// process itself. Each port in turn announces its FIFO.
			if (resultManage.getElement().isAllocated()) {
				this.createGraphicsAllocation(resultManage.getElement().getAllocation());
			}
			final Iterator<Process.PortIn> itPortIn = resultManage.getElement().getPortInIterator();
			while (itPortIn.hasNext()) {
				this.createGraphicsPort(new ResultManage<Process.PortIn>(itPortIn.next()));
			}
			final Iterator<Process.PortOut> itPortOut = resultManage.getElement().getPortOutIterator();
			while (itPortOut.hasNext()) {
				this.createGraphicsPort(new ResultManage<Process.PortOut>(itPortOut.next()));
			}
			this.getMsnObjectSet().setMsnProcess(this.getTransformer().transformProcessInMsnProcess(resultManage.getElement()));
			this.getCoreCommandSet().getCoreCreateProcessCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorCreation() + "\n" + resultManage.getErrors(), "process");
		}
	}

	/**
	 * Creates a graphics port in case of created port.
	 * 
	 * @param resultManage
	 *            The port related to graphics port.
	 */
	private <P extends Process.Port> void createGraphicsPort(final ResultManage<P> resultManage) {
		if (resultManage.getElement() != null) {
			// A connected port first announces its FIFO. A FIFO joining two ports of restored
			// processes can therefore be announced more than once.
			if (resultManage.getElement().isConnected()) {
				this.createGraphicsFIFO(new ResultManage<FIFO>(resultManage.getElement().getFIFO()));
			}
			this.getMsnObjectSet().setMsnPort(this.getTransformer().transformPortInMsnPort(resultManage.getElement()));
			this.getCoreCommandSet().getCoreCreatePortCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorCreation() + "\n" + resultManage.getErrors(), "port");
		}
	}

	/**
	 * Creates a graphics FIFO in case of created FIFO.
	 * 
	 * @param resultManage
	 *            The FIFO related to graphics FIFO.
	 */
	private void createGraphicsFIFO(final ResultManage<FIFO> resultManage) {
		if (resultManage.getElement() != null) {
			this.getMsnObjectSet().setMsnFIFO(this.getTransformer().transformFIFOInMsnFIFO(resultManage.getElement()));
			this.getCoreCommandSet().getCoreCreateFIFOCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorCreation() + "\n" + resultManage.getErrors(), "FIFO");
		}
	}

	/**
	 * Creates a graphics allocations in case of created allocations.
	 */
	private void createGraphicsNewAllocations() {
		this.getCoreCommandSet().getCoreCreateNewAllocationsCommand().execute();
	}

	/**
	 * Creates a graphics allocation in case of created allocation.
	 * 
	 * @param allocation
	 *            The allocation related to graphics allocation.
	 */
	private void createGraphicsAllocation(final Allocation allocation) {
		// Allocations that are neither hard nor soft are passed over without any message. Only a
		// null allocation reports an error.
		if (allocation != null) {
			if (allocation instanceof HardAllocation) {
				this.createGraphicsHardAllocation(new ResultManage<HardAllocation>((HardAllocation) allocation));
			} else if (allocation instanceof SoftAllocation) {
				this.createGraphicsSoftAllocation(new ResultManage<SoftAllocation>((SoftAllocation) allocation));
			}
		} else {
			this.sendNewErrorMessage(this.getErrorCreation(), "allocation");
		}

	}

	/**
	 * Creates a graphics hard allocation in case of created hard allocation.
	 * 
	 * @param resultManage
	 *            The hard allocation related to graphics hard allocation.
	 */
	private void createGraphicsHardAllocation(final ResultManage<HardAllocation> resultManage) {
		if (resultManage.getElement() != null) {
			this.getMsnObjectSet().setMsnHardAllocation(this.getTransformer().transformHardAllocationInMsnHardAllocation(resultManage.getElement()));
			this.getCoreCommandSet().getCoreCreateHardAllocationCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorCreation() + "\n" + resultManage.getErrors(), "hard allocation");
		}
	}

	/**
	 * Creates a graphics soft allocation in case of created soft allocation.
	 * 
	 * @param resultManage
	 *            The soft allocation related to graphics soft allocation.
	 */
	private void createGraphicsSoftAllocation(final ResultManage<SoftAllocation> resultManage) {
		if (resultManage.getElement() != null) {
			this.getMsnObjectSet().setMsnSoftAllocation(this.getTransformer().transformSoftAllocationInMsnSoftAllocation(resultManage.getElement()));
			this.getCoreCommandSet().getCoreCreateSoftAllocationCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorCreation() + "\n" + resultManage.getErrors(), "soft allocation");
		}
	}

	/* Remove */
	/**
	 * Removes a graphics architecture, because the architecture was deleted.
	 */
	private void removeGraphicsArchitecture() {
		this.getCoreCommandSet().getCoreRemoveArchitectureCommand().execute();
	}

	/**
	 * Removes a graphics CPU in case of deleted CPU.
	 * 
	 * @param cpu
	 *            The CPU related to graphics CPU.
	 */
	private void removeGraphicsCPU(final CPU cpu) {
		if (cpu != null) {
			// This mirrors createGraphicsCPU: the mappings and soft allocations are removed from
			// the view before the CPU itself.
			if (cpu.hasInstructionMemory()) {
				this.removeGraphicsInstructionMappingCPUMemory(
						new InstructionMappingCPUMemory(cpu, cpu.getInstructionMemory()));
			}
			final Iterator<Memory> itMemory = cpu.getDataMemoryIterator();
			while (itMemory.hasNext()) {
				this.removeGraphicsDataMappingCPUMemory(new DataMappingCPUMemory(cpu, itMemory.next()));
			}
			final Iterator<SoftAllocation> itSoftAllocation = cpu.getSoftAllocationIterator();
			while (itSoftAllocation.hasNext()) {
				this.removeGraphicsSoftAllocation(itSoftAllocation.next());
			}
			this.getMsnObjectSet().setMsnCPU(this.getTransformer().transformCPUInMsnCPU(cpu));
			this.getCoreCommandSet().getCoreRemoveCPUCommand().execute();
		} else {
			this.sendNewErrorMessage(this.getErrorDeletion(), "CPU");
		}
	}

	/**
	 * Removes a graphics COPRO in case of deleted COPRO.
	 * 
	 * @param copro
	 *            The COPRO related to graphics COPRO.
	 */
	private void removeGraphicsCOPRO(final COPRO copro) {
		if (copro != null) {
			if (copro.isAllocated()) {
				this.removeGraphicsHardAllocation(copro.getHardAllocation());
			}
			this.getMsnObjectSet().setMsnCOPRO(this.getTransformer().transformCOPROInMsnCOPRO(copro));
			this.getCoreCommandSet().getCoreRemoveCOPROCommand().execute();
		} else {
			this.sendNewErrorMessage(this.getErrorDeletion(), "COPRO");
		}
	}

	/**
	 * Removes a graphics memory in case of deleted memory.
	 * 
	 * @param memory
	 *            The memory related to graphics memory.
	 */
	private void removeGraphicsMemory(final Memory memory) {
		if (memory != null) {
			// Every CPU mapping to this memory is removed from the view before the memory.
			final Iterator<CPU> itDataCPU = memory.getDataCPUIterator();
			while (itDataCPU.hasNext()) {
				this.removeGraphicsDataMappingCPUMemory(new DataMappingCPUMemory(itDataCPU.next(), memory));
			}
			final Iterator<CPU> itInstructionCPU = memory.getInstructionCPUIterator();
			while (itInstructionCPU.hasNext()) {
				this.removeGraphicsInstructionMappingCPUMemory(new InstructionMappingCPUMemory(itInstructionCPU.next(), memory));
			}
			this.getMsnObjectSet().setMsnMemory(this.getTransformer().transformMemoryInMsnMemory(memory));
			this.getCoreCommandSet().getCoreRemoveMemoryCommand().execute();
		} else {
			this.sendNewErrorMessage(this.getErrorDeletion(), "memory");
		}
	}

	/**
	 * Removes a graphics data mapping between CPU and memory in case of deleted
	 * data mapping between CPU and memory.
	 * 
	 * @param dataMappingCPUMemory
	 *            The data mapping between CPU and memory related to graphics
	 *            data mapping between CPU and memory.
	 */
	private void removeGraphicsDataMappingCPUMemory(final DataMappingCPUMemory dataMappingCPUMemory) {
		if (dataMappingCPUMemory != null) {
			this.getMsnObjectSet().setMsnDataMappingCPUMemory(
					this.getTransformer().transformDataMappingCPUMemoryInMsnDataMappingCPUMemory(dataMappingCPUMemory));
			this.getCoreCommandSet().getCoreRemoveDataMappingCPUMemoryCommand().execute();
		} else {
			this.sendNewErrorMessage(this.getErrorDeletion(), "data mapping CPU / Memory");
		}
	}

	/**
	 * Removes a graphics instruction mapping between CPU and memory in case of
	 * deleted instruction mapping between CPU and memory.
	 * 
	 * @param instructionMappingCPUMemory
	 *            The instruction mapping between CPU and memory related to
	 *            graphics instruction mapping between CPU and memory.
	 */
	private void removeGraphicsInstructionMappingCPUMemory(
			final InstructionMappingCPUMemory instructionMappingCPUMemory) {
		if (instructionMappingCPUMemory != null) {
			this.getMsnObjectSet().setMsnInstructionMappingCPUMemory(this.getTransformer()
					.transformInstructionMappingCPUMemoryInMsnInstructionMappingCPUMemory(instructionMappingCPUMemory));
			this.getCoreCommandSet().getCoreRemoveInstructionMappingCPUMemoryCommand().execute();
		} else {
			this.sendNewErrorMessage(this.getErrorDeletion(), "instruction mapping CPU / Memory");
		}
	}

	/**
	 * Removes a graphics process network in case of deleted process network.
	 */
	private void removeGraphicsProcessNetwork() {
		this.getCoreCommandSet().getCoreRemoveProcessNetworkCommand().execute();
	}

	/**
	 * Removes a graphics process in case of deleted process.
	 * 
	 * @param process
	 *            The process related to graphics process.
	 */
	private void removeGraphicsProcess(final Process process) {
		if (process != null) {
			// The allocation and every port of the process, each with its connected FIFO, are
			// removed from the view before the process.
			if (process.isAllocated()) {
				this.removeGraphicsAllocation(process.getAllocation());
			}
			final Iterator<Process.PortIn> itPortIn = process.getPortInIterator();
			while (itPortIn.hasNext()) {
				this.removeGraphicsPort(itPortIn.next());
			}
			final Iterator<Process.PortOut> itPortOut = process.getPortOutIterator();
			while (itPortOut.hasNext()) {
				this.removeGraphicsPort(itPortOut.next());
			}
			this.getMsnObjectSet().setMsnProcess(this.getTransformer().transformProcessInMsnProcess(process));
			this.getCoreCommandSet().getCoreRemoveProcessCommand().execute();
		} else {
			this.sendNewErrorMessage(this.getErrorDeletion(), "process");
		}
	}

	/**
	 * Removes a graphics port in case of deleted port.
	 * 
	 * @param port
	 *            The port related to graphics port.
	 */
	private void removeGraphicsPort(final Process.Port port) {
		if (port != null) {
			// A connected FIFO is removed from the view before its port, so the view never holds a
			// FIFO attached to a missing port.
			if (port.isConnected()) {
				this.removeGraphicsFIFO(port.getFIFO());
			}
			this.getMsnObjectSet().setMsnPort(this.getTransformer().transformPortInMsnPort(port));
			this.getCoreCommandSet().getCoreRemovePortCommand().execute();
		} else {
			this.sendNewErrorMessage(this.getErrorDeletion(), "port");
		}
	}

	/**
	 * Removes a graphics FIFO in case of deleted FIFO.
	 * 
	 * @param fifo
	 *            The FIFO related to graphics FIFO.
	 */
	private void removeGraphicsFIFO(final FIFO fifo) {
		if (fifo != null) {
			this.getMsnObjectSet().setMsnFIFO(this.getTransformer().transformFIFOInMsnFIFO(fifo));
			this.getCoreCommandSet().getCoreRemoveFIFOCommand().execute();
		} else {
			this.sendNewErrorMessage(this.getErrorDeletion(), "FIFO");
		}
	}

	/**
	 * Removes a graphics allocations in case of deleted allocations.
	 */
	private void removeGraphicsAllocations() {
		this.getCoreCommandSet().getCoreRemoveAllocationsCommand().execute();
	}

	/**
	 * Removes a graphics allocation in case of deleted allocation.
	 * 
	 * @param allocation
	 *            The allocation related to graphics allocation.
	 */
	private void removeGraphicsAllocation(final Allocation allocation) {
		// Allocations of another kind are ignored without any message. Only null is reported.
		if (allocation != null) {
			if (allocation instanceof HardAllocation) {
				this.removeGraphicsHardAllocation((HardAllocation) allocation);
			} else if (allocation instanceof SoftAllocation) {
				this.removeGraphicsSoftAllocation((SoftAllocation) allocation);
			}
		} else {
			this.sendNewErrorMessage(this.getErrorDeletion(), "allocation");
		}
	}

	/**
	 * Removes a graphics hard allocation in case of deleted hard allocation.
	 * 
	 * @param hardAllocation
	 *            The hard allocation related to graphics hard allocation.
	 */
	private void removeGraphicsHardAllocation(final HardAllocation hardAllocation) {
		if (hardAllocation != null) {
			this.getMsnObjectSet().setMsnHardAllocation(this.getTransformer().transformHardAllocationInMsnHardAllocation(hardAllocation));
			this.getCoreCommandSet().getCoreRemoveHardAllocationCommand().execute();
		} else {
			this.sendNewErrorMessage(this.getErrorDeletion(), "HardAllocation");
		}
	}

	/**
	 * Removes a graphics soft allocation in case of deleted soft allocation.
	 * 
	 * @param softAllocation
	 *            The soft allocation related to graphics soft allocation.
	 */
	private void removeGraphicsSoftAllocation(final SoftAllocation softAllocation) {
		if (softAllocation != null) {
			this.getMsnObjectSet().setMsnSoftAllocation(this.getTransformer().transformSoftAllocationInMsnSoftAllocation(softAllocation));
			this.getCoreCommandSet().getCoreRemoveSoftAllocationCommand().execute();
		} else {
			this.sendNewErrorMessage(this.getErrorDeletion(), "SoftAllocation");
		}
	}

	/* Update Graphics */

	/**
	 * Updates the model name and the pathWorkSpace in the graphics.
	 * 
	 * @param errors
	 *            The error message to show, or null if there is none.
	 */
	private void updateGraphicsNameAndPathModel(final String errors) {
		// Null means the project setter accepted the value. Any other string is the error text to
		// show.
		if (errors == null)
			this.getCoreCommandSet().getCoreUpdateNameAndPathModel().execute();
		else
			this.sendNewErrorMessage(errors);
	}

	/**
	 * Updates a graphics COPRO in case of updated COPRO.
	 * 
	 * @param resultManage
	 *            The COPRO related to graphics COPRO.
	 * @param lastNameCOPRO
	 *            The last name of COPRO.
	 */
	private void updateGraphicsCOPRO(final ResultManage<COPRO> resultManage, final String lastNameCOPRO) {
		if (resultManage.getElement() != null) {
			final MsnCOPRO msnCOPRO = this.getTransformer().transformCOPROInMsnCOPRO(resultManage.getElement());
			// A null or empty previous name means there was no rename, so the message keeps the
			// element's current name. newName is always set to the element's present name, so name
			// and newName are equal when nothing was renamed.
			if (lastNameCOPRO != null && !lastNameCOPRO.equalsIgnoreCase("")) 
				msnCOPRO.setName(lastNameCOPRO);
			msnCOPRO.setNewName(resultManage.getElement().getName());

			this.getMsnObjectSet().setMsnCOPRO(msnCOPRO);
			this.getCoreCommandSet().getCoreUpdateCOPROCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorUpdate() + "\n" + resultManage.getErrors(), "COPRO ");
		}
	}

	/**
	 * Updates a graphics CPU in case of updated CPU.
	 * 
	 * @param resultManage
	 *            The CPU related to graphics CPU.
	 * @param lastNameCPU
	 *            The last name of CPU.
	 */
	private void updateGraphicsCPU(final ResultManage<CPU> resultManage, final String lastNameCPU) {
		if (resultManage.getElement() != null) {
			final MsnCPU msnCPU = this.getTransformer().transformCPUInMsnCPU(resultManage.getElement());
			// Without a rename, name and newName both hold the CPU's current name.
			if (lastNameCPU != null && !lastNameCPU.equalsIgnoreCase("")) 
				msnCPU.setName(lastNameCPU);
			msnCPU.setNewName(resultManage.getElement().getName());

			this.getMsnObjectSet().setMsnCPU(msnCPU);
			this.getCoreCommandSet().getCoreUpdateCPUCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorUpdate() + "\n" + resultManage.getErrors(), "CPU");
		}
	}

	/**
	 * Updates a graphics memory in case of updated memory.
	 * 
	 * @param resultManage
	 *            The memory related to graphics memory.
	 * @param lastNameMemory
	 *            The last name of memory.
	 */
	private void updateGraphicsMemory(final ResultManage<Memory> resultManage, final String lastNameMemory) {
		if (resultManage.getElement() != null) {
			final MsnMemory msnMemory = this.getTransformer().transformMemoryInMsnMemory(resultManage.getElement());
			// Without a rename, name and newName both hold the memory's current name.
			if (lastNameMemory != null && !lastNameMemory.equalsIgnoreCase("")) 
				msnMemory.setName(lastNameMemory);
			msnMemory.setNewName(resultManage.getElement().getName());

			this.getMsnObjectSet().setMsnMemory(msnMemory);
			this.getCoreCommandSet().getCoreUpdateMemoryCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorUpdate() + "\n" + resultManage.getErrors(), "memory");
		}
	}

	/**
	 * Updates a graphics process in case of updated process.
	 * 
	 * @param resultManage
	 *            The process related to graphics process.
	 * @param lastNameProcess
	 *            The last name of process.
	 */
	private void updateGraphicsProcess(final ResultManage<Process> resultManage, final String lastNameProcess) {
		if (resultManage.getElement() != null) {
			final MsnProcess msnProcess = this.getTransformer().transformProcessInMsnProcess(resultManage.getElement());
			// Without a rename, name and newName both hold the process's current name.
			if (lastNameProcess != null && !lastNameProcess.equalsIgnoreCase("")) 
				msnProcess.setName(lastNameProcess);
			msnProcess.setNewName(resultManage.getElement().getName());

			this.getMsnObjectSet().setMsnProcess(msnProcess);
			this.getCoreCommandSet().getCoreUpdateProcessCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorUpdate() + "\n" + resultManage.getErrors(), "process");
		}
	}

	/**
	 * Updates a graphics port in case of updated port.
	 * 
	 * @param resultManage
	 *            The port related to graphics port.
	 * @param lastNamePort
	 *            The last name of port.
	 */
	private void updateGraphicsPort(final ResultManage<Process.Port> resultManage, final String lastNamePort) {
		if (resultManage.getElement() != null) {
			final MsnPort msnPort = this.getTransformer().transformPortInMsnPort(resultManage.getElement());
			// Without a rename, name and newName both hold the port's current name.
			if (lastNamePort != null && !lastNamePort.equalsIgnoreCase("")) 
				msnPort.setName(lastNamePort);
			msnPort.setNewName(resultManage.getElement().getName());

			this.getMsnObjectSet().setMsnPort(msnPort);
			this.getCoreCommandSet().getCoreUpdatePortCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorUpdate() + "\n" + resultManage.getErrors(), "port");
		}
	}

	/**
	 * Updates a graphics FIFO in case of updated FIFO.
	 * 
	 * @param resultManage
	 *            The FIFO related to graphics FIFO.
	 * @param lastNameFIFO
	 *            The last name of FIFO.
	 */
	private void updateGraphicsFIFO(final ResultManage<FIFO> resultManage, final String lastNameFIFO) {
		if (resultManage.getElement() != null) {
			final MsnFIFO msnFIFO = this.getTransformer().transformFIFOInMsnFIFO(resultManage.getElement());
			// Without a rename, name and newName both hold the FIFO's current name.
			if (lastNameFIFO != null && !lastNameFIFO.equalsIgnoreCase("")) 
				msnFIFO.setName(lastNameFIFO);
			msnFIFO.setNewName(resultManage.getElement().getName());

			this.getMsnObjectSet().setMsnFIFO(msnFIFO);
			this.getCoreCommandSet().getCoreUpdateFIFOCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorUpdate() + "\n" + resultManage.getErrors(), "FIFO");
		}
	}

	/**
	 * Updates a graphics soft allocation in case of updated soft allocation.
	 * 
	 * @param resultManage
	 *            The soft allocation related to graphics soft allocation.
	 */
	private void updateGraphicsSoftAllocation(final ResultManage<SoftAllocation> resultManage) {
		if (resultManage.getElement() != null) {
			final MsnSoftAllocation msnSoftAllocation = this.getTransformer().transformSoftAllocationInMsnSoftAllocation(
					resultManage.getElement());

			this.getMsnObjectSet().setMsnSoftAllocation(msnSoftAllocation);
			this.getCoreCommandSet().getCoreUpdateSoftAllocationCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorUpdate() + "\n" + resultManage.getErrors(), "soft allocation");
		}
		// The whole model is printed to standard output after every soft allocation update.
		System.out.println(this.getModel());
	}

	/**
	 * Updates a graphics hard allocation in case of updated hard allocation.
	 * 
	 * @param resultManage
	 *            The hard allocation related to graphics hard allocation.
	 */
	private void updateGraphicsHardAllocation(final ResultManage<HardAllocation> resultManage) {
		if (resultManage.getElement() != null) {
			final MsnHardAllocation msnHardAllocation = this.getTransformer().transformHardAllocationInMsnHardAllocation(
					resultManage.getElement());

			this.getMsnObjectSet().setMsnHardAllocation(msnHardAllocation);
			this.getCoreCommandSet().getCoreUpdateHardAllocationCommand().execute();
			if (resultManage.existErrors())
				this.sendNewWarningMessage(resultManage.getErrors());
		} else {
			this.sendNewErrorMessage(
					this.getErrorUpdate() + "\n" + resultManage.getErrors(), "hard allocation");
		}
	}

	/* Generate */

	@Override
	public void genereCode() {
		// Nothing is generated unless checkModel allows it, either because the model is clean or
		// because the user answered YES to the warnings.
		if (this.checkModel()) {
			// The workspace folders for the project are prepared before any generator writes into
			// them.
			Environment.prepare(this.getModel().getPathWorkSpace(), this.getModel().getName());
			this.genereC();
			// Base addresses are computed after the C code and before the PTF and VHDL files,
			// which run on the same model afterwards.
			this.calculBaseAdress();
			this.generePTF();
			this.genereVHDL();
			// Compilation runs last, after every generated file exists.
			this.compile();
			// Commands queued during the steps above are run here, once all files are in place.
			Environment.flushExecuteCmd();
		}
	}

	private void calculBaseAdress() {
		this.getCalculBaseAdressSystem().visitModel(this.getModel());
	}

	private void generePTF() {
		this.getPtfFileGenerator().visitModel(this.getModel());
	}

	private void genereVHDL() {
		this.getVhdlGenerator().visitModel(this.getModel());
	}

	private void compile() {
		// Compilation visits the model after the VHDL is written.
		this.getCompilation().visitModel(this.getModel());
	}

	private void genereC() {
		this.getCCodeGenerator().visitModel(this.getModel());
	}

	/**
	 * Checks the model; on warnings only, asks the user whether to continue.
	 * 
	 * @return true if the generation may go on.
	 */
	private boolean checkModel() {
		this.getGetErrorsOfModel().visitModel(this.getModel());
		// Errors always stop generation. Warnings found at the same time are shown as well, but no
		// question is asked, because the result is already false.
		if (this.getGetErrorsOfModel().existErrors()) {
			this.sendNewErrorMessage(this.getGetErrorsOfModel().getErrors());
			if (this.getGetErrorsOfModel().existWarnings())
				this.sendNewWarningMessage(this.getGetErrorsOfModel().getWarnings());
			return false;
		} else if (this.getGetErrorsOfModel().existWarnings()) {
			// The response is reset to NA before asking, so a YES left over from an earlier
			// question is not read as the answer to this one. The yes/no command must store the
			// user's answer through setResponse before execute() returns, because the answer is
			// read on the next line.
			this.setResponse(Response.NA);
			this.sendNewYesNoMessage(this.getGetErrorsOfModel().getWarnings(), "Do you want to continue ?");
			// Only an explicit YES lets generation go on. NO, NA, or any other answer stops it.
			if (this.getResponse() == Response.YES) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	@Override
	public void upload() {
		// The C code is regenerated before each upload, so what is uploaded matches the current
		// model. No model check is done on this path.
		this.genereC();
		// The upload runs in its own thread, so that cancelExecution can stop it.
		this.setUpload(new Upload(this, this.getModel()));
		this.getUpload().start();
	}

	/* Notify output messages */

	@Override
	public void appendOutputString(final String message) {
		this.setCommandMessage(message);
		// The text is stored first, so the append command reads it through getCommandMessage.
		this.getCoreCommandSet().getCoreAppendOutputString().execute();
	}
}
