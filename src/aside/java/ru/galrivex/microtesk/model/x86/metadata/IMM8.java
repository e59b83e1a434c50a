/*
 * Describes the 8-bit immediate addressing mode as a lazily created singleton of type BYTE. Its
 * single argument, i, has the same BYTE type, matching IMM16's pattern at byte width.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class IMM8 extends MetaAddressingMode {
    private static IMM8 instance = null;

    public static IMM8 get() {
        if (null == instance) instance = new IMM8();
        return instance;
    }

    private IMM8() {
        super("IMM8", TypeDefs.BYTE, false, false, false, false, 0);
        this.addArgument(new MetaArgument("i", TypeDefs.BYTE));
    }
}
