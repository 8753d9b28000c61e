package model.visitor.generator.ptf;

import common.MemoryType;
import common.Position;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;

import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.Process;
import model.data.Process.PortIn;
import model.data.Process.PortOut;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;
import model.visitor.Visitor;

/**
 * Classe utilisée pour la génération
 * du fichier PTF.
 * 
 * Le squelette de base et chaque bloc sont 
 * lus dans un ficheir d'exemple.
 * Ces fichiers sont lus ligne par ligne et les parametres
 * sont remplacés par ceux du modèle s'il y a lieu.
 */
public class PtfFileGenerator implements Visitor {
	
	
	//Le nom du fichier ptf créé par le visitor. 
	//Il est déterminé au niveau de visitModel.
	private String ptf_sortie;
	
	//liste de fichiers .ptf pour chaque type de composant
	private String ptf_cpu_generic = "ptf/generic/cpu_timer.ptf";
	private String ptf_base = "ptf/generic/base.ptf";
	private String ptf_tri_state = "ptf/generic/tri_state_bridge_0.ptf";
	private String ptf_sdram = "ptf/generic/sdram.ptf";
	private String ptf_ramrom = "ptf/generic/ramrom.ptf";
	private String ptf_mutex = "ptf/generic/mutex.ptf";
	private String ptf_copro = "ptf/generic/copro.ptf";
	
	//parametres à changer dans les fichiers ptf. 
	private String cpu_generic = "cpu_generic";
	private String cpu_reset_offset_generic = "cpu_reset_offset_generic";
	private String cpu_excep_offset_generic = "cpu_excep_offset_generic";
	private String cpuid_generic = "cpuid_generic";
	private String timer_generic = "timer_generic";
	
	/**
	 * All four placeholders share the same text, so every block template marks its master list
	 * with the same token.
	 */
	private String tri_state_cpusmodule_generic = "module_cpus_generic";
	private String memory_cpusmodule_generic = "module_cpus_generic";
	private String mutex_cpusmodule_generic = "module_cpus_generic";
	private String copro_cpusmodule_generic = "module_cpus_generic";
	
	
	
	private String memory_generic = "memory_generic";
	private String mutex_generic = "mutex_generic";
	private String copro_generic = "copro_generic";
	
	private String address_width_generic = "address_width_generic";
	private String data_width_generic = "data_width_generic";
	
	private String base_address_generic = "base_address_generic";
	
	//fichier de sortie
	private PrintWriter system_sortie;
	
	//lecteur de fichier
	private BufferedReader cpu_reader;
	private BufferedReader base_reader;
	private BufferedReader tri_state_reader;
	private BufferedReader memory_reader;
	private BufferedReader mutex_reader;
	private BufferedReader fifo_reader;
	
	//variables de travail
	private int NbCPU = 0;
	private boolean fromFifo = false;
	private String copro_cpu_module;
	private ArrayList<CPU> cpusCopro;
	
	private final int RAMROM_DATA_WIDTH = 32;
	
	/**
	 * Constructeur d'un visitor de géneration PTF.
	 * On initialise le fichier de sortie.
	 * Les  fichier d'entree sont initialises dans les méthodes.
	 * @param ptf_file fichier PTF de sortie
	 */
	public PtfFileGenerator(String ptf_file){
		setPtf_sortie(ptf_file);		
	}

	/**
	 * Ecrit le bridge tristate du fichier ptf 
	 * puis appelle les méthodes pour chaque bloc.
	 */
	@Override
	public void visitArchitecture(Architecture architecture) {
		
		//traitement du bridge tristate
		//ecrit la liste des cpus pour une politique priority
		Iterator<CPU> it = architecture.getCPUIterator();
		String tri_cpu_module = "";
		while (it.hasNext()) {
				CPU cpu = it.next();
				tri_cpu_module += "	MASTERED_BY " + cpu.getName() + "/instruction_master\n	{\n";
				tri_cpu_module += "		priority = \"1\";\n	}\n";
				tri_cpu_module += "	MASTERED_BY " + cpu.getName() + "/data_master\n	{\n";
				tri_cpu_module += "		priority = \"1\";\n	}\n";
		}
		String ligne;
		try {
			//construction du bridge tri state
			tri_state_reader = new BufferedReader(new FileReader(ptf_tri_state));
			while ((ligne = tri_state_reader.readLine()) !=null){
				// replaceAll reads the placeholder as a regular expression and the replacement as
				// a pattern in which $ and \ are special, so component names must not contain
				// those characters.
				system_sortie.println(ligne.replaceAll(this.tri_state_cpusmodule_generic,tri_cpu_module));
			}
			tri_state_reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}	
		//lancement des autres visites
		it = architecture.getCPUIterator();
		while (it.hasNext()){
			it.next().accept(this);
		}
		Iterator<Memory> itmem = architecture.getMemoryIterator();
		while (itmem.hasNext()){
			itmem.next().accept(this);
		}
		Iterator<COPRO> itcopro = architecture.getCOPROIterator();
		while(itcopro.hasNext()){
			itcopro.next().accept(this);
		}
	}

