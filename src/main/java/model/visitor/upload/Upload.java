/*
 * Uploads a modelled project to a board as a thread: run visits the model, which records the
 * project name and workspace, then hands the architecture to this visitor. The architecture visit
 * configures the board with the project's .sof file, hands each CPU to this visitor to build and
 * download its program, then issues one start download per CPU by index. Queued command output is
 * sent to the core, and a terminal on the model's card number is opened last. Only the model,
 * architecture and CPU visits do any work.
 */
package model.visitor.upload;

import core.Core;

import java.util.Iterator;

import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;
import model.visitor.Visitor;

import utils.Environment;

public class Upload extends Thread implements Visitor{
	
	private String nameProject;
	
	private Core core;
	
	private Model model;

	// =================================================================================================================
	// Constructor
	// =================================================================================================================
	
	public Upload(Core core, Model model)
	{
		// The core receives the commands' output; the model is the one visited in run.
		setCore(core);
		setModel(model);
	}
	
	// =================================================================================================================
	// Methods - Thread
	// =================================================================================================================
	
	@Override
	public void run() 
	{
		// Visits the model given at construction; starting the thread with start() runs this off
		// the caller's thread, while calling run directly would block the caller.
		visitModel(getModel());
	}
	
	// =================================================================================================================
	// Accessors
	// =================================================================================================================
	
	private String getNameProject() 				{		return nameProject;					}
	private void setNameProject(String nameProject)	{		this.nameProject = nameProject;		}
	
	private Core getCore() 			{		return core;					}
	private void setCore(Core core)	{		this.core = core;		}
	
	private Model getModel() 		{		return model;					}
	private void setModel(Model model)	{		this.model = model;		}
	
	// =================================================================================================================
	// Methods - Visitor
	// =================================================================================================================
	
	@Override
	public void visitModel(Model model) 
	{
		setNameProject(model.getName());
		// Both values must be set before the architecture is visited, because every command built
		// below reads them.
		setWorkspace(model.getPathWorkSpace());
		
		model.getArchitecture().accept(this);
		// Commands queued with the false flag (the builds) are only run once this flush is
		// reached; what they printed goes to the core's output.
		getCore().appendOutputString(Environment.flushExecuteCmd());
		Environment.nios2Terminal(getModel().getCardNumber());
	}

	@Override
	public void visitProcessNetwork(ProcessNetwork processNetwork) 
	{
		// Network, process, port, FIFO, coprocessor, memory and allocation visits do nothing for
		// an upload.
		return;
	}

	@Override
	public void visitProcess(model.data.Process process)
	{
		return;
	}

	@Override
	public void visitPortIn(model.data.Process.PortIn portIn)
	{
		return;
	}

	@Override
	public void visitPortOut(model.data.Process.PortOut portOut)
	{
		return;
	}

	@Override
	public void visitFIFO(FIFO fifo)
	{
		return;
	}

	@Override
	public void visitArchitecture(Architecture architecture) 
	{
		// The workspace is joined to the project name with no separator between them, so it has to
		// end with one; workspace C:\ws\ and project P give
		// C:/ws/P/Reference_Design/DE2_NIOS/DE2_NIOS.sof once backslashes become forward slashes.
		Environment.executeCmd("nios2-configure-sof -c " + getModel().getCardNumber() + " "
				+ getWorkspace().replace("\\", "/") + getNameProject() + "/Reference_Design/DE2_NIOS/DE2_NIOS.sof", true);
		
		// Build CPU
		Iterator<CPU> itCPU = architecture.getCPUIterator();
		// Hands each CPU to this visitor through its accept method.
		while(itCPU.hasNext())
			itCPU.next().accept(this);
		
		// Download to CPU 
		int indCPU = 0;
		itCPU = architecture.getCPUIterator();
		// This second pass over a fresh iterator only counts CPUs: with two CPUs it issues the
		// start command with -i 0 and then -i 1, and the CPU objects themselves are never read.
		while(itCPU.hasNext())
		{
			Environment.executeCmd("nios2-download -c " +getModel().getCardNumber() + " -i " + indCPU + " -g", true);
			itCPU.next();
			indCPU++;
		}
	}

	@Override
	public void visitCPU(CPU cpu) 
	{
		// Project P and CPU cpu0 give build project P_cpu0 and the file
		// .../software/P_cpu0/Debug/P_cpu0.elf; the build is queued with the false flag while the
		// download is passed with true.
		Environment.executeCmd("nios2-build-project --projectName="+getNameProject()+"_"+ cpu.getName() + " --config=Debug", false);
		Environment.executeCmd("nios2-download -c "+ getModel().getCardNumber() +" " + getWorkspace().replace("\\", "/") + getNameProject()+"/Reference_Design/DE2_NIOS/software/"+getNameProject()+"_"+ cpu.getName() + "/Debug/"+getNameProject()+"_" + cpu.getName() + ".elf", true);
	}

	@Override
	public void visitCOPRO(COPRO copro) 
	{
		return;
	}

	@Override
	public void visitMemory(Memory memory) 
	{
		return;
	}

	@Override
	public void visitSoftAllocation(SoftAllocation softAllocation) 
	{
		return;
	}

	@Override
	public void visitHardAllocation(HardAllocation hardAllocation) 
	{
		return;
	}

	// =================================================================================================================
	// Accessors - Workspace
	// =================================================================================================================
	
	private String workspace;
	
	public String getWorkspace() 
	{
		return workspace;
	}
	public void setWorkspace(String workspace) 
	{
		this.workspace = workspace;
	}
	
}
