/*
 * Marker interface with no methods, implemented by the COPRO, CPU and memory kind enums.
 */
package common;

public interface ComponentType {
}
