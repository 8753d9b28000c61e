package model.visitor.generator.ptf;

import java.util.Iterator;

import model.data.CPU;

public class UtilsPtf {

	/**
	 * Calcul de l'adresse de base du prochain composant.
	 * On calcul la "max" des adresses de base des CPUs de itcpus1.
	 * Si besoin on l'aligne sur la valeur d'alignement donnée.
	 * @param itcpus1 : collection dont on détermine la "max" des adresses de base
	 * @param itcpus2 : collection dont les adresses de base deviennent l'adresse calculée + taille
	 * @param taille : la taille ajoutée à l'adresse calculée pour itcpus2
	 * @param alignement : alignement de l'adresse (0 pas d'alignement)
	 * @return l'adresse de base calculé, ou -1 si itcpus1 est vide
	 */
	public static int CalculBaseAdresseComposant(Iterator<CPU> itcpus1, Iterator<CPU> itcpus2, int taille, int alignement){
		// With an empty first collection, no CPU address is changed and -1 is returned.
		if(itcpus1.hasNext()){
			CPU cpumax = itcpus1.next(); 
			while (itcpus1.hasNext()){
				CPU cputmp = itcpus1.next();
				if(cputmp.getBaseAddress() > cpumax.getBaseAddress()){
					cpumax = cputmp;
				}
			}
			int BAdd = cpumax.getBaseAddress();
			if (alignement > 0){
				if (BAdd % alignement != 0){
					// Rounds up to the next multiple, for example 0x105 with alignment 16 gives
					// 0x110.
					BAdd = (BAdd/alignement+1) * alignement;
				}
			}
			while (itcpus2.hasNext()){
				CPU cpu = itcpus2.next();
				// The CPUs receive the aligned address plus taille, while the returned value has
				// no taille added.
				cpu.setBaseAddress(BAdd + taille);
			}
			return BAdd;
		}
		return -1;
	}
}
