package utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Static helpers that queue shell commands in commands.bat or commands.bash, in the working
 * directory, and then run them. Only one batch of commands can be open at a time.
 */
public class Environment {
	/**
	 * The supported OS.
	 *
	 */
	public enum OSType 
	{
		win, 
		nux
	};
	 
	/**
	 * File de commandes pour l'execution de script.
	 */
	static BufferedWriter out=null; 

	/**
	 * Commande necessaire pour executer un script sous unix
	 */

	public static final String[] nuxBash = {"/bin/bash","-c","app"};

	/**
	 * Prepares the current environment for the execution of scripts (cleans the necessary folders)
	 * @param pathWorkSpace
	 * @param nameProject
	 */
	public static String prepare(String pathWorkSpace, String nameProject) {
		System.out.println("debut-prepare");
		//Return error message
		String msgError = "";
		
		if (Environment.OSType()==OSType.win)
		{
			pathWorkSpace = pathWorkSpace.replace("/","\\");
			nameProject = nameProject.replace("/","\\");
		}

		// The parts are joined without a separator, so pathWorkSpace must end with one. For
		// example, "/home/ws/" + "proj" gives "/home/ws/proj/Reference_Design/DE2_NIOS/software/".
		File f = new File(pathWorkSpace+nameProject+"/Reference_Design/DE2_NIOS/software/");
		System.out.println("Chemin : "+f.getAbsolutePath());
		//On risque d'avoir un souci avec l'appel de list() s'il n'y a pas de répertoire.
		if (f.list()!=null){
			String[] fichiers = f.list();

			for (int i=0; i<fichiers.length;i++)
			{
				System.out.println("fichier "+i+" : "+fichiers[i]);
				// Matches by prefix, so project "proj" also deletes entries such as "proj_app" and
				// "proj_syslib".
				if(fichiers[i].startsWith(nameProject))
				{
					Environment.executeCmd("nios2-delete-project --projectName="+shellQuote(fichiers[i])+" --fromFilesystem",false);
				}
			}
			// The queued deletions run now, before the project directory is removed below.
			if (out!=null) flushExecuteCmd();
		}

		f = new File(pathWorkSpace+nameProject);        
		Environment.deleteDirectory(f);

		f = new File(pathWorkSpace+nameProject+"/Reference_Design/DE2_NIOS/software/include");
		f.mkdirs();

		//Copy base system to workspace
		File systemdir = new File("base_system/system");
		// base_system/system is resolved against the process working directory, not against the
		// workspace.
		File dest = new File(pathWorkSpace+nameProject);
		Environment.copier(systemdir,dest);
		System.out.println("fin-prepare");
		return msgError;
	}

	/**
	 * Met un argument entre apostrophes pour qu'il soit transmis tel quel par bash.
	 * @param arg
	 * @return
	 */
	private static String shellQuote(String arg) {
		// Closes the quote, adds an escaped apostrophe and reopens the quote. For example, ab'c
		// becomes 'ab'\''c'.
		return "'" + arg.replace("'", "'\\''") + "'";
	}

	/**
	 * Ajout d'une commande BASH à effectuer à la suite des autres. Elle ne sera lancée que si flushExecuteCmd est appelée.
	 * @param cmd : doit représenter une commande existante BASH à lancer
	 * @param checkerreur : non utilisé
	 */
	public static void executeCmd(String cmd, boolean checkerreur)
	{
		// The first queued command creates the script and writes its header. Each command is
		// flushed at once, so the file is always complete when it is read.
		if(out==null){
			try {
				out = new BufferedWriter(new FileWriter(Environment.OSType()==OSType.win ? "commands.bat" : "commands.bash"));
				out.write("# auto generated script\n");
			} catch (IOException e) {
				System.err.println(e.getStackTrace());
				throw new RuntimeException(e.getMessage());
			}
		}
		try {
			out.write(cmd+"\n");
			out.flush();
		} catch (IOException e) {
			System.err.println(e.getStackTrace());
			throw new RuntimeException(e.getMessage());
		}
		System.out.println("Adding command : "+cmd);
	}

