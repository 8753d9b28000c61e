/*
 * Lists coprocessor component kinds, usable wherever a ComponentType is expected.
 */
package common;

public enum COPROType implements ComponentType {
    SLAVE
}
