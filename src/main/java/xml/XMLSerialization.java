package xml;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes an object graph to an XML file with XStream. The output starts with an XML declaration
 * naming the chosen encoding.
 */
public class XMLSerialization {

	private String XMLPath;
	
	private String encoding;
	
	private String header;
	
	private XStream xstream;
	
	private OutputStreamWriter outputStreamWriterXML;
	
	/**
	 * Keys are fully qualified class names and values are the element names written to the file.
	 */
	private AbstractMap<String, String> classAliasMap;
	
	/**
	 * Constructeur de la classe 'XMLSerialization
	 * @param XMLPath le chemin qui décrit où stocker le fichier
	 * @param encoding le type d'encodage
	 * @throws UnsupportedEncodingException
	 * @throws FileNotFoundException 
	 */
	public XMLSerialization(String XMLPath, String encoding) throws UnsupportedEncodingException, FileNotFoundException {
		this.setXMLPath(XMLPath);
		this.setEncoding(encoding);
		this.setClassAliasMap(new HashMap<String, String>());
		// Aliases are registered here. An unknown class name fails the constructor with
		// IllegalArgumentException, and a null map fails it with NullPointerException.
		this.initSerialization();
	}
	
	/**
	 * Constructeur de la classe 'XMLSerialization'
	 * @param XMLPath le chemin qui décrit où stocker le fichier
	 * @param encoding le type d'encodage
	 * @param classAliasMap une map contenant les associations alias-classes
	 * @throws UnsupportedEncodingException
	 * @throws FileNotFoundException 
	 */
	public XMLSerialization(String XMLPath, String encoding, AbstractMap<String, String> classAliasMap)
							 throws UnsupportedEncodingException, FileNotFoundException {
		this.setXMLPath(XMLPath);
		this.setEncoding(encoding);
		this.setClassAliasMap(classAliasMap);
		this.initSerialization();
	}
	
	/**
	 * Getter de l'attribut 'XMLPath'
	 * @return le chemin décrivant le lieu où stocker le fichier
	 */
	private String getXMLPath() {
		return this.XMLPath;
	}
	
	/**
	 * Setter de l'attribut 'XMLPath'
	 * @param XMLPath le chemin décrivant le lieu où stocker le fichier
	 */
	private void setXMLPath(String XMLPath) {
		this.XMLPath = XMLPath;
	}
	
	/**
	 * Getter de l'attribut 'encoding'
	 * @return le type d'encodage
	 */
	private String getEncoding() {
		return this.encoding;
	}
	
	/**
	 * Setter de l'attribut 'encoding'
	 * @param encoding le type d'encodage
	 */
	private void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	/**
	 * Getter de l'attribut 'header'
	 * @return l'entête du fichier XML
	 */
	private String getHeader() {
		return this.header;
	}
	
	/**
	 * Setter de l'attribut 'header'
	 * @param header l'entête du fichier XML
	 */
	private void setHeader(String header) {
		this.header = header;
	}
	
	/**
	 * Getter de l'attribut 'xstream'
	 * @return une instance de 'XStream' pour la serialisation des données 
	 */
	private XStream getXstream() {
		return this.xstream;
	}

	/**
	 * Setter de l'attribut 'xstream'
	 * @param xstream une instance de 'XStream' pour la serialisation des données
	 */
	private void setXstream(XStream xstream) {
		this.xstream = xstream;
	}

	/**
	 * Getter de l'attribut 'outputStreamWriterXML'
	 * @return une instance de la classe 'OutputStreamWriter' pour l'écriture du fichier XML
	 */
	private OutputStreamWriter getOutputStreamWriterXML() {
		return this.outputStreamWriterXML;
	}

	/**
	 * Setter de l'attribut 'outputStreamWriterXML'
	 * @param outputStreamWriterXML une instance de la classe 'OutputStreamWriter' pour
	 * 								l'écriture du fichier XML
	 */
	private void setOutputStreamWriterXML(OutputStreamWriter outputStreamWriterXML) {
		this.outputStreamWriterXML = outputStreamWriterXML;
	}

	/**
	 * Getter de l'attribut 'classAliasMap'
	 * @return une map contenant les associations alias-classes
	 */
	private AbstractMap<String, String> getClassAliasMap() {
		return this.classAliasMap;
	}

	/**
	 * Setter de l'attribut 'classAliasMap'
	 * @param classAliasMap une map contenant les associations alias-classes
	 */
	private void setClassAliasMap(AbstractMap<String, String> classAliasMap) {
		this.classAliasMap = classAliasMap;
	}

	/**
	 * Permet d'utiliser les alias définis par un programmeur
	 */
	private void initClassAlias() {
		for(Map.Entry<String, String> entry : this.getClassAliasMap().entrySet()) {
			try {
				this.getXstream().alias(entry.getValue(), Class.forName(entry.getKey()));
			} catch (ClassNotFoundException e) {
				throw new IllegalArgumentException(e);
			}
		}
	}
	
	/**
	 * Initialise les objets nécéssaire à la serialisation
	 */
	private void initSerialization() {
		this.setXstream(new XStream(new DomDriver()));
		this.initClassAlias();
		// The declaration names the same charset the writer encodes with. For example, "UTF-8"
		// gives <?xml version="1.0" encoding="UTF-8"?> followed by a newline.
		this.setHeader("<?xml version=\"1.0\" encoding=\"" + this.getEncoding() + "\"?>\n");
		}
	
	/**
	 * Permet de serialiser l'arbre d'objets en un fichier XML
	 * @param XMLTree l'arbre d'objets composant l'arbre XML à serialiser (le père des pères)
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public void serializeXMLTree(Object XMLTree) throws IOException, FileNotFoundException {
		// Each call creates or truncates the file at XMLPath. The file stream is opened before the
		// charset name is checked, so an unsupported encoding still leaves the file empty.
		this.setOutputStreamWriterXML(new OutputStreamWriter(new FileOutputStream(this.getXMLPath()), this.getEncoding()));
		try{
			// Header and body are built into one string before anything is written. If toXML
			// throws, the file stays empty.
			this.getOutputStreamWriterXML().write(this.getHeader().concat(this.getXstream().toXML(XMLTree)));
		} finally {
			// The nested finally makes close run even when flush throws.
			try {
				this.getOutputStreamWriterXML().flush();
			} finally {
				this.getOutputStreamWriterXML().close();
			}
		}
		
	}
	
}
