/*
 * Obtains the configuration through ConcreteConfiguration.getConfiguration() and prints its log
 * separator, architecture XSD path and XML encoding, each on its own line.
 */
package xTest;

import configuration.ConcreteConfiguration;

public class TestConfiguration
{
	public TestConfiguration()
	{
		
	}
	
	/**
	 * Programme principal
	 */
	public static void main(String[] args)
	{
		ConcreteConfiguration config = ConcreteConfiguration.getConfiguration();
		System.out.println(config.getLogSeparator());
		System.out.println(config.getPathArchitectureXSD());
		System.out.println(config.getXmlEncoding());
		
	}

}
