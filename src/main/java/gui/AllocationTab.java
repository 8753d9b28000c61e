/*
 * Builds the allocation tab, a Swing panel with three areas: CPUs with their software allocations,
 * coprocessors with their single hardware allocation, and the processes that are not yet placed.
 * Processes move between these areas by drag and drop, and allocation properties are edited in
 * text fields. User actions do not change the GuiModel directly. A listener fills an Msn message
 * in the shared object set and then executes a command from the command set. The public create,
 * update and remove methods apply a change to the model and rebuild the whole view from it.
 * Because every refresh discards all child panels and constructs new ones, the nested panels keep
 * no state between refreshes. One transfer handler instance is shared by every drag source and
 * drop target, and it remembers the component that started the current drag.
 */
package gui;

import gui.model.Allocation;
import gui.model.COPRO;
import gui.model.CPU;
import gui.model.GuiModel;
import gui.model.HardAllocation;
import gui.model.Process;
import gui.model.SoftAllocation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import messenger.MsnHardAllocation;
import messenger.MsnSoftAllocation;

/**
 * Registers itself as its own component listener, so showing the tab rebuilds the view from the
 * model and hiding it only clears the visibility flag.
 */
public class AllocationTab extends JPanel implements ComponentListener{

	private static final long serialVersionUID = -8053197341156378411L;
	
	/**
	 * Tags stored in each ProcessLabel to record whether the label sits on a coprocessor or a CPU;
	 * importData uses the tag of the drag source to pick the hard or the soft removal command.
	 */
	protected static final int typeCopro=0;
	protected static final int typeCpu=1;
	
	/**
	 * Width reserved for the coprocessor column; create_component subtracts it from the tab's
	 * preferred width to size the CPU list.
	 */
	private static final int minWidthCOPRO = 350;
	/**
	 * Height reserved for the unplaced-process list at the bottom, also subtracted from the CPU
	 * list's preferred height.
	 */
	private static final int minHeighProcess = 200;

	/**
	 * Text field bound to one allocation and one property code; pressing Enter sends the edited
	 * value as an update command.
	 */
	private class ProcessTF extends JTextField{

		private static final long serialVersionUID = 1L;
		
		/**
		 * Codes 0 to 3 select a software-allocation property and codes 10 to 12 a hardware one.
		 * TFListener separates them only by testing type>9, so any new code must stay in the
		 * matching range.
		 */
		protected static final int typePrio=0;
		protected static final int typePtEntree=1;
		protected static final int typeStackSize=2;
		protected static final int typeFichierC=3;
		//CORPO
		protected static final int typeCompCtrl=10;
		protected static final int typeCompStatus=11;
		protected static final int typeFichierVHDL=12;

		private class TFListener implements ActionListener {

			private int type;
			
			protected TFListener(int t) {
				type=t;
			}
			
			/**
			 * Fires on Enter. It takes the allocation's current properties object, changes the one
			 * field chosen by type, places the object in the shared set and executes the update
			 * command. A non-numeric entry for an integer field is swallowed, so the command still
			 * runs with the old value: typing "abc" into the priority field sends an update with
			 * the priority unchanged.
			 */
			public void actionPerformed(ActionEvent e) {
				if (type>9){
					// The cast holds only because codes above 9 are constructed with a
					// HardAllocation; a code above 9 on a SoftAllocation would throw
					// ClassCastException here.
					MsnHardAllocation tmp=((HardAllocation)alloc).getProperties();
					if (type==typeFichierVHDL)
						tmp.setPathVHDL(getText());
					if (type==typeCompCtrl)
						try {
							tmp.setUserControl(new Integer(getText()));
						}
						catch (NumberFormatException nfe) {}
					if (type==typeCompStatus)
						try {
							tmp.setUserState(new Integer(getText()));
						}
						catch (NumberFormatException nfe) {}
					// The properties are stored in the shared set immediately before the command
					// runs; every command call in this class follows the same set-then-execute
					// order.
					objects.getMsnObjectSet().setMsnHardAllocation(tmp);
					objects.getCommandSet().getUpdateHardAllocationCommand().execute();
				} else {
					MsnSoftAllocation tmp=((SoftAllocation)alloc).getProperties();
					if (type==typeFichierC)
						tmp.setPathC(getText());
					if (type==typePrio)
						try {
						tmp.setPriority(new Integer(getText()));
						} 
						catch (NumberFormatException nfe) {}
					if (type==typePtEntree)
						tmp.setEntryPoint(getText());
					if (type==typeStackSize)
						try {
						tmp.setStackSize(new Integer(getText()));
						}
						catch (NumberFormatException nfe){}
					objects.getMsnObjectSet().setMsnSoftAllocation(tmp);
					objects.getCommandSet().getUpdateSoftAllocationCommand().execute();
					
				}
			}
			
		}
		
		/**
		 * Kept as the general Allocation type and cast by TFListener according to the property
		 * code.
		 */
		private Allocation alloc;

