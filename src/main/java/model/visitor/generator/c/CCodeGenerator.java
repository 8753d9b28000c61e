package model.visitor.generator.c;

import common.Position;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import model.data.AbstractResource;
import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.Process;
import model.data.Process.Port;
import model.data.Process.PortIn;
import model.data.Process.PortOut;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;
import model.visitor.Visitor;

/**
 * Generates the C files that describe the behavior of the elaborated application on a
 * multiprocessor architecture.
 * Communications between processes are implemented through FIFOs, for processes allocated on the same CPU,
 * on a CPU and a copro, or on two distinct CPUs. A FIFOType is defined for each kind of communication.
 * 
 * Generated files:
 *  - include/fifo_<fifo_name>.h (for every fifo)
 *  - include_<cpu_name>.h (for each cpu)
 *  - <cpu_name>.c (for each cpu)
 *  - include/<memory_name>_mutex.c (for each memory shared between two CPUs)
 */
public class CCodeGenerator implements Visitor 
{

	/**
	 * Path of the C file of the current process
	 */
	private String path;

	/**
	 * Entry point function of the current process
	 */
	private String entryPoint;

	/**
	 * Priority of the current process
	 */
	private int priority;
	
	/**
	 * Holds a PortIn from a process or a PortOut, it will determine communication type as in input or output
	 */
	private Port port;

	/**
	 * Stack size of the current process
	 */	
	private int stackSize;
	
	/**
	 * COPRO linked to the current fifo
	 */	
	private COPRO copro;
	
	/**
	 * CPU being visited
	 */	
	private CPU cpu1;
	
	/**
	 * Second CPU (when a fifo links two distinct CPUs)
	 */	
	private CPU cpu2;
	
	/**
	 * Set to the name of the model
	 */	
	private String projectName;
	
	/**
	 * Output directory: <workspace><model_name>/Reference_Design/DE2_NIOS/software/
	 */	
	private String baseDirectory;

	/* CONSTANTES */
	private final String fifoDepth = "DEPTH_FIFO_";
	private final String fifoWidth = "WIDTH_FIFO_";
	private final String fifoMemZone = "MEM_ZONE_FIFO_";
	private final String processPriority = "_PRIORITY";
	private final String processExecutionStack = "_stack";
	private final String semaFull = "sema_full_";
	private final String semaEmpty = "sema_empty_";
	private final String iFull = "iFull_";
	private final String iEmpty = "iEmpty_";
	private final String numElements = "numElements_";
	private final String dirFifo = "include/";
	private final String driverPath = "";
	private String delai = "0, 0, 0, 10";
	
	/**
	 * Content of the fifo_<fifo_name>.h file being generated
	 */
	private String currentFIFO;
	
	/**
	 * Collections used to generate:
	 * - includes : include statements of <cpu_name>.c (include_<cpu_name>.h, fifo headers, process files)
	 * - includesMemInitializations : include statements of the memory initialization files in include/
	 * - visitedFifos : holds all the visited fifos to avoid writing their header twice
	 * - includeDeb : first include statements of <cpu_name>.c
	 * - includes2, copros : include statements of include_<cpu_name>.h
	 * - constantsDefinitions, structuresDefinitions : hold the constants and structures for the include_<cpu_name>.h
	 * - globalsDefinitions : holds the include_<cpu_name>.h globals definitions
	 * - functionsDefinitions : holds the include_<cpu_name>.h functions definitions
	 * - processInitializations : holds the function creating the tasks in <cpu_name>.c
	 */
	private Collection<String> 	sharedFifos, 										// La liste de toutes les fifos partagees (prod et cons different)
								hardwareMutex, 										// La liste de tous les mutex utilises (1 mutex -> 1 memoire hardware)

								includes, 
								includesMemInitializations, 
								visitedFifos;
	private Collection<String> 	includes2,
								copros,    										// Les driver au cas ou
								includeDeb,    									// Les includes de debut
								constantsDefinitions, 
								dataStructuresInitializations,     				// La fonction "initOSDataStructs" et toutes les sema_*
								globalsDefinitions, 
								functionsDefinitions, 
								processInitializations, 
								structuresDefinitions, 
								prototypes, 
								hardwareMutexInitialization ;
	
	/**
	 * Keeps track of offsets for memory mutex usage
	 * hardwareMutexMemory : <mutex_name, colFifoNames>
	 * adrSharedFifos : <fifo_name, adr>
	 * reservedMemory : <memory_name, dep>
	 * fifoMem : <fifo_name, mem>
	 */
	private Hashtable<String, Collection<String>> hardwareMutexMemory; // <mutex_name, colFifoNames>

	private Hashtable<String, Integer> 		adrSharedFifos; 						// <fifoName, adr>
	private Hashtable<String, Integer> 		reservedMemory; 						// <memoryName, dep>
	private Hashtable<String, Memory> 		fifoMem; 								// <fifoName, mem>
	
	/* <---------------------- Methodes ---------------------> */
	