	/**
	 * visite du coprocesseur 
	 * Le coproc doit communiquer avec les CPUS connectes à ses ports.
	 * Par conséquent, à chaque visite d'un port on enregistre le CPU connecté au port.
	 * 
	 */
	@Override
	public void visitCOPRO(COPRO copro) {
		System.out.println("COPRO : " + copro.getName() + " - base adress : 0x" + Integer.toHexString(copro.getBaseAddress()));	
		// Reset for each coprocessor. A CPU linked through several ports is added once, so it gets
		// one MASTERED_BY entry.
		cpusCopro = new ArrayList<CPU>();
		String ligne;
		Iterator<PortIn> itportin = copro.getHardAllocation().getProcess().getPortInIterator();
		while (itportin.hasNext()){
			itportin.next().accept(this);
		}
		Iterator<PortOut> itportout = copro.getHardAllocation().getProcess().getPortOutIterator();
		while(itportout.hasNext()){
			itportout.next().accept(this);
		}
		copro_cpu_module = "";
		
		Iterator<CPU> itcpucopro = cpusCopro.iterator();
		while(itcpucopro.hasNext()){
			// The coprocessor is mastered only by the data master of each connected CPU, never by
			// the instruction master.
			copro_cpu_module += "	MASTERED_BY " + itcpucopro.next().getName() + "/data_master\n	{\n";
			copro_cpu_module += "		priority = \"1\";\n	}\n";
		}
		
		try{
			fifo_reader = new BufferedReader(new FileReader(ptf_copro));
			
			while((ligne=fifo_reader.readLine())!=null){
				ligne = ligne.replaceAll(copro_generic, copro.getName() );
				ligne = ligne.replaceAll(copro_cpusmodule_generic, copro_cpu_module);
				// The address is written in lowercase hex with no padding, for example 4096 gives
				// "0x1000".
				ligne = ligne.replaceAll(base_address_generic,"\"0x"+ Integer.toHexString(copro.getBaseAddress()) +"\"");
				system_sortie.println(ligne);
			}
			fifo_reader.close();
		} catch(IOException e){
			e.printStackTrace();
		}
	}

	/**
	 *Ecriture d'un processeur.
	 *On écrit une instance de CPU/timer et de CPUid. 
	 *Les paramètres de la mémoire d'instructions, l'adresse pour le lancement du Reset et 
	 * les Exceptions sont remplacés dans le fichier "ptf_cpu_generic"
	 */
	@Override
	public void visitCPU(CPU cpu) {
		String memory = cpu.getInstructionMemory().getName();
		String ligne;
		try{
			cpu_reader = new BufferedReader(new FileReader(ptf_cpu_generic));
			
			while((ligne = cpu_reader.readLine())!=null){
				ligne = ligne.replaceAll(cpu_generic, cpu.getName() );
				ligne = ligne.replaceAll(timer_generic, "timer_" + cpu.getName() );
				ligne = ligne.replaceAll(memory_generic, memory );
				// The CPU index is written as text, not added to a number. Index 2 gives reset
				// 0x200000 and exceptions 0x200020; index 10 gives 0x1000000 and 0x1000020.
				ligne = ligne.replaceAll(cpu_reset_offset_generic, "0x" + NbCPU + "00000" );
				ligne = ligne.replaceAll(cpu_excep_offset_generic, "0x" + NbCPU + "00020" );
				ligne = ligne.replaceAll(cpuid_generic, NbCPU + "" );
				system_sortie.println(ligne);
			}
			cpu_reader.close();
		}catch(IOException e){
			e.printStackTrace();
		}
		// Incremented after writing, so the first CPU has index 0 and id "0".
		NbCPU ++;
	}

	/**
	 * Visite une FIFO.
	 * on indique que la visite vient d'une Fifo
	 * pour éviter de boucler.
	 */
	@Override
	public void visitFIFO(FIFO fifo) {
		// Ports visited from a FIFO must not visit the FIFO again, otherwise port and FIFO would
		// call each other without end.
		fromFifo = true;
		
		fifo.getPortIn().accept(this);
		fifo.getPortOut().accept(this);
		
		// Reset so that later port visits from a coprocessor follow their FIFO again.
		fromFifo = false;
	}

