/*
 * Lists CPU component kinds, with NIOS2 as its sole constant.
 */
package common;

public enum CPUType implements ComponentType{
    NIOS2
}
