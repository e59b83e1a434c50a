/*
 * Describes the 16-bit immediate addressing mode, used as op2 by the R16IMM16 operations. It is a
 * lazily created WORD-typed singleton whose one argument, i, is also WORD, unlike GPR16's
 * INDEX-typed argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class IMM16 extends MetaAddressingMode {
    private static IMM16 instance = null;

    public static IMM16 get() {
        if (null == instance) instance = new IMM16();
        return instance;
    }

    private IMM16() {
        super("IMM16", TypeDefs.WORD, false, false, false, false, 0);
        this.addArgument(new MetaArgument("i", TypeDefs.WORD));
    }
}
