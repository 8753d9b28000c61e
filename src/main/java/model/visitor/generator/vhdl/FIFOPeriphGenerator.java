/*
 * Turns a small description of a coprocessor, made of linked lists of input and output FIFOs,
 * status and control widths, a base address and a CPU list, into VHDL, a component descriptor and
 * C driver files for a bus peripheral around it. gen_fifo_periph does the main run: it writes one
 * scfifo wrapper per FIFO, the Avalon slave interface from gen_fifo_if, class.ptf from gen_ptf and
 * a top entity wiring them to the user design, then a driver pair per CPU. gen_usr_design
 * separately writes the skeleton the user completes. Both recompute the shared static directory
 * strings from the model before writing.
 */
package model.visitor.generator.vhdl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import utils.Environment;

/**
*
* Generation d'un environnement complet autour du coprocesseur.
*
*
*/

// ici on niche les trois classes utiles pour l'appel
// en utilisant cette possibilite de Java.
public class FIFOPeriphGenerator 
{
    // Identifiants pour une fifo
    // Elles sont imposees par l'architecture de la fifo_periph
    public static class fifo{
        /**
         * Number of 32-bit words the FIFO holds: the requested element count times the number of
         * 32-bit words per element, as the constructor computes it. It becomes lpm_numwords of the
         * scfifo and sets the full threshold used by the generated C write function.
         */
        public int profondeur;
        /**
         * Always 32 after construction, whatever width was requested; a wider element is spread
         * over several words by scaling the depth instead. The scfifo port declarations in
         * gen_fifo_mod hard-code 31 downto 0 for q and data, and these match din and dout only
         * because this value stays 32.
         */
        public int largeur;               // Largeur par defaut a 32 doit etre multiple de 32.
        /**
         * Number of bits needed to count up to profondeur, so a full FIFO does not read as empty. It
         * sizes the nbdata/usedw count ports and the scfifo lpm_widthu generic. For a depth of 512
         * it is 10.
         */
        public int largeurnb;
        /**
         * Depth minus one, printed into the generated C write function as the fill count at which
         * it refuses a new word; 511 for a depth of 512.
         */
        public int profondeurmoinsun;
        /**
         * Top index of every data vector (din, dout, the readdata slice and the FIFO signals of
         * the top entity), 31 given the fixed width, so builders can print (31 downto 0) without
         * arithmetic at each use.
         */
        public int largeurmoinsun;   
        /**
         * Top index of the fill-count vectors nbdata and usedw, one less than largeurnb; 9 for a
         * 10-bit count.
         */
        public int largeurnbmoinsun;
        /**
         * Suffix of the generated entity fp_<ProcName>_fifo_<Name>, of its .vhd file and of the C
         * function write_fifo_<Name> or read_fifo_<Name>. Two FIFOs with the same Name under one
         * ProcName produce the same file name, so the second overwrites the first.
         */
        public String Name;
        /**
         * Link to the next FIFO of the same direction. Some generators walk it a counted number of
         * times (nbin or nbout) and others until null, so the count on the model must equal the
         * list length for the outputs to agree.
         */
        public fifo next;                 // Pour faire simple
        /**
         * Takes a depth p in elements, a width l in bits and a name. Example: p=256 and l=64 give
         * m=2 words per element, so profondeur=512, largeur=32, largeurnb=10 and the top indices
         * 511, 31 and 9. A width below 32 gives m=0 and hence a depth of 0, and a width such as 48
         * is rounded down by the integer division to one word per element, that is p words.
         */
        public fifo(int p, int l, String n){
        // arrondir a un multiple de 32 !
          int m = l/32;
          largeur = 32;
          // Multiplying the element count by the words per element keeps the total storage at p
          // elements of m*32 bits while each FIFO slot remains one 32-bit bus word.
          profondeur = p*m;
          profondeurmoinsun = profondeur-1;
          largeurnb = 0;
          // Counts how many times profondeur can be halved before reaching 0, which is its bit
          // length. For 512 the loop runs 10 times: 512, 256, 128, 64, 32, 16, 8, 4, 2, 1. With a
          // depth of 0 the loop never runs and largeurnb stays 0, which makes largeurnbmoinsun -1.
          int tmp = profondeur;
          while(tmp>=1){
            tmp = tmp / 2;
            largeurnb++;
          }
          // The minus-one fields are computed once here so every string builder can print VHDL
          // ranges directly from the node.
          largeurmoinsun = largeur -1;
          largeurnbmoinsun = largeurnb-1;
          Name = n;
          // A new node ends its list; callers build a list by assigning next afterwards, as main
          // does.
          next = null;
        }
        
    }
    // Identifiants pour un processeur
    public static class cpu{
        /**
         * Name of a CPU that uses the peripheral; it names the software/<ProjectName>_<Name>/
         * directory that receives a copy of the driver files.
         */
        public String Name ;              // Nom du cpu.
        /**
         * Link to the next CPU; gen_fifo_periph follows it exactly nbcpu times starting from
         * MiniModel.cpus.
         */
        public cpu next = null;
    }
    // Modele minimal pour la generation de la fifo_periph et du 
    // coprocesseur
    public static class MiniModel{
        // Fifos utilisees
        public fifo fin;
        /**
         * Head of the output FIFO list, walked from here for every output port, signal and
         * instance; the user design writes these FIFOs and the bus side reads them, the reverse of
         * the input list in fin.
         */
        public fifo fout;
        /**
         * Count of input FIFOs. Loops take exactly this many nodes from fin, so it must not exceed
         * the list length. Their fill counts sit at read addresses 32+i, which stay below the 48
         * block only while this is at most 16.
         */
        public int nbin;                    // nombre de fifos en entree et sortie.
        /**
         * Count of output FIFOs, walked from fout the same way. Output i is popped at read address
         * 16+i, which stays below the 32 block only while this is at most 16.
         */
        public int nbout;
        /**
         * Width in bits of the status bus the user design drives. A width of 1 switches every
         * declaration to a plain std_logic, and the register read pads it with 32 minus this many
         * zeros, so the range is 1 to 32.
         */
        public int user_status;             // taille du bus status fourni par le coprocesseur utilisateur
        /**
         * Width in bits of the control bus loaded from the bus side. The control write takes the
         * low this-many bits of writedata, so it is bounded by 32, and a width of 1 again means a
         * single std_logic.
         */
        public int user_ctrl;               // taille du bus control fourni par le coprocesseur utilisateur
        /**
         * Base address printed as a decimal C #define in the generated driver header; no VHDL uses
         * it.
         */
        public long BaseAddr;               // Adresse de base du coprocesseur.
        /**
         * Root directory of all outputs, to which each generator appends a slash. gen_usr_design
         * writes straight into it, while gen_fifo_periph descends into a project tree below it.
         */
        public String WorkSpace;            // chemin d'access relatif a l'endroit ou vont etre generer les fichiers
        /**
         * Directory level under WorkSpace for the peripheral files, prefix of the skeleton file
         * name, and part of each per-CPU software directory name.
         */
        public String ProjectName;          // Nom du projet quartus
        /**
         * Name embedded in every generated entity, file name, include guard, C macro and status
         * function, so two coprocessors in one project need distinct names to keep their files
         * apart.
         */
        public String ProcName;             // Nom du processeur
        /**
         * Head of the CPU list; each entry reached gets its own copy of the driver files.
         */
        public cpu cpus;                  // Liste de cpu qui accedent a la fifo_periph.
        /**
         * Number of CPU entries gen_fifo_periph walks from cpus; it must not exceed the list
         * length, and with 0 no driver file is written.
         */
        public int nbcpu;                 // Nombre de cpu accedant a la fifo_periph.
    }
        
