/*
 * Describes the GPR16 addressing mode, used as the op1 or op2 type of the 16-bit operations. It is
 * a lazily built WORD-typed singleton taking one argument, i, typed INDEX.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class GPR16 extends MetaAddressingMode {
    private static GPR16 instance = null;

    public static GPR16 get() {
        if (null == instance) instance = new GPR16();
        return instance;
    }

    private GPR16() {
        super("GPR16", TypeDefs.WORD, false, false, false, false, 0);
        this.addArgument(new MetaArgument("i", TypeDefs.INDEX));
    }
}