	/**
	 * Visits every CPU of the architecture, then writes one memory initialization
	 * file per hardware mutex in include/
	 */
	@Override
	public void visitArchitecture(Architecture architecture) 
	{
		// Generate the files of each cpu
		for (Iterator<CPU> it = architecture.getCPUIterator(); it.hasNext(); it.next().accept(this)); 
		 
		// Memory initialization code, one file per mutex
		for (Iterator<String> itMutex = hardwareMutexMemory.keySet().iterator(); itMutex.hasNext();) 
		{
			String s = itMutex.next();

			String generatedCode = "";
			String debCode = "#ifndef MEMORY_"	
							+ s.toUpperCase()
							+"\n"
							+ "#define MEMORY_"
							+ s.toUpperCase() + "\n\n";

			generatedCode = generatedCode
							.concat("\nvoid memory_initialization_"
									+ s + "(){\n");
			String mutexLockCode = "\tif(altera_avalon_mutex_trylock("
									+ s
									+ ", value) == LOCK_SUCCESS)\n"
									+ "\t{\n"
									+ "\t\tif (altera_avalon_mutex_first_lock("
									+ s
									+ ") == FIRST_LOCK)\n"
									+ "\t\t{\n";

			// All fifos sharing one memory share one mutex, so one file sets up all of them.
			for (Iterator<String> it2 = hardwareMutexMemory.get(s).iterator(); it2.hasNext();) 
			{
				String fifoName = it2.next();
				debCode = debCode.concat("#include \"../include/fifo_"
							+ fifoName
							+".h\"\n");
				// The offset from adrSharedFifos is added to an INT32U pointer, so it counts
				// 32-bit words, the same unit reserved in recupererMemoire.
				generatedCode = generatedCode.concat("\t"
								+ fifoName
								+ " = "
								+"("
								+ "fifo_"
								+ fifoName + "*)" + "((INT32U*)"
								+ fifoMem.get(fifoName)
										.getName()
										.toUpperCase()
								+ "_BASE + " 
								+ adrSharedFifos.get(fifoName)
								+ ");\n");
				// Only the CPU that gets the first lock of the mutex resets the counters and the
				// memory zone, so a second CPU running the same initialization does not clear the
				// data.
				mutexLockCode = mutexLockCode
								.concat("\t\t\t"
										+ fifoName
										+ "->nbElements = 0;\n"
										+"\t\t\t"
										+ fifoName + "->iVide = 0;\n"
										+"\t\t\t"
										+ fifoName+ "->iPlein = 0;\n"
										+"\t\t\t{\n"
										+"\t\t\t\tint i;\n"
										+"\t\t\t\tfor(i=0; i<"
										+ fifoDepth
										+ fifoName
										+ "; i++)\n"
										+"\t\t\t\t{\n"
										+"\t\t\t\t\t"
										+ fifoName
										+ "->mem_zone[i] = 0;\n"
										+"\t\t\t\t}\n"
										+"\t\t\t}\n");
			}
			generatedCode = generatedCode
							.concat(mutexLockCode
									+ "\t\t}\n"
									+"\t\taltera_avalon_mutex_unlock("
									+ s
									+ ");\n"
									+"\t}\n"
									+"}\n"
									+ "\n#endif\n");
			generatedCode = debCode.concat(generatedCode);

			BufferedWriter fich;
			try 
			{
				fich = new  BufferedWriter(new FileWriter(baseDirectory + dirFifo + s + ".c"));
				fich.write(generatedCode);
				fich.close();
				System.out.println("Code for memory " + s + " generated in " + baseDirectory + dirFifo + s + ".c");
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println("Can't create file " + baseDirectory + dirFifo + s + ".c");
			}
		}
	}

	/**
	 * Coprocessors generate no code of their own
	 */
	@Override
	public void visitCOPRO(COPRO copro) 
	{
	}