	/**
	 *quand on atteint une allocation matérielle il n'y a rien à inscrire
	 *dans le fichier ptf.
	 */
	@Override
	public void visitHardAllocation(HardAllocation hardAllocation) {
	}

	/**
	 * Writes the memory block mastered by both masters of its instruction CPUs and by the data
	 * master of its data CPUs. A mutex block is added when two or more CPUs share the data.
	 */
	@Override
	public void visitMemory(Memory memory) {
		System.out.println("Memory : " + memory.getName() + " - base adress : 0x" + Integer.toHexString(memory.getBaseAddress()));
		String ligne;
		String sdram_cpu_module="";
		Iterator<CPU> itcpu = memory.getInstructionCPUIterator();
		while(itcpu.hasNext()){
			CPU cpu = itcpu.next();
			sdram_cpu_module += "	MASTERED_BY " + cpu.getName() + "/instruction_master\n	{\n";
			sdram_cpu_module += "		priority = \"1\";\n	}\n";
			sdram_cpu_module += "	MASTERED_BY " + cpu.getName() + "/data_master\n	{\n";
			sdram_cpu_module += "		priority = \"1\";\n	}\n";
		}
		//On compte le nombre de cpus accédant aux données de la mémoire
		itcpu = memory.getDataCPUIterator();
		// Only data CPUs are counted; instruction CPUs never cause a mutex.
		int nbcpu = 0;
		while(itcpu.hasNext()){
			nbcpu ++;
			CPU cpu = itcpu.next();
			sdram_cpu_module += "	MASTERED_BY " + cpu.getName() + "/data_master\n	{\n";
			sdram_cpu_module += "		priority = \"1\";\n	}\n";
		}
		try{
			// Any type other than SDRAM uses the on-chip RAM/ROM template.
			if(memory.getType()==MemoryType.SDRAM){
				memory_reader = new BufferedReader(new FileReader(ptf_sdram));
			} else {
				memory_reader = new BufferedReader(new FileReader(ptf_ramrom));
			}
			while((ligne = memory_reader.readLine())!=null){
				ligne = ligne.replaceAll(memory_cpusmodule_generic, sdram_cpu_module );
				ligne = ligne.replaceAll(memory_generic, memory.getName() );
				ligne = ligne.replaceAll(address_width_generic, "\"" + longueurAdresse(memory.getSize()) + "\"");
				// The data width is 32 for both templates.
				ligne = ligne.replaceAll(data_width_generic, "\"" + RAMROM_DATA_WIDTH + "\"");
				ligne = ligne.replaceAll(base_address_generic, "\"0x"+ Integer.toHexString(memory.getBaseAddress())+ "\"");
				system_sortie.println(ligne);
			}
			memory_reader.close();
			//si la mémoire est accessible pour plusieurs processeurs, on rajoute la brique mutex.
			//qui permet d'éviter les problèmes dies aux accès concurrents
			if (nbcpu > 1){
				String mutex_cpu_module = "";
				itcpu = memory.getDataCPUIterator();
				while(itcpu.hasNext()){
					CPU cpu = itcpu.next();
					mutex_cpu_module += "	MASTERED_BY " + cpu.getName() + "/data_master\n	{\n";
					mutex_cpu_module += "		priority = \"1\";\n	}\n";
				}
				//calcul de l'adresse du mutex.
				int BAddMutex = UtilsPtf.CalculBaseAdresseComposant(
						memory.getCPUIterator(),memory.getCPUIterator(), 8, 0);	
				System.out.println("Mutex : " + memory.getName()+"_mutex" + " - base adress : 0x" + Integer.toHexString(BAddMutex));
				mutex_reader = new BufferedReader(new FileReader(ptf_mutex));
				while((ligne = mutex_reader.readLine())!=null){
					ligne = ligne.replaceAll(mutex_cpusmodule_generic, mutex_cpu_module );
					ligne = ligne.replaceAll(mutex_generic, memory.getName()+"_mutex" );
					ligne = ligne.replaceAll(base_address_generic, "\"0x"+ Integer.toHexString(BAddMutex)+ "\"");
					system_sortie.println(ligne);
				}
				mutex_reader.close();
			}
		} catch (IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * Au moment de la construction du fichier PTF,
	 * On détermine le nom du fichier de sortie, le path de celui-ci
	 * étant contenu dans model.getPathWorkSpace().
	 * Le fichier de sortie est à l'emplacement suivant :
	 * chemin_du_workspace/nom_du_modele/Reference_Design/DE2_NIOS/system_0.ptf
	 * 
	 * La visitor écrit le contenu du fichier de base, des cpu/timers et des sdram à la suite
	 * dans un seul et même fichier.
	 * 
	 * A la fin de l'exécution du visitor, on écrit "}".
	 */
	@Override
	public void visitModel(Model model){
		// The workspace path is concatenated directly, so it must end with a separator.
		// Backslashes become slashes.
		setPtf_sortie(model.getPathWorkSpace().replace("\\", "/") + model.getName() + "/Reference_Design/DE2_NIOS/system_0.ptf");
		// Les CPU sont numérotés à partir de 0 à chaque génération
		NbCPU = 0;
		
		String ligne;
		system_sortie = null;
		try{
			System.out.println("Ecriture du fichier PTF : " + getPtf_sortie());
			// The output is opened once here. Every other visit writes to it, so visitModel must
			// run first.
			system_sortie = new PrintWriter(new BufferedWriter(new FileWriter(getPtf_sortie())));
			base_reader = new BufferedReader(new FileReader(ptf_base));
			while((ligne = base_reader.readLine())!=null){
				system_sortie.println(ligne);
			}
			base_reader.close();	
		}catch (IOException e){
			e.printStackTrace();
		}
		// Sans fichier de sortie, il n'y a rien à écrire.
		if (system_sortie == null)
			return;
		// The architecture blocks are written after the base skeleton. The final "}" closes the
		// enclosing block of the base file.
		model.getArchitecture().accept(this);
		system_sortie.println("}"); 
		// Closing flushes the buffered writer; without it the file may stay incomplete.
		system_sortie.close();
	}

	/**
	 * Calcule la longueur d'une adresse en bits en fonction de la taille de la mémoire.
	 * Soit log2((nb adresses) / 4) car on adresse par mot et non par octet.
	 * @param taille taille de la mémoire
	 * @return le nombre de bits de l'adresse
	 */
	private int longueurAdresse(int taille)	{
		// Integer division comes first, then the logarithm is truncated. 8192 gives 2048, which
		// gives 11 bits. A size that is not a power of two is rounded down, for example 12000
		// gives 3000, which gives 11. A size below 4 gives log(0), which is negative infinity and
		// casts to Integer.MIN_VALUE.
		return (int)(Math.log(taille/4)/Math.log(2));
	}

	/**
	 * Records the CPU running the process behind this port, then follows its FIFO to reach the
	 * process on the other side.
	 */
	@Override
	public void visitPortIn(PortIn portIn) {
		//si le port en entrée partant d'un CPU, on l'ajoute à la liste des CPUS 
		if(portIn.getProcess().getAllocation().getResource() instanceof CPU
				&& !cpusCopro.contains(portIn.getProcess().getAllocation().getResource())){
			// The resource is added only if it is a CPU not yet listed; hardware-allocated
			// processes add nothing.
			cpusCopro.add((CPU) portIn.getProcess().getAllocation().getResource());
		}
		
		//Si la visite ne vient pas d'une FIFO, on visite la FIFO associée au port, s'il en a une
		if(!fromFifo && portIn.isConnected()){
			portIn.getFIFO().accept(this);
		}
	}

	@Override
	public void visitProcess(Process process) {
	}

	@Override
	public void visitProcessNetwork(ProcessNetwork processNetwork) {
		
	}

	@Override
	public void visitPortOut(PortOut portOut) {
		
		//si le port en sortie partant d'un CPU, on l'ajoute à la liste des CPUS 
		if(portOut.getProcess().getAllocation().getResource() instanceof CPU
				&& !cpusCopro.contains(portOut.getProcess().getAllocation().getResource())){
			cpusCopro.add((CPU) portOut.getProcess().getAllocation().getResource());
		}
		
		//Si la visite ne vient pas d'une FIFO, on visite la FIFO associée au port, s'il en a une
		if(!fromFifo && portOut.isConnected()){
			portOut.getFIFO().accept(this);
		}
	}

	@Override
	public void visitSoftAllocation(SoftAllocation softAllocation) {
	}
	
	public void visitPosition(Position position){
	}

	public String getPtf_sortie() {
		return ptf_sortie;
	}

	public void setPtf_sortie(String ptf_sortie) {
		this.ptf_sortie = ptf_sortie;
	}



}
