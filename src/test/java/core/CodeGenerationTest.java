package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.Position;
import common.Response;

import model.data.COPRO;
import model.manager.AdderBuilder;
import model.manager.ConcreteFinder;
import model.visitor.generator.ptf.PtfFileGenerator;
import model.visitor.getter.GetCOPROsConnectedToCPU;

import utils.Environment;

/**
 * Code generation and upload of a small model built through the core, against the stand-ins of
 * stubs/ (put on the PATH of the tests by pom.xml).
 */
public class CodeGenerationTest {

	/**
	 * Each test gets a fresh temporary root that is removed afterwards, so generated projects
	 * never carry over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void endTheTerminals() {
		// Upload leaves a terminal process running; destroying every child of the test JVM keeps
		// it from outliving the test and misleading waitForTerminal in the next one.
		ProcessHandle.current().descendants().forEach(ProcessHandle::destroy);
	}

	/**
	 * P1 on cpu_a and P2 on cpu_b talk through f12, P2 feeds P3 on copro_0 through f23, and P3
	 * answers P1 through f31.
	 */
	private CoreTestSupport buildModel() {
		CoreTestSupport support = new CoreTestSupport();
		ConcreteCore core = support.getCore();
		// The workspace ends in a slash, like the configured default "workspace/".
		core.updatePathWorkSpaceProject(folder.getRoot().getPath() + "/");
		core.updateNameProject("demo");
		// The card number shows up as "-c 1" in the board commands the upload test checks.
		core.updateCardNumberProject("1");
		AdderBuilder builder = core.getAdderBuilder();
		for (String process : new String[] { "P1", "P2", "P3" })
			builder.addProcess(process, new Position());
		builder.addPortOut("P1", "o1", new Position(), 32);
		builder.addPortIn("P1", "i4", new Position(), 32);
		builder.addPortIn("P2", "i1", new Position(), 32);
		builder.addPortOut("P2", "o2", new Position(), 32);
		builder.addPortIn("P3", "i3", new Position(), 64);
		builder.addPortOut("P3", "o3", new Position(), 32);
		// The arguments run input port, output port, width, then word count: f12 carries P1's o1
		// to P2's i1 and holds 8 words.
		builder.addFIFO("f12", new Position(), "i1", "o1", 32, 8);
		builder.addFIFO("f23", new Position(), "i3", "o2", 64, 16);
		// f31 holds 4 words; the HDL check on its count depends on this depth.
		builder.addFIFO("f31", new Position(), "i4", "o3", 32, 4);
		builder.addCPU("cpu_a", new Position(), "NIOS2");
		builder.addCPU("cpu_b", new Position(), "NIOS2");
		builder.addCOPRO("copro_0", new Position(), "SLAVE");
		// 8388608 is 8 × 1024 × 1024.
		builder.addMemory("sdram_0", new Position(), "SDRAM", 8388608);
		builder.addMemory("msg_ram", new Position(), "RAM", 4096);
		for (String cpu : new String[] { "cpu_a", "cpu_b" }) {
			builder.addInstructionMappingCPUMemory(cpu, "sdram_0");
			builder.addDataMappingCPUMemory(cpu, "msg_ram");
		}
		// The arguments are priority, process, CPU, 2048, source path and entry point; the cpu_a
		// source check looks for the entry point "p1".
		builder.addSoftAllocation(8, "P1", "cpu_a", 2048, "p1.c", "p1");
		builder.addSoftAllocation(9, "P2", "cpu_b", 2048, "p2.c", "p2");
		// The first number is the control width; the peripheral test rebuilds this allocation with
		// 1 in place of 16.
		builder.addHardAllocation("P3", "copro_0", "Path VHDL", 16, 16);
		return support;
	}

