/* io32.h: 32-bit register access used by the FIFO peripheral drivers that
 * FIFOPeriphGenerator writes (fp_<copro>_driver.c).  Registers are 32-bit
 * words; reg is the word index decoded by the generated fp_<copro>_if.vhd
 * (8-bit address, dynamic alignment), so the byte address is base + 4*reg. */
#ifndef IO32_H
#define IO32_H

/* IO_RD32(base, reg, ptr): *ptr = register reg;  IO_WR32(base, reg, data) */
#define IO_RD32(base, reg, ptr) (*(ptr) = io32_read((base), (reg)))
#define IO_WR32(base, reg, data) io32_write((base), (reg), (data))

unsigned int io32_read(unsigned long base, unsigned int reg);
void io32_write(unsigned long base, unsigned int reg, unsigned int data);

/* Register map of fp_<copro>_if.vhd: write input FIFO i at i, read output
 * FIFO i at 16+i, fill level of input FIFO i at 32+i, of output FIFO i at
 * 48+i, user status (read) and user control (write) at 64. */
#define IN_FIFO_0_DATA 0
#define IN_FIFO_1_DATA 1
#define IN_FIFO_2_DATA 2
#define IN_FIFO_3_DATA 3
#define IN_FIFO_4_DATA 4
#define IN_FIFO_5_DATA 5
#define IN_FIFO_6_DATA 6
#define IN_FIFO_7_DATA 7
#define IN_FIFO_8_DATA 8
#define IN_FIFO_9_DATA 9
#define IN_FIFO_10_DATA 10
#define IN_FIFO_11_DATA 11
#define IN_FIFO_12_DATA 12
#define IN_FIFO_13_DATA 13
#define IN_FIFO_14_DATA 14
#define IN_FIFO_15_DATA 15
#define OUT_FIFO_0_DATA 16
#define OUT_FIFO_1_DATA 17
#define OUT_FIFO_2_DATA 18
#define OUT_FIFO_3_DATA 19
#define OUT_FIFO_4_DATA 20
#define OUT_FIFO_5_DATA 21
#define OUT_FIFO_6_DATA 22
#define OUT_FIFO_7_DATA 23
#define OUT_FIFO_8_DATA 24
#define OUT_FIFO_9_DATA 25
#define OUT_FIFO_10_DATA 26
#define OUT_FIFO_11_DATA 27
#define OUT_FIFO_12_DATA 28
#define OUT_FIFO_13_DATA 29
#define OUT_FIFO_14_DATA 30
#define OUT_FIFO_15_DATA 31
#define IN_FIFO_0_STATUS 32
#define IN_FIFO_1_STATUS 33
#define IN_FIFO_2_STATUS 34
#define IN_FIFO_3_STATUS 35
#define IN_FIFO_4_STATUS 36
#define IN_FIFO_5_STATUS 37
#define IN_FIFO_6_STATUS 38
#define IN_FIFO_7_STATUS 39
#define IN_FIFO_8_STATUS 40
#define IN_FIFO_9_STATUS 41
#define IN_FIFO_10_STATUS 42
#define IN_FIFO_11_STATUS 43
#define IN_FIFO_12_STATUS 44
#define IN_FIFO_13_STATUS 45
#define IN_FIFO_14_STATUS 46
#define IN_FIFO_15_STATUS 47
#define OUT_FIFO_0_STATUS 48
#define OUT_FIFO_1_STATUS 49
#define OUT_FIFO_2_STATUS 50
#define OUT_FIFO_3_STATUS 51
#define OUT_FIFO_4_STATUS 52
#define OUT_FIFO_5_STATUS 53
#define OUT_FIFO_6_STATUS 54
#define OUT_FIFO_7_STATUS 55
#define OUT_FIFO_8_STATUS 56
#define OUT_FIFO_9_STATUS 57
#define OUT_FIFO_10_STATUS 58
#define OUT_FIFO_11_STATUS 59
#define OUT_FIFO_12_STATUS 60
#define OUT_FIFO_13_STATUS 61
#define OUT_FIFO_14_STATUS 62
#define OUT_FIFO_15_STATUS 63
#define USER_STATUS 64
#define USER_CTRL 64

#endif
