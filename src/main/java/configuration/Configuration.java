package configuration;

/**
 * Paths and settings read from the configuration file; setters change only the in-memory values.
 */
public interface Configuration {

    /**
     * Getter for pathProcessNetworkXSD
     * @return : pathProcessNetworkXSD
     */
    String getPathProcessNetworkXSD();

    /**
     * Setter for pathProcessNetworkXSD
     * @param pathProcessNetworkXSD : new pathProcessNetworkXSD
     */
    void setPathProcessNetworkXSD(String pathProcessNetworkXSD);


    /**
     * Getter for pathArchitectureXSD
     * @return : pathArchitectureXSD
     */
    String getPathArchitectureXSD();

    /**
     * Setter for pathArchitectureXSD
     * @param pathArchitectureXSD : new pathArchitectureXSD
     */
    void setPathArchitectureXSD(String pathArchitectureXSD);

    /**
     * Getter for pathModelXSD
     * @return : pathModelXSD
     */
    String getPathModelXSD();

    /**
     * Setter for pathModelXSD
     * @param pathModelXSD : new pathModelXSD
     */
    void setPathModelXSD(String pathModelXSD);

    /**
     * Getter for xmlEncoding
     * @return : xmlEncoding
     */
    String getXmlEncoding();

    /**
     * Setter for xmlEncoding
     * @param xmlEncoding : new xmlEncoding
     */
    void setXmlEncoding(String xmlEncoding);

    /**
     * Getter for pahtLogError
     * @return : pahtLogError
     */
    String getPahtLogError();

    /**
     * Setter for pahtLogError
     * @param pahtLogError : new pahtLogError
     */
    void setPahtLogError(String pahtLogError);

    /**
     * Getter for pahtLogHistory
     * @return : pahtLogHistory
     */
    String getPahtLogHistory();

    /**
     * Setter for pahtLogHistory
     * @param pahtLogHistory : new pahtLogHistory
     */
    void setPahtLogHistory(String pahtLogHistory);

    /**
     * Getter for logSeparator
     * @return : logSeparator
     */
    String getLogSeparator();

    /**
     * Setter for logSeparator
     * @param logSeparator : new logSeparator
     */
    void setLogSeparator(String logSeparator);

    /**
     * Getter for pathBaseArchitecture
     * @return : pathBaseArchitecture
     */
    String getPathBaseArchitecture();

    /**
     * Setter for pathBaseArchitecture
     * @param pathBaseArchitecture : new pathBaseArchitecture
     */
    void setPathBaseArchitecture(String pathBaseArchitecture);
}