	/**
	 * Generates <cpu_name>.c and include_<cpu_name>.h for one CPU
	 */
	@Override
	public void visitCPU(CPU cpu)
	{
		// cpu1 is read by getFifoType and recupererMemoire while the allocations of this CPU are
		// visited.
		cpu1 = cpu;
		System.out.println("generating code for CPU " + cpu.getName() + "...");

		// All per-CPU collections are recreated here, so nothing from a previous CPU leaks into
		// these files; the model-wide tables are set up once in visitModel.
		includes = new ArrayList<String>();
		includeDeb = new ArrayList<String>();
		includeDeb.add("#include <stdio.h>\n");
		includeDeb.add("#include <unistd.h>\n");
		includeDeb.add("#include <string.h>\n");
		includeDeb.add("#include \"includes.h\"\n");
		includeDeb.add("#include \"alt_ucosii_simple_error_check.h\"\n");
		includeDeb.add("#include \"sys/alt_alarm.h\"\n");
		includeDeb.add("#include \"system.h\"\n");
		includeDeb.add("#include \"nios2.h\"\n");

		includes.add("#include \"include_" + cpu.getName() + ".h\"\n");
		includes2 = new ArrayList<String>();
		copros = new ArrayList<String>(); // Les driver au cas ou
		includesMemInitializations = new ArrayList<String>();
		constantsDefinitions = new ArrayList<String>();
		constantsDefinitions.add("#define FIRST_LOCK 1\n");
		constantsDefinitions
				.add("#define ERROR_OPENED_INVALID_MUTEX 1\n");
		constantsDefinitions
				.add("#define ERROR_ALLOWED_ACCESS_WITHOUT_OWNING_MUTEX 2\n");
		constantsDefinitions
				.add("#define ERROR_COULDNT_OPEN_MUTEX 3\n");
		constantsDefinitions.add("#define MESSAGE_WAITING 1\n");
		constantsDefinitions.add("#define NO_MESSAGE 0\n");
		constantsDefinitions.add("#define LOCK_SUCCESS 0\n");
		constantsDefinitions.add("#define LOCK_FAIL 1\n");
		constantsDefinitions.add("#define value 1\n");
		constantsDefinitions
				.add("#define INITIALIZE_TASK_PRIORITY   6\n");

		structuresDefinitions = new ArrayList<String>();
		dataStructuresInitializations = new ArrayList<String>(); // La fonction
																	// "initOSDataStructs"
																	// et toutes
																	// les
																	// sema_*
		dataStructuresInitializations.add("int initOSDataStructs(void)\n{\n");

		globalsDefinitions = new ArrayList<String>();
		globalsDefinitions
				.add("OS_STK    initialize_task_stk[2048];\n");

		functionsDefinitions = new ArrayList<String>();
		processInitializations = new ArrayList<String>();

		processInitializations
				.add("int initCreateTasks(void)\n{\n"
						+ "\tINT8U return_code = OS_NO_ERR;\n");

		prototypes = new ArrayList<String>();
		prototypes.add("int initOSDataStructs(void);\n"
				+ "int initCreateTasks(void);\n");

		hardwareMutexInitialization = new ArrayList<String>();

		sharedFifos = new ArrayList<String>();
		hardwareMutex = new ArrayList<String>();

		// On parcours les allocations du CPU
		for (Iterator<SoftAllocation> sAllocIt = cpu.getSoftAllocationIterator(); sAllocIt
				.hasNext();) 
		{
			SoftAllocation sAlloc = sAllocIt.next();
			sAlloc.accept(this);
		}

		// Closes initCreateTasks after every process has added its task creation.
		processInitializations.add("\treturn 0;\n}\n");

		// Generation du code de sortie

		String generatedCode = "";

		// Debut des fichiers

		for (Iterator<String> it = includeDeb.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}

		for (Iterator<String> it = includes.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}

		for (Iterator<String> it = includesMemInitializations
				.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}

		generatedCode = generatedCode.concat("\n\n");

		for (Iterator<String> it = prototypes.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}

		generatedCode = generatedCode.concat("\n\n");

		for (Iterator<String> it = dataStructuresInitializations
				.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}

		// The mutexes are opened before the memory initialization calls that lock them.
		for (Iterator<String> it = hardwareMutexInitialization
				.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}

		// Hardware Mutex Memory initialization
		for (Iterator<String> itMutex = hardwareMutexMemory.keySet().iterator(); itMutex.hasNext();) 
		{
			String s = itMutex.next();
			// hardwareMutexMemory spans all CPUs, so only the mutexes used by this CPU get their
			// memory initialization call.
			if (hardwareMutex.contains(s)) 
			{
				generatedCode = generatedCode
						.concat("\tmemory_initialization_"
								+ s + "();\n");
			}
		}

		// Closes initOSDataStructs, opened in dataStructuresInitializations.
		generatedCode = generatedCode.concat("\treturn 0;\n}\n");

		generatedCode = generatedCode.concat("\n\n");
		// initialize_task creates the OS objects and tasks, then deletes itself.
		generatedCode = generatedCode
				.concat("void  initialize_task(void* pdata)\n{\n"
						+ "\tINT8U return_code = OS_NO_ERR;\n"
						+ "\tinitOSDataStructs();\n"
						+ "\tinitCreateTasks();\n"
						+ "\treturn_code = OSTaskDel(OS_PRIO_SELF);\n"
						+ "\talt_ucosii_check_return_code(return_code);\n"
						+ "\twhile (1);\n}\n");
		generatedCode = generatedCode.concat("\n\n");
		generatedCode = generatedCode
				.concat("int main (int argc, char* argv[], char* envp[])\n"
						+ "{\n"
						+ "\tINT8U return_code = OS_NO_ERR;\n"
						+ "\treturn_code = OSTaskCreateExt(initialize_task,"
						+ "\n"
						+ "                     NULL,"
						+ "\n"
						+ "                     (void *)&initialize_task_stk[2048],"
						+ "\n"
						+ "                     INITIALIZE_TASK_PRIORITY,"
						+ "\n"
						+ "                     INITIALIZE_TASK_PRIORITY,"
						+ "\n"
						+ "                     initialize_task_stk,"
						+ "\n                     2048,"
						+ "\n                     NULL,"
						+ "\n"
						+ "         0);\n"
						+ "\talt_ucosii_check_return_code(return_code);\n"
						+ "\tOSStart();\n" + "\treturn 0;\n}\n");
		generatedCode = generatedCode.concat("\n\n");

		for (Iterator<String> it = processInitializations
				.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}

		generatedCode = generatedCode.concat("\n");

		// Creation du dossier de sortie

		File dirCpu = new File(baseDirectory+"/" + projectName + "_" + cpu.getName());
		// The CPU directory sits next to include/, which is why the generated includes use
		// "../include/".
		dirCpu.mkdirs();

		BufferedWriter fich;
		try 
		{
			fich = new BufferedWriter(new FileWriter(dirCpu .getAbsolutePath() + "/" + cpu.getName() + ".c"));
			fich.write(generatedCode);
			fich.close();
			System.out.println("Code for CPU " + cpu.getName() + " generated in " + dirCpu.getAbsolutePath().replace("\\", "/") + "/" + cpu.getName() + ".c");
		} 
		catch (IOException e) 
		{
			System.out.println("Can't create file " + dirCpu.getAbsoluteFile() + "/" + cpu.getName() + ".c");
		}

		/* ******* */
		/* .H FILE */
		/* ******* */

		generatedCode = "#ifndef INCLUDE_" + cpu.getName().toUpperCase()
							+ "_H\n#define INCLUDE_"
							+ cpu.getName().toUpperCase()+ "_H\n\n";

		for (Iterator<String> it = includes2.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}

		for (Iterator<String> it = copros.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}

		for (Iterator<String> it = constantsDefinitions.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}
		generatedCode = generatedCode.concat("\n\n");

		for (Iterator<String> it = structuresDefinitions.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}
		generatedCode = generatedCode.concat("\n\n");

		for (Iterator<String> it = globalsDefinitions.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}
		generatedCode = generatedCode.concat("\n\n");

		for (Iterator<String> it = functionsDefinitions.iterator(); it.hasNext();) 
		{
			String s = it.next();
			generatedCode = generatedCode.concat(s);
		}

		generatedCode = generatedCode.concat("\n#endif\n\n");

		BufferedWriter fich2;
		try 
		{
			fich2 = new BufferedWriter(new FileWriter(dirCpu.getAbsoluteFile() + "/include_" + cpu .getName() + ".h"));
			fich2.write(generatedCode);
			fich2.close();

		} catch (IOException e) {
			System.out.println("Can't create file "
					+ dirCpu.getAbsoluteFile() + "/include_"
					+ cpu.getName() + ".h");
		}

	}

