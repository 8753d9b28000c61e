/* io32.c: the register access declared in io32.h.  On the NIOS2 the
 * ldwio/stwio instructions bypass the data cache; elsewhere a volatile
 * access is used. */
#include "io32.h"

unsigned int io32_read(unsigned long base, unsigned int reg)
{
#ifdef __nios2__
    return __builtin_ldwio((void *)(base + 4 * reg));
#else
    return *(volatile unsigned int *)(base + 4 * reg);
#endif
}

void io32_write(unsigned long base, unsigned int reg, unsigned int data)
{
#ifdef __nios2__
    __builtin_stwio((void *)(base + 4 * reg), data);
#else
    *(volatile unsigned int *)(base + 4 * reg) = data;
#endif
}
