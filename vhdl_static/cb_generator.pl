#!/usr/bin/perl
# Stand-in for cb_generator.pl, the generator program of the vendor's
# component builder (SOPC Builder), which cannot be had here.
# FIFOPeriphGenerator copies this file into each fifo_periph_<copro>/ folder,
# whose class.ptf names it as Generator_Program; SOPC Builder runs it when it
# generates the system. This stand-in only prints what it was asked.
use strict;
use warnings;

print "[stand-in] cb_generator.pl @ARGV\n";
exit 0;
