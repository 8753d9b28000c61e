/*
 * Builds the hardware and the per-CPU software for a model by running external shell commands
 * through Environment.executeCmd. visitModel is the entry point: it stores the project name, the
 * .ptf path and the workspace, and every other visit method reads these values. It then copies
 * each coprocessor's user VHDL design into the reference design and runs the system generation and
 * hardware compile commands. Last, it visits the architecture, which creates, patches and builds
 * one software project per CPU. The workspace string is joined directly to the project name, so it
 * must end with a path separator.
 */
package model.visitor.generator.compil;

import java.io.File;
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

public class Compilation implements Visitor {
	
	/**
	 * Set only in visitModel; the COPRO and CPU visits build their paths from these fields, so
	 * calling them first would use null.
	 */
	private String nom_projet;
	private String fichier_ptf;
	private String workspace;
	
	private String getNom_projet() {
		return nom_projet;
	}

	/**
	 * @param name Le nom du projet
	 */
	private void setNom_projet(String name) {
		this.nom_projet=name;
	}
	
	private void setWorkSpace(String workSpace) {
		this.workspace=workSpace;
	}

	/**
	 * @return Le chemin vers le worskpace
	 */
	private String getWorkSpace(){
		return workspace;
	}
	
	/**
	 * @param fichier_ptf Le chemin vers le fichier .ptf
	 */
	private void setFichier_ptf(String fichier_ptf){
		this.fichier_ptf=fichier_ptf;
	}
	
	@Override
	public void visitModel(Model model) {
		setNom_projet(model.getName());
		// Backslashes in the workspace become forward slashes; for example, workspace "C:\ws\" and
		// name "demo" give "C:/ws/demo/Reference_Design/DE2_NIOS/system_0.ptf".
		setFichier_ptf(model.getPathWorkSpace().replace("\\", "/")+model.getName()+ "/Reference_Design/DE2_NIOS/system_0.ptf");
		setWorkSpace(model.getPathWorkSpace());
		// Coprocessor files are copied before compileArchitecture, so generation and the hardware
		// compile run with the copied user designs already in place.
		for(Iterator<COPRO> itCOPRO = model.getArchitecture().getCOPROIterator();itCOPRO.hasNext();)
		{
			COPRO copro= itCOPRO.next();
			copro.accept(this);
		}
		// The hardware step runs before the CPU projects are created, and those projects are given
		// the same .ptf file as their system description.
		compileArchitecture();
		// Only CPUs are handled through this visit; the process network, memories and allocations
		// have empty visit methods here.
		model.getArchitecture().accept(this);
	}

	@Override
	public void visitProcessNetwork(ProcessNetwork processNetwork) {
		// inutile
	}

	@Override
	public void visitProcess(model.data.Process process) {
		//inutile
	}

	@Override
	public void visitPortIn(model.data.Process.PortIn portIn) {
		//inutile
	}

	@Override
	public void visitPortOut(model.data.Process.PortOut portOut) {
		//inutile
	}

	@Override
	public void visitFIFO(FIFO fifo) {
		//inutile
	}

	@Override
	public void visitArchitecture(Architecture architecture) {
		
		Iterator<CPU> itCPU = architecture.getCPUIterator();
		while(itCPU.hasNext()){
			CPU cpu = itCPU.next();
			cpu.accept(this);
		}	
	}

