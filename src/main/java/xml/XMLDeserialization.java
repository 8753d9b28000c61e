package xml;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Reads an object graph back from an XML file with XStream. XMLInformations parses the file, and
 * validates it when a schema path is given, as soon as an instance is built. A missing file
 * therefore fails in the constructor, not at read time.
 */
public class XMLDeserialization {
	
	private XMLInformations XMLInformations;
	
	private XStream xstream;
	
	private InputStreamReader inputStreamReaderXML;
	
	/**
	 * Stays null until a read returns a non-null object; deserializeXMLTree treats null as "not
	 * read yet".
	 */
	private Object XMLTree;
	
	/**
	 * Keys are fully qualified class names and values are the element names used in the XML. This
	 * is the reverse of the argument order of XStream.alias.
	 */
	private AbstractMap<String, String> classAliasMap;
	
	/**
	 * Constructeur de la classe
	 * @param pathXML le chemin vers le fichier xml
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	public XMLDeserialization(String pathXML) throws SAXException, IOException, ParserConfigurationException {
		this.setXMLInformations(new XMLInformations(pathXML));
		this.setClassAliasMap(new HashMap<String, String>());
	}
	
	/**
	 * Constructeur de la classe 
	 * @param pathXML le chemin vers le fichier xml
	 * @param pathXSD le chemin vers le fichier xsd
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	public XMLDeserialization(String pathXML, String pathXSD) throws SAXException, IOException, ParserConfigurationException {
		this.setXMLInformations(new XMLInformations(pathXML, pathXSD));
		this.setClassAliasMap(new HashMap<String, String>());
	}
	
	/**
	 * Constructeur de la classe 
	 * @param pathXML le chemin vers le fichier xml
	 * @param classAliasMap une map contenant les associations alias-classes
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	public XMLDeserialization(String pathXML, AbstractMap<String, String> classAliasMap)
														throws SAXException, IOException, ParserConfigurationException {
		this.setXMLInformations(new XMLInformations(pathXML));
		// A null map is accepted here, but the first deserializeXMLTree call then throws
		// NullPointerException.
		this.setClassAliasMap(classAliasMap);
	}
	
	/**
	 * Constructeur de la classe 
	 * @param pathXML le chemin vers le fichier xml
	 * @param pathXSD le chemin vers le fichier xsd
	 * @param classAliasMap une map contenant les associations alias-classes
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	public XMLDeserialization(String pathXML, String pathXSD, AbstractMap<String, String> classAliasMap)
												throws SAXException, IOException, ParserConfigurationException {
		this.setXMLInformations(new XMLInformations(pathXML, pathXSD));
		this.setClassAliasMap(classAliasMap);
	}
	
	/**
	 * Getter de l'attribut 'XMLInformations'
	 * @return une instance de la classe 'XMLInformations'
	 */
	public XMLInformations getXMLInformations() {
		return this.XMLInformations;
	}

	/**
	 * Setter de l'attribut 'XMLInformations'
	 * @param XMLInformations une instance de la classe 'XMLInformations'
	 */
	private void setXMLInformations(XMLInformations XMLInformations) {
		this.XMLInformations = XMLInformations;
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
	 * Getter de l'attribut 'XMLTree'
	 * @return l'arbre XML déserialisé sous forme d'Object
	 */
	private Object getXMLTree() {
		return this.XMLTree;
	}

	/**
	 * Setter de l'attribut 'XMLTree'
	 * @param XMLTree l'arbre XML déserialisé sous forme d'Object
	 */
	private void setXMLTree(Object XMLTree) {
		this.XMLTree = XMLTree;
	}

	/**
	 * Getter de l'attribut 'inputStreamReaderXML'
	 * @return une instance de la classe 'InputStreamReader' contenant l'XML
	 */
	private InputStreamReader getInputStreamReaderXML() {
		return this.inputStreamReaderXML;
	}

	/**
	 * Setter de l'attribut 'inputStreamReaderXML'
	 * @param inputStreamReaderXML une instance de la classe 'InputStreamReader'
	 */
	private void setInputStreamReaderXML(InputStreamReader inputStreamReaderXML) {
		this.inputStreamReaderXML = inputStreamReaderXML;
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
	 * Permet d'utiliser les alias définis par un programmeur, et d'autoriser leurs classes
	 */
	private void initClassAlias() {
		// An unknown class name stops the whole setup with IllegalArgumentException before the
		// file is opened.
		for(Map.Entry<String, String> entry : this.getClassAliasMap().entrySet()) {
			try {
				this.getXstream().alias(entry.getValue(), Class.forName(entry.getKey()));
				// XStream ne lit que les types autorisés : on autorise les classes aliasées
				this.getXstream().allowTypes(new String[] { entry.getKey() });
			} catch (ClassNotFoundException e) {
				throw new IllegalArgumentException(e);
			}
		}
	}
	
	/**
	 * Initialise les différents objets nécéssaires à la deserialisation
	 * @throws UnsupportedEncodingException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private void initDeserialisation() throws UnsupportedEncodingException, FileNotFoundException, IOException {
		this.setXstream(new XStream(new DomDriver()));
		// Aliases and permitted types must be registered before fromXML runs. Otherwise aliased
		// elements are not mapped to their classes.
		this.initClassAlias();
		// sans encodage déclaré, on lit le fichier dans celui que le parseur a reconnu
		String encoding = this.getXMLInformations().getDocument().getXmlEncoding();
		// The file is opened again by path. The DOM document from XMLInformations only supplies
		// the charset.
		FileInputStream inputStreamXML = new FileInputStream(this.getXMLInformations().getXMLPath());
		// The finally closes the file even when decoding or fromXML throws. After that, the reader
		// kept in the field wraps a closed stream.
		try{
			this.setInputStreamReaderXML(new InputStreamReader(inputStreamXML,
											encoding != null ? encoding : this.getXMLInformations().getDocument().getInputEncoding()));
			this.setXMLTree(this.getXstream().fromXML(this.getInputStreamReaderXML()));
		} finally {
			inputStreamXML.close();
		}
	}
	
	/**
	 * Permet la déserialisation de l'XML
	 * @return l'arbre XML déserialisé sous forme d'Object
	 * @throws UnsupportedEncodingException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public Object deserializeXMLTree() throws UnsupportedEncodingException, FileNotFoundException, IOException {
		// If fromXML yields null, this check passes again and the file is re-read on every call.
		if(this.getXMLTree() == null) {
			this.initDeserialisation();
		}
		return this.getXMLTree();
	}
}