		protected ProcessTF(String text, int cols,Allocation a,int t) {
			super(text, cols);
			alloc=a;
			addActionListener(new TFListener(t));
		}
	}
	
	/**
	 * Draggable label naming a process. It remembers its container panel and its CPU or
	 * coprocessor tag, which the transfer handler uses to resolve where a drag came from.
	 */
	private class ProcessLabel extends JLabel{
		
		private static final long serialVersionUID = 1L;
		
		private Process process;
		/**
		 * ProcessCPU passes its ProcessCPUList here and ProcessCOPRO passes itself, so canImport
		 * compares drops against these containers.
		 */
		private JComponent parent;
		private int type; //copro ou cpu
		
		protected ProcessLabel(Process p,JComponent pa,int t){
			super(p.toString());
			process=p;
			parent=pa;
			type=t;
			// The tooltip shows the process name from its properties, while the label text comes
			// from the Process's toString.
			setToolTipText(process.getProperties().getName());
		}
		
		protected Process getProcess(){
			return process;
		}
		protected JComponent getParentComponent(){
			return parent;
		}
		protected int getType(){
			return type;
		}
	}
	
	/**
	 * Window showing a VHDL file as editable text. It reads the file in the constructor and
	 * displays itself immediately, so creating the object is enough to open it.
	 */
	private class VHDLEditor extends JFrame{
		
		private class CloseListener implements ActionListener {
			
			/**
			 * dispose releases the window's native resources; no text is saved on close.
			 */
			public void actionPerformed(ActionEvent e) {
				dispose();
				setVisible(false);
			}
		}
		
		private class SaveListener implements ActionListener {

			/**
			 * Overwrites the whole file at the path given at construction with the text area's
			 * content; an IOException is only printed, and the window stays open.
			 */
			public void actionPerformed(ActionEvent arg0) {
				try {
					FileWriter sortie = new FileWriter(path);
					sortie.write(vhdl.getText());
					sortie.close();
				} 
				catch(IOException e) {e.printStackTrace();}
			}
			
		}
		
		private static final long serialVersionUID = 1L;
		
		private JButton save,close;
		private JTextArea vhdl;
		private String path;
		
		protected VHDLEditor(String p,String copro){
			super("VHDL Editor - "+copro);
			setBounds(50,50,600,500);
			
			vhdl = new JTextArea ("");
			
			path=p;
			// Each line read is appended with "\n", so a file whose last line has no line break
			// gains one when saved.
			BufferedReader lecteurAvecBuffer = null;
			String ligne;
			try {
				lecteurAvecBuffer = new BufferedReader(new FileReader(path));  
				while ((ligne = lecteurAvecBuffer.readLine()) != null) {
				          vhdl.append(ligne+"\n");  
				   }
				lecteurAvecBuffer.close(); 
			}
			catch(Exception exc) {
		System.out.println("Erreur d'ouverture fichier "+path);
		}
			
			setLayout(new BorderLayout(5,5));
			JPanel panel = new JPanel(new BorderLayout());
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			save= new JButton("Save");
			save.addActionListener(new SaveListener());
			close=new JButton("Close");
			close.addActionListener(new CloseListener());
			
			JPanel tmp= new JPanel(new FlowLayout(FlowLayout.RIGHT));
			
			this.add(new JScrollPane(vhdl),BorderLayout.CENTER);
			tmp.add(save);
			tmp.add(close);
			
			panel.add(new JScrollPane(vhdl),BorderLayout.CENTER);
			panel.add(tmp,BorderLayout.SOUTH);
			
			add(panel);
			validate();
			setVisible(true);
		}
	}
	
	/**
	 * Path field plus a Browse button for the C or VHDL file of one allocation. Both the field's
	 * Enter key and the chooser end in the same update command.
	 */
	private class FileSelect extends JPanel{
		
		private class ClickListener implements ActionListener{

			/**
			 * A chosen file's absolute path is sent as an update, to the soft or the hard
			 * allocation depending on type. Cancelling the dialog, or a type other than the two
			 * file codes, does nothing.
			 */
			public void actionPerformed(ActionEvent e) {
				int returnVal=jfs.showOpenDialog(AllocationTab.this);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					if (type==ProcessTF.typeFichierC){
						MsnSoftAllocation tmp=((SoftAllocation)alloc).getProperties();
						tmp.setPathC(jfs.getSelectedFile().getAbsolutePath());
						objects.getMsnObjectSet().setMsnSoftAllocation(tmp);
						objects.getCommandSet().getUpdateSoftAllocationCommand().execute();
					}
					else if (type==ProcessTF.typeFichierVHDL){
						MsnHardAllocation tmp=((HardAllocation)alloc).getProperties();
						tmp.setPathVHDL(jfs.getSelectedFile().getAbsolutePath());
						objects.getMsnObjectSet().setMsnHardAllocation(tmp);
						objects.getCommandSet().getUpdateHardAllocationCommand().execute();
					}
				}
			}
		}
		
