/*
 * Builds a single shared metadata description of the DOAM addressing mode on the first get() call;
 * its type is TypeDefs.ADDR and its one argument, disp, is TypeDefs.WORD.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class DOAM extends MetaAddressingMode {
    private static DOAM instance = null;

    public static DOAM get() {
        // Only the first call constructs the object, and every later call returns that same
        // instance.
        if (null == instance) instance = new DOAM();
        return instance;
    }

    private DOAM() {
        super("DOAM", TypeDefs.ADDR, false, false, false, false, 0);
        this.addArgument(new MetaArgument("disp", TypeDefs.WORD));
    }
}