	/* Accept fifoType ONE_CPU,  ONE_CPU_AND_ONE_COPRO and TWO_CPU */
	@Override
	public void visitFIFO(FIFO fifo) 
	{
		// Depth and width defines are written only into the first header of a fifo; the file is
		// written once, on the first visit.
		String defDepth = "#define " + fifoDepth + fifo.getName() + " " + fifo.getDepth() + "\n";
		currentFIFO = "#ifndef FIFO_"+ fifo.getName().toUpperCase() + "_H\n" + "#define " + "FIFO_" + fifo.getName().toUpperCase() + "_H\n\n";
		
		if (!visitedFifos.contains(fifo.getName())) 
		{
			currentFIFO = currentFIFO.concat(defDepth);
			currentFIFO = currentFIFO.concat("#define " + fifoWidth + fifo.getName() + " " + fifo.getWidth() + "\n");
		}

		// The port field tells which end of the fifo is being visited: the PortOut end generates
		// Write_In_, the PortIn end Read_From_.
		if (fifo.getPortOut() == port)
		{ // FIFO out
			switch (getFifoType(fifo)) 
			{

			case ONE_CPU:

				// On one CPU both ends land in the same CPU file; the semaphore initialization
				// acts as a marker so the storage and counters are declared once.
				if (!dataStructuresInitializations.contains("\t"+ semaFull+ fifo.getName()+ " = OSSemCreate(0);\n")) 
				{
					
					/*
					 * Memory zone of the fifo in fifo_<fifo_name>.h
					 * INT32U MEM_ZONE_FIFO_<fifo_name>[DEPTH_FIFO_<fifo_name>*(WIDTH_FIFO_<fifo_name>/32)];
					 */
					currentFIFO = currentFIFO.concat("INT32U "
							+ fifoMemZone + fifo.getName()
							+ "[" + fifoDepth
							+ fifo.getName() + "*("
							+ fifoWidth + fifo.getName()
							+ "/32)];\n");
							
					// Semaphores of the fifo
					currentFIFO = currentFIFO.concat("OS_EVENT* " + semaFull
							+ fifo.getName() + ";\n");
					
					currentFIFO = currentFIFO.concat("OS_EVENT* " + semaEmpty
							+ fifo.getName() + ";\n");
					
					// Counters of the fifo
					currentFIFO = currentFIFO.concat("INT32U "
							+ iFull + fifo.getName() + ";\n");
					
					currentFIFO = currentFIFO.concat("INT32U "
							+ iEmpty + fifo.getName() + ";\n");
					
					currentFIFO = currentFIFO.concat("INT32U "
							+ numElements + fifo.getName() + ";\n");

					// Initialization of the fifo, in initOSDataStructs of <cpu_name>.c
					dataStructuresInitializations
							.add("\t"+ semaFull
									+ fifo.getName()
									+ " = OSSemCreate(0);\n");
					
					// sema_empty starts at the depth, so writers block once every slot is full;
					// sema_full starts at 0, so readers block until a write.
					dataStructuresInitializations
							.add("\t"+ semaEmpty
									+ fifo.getName()
									+ " = OSSemCreate("
									+ fifoDepth + fifo.getName()
									+ ");\n");
					
					dataStructuresInitializations
							.add("\t" + iFull
									+ fifo.getName()
									+ " = 0;\n");
					
					dataStructuresInitializations
							.add("\t" + iEmpty
									+ fifo.getName()
									+ " = 0;\n");
					
					dataStructuresInitializations
							.add("\t" + numElements
									+ fifo.getName()
									+ " = 0;\n");
				}

				/*
				 * Define a fifo Write_In_* function for processes on the same CPU
				 */
				functionsDefinitions.add(
								"void Write_In_"
								+ fifo.getName()
								+ "(void* data)\n"
								+ "{\n"
								+ "\tINT8U err;\n" + "\tINT16U timeout=0;\n" 
								+ "\tINT8U fait = 0;\n"
								+ "\tOSSemPend("
								+ semaEmpty
								+ fifo.getName()
								+ ", timeout, &err);\n"
								+ "\t\tINT32U i;\n"
								+ "\t\tfor(i=0; i<(("
								+ fifoWidth
								+ fifo.getName()
								+ ")/32); i++){\n"
								+ "\t\t\tint indice=("
								+ iEmpty
								+ fifo.getName()
								+ ") * (("
								+ fifoWidth
								+ fifo.getName()
								+ ")/32) + i;\n"
								+ "\t\t\tINT32U valeur=*((INT32U*)data+i);\n"
								+ "\t\t\t"
								+ fifoMemZone
								+ fifo.getName()
								+ "[indice] = valeur;\n"
								+ "\t\t}\n" 
								+ "\t\t"
								+ iEmpty
								+ fifo.getName()
								+ " = (("
								+ iEmpty
								+ fifo.getName()
								+ ")+1)%("
								+fifoDepth								
								+ fifo.getName()
								+ ");\n"
								+ "\t\t"
								+ numElements
								+ fifo.getName()
								+ "++;\n"
								+ "\t\tfait = 1;\n"
								+ "\tOSSemPost("
								+ semaFull
								+ fifo.getName()
								+ ");\n" + "}\n\n");
				break;

			case TWO_CPU:

				// Pour le <cpu_name>.c
				if (!includeDeb.contains("#include \"altera_avalon_mutex.h\"\n")) 
				{
					includeDeb.add("#include \"altera_avalon_mutex.h\"\n");

				}
				// Shared by two CPUs: the fifo lives in a memory both can reach, guarded by the
				// hardware mutex of that memory.
				Memory mem = placerFifoDansMemoire(fifo);
				// L'ajout du mutex se fait dans la fonction ==> si 2 fifos dans la même mémoire => même mutex donc pas d'ajout
				String mutex = mem.getName() + "_mutex";
				// A memory mutex is added once per fifo end, so the list may hold duplicates; it
				// is only used with contains.
				hardwareMutex.add(mutex);

				/*
				 * Define a fifo Write_In_* function to be used by two CPUs
				 */
				functionsDefinitions.add("void Write_In_"
						+ fifo.getName() + "(void* data)\n"
						+ "{\n"
						+ "\tINT8U fait = 0;\n"
						+ "\twhile(!fait)\n"
						+ "\t{\n"
						+ "\t\tif(altera_avalon_mutex_trylock("
						+ mutex
						+ ", value) == LOCK_SUCCESS) \n"
						+ "\t\t{  \n"
						+ "\t\t\tif("
						+ fifo.getName()
						+ "->nbElements < "+ fifoDepth
						+ fifo.getName()
						+ ")\n"
						+ "\t\t\t{\n"
						+ "\t\t\t\tINT32U i; \n"
						+ "\t\t\t\tfor(i=0; i<(" + fifoWidth
						+ fifo.getName()
						+ "/32); i++)\n"
						+ "\t\t\t\t{\n"
						+ "\t\t\t\t\tint indice=(" + fifo.getName()
						+ "->iVide) * (" + fifoWidth
						+ fifo.getName()
						+ "/32) + i;  \n"
						+ "\t\t\t\t\tINT32U valeur=*((INT32U*)data+i);          \n"
						+ "\t\t\t\t\t" + fifo.getName()
						+ "->mem_zone[indice] = valeur;\n"
						+ "\t\t\t\t}\n" + "\t\t\t\t"
						+ fifo.getName()
						+ "->iVide = ((" + fifo.getName()
						+ "->iVide)+1)%("+fifoDepth
						+ fifo.getName()
						+ ");  \n"
						+ "\t\t\t\t" + fifo.getName()
						+ "->nbElements++;\n"
						+ "\t\t\t\tfait = 1;\n"
						+ "\t\t\t\taltera_avalon_mutex_unlock("
						+ mutex
						+ ");\n"
						+ "\t\t\t}\n"
						+ "\t\t\telse{\n"
						+ "\t\t\t\taltera_avalon_mutex_unlock("
						+ mutex + ");\n"
						+ "\t\t\t\tOSTimeDlyHMSM("
						+ delai
						+ ");\n"
						+ "\t\t\t}\n"
						+ "\t\t}\n"
						+ "\t\telse{\n"
						+ "\t\t\tOSTimeDlyHMSM("
						+ delai
						+ ");\n"
						+ "\t\t}\n"
						+ "\t}\n"
						+ "}\n");

				break;

			case ONE_CPU_AND_ONE_COPRO:

				// Pour le include_<cpu_name>.h

				if (!copros
						.contains("#include \"fp_"
								+ copro.getName()
								+ "_driver.h\"\n")) 
				{
					copros.add("#include \"fp_"
							+ copro.getName()
							+ "_driver.h\"\n");
				}

				/*
				 * Define a fifo Write_In_* function to be used by a CPU and one COPRO
				 */
				functionsDefinitions
						.add("void Write_In_" + fifo.getName()
								+ "(void* data)\n" 
								+ "{\n"
								+ "\tINT32U fait=0;\n"
								+ "\tINT32U i=0;\n"
								+ "\twhile(i<(" 
								+ fifoWidth
								+ fifo.getName()
								+ "/32))\n"
								+ "\t{\n"
								+ "\t\tINT32U valeur = *(((INT32U*)data)+i);\n"
								+ "\t\tfait=0;\n"
								+ "\t\twhile(!fait)\n"
								+ "\t\t{\n"
								+ "\t\t\tif(write_fifo_"
								+ fifo.getName()
								+ "(valeur)==0)\n"
								+ "\t\t\t{\n"
								+ "\t\t\t\tfait=1;\n"
								+ "\t\t\t\ti++;\n"
								+ "\t\t\t}\n"
								+ "\t\t\telse\n"
								+ "\t\t\t{\n"
								+ "\t\t\t\tOSTimeDlyHMSM("
								+ delai
								+ ");\n"
								+ "\t\t\t}\n"
								+ "\t\t}\n"
								+ "\t}\n"
								+ "}\n");

				break;
				
			default:
				break;
				
				
			}// switch

		} 
		else if (fifo.getPortIn() == port) 
		{
			// FIFO in
			switch (getFifoType(fifo)) 
			{

			case ONE_CPU:

				if (!dataStructuresInitializations
						.contains("\t" + semaFull + fifo.getName() + " = OSSemCreate(0);\n")) 
				{

					// Pour le fifo_<fifo_name>.h

					currentFIFO = currentFIFO
							.concat("INT32U "
									+ fifoMemZone
									+ fifo.getName() + "["
									+ fifoDepth
									+ fifo.getName() + "*("
									+ fifoWidth
									+ fifo.getName()
									+ "/32)];\n");
					currentFIFO = currentFIFO.concat("OS_EVENT* "
							+ semaFull + fifo.getName() + ";\n");
					currentFIFO = currentFIFO.concat("OS_EVENT* "
							+ semaEmpty + fifo.getName()+ ";\n");
					currentFIFO = currentFIFO.concat("INT32U "
							+ iFull + fifo.getName() + ";\n");
					currentFIFO = currentFIFO.concat("INT32U "
							+ iEmpty + fifo.getName() + ";\n");
					currentFIFO = currentFIFO.concat("INT32U "
							+ numElements + fifo.getName()
							+ ";\n");

					// Pour le <cpu_name>.c

					dataStructuresInitializations
							.add("\t" + semaFull+ fifo.getName()
									+ " = OSSemCreate(0);\n");
					dataStructuresInitializations
							.add("\t" + semaEmpty
									+ fifo.getName()
									+ " = OSSemCreate("
									+ fifoDepth
									+ fifo.getName() + ");\n");
					dataStructuresInitializations
							.add("\t" + iFull + fifo.getName()
									+ " = 0;\n");
					dataStructuresInitializations
							.add("\t" + iEmpty + fifo.getName()
									+ " = 0;\n");
					dataStructuresInitializations
							.add("\t" + numElements
									+ fifo.getName() + " = 0;\n");

				}

				/*
				 * Define a fifo Read_From_* function for processes on the same CPU
				 */
				functionsDefinitions.add("void Read_From_" + fifo.getName()
						+ "(void* data)\n"
						+ "{\n"
						+ "\tINT8U err;\n" + "\tINT16U timeout=0;\n"
						+ "\tINT8U fait = 0;\n" 
						+ "\tOSSemPend("+ semaFull
						+ fifo.getName()
						+ ", timeout, &err);\n"
						+ "\t\tINT32U i;\n"
						+ "\t\tfor(i=0; i<(("
						+ fifoWidth + fifo.getName()
						+ ")/32); i++){\n"
						+ "\t\t\tint indice=("
						+ iFull + fifo.getName() + ") * (("
						+ fifoWidth + fifo.getName()
						+ ")/32) + i;\n"
						+ "\t\t\tINT32U valeur= "
						+ fifoMemZone + fifo.getName()
						+ "[indice];\n"
						+ "\t\t\t*(((INT32U*)(data))+i)=valeur;\n"
						+ "\t\t}\n" + "\t\t" + iFull + fifo.getName()
						+ " = ((" + iFull + fifo.getName()
						+ ")+1)%(" +fifoDepth 
						+ fifo.getName()
						+ ");\n" + "\t\t"
						+ numElements + fifo.getName()
						+ "--;\n" + "\t\tfait = 1;\n"
						+ "\tOSSemPost(" + semaEmpty
						+ fifo.getName() + ");\n" + "}\n\n");

				break;

			case TWO_CPU:

				// Pour le <cpu_name>.c
				if (!includeDeb
						.contains("#include \"altera_avalon_mutex.h\"\n")) 
				{
					includeDeb.add("#include \"altera_avalon_mutex.h\"\n");
				}

				Memory mem = placerFifoDansMemoire(fifo);
				String mutex = mem.getName() + "_mutex";
				hardwareMutex.add(mutex);

				/*
				 * Define a fifo Read_From_* function to be used by two CPUs
				 */
				functionsDefinitions
						.add("void Read_From_"
								+ fifo.getName()
								+ "(void* data)\n"
								+ "{\n"
								+ "\tINT8U fait = 0;\n"
								+ "\tINT32U valeur;\n"
								+ "\twhile(!fait)\n"
								+ "\t{\n"
								+ "\t\tif(altera_avalon_mutex_trylock("
								+ mutex
								+ ", value) == LOCK_SUCCESS) \n"
								+ "\t\t{\n"
								+ "\t\t\tif("
								+ fifo.getName()
								+ "->nbElements >0)\n"
								+ "\t\t\t{\n"
								+ "\t\t\t\tINT32U i;\n"
								+ "\t\t\t\tfor(i=0; i<(("
								+ fifoWidth
								+ fifo.getName()
								+ ")/32); i++)\n"
								+ "\t\t\t\t{\n"
								+ "\t\t\t\t\tint indice=("
								+ fifo.getName()
								+ "->iPlein)*("
								+ fifoWidth
								+ fifo.getName()
								+ "/32) + i;\n"
								+ "\t\t\t\t\tvaleur = "
								+ fifo.getName()
								+ "->mem_zone[indice];\n"
								+ "\t\t\t\t\t*(((INT32U*)(data))+i)=valeur;\n"
								+ "\t\t\t\t}\n"
								+ "\t\t\t"
								+ fifo.getName()
								+ "->iPlein = (("
								+ fifo.getName()
								+ "->iPlein)+1)%("
								+ fifoDepth
								+ fifo.getName()
								+ ");\n"
								+ "\t\t\t"
								+ fifo.getName()
								+ "->nbElements--;\n"
								+ "\t\t\tfait = 1;\n"
								+ "\t\t\taltera_avalon_mutex_unlock("
								+ mutex
								+ ");\n"
								+ "\t\t\t}\n"
								+ "\t\t\telse{\n"
								+ "\t\t\t\taltera_avalon_mutex_unlock("
								+ mutex
								+ ");\n"
								+ "\t\t\t\tOSTimeDlyHMSM("
								+ delai
								+ ");\n"
								+ "\t\t\t}\n"
								+ "\t\t}\n"
								+ "\t\telse{\n"
								+ "\t\t\tOSTimeDlyHMSM("
								+ delai
								+ ");     \n"
								+ "\t\t}\n" + "\t}\n"
								+ "}\n\n");
				break;

			case ONE_CPU_AND_ONE_COPRO:

				// Pour le include_<cpu_name>.h

				if (!copros
						.contains("#include \"fp_"
								+ copro.getName()
								+ "_driver.h\"\n")) 
				{
					copros.add("#include \"fp_"
							+ copro.getName()
							+ "_driver.h\"\n");
				}

				/*
				 * Define a fifo Read_From_* function to be used by one
				 * CPU and one COPRO
				 */
				functionsDefinitions
						.add("void Read_From_"
								+ fifo.getName()
								+ "(void* data)\n"
								+ "{\n"
								+ "\tINT32U fait=0;\n"
								+ "\tINT32U i=0;\n"
								+ "\tINT32U valeur;\n"
								+ "\twhile(i<("
								+ fifoWidth
								+ fifo.getName()
								+ "/32))\n"
								+ "\t{\n"
								+ "\t\tfait=0;\n"
								+ "\t\twhile(!fait)\n"
								+ "\t\t{\n"
								+ "\t\t\tif(read_fifo_"
								+ fifo.getName()
								+ "(&valeur)==0)\n"
								+ "\t\t\t{\n"
								+ "\t\t\t\t*((INT32U*)data+i)=valeur;\n"
								+ "\t\t\t\tfait=1;\n"
								+ "\t\t\t\ti++;\n"
								+ "\t\t\t}\n"
								+ "\t\t\telse\n"
								+ "\t\t\t{\n"
								+ "\t\t\t\tOSTimeDlyHMSM("
								+ delai
								+ ");\n"
								+ "\t\t\t}\n"
								+ "\t\t}\n"
								+ "\t}\n"
								+ "}\n\n");
				break;
				
			default:
				break;
			}

		} 
		else 
		{
			// A fifo reached from a port that is neither of its ends stops the generation.
			System.out.println("Error");
			System.exit(0);
		}

		currentFIFO = currentFIFO.concat("#endif\n\n");

		// Creation du fichier fifo_... .h:

		if (!visitedFifos.contains(fifo.getName())) 
		{
			visitedFifos.add(fifo.getName());
			BufferedWriter fich;
			try 
			{
				fich = new BufferedWriter(new FileWriter(baseDirectory + dirFifo + "fifo_" + fifo.getName()+ ".h"));
				fich.write(currentFIFO);
				fich.close();
				System.out.println("Code for fifo " + fifo.getName() + " generated in " + baseDirectory + dirFifo + "fifo_" + fifo.getName() + ".h");
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
		// Two fifo ends of this CPU may name the same fifo, so the include is added once.
		if (!includes
				.contains("#include \"../include/fifo_"
						+ fifo.getName() + ".h\"\n")) 
		{
			
			includes.add("#include \"../include/fifo_" + fifo.getName() + ".h\"\n");
		}

		if (!includes2.contains("#include \"../include/fifo_"
				+ fifo.getName() + ".h\"\n")) 
		{
			includes2.add("#include \"../include/fifo_"
					+ fifo.getName() + ".h\"\n");
		}
	}

	@Override
	public void visitHardAllocation(HardAllocation hardallocation) 
	{
		
	}

	@Override
	public void visitMemory(Memory physicalMemory) 
	{
		
	}

	/**
	 *  1) sets up the output directory from the workspace and the name of the model
	 *  2) initializes the collections shared by all CPUs
	 *  3) creates the sub directory include/ within the name/Reference_Design/DE2_NIOS/software/ path
	 *  4) visits the architecture
	 */
	@Override
	public void visitModel(Model model) 
	{
		// Backslashes are turned into slashes so the paths built later use one separator.
		baseDirectory = model.getPathWorkSpace().replace("\\", "/") + model .getName()+ "/Reference_Design/DE2_NIOS/software/";
		System.out.println("\n*****************\n\n" + baseDirectory + "\n\n*****************\n");

		// These tables live across all CPUs so that a fifo shared by two CPUs keeps one memory,
		// offset and mutex.
		adrSharedFifos = new Hashtable<String, Integer>();
		reservedMemory = new Hashtable<String, Integer>();
		hardwareMutexMemory = new Hashtable<String, Collection<String>>();
		fifoMem = new Hashtable<String, Memory>();
		visitedFifos = new ArrayList<String>();

		File dInclude = new File(baseDirectory + "include/");
		dInclude.mkdirs();

		// Recuperer les parametres du model
		projectName = model.getName();

		System.out.println("\nStarting code generation");
		projectName = model.getName();
		model.getArchitecture().accept(this);
		System.out.println("End of code generation\n");
	}

	public void visitPort(PortIn portIn) 
	{
		
	}

	public void visitPosition(Position position) 
	{
		
	}

	@Override
	public void visitProcess(Process process) 
	{
		// priority and stackSize come from visitSoftAllocation, which must set them before the
		// process is visited.
		constantsDefinitions.add("#define " + process.getName()
									+ processPriority
									+ " "
									+ priority + "\n");
		globalsDefinitions.add("OS_STK "
				+ process.getName() + processExecutionStack
				+ "[" + stackSize + "];\n");
		Iterator<PortIn> portInIt = process.getPortInIterator();
		while (portInIt.hasNext()) 
		{
			// port must be set before the fifo visit, since visitFIFO compares against it to
			// choose the read or write side.
			this.port = portInIt.next();
			((PortIn) this.port).accept(this);
		}
		Iterator<PortOut> portOutIt = process.getPortOutIterator();
		while (portOutIt.hasNext()) 
		{
			this.port = portOutIt.next();
			((PortOut) this.port).accept(this);
		}

		processInitializations
				.add("\t"
						+ "return_code = OSTaskCreateExt("
						+ entryPoint
						+ ","
						+ "NULL,(void *)&"
						+ process.getName()
						+ processExecutionStack
						+ "["
						+ stackSize
						+ "],"
						+ process.getName()
						+ processPriority
						+ ","
						+ process.getName()
						+ processPriority
						+ ","
						+ process.getName()
						+ processExecutionStack + "," + stackSize
						+ ",NULL,0);" + "\n"
						+ "\talt_ucosii_check_return_code(return_code);" + "\n");
						
		// Two allocations may share one C file; it is included once.
		if (!includes.contains("#include "
				+ "\"" + path + "\"\n")) 
		{
			includes.add("#include " + "\"" + path + "\"\n");
		}
	}

	@Override
	public void visitProcessNetwork(ProcessNetwork processNetwork) 
	{
		
	}

	@Override
	public void visitSoftAllocation(SoftAllocation softallocation) 
	{
		entryPoint = softallocation.getEntryPoint();
		path = softallocation.getPathC();
		priority = softallocation.getPriority();
		stackSize = softallocation.getStackSize();
		softallocation.getProcess().accept(this);
	}

	@Override
	public void visitPortIn(PortIn portIn) 
	{
		// A port without FIFO has no code
		if (portIn.isConnected())
			portIn.getFIFO().accept(this);
	}

	@Override
	public void visitPortOut(PortOut portOut) 
	{
		if (portOut.isConnected())
			portOut.getFIFO().accept(this);
	}

	/**
	 * Places a fifo shared by two CPUs in a data memory:
	 * - adds the shared structure of the fifo to fifo_<fifo_name>.h
	 * - registers the fifo with the mutex of its memory (hardwareMutexMemory)
	 * - declares and opens the mutex once per CPU
	 * - includes the memory initialization file of the mutex in <cpu_name>.c
	 */
	private Memory placerFifoDansMemoire(FIFO fifo) 
	{
		sharedFifos.add(fifo.getName());
		Memory mem = recupererMemoire(fifo);
		String mutex = mem.getName() + "_mutex";

		currentFIFO = currentFIFO
				.concat("typedef struct {\n"
						+ "    int nbElements;\n"
						+ "    int iVide;\n"
						+ "    int iPlein;\n"
						+ "    int mem_zone["+fifoDepth
						+ fifo.getName() + "*("
						+ fifoWidth + fifo.getName()
						+ "/32)];\n" + "} fifo_" + fifo.getName()
						+ ";\n");
		currentFIFO = currentFIFO.concat("fifo_" + fifo.getName()
				+ "* " + fifo.getName() + ";\n");

		// On applique le mutex a la meme memoire
		if (hardwareMutexMemory.containsKey(mutex)) 
		{	
			Collection<String> colFifo = hardwareMutexMemory.get(mutex);
			if (!colFifo.contains(fifo.getName())) // Si la fifo n'a pas deja ete ajoute au mutex
			{
				colFifo.add(fifo.getName());
				hardwareMutexMemory.put(mutex, colFifo);
			}
		} 
		else 
		{
			ArrayList<String> colFifo = new ArrayList<String>();
			colFifo.add(fifo.getName());
			hardwareMutexMemory.put(mutex, colFifo);
		}

		// include_<cpu_name>.h et <cpu_name>.c
		if (!globalsDefinitions
				.contains("alt_mutex_dev* " + mutex + ";\n")) 
		{
			// Declaration globales du mutex
			globalsDefinitions.add("alt_mutex_dev* " + mutex+ ";\n");

			// Initialisation du mutex
			hardwareMutexInitialization.add("\t" + mutex+ " = altera_avalon_mutex_open("
					+ mutex.toUpperCase()+ "_NAME);\n");
		}

		// Inclusion du code d'init de la memoire
		String file = "#include \"../include/" + mutex + ".c\"\n";
		if (!includesMemInitializations.contains(file)) 
		{
			includesMemInitializations.add(file);
		}
		return mem;
	}

	private FIFOType getFifoType(FIFO fifo) 
	{
		AbstractResource ressource1 = fifo.getPortIn().getProcess().getAllocation().getResource();
		AbstractResource ressource2 = fifo.getPortOut().getProcess().getAllocation().getResource();

		// Both ends on the same resource give a local fifo, whether that resource is a CPU or not.
		if (ressource1 == ressource2) 
		{
			return FIFOType.ONE_CPU;
		}

		// Records the copro for the driver include and the read and write calls in visitFIFO.
		if (ressource1 instanceof CPU && ressource2 instanceof COPRO) 
		{
			copro = (COPRO) ressource2;
			return FIFOType.ONE_CPU_AND_ONE_COPRO;
		}

		else if (ressource2 instanceof CPU&& ressource1 instanceof COPRO) 
		{
			copro = (COPRO) ressource1;
			return FIFOType.ONE_CPU_AND_ONE_COPRO;
		}

		// The other CPU becomes cpu2
		if (cpu1 == ressource1) 
		{
			cpu2 = (CPU) ressource2;
			return FIFOType.TWO_CPU;
		}

		cpu2 = (CPU) ressource1;
		return FIFOType.TWO_CPU;
	}

	/**
	 * Returns the memory holding the fifo. On the first call for a fifo, picks a data memory
	 * of cpu1 that cpu2 also accesses (or the last one tried), records the offset of the fifo
	 * in adrSharedFifos and reserves [3 + (WIDTH_FIFO/32) * DEPTH_FIFO] words in reservedMemory.
	 */
	private Memory recupererMemoire(FIFO fifo) 
	{
		// This placeholder is only returned if no branch sets mem; a CPU with no data memory stops
		// the process first.
		Memory mem = new Memory("bidon",null, 0);

		// A fifo is visited from both of its ends; the second visit reuses the memory and offset
		// chosen on the first one, so the offset is reserved once.
		if (fifoMem.containsKey(fifo.getName())) 
		{
			mem = fifoMem.get(fifo.getName());
		} 
		else 
		{
			Iterator<Memory> itMem = cpu1.getDataMemoryIterator();
			// A CPU with no data memory cannot hold a shared fifo, so generation stops the whole
			// process here.
			if (!itMem.hasNext()) 
			{
				System.out.println("Error : cpu has no data memory");
				System.exit(-1);
			}
			boolean memOk = false;
			// Stops at the first data memory of cpu1 that cpu2 also reaches; if none matches, mem
			// keeps the last memory tried, so the fifo is still placed there.
			while (!memOk && itMem.hasNext()) 
			{
				mem = itMem.next();
				if ((cpu1 != cpu2) && (cpu2.containsDataMemory(mem))) 
				{
					memOk = true;
				}
			}

			// Si la mémoire a déjà été décrite on la mets à jour
			if (reservedMemory.containsKey(mem.getName())) 
			{
				int dep = reservedMemory.get(mem.getName());
				adrSharedFifos.put(fifo.getName(), dep); // Offset of the fifo in the memory
				// Each shared fifo takes 3 header words (nbElements, iVide, iPlein) plus WIDTH/32
				// words per slot; e.g. width 64, depth 8 gives 3 + 2*8 = 19 words, so the next
				// fifo in this memory starts at offset 19.
				dep = dep + 3 + (fifo.getWidth() / 32) * fifo.getDepth();
				reservedMemory.put(mem.getName(), dep);
				fifoMem.put(fifo.getName(), mem);
			} 
			// Sinon on la decrit
			else 
			{
				// The first fifo placed in a memory always starts at offset 0 (the base of the
				// memory), and the reservation begins at its size.
				int dep = 3 + (fifo.getWidth() / 32)* fifo.getDepth();
				reservedMemory.put(mem.getName(), dep);
				adrSharedFifos.put(fifo.getName(), 0);
				// La premiere fifo declaree en mémoire est toujours déclarée en
				// tête donc a l'adresse de base de la mémoire
				fifoMem.put(fifo.getName(), mem);
			}
		}

		return mem;
	}

	/**
	 * Kind of link implemented by a fifo
	 */
	enum FIFOType 
	{

		/**
		 * ONE_CPU uses OS semaphores, TWO_CPU a structure in shared memory under a hardware mutex,
		 * ONE_CPU_AND_ONE_COPRO the copro driver calls.
		 */
		ONE_CPU, TWO_CPU, ONE_CPU_AND_ONE_COPRO
	};
}