		private static final long serialVersionUID = -2172998166975171187L;
		
		/**
		 * A single chooser per row, so it reopens in the directory last used from this row until
		 * the tab is rebuilt.
		 */
		private JFileChooser jfs;
		private JButton jb;
		private ProcessTF jtf;
		private Allocation alloc;
		private int type;
		
		protected FileSelect(String path,Allocation a,int type){
			alloc=a;
			this.type=type;
			jfs = new JFileChooser();
			jb = new JButton("Browse...");
			jb.addActionListener(new ClickListener());
			jtf = new ProcessTF(path,8,alloc,type);
			setLayout(new BorderLayout(5,5));
			add(jtf,BorderLayout.CENTER);
			add(jb,BorderLayout.EAST);
			validate();
		}
		
		/**
		 * Returns null until a file has been approved in the chooser.
		 */
		protected File getFile(){
			return jfs.getSelectedFile();
		}
		
	}
	
	/**
	 * One row per software allocation: a draggable process label at the left, the C file selector
	 * in the centre, and priority, entry point and stack size fields at the right.
	 */
	private class ProcessCPU extends JPanel{
		
		private static final long serialVersionUID = -3902098982748013696L;
		
		private FileSelect fs;
		private JPanel jp;
		private ProcessTF prio,stacksize,ptentree;
		private ProcessLabel label;
		private Process p;
		private SoftAllocation salloc;
		private ProcessCPUList parent;
		
		protected ProcessCPU(SoftAllocation alloc,ProcessCPUList pa) {
			salloc=alloc;
			p=salloc.getProcess();
			setLayout(new BorderLayout(4,0));
			parent=pa;
			label=new ProcessLabel(p,parent,typeCpu);
			label.addMouseListener(new DragAndDropListener());
			// The shared handler is set on the label so that DragAndDropListener can start a drag
			// through it.
			label.setTransferHandler(transferthandler);
			
			label.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			// The label has not been laid out yet, so getSize() returns zero height here; only the
			// widths of 50, 95 and 300 pixels affect the BorderLayout west slot.
			label.setMinimumSize(new Dimension(50,(int)label.getSize().getHeight()));
			label.setMaximumSize(new Dimension(300,(int)label.getSize().getHeight()));
			label.setPreferredSize(new Dimension(95,(int)label.getSize().getHeight()));
			add(label,BorderLayout.WEST);

			
			fs= new  FileSelect(salloc.getProperties().getPathC(),salloc,ProcessTF.typeFichierC);

			add(fs,BorderLayout.CENTER);
			jp=new JPanel();
			jp.setLayout(new BorderLayout(4,0));
			// Current values are shown as text. Column widths of 2, 6 and 5 characters line up
			// roughly with the header built in CPUList.
			prio = new ProcessTF(""+salloc.getProperties().getPriority(),2,salloc,ProcessTF.typePrio);
			stacksize = new ProcessTF(""+salloc.getProperties().getStackSize(),5,salloc,ProcessTF.typeStackSize);
			ptentree = new ProcessTF(""+salloc.getProperties().getEntryPoint(),6,salloc,ProcessTF.typePtEntree);
			jp.add(prio,BorderLayout.WEST);
			jp.add(ptentree,BorderLayout.CENTER);
			jp.add(stacksize,BorderLayout.EAST);

		
			
			add(jp,BorderLayout.EAST);
			// Keeps the computed preferred width and sets the height to the field font size plus
			// one pixel, so the BoxLayout column does not stretch the row.
			setPreferredSize(new Dimension((int)this.getPreferredSize().getWidth(),prio.getFont().getSize()+1));
			validate();
		}
		protected ProcessCPUList getParentComponent(){
			return parent;
		}
	}
	
	/**
	 * Titled panel for one CPU, listing its software allocations. It is also the drop target that
	 * assigns a process to this CPU.
	 */
	private class ProcessCPUList extends JPanel{
		
		private static final long serialVersionUID = 407259072267475385L;
		
		private CPU cpu;
		/**
		 * Allocation count read from the model at construction; CPUList uses it to size the panel.
		 */
		private int nballoc;
		
		protected ProcessCPUList(CPU cpu) {
			this.cpu=cpu;
			setLayout(new BorderLayout());
			JPanel paneltmp = new JPanel();
			paneltmp.setLayout(new BoxLayout(paneltmp,BoxLayout.Y_AXIS));
			Border lineb=BorderFactory.createLineBorder(Color.GRAY);
			setBorder(BorderFactory.createTitledBorder(lineb,this.cpu.getProperties().getName(),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION));
			Iterator<SoftAllocation> tmpIt=model.getSoftAllocationIterator(this.cpu);
			nballoc=model.getSoftAllocationCount(this.cpu);
			// A null iterator is treated as no allocations, leaving an empty but still droppable
			// panel.
			if (tmpIt!=null) {
				while (tmpIt.hasNext()) {
					SoftAllocation tmp=tmpIt.next();
					paneltmp.add(new ProcessCPU(tmp,this));
					// Adds a 3-pixel gap after every row, including the last.
					paneltmp.add(Box.createVerticalStrut(3));
				}
			}
			add(paneltmp,BorderLayout.CENTER);
			setTransferHandler(transferthandler);
				
		}
		
		protected CPU getCPU(){
			return cpu;
		}
		
		protected int getAllocCount(){
			return nballoc;
		}
		
		}
	
	/**
	 * Vertical stack of CPU panels under a header naming the three right-hand fields of each row.
	 */
	private class CPUList extends JPanel{

		private static final long serialVersionUID = 1L;
		
		private int nbCPU;
		private Iterator<CPU> CPUIt;
		private JPanel CPUList[];
		private ProcessCPUList processc[];
		private JPanel CPUPanel;
		
		protected CPUList(){
			
			setLayout(new BorderLayout());
			CPUPanel=new JPanel();
			CPUPanel.setLayout(new BoxLayout(CPUPanel,BoxLayout.Y_AXIS));
			nbCPU=model.getCPUCount();
			CPUIt=model.getCPUIterator();
			// The arrays are sized from getCPUCount, so the iterator must yield no more CPUs than
			// that count or the loop indexes past their end.
			CPUList=new JPanel[nbCPU];
			processc=new ProcessCPUList[nbCPU];
			JPanel infospanel=new JPanel(new BorderLayout(0,3));
			JLabel infos = new JLabel("| Priority | Entry Point | Stacksize |  ");
			// Caps the header at 20 pixels so BoxLayout does not give it spare height.
			infospanel.setMaximumSize(new Dimension((int)infospanel.getMaximumSize().getWidth(),20));
			infospanel.add(infos,BorderLayout.EAST);
			CPUPanel.add(infospanel);
			int i=0;
			while (CPUIt.hasNext()){
				CPU tmp=CPUIt.next();
				JPanel panel=new JPanel(new BorderLayout());
				int MARGIN = 5;
				panel.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));
				CPUList[i]=new JPanel(new BorderLayout());
				processc[i]=new ProcessCPUList(tmp);
				
				// Height per CPU is 25 pixels per allocation plus 35 for border and title, and an
				// empty CPU counts as one row so it stays large enough to drop onto. For example,
				// 3 allocations give 3*25+35=110 pixels and 0 allocations give 60.
				int size=(processc[i].getAllocCount()==0?1:processc[i].getAllocCount())*25+35;
				
				CPUList[i].add(processc[i],BorderLayout.CENTER);
				// Maximum and preferred height are both set to the computed size so the Y-axis
				// BoxLayout neither stretches nor shrinks the panel.
				panel.setMaximumSize(new Dimension((int)CPUList[i].getMaximumSize().getWidth(),size));
				panel.setPreferredSize(new Dimension((int)CPUList[i].getPreferredSize().getWidth(),size));
				panel.add(CPUList[i],BorderLayout.CENTER);
				CPUPanel.add(panel);
				i++;
			}
			
			
			add(new JScrollPane(CPUPanel));
		}
		
		
	}
	
	/**
	 * Panel for one coprocessor. It holds at most one hardware allocation; fill records whether it
	 * has one, and canImport rejects drops onto a filled panel.
	 */
	private class ProcessCOPRO extends JPanel{

		private class EditVhdlButtonListener implements ActionListener {
			
			private HardAllocation alloc;
			
			public EditVhdlButtonListener(HardAllocation alloc) {
				this.alloc=alloc;
			}
			
			/**
			 * Each click opens a new editor window on the allocation's VHDL path, titled with the
			 * resource name.
			 */
			public void actionPerformed(ActionEvent e) {
				new VHDLEditor(alloc.getProperties().getPathVHDL(),alloc.getProperties().getNameResource());
			}
			
		}
		
		private static final long serialVersionUID = -3128752597309468601L;
		
		private JButton vhdledit;
		private JTextField compoctrl,compostatus;
		private COPRO copro;
		private ProcessLabel processlabel;
		private Process p;
		private HardAllocation halloc;
		private boolean fill;
		
		protected ProcessCOPRO(COPRO copro) {
			this.copro=copro;
			setLayout(new BorderLayout());
			setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.GRAY),this.copro.getProperties().getName()));
			halloc=model.getHardAllocation(this.copro);
			
			// Without a hardware allocation the panel shows only its titled border, but it still
			// receives drops through the handler set below.
			if (halloc!=null){
				fill=true;
				p=halloc.getProcess();
				processlabel=new ProcessLabel(p,this,typeCopro);
				processlabel.addMouseListener(new DragAndDropListener());
				processlabel.setTransferHandler(transferthandler);
				vhdledit=new JButton("Edit VHDL ...");
				vhdledit.addActionListener(new EditVhdlButtonListener(halloc));
				compoctrl = new ProcessTF(""+halloc.getProperties().getUserControl(),4,halloc,ProcessTF.typeCompCtrl);
				compostatus = new ProcessTF(""+halloc.getProperties().getUserState(),4,halloc,ProcessTF.typeCompStatus);
			
				processlabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
				// A zero preferred size lets the label shrink first, so the button and the two
				// fields on the east side keep their widths.
				processlabel.setPreferredSize(new Dimension(0,0));
						
				JPanel tmp=new JPanel(new BorderLayout(4,0));
				tmp.add(processlabel);
			
				JPanel tmptf = new JPanel(new GridLayout(1, 2,4,0));
				tmptf.add(compoctrl);tmptf.add(compostatus);
			
				JPanel tmpprops=new JPanel(new BorderLayout(4,0));
			
				tmpprops.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 5));
			
				// Added without a constraint, so the button fills the centre of tmpprops with the
				// two fields to its east.
				tmpprops.add(vhdledit);
				tmpprops.add(tmptf,BorderLayout.EAST);
			
				add(tmp);
				add(tmpprops,BorderLayout.EAST);
			}
			else fill=false;
			// Set whether the panel is filled or empty, because an empty coprocessor must accept
			// drops.
			setTransferHandler(transferthandler);
				
		}
		protected COPRO getCopro(){
			return copro;
		}
		
		protected void setCopro(COPRO c){
			copro=c;
		}
		protected boolean isFilled(){
			return fill;
		}
	}
	
	/**
	 * Vertical stack of coprocessor panels, each fixed at 50 pixels high and separated by 10-pixel
	 * struts.
	 */
	private class COPROList extends JPanel implements Serializable{

		private static final long serialVersionUID = 1L;
		
		private int nbCOPRO;
		private Iterator<COPRO> COPROIt;
		private JPanel COPROList[];
		private ProcessCOPRO processc[];
		private JPanel COPROPanel;
		
		protected COPROList(){
			setLayout(new BorderLayout());
			COPROPanel=new JPanel();
			COPROPanel.setLayout(new BoxLayout(COPROPanel,BoxLayout.Y_AXIS));
			COPROPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			
			nbCOPRO=model.getCOPROCount();
			COPROIt=model.getCOPROIterator();
			// Sized from getCOPROCount, with the same rule as CPUList that the iterator must not
			// yield more items.
			COPROList=new JPanel[nbCOPRO];
			processc=new ProcessCOPRO[nbCOPRO];
			
			JPanel infospanel=new JPanel(new BorderLayout(0,3));
			JLabel infos = new JLabel("| control |  status |  ");
			// Caps the header at 10 pixels so BoxLayout does not stretch it.
			infospanel.setMaximumSize(new Dimension((int)infospanel.getMaximumSize().getWidth(),10));
			infospanel.add(infos,BorderLayout.EAST);
			COPROPanel.add(infospanel);
			
			COPROPanel.add(Box.createVerticalStrut(10));
			
			int i=0;
			while (COPROIt.hasNext()){
				COPRO tmp=COPROIt.next();
				
				COPROList[i]=new JPanel(new BorderLayout());
				processc[i]=new ProcessCOPRO(tmp);
				COPROList[i].add(processc[i],BorderLayout.CENTER);
				COPROList[i].setMaximumSize(new Dimension((int)COPROList[i].getMaximumSize().getWidth(),50));
				COPROList[i].setPreferredSize(new Dimension((int)COPROList[i].getPreferredSize().getWidth(),50));
				COPROPanel.add(COPROList[i]);
				COPROPanel.add(Box.createVerticalStrut(10));
				i++;
			}
			add(new JScrollPane(COPROPanel));
		}


		
		
	}
	
	/**
	 * List of processes that have no allocation. It is a drag source for placing them and a drop
	 * target that removes an allocation.
	 */
	private class ProcessList extends JPanel{

		private static final long serialVersionUID = 1L;
		
		private Iterator<Process> processIt;
		private int nbProcess;
		private JScrollPane processJsPane;
		private DefaultListModel processList;
		private JList processJList;
		
		protected ProcessList(){
			
			setLayout(new BorderLayout());
			processIt = model.getProcessIterator();
			// Counts every process in the model, including those that are allocated, not only the
			// ones shown in the list.
			nbProcess = model.getProcessCount();
			processList = new DefaultListModel();
			while (processIt.hasNext()) {
				Process tmp=processIt.next();
				// Only unallocated processes are listed. The list is rebuilt on every refresh, so
				// it follows the model's allocation links.
				if (!model.isAllocated(tmp))
					processList.addElement(tmp);
				
			}
			processJList = new JList(processList);
			add(new JLabel("Process that have to be placed : "),BorderLayout.NORTH);
			processJsPane = new JScrollPane(processJList);
			add(processJsPane,BorderLayout.CENTER);
			processJList.setTransferHandler(transferthandler);
			// JList has its own drag gesture once dragging is enabled, whereas labels need
			// DragAndDropListener.
			processJList.setDragEnabled(true);	
		}
		
		protected int getProcessCount(){
			return nbProcess;
		}
		
		protected JList getJList(){
			return processJList;
		}
		
		
	}

	/**
	 * Labels have no built-in drag gesture, so a mouse press starts an export as COPY through the
	 * label's handler. The cast requires this listener to be attached only to JLabels.
	 */
	private class DragAndDropListener extends MouseAdapter{
		public void mousePressed(MouseEvent e) {
			// Consuming the event keeps other mouse listeners from handling the press that started
			// the drag.
			JLabel c = (JLabel)e.getSource();
			TransferHandler handler = c.getTransferHandler();
			handler.exportAsDrag(c, e, TransferHandler.COPY);
			e.consume();
		}
	}

	/**
	 * Carries the Process object itself within the running JVM, in a single flavor whose
	 * representation class is Process.
	 */
	private class TransferableProcess implements Transferable{

		private DataFlavor[] flavors= new DataFlavor[1];
		private Process process;
		
		protected TransferableProcess(Process p){
			// A DataFlavor built from the same class and name compares equal to this one, which is
			// why the handler's own flavor field can retrieve the data.
			flavors[0] = new DataFlavor(Process.class, "Process");
			process=p;
		}
		
		public Object getTransferData(DataFlavor f) 
				throws UnsupportedFlavorException, IOException {
			// Any other flavor is refused with UnsupportedFlavorException, as the Transferable
			// contract requires.
			if (f.equals(flavors[0])) return process;
			else{
				throw new UnsupportedFlavorException(f);
			}
		}

		public DataFlavor[] getTransferDataFlavors() {
			return flavors;
		}

		public boolean isDataFlavorSupported(DataFlavor f) {
			return f.equals(flavors[0]);
		}

	}
	
	/**
	 * Shared handler for every drag source and drop target on the tab. It turns a drop into
	 * remove-then-create commands on the allocations.
	 */
	private class AllocationTransfertHandler extends TransferHandler {

		private static final long serialVersionUID = 1L;

		/**
		 * Component that started the current drag. It is written by createTransferable and read by
		 * canImport and importData, so a correct value depends on a single handler instance
		 * serving all components.
		 */
		private JComponent source;
		private DataFlavor flavor = new DataFlavor(Process.class, "Process");
		
		/**
		 * Allows copy or move, but drags started from labels request COPY only.
		 */
		public int getSourceActions(JComponent c) {
			return TransferHandler.COPY_OR_MOVE;

		}
		
		protected Transferable createTransferable(JComponent c){
			//maj de la source
			source=c;
			
			Process p=null;
			if (c instanceof ProcessLabel){
				source=c;
				p=((ProcessLabel)c).getProcess();
			} else if (c instanceof JList){
					// Transfers the selected element of the list, which is the item under the drag
					// gesture.
					p=(Process)((DefaultListModel)((JList)c).getModel()).getElementAt(((JList)c).getSelectedIndex());
			}
			return new TransferableProcess(p);
		}

		/**
		 * Resolves the dragged label to its container panel and a destination label to its parent.
		 * It then refuses a drop onto the same container, onto the dragged component itself, or
		 * onto a filled coprocessor. For example, a CPU row dropped back on its own ProcessCPUList
		 * is refused, and a list item dropped back on the JList is refused because src and dest
		 * are the same list.
		 */
		public boolean canImport(JComponent c, DataFlavor[] flavors) {
			JComponent dest=c,src=source;

			boolean can=true;
			
			if (src instanceof ProcessLabel){
				JComponent parent = ((ProcessLabel)src).getParentComponent();
				
				if (parent instanceof ProcessCPU){
					ProcessCPUList tmp=((ProcessCPU)parent).getParentComponent();
					src=tmp;
				} else if (parent instanceof ProcessCOPRO){
					ProcessCOPRO tmp=(ProcessCOPRO)parent;
					src=tmp;
				} else{
					src=parent;
				}
			}
			
			
			if (dest instanceof ProcessLabel){
				ProcessLabel lbl=(ProcessLabel)dest;
				dest=lbl.getParentComponent();
			}
			
			if (dest instanceof ProcessCOPRO){
				ProcessCOPRO tmpp=(ProcessCOPRO)dest;
				can=can && !tmpp.isFilled();
			}
			
			//peut importer si les parents source et destination sont a priori differents, et on ne peut pas deplacer sur la source
			can = can && (dest!=src) && (dest!=source);
			return can;
		}

		/**
		 * Maps the drop target to a CPU panel, a coprocessor panel or the process list. It then
		 * executes commands: for a drag that started from a label, it first removes the existing
		 * allocation and then creates the new one.
		 */
		public boolean importData(JComponent c, Transferable t) {
			JComponent dest=c;
			if (dest instanceof ProcessLabel){
				ProcessLabel lbl=(ProcessLabel)dest;
				dest=lbl.getParentComponent();
			}
			try {
				// Reads the Process with the handler's own flavor, which is equal to the one
				// TransferableProcess offers.
				Process p=(Process)t.getTransferData(flavor);

				if (dest instanceof ProcessCPUList){ //processCPUlist
					CPU cpu=((ProcessCPUList)dest).getCPU();
					// p avait une allocation, on la supprime
					if (!(source instanceof JList)){
						if (((ProcessLabel)source).getType()==typeCopro) {
							objects.getMsnObjectSet().setMsnHardAllocation(((HardAllocation)(p.getAllocation())).getProperties());
							objects.getCommandSet().getRemoveHardAllocationCommand().execute();
						}
						else {
							objects.getMsnObjectSet().setMsnSoftAllocation(((SoftAllocation)(p.getAllocation())).getProperties());
							objects.getCommandSet().getRemoveSoftAllocationCommand().execute();
						}
					}
					// The new allocation carries only the process and resource names; its other
					// properties are whatever MsnSoftAllocation's constructor sets.
					objects.getMsnObjectSet().setMsnSoftAllocation((new MsnSoftAllocation(p.getProperties().getName(),cpu.getProperties().getName())));
					objects.getCommandSet().getCreateSoftAllocationCommand().execute();
				} else if (dest instanceof ProcessCOPRO){
					COPRO copro=((ProcessCOPRO)dest).getCopro();
					if (!(source instanceof JList)){
						if (((ProcessLabel)source).getType()==typeCopro) {
							objects.getMsnObjectSet().setMsnHardAllocation(((HardAllocation)(p.getAllocation())).getProperties());
							objects.getCommandSet().getRemoveHardAllocationCommand().execute();
						}
						else {
							objects.getMsnObjectSet().setMsnSoftAllocation(((SoftAllocation)(p.getAllocation())).getProperties());
							objects.getCommandSet().getRemoveSoftAllocationCommand().execute();
						}
					}
					// Same pattern for a coprocessor, creating a hardware allocation named by
					// process and coprocessor.
					objects.getMsnObjectSet().setMsnHardAllocation((new MsnHardAllocation(p.getProperties().getName(),copro.getProperties().getName())));
					objects.getCommandSet().getCreateHardAllocationCommand().execute();
				} else if (dest instanceof JList){ //retour dans la liste : on supprime l'allocation
					// On a drop back onto the list, the kind of removal command is chosen from the
					// allocation object itself rather than from the source label.
					Allocation tmpalloc=p.getAllocation();
					if (tmpalloc instanceof HardAllocation){
						objects.getMsnObjectSet().setMsnHardAllocation(((HardAllocation)tmpalloc).getProperties());
						objects.getCommandSet().getRemoveHardAllocationCommand().execute();
					}
					else {
						MsnSoftAllocation tmpmsn=((SoftAllocation)tmpalloc).getProperties();
						objects.getMsnObjectSet().setMsnSoftAllocation(tmpmsn);
						objects.getCommandSet().getRemoveSoftAllocationCommand().execute();
					}
				} else if (dest instanceof ProcessLabel){
					ProcessLabel lbl=(ProcessLabel)dest;
					if (lbl.getType()==typeCopro) System.out.println("copro");
					else System.out.println("cpu");
				}
				else System.out.println("erreur drag&drop (pas exception)");
				
				

			} catch (Exception e){
				System.out.println("erreur drag&drop (exception)");
				return false;
			}
			
			return true;
		}
	}
	
	/**
	 * Source of every panel's content; each rebuild reads CPUs, coprocessors, processes and
	 * allocations from it.
	 */
	private GuiModel model;
	/**
	 * Gives access to the message set and command set that every edit and drop goes through.
	 */
	private GuiSharedObjects objects;
	private ProcessList processlist;
	private CPUList cpulist;
	private COPROList coprolist;
	private TransferHandler transferthandler;
	/**
	 * Set when the tab is shown and cleared when it is hidden.
	 */
	private boolean isontop=false;
	/**
	 * Set by create_component and by every mutation method.
	 */
	private boolean haschanged;
	
	
	/**
	 * Builds no children here; the components are first built when the tab is shown.
	 */
	public AllocationTab(GuiSharedObjects gso){
		objects=gso;
		model=objects.getGuiModel();
		addComponentListener(this);
		
		setVisible(false);
	}

	public void componentHidden(ComponentEvent arg0) { 
		isontop=false;
		setVisible(false);
	}

	public void componentMoved(ComponentEvent arg0) {
		
	}

	public void componentResized(ComponentEvent arg0) {
	}

	/**
	 * Rebuilding on show makes the tab reflect changes to the model made while it was hidden.
	 */
	public void componentShown(ComponentEvent arg0) {
		isontop=true;
		setVisible(true);
		refreshAllocations();
	}
	
	/**
	 * The handler must be created before the lists, because their constructors read
	 * transferthandler. The CPU list's preferred size is the tab's preferred size minus the
	 * reserved areas: with a 1000x700 preferred size it is 650 wide and 500 high.
	 */
	private void create_component(){
		System.out.println("Allocation - createComp");
		setLayout(new BorderLayout());
		transferthandler=new AllocationTransfertHandler();
		cpulist=new CPUList();
		coprolist=new COPROList();

		processlist=new ProcessList();
		
		cpulist.setPreferredSize(new Dimension((int)getPreferredSize().getWidth()-minWidthCOPRO,(int)getPreferredSize().getHeight()-minHeighProcess));
		coprolist.setPreferredSize(new Dimension(minWidthCOPRO,(int)coprolist.getPreferredSize().getHeight()));
		processlist.setPreferredSize(new Dimension((int)processlist.getPreferredSize().getWidth(),minHeighProcess));
		
		JPanel main=new JPanel(new BorderLayout());
		
		main.add(cpulist,BorderLayout.CENTER);
		main.add(coprolist,BorderLayout.EAST);
		main.add(processlist,BorderLayout.SOUTH);
	
		this.setLayout(new BorderLayout());
		this.add(main);
		
		haschanged=true;
	}
	
	/**
	 * Builds the model allocation from the message and links the process and the allocation in
	 * both directions. It attaches the coprocessor looked up by resource name, adds the allocation
	 * to the model and rebuilds. The named process must exist in the model, since its result is
	 * used without a check.
	 */
	public void createHardAllocation(MsnHardAllocation allocation){
		HardAllocation tmp=new HardAllocation(allocation);
		Process p=model.getProcess(allocation.getNameProcess());
		tmp.setProcess(p);
		p.setAllocation(tmp);
		tmp.setCopro(model.getCOPRO(allocation.getNameResource()));
		model.addHardAllocation(tmp);
		haschanged=true;
		refreshAllocations();
	}
	
	/**
	 * Same steps for a software allocation, attaching the CPU found by resource name.
	 */
	public void createSoftAllocation(MsnSoftAllocation allocation){
		SoftAllocation tmp=new SoftAllocation(allocation);
		Process p=model.getProcess(allocation.getNameProcess());
		tmp.setProcess(p);
		tmp.setCpu(model.getCPU(allocation.getNameResource()));
		p.setAllocation(tmp);
		model.addSoftAllocation(tmp);
		haschanged=true;
		refreshAllocations();
	}
	
	/**
	 * Copies the three editable fields into the existing allocation's properties object and leaves
	 * the process and resource names unchanged. The named process must currently hold a hardware
	 * allocation, or the cast fails.
	 */
	public void updateHardAllocation(MsnHardAllocation allocation){
		Process p=model.getProcess(allocation.getNameProcess());
		// The core regenerates the VHDL file after each update, so its path is copied as well.
		MsnHardAllocation tmp=((HardAllocation)p.getAllocation()).getProperties();
		tmp.setPathVHDL(allocation.getPathVHDL());
		tmp.setUserControl(allocation.getUserControl());
		tmp.setUserState(allocation.getUserState());
		haschanged=true;
		refreshAllocations();
	}
	
	/**
	 * Copies entry point, C path, priority and stack size into the process's current software
	 * allocation properties; the process must hold a software allocation.
	 */
	public void updateSoftAllocation(MsnSoftAllocation allocation){
		Process p=model.getProcess(allocation.getNameProcess());
		MsnSoftAllocation tmp=((SoftAllocation)p.getAllocation()).getProperties();
		tmp.setEntryPoint(allocation.getEntryPoint());
		tmp.setPathC(allocation.getPathC());
		tmp.setPriority(allocation.getPriority());
		tmp.setStackSize(allocation.getStackSize());
		haschanged=true;
		refreshAllocations();
	}
	
	/**
	 * Removes the allocation from the model and clears the process's link, so the rebuilt
	 * ProcessList shows the process again.
	 */
	public void removeHardAllocation(MsnHardAllocation allocation){
		Process p=model.getProcess(allocation.getNameProcess());
		HardAllocation tmp=(HardAllocation)p.getAllocation();
		model.removeHardAllocation(tmp);
		p.setAllocation(null);
		haschanged=true;
		refreshAllocations();
	}
	
	public void removeSoftAllocation(MsnSoftAllocation allocation){
		Process p=model.getProcess(allocation.getNameProcess());
		SoftAllocation tmp=(SoftAllocation)p.getAllocation();
		model.removeSoftAllocation(tmp);
		p.setAllocation(null);
		haschanged=true;
		refreshAllocations();
	}

	/**
	 * Clears every allocation in the model and rebuilds the view.
	 */
	public void createNewAllocation() {
		System.out.println("Allocation - removeall");
		model.clearAllocations();
		haschanged=true;
		refreshAllocations();
	}
	
	/**
	 * Discards all children and builds new ones from the model; validate then lays out the new
	 * hierarchy. Every mutation method ends here, so the tab is recreated after each edit.
	 */
	public void refreshAllocations(){
			removeAll();
			create_component();
			validate();
			if (haschanged){
			}
	}
	/**
	 * Rebuilds exactly as refreshAllocations does.
	 */
	public void updateAllocation(){
		removeAll();
		create_component();
		validate();
	}
}
