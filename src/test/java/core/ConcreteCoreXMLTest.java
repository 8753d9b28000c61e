/*
 * Checks the core's XML export and import for the architecture, the process network and the whole
 * model. buildModel creates elements from messages that carry only positions, reads back the names
 * the core gave them, and then links them with a mapping, a FIFO and a soft allocation. Each test
 * writes files into a temporary folder and imports them into a fresh CoreTestSupport. The error
 * messages that support collects show whether the core accepted or refused the input.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.PortType;
import common.Position;

import configuration.ConcreteConfiguration;
import configuration.Configuration;

import messenger.MsnCPU;
import messenger.MsnDataMappingCPUMemory;
import messenger.MsnFIFO;
import messenger.MsnMemory;
import messenger.MsnPort;
import messenger.MsnProcess;
import messenger.MsnSoftAllocation;

import model.data.Process;

/**
 * XML export and import of the three kinds through the core, checked against the shipped XSDs.
 */
public class ConcreteCoreXMLTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A model with a CPU, a memory, two processes joined by a FIFO and a soft allocation. */
	private ConcreteCore buildModel(CoreTestSupport support) {
		ConcreteCore core = support.getCore();
		core.createCPU(new MsnCPU(new Position(10, 20)));
		core.createMemory(new MsnMemory(new Position(30, 40)));
		// The messages carry no names, so the generated names of the CPU and the memory are read
		// back from the model.
		String cpu = core.getModel().getArchitecture().getCPUIterator().next().getName();
		String memory = core.getModel().getArchitecture().getMemoryIterator().next().getName();
		core.createDataMappingCPUMemory(new MsnDataMappingCPUMemory(cpu, memory));
		core.createProcess(new MsnProcess(new Position(50, 60)));
		core.createProcess(new MsnProcess(new Position(70, 80)));
		Iterator<Process> processes = core.getModel().getProcessNetwork().getProcessIterator();
		Process process1 = processes.next();
		Process process2 = processes.next();
		String p1 = process1.getName();
		// Port names are generated too: one OUT port on the first process and one IN port on the
		// second, both then read back through the iterators.
		core.createPort(new MsnPort(p1, new Position(5, 5), PortType.OUT));
		core.createPort(new MsnPort(process2.getName(), new Position(6, 6), PortType.IN));
		String out = process1.getPortOutIterator().next().getName();
		String in = process2.getPortInIterator().next().getName();
		// The FIFO gets null for its name and zeros for its two numbers. The round-trip test later
		// checks that a FIFO element still reaches model.xml.
		core.createFIFO(new MsnFIFO(null, new Position(1, 2), 0, 0, in, out));
		core.createSoftAllocation(new MsnSoftAllocation(p1, cpu));
		core.updatePathWorkSpaceProject("ws");
		core.updateNameProject("project");
		return core;
	}

	private String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void eachKindReadsBackToTheSameTree() throws Exception {
		CoreTestSupport first = new CoreTestSupport();
		ConcreteCore core = buildModel(first);
		String[] kinds = { "architecture", "network", "model" };
		// For each kind, the first core writes the file, a new support imports it, and that
		// support writes it again. Equal texts mean the import and the export keep everything of
		// that kind.
		for (String kind : kinds) {
			File written = folder.newFile(kind + ".xml");
			File rewritten = folder.newFile(kind + "2.xml");
			CoreTestSupport second = new CoreTestSupport();
			if (kind.equals("architecture")) {
				core.exportArchitectureInXML(written.getPath());
				second.getCore().importArchitectureFromXML(written.getPath());
				second.getCore().exportArchitectureInXML(rewritten.getPath());
			} else if (kind.equals("network")) {
				core.exportProcessNetworkInXML(written.getPath());
				second.getCore().importProcessNetworkFromXML(written.getPath());
				second.getCore().exportProcessNetworkInXML(rewritten.getPath());
			} else {
				core.exportModelInXML(written.getPath());
				second.getCore().importModelFromXML(written.getPath());
				second.getCore().exportModelInXML(rewritten.getPath());
			}
			assertEquals(kind, read(written), read(rewritten));
			assertTrue(kind + " " + second.getErrors(), second.getErrors().isEmpty());
		}
		// Makes sure the comparison did not pass on a model that lost its FIFO.
		assertTrue(read(folder.getRoot().toPath().resolve("model.xml").toFile()).contains("<FIFO>"));
		assertTrue(first.getErrors().isEmpty());
	}

	@Test
	public void aFileWhoseDeclarationNamesNoEncodingImports() throws Exception {
		File architecture = folder.newFile("architecture.xml");
		buildModel(new CoreTestSupport()).exportArchitectureInXML(architecture.getPath());
		String text = read(architecture);
		assertTrue(text.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
		// Removing the encoding attribute leaves a declaration with only the version, which the
		// import must still accept.
		Files.write(architecture.toPath(), text.replace(" encoding=\"UTF-8\"", "").getBytes(StandardCharsets.UTF_8));
		CoreTestSupport support = new CoreTestSupport();
		support.getCore().importArchitectureFromXML(architecture.getPath());
		assertTrue(support.getErrors().toString(), support.getErrors().isEmpty());
		assertTrue(support.getCore().getModel().getArchitecture().getCPUIterator().hasNext());
	}

	@Test
	public void aFileOfAnotherKindOrBreakingItsSchemaIsRefused() throws Exception {
		ConcreteCore core = buildModel(new CoreTestSupport());
		File architecture = folder.newFile("architecture.xml");
		File network = folder.newFile("network.xml");
		core.exportArchitectureInXML(architecture.getPath());
		core.exportProcessNetworkInXML(network.getPath());
		File broken = folder.newFile("broken.xml");
		// Renaming the size element keeps the XML well formed but breaks the schema, so this case
		// tests schema checking rather than parsing.
		Files.write(broken.toPath(), read(architecture).replace("<size>", "<sizes>").replace("</size>", "</sizes>")
				.getBytes(StandardCharsets.UTF_8));

		String missing = new File(folder.getRoot(), "missing.xml").getPath();
		// Each pair names an import and a file it must refuse: a file of another kind, the broken
		// architecture, or a path that does not exist, for each of the three kinds.
		String[][] cases = { { "model", architecture.getPath() }, { "architecture", network.getPath() },
				{ "network", architecture.getPath() }, { "architecture", broken.getPath() }, { "model", missing },
				{ "architecture", missing }, { "network", missing } };
		for (String[] refused : cases) {
			CoreTestSupport support = new CoreTestSupport();
			ConcreteCore other = support.getCore();
			if (refused[0].equals("model"))
				other.importModelFromXML(refused[1]);
			else if (refused[0].equals("architecture"))
				other.importArchitectureFromXML(refused[1]);
			else
				other.importProcessNetworkFromXML(refused[1]);
			assertFalse(refused[0] + " " + refused[1], support.getErrors().isEmpty());
			// A refused import must leave the fresh model empty, with no CPU and no process kept
			// from a partial read.
			assertFalse(other.getModel().getArchitecture().getCPUIterator().hasNext());
			assertFalse(other.getModel().getProcessNetwork().getProcessIterator().hasNext());
			// the error also goes to the configured error log
			File log = new File(ConcreteConfiguration.getConfiguration().getPahtLogError());
			// The first error's trimmed text is looked for with contains, so the log may hold
			// other text around it.
			assertTrue(read(log).contains(support.getErrors().get(0).trim()));
		}

		// A tree read from no file is refused with the failure message.
		CoreTestSupport support = new CoreTestSupport();
		// No file was imported first, so this import must fail, and the list's toString must be
		// exactly that one message.
		support.getCore().importArchitectureFromTree();
		assertEquals("[Echec of architecture, importation.]", support.getErrors().toString());
	}

	@Test
	public void theConfigurationNamesWorkingFilesAndTheBaseArchitectureImports() {
		Configuration configuration = ConcreteConfiguration.getConfiguration();
		assertNotNull(configuration);
		for (String path : new String[] { configuration.getPathArchitectureXSD(),
				configuration.getPathProcessNetworkXSD(), configuration.getPathModelXSD() })
			assertTrue(path, new File(path).isFile());
		CoreTestSupport support = new CoreTestSupport();
		// The base model is expected to import with no error, hold at least one CPU, and leave the
		// workspace path at workspace/.
		support.getCore().initBaseModel();
		assertTrue(support.getErrors().toString(), support.getErrors().isEmpty());
		assertTrue(support.getCore().getModel().getArchitecture().getCPUIterator().hasNext());
		assertEquals("workspace/", support.getCore().getPathWorkSpace());
	}
}
