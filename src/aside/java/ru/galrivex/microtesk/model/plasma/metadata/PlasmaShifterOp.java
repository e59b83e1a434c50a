/*
 * Holds one lazily created MetaGroup of kind OP named "PlasmaShifterOp". The first get() call
 * builds it from the get() results of sll, sllv, sra, srav, srl and srlv, and later calls return
 * that same object.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaData;
import ru.galrivex.microtesk.model.api.metadata.MetaGroup;

public final class PlasmaShifterOp extends MetaGroup {
    private static PlasmaShifterOp instance = null;
    
    public static PlasmaShifterOp get() {
        if (null == instance) {
            instance = new PlasmaShifterOp();
    	}
        return instance;
    }
    
    private PlasmaShifterOp() {
        super(Kind.OP, "PlasmaShifterOp", new MetaData[] {
        		sll.get(),
        		sllv.get(),
        		sra.get(),
        		srav.get(),
        		srl.get(),
        		srlv.get()
        });
    }
}