	@Override
	public void visitCPU(CPU cpu) {
		// f supplies the absolute project location for the create command, while wpath,
		// reformatted on Windows by Environment.formatPath, is used in the file-editing commands.
		File f = new File(getWorkSpace());
		String wpath= getWorkSpace();
		if(Environment.OSType() == Environment.OSType.win)
			wpath=Environment.formatPath(wpath);
		
		// The eight commands run in array order: create the application project from a template,
		// delete the template's source file, use sed to move the .rodata, .rwdata and .text
		// sections of the syslib system.stf to sdram_0, copy .cdtproject from base_system relative
		// to the current directory, make the project tree 755, then build the Debug configuration.
		int nbcmd=8;
		String []cmd=new String[nbcmd];
		
		////////////////
		//Construction du projet
		cmd[0]= "nios2-create-application-project --projectName="+getNom_projet()+"_"+cpu.getName()+
				" --projectLocation="+f.getAbsolutePath().replace("\\", "/") +"/"+getNom_projet()+
				"/Reference_Design/DE2_NIOS/software/"+getNom_projet()+"_"+ cpu.getName()+
				" --sopcSystem="+fichier_ptf+
				" --cpu="+cpu.getName()+
				" -syslib --osType=MicroC/OS-II"+
				" --template=ucosii_tutorial";
		
		///////////
		//Modification du projet
		// suppression du fichier ucosii_tutorial
		cmd[1]="rm -f " + wpath+getNom_projet()+
				"/Reference_Design/DE2_NIOS/software/"+getNom_projet()+"_"+cpu.getName()+"/ucosii_tutorial.c";
		
		// Modification du fichier system.stf : .rodata ==> sdram
		cmd[2]="sed 's/<section memory=\".*\" name=\".rodata\"/<section memory=\"sdram_0\" name=\".rodata\"/' -i "+wpath
				+getNom_projet()+"/Reference_Design/DE2_NIOS/software/"
				+getNom_projet()+"_"+cpu.getName()+"_syslib/system.stf";
		
		// Modification du fichier system.stf :.rwdata ==> sdram
		cmd[3]="sed 's/<section memory=\".*\" name=\".rwdata\"/<section memory=\"sdram_0\" name=\".rwdata\"/' -i "+wpath
				+getNom_projet()+"/Reference_Design/DE2_NIOS/software/"
				+getNom_projet()+"_"+cpu.getName()+"_syslib/system.stf";
		
		// Modification du fichier system.stf : .text ==> sdram
		cmd[4]="sed 's/<section memory=\".*\" name=\".text\"/<section memory=\"sdram_0\" name=\".text\"/' -i "+wpath
				+getNom_projet()+"/Reference_Design/DE2_NIOS/software/"
				+getNom_projet()+"_"+cpu.getName()+"_syslib/system.stf";
		
		// Copie du fichier cdtproject
		cmd[5]="cp base_system/cdtproject "+ wpath +getNom_projet()+
				 "/Reference_Design/DE2_NIOS/software/"+getNom_projet()+"_"+cpu.getName()+"/.cdtproject";
		
		// Modification des droits
		cmd[6]="chmod -R 755 " + wpath + getNom_projet();
		
		// Compilation.
		cmd[7]="nios2-build-project --projectName="+getNom_projet()+"_"+cpu.getName()+ " --config=Debug";		
		
		////////////////
		//Construction du projet

		Environment.executeCmd(cmd[0], false);
		///////////
		//Modification du projet
		// suppression du fichier ucosii_tutorial
		Environment.executeCmd(cmd[1], true);
		// Modification du fichier system.stf : .rodata ==> sdram
		Environment.executeCmd(cmd[2], true);
		// Modification du fichier system.stf :.rwdata ==> sdram
		Environment.executeCmd(cmd[3], true);
		// Modification du fichier system.stf : .text ==> sdram
		Environment.executeCmd(cmd[4], true);
		// Copie du fichier cdtproject
		Environment.executeCmd(cmd[5], true);
		
		// Modification des droits
		Environment.executeCmd(cmd[6], true);
		// Compilation.
		Environment.executeCmd(cmd[7], false);
	}

	@Override
	public void visitCOPRO(COPRO copro) {
		
		// Copies <workspace><name>_fp_<copro>_usr_design.vhd into fifo_periph_<copro>/hdl of the
		// reference design; this path uses the raw workspace string without formatPath.
		Environment.executeCmd("cp "+getWorkSpace()+getNom_projet()+"_fp_"+copro.getName()+
				"_usr_design.vhd "+getWorkSpace()+getNom_projet()+"/Reference_Design/DE2_NIOS/"+
				"fifo_periph_"+ copro.getName()+"/hdl/fp_"+copro.getName()+"_usr_design.vhd", false);
		
	}

	@Override
	public void visitMemory(Memory memory) {
		//inutile
	}

	@Override
	public void visitSoftAllocation(SoftAllocation softAllocation) {
		//inutile
	}

	@Override
	public void visitHardAllocation(HardAllocation hardAllocation) {
		//inutile
	}	
	
	/**
	 * Compile la description materiel
	 */
	private String compileArchitecture(){
		
		String ptfpath= getWorkSpace()+ getNom_projet()+"/Reference_Design/DE2_NIOS/system_0.ptf";
		if(Environment.OSType() == Environment.OSType.win)
			ptfpath=Environment.formatPath(ptfpath);
		
		String msgError="";
		
		if(msgError.equalsIgnoreCase(""))
			Environment.executeCmd("sopc_builder --no_splash -s -generate "+
					getWorkSpace().replace("\\", "/")+
					getNom_projet()+"/Reference_Design/DE2_NIOS/system_0.ptf",  false);

		if(msgError.equalsIgnoreCase(""))
		{
			// The project .qpf path and the -c settings .qsf path both use forward slashes, and
			// doubled slashes are collapsed in the .qsf path only.
			Environment.executeCmd("quartus_cmd "+getWorkSpace().replace("\\", "/")+
					getNom_projet()+"/Reference_Design/DE2_NIOS/DE2_NIOS.qpf "+
					"-c "+
					(getWorkSpace().replace("\\", "/")+getNom_projet()+
							"/Reference_Design/DE2_NIOS/DE2_NIOS.qsf").replace("//", "/"), false);		
		}
		
		return msgError;
	}
}
