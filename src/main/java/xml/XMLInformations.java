package xml;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parses an XML file into a DOM document during construction. Parser messages are recorded in a
 * map instead of being thrown.
 */
public class XMLInformations {
	
	private final String  JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
	
	private final String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";
	
	private String XMLPath;
	
	private String XSDPath;
	
	private DocumentBuilderFactory factory;
	
	private DocumentBuilder builder;
	
	private Document document;
	
	/**
	 * Holds at most three keys: "error", "fatalError" and "warning". Each key keeps only the
	 * latest message of its kind.
	 */
	private HashMap<String, String> errors;
	
	/**
	 * Constructeur de la classe 'XMLInformations'
	 * @param XMLPath le chemin vers le fichier .xml à vérifier
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	public XMLInformations(String XMLPath) throws SAXException, IOException, ParserConfigurationException {
		// The map must exist before parse, because the handler writes into it while parsing.
		this.setErrors(new HashMap<String, String>());
		this.setXMLPath(XMLPath);
		this.initFactory();
		this.initBuilder();
		this.parse();
	}
	
	/**
	 * Constructeur de la classe 'XMLInformations'
	 * @param XMLPath le chemin vers le fichier .xml à vérifier
	 * @param XSDPath le chemin vers le fichier .xsd
	 * @throws IOException 
	 * @throws SAXException
	 * @throws ParserConfigurationException 
	 */
	public XMLInformations(String XMLPath, String XSDPath) throws SAXException, IOException, ParserConfigurationException {
		// The map must exist before parse, because the handler writes into it while parsing.
		this.setErrors(new HashMap<String, String>());
		this.setXMLPath(XMLPath);
		// XSDPath must be set before initFactory, which turns validation on only when the path is
		// non-null. The one-argument constructor leaves it null, so it never validates.
		this.setXSDPath(XSDPath);
		this.initFactory();
		// Schema attributes must go on the factory before initBuilder, because a builder takes the
		// factory's settings when it is created.
		this.initXSD();
		this.initBuilder();
		this.parse();
	}

	/**
	 * Getter de l'attribut 'XMLPath'
	 * @return le chemin vers le fichier .xml
	 */
	public String getXMLPath() {
		return this.XMLPath;
	}

	/**
	 * Setter de l'attribut 'XMLPath'
	 * @param XMLPath le chemin vers le fichier .xml
	 */
	private void setXMLPath(String XMLPath) {
		this.XMLPath = XMLPath;
	}

	/**
	 * Getter de l'attribut 'XSDPath'
	 * @return le chemin vers le fichier .xsd
	 */
	public String getXSDPath() {
		return this.XSDPath;
	}

	/**
	 * Setter de l'attribut 'XSDPath'
	 * @param XSDPath le chemin vers le fichier .xsd
	 */
	private void setXSDPath(String XSDPath) {
		this.XSDPath = XSDPath;
	}

	/**
	 * Getter de l'attribut 'factory'
	 * @return une instance de la classe 'DocumentBuilderFactory'
	 */
	private DocumentBuilderFactory getFactory() {
		return this.factory;
	}

	/**
	 * Setter de l'attribut 'factory'
	 * @param factory une instance de la classe 'DocumentBuilderFactory'
	 */
	private void setFactory(DocumentBuilderFactory factory) {
		this.factory = factory;
	}

	/**
	 * Getter de l'attribut 'builder'
	 * @return une instance de la classe 'DocumentBuilder'
	 */
	private DocumentBuilder getBuilder() {
		return this.builder;
	}

	/**
	 * Setter de l'attribut 'builder'
	 * @param builder une instance de la classe 'DocumentBuilder'
	 */
	private void setBuilder(DocumentBuilder builder) {
		this.builder = builder;
	}

	/**
	 * Getter de l'attribut 'document'
	 * @return une instance de la classe 'Document' contenant l'XML
	 */
	public Document getDocument() {
		return this.document;
	}

	/**
	 * Setter de l'attribut 'document'
	 * @param document une instance de la classe 'Document'
	 */
	private void setDocument(Document document) {
		this.document = document;
	}

	/**
	 * Getter de la donnée constante 'JAXP_SCHEMA_LANGUAGE'
	 * @return la donnée constante 'JAXP_SCHEMA_LANGUAGE'
	 */
	public String getJAXP_SCHEMA_LANGUAGE() {
		return JAXP_SCHEMA_LANGUAGE;
	}

	/**
	 * Getter de la donnée constante 'JAXP_SCHEMA_SOURCE'
	 * @return la donnée constante 'JAXP_SCHEMA_SOURCE'
	 */
	public String getJAXP_SCHEMA_SOURCE() {
		return JAXP_SCHEMA_SOURCE;
	}

