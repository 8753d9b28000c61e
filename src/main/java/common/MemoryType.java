/*
 * Memory component kinds ROM, RAM and SDRAM, typed as ComponentType.
 */
package common;

public enum MemoryType implements ComponentType {
    ROM, RAM, SDRAM
}