    // ****************************************************************************
    // Variable de configuration
    private static String rep_work = "";
    /**
     * Directory strings shared by all generators. rep_work, rep_projet, rep_copro and rep_comp are
     * overwritten at the start of each public generator call, and gen_fifo_periph overwrites
     * rep_comp again for every CPU, so no code may rely on their values between calls.
     */
    private static String rep_projet = "";
    /**
     * Fixed subpath inside the project directory that holds both the per-coprocessor directories
     * and the software directories; gen_fifo_periph joins it between rep_projet and rep_copro.
     */
    private static String rep_design = "Reference_Design/DE2_NIOS/";
    /**
     * Per-coprocessor directory fifo_periph_<ProcName>/, which receives class.ptf, the copied
     * generator script and the hdl/ folder.
     */
    private static String rep_copro = "";
    /**
     * VHDL subfolder relative to rep_comp. gen_ptf writes these same relative paths into its
     * HDL_FILES entries, so the folder the files land in and the paths the descriptor lists change
     * together.
     */
    private static String rep_vhdl = "hdl/";
    /**
     * Current output directory, as left by the last generator call or by the last iteration of the
     * per-CPU loop.
     */
    private static String rep_comp = "";
    // ****************************************************************************
    /* Generation du fichier de la fifo referencee par /name*/
    private static StringBuffer gen_fifo_mod(fifo f, String ProcName){
      // Builds the text of one FIFO entity, fp_<ProcName>_fifo_<Name>, a thin wrapper that
      // instantiates scfifo with its geometry taken from f: lpm_numwords from profondeur,
      // lpm_width from largeur and lpm_widthu from largeurnb. Nothing is written here;
      // gen_fifo_periph writes the returned text and declares a component with the same name and
      // ports, which binds by name, so renaming a port here needs the same rename there.
      StringBuffer s=new StringBuffer();
      s = s.append("library ieee;\n");
      s = s.append("use ieee.std_logic_1164.all;\n");
      s = s.append("use ieee.std_logic_arith.all;\n");
      s = s.append("use ieee.std_logic_unsigned.all;\n");
      // altera_mf is made visible so the scfifo component declared below binds to the library
      // entity of that name.
      s = s.append("library altera_mf;\n");
      s = s.append("use altera_mf.all;\n");
      // The entity name repeats the concatenation gen_fifo_periph uses for the component name and
      // the file name; the three must stay identical for the top entity to find this wrapper.
      s = s.append("entity fp_" + ProcName + "_fifo_" + f.Name + " is\n");
      s = s.append("  port\n");
      s = s.append("    ( clk    : in  std_logic;\n");
      s = s.append("      rst    : in  std_logic;\n");
      s = s.append("      wr     : in  std_logic;\n");
      s = s.append("      full   : out std_logic;\n");
      s = s.append("      din    : in  std_logic_vector(" + f.largeurmoinsun + " downto 0);\n");
      s = s.append("      rd     : in  std_logic;\n");
      s = s.append("      empty  : out std_logic;\n");
      s = s.append("      dout   : out std_logic_vector(" + f.largeurmoinsun + " downto 0);\n");
      // The fill count port spans largeurnbmoinsun+1 bits, 10 for a 512-word FIFO, the same width
      // as usedw below, so the port map can tie them together directly.
      s = s.append("      nbdata : buffer std_logic_vector(" + f.largeurnbmoinsun + " downto 0));\n");
      s = s.append("end " + "fp_" + ProcName + "_fifo_" + f.Name + ";\n");
      s = s.append("architecture RTL of fp_" + ProcName + "_fifo_" + f.Name + " is\n");
      s = s.append("component scfifo\n");
      s = s.append("generic (\n");
      s = s.append("    add_ram_output_register       : STRING;\n");
      s = s.append("    intended_device_family        : STRING;\n");
      s = s.append("    lpm_numwords                  : NATURAL;\n");
      s = s.append("    lpm_showahead                 : STRING;\n");
      s = s.append("    lpm_type                      : STRING;\n");
      s = s.append("    lpm_width                     : NATURAL;\n");
      s = s.append("    lpm_widthu                    : NATURAL;\n");
      s = s.append("    overflow_checking             : STRING;\n");
      s = s.append("    underflow_checking            : STRING;\n");
      s = s.append("    use_eab                       : STRING);\n");
      s = s.append("port (    usedw    : OUT STD_LOGIC_VECTOR (" + f.largeurnbmoinsun + " DOWNTO 0);\n");
      s = s.append("          rdreq    : IN STD_LOGIC ;\n");
      s = s.append("          empty    : OUT STD_LOGIC ;\n");
      s = s.append("          clock    : IN STD_LOGIC ;\n");
      s = s.append("          q        : OUT STD_LOGIC_VECTOR (31 DOWNTO 0);\n");
      s = s.append("          wrreq    : IN STD_LOGIC ;\n");
      s = s.append("          data     : IN STD_LOGIC_VECTOR (31 DOWNTO 0);\n");
      s = s.append("          full     : OUT STD_LOGIC );\n");
      s = s.append("end component;\n");
      s = s.append("begin\n");
      // The instance label can be fixed because each wrapper file holds exactly one scfifo.
      s = s.append("    scfifo_component : scfifo\n");
      s = s.append("generic map (\n");
      s = s.append("    add_ram_output_register => \"OFF\",\n");
      s = s.append("    intended_device_family => \"Cyclone II\",\n");
      s = s.append("    lpm_numwords => " + f.profondeur + ",\n");
      // With show-ahead off, q presents a word one clock after rdreq is sampled; the interface
      // state machine spends an extra read state before sampling dout for this reason.
      s = s.append("    lpm_showahead => \"OFF\",\n");
      s = s.append("    lpm_type => \"scfifo\",\n");
      s = s.append("    lpm_width => " + f.largeur + ",\n");
      // lpm_widthu is largeurnb, which equals the width of the usedw vector declared above
      // (largeurnbmoinsun downto 0), 10 bits in the example.
      s = s.append("    lpm_widthu => " + f.largeurnb + ",\n");
      // With overflow and underflow checking on, scfifo ignores a write while full and a read
      // while empty, so a stray strobe leaves the stored words untouched.
      s = s.append("    overflow_checking => \"ON\",\n");
      s = s.append("    underflow_checking => \"ON\",\n");
      s = s.append("    use_eab => \"ON\")\n");
      s = s.append("port map (\n");
      s = s.append("    rdreq => rd,\n");
      s = s.append("    clock => clk,\n");
      s = s.append("    wrreq => wr,\n");
      s = s.append("    data => din,\n");
      s = s.append("    usedw => nbdata,\n");
      s = s.append("    empty => empty,\n");
      s = s.append("    q => dout,\n");
      s = s.append("    full => full);\n");
      s = s.append("end RTL;\n\n");
      return s;
    }
    /* Generation de la liaison avalon associee a la fifo peripherique.*/
    private static StringBuffer gen_fifo_if(MiniModel model){
      // Builds the Avalon slave entity fp_<ProcName>_if, which decodes an 8-bit word address. A
      // write at address i pushes writedata into input FIFO i and a write at 64 loads ctrl; a read
      // at 16+i pops output FIFO i, at 32+i or 48+i returns the fill count of input or output FIFO
      // i, and at 64 returns status. One clocked state machine holds waitrequest high until the
      // addressed state completes, then passes through terminus before idle; any other address
      // releases the bus at once.
      int I;
      // Top indices of the status and ctrl vectors; 0 means a width of 1, which every branch below
      // turns into a plain std_logic instead of a one-bit vector.
      int user_statusmoinsun = model.user_status-1;
      int user_ctrlmoinsun = model.user_ctrl-1;
      StringBuffer s = new StringBuffer();
      s = s.append("library IEEE;\n");
      s = s.append("use ieee.std_logic_1164.all;\n");
      s = s.append("use ieee.std_logic_unsigned.all;\n");
      s = s.append("entity fp_" + model.ProcName + "_if is \n");
      s = s.append("  port (\n");
      s = s.append("    rst              : in std_logic;\n");
      s = s.append("    clk              : in std_logic;\n");
      s = s.append("    chipselect_n     : in std_logic;\n");
      s = s.append("    read_n           : in std_logic;\n");
      s = s.append("    write_n          : in std_logic;\n");
      s = s.append("    waitrequest      : out std_logic;\n");
      s = s.append("    address          : in std_logic_vector(7 DOWNTO 0);\n");
      s = s.append("    writedata        : in std_logic_vector(31 DOWNTO 0);\n");
      s = s.append("    readdata         : out std_logic_vector(31 DOWNTO 0);\n");
      
      // Walks exactly nbin nodes from fin, so fin must hold at least that many; each port takes
      // its widths from its own node.
      fifo fi = model.fin;
      for(I=0;I<model.nbin;I++){
        s = s.append("    in_fifo" + I + "_wr      : out std_logic;\n");
        s = s.append("    in_fifo" + I + "_nbdata  : in std_logic_vector(" + fi.largeurnbmoinsun + " downto 0);\n");
        s = s.append("    in_fifo" + I + "_din     : out std_logic_vector(" + fi.largeurmoinsun + " downto 0);\n");
        fi = fi.next;
      }

      // Output FIFOs expose only rd, nbdata and dout on this entity, because their write side
      // belongs to the user design.
      fifo fo = model.fout;
      for(I=0;I<model.nbout;I++){
        s = s.append("    out_fifo" + I + "_rd     : out std_logic;\n");
        s = s.append("    out_fifo" + I + "_nbdata : in std_logic_vector(" + fo.largeurnbmoinsun + " downto 0);\n");
        s = s.append("    out_fifo" + I + "_dout   : in std_logic_vector(" + fo.largeurmoinsun + " downto 0);\n");
        fo = fo.next;
      }
      // Si buses status et control de taille 1 : simple std_logic
      if(user_statusmoinsun==0){
        s = s.append("    status           : in std_logic;\n");
      }
      else{
        s = s.append("    status           : in std_logic_vector(" + user_statusmoinsun + " downto 0);\n");
      }
      if(user_ctrlmoinsun==0){
        s = s.append("    ctrl             : out std_logic);\n");
      }
      else{
        s = s.append("    ctrl             : out std_logic_vector(" + user_ctrlmoinsun + " downto 0));\n");
      }
      s = s.append("end fp_" + model.ProcName + "_if;\n");
      s = s.append("architecture RTL of fp_" + model.ProcName + "_if is\n");
      // The state list is built in the same groups as the case arms below: idle, two read states
      // per output FIFO, one write state per input FIFO, one count read per FIFO, then user
      // status, control write and terminus. A state named in a case arm must be declared here for
      // the VHDL to compile.
      s = s.append("  type FSM is (idle,");
      for(I=0;I<model.nbout;I++){
        s = s.append("rdfifo"+I+"0, rdfifo"+I+"1, ");
      }
      for(I=0;I<model.nbin;I++){
        s = s.append("wrfifo"+I+", ");
      }
      for(I=0;I<model.nbin;I++){
        s = s.append("rdstatusin"+I+", ");
      }
      for(I=0;I<model.nbout;I++){
        s = s.append("rdstatusout"+I+", ");
      }
      s = s.append("rdstatususer, wrctrl, terminus);\n");
      // VHDL identifiers are case-insensitive, so the lowercase cs used in the process is this CS
      // signal.
      s = s.append("  signal CS : FSM;\n");
      // A 2-bit counter cleared in idle and stepped in terminus, which holds the machine in
      // terminus for a fixed number of clocks after each transfer.
      s = s.append("  signal delay : std_logic_vector(1 downto 0);\n");
      s = s.append("begin\n");
      // Each input FIFO's din is wired combinationally to the low bits of writedata, with no
      // register in between, so the word on the bus while wr is pulsed is the one the FIFO stores.
      fi = model.fin;
      for(I=0;I<model.nbin;I++){
          s = s.append("  in_fifo"+I+"_din <= writedata(" + fi.largeurmoinsun + " downto 0);\n");
          fi = fi.next;
      }
      // One process, clocked by clk with asynchronous reset rst, drives every registered output:
      // cs, waitrequest, ctrl, readdata and the FIFO wr and rd strobes.
      s = s.append("  T: process(clk,rst)\n");
      s = s.append("  begin\n");
      s = s.append("    if rst='1' then\n");
      // A ctrl of width 1 is a plain std_logic, which takes no aggregate.
      if(user_ctrlmoinsun==0){
        s = s.append("      ctrl        <= '0';\n");
      }
      else{
        s = s.append("      ctrl        <= (others => '0');\n");
      }
      // Reset parks the machine in idle with waitrequest high, so no transfer completes before the
      // first clock after reset.
      s = s.append("      cs          <= idle;\n");
      s = s.append("      waitrequest <= '1';\n");
      s = s.append("    elsif rising_edge(clk) then\n");
      // Default assignments at every clock: waitrequest returns to 1 and every FIFO strobe to 0. A
      // state that finishes a transfer overrides waitrequest with 0 for that clock only, and idle
      // raises at most one strobe, which therefore lasts one clock and moves exactly one word.
      s = s.append("      waitrequest  <= '1';\n");
      for(I=0;I<model.nbin;I++){
          s = s.append("      in_fifo"+I+"_wr  <= '0';\n");
      }
      for(I=0;I<model.nbout;I++){
          s = s.append("      out_fifo"+I+"_rd <= '0';\n");
      }
      s = s.append("      case cs is\n");
      s = s.append("        when idle =>\n");
      // Clearing delay here means every visit to terminus starts counting from 0.
      s = s.append("          delay <= \"00\";\n");
      // Write is tested first, so the elsif read branch is reached only when no write is
      // requested.
      s = s.append("          if write_n = '0' and chipselect_n = '0' then\n");
      s = s.append("            case conv_integer(address) is\n");
      // Write address i selects input FIFO i and raises its wr. The master keeps writedata stable
      // while waitrequest is high, so at the next clock the FIFO stores that word. With nbin=2,
      // addresses 0 and 1 go to wrfifo0 and wrfifo1, 64 to wrctrl, and any other address is
      // acknowledged with no effect.
      for(I=0;I<model.nbin;I++){
          s = s.append("              when "+I+" =>\n");
          s = s.append("                cs <= wrfifo"+I+";\n");
          s = s.append("                in_fifo"+I+"_wr <= '1';\n");
      }
      // Write address 64 is the control register; it enters wrctrl without raising any FIFO
      // strobe.
      s = s.append("              when 64 =>\n");
      s = s.append("                cs <= wrctrl;\n");
      // An unmapped access ends at once: waitrequest drops for one clock while cs stays idle, so
      // the master is released and nothing is stored.
      s = s.append("              when others =>\n");
      s = s.append("                waitrequest <= '0';\n");
      s = s.append("            end case;\n");
      s = s.append("          elsif read_n = '0' and chipselect_n = '0' then\n");
      s = s.append("            case conv_integer(address) is\n");
      // Read address 16+i pops output FIFO i. With nbout=2 and nbin=2 that is 16 and 17, input
      // counts sit at 32 and 33, output counts at 48 and 49, and user status at 64.
      for(I=0;I<model.nbout;I++){
        int j = I + 16;
          s = s.append("              when "+(j)+" =>\n");
          s = s.append("                cs <= rdfifo"+I+"0;\n");
          s = s.append("                out_fifo"+I+"_rd <= '1';\n");
      }
      for(I=0;I<model.nbin;I++){
        int j = I + 32;
          s = s.append("              when "+(j)+" =>\n");
          s = s.append("                cs <= rdstatusin"+I+";\n");
      }
      for(I=0;I<model.nbout;I++){
        int j = I + 48;
          s = s.append("              when "+(j)+" =>\n");
          s = s.append("                cs <= rdstatusout"+I+";\n");
      }
      // The same address 64 means ctrl on a write and status on a read.
      s = s.append("              when 64 =>\n");
      s = s.append("                cs <= rdstatususer;\n");
      // An unmapped read is acknowledged without assigning readdata, so the master receives
      // whatever readdata last held.
      s = s.append("              when others =>\n");
      s = s.append("                waitrequest <= '0';\n");
      s = s.append("            end case;\n");
      s = s.append("          else\n");
      s = s.append("            cs <= idle;\n");
      s = s.append("          end if;\n");
      // By the time wrfifo<i> is reached the FIFO has already sampled wr and din, so this state
      // only acknowledges and moves to terminus.
      for(I=0;I<model.nbin;I++){
          s = s.append("        when wrfifo"+I+" =>\n");
          s = s.append("          cs          <= terminus;\n");
          s = s.append("          waitrequest <= '0';\n");
      } 
      // Each output FIFO read spans two states: rd is high during rdfifo<i>0, the FIFO updates q
      // at the clock that ends that state, and rdfifo<i>1 copies the new dout into readdata and
      // acknowledges. Sampling dout one state earlier would return the word from before the pop.
      fo = model.fout;
      for(I=0;I<model.nbout;I++){
        // The zero string pads readdata to 32 bits: 32 minus the data width. With largeur always
        // 32 from the constructor it is empty, and the direct assignment below is the branch
        // generated.
        int j = 32-fo.largeur;
        StringBuffer zero = new StringBuffer();
        while(j!=0){
          zero = zero.append('0');
          j--;
        }
        s = s.append("        when rdfifo"+I+"0 =>\n");
        s = s.append("          cs <= rdfifo"+ I + "1;\n");
        s = s.append("        when rdfifo"+I+"1 =>\n");
        s = s.append("          cs          <= terminus;\n");
        if(fo.largeur==32){
          s = s.append("          readdata    <= out_fifo"+I+"_dout;\n");
        }
        else{
          s = s.append("          readdata    <= \"" + zero.toString() + "\"&out_fifo"+I+"_dout;\n");
        }
        s = s.append("          waitrequest <= '0';\n");
        fo = fo.next;
      }
      // Input FIFO count reads return the usedw value padded to 32 bits. Example: largeurnb=10
      // gives j=22, so readdata takes 22 zeros followed by in_fifo<i>_nbdata. These reads raise no
      // FIFO strobe, so they never change a FIFO's contents.
      fi = model.fin;
      for(I=0;I<model.nbin;I++){
        int j = 32-fi.largeurnb;
        StringBuffer zero = new StringBuffer();
        while(j!=0){
          zero = zero.append('0');
          j--;
        }
        s = s.append("        when rdstatusin"+I+" =>\n");
        s = s.append("          cs          <= terminus;\n");
        // Only a 32-bit count can be assigned directly; a narrower one needs the zero prefix to
        // reach readdata's width.
        if(fi.largeurnb==32){
          s = s.append("          readdata    <= in_fifo"+I+"_nbdata; \n");
        }
        else{
          s = s.append("          readdata    <= \""+ zero.toString() +"\"&in_fifo"+I+"_nbdata; \n");
        }
        s = s.append("          waitrequest <= '0';\n");
        fi = fi.next;
      }
      // Output FIFO counts are read the same way; the generated C read function treats a count of
      // 0 here as nothing to read.
      fo = model.fout;
      for(I=0;I<model.nbout;I++){
        int j = 32-fo.largeurnb;
        StringBuffer zero = new StringBuffer();
        while(j!=0){
          zero = zero.append('0');
          j--;
        }
        s = s.append("        when rdstatusout"+I+" =>\n");
        s = s.append("          cs          <= terminus;\n");
        if(fo.largeurnb==32){
          s = s.append("          readdata    <= out_fifo"+I+"_nbdata; \n");
        }
        else{
          s = s.append("          readdata    <= \""+ zero.toString() +"\"&out_fifo"+I+"_nbdata; \n");
        }
        s = s.append("          waitrequest <= '0';\n");
        fo = fo.next;
      }
      // User status gets the same padding: with user_status=16, sixteen zeros precede status,
      // placing it in the low half of the word.
      int j = 32-model.user_status;
      StringBuffer zero = new StringBuffer();
      while(j!=0){
              zero = zero.append('0');
              j--;
      }
      s = s.append("        when rdstatususer =>\n");
      s = s.append("          cs          <= terminus;\n");
      // Exactly 32 bits need no prefix; at width 1 the prefix is 31 zeros concatenated with the
      // single std_logic.
      if(model.user_status==32){
      s = s.append("          readdata    <=  status;\n");
      }
      else{
              s = s.append("          readdata    <=  \"" + zero.toString() + "\"&status;\n");
      }
      s = s.append("          waitrequest <= '0';\n");
      // ctrl is loaded from the low bits of writedata one clock after the address was decoded, and
      // keeps that value until the next control write or reset.
      s = s.append("        when wrctrl =>\n");
      s = s.append("          cs   <= terminus;\n");
      // The control write is acknowledged here, as the other states do before terminus.
      if(user_ctrlmoinsun==0){
        s = s.append("          ctrl <= writedata(0);\n");
      }
      else{
        s = s.append("          ctrl <= writedata(" + user_ctrlmoinsun + " downto 0);\n");
      }
      s = s.append("          waitrequest <= '0';\n");
      // The test reads delay as it was before this clock's increment, so terminus lasts four
      // clocks: delay values 0, 1 and 2 pass the test, 3 fails, and the 2-bit addition wraps delay
      // back to 0. waitrequest stays high throughout, so a new request waits until idle.
      s = s.append("        when terminus =>\n");
      s = s.append("          delay <= delay + 1;\n");
      s = s.append("          if conv_integer(delay)<3 then\n");
      s = s.append("            cs <= terminus;\n");
      s = s.append("          else\n");
      s = s.append("            cs <= idle;\n");
      s = s.append("          end if;\n");
      // Any state value not matched above returns the machine to idle.
      s = s.append("        when others =>\n");
      s = s.append("          cs <= idle;\n");
      s = s.append("      end case;\n");
      s = s.append("    end if;\n");
      s = s.append("  end process;\n");
      s = s.append("end RTL;\n");
      return s;
    }
    /**
    * Generation du squelette du design utilisateur (coprocesseur proprement dit)
    * dans le fichier PROJET_fp_NOMCOPRO_usr_design.vhd, a completer par l'utilisateur.
    * Les ports des fifos, de status et de control sont deja declares.
    */
    public static void gen_usr_design(MiniModel model){
		// Writes the skeleton straight into WorkSpace, not into the hdl/ folder, under a name
		// prefixed with ProjectName. Its ports mirror the usr instance in gen_fifo_periph: input
		// FIFOs are read through rd, empty and dout, output FIFOs written through din, wr and
		// full, ctrl comes in and status goes out. Running it again replaces the file, and with it
		// any code the user added, because gen_fichier opens without append.
		StringBuffer s=new StringBuffer();
		int i;
		fifo f=null;

		// Sets the shared directory strings; rep_comp becomes the workspace root only, and
		// gen_fifo_periph recomputes it for its own files.
		rep_work = model.WorkSpace + "/";
		rep_projet = model.ProjectName + "/";
		rep_copro = "fifo_periph_"+model.ProcName + "/";
		rep_comp = rep_work;
		// Creation du rep
      File dir = new File(rep_comp);
      // mkdirs creates the workspace and any missing parents; if it cannot, the later gen_fichier
      // call reports that it could not create the file.
      dir.mkdirs();
      s = s.append("-- Generated automatically\n");
		s = s.append("-- Don't modify the interface\n");
		s = s.append("library ieee;\n");
		s = s.append("use ieee.std_logic_1164.all;\n");
		s = s.append("use ieee.std_logic_unsigned.all;\n");
		s = s.append("entity fp_"+model.ProcName+"_usr_design is\n");
		s = s.append("  port (\n");
		s = s.append("    rst : in std_logic;\n");
		s = s.append("    clk : in std_logic;\n\n");
        // Port names, directions and widths here must match the component declaration and port map
        // in gen_fifo_periph, which bind to this entity by name.
        f = model.fin;
		for(i=0; i<model.nbin; i++)
        {
			s = s.append("    --Ports of fifo "+f.Name+"\n"); 
			s = s.append("    in_fifo"+i+"_rd    : out std_logic;\n");
			s = s.append("    in_fifo"+i+"_empty : in  std_logic;\n");
			s = s.append("    in_fifo"+i+"_dout  : in  std_logic_vector("+f.largeurmoinsun+" downto 0);\n\n");
			f=f.next;
		}
		f = model.fout;
		for(i=0; i<model.nbout; i++)
        {
			s = s.append("    --Ports of fifo "+f.Name+"\n"); 
			s = s.append("    out_fifo"+i+"_din  : out std_logic_vector("+f.largeurmoinsun+" downto 0);\n");
			s = s.append("    out_fifo"+i+"_wr   : out std_logic;\n");
			s = s.append("    out_fifo"+i+"_full : in  std_logic;\n\n");
			f=f.next;
		}
		// ctrl and status choose between std_logic and a vector exactly as in gen_fifo_if, so both
		// ends of these signals take the same form. status comes last and ends without a semicolon
		// because it closes the port list.
		i = model.user_ctrl-1;
		if(i == 0){
		s = s.append("    ctrl   : in  std_logic;\n");
		}
		else{
		s = s.append("    ctrl   : in  std_logic_vector("+i+" downto 0);\n");
		}
		i = model.user_status - 1;
		if ( i == 0 ) {
			s = s.append("    status : out std_logic\n");
		}
		else {
			s = s.append("    status : out std_logic_vector("+i+" downto 0)\n");
		}
		s = s.append("    );\n");
		s = s.append("end fp_"+model.ProcName+"_usr_design;\n");
		s = s.append("architecture RTL of fp_"+model.ProcName+"_usr_design is\n\n");
		// The architecture is left empty for the user: no signals, processes or assignments are
		// generated between its header and end RTL.
		s = s.append(" -- You need to complete this file from here.\n");
		s = s.append("begin\n");
		s = s.append("--...\n\n\n");
		s = s.append("end RTL;\n");
		// rep_comp at this point is the workspace root set above.
		gen_fichier(rep_comp + model.ProjectName +"_fp_"+model.ProcName+"_usr_design.vhd",s);
    }
    // Generation of the .ptf class file
    private static StringBuffer gen_ptf(MiniModel model) {
      // Builds the class.ptf text that describes the peripheral as a component with one Avalon
      // slave, avalon_slave_0. It lists every generated VHDL file under hdl/, declares the bus
      // ports and timing of the top entity, then repeats cached port descriptions for each
      // sub-entity. FIFO entries follow list order and widths come from the same fifo fields as
      // the VHDL, so a port renamed or resized in gen_fifo_mod, gen_fifo_if or gen_fifo_periph
      // needs the matching edit here. It reads rep_vhdl and no other shared directory string.
      StringBuffer s = new StringBuffer();
      fifo fi;
      fifo fo;
      int i;
      s = s.append("CLASS fp_"+model.ProcName+"_periph\n");
      s = s.append("{\n");
      s = s.append("   CB_GENERATOR \n");
      s = s.append("   {\n");
      s = s.append("      HDL_FILES \n");
      s = s.append("      {\n");
      // One HDL file entry per FIFO, walked nbin then nbout times, with the same name
      // concatenation gen_fifo_periph uses when writing each wrapper.
      fi = model.fin;
      for(i=0;i<model.nbin;i++)
      {
        s = s.append("         FILE \n");
        s = s.append("         {\n");
        s = s.append("            use_in_simulation = \"1\";\n");
        s = s.append("            use_in_synthesis = \"1\";\n");
        s = s.append("            type = \"vhdl\";\n");
        s = s.append("            filepath = \""+rep_vhdl+"fp_"+model.ProcName+"_fifo_"+fi.Name+".vhd\";\n");
        s = s.append("         }\n");
        fi=fi.next;
      }
      fo = model.fout;
      for(i=0;i<model.nbout;i++)
      {
        s = s.append("         FILE \n");
        s = s.append("         {\n");
        s = s.append("            use_in_simulation = \"1\";\n");
        s = s.append("            use_in_synthesis = \"1\";\n");
        s = s.append("            type = \"vhdl\";\n");
        s = s.append("            filepath = \""+rep_vhdl+"fp_"+model.ProcName+"_fifo_"+fo.Name+".vhd\";\n");
        s = s.append("         }\n");
        fo=fo.next;
      }

      // Fixed entries for the interface, top and user design files follow the FIFO files.
      s = s.append("         FILE \n");
      s = s.append("         {\n");
      s = s.append("            use_in_simulation = \"1\";\n");
      s = s.append("            use_in_synthesis = \"1\";\n");
      s = s.append("            type = \"vhdl\";\n");
      s = s.append("            filepath = \""+rep_vhdl+"fp_"+model.ProcName+"_if.vhd\";\n");
      s = s.append("         }\n");
      s = s.append("         FILE \n");
      s = s.append("         {\n");
      s = s.append("            use_in_simulation = \"1\";\n");
      s = s.append("            use_in_synthesis = \"1\";\n");
      s = s.append("            type = \"vhdl\";\n");
      s = s.append("            filepath = \""+rep_vhdl+"fp_"+model.ProcName+"_periph.vhd\";\n");
      s = s.append("         }\n");
      s = s.append("         FILE \n");
      s = s.append("         {\n");
      s = s.append("            use_in_simulation = \"1\";\n");
      s = s.append("            use_in_synthesis = \"1\";\n");
      s = s.append("            type = \"vhdl\";\n");
      s = s.append("            filepath = \""+rep_vhdl+"fp_"+model.ProcName+"_usr_design.vhd\";\n");
      s = s.append("         }\n");
      s = s.append("      }\n");
      // top_module_name pairs the top entity's file and entity name, the entity whose ports the
      // component exposes to the system.
      s = s.append("      top_module_name = \"fp_"+model.ProcName+"_periph.vhd:fp_"+model.ProcName+"_periph\";\n");
      s = s.append("      emit_system_h = \"0\";\n");
      s = s.append("      LIBRARIES \n");
      s = s.append("      {\n");
      s = s.append("         library = \"ieee.std_logic_1164.all\";\n");
      s = s.append("         library = \"ieee.std_logic_unsigned.all\";\n");
      s = s.append("         library = \"std.standard.all\";\n");
      s = s.append("      }\n");
      s = s.append("   }\n");
      s = s.append("   MODULE_DEFAULTS global_signals\n");
      s = s.append("   {\n");
      s = s.append("      class = \"fp_"+model.ProcName+"_periph\";\n");
      s = s.append("      class_version = \"1.0\";\n");
      s = s.append("      SYSTEM_BUILDER_INFO \n");
      s = s.append("      {\n");
      s = s.append("         Instantiate_In_System_Module = \"1\";\n");
      s = s.append("         Has_Clock = \"1\";\n");
      s = s.append("         Top_Level_Ports_Are_Enumerated = \"1\";\n");
      s = s.append("      }\n");
      s = s.append("      COMPONENT_BUILDER \n");
      s = s.append("      {\n");
      s = s.append("         GLS_SETTINGS \n");
      s = s.append("         {\n");
      s = s.append("         }\n");
      s = s.append("      }\n");
      s = s.append("      PORT_WIRING \n");
      s = s.append("      {\n");
      // Component-level wiring declares reset and clk with the reset and clk types, matching the
      // two non-bus ports of fp_<ProcName>_periph.
      s = s.append("         PORT reset\n");
      s = s.append("         {\n");
      s = s.append("            width = \"1\";\n");
      s = s.append("            width_expression = \"\";\n");
      s = s.append("            direction = \"input\";\n");
      s = s.append("            type = \"reset\";\n");
      s = s.append("            is_shared = \"0\";\n");
      s = s.append("            vhdl_record_name = \"\";\n");
      s = s.append("            vhdl_record_type = \"\";\n");
      s = s.append("         }\n");
      s = s.append("         PORT clk\n");
      s = s.append("         {\n");
      s = s.append("            width = \"1\";\n");
      s = s.append("            width_expression = \"\";\n");
      s = s.append("            direction = \"input\";\n");
      s = s.append("            type = \"clk\";\n");
      s = s.append("            is_shared = \"0\";\n");
      s = s.append("            vhdl_record_name = \"\";\n");
      s = s.append("            vhdl_record_type = \"\";\n");
      s = s.append("         }\n");
      s = s.append("      }\n");
      s = s.append("      WIZARD_SCRIPT_ARGUMENTS \n");
      s = s.append("      {\n");
      s = s.append("         hdl_parameters \n");
      s = s.append("         {\n");
      s = s.append("         }\n");
      s = s.append("      }\n");
      s = s.append("      SIMULATION \n");
      s = s.append("      {\n");
      s = s.append("         DISPLAY \n");
      s = s.append("         {\n");
      s = s.append("         }\n");
      s = s.append("      }\n");
      // The slave description must agree with the top entity: an 8-bit address, 32-bit data, and
      // peripheral-controlled read and write wait states, the setting under which the generated
      // waitrequest stalls the master until the state machine answers.
      s = s.append("      SLAVE avalon_slave_0\n");
      s = s.append("      {\n");
      s = s.append("         SYSTEM_BUILDER_INFO \n");
      s = s.append("         {\n");
      s = s.append("            Bus_Type = \"avalon\";\n");
      s = s.append("            Address_Group = \"1\";\n");
      s = s.append("            Has_Clock = \"0\";\n");
      s = s.append("            Address_Width = \"8\";\n");
      s = s.append("            Address_Alignment = \"dynamic\";\n");
      s = s.append("            Data_Width = \"32\";\n");
      s = s.append("            Has_Base_Address = \"1\";\n");
      s = s.append("            Has_IRQ = \"0\";\n");
      s = s.append("            Setup_Time = \"0\";\n");
      s = s.append("            Hold_Time = \"0\";\n");
      s = s.append("            Read_Wait_States = \"peripheral_controlled\";\n");
      s = s.append("            Write_Wait_States = \"peripheral_controlled\";\n");
      s = s.append("            Read_Latency = \"0\";\n");
      s = s.append("            Maximum_Pending_Read_Transactions = \"0\";\n");
      s = s.append("            Active_CS_Through_Read_Latency = \"0\";\n");
      s = s.append("            Is_Printable_Device = \"0\";\n");
      s = s.append("            Is_Memory_Device = \"1\";\n");
      s = s.append("            Is_Readable = \"1\";\n");
      s = s.append("            Is_Writable = \"1\";\n");
      s = s.append("            Minimum_Uninterrupted_Run_Length = \"1\";\n");
      s = s.append("         }\n");
      s = s.append("         COMPONENT_BUILDER \n");
      s = s.append("         {\n");
      s = s.append("            AVS_SETTINGS \n");
      s = s.append("            {\n");
      s = s.append("               Setup_Value = \"0\";\n");
      s = s.append("               Read_Wait_Value = \"1\";\n");
      s = s.append("               Write_Wait_Value = \"1\";\n");
      s = s.append("               Hold_Value = \"0\";\n");
      s = s.append("               Timing_Units = \"cycles\";\n");
      s = s.append("               Read_Latency_Value = \"0\";\n");
      s = s.append("               Minimum_Arbitration_Shares = \"1\";\n");
      s = s.append("               Active_CS_Through_Read_Latency = \"0\";\n");
      s = s.append("               Max_Pending_Read_Transactions_Value = \"1\";\n");
      s = s.append("               Address_Alignment = \"dynamic\";\n");
      s = s.append("               Is_Printable_Device = \"0\";\n");
      s = s.append("               Interleave_Bursts = \"0\";\n");
      s = s.append("               interface_name = \"Avalon Slave\";\n");
      s = s.append("               external_wait = \"1\";\n");
      s = s.append("               Is_Memory_Device = \"1\";\n");
      s = s.append("            }\n");
      s = s.append("         }\n");
      s = s.append("         PORT_WIRING \n");
      s = s.append("         {\n");
      // Each bus port here matches a top entity port one for one in name, width and direction; the
      // active-low chipselect_n, read_n and write_n carry the _n types that mark them as driven
      // low when active.
      s = s.append("            PORT chipselect_n\n");
      s = s.append("            {\n");
      s = s.append("               width = \"1\";\n");
      s = s.append("               width_expression = \"\";\n");
      s = s.append("               direction = \"input\";\n");
      s = s.append("               type = \"chipselect_n\";\n");
      s = s.append("               is_shared = \"0\";\n");
      s = s.append("               vhdl_record_name = \"\";\n");
      s = s.append("               vhdl_record_type = \"\";\n");
      s = s.append("            }\n");
      s = s.append("            PORT read_n\n");
      s = s.append("            {\n");
      s = s.append("               width = \"1\";\n");
      s = s.append("               width_expression = \"\";\n");
      s = s.append("               direction = \"input\";\n");
      s = s.append("               type = \"read_n\";\n");
      s = s.append("               is_shared = \"0\";\n");
      s = s.append("               vhdl_record_name = \"\";\n");
      s = s.append("               vhdl_record_type = \"\";\n");
      s = s.append("            }\n");
      s = s.append("            PORT write_n\n");
      s = s.append("            {\n");
      s = s.append("               width = \"1\";\n");
      s = s.append("               width_expression = \"\";\n");
      s = s.append("               direction = \"input\";\n");
      s = s.append("               type = \"write_n\";\n");
      s = s.append("               is_shared = \"0\";\n");
      s = s.append("               vhdl_record_name = \"\";\n");
      s = s.append("               vhdl_record_type = \"\";\n");
      s = s.append("            }\n");
      s = s.append("            PORT waitrequest\n");
      s = s.append("            {\n");
      s = s.append("               width = \"1\";\n");
      s = s.append("               width_expression = \"\";\n");
      s = s.append("               direction = \"output\";\n");
      s = s.append("               type = \"waitrequest\";\n");
      s = s.append("               is_shared = \"0\";\n");
      s = s.append("               vhdl_record_name = \"\";\n");
      s = s.append("               vhdl_record_type = \"\";\n");
      s = s.append("            }\n");
      s = s.append("            PORT address\n");
      s = s.append("            {\n");
      s = s.append("               width = \"8\";\n");
      s = s.append("               width_expression = \"\";\n");
      s = s.append("               direction = \"input\";\n");
      s = s.append("               type = \"address\";\n");
      s = s.append("               is_shared = \"0\";\n");
      s = s.append("               vhdl_record_name = \"\";\n");
      s = s.append("               vhdl_record_type = \"\";\n");
      s = s.append("            }\n");
      s = s.append("            PORT writedata\n");
      s = s.append("            {\n");
      s = s.append("               width = \"32\";\n");
      s = s.append("               width_expression = \"\";\n");
      s = s.append("               direction = \"input\";\n");
      s = s.append("               type = \"writedata\";\n");
      s = s.append("               is_shared = \"0\";\n");
      s = s.append("               vhdl_record_name = \"\";\n");
      s = s.append("               vhdl_record_type = \"\";\n");
      s = s.append("            }\n");
      s = s.append("            PORT readdata\n");
      s = s.append("            {\n");
      s = s.append("               width = \"32\";\n");
      s = s.append("               width_expression = \"\";\n");
      s = s.append("               direction = \"output\";\n");
      s = s.append("               type = \"readdata\";\n");
      s = s.append("               is_shared = \"0\";\n");
      s = s.append("               vhdl_record_name = \"\";\n");
      s = s.append("               vhdl_record_type = \"\";\n");
      s = s.append("            }\n");
      s = s.append("         }\n");
      s = s.append("      }\n");
      s = s.append("   }\n");
      s = s.append("   USER_INTERFACE \n");
      s = s.append("   {\n");
      s = s.append("      USER_LABELS \n");
      s = s.append("      {\n");
      s = s.append("         name = \"fp_"+model.ProcName+"_periph\";\n");
      s = s.append("         technology = \"Unknown Group\";\n");
      s = s.append("      }\n");
      s = s.append("      WIZARD_UI the_wizard_ui\n");
      s = s.append("      {\n");
      s = s.append("         title = \"fp_"+model.ProcName+"_periph - {{ $MOD }}\";\n");
      s = s.append("         CONTEXT \n");
      s = s.append("         {\n");
      s = s.append("            H = \"WIZARD_SCRIPT_ARGUMENTS/hdl_parameters\";\n");
      s = s.append("            M = \"\";\n");
      s = s.append("            SBI_global_signals = \"SYSTEM_BUILDER_INFO\";\n");
      s = s.append("            SBI_avalon_slave_0 = \"SLAVE avalon_slave_0/SYSTEM_BUILDER_INFO\";\n");
      s = s.append("         }\n");
      s = s.append("         PAGES main\n");
      s = s.append("         {\n");
      s = s.append("            PAGE 1\n");
      s = s.append("            {\n");
      s = s.append("               align = \"left\";\n");
      s = s.append("               title = \"<b>fp_"+model.ProcName+"_periph 1.0</b> Settings\";\n");
      s = s.append("               layout = \"vertical\";\n");
      s = s.append("               TEXT \n");
      s = s.append("               {\n");
      s = s.append("                  title = \"Built on: 2008.05.05.12:54:17\";\n");
      s = s.append("               }\n");
      s = s.append("               TEXT \n");
      s = s.append("               {\n");
      s = s.append("                  title = \"Class name: fp_"+model.ProcName+"_periph\";\n");
      s = s.append("               }\n");
      s = s.append("               TEXT \n");
      s = s.append("               {\n");
      s = s.append("                  title = \"Class version: 1.0\";\n");
      s = s.append("               }\n");
      s = s.append("               TEXT \n");
      s = s.append("               {\n");
      s = s.append("                  title = \"Component name: fp_"+model.ProcName+"_periph\";\n");
      s = s.append("               }\n");
      s = s.append("               TEXT \n");
      s = s.append("               {\n");
      s = s.append("                  title = \"Component Group: Unknown Group\";\n");
      s = s.append("               }\n");
      s = s.append("            }\n");
      s = s.append("         }\n");
      s = s.append("      }\n");
      s = s.append("   }\n");
      s = s.append("   SOPC_Builder_Version = \"6.10\";\n");
      s = s.append("   COMPONENT_BUILDER \n");
      s = s.append("   {\n");
      s = s.append("      HDL_PARAMETERS \n");
      s = s.append("      {\n");
      s = s.append("      }\n");
      s = s.append("      SW_FILES \n");
      s = s.append("      {\n");
      s = s.append("      }\n");
      s = s.append("      built_on = \"2008.05.05.12:54:17\";\n");
      // CACHED_HDL_INFO repeats, for each HDL file, the ports of the entity it holds. Its
      // timestamp and tool fields are constant text, identical on every run, and only the names
      // and widths vary with the model.
      s = s.append("      CACHED_HDL_INFO \n");
      s = s.append("      {\n");

      // fifo_in
      fi = model.fin;
      // Input FIFO wrappers: every port is typed export, and din, dout and nbdata take largeur and
      // largeurnb from the node, 32 and 10 in the example model.
      for(i=0;i<model.nbin;i++)
      {
        s = s.append("         FILE fp_"+model.ProcName+"_fifo_"+fi.Name+".vhd\n");
        s = s.append("         {\n");
        s = s.append("            file_mod = \"Mon May 05 12:49:24 CEST 2008\";\n");
        s = s.append("            quartus_map_start = \"Mon May 05 12:49:29 CEST 2008\";\n");
        s = s.append("            quartus_map_finished = \"Mon May 05 12:49:39 CEST 2008\";\n");
        s = s.append("            WRAPPER fp_"+model.ProcName+"_fifo_"+fi.Name+"\n");
        s = s.append("            {\n");
        s = s.append("               CLASS fp_"+model.ProcName+"_fifo_"+fi.Name+"\n");
        s = s.append("               {\n");
        s = s.append("                  CB_GENERATOR \n");
        s = s.append("                  {\n");
        s = s.append("                     HDL_FILES \n");
        s = s.append("                     {\n");
        s = s.append("                        FILE \n");
        s = s.append("                        {\n");
        s = s.append("                           use_in_simulation = \"1\";\n");
        s = s.append("                           use_in_synthesis = \"1\";\n");
        s = s.append("                           type = \"\";\n");
        s = s.append("                           filepath = \"\";\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                     top_module_name = \"fp_"+model.ProcName+"_fifo_"+fi.Name+"\";\n");
        s = s.append("                     emit_system_h = \"0\";\n");
        s = s.append("                     LIBRARIES \n");
        s = s.append("                     {\n");
        s = s.append("                        library = \"ieee.std_logic_1164.all\";\n");
        s = s.append("                        library = \"ieee.std_logic_arith.all\";\n");
        s = s.append("                        library = \"ieee.std_logic_unsigned.all\";\n");
        s = s.append("                        library = \"altera_mf.all\";\n");
        s = s.append("                        library = \"std.standard.all\";\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  MODULE_DEFAULTS global_signals\n");
        s = s.append("                  {\n");
        s = s.append("                     class = \"fp_"+model.ProcName+"_fifo_"+fi.Name+"\";\n");
        s = s.append("                     class_version = \"1.0\";\n");
        s = s.append("                     SYSTEM_BUILDER_INFO \n");
        s = s.append("                     {\n");
        s = s.append("                        Instantiate_In_System_Module = \"1\";\n");
        s = s.append("                     }\n");
        s = s.append("                     SLAVE avalon_slave_0\n");
        s = s.append("                     {\n");
        s = s.append("                        SYSTEM_BUILDER_INFO \n");
        s = s.append("                        {\n");
        s = s.append("                           Bus_Type = \"avalon\";\n");
        s = s.append("                        }\n");
        s = s.append("                        PORT_WIRING \n");
        s = s.append("                        {\n");
        s = s.append("                           PORT rst\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT wr\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT full\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT din\n");
        s = s.append("                           {\n");
        // din, dout and nbdata use the same fifo fields that gen_fifo_mod prints, so a change to
        // those fields reaches the VHDL and this descriptor together.
        s = s.append("                              width = \"" + fi.largeur + "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT rd\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT empty\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT dout\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"" + fi.largeur + "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT nbdata\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"" + fi.largeurnb + "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                     PORT_WIRING \n");
        s = s.append("                     {\n");
        s = s.append("                        PORT clk\n");
        s = s.append("                        {\n");
        s = s.append("                           width = \"1\";\n");
        s = s.append("                           width_expression = \"\";\n");
        s = s.append("                           direction = \"input\";\n");
        s = s.append("                           type = \"clk\";\n");
        s = s.append("                           is_shared = \"0\";\n");
        s = s.append("                           vhdl_record_name = \"\";\n");
        s = s.append("                           vhdl_record_type = \"\";\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  USER_INTERFACE \n");
        s = s.append("                  {\n");
        s = s.append("                     USER_LABELS \n");
        s = s.append("                     {\n");
        s = s.append("                        name = \"fp_"+model.ProcName+"_fifo_"+fi.Name+"\";\n");
        s = s.append("                        technology = \"imported components\";\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  SOPC_Builder_Version = \"0.0\";\n");
        s = s.append("               }\n");
        s = s.append("            }\n");
        s = s.append("         }\n");
        fi= fi.next;
      }

      // fifo_out
      fo = model.fout;
      // Output FIFO wrappers repeat the input block unchanged, fed from fout; the two loops differ
      // only in the list they walk.
      for(i=0;i<model.nbout;i++)
      {
        s = s.append("         FILE fp_"+model.ProcName+"_fifo_"+fo.Name+".vhd\n");
        s = s.append("         {\n");
        s = s.append("            file_mod = \"Mon May 05 12:49:24 CEST 2008\";\n");
        s = s.append("            quartus_map_start = \"Mon May 05 12:49:29 CEST 2008\";\n");
        s = s.append("            quartus_map_finished = \"Mon May 05 12:49:39 CEST 2008\";\n");
        s = s.append("            WRAPPER fp_"+model.ProcName+"_fifo_"+fo.Name+"\n");
        s = s.append("            {\n");
        s = s.append("               CLASS fp_"+model.ProcName+"_fifo_"+fo.Name+"\n");
        s = s.append("               {\n");
        s = s.append("                  CB_GENERATOR \n");
        s = s.append("                  {\n");
        s = s.append("                     HDL_FILES \n");
        s = s.append("                     {\n");
        s = s.append("                        FILE \n");
        s = s.append("                        {\n");
        s = s.append("                           use_in_simulation = \"1\";\n");
        s = s.append("                           use_in_synthesis = \"1\";\n");
        s = s.append("                           type = \"\";\n");
        s = s.append("                           filepath = \"\";\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                     top_module_name = \"fp_"+model.ProcName+"_fifo_"+fo.Name+"\";\n");
        s = s.append("                     emit_system_h = \"0\";\n");
        s = s.append("                     LIBRARIES \n");
        s = s.append("                     {\n");
        s = s.append("                        library = \"ieee.std_logic_1164.all\";\n");
        s = s.append("                        library = \"ieee.std_logic_arith.all\";\n");
        s = s.append("                        library = \"ieee.std_logic_unsigned.all\";\n");
        s = s.append("                        library = \"altera_mf.all\";\n");
        s = s.append("                        library = \"std.standard.all\";\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  MODULE_DEFAULTS global_signals\n");
        s = s.append("                  {\n");
        s = s.append("                     class = \"fp_"+model.ProcName+"_fifo_"+fo.Name+"\";\n");
        s = s.append("                     class_version = \"1.0\";\n");
        s = s.append("                     SYSTEM_BUILDER_INFO \n");
        s = s.append("                     {\n");
        s = s.append("                        Instantiate_In_System_Module = \"1\";\n");
        s = s.append("                     }\n");
        s = s.append("                     SLAVE avalon_slave_0\n");
        s = s.append("                     {\n");
        s = s.append("                        SYSTEM_BUILDER_INFO \n");
        s = s.append("                        {\n");
        s = s.append("                           Bus_Type = \"avalon\";\n");
        s = s.append("                        }\n");
        s = s.append("                        PORT_WIRING \n");
        s = s.append("                        {\n");
        s = s.append("                           PORT rst\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT wr\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT full\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT din\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"" + fo.largeur + "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT rd\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT empty\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT dout\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \""+fo.largeur+"\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT nbdata\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"" +fo.largeurnb+"\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                     PORT_WIRING \n");
        s = s.append("                     {\n");
        s = s.append("                        PORT clk\n");
        s = s.append("                        {\n");
        s = s.append("                           width = \"1\";\n");
        s = s.append("                           width_expression = \"\";\n");
        s = s.append("                           direction = \"input\";\n");
        s = s.append("                           type = \"clk\";\n");
        s = s.append("                           is_shared = \"0\";\n");
        s = s.append("                           vhdl_record_name = \"\";\n");
        s = s.append("                           vhdl_record_type = \"\";\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  USER_INTERFACE \n");
        s = s.append("                  {\n");
        s = s.append("                     USER_LABELS \n");
        s = s.append("                     {\n");
        s = s.append("                        name = \"fp_"+model.ProcName+"_fifo_"+fo.Name+"\";\n");
        s = s.append("                        technology = \"imported components\";\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  SOPC_Builder_Version = \"0.0\";\n");
        s = s.append("               }\n");
        s = s.append("            }\n");
        s = s.append("         }\n");
        fo = fo.next;
      }
      
        // The interface entry lists the bus ports with their Avalon types, then the per-FIFO,
        // status and control ports as export, with the directions of fp_<ProcName>_if: ctrl is an
        // output and status an input.
        s = s.append("         FILE fp_"+model.ProcName+"_if.vhd\n");
        s = s.append("         {\n");
        s = s.append("            file_mod = \"Mon May 05 12:49:24 CEST 2008\";\n");
        s = s.append("            quartus_map_start = \"Mon May 05 12:50:03 CEST 2008\";\n");
        s = s.append("            quartus_map_finished = \"Mon May 05 12:50:10 CEST 2008\";\n");
        s = s.append("            #found 1 valid modules\n");
        s = s.append("            WRAPPER fp_"+model.ProcName+"_if\n");
        s = s.append("            {\n");
        s = s.append("               CLASS fp_"+model.ProcName+"_if\n");
        s = s.append("               {\n");
        s = s.append("                  CB_GENERATOR \n");
        s = s.append("                  {\n");
        s = s.append("                     HDL_FILES \n");
        s = s.append("                     {\n");
        s = s.append("                        FILE \n");
        s = s.append("                        {\n");
        s = s.append("                           use_in_simulation = \"1\";\n");
        s = s.append("                           use_in_synthesis = \"1\";\n");
        s = s.append("                           type = \"\";\n");
        s = s.append("                           filepath = \"\";\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                     top_module_name = \"fp_"+model.ProcName+"_if\";\n");
        s = s.append("                     emit_system_h = \"0\";\n");
        s = s.append("                     LIBRARIES \n");
        s = s.append("                     {\n");
        s = s.append("                        library = \"ieee.std_logic_1164.all\";\n");
        s = s.append("                        library = \"ieee.std_logic_unsigned.all\";\n");
        s = s.append("                        library = \"std.standard.all\";\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  MODULE_DEFAULTS global_signals\n");
        s = s.append("                  {\n");
        s = s.append("                     class = \"fp_"+model.ProcName+"_if\";\n");
        s = s.append("                     class_version = \"1.0\";\n");
        s = s.append("                     SYSTEM_BUILDER_INFO \n");
        s = s.append("                     {\n");
        s = s.append("                        Instantiate_In_System_Module = \"1\";\n");
        s = s.append("                     }\n");
        s = s.append("                     SLAVE avalon_slave_0\n");
        s = s.append("                     {\n");
        s = s.append("                        SYSTEM_BUILDER_INFO \n");
        s = s.append("                        {\n");
        s = s.append("                           Bus_Type = \"avalon\";\n");
        s = s.append("                        }\n");
        s = s.append("                        PORT_WIRING \n");
        s = s.append("                        {\n");
        s = s.append("                           PORT rst\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT chipselect_n\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"chipselect_n\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT read_n\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"read_n\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT write_n\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"write_n\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT waitrequest\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"waitrequest\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT address\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"8\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"address\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT writedata\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"32\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"writedata\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT readdata\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"32\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"readdata\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");

        // Same per-FIFO port names and widths as gen_fifo_if declares, input FIFOs first, then
        // output FIFOs.
        fi = model.fin;
        for(i=0;i<model.nbin;i++)
        {
        s = s.append("                           PORT in_fifo"+i+"_wr\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT in_fifo"+i+"_nbdata\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"" + fi.largeurnb + "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT in_fifo"+i+"_din\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"" + fi.largeur + "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        fi = fi.next;
        }
        fo = model.fout;
        for(i=0;i<model.nbout;i++)
        {
        s = s.append("                           PORT out_fifo"+i+"_rd\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT out_fifo"+i+"_nbdata\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"" + fo.largeurnb + "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT out_fifo"+i+"_dout\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"" + fo.largeur + "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        fo = fo.next;
        }

        s = s.append("                           PORT status\n");
        s = s.append("                           {\n");
        // status and ctrl widths are printed as the raw model widths, 16 in the example; at width
        // 1 this says 1 while the VHDL declares a plain std_logic.
        s = s.append("                              width = \"" + model.user_status + "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");

        s = s.append("                           PORT ctrl\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"" + model.user_ctrl + "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                     PORT_WIRING \n");
        s = s.append("                     {\n");
        s = s.append("                        PORT clk\n");
        s = s.append("                        {\n");
        s = s.append("                           width = \"1\";\n");
        s = s.append("                           width_expression = \"\";\n");
        s = s.append("                           direction = \"input\";\n");
        s = s.append("                           type = \"clk\";\n");
        s = s.append("                           is_shared = \"0\";\n");
        s = s.append("                           vhdl_record_name = \"\";\n");
        s = s.append("                           vhdl_record_type = \"\";\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  USER_INTERFACE \n");
        s = s.append("                  {\n");
        s = s.append("                     USER_LABELS \n");
        s = s.append("                     {\n");
        s = s.append("                        name = \"fp_"+model.ProcName+"_if\";\n");
        s = s.append("                        technology = \"imported components\";\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  SOPC_Builder_Version = \"0.0\";\n");
        s = s.append("               }\n");
        s = s.append("            }\n");
        s = s.append("         }\n");

        // The user design entry reverses the interface directions: ctrl is an input and status an
        // output, as in the skeleton from gen_usr_design.
        s = s.append("         FILE fp_"+model.ProcName+"_usr_design.vhd\n");
        s = s.append("         {\n");
        s = s.append("            file_mod = \"Mon May 05 12:49:24 CEST 2008\";\n");
        s = s.append("            quartus_map_start = \"Mon May 05 12:50:21 CEST 2008\";\n");
        s = s.append("            quartus_map_finished = \"Mon May 05 12:50:59 CEST 2008\";\n");
        s = s.append("            #found 1 valid modules\n");
        s = s.append("            WRAPPER fp_"+model.ProcName+"_usr_design\n");
        s = s.append("            {\n");
        s = s.append("               CLASS fp_"+model.ProcName+"_usr_design\n");
        s = s.append("               {\n");
        s = s.append("                  CB_GENERATOR \n");
        s = s.append("                  {\n");
        s = s.append("                     HDL_FILES \n");
        s = s.append("                     {\n");
        s = s.append("                        FILE \n");
        s = s.append("                        {\n");
        s = s.append("                           use_in_simulation = \"1\";\n");
        s = s.append("                           use_in_synthesis = \"1\";\n");
        s = s.append("                           type = \"\";\n");
        s = s.append("                           filepath = \"\";\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                     top_module_name = \"fp_"+model.ProcName+"_usr_design\";\n");
        s = s.append("                     emit_system_h = \"0\";\n");
        s = s.append("                     LIBRARIES \n");
        s = s.append("                     {\n");
        s = s.append("                        library = \"ieee.std_logic_1164.all\";\n");
        s = s.append("                        library = \"ieee.std_logic_unsigned.all\";\n");
        s = s.append("                        library = \"std.standard.all\";\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  MODULE_DEFAULTS global_signals\n");
        s = s.append("                  {\n");
        s = s.append("                     class = \"fp_"+model.ProcName+"_usr_design\";\n");
        s = s.append("                     class_version = \"1.0\";\n");
        s = s.append("                     SYSTEM_BUILDER_INFO \n");
        s = s.append("                     {\n");
        s = s.append("                        Instantiate_In_System_Module = \"1\";\n");
        s = s.append("                     }\n");
        s = s.append("                     SLAVE avalon_slave_0\n");
        s = s.append("                     {\n");
        s = s.append("                        SYSTEM_BUILDER_INFO \n");
        s = s.append("                        {\n");
        s = s.append("                           Bus_Type = \"avalon\";\n");
        s = s.append("                        }\n");
        s = s.append("                        PORT_WIRING \n");
        s = s.append("                        {\n");
        s = s.append("                           PORT rst\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        // Lists in_fifo rd, empty and dout for each input FIFO, then out_fifo din, wr and full for
        // each output FIFO, the same set the skeleton declares.
        fi = model.fin;
        for(i=0;i<model.nbin;i++)
        {
        s = s.append("                           PORT in_fifo"+i+"_rd\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT in_fifo"+i+"_empty\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT in_fifo"+i+"_dout\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \""+fi.largeur+ "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        fi = fi.next;
        }
        fo = model.fout;
        for(i=0;i<model.nbout;i++)
        {
        s = s.append("                           PORT out_fifo"+i+"_din\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \""+fo.largeur+ "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT out_fifo"+i+"_wr\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT out_fifo"+i+"_full\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        fo = fo.next;
        }

        s = s.append("                           PORT ctrl\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"" + model.user_ctrl + "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT status\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"" + model.user_status + "\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"export\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                     PORT_WIRING \n");
        s = s.append("                     {\n");
        s = s.append("                        PORT clk\n");
        s = s.append("                        {\n");
        s = s.append("                           width = \"1\";\n");
        s = s.append("                           width_expression = \"\";\n");
        s = s.append("                           direction = \"input\";\n");
        s = s.append("                           type = \"clk\";\n");
        s = s.append("                           is_shared = \"0\";\n");
        s = s.append("                           vhdl_record_name = \"\";\n");
        s = s.append("                           vhdl_record_type = \"\";\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  USER_INTERFACE \n");
        s = s.append("                  {\n");
        s = s.append("                     USER_LABELS \n");
        s = s.append("                     {\n");
        s = s.append("                        name = \"fp_"+model.ProcName+"_usr_design\";\n");
        s = s.append("                        technology = \"imported components\";\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  SOPC_Builder_Version = \"0.0\";\n");
        s = s.append("               }\n");
        s = s.append("            }\n");
        s = s.append("         }\n");

        // The top entity entry carries only the bus ports in its slave and reset and clk in its
        // wiring, since every FIFO and user signal is internal to it.
        s = s.append("         FILE fp_"+model.ProcName+"_periph.vhd\n");
        s = s.append("         {\n");
        s = s.append("            file_mod = \"Mon May 05 12:53:57 CEST 2008\";\n");
        s = s.append("            quartus_map_start = \"Mon May 05 12:53:57 CEST 2008\";\n");
        s = s.append("            quartus_map_finished = \"Mon May 05 12:54:06 CEST 2008\";\n");
        s = s.append("            WRAPPER fp_"+model.ProcName+"_periph\n");
        s = s.append("            {\n");
        s = s.append("               CLASS fp_"+model.ProcName+"_periph\n");
        s = s.append("               {\n");
        s = s.append("                  CB_GENERATOR \n");
        s = s.append("                  {\n");
        s = s.append("                     HDL_FILES \n");
        s = s.append("                     {\n");
        s = s.append("                        FILE \n");
        s = s.append("                        {\n");
        s = s.append("                           use_in_simulation = \"1\";\n");
        s = s.append("                           use_in_synthesis = \"1\";\n");
        s = s.append("                           type = \"\";\n");
        s = s.append("                           filepath = \"\";\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                     top_module_name = \"fp_"+model.ProcName+"_periph\";\n");
        s = s.append("                     emit_system_h = \"0\";\n");
        s = s.append("                     LIBRARIES \n");
        s = s.append("                     {\n");
        s = s.append("                        library = \"ieee.std_logic_1164.all\";\n");
        s = s.append("                        library = \"ieee.std_logic_unsigned.all\";\n");
        s = s.append("                        library = \"std.standard.all\";\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  MODULE_DEFAULTS global_signals\n");
        s = s.append("                  {\n");
        s = s.append("                     class = \"fp_"+model.ProcName+"_periph\";\n");
        s = s.append("                     class_version = \"1.0\";\n");
        s = s.append("                     SYSTEM_BUILDER_INFO \n");
        s = s.append("                     {\n");
        s = s.append("                        Instantiate_In_System_Module = \"1\";\n");
        s = s.append("                     }\n");
        s = s.append("                     SLAVE avalon_slave_0\n");
        s = s.append("                     {\n");
        s = s.append("                        SYSTEM_BUILDER_INFO \n");
        s = s.append("                        {\n");
        s = s.append("                           Bus_Type = \"avalon\";\n");
        s = s.append("                        }\n");
        s = s.append("                        PORT_WIRING \n");
        s = s.append("                        {\n");
        s = s.append("                           PORT chipselect_n\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"chipselect_n\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT read_n\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"read_n\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT write_n\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"write_n\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT waitrequest\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"1\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"waitrequest\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT address\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"8\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"address\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT writedata\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"32\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"input\";\n");
        s = s.append("                              type = \"writedata\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                           PORT readdata\n");
        s = s.append("                           {\n");
        s = s.append("                              width = \"32\";\n");
        s = s.append("                              width_expression = \"\";\n");
        s = s.append("                              direction = \"output\";\n");
        s = s.append("                              type = \"readdata\";\n");
        s = s.append("                              is_shared = \"0\";\n");
        s = s.append("                              vhdl_record_name = \"\";\n");
        s = s.append("                              vhdl_record_type = \"\";\n");
        s = s.append("                           }\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                     PORT_WIRING \n");
        s = s.append("                     {\n");
        s = s.append("                        PORT reset\n");
        s = s.append("                        {\n");
        s = s.append("                           width = \"1\";\n");
        s = s.append("                           width_expression = \"\";\n");
        s = s.append("                           direction = \"input\";\n");
        s = s.append("                           type = \"reset\";\n");
        s = s.append("                           is_shared = \"0\";\n");
        s = s.append("                           vhdl_record_name = \"\";\n");
        s = s.append("                           vhdl_record_type = \"\";\n");
        s = s.append("                        }\n");
        s = s.append("                        PORT clk\n");
        s = s.append("                        {\n");
        s = s.append("                           width = \"1\";\n");
        s = s.append("                           width_expression = \"\";\n");
        s = s.append("                           direction = \"input\";\n");
        s = s.append("                           type = \"clk\";\n");
        s = s.append("                           is_shared = \"0\";\n");
        s = s.append("                           vhdl_record_name = \"\";\n");
        s = s.append("                           vhdl_record_type = \"\";\n");
        s = s.append("                        }\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  USER_INTERFACE \n");
        s = s.append("                  {\n");
        s = s.append("                     USER_LABELS \n");
        s = s.append("                     {\n");
        s = s.append("                        name = \"fp_"+model.ProcName+"_periph\";\n");
        s = s.append("                        technology = \"imported components\";\n");
        s = s.append("                     }\n");
        s = s.append("                  }\n");
        s = s.append("                  SOPC_Builder_Version = \"0.0\";\n");
        s = s.append("               }\n");
        s = s.append("            }\n");
        s = s.append("         }\n");
        s = s.append("      }\n");
        s = s.append("   }\n");
        // cb_generator.pl is named as the generator program; gen_fifo_periph copies that script
        // next to class.ptf instead of generating it.
        s = s.append("   ASSOCIATED_FILES \n");
        s = s.append("   {\n");
        s = s.append("      Add_Program = \"the_wizard_ui\";\n");
        s = s.append("      Edit_Program = \"the_wizard_ui\";\n");
        s = s.append("      Generator_Program = \"cb_generator.pl\";\n");
        s = s.append("   }\n");
        s = s.append("}\n");

        // gen_fifo_periph writes the returned text to class.ptf in the coprocessor directory.
        return s;
    }
        
    /**
     * Computes rep_comp from the model, creates its hdl/ folder, then writes one wrapper file per
     * FIFO, the interface file, class.ptf and finally the top entity fp_<ProcName>_periph that it
     * assembles meanwhile in s. It then has Environment copy the generator script, builds the C
     * driver header and source once, and writes them into each CPU's software directory together
     * with copies of io32.h and io32.c.
     */
    public static void gen_fifo_periph(MiniModel model){
        int i;
        StringBuffer sfifo_mod = new StringBuffer();
        StringBuffer sfifo_if = new StringBuffer();
        StringBuffer sptf = new StringBuffer();
        String commandLine = "";
        rep_work = model.WorkSpace + "/";
        rep_projet = model.ProjectName + "/";
        rep_copro = "fifo_periph_"+model.ProcName + "/";
        // Example from main: ./vhdl/ plus Projet1/ plus rep_design plus fifo_periph_Copro1/, with
        // the VHDL under its hdl/ folder.
        rep_comp = rep_work + rep_projet + rep_design + rep_copro;
        // Creation du rep
        File dir = new File(rep_comp + rep_vhdl);
        // mkdirs also creates every missing parent, so the whole project tree appears on the first
        // run; gen_fichier cannot create directories itself.
        dir.mkdirs();
        // s accumulates the top entity in VHDL order: ports, component declarations, signals, then
        // instances. The loops below also write side files, but what they append to s must stay in
        // this order.
        StringBuffer s = new StringBuffer();
        s = s.append("library ieee;\n");
        s = s.append("use ieee.std_logic_1164.all;\n");
        s = s.append("use ieee.std_logic_unsigned.all;\n");
        // The top entity exposes only the Avalon slave ports plus reset and clk; every FIFO,
        // status and control signal stays internal.
        s = s.append("entity fp_" + model.ProcName + "_periph is\n");
        s = s.append("  port (\n");
        s = s.append("   reset          : in std_logic;\n");
        s = s.append("   clk            : in std_logic;\n");
        s = s.append("   chipselect_n   : in std_logic;\n");
        s = s.append("   read_n         : in std_logic;\n");
        s = s.append("   write_n        : in std_logic;\n");
        s = s.append("   waitrequest    : out std_logic;\n");
        s = s.append("   address        : in std_logic_vector(7 DOWNTO 0);\n");
        s = s.append("   writedata      : in std_logic_vector(31 DOWNTO 0);\n");
        s = s.append("   readdata       : out std_logic_vector(31 DOWNTO 0));\n");
        s = s.append("end fp_" + model.ProcName + "_periph;\n");
        s = s.append("architecture RTL of fp_" + model.ProcName + "_periph is\n");
        // fi and fo are reset to the list heads before each walk below, because the previous walk
        // left them at the end of the list or at null.
        fifo fi = model.fin;
          // This loop runs until null rather than nbin times: it writes each FIFO's wrapper and
          // appends a matching component declaration. The ports are listed in a different order
          // from gen_fifo_mod's entity, which is allowed because default binding matches ports by
          // name.
          while(fi!=null){
            sfifo_mod = gen_fifo_mod(fi,model.ProcName);
            gen_fichier(rep_comp + rep_vhdl + "fp_" + model.ProcName + "_fifo_" + fi.Name +".vhd",sfifo_mod);
            s = s.append("  component fp_" + model.ProcName + "_fifo_" + fi.Name + " is \n");
            s = s.append("   port\n");
            s = s.append("    ( clk    : in  std_logic;\n");
            s = s.append("      rst    : in  std_logic;\n");
            s = s.append("      rd     : in  std_logic;\n");
            s = s.append("      wr     : in  std_logic;\n");
            s = s.append("      din    : in  std_logic_vector(" + fi.largeurmoinsun + " downto 0);\n");
            s = s.append("      dout   : out std_logic_vector(" + fi.largeurmoinsun + " downto 0);\n");
            s = s.append("      full   : out std_logic;\n");
            s = s.append("      empty  : out std_logic;\n");
            s = s.append("      nbdata : buffer std_logic_vector(" + fi.largeurnbmoinsun + " downto 0));\n");
            s = s.append("  end component;\n");
            fi=fi.next;
          }
          fifo fo = model.fout;
          // Same for output FIFOs, walked to the end of the fout list.
          while(fo!=null){
            sfifo_mod = gen_fifo_mod(fo,model.ProcName);
            gen_fichier(rep_comp + rep_vhdl + "fp_" + model.ProcName + "_fifo_" + fo.Name +".vhd",sfifo_mod);
            s = s.append("  component fp_" + model.ProcName + "_fifo_" + fo.Name + " is \n");
            s = s.append("   port\n");
            s = s.append("    ( clk    : in  std_logic;\n");
            s = s.append("      rst    : in  std_logic;\n");
            s = s.append("      rd     : in  std_logic;\n");
            s = s.append("      wr     : in  std_logic;\n");
            s = s.append("      din    : in  std_logic_vector(" + fo.largeurmoinsun + " downto 0);\n");
            s = s.append("      dout   : out std_logic_vector(" + fo.largeurmoinsun + " downto 0);\n");
            s = s.append("      full   : out std_logic;\n");
            s = s.append("      empty  : out std_logic;\n");
            s = s.append("      nbdata : buffer std_logic_vector(" + fo.largeurnbmoinsun + " downto 0));\n");
            s = s.append("  end component;\n");
            fo=fo.next;
          }
        // The interface file and class.ptf depend only on the model, not on s, so writing them
        // before the top entity is finished is harmless.
        sfifo_if = gen_fifo_if(model);
        gen_fichier(rep_comp + rep_vhdl + "fp_"+ model.ProcName+"_if.vhd",sfifo_if);
        sptf = gen_ptf(model);
        gen_fichier(rep_comp + "class.ptf",sptf);
        
        // This declaration must match the entity from gen_fifo_if in every port name, direction
        // and width, including the std_logic or vector choice for status and ctrl.
        s = s.append("  component fp_" + model.ProcName + "_if is\n");
        s = s.append("   port (\n");
        s = s.append("    rst              : in std_logic;\n");
        s = s.append("    clk              : in std_logic;\n");
        s = s.append("    chipselect_n     : in std_logic;\n");
        s = s.append("    read_n           : in std_logic;\n");
        s = s.append("    write_n          : in std_logic;\n");
        s = s.append("    waitrequest      : out std_logic;\n");
        s = s.append("    address          : in std_logic_vector(7 DOWNTO 0);\n");
        s = s.append("    writedata        : in std_logic_vector(31 DOWNTO 0);\n");
        s = s.append("    readdata         : out std_logic_vector(31 DOWNTO 0);\n");
        // Ports here are listed wr, nbdata, din for inputs and nbdata, rd, dout for outputs, while
        // the entity lists output rd before nbdata; binding by name makes the order irrelevant.
        fi = model.fin;
        for (i = 0;i<model.nbin;i++){
            s = s.append("    in_fifo"+i+"_wr      : out std_logic;\n");
            s = s.append("    in_fifo"+i+"_nbdata  : in std_logic_vector("+fi.largeurnbmoinsun+" downto 0);\n");
            s = s.append("    in_fifo"+i+"_din     : out std_logic_vector("+fi.largeurmoinsun+" downto 0);\n");
            fi=fi.next;
        }
        fo = model.fout;
        for (i = 0;i<model.nbout;i++) {
            s = s.append("    out_fifo"+i+"_nbdata : in std_logic_vector("+fo.largeurnbmoinsun+" downto 0);\n");
            s = s.append("    out_fifo"+i+"_rd     : out std_logic;\n");
            s = s.append("    out_fifo"+i+"_dout   : in std_logic_vector("+fo.largeurmoinsun+" downto 0);\n");
            fo=fo.next;
        }
        // fifo_status preciser la taille du status.
        i = model.user_status-1;
        // i is reused as the top index of status here and of ctrl below; 0 selects the std_logic
        // form, as in gen_fifo_if.
        if(i==0){
        s = s.append("    status           : in std_logic;\n");
        }
        else{
        s = s.append("    status           : in std_logic_vector("+i+" downto 0);\n");
        }
        i = model.user_ctrl -1;
        if(i == 0){
        s = s.append("    ctrl             : out std_logic);\n");
        }
        else{
        s = s.append("    ctrl             : out std_logic_vector("+i+" downto 0));\n");
        }
        s = s.append("  end component;\n");
        // definition du composant design utilisateur
        s = s.append("  component fp_" + model.ProcName + "_usr_design is\n");
        // The user design component mirrors the entity gen_usr_design writes and must change with
        // it.
        s = s.append("    port (\n");
        s = s.append("    rst             : in  std_logic;\n");
        s = s.append("    clk             : in  std_logic;\n");
        fi = model.fin;
        for(i=0;i<model.nbin;i++){
            s = s.append("    in_fifo"+i+"_rd     : out std_logic;\n");
            s = s.append("    in_fifo"+i+"_empty  : in std_logic;\n");
            s = s.append("    in_fifo"+i+"_dout   : in std_logic_vector("+fi.largeurmoinsun+" downto 0);\n");
            fi = fi.next;
        }
        fo = model.fout;
        for(i=0;i<model.nbout;i++){
            s = s.append("    out_fifo"+i+"_wr    : out std_logic;\n");
            s = s.append("    out_fifo"+i+"_full  : in std_logic;\n");
            s = s.append("    out_fifo"+i+"_din   : out std_logic_vector("+fo.largeurmoinsun+" downto 0);\n");
            fo = fo.next;
        }
        // Here status is an output and ctrl an input, the reverse of the interface component,
        // because the user design drives status and receives ctrl.
        i = model.user_status-1;
        if(i==0){
            s = s.append("    status          : out std_logic;\n");
        }
        else{
            s = s.append("    status          : out std_logic_vector("+i+" downto 0);\n");
        }
        i = model.user_ctrl-1;
        if(i==0){
            s = s.append("    ctrl            : in  std_logic);\n");
        }
        else{
            s = s.append("    ctrl            : in  std_logic_vector("+i+" downto 0));\n");
        }
          
        s = s.append("  end component;\n");
        // Seven signals per FIFO, named by role and index, carry traffic among the interface, the
        // FIFO instances and the user design. Input FIFO i is written by the interface through wr
        // and din and read by the user design through rd, empty and dout; output FIFO i is written
        // by the user through wr, din and full and read by the interface through rd and dout; each
        // nbdata goes to the interface.
        fi = model.fin;
        for(i=0;i<model.nbin;i++){
          s = s.append("  signal in_fifo"+i+"_rd     : std_logic;\n");
          s = s.append("  signal in_fifo"+i+"_wr     : std_logic;\n");
          s = s.append("  signal in_fifo"+i+"_din    : std_logic_vector("+fi.largeurmoinsun+" downto 0);\n");
          s = s.append("  signal in_fifo"+i+"_dout   : std_logic_vector("+fi.largeurmoinsun+" downto 0);\n");
          s = s.append("  signal in_fifo"+i+"_full   : std_logic;\n");
          s = s.append("  signal in_fifo"+i+"_empty  : std_logic;\n");
          s = s.append("  signal in_fifo"+i+"_nbdata : std_logic_vector("+fi.largeurnbmoinsun+" downto 0);\n");
          fi = fi.next;
        }
        fo = model.fout;
        for(i=0;i<model.nbout;i++){
          s = s.append("  signal out_fifo"+i+"_rd    : std_logic;\n");
          s = s.append("  signal out_fifo"+i+"_wr    : std_logic;\n");
          s = s.append("  signal out_fifo"+i+"_din   : std_logic_vector("+fo.largeurmoinsun+" downto 0);\n");
          s = s.append("  signal out_fifo"+i+"_dout  : std_logic_vector("+fo.largeurmoinsun+" downto 0);\n");
          s = s.append("  signal out_fifo"+i+"_full  : std_logic;\n");
          s = s.append("  signal out_fifo"+i+"_empty : std_logic;\n");
          s = s.append("  signal out_fifo"+i+"_nbdata: std_logic_vector("+fo.largeurnbmoinsun+" downto 0);\n");
          fo = fo.next;
        }
        // A single status signal and a single ctrl signal link the user design to the interface,
        // in the same width form as both component declarations.
        i = model.user_status -1;
        if(i==0){
            s = s.append("  signal status          : std_logic;\n");
        }
        else{
            s = s.append("  signal status          : std_logic_vector("+i+" downto 0);\n");
        }
        i = model.user_ctrl -1;
        if(i==0){
            s = s.append("  signal ctrl            : std_logic;\n");
        }
        else{
            s = s.append("  signal ctrl            : std_logic_vector("+i+" downto 0);\n");
        }
        s = s.append("begin\n");
        // The interface instance passes the top entity's bus ports straight through, then binds
        // each FIFO's count, strobe and data signals by index; status and ctrl close the map.
        s = s.append("  fifo_if_1: fp_" + model.ProcName + "_if\n");
        s = s.append("    port map (\n");
        s = s.append("      rst              => reset,\n");
        s = s.append("      clk              => clk,\n");
        s = s.append("      chipselect_n     => chipselect_n,\n");
        s = s.append("      read_n           => read_n,\n");
        s = s.append("      write_n          => write_n,\n");
        s = s.append("      waitrequest      => waitrequest,\n");
        s = s.append("      address          => address,\n");
        s = s.append("      writedata        => writedata,\n");
        s = s.append("      readdata         => readdata,\n");
        // These maps use only the index i, not the node, so no list walk is needed; the signal
        // names alone fix which FIFO each port reaches.
        for(i=0;i<model.nbin;i++){
          s = s.append("      in_fifo"+i+"_nbdata  => in_fifo"+i+"_nbdata,\n");
          s = s.append("      in_fifo"+i+"_wr      => in_fifo"+i+"_wr,\n");
          s = s.append("      in_fifo"+i+"_din     => in_fifo"+i+"_din,\n");
        }
        for(i=0;i<model.nbout;i++){
          s = s.append("      out_fifo"+i+"_nbdata => out_fifo"+i+"_nbdata,\n");
          s = s.append("      out_fifo"+i+"_rd     => out_fifo"+i+"_rd,\n");
          s = s.append("      out_fifo"+i+"_dout   => out_fifo"+i+"_dout,\n");
        }
        s = s.append("      status           => status,\n");
        s = s.append("      ctrl             => ctrl\n");
        s = s.append("    );\n");
        // Instances entrees
        fi = model.fin;
        // One instance per input FIFO, labeled in_fifo<i> and typed after the node's Name, so the
        // i-th node of fin drives the in_fifo<i> signals; all instances share clk and reset.
        for(i=0;i<model.nbin;i++){
          s = s.append("  in_fifo"+i+": fp_" + model.ProcName + "_fifo_" + fi.Name + "\n");
          s = s.append("    port map (\n");
          s = s.append("      clk    => clk,\n");
          s = s.append("      rst    => reset,\n");
          s = s.append("      rd     => in_fifo"+i+"_rd,\n");
          s = s.append("      wr     => in_fifo"+i+"_wr,\n");
          s = s.append("      din    => in_fifo"+i+"_din,\n");
          s = s.append("      dout   => in_fifo"+i+"_dout,\n");
          s = s.append("      full   => in_fifo"+i+"_full,\n");
          s = s.append("      empty  => in_fifo"+i+"_empty,\n");
          s = s.append("      nbdata => in_fifo"+i+"_nbdata);\n");
          fi = fi.next ;
        }
        // Instances sorties
        fo = model.fout;
        // Output instances follow the same pattern with the out_fifo<i> signals and the i-th node
        // of fout.
        for(i=0;i<model.nbout;i++){
          s = s.append("  out_fifo"+i+": fp_" + model.ProcName + "_fifo_" + fo.Name + "\n");
          s = s.append("    port map (\n");
          s = s.append("      clk    => clk,\n");
          s = s.append("      rst    => reset,\n");
          s = s.append("      rd     => out_fifo"+i+"_rd,\n");
          s = s.append("      wr     => out_fifo"+i+"_wr,\n");
          s = s.append("      din    => out_fifo"+i+"_din,\n");
          s = s.append("      dout   => out_fifo"+i+"_dout,\n");
          s = s.append("      full   => out_fifo"+i+"_full,\n");
          s = s.append("      empty  => out_fifo"+i+"_empty,\n");
          s = s.append("      nbdata => out_fifo"+i+"_nbdata);\n");
          fo = fo.next;
        }
        // The user design instance gets the read side of the input FIFOs and the write side of the
        // output FIFOs, with ctrl from and status to the interface.
        s = s.append("  usr : fp_" + model.ProcName + "_usr_design\n");
        s = s.append("    port map (\n");
		s = s.append("       rst           => reset,\n");
		s = s.append("       clk           => clk,\n");
        // Named association lets this map list ctrl before status although the component declares
        // status first.
        for(i=0;i<model.nbin;i++){
		s = s.append("      in_fifo"+i+"_rd    => in_fifo"+i+"_rd,\n");
		s = s.append("      in_fifo"+i+"_empty => in_fifo"+i+"_empty,\n");
		s = s.append("      in_fifo"+i+"_dout  => in_fifo"+i+"_dout,\n");
        }
        for(i=0;i<model.nbout;i++){
		s = s.append("      out_fifo"+i+"_din  => out_fifo"+i+"_din,\n");
		s = s.append("      out_fifo"+i+"_wr   => out_fifo"+i+"_wr,\n");
		s = s.append("      out_fifo"+i+"_full => out_fifo"+i+"_full,\n");
        }
		s = s.append("      ctrl           => ctrl,\n");
		s = s.append("      status         => status);\n");
		s = s.append("end RTL;");

        // The top entity is written last, once every component, signal and instance has been
        // appended.
        gen_fichier(rep_comp + rep_vhdl +"fp_"+ model.ProcName + "_periph.vhd",s);

        // Cas special pour le cb_generator que je ne sais pas generer.
        commandLine = "cp ./vhdl_static/cb_generator.pl " +rep_comp;
        // The source path ./vhdl_static/ is relative to the process working directory, so the
        // program must run from the directory that holds it; main calls
        // Environment.flushExecuteCmd after both generations.
        Environment.executeCmd(commandLine,false);
        // Creation du fichier driver ou de la lib !
		StringBuffer sh = new StringBuffer();
		// The include guard is built from ProcName, so headers for two coprocessors can be
		// included together as long as their names differ.
		sh = sh.append("#ifndef FP_"+model.ProcName+"_DRIVER_H\n");
		sh = sh.append("#define FP_"+model.ProcName+"_DRIVER_H\n");
		sh = sh.append("#include \"io32.h\"\n");
		// BaseAddr is printed as a decimal integer; for the first model in main it is 6820864.
		sh = sh.append("#define FIFO_PERIPH_"+model.ProcName+"_BASE " +model.BaseAddr+"\n");
		// Status de la fifo_periph
		sh = sh.append("typedef struct fp_"+model.ProcName+"_fs {\n");
		// The status struct holds one int per input FIFO, one per output FIFO and the user status,
		// in the same order refresh_status fills them.
		for(i=0;i<model.nbin;i++){
		  sh = sh.append("    int fifo_in_"+i+";\n");
		}
		for(i=0;i<model.nbout;i++){
		  sh = sh.append("    int fifo_out_"+i+";\n");
		}
		sh = sh.append("    int user_status;\n");
		sh = sh.append("} fp_"+model.ProcName+"_fifo_status_t;\n");
		// Prototypes follow: one refresh function, one write function per input FIFO and one read
		// function per output FIFO, named after each FIFO's Name rather than its index.
		sh = sh.append("void refresh_status_"+model.ProcName+"(void);\n");
		fi = model.fin;
		for(i=0;i<model.nbin;i++){
		  sh = sh.append("int write_fifo_"+fi.Name+"(unsigned int data);\n");
		  fi = fi.next;
		}
		fo = model.fout;
		for(i=0;i<model.nbout;i++){
		  sh = sh.append("int read_fifo_"+fo.Name+"(unsigned int *data);\n");
		  fo = fo.next;
		}
		// Closes the include guard; sh is now complete and is written unchanged into every CPU
		// directory.
		sh = sh.append("#endif\n");

		StringBuffer sc = new StringBuffer();
		// The source defines one global status struct that each generated function refreshes
		// before deciding.
		sc = sc.append("#include \"fp_"+model.ProcName+"_driver.h\"\n");
		sc = sc.append("fp_"+model.ProcName+"_fifo_status_t fp_"+model.ProcName+"_fifo_status;\n");
		sc = sc.append("void refresh_status_"+model.ProcName+"() {\n");
		// refresh_status issues one IO_RD32 per status register: input counts first, then output
		// counts, then user status.
		for(i=0;i<model.nbin;i++){
		  sc = sc.append("    IO_RD32(FIFO_PERIPH_"+model.ProcName+"_BASE, IN_FIFO_"+i+"_STATUS, &(fp_"+model.ProcName+"_fifo_status.fifo_in_"+i+"));\n");
		}
		for(i=0;i<model.nbout;i++){
		  sc = sc.append("    IO_RD32(FIFO_PERIPH_"+model.ProcName+"_BASE, OUT_FIFO_"+i+"_STATUS, &(fp_"+model.ProcName+"_fifo_status.fifo_out_"+i+"));\n");
		}
		sc = sc.append("    IO_RD32(FIFO_PERIPH_"+model.ProcName+"_BASE, USER_STATUS, &(fp_"+model.ProcName+"_fifo_status.user_status));\n");
		sc = sc.append("}\n");
		fi = model.fin;
		for(i=0;i<model.nbin;i++){
		  // write_fifo refreshes status, then returns -1 when the input FIFO's count equals
		  // profondeurmoinsun, 511 for a 512-word FIFO; otherwise it writes one 32-bit word to
		  // IN_FIFO_i_DATA and returns 0. Index i ties each function to the i-th node of fin and
		  // hence to write address i.
		  sc = sc.append("int write_fifo_"+fi.Name+"(unsigned int data) {\n");
		  sc = sc.append("    refresh_status_"+model.ProcName+"();\n");
		  sc = sc.append("    if(fp_"+model.ProcName+"_fifo_status.fifo_in_"+i+" == "+fi.profondeurmoinsun+")\n");
		  sc = sc.append("        return -1;\n");
		  sc = sc.append("    IO_WR32(FIFO_PERIPH_"+model.ProcName+"_BASE, IN_FIFO_"+i+"_DATA, data);\n");
		  sc = sc.append("    return 0; \n");
		  sc = sc.append("}\n");
		fi = fi.next;
		}
		fo = model.fout;
		for(i=0;i<model.nbout;i++){
		  // read_fifo refreshes status and returns -1 when the output FIFO's count is 0; otherwise
		  // it reads one word into *data, a read the interface serves by popping the FIFO, and
		  // returns 0.
		  sc = sc.append("int read_fifo_"+fo.Name+"(unsigned int *data) {\n");
		  sc = sc.append("    refresh_status_"+model.ProcName+"();\n");
		  sc = sc.append("    if(fp_"+model.ProcName+"_fifo_status.fifo_out_"+i+" == 0)\n");
		  sc = sc.append("        return -1;\n");
		  sc = sc.append("    IO_RD32(FIFO_PERIPH_"+model.ProcName+"_BASE, OUT_FIFO_"+i+"_DATA, data);\n");
		  sc = sc.append("    return 0;\n");
		  sc = sc.append("}\n");
		fo = fo.next;
		}
		  // Multiplication de la copie en fonction du nombre de cpu !
		cpu icpu = model.cpus;
		// The same header and source buffers are written once per CPU into
		// software/<ProjectName>_<cpu Name>/ under the project tree. rep_comp is reassigned on
		// each pass, so after the loop it names the last CPU's directory. The loop takes exactly
		// nbcpu nodes from cpus.
		for(i=0;i<model.nbcpu;i++){
		  rep_comp = rep_work + rep_projet + rep_design +"software/"+model.ProjectName+"_"+icpu.Name+"/";
		  dir = new File(rep_comp);
		  dir.mkdirs();
		  // File names carry ProcName, so a second coprocessor adds its own driver pair to the
		  // same CPU directories instead of replacing the first pair.
		  gen_fichier(rep_comp + "fp_"+ model.ProcName+"_driver.h" ,sh);
          gen_fichier(rep_comp + "fp_"+ model.ProcName+"_driver.c" ,sc);
          // io32.h and io32.c come from the same ./vhdl_static/ source as the generator script and
          // land next to the driver whose source includes io32.h.
          commandLine = "cp ./vhdl_static/io32.h " +rep_comp;
          Environment.executeCmd(commandLine,false);
          commandLine = "cp ./vhdl_static/io32.c " +rep_comp;
          Environment.executeCmd(commandLine,false);
		  icpu = icpu.next;
		}
	}
/**
*
* Ecriture dans fichier de la chaine de caracteres s
*
*/
	public static void gen_fichier(String fname, StringBuffer s){
		// Writes the whole buffer to fname, replacing any existing file, since FileWriter is
		// opened with append false. The parent directory must already exist, which is why callers
		// run mkdirs first. If opening fails, for example because the parent is missing, it prints
		// a message and returns without throwing, and nothing tells the caller. Errors during
		// writing are not thrown either, because PrintWriter records them instead.
		PrintWriter writer;
		try {
		  writer = new PrintWriter ( new BufferedWriter(new FileWriter(fname, false)));
		}
		catch (IOException e) {
		  System.out.println("Erreur lors la creation du fichier:"+fname);
			return;
		}
		if (writer != null) {
		  // Each file is logged to standard output before its contents are written.
		  System.out.println("Creation du fichier:"+fname);
		  writer.print(s.toString());
		  // close flushes the BufferedWriter, so the text reaches the file only at this point.
		  writer.close();
		}
	}
	/**
	 * Example run: two coprocessors with two input and two output FIFOs each, of 256 elements of
	 * 64 bits, that is 512 words and a 10-bit fill count. Both share two CPUs. gen_usr_design runs
	 * before gen_fifo_periph for each coprocessor, and the second call reuses the same model after
	 * changing the FIFOs, base address and name.
	 */
	public static void main(String args[]){
    // Definition d'un modele
    fifo fin1 = new fifo(256,64,"fifo1");
    // Nodes are linked by hand through next; nbin and nbout set below must equal these list
    // lengths, because the generators walk the lists by count.
    fifo fin2 = new fifo(256,64,"fifo2");
    fin1.next = fin2;
    fifo fout1 = new fifo(256,64,"fifo3");
    fifo fout2 = new fifo(256,64,"fifo4");
    fout1.next = fout2;
    // c1 and c2 form the CPU list, which nbcpu=2 matches, so the driver lands in
    // software/Projet1_CPU1/ and software/Projet1_CPU2/.
    cpu c1 = new cpu();
    c1.Name = "CPU1";
    cpu c2 = new cpu();
    c2.Name = "CPU2";
    c1.next = c2;
    MiniModel model = new MiniModel();
    model.fin = fin1;
    model.fout = fout1;
    model.nbin = 2;
    model.nbout = 2;
    // Widths of 16 take the vector form everywhere and fill the low half of the 32-bit readdata.
    model.user_status = 16;
    model.user_ctrl = 16;
    // Base addresses are given in decimal and printed as such in the driver header.
    model.BaseAddr = 6820864;
    // A relative path, resolved against the working directory like the ./vhdl_static/ sources of
    // the copy commands.
    model.WorkSpace = "./vhdl";
    model.ProjectName = "Projet1";
    model.ProcName = "Copro1";
    model.cpus = c1;
    model.nbcpu = 2;
    // gen_usr_design writes ./vhdl/Projet1_fp_Copro1_usr_design.vhd; gen_fifo_periph then writes
    // the peripheral tree and the per-CPU drivers.
    gen_usr_design(model);
    gen_fifo_periph(model);
    // Deuxieme processeur.
    fin1 = new fifo(256,64,"fifo5");
    fin2 = new fifo(256,64,"fifo6");
    fin1.next = fin2;
    fout1 = new fifo(256,64,"fifo7");
    fout2 = new fifo(256,64,"fifo8");
    fout1.next = fout2;
    // The second run keeps WorkSpace, ProjectName and the CPU list, so its files go under the same
    // project and into the same CPU directories.
    model.fin = fin1;
    model.fout = fout1;
    model.nbin = 2;
    model.nbout = 2;
    model.user_status = 16;
    model.user_ctrl = 16;
    model.BaseAddr = 6821888;
    // Changing ProcName keeps the Copro1 files from being replaced, since every generated file and
    // entity name contains it.
    model.ProcName = "Copro2";
    gen_usr_design(model);
    gen_fifo_periph(model);
    // Lance les copies mises en file par la generation
    Environment.flushExecuteCmd();
  }
    
}
