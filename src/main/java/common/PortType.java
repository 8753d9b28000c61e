/*
 * Direction of a port, IN or OUT; unlike the component kinds, not a ComponentType.
 */
package common;

public enum PortType {
    IN, OUT
}