	private String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), path).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void generateCodeWritesTheFilesOfTheModelAndRunsTheTools() throws Exception {
		CoreTestSupport support = buildModel();
		support.getCore().genereCode();
		// The error list is the assertion message, so a failed generation shows why.
		assertTrue(support.getErrors().toString(), support.getErrors().isEmpty());

		String design = "demo/Reference_Design/DE2_NIOS/";
		String software = design + "software/";
		assertTrue(read(software + "demo_cpu_a/cpu_a.c").contains("p1"));
		assertTrue(read(software + "include/fifo_f12.h").contains("f12"));
		String ptf = read(design + "system_0.ptf");
		assertTrue(ptf.contains("cpu_b") && ptf.contains("copro_0") && ptf.contains("msg_ram"));
		// P3 on copro_0 reads f23, so that FIFO appears in copro_0's peripheral.
		assertTrue(read(design + "fifo_periph_copro_0/hdl/fp_copro_0_periph.vhd").contains("f23"));
		// the stand-ins of the Altera tools ran: the board's file and the CPUs' programs
		assertTrue(new File(folder.getRoot(), design + "DE2_NIOS.sof").isFile());
		assertTrue(new File(folder.getRoot(), software + "demo_cpu_b/Debug/demo_cpu_b.elf").isFile());

		// a second generation numbers the CPUs from 0 again
		support.getCore().genereCode();
		// The second run is compared against the text of the first, not against a fixed file, so
		// only differences between runs fail.
		assertEquals(ptf, read(design + "system_0.ptf"));
	}

	@Test
	public void errorsStopTheGenerationAndWarningsAskFirst() {
		CoreTestSupport support = buildModel();
		// a model without process is an error
		support.getCore().removeProcess("P1");
		support.getCore().removeProcess("P2");
		support.getCore().removeProcess("P3");
		support.getCore().genereCode();
		assertFalse(support.getErrors().isEmpty());
		// The missing "demo" directory shows the error stopped generation before anything was
		// written.
		assertFalse(new File(folder.getRoot(), "demo").exists());

		// an unused memory is only a warning: No stops, Yes goes on
		support = buildModel();
		support.getCore().getAdderBuilder().addMemory("spare", new Position(), "RAM", 64);
		// The proxy hands this answer to the core when it prompts, so it must be set before
		// genereCode is called.
		support.setAnswer(Response.NO);
		support.getCore().genereCode();
		// With No, the project directory is never created.
		assertFalse(new File(folder.getRoot(), "demo").exists());
		support.setAnswer(Response.YES);
		support.getCore().genereCode();
		// The list is not cleared, so this also shows that the No run raised no error.
		assertTrue(support.getErrors().isEmpty());
		assertTrue(new File(folder.getRoot(), "demo/Reference_Design/DE2_NIOS/system_0.ptf").isFile());
	}

	/**
	 * P0, cpu_b's second process, feeds P4 on copro_1 through f0; P0 and P4 each have a port
	 * without FIFO.
	 */
	private void addSecondCoprocessor(CoreTestSupport support) {
		AdderBuilder builder = support.getCore().getAdderBuilder();
		builder.addProcess("P0", new Position());
		builder.addProcess("P4", new Position());
		builder.addPortIn("P0", "i6", new Position(), 32);
		builder.addPortOut("P0", "o0", new Position(), 32);
		builder.addPortIn("P4", "i5", new Position(), 32);
		builder.addPortIn("P4", "i7", new Position(), 32);
		builder.addFIFO("f0", new Position(), "i5", "o0", 32, 4);
		builder.addCOPRO("copro_1", new Position(), "SLAVE");
		builder.addSoftAllocation(10, "P0", "cpu_b", 2048, "p0.c", "p0");
		builder.addHardAllocation("P4", "copro_1", "Path VHDL", 16, 16);
	}

	@Test
	public void theCoprocessorsOfEveryProcessOfACpuAreFound() throws Exception {
		CoreTestSupport support = buildModel();
		addSecondCoprocessor(support);
		GetCOPROsConnectedToCPU getter = new GetCOPROsConnectedToCPU();
		// cpu_b runs P2 and P0, whose FIFOs lead to copro_0 and copro_1.
		new ConcreteFinder(support.getCore().getModel()).findCPU("cpu_b").accept(getter);
		List<String> names = new ArrayList<String>();
		for (Iterator<COPRO> it = getter.getCOPROIterator(); it.hasNext();)
			names.add(it.next().getName());
		// The names found go into the message, so a failure shows what the getter returned.
		assertTrue(names.toString(), names.contains("copro_0") && names.contains("copro_1"));

		// a port without FIFO is only a warning: Yes generates the PTF with both coprocessors
		support.setAnswer(Response.YES);
		// P0's i6 and P4's i7 have no FIFO, which raises the warning answered above.
		support.getCore().genereCode();
		String ptf = read("demo/Reference_Design/DE2_NIOS/system_0.ptf");
		assertTrue(ptf.contains("copro_1"));
	}

	@Test
	public void aPtfThatCannotBeCreatedIsNotWritten() {
		CoreTestSupport support = buildModel();
		// The workspace points into a directory that does not exist.
		support.getCore().updatePathWorkSpaceProject(folder.getRoot().getPath() + "/missing/");
		new PtfFileGenerator("").visitModel(support.getCore().getModel());
		// The generator must not create the missing directory while trying to write the file.
		assertFalse(new File(folder.getRoot(), "missing").exists());
	}

	@Test
	public void thePeripheralAcknowledgesItsControlAndCountsAFullFifo() throws Exception {
		CoreTestSupport support = buildModel();
		// The allocation is removed and added again with only the control width changed, 1 in
		// place of 16.
		support.getCore().removeHardAllocation("P3", "copro_0");
		support.getCore().getAdderBuilder().addHardAllocation("P3", "copro_0", "Path VHDL", 1, 16);
		support.getCore().genereCode();
		String hdl = "demo/Reference_Design/DE2_NIOS/fifo_periph_copro_0/hdl/";
		String itf = read(hdl + "fp_copro_0_if.vhd");
		// a control write is acknowledged before terminus
		String wrctrl = itf.substring(itf.indexOf("when wrctrl =>"), itf.indexOf("when terminus =>"));
		assertTrue(wrctrl, wrctrl.contains("waitrequest <= '0';"));
		// a control bus of width 1 is a std_logic: no aggregate, no slice
		assertTrue(itf.contains("ctrl             : out std_logic);"));
		assertTrue(itf.contains("ctrl        <= '0';") && itf.contains("ctrl <= writedata(0);"));
		// the 4 words of f31 full count 4 (3 bits), not 0
		assertTrue(read(hdl + "fp_copro_0_fifo_f31.vhd").contains("lpm_widthu => 3,"));
		// The interface's count input has the same 3 bits, 2 downto 0.
		assertTrue(itf.contains("out_fifo0_nbdata : in std_logic_vector(2 downto 0);"));
	}

	/**
	 * The 30 s limit turns a command blocked on an undrained error stream into a failure instead
	 * of a hang.
	 */
	@Test(timeout = 30000)
	public void aCommandWritingMuchToItsErrorStreamEndsAndItsOutputIsKept() {
		// more than a pipe holds on the error stream, then a line on the standard output
		Environment.executeCmd("seq 15000 >&2; echo done", false);
		// The error lines come before "done", so both streams end up in the kept output, in the
		// order they were written.
		assertTrue(Environment.flushExecuteCmd().endsWith("14999\n15000\ndone\n"));
	}

	/**
	 * 60 s covers generation, upload and the two waits of up to 20 s each.
	 */
	@Test(timeout = 60000)
	public void uploadRunsTheBoardCommandsAndCancelEndsTheTerminal() throws Exception {
		CoreTestSupport support = buildModel();
		support.getCore().genereCode();
		support.getCore().upload();
		// This becomes true once a process whose command line names the terminal has started.
		assertTrue(waitForTerminal(true));
		String software = "demo/Reference_Design/DE2_NIOS/software/";
		assertTrue(new File(folder.getRoot(), software + "demo_cpu_a/Debug/demo_cpu_a.elf").isFile());
		// the board's commands printed their lines to the output window before the terminal
		assertTrue(support.getOutput(), support.getOutput().contains("[stand-in] nios2-configure-sof -c 1 ")
				&& support.getOutput().contains("[stand-in] nios2-download -c 1 -i 1 -g"));
		// Cancel must end the terminal; the wait for false fails if it is still listed after 20 s.
		support.getCore().cancelExecution();
		assertTrue(waitForTerminal(false));
	}

	/** Waits up to 20 s until the terminal stand-in runs, or has ended. */
	private boolean waitForTerminal(boolean running) throws Exception {
		// 200 polls of 100 ms make the 20 s.
		for (int i = 0; i < 200; i++) {
			// Any process on the machine with that command line counts; a process whose command
			// line cannot be read counts as absent.
			boolean found = ProcessHandle.allProcesses().anyMatch(process -> process.info().commandLine()
					.map(line -> line.contains("nios2-terminal-wrapped")).orElse(false));
			if (found == running)
				return true;
			Thread.sleep(100);
		}
		return false;
	}
}