	/**
	 * Flush le buffer de commandes
	 * @return ce que les commandes ont affiché (sous unix)
	 */
	public static String flushExecuteCmd(){
		String output = "";
		try {
			out.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		System.out.print("Running ... ");
		if(Environment.OSType()==OSType.win){
			winRun();
		}else{
			output = nuxRun();
		}
		System.out.println("Finish");
		// Clearing out makes the next executeCmd start a new script. The script file is then
		// deleted.
		out = null;

		new File(Environment.OSType()==OSType.win ? "commands.bat" : "commands.bash").delete();
		return output;
	}
	/**
	 * Run the command on windows platform
	 */
	public static void winRun(){
		// start /MIN /wait runs the batch in a minimized console and returns only when it ends.
		String cmd = "cmd /c start /MIN /wait commands.bat";
		String message = "";
		boolean erreur = false;
		try {
			int data;
			Process p = Runtime.getRuntime().exec(cmd);

			/* lit la sortie standard du processus */
			while ((data = p.getInputStream().read()) != -1)
			{
				System.out.print((char)data);
			}
			/* lit la sortie d'erreur du processus */
			while ((data = p.getErrorStream().read()) != -1)
			{
				System.out.print((char)data);
				message+=((char)data);
				erreur = true;
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Run the command on linux platform
	 * @return the standard and error output of the commands
	 */
	public static String nuxRun(){
		// This is the shared nuxBash array. After each run, its third element holds the last
		// command that was run.
		String[] cmd = Environment.nuxBash;
		String output = "";
		String message = "";
		boolean erreur = false;
		try {
			int data;

			BufferedReader f = new BufferedReader(new FileReader("commands.bash"));
			String line;    // String that holds current file line
			// Each line, including the "#" header, runs in its own bash process. A cd or a
			// variable set on one line does not carry over to the next.
			while((line = f.readLine())!= null)
			{
				cmd[2] = line;
				// Errors are merged into the standard output so that a single loop drains both
				// streams, and the process cannot block on a full pipe.
				Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();

				/* lit la sortie standard du processus, où la sortie d'erreur est redirigée */
				while ((data = p.getInputStream().read()) != -1)
				{
					System.out.print((char)data);
					output+=((char)data);
				}
				/* lit la sortie d'erreur du processus (vide, puisque redirigée) */
				while ((data = p.getErrorStream().read()) != -1)
				{
					System.out.print((char)data);
					output+=((char)data);
					message+=((char)data);
					erreur = true;
				}
			}
			f.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return output;
	}

	/**
	 * Get the OS to adapt path
	 * @return
	 */
	public static OSType OSType() {
		if (System.getProperty("os.name").startsWith("Windows")) 
			return OSType.win;
		else 
			return OSType.nux;
	}

	/**
	 * Convert a path in a cross-platform way
	 * @param path
	 * @return
	 */
	public static String formatPath(String path) {
		// For example, "C:\work\proj" becomes "/cygdrive/c/work/proj". substring(3) drops the
		// drive letter, the colon and the separator. An empty path throws.
		if(path.charAt(0) != '/')
			return "/cygdrive/"+(path.toLowerCase().charAt(0))+"/"+path.substring(3).replace("\\", "/");
		else 
			return path;
	}

	/**
	 * Copy function
	 * @param source
	 * @param dest
	 */
	public static void copier(File source,File dest){
		if (source.isDirectory())
		{			
			dest.mkdirs();
			String[] list = source.list();
			for (int i=0; i<list.length; i++)
			{
				Environment.copier(new File(source.getAbsoluteFile()+"/"+list[i]),new File(dest.getAbsoluteFile()+"/"+list[i]));		
			}
		}
		else{			 
			try {
				FileChannel in = (new FileInputStream(source)).getChannel();
				FileChannel out = (new FileOutputStream(dest)).getChannel();
				in.transferTo(0, in.size(), out);
				in.close();
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage());
			}
		}
	}

	/**
	 * Delete function
	 * @param path
	 * @return
	 */
	public static boolean deleteDirectory(File path) {
		// Subdirectories are emptied recursively first, because File.delete removes only an empty
		// directory. The method returns false if path does not exist.
		if( path.exists() ) {
			File[] files = path.listFiles();
			for(int i=0; i<files.length; i++) {
				if(files[i].isDirectory()) {
					Environment.deleteDirectory(files[i]);
				}
				else {
					files[i].delete();
				}
			}
		}
		return(path.delete());
	}

	/**
	 * Terminal Nios2
	 * @param cardNumber
	 */
	public static void nios2Terminal(String cardNumber) {
		if(Environment.OSType()==OSType.win) {
			Environment.executeCmd("nios2-terminal -c "+cardNumber,false);
			try {
				out.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			System.out.print("Running ... ");
			try {
				// Opens a separate console and waits until it is closed. The batch file is then
				// deleted without going through flushExecuteCmd.
				Runtime.getRuntime().exec("cmd /c start /wait commands.bat").waitFor();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			out = null;
			new File("commands.bat").delete();
		} else {
			String cmd = "xterm -hold -e nios2-terminal -c "+cardNumber;
			System.out.print("Running ... \ncmd = ["+cmd+"]");
			Process p;
			try {
				// Passing an array keeps cardNumber as a single argument. -hold keeps the window
				// open, and waitFor blocks until the window is closed.
				p = Runtime.getRuntime().exec(new String[] {"xterm","-hold","-e","nios2-terminal","-c",cardNumber});
				p.waitFor();
			} catch (InterruptedException e) {
					System.out.println("Environment.nios2Terminal : InterruptedException");
					e.printStackTrace();
				} catch (IOException e) {
					System.out.println("Environment.nios2Terminal : IOException");
					e.printStackTrace();
				}

		}
		System.out.println("Finish");
	}
}
