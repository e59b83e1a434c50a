/*
 * Groups fourteen addressing modes, USTATUS through INSTRET, into one MODE-kind metadata group
 * named CSR_MODE. Building the group calls get on every member, so it also creates each member's
 * singleton.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class CSR_MODE extends MetaGroup {
    private static CSR_MODE instance = null;

    public static CSR_MODE get() {
        if (null == instance)
            instance = new CSR_MODE();
        return instance;
    }

    private CSR_MODE() {
        super(Kind.MODE, "CSR_MODE", new MetaData[] {USTATUS.get(), UIE.get(), UTVEC.get(),
            USCRATCH.get(), UEPC.get(), UCAUSE.get(), UTVAL.get(), UIP.get(), FFLAGS.get(),
            FRM.get(), FCSR.get(), CYCLE.get(), TIME.get(), INSTRET.get()});
    }
}