	/**
	 * Getter de l'attribut 'errors'
	 * @return une map contenant les erreurs
	 */
	public HashMap<String, String> getErrors() {
		return errors;
	}

	/**
	 * Setter de l'attribut 'errors'
	 * @param errors une map contenant les erreurs
	 */
	private void setErrors(HashMap<String, String> errors) {
		this.errors = errors;
	}

	/**
	 * Getter de l'attribut 'error'
	 * @return les erreurs lancées par le ErrorHandler
	 */
	public String getError() {
		return this.getErrors().get("error");
	}

	/**
	 * Setter de l'attribut 'error'
	 * @param error les erreurs lancées par le ErrorHandler
	 */
	private void setError(String error) {
		this.getErrors().put("error", error);
	}
	
	/**
	 * Getter de l'attribut 'fatalError'
	 * @return les erreurs fatales (lancées par le SAXParser)
	 */
	public String getFatalError() {
		return this.getErrors().get("fatalError");
	}

	/**
	 * Setter de l'attribut 'fatalError'
	 * @param fatalError les erreurs fatales (lancées par le SAXParser)
	 */
	private void setFatalError(String fatalError) {
		this.getErrors().put("fatalError", fatalError);
	}
	
	/**
	 * Getter de l'attribut 'warning'
	 * @return les warnings possibles
	 */
	public String getWarning() {
		return this.getErrors().get("warning");
	}

	/**
	 * Setter de l'attribut 'warning'
	 * @param warning les warnings possibles
	 */
	private void setWarning(String warning) {
		this.getErrors().put("warning", warning);
	}
	
	/**
	 * Consulter toutes les erreurs en touts genres
	 * @return les erreurs
	 */
	public String getCompleteErrors() {
		String result = "";
		for(Map.Entry<String, String> entry : this.getErrors().entrySet()) {
			// Entries are joined without a separator, in HashMap order. For example, with error
			// "e1" and warning "w1" the result is "error - e1warning - w1" or the two parts
			// swapped. An empty map yields "".
			result += entry.getKey() + " - " + entry.getValue();
		}
		return result;
	}
	
	/**
	 * S'il y a des erreurs en tous genres
	 * @return un booléen représentant la vérité (true) ou le mensonge (false)
	 */
	public boolean existErrors() {
		// Returns true as soon as any message has been recorded, including a warning alone.
		return (this.getErrors().isEmpty()) ? false : true;
	}
	
	/**
	 * Initialise la factory
	 */
	private void initFactory() {
		this.setFactory(DocumentBuilderFactory.newInstance());
		// Schema validation through JAXP needs a namespace-aware parser.
		this.getFactory().setNamespaceAware(true);
		this.getFactory().setValidating(this.getXSDPath() != null);
	}
	
	/**
	 * Permet la d'utiliser un fichier xsd
	 */
	private void initXSD() {
		// The language is set first, because JAXP accepts a schema source only once a schema
		// language has been set.
		this.getFactory().setAttribute(this.getJAXP_SCHEMA_LANGUAGE(), XMLConstants.W3C_XML_SCHEMA_NS_URI);		
		// A relative path resolves against the working directory.
		this.getFactory().setAttribute(this.getJAXP_SCHEMA_SOURCE(), new File(this.getXSDPath()));
	}
	
	/**
	 * Initialise le builder et lui applique un gestionnaire d'erreurs
	 * @throws ParserConfigurationException
	 */
	private void initBuilder() throws ParserConfigurationException {
		this.setBuilder(this.getFactory().newDocumentBuilder());
		this.getBuilder().setErrorHandler(new ConcreteErrorHandler());
	}
	
	/**
	 * Parse l'XML
	 * @throws SAXException
	 * @throws IOException
	 */
	private void parse() throws SAXException, IOException {
		// parse(String) reads its argument as a URI. The resulting Document is kept and later read
		// for its declared and detected encodings.
		this.setDocument(this.getBuilder().parse(this.getXMLPath()));
	}
	
	/**
	 * Une classe concrète qui enregistre les erreurs lancées par différentes évenements
	 */
	private class ConcreteErrorHandler implements ErrorHandler {

		/**
		 * Each handler stores the message and prints the stack trace to standard error. None of
		 * them rethrows.
		 */
		@Override
		public void fatalError(SAXParseException exception) throws SAXException {
			setFatalError(exception.getMessage());
			exception.printStackTrace();
		} 
		
		@Override
		public void error(SAXParseException exception) throws SAXException {
			// Returning without throwing lets the parse finish. An invalid document still yields a
			// Document, and only the map shows the failure.
			setError(exception.getMessage());
			exception.printStackTrace();
		} 
		
		@Override
		public void warning(SAXParseException exception) throws SAXException {
			setWarning(exception.getMessage());
			exception.printStackTrace();
		} 
		
	}
}
