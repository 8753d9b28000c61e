/*
 * Holds application settings (schema paths, XML encoding, log paths, log separator, base
 * architecture path) as a lazily built singleton read from an XML file. getConfiguration is the
 * only public entry to that singleton: on its first call it fills the class alias map, builds an
 * XMLDeserialization over the fixed configuration file and schema, and, if the deserializer
 * reports no errors, turns the parsed tree into the instance. All shared state lives in static
 * fields, and the alias map must exist before the deserializer is constructed. When any step
 * fails, the exception is printed and the instance stays null.
 */
package configuration;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import xml.XMLDeserialization;

public class ConcreteConfiguration implements Configuration {


    /**
     * The constructor is private and never called here, so instances come from deserializeXMLTree;
     * the setters can still change any value afterwards, with no checks.
     */
    private String pathProcessNetworkXSD;
    private String pathArchitectureXSD;
    private String pathModelXSD;
    private String xmlEncoding;
    private String pahtLogError;
    private String pahtLogHistory;
    private String logSeparator;
    private String pathBaseArchitecture;

    /**
     * Fixed locations of the configuration file and of its schema; both are handed to the
     * XMLDeserialization constructor.
     */
    private static final transient String pathConfiguration = "configuration/configuration.xml";
    private static final transient String pathXSDConfiguration = "xsd/Configuration.xsd";

    /**
     * Static state shared across calls: the deserializer, the alias map it receives, and the
     * cached singleton.
     */
    private static transient XMLDeserialization XMLDeserialization;
    private static transient AbstractMap<String, String> classAliasMap;
    private static transient ConcreteConfiguration INSTANCE;


    /**
     * Private, so outside code cannot create instances; every value is routed through its setter.
     */
    private  ConcreteConfiguration(String pathProcessNetworkXSD, String pathArchitectureXSD, String pathModelXSD, String xmlEncoding, String pahtLogError, String pahtLogHistory, String logSeparator, String pathBaseArchitecture) {
        this.setPathProcessNetworkXSD(pathProcessNetworkXSD);
        this.setPathArchitectureXSD(pathArchitectureXSD);
        this.setPathModelXSD(pathModelXSD);
        this.setXmlEncoding(xmlEncoding);
        this.setPahtLogError(pahtLogError);
        this.setPahtLogHistory(pahtLogHistory);
        this.setLogSeparator(logSeparator);
        this.setPathBaseArchitecture(pathBaseArchitecture);
    }

    public String getPathProcessNetworkXSD() {
        return pathProcessNetworkXSD;
    }

    public void setPathProcessNetworkXSD(String pathProcessNetworkXSD) {
        this.pathProcessNetworkXSD = pathProcessNetworkXSD;
    }

    public String getPathArchitectureXSD() {
        return pathArchitectureXSD;
    }

    public void setPathArchitectureXSD(String pathArchitectureXSD) {
        this.pathArchitectureXSD = pathArchitectureXSD;
    }

    public String getPathModelXSD() {
        return pathModelXSD;
    }

    public void setPathModelXSD(String pathModelXSD) {
        this.pathModelXSD = pathModelXSD;
    }

    public String getXmlEncoding() {
        return xmlEncoding;
    }

    public void setXmlEncoding(String xmlEncoding) {
        this.xmlEncoding = xmlEncoding;
    }

    public String getPahtLogError() {
        return pahtLogError;
    }

    public void setPahtLogError(String pahtLogError) {
        this.pahtLogError = pahtLogError;
    }

    public String getPahtLogHistory() {
        return pahtLogHistory;
    }

    public void setPahtLogHistory(String pahtLogHistory) {
        this.pahtLogHistory = pahtLogHistory;
    }

    public String getLogSeparator() {
        return logSeparator;
    }

    public void setLogSeparator(String logSeparator) {
        this.logSeparator = logSeparator;
    }

    public String getPathBaseArchitecture() {
        return pathBaseArchitecture;
    }

    public void setPathBaseArchitecture(String pathBaseArchitecture) {
        this.pathBaseArchitecture = pathBaseArchitecture;
    }

    private static XMLDeserialization getXMLDeserialization() {
        return ConcreteConfiguration.XMLDeserialization;
    }

    private static void setXMLDeserialization(XMLDeserialization XMLDeserialization) {
        ConcreteConfiguration.XMLDeserialization = XMLDeserialization;
    }

    private static String getPathConfiguration() {
        return pathConfiguration;
    }

    private static String getPathXSDConfiguration() {
        return pathXSDConfiguration;
    }

    private static AbstractMap<String, String> getClassAliasMap() {
        return classAliasMap;
    }

    private static void setClassAliasMap(AbstractMap<String, String> classAliasMap) {
        ConcreteConfiguration.classAliasMap = classAliasMap;
    }

    /**
     * Builds a fresh map on each call, so a retry after a failed load replaces the earlier
     * aliases; the key is this class's fully qualified name and the value the short name
     * Configuration.
     */
    private static void initClassAliasMap() {
        setClassAliasMap(new HashMap<String, String>());
        getClassAliasMap().put("configuration.ConcreteConfiguration", "Configuration");
    }

    private static ConcreteConfiguration getINSTANCE() {
        return ConcreteConfiguration.INSTANCE;
    }

    private static void setINSTANCE(ConcreteConfiguration INSTANCE) {
        ConcreteConfiguration.INSTANCE = INSTANCE;
    }

    /**
     * Depends on initClassAliasMap having run first, since the map goes to the deserializer
     * constructor; construction exceptions are printed and swallowed.
     */
    private static void initConfiguration() {
        try {
            setXMLDeserialization(new XMLDeserialization(getPathConfiguration(), getPathXSDConfiguration(), getClassAliasMap()));
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }

        // The deserializer stays unset when the configuration file could not be read
        if (getXMLDeserialization() != null && !getXMLDeserialization().getXMLInformations().existErrors()) {
            // Runs only when no errors are reported, so a file with reported errors leaves
            // INSTANCE null.
            importConfigurationFromTree();
        }
    }

    /**
     * The cast requires the tree to deserialize into a ConcreteConfiguration; I/O and encoding
     * exceptions are printed, and INSTANCE then keeps its old value.
     */
    private static void importConfigurationFromTree() {
        try {
            setINSTANCE((ConcreteConfiguration) getXMLDeserialization().deserializeXMLTree());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e ) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so two threads cannot both run initialization. Example: the first call with a
     * readable, error-free file runs both init steps and caches the result, and later calls skip
     * them; if loading failed, null is returned and the next call tries again.
     */
    public static synchronized ConcreteConfiguration getConfiguration() {
        if (getINSTANCE() == null) {
            initClassAliasMap();
            initConfiguration();
        }
        return INSTANCE;
    }

}
