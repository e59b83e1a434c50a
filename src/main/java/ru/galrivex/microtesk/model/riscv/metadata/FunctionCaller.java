/*
 * Provides FunctionCaller addressing-mode metadata as a singleton created on the first get call,
 * with no type and one 3-bit CARD argument i, giving eight values.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class FunctionCaller extends MetaAddressingMode {
    private static FunctionCaller instance = null;

    public static FunctionCaller get() {
        if (null == instance)
            instance = new FunctionCaller();
        return instance;
    }

    private FunctionCaller() {
        super("FunctionCaller", null, false, false, false, false, 0);
        addArgument(new MetaArgument("i", Type.CARD(3)));
    }
}
