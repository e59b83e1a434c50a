/*
 * Describes the orr_bitmask_32 operation as a lazily created metadata singleton with output
 * register rd and input register rn of the REG_32 type, plus imms and immr of Type.CARD(6). It has
 * no N argument, which is its one difference from orr_bitmask_32n, and it adds no shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class orr_bitmask_32 extends MetaOperation {

    private static orr_bitmask_32 instance = null;

    public static orr_bitmask_32 get() {
        if (null == instance) instance = new orr_bitmask_32();
        return instance;
    }

    private orr_bitmask_32() {
        super("orr_bitmask_32",
               "orr_bitmask_32",
               true,

               false,
               false,
               false,
               false,
               false,
               0);

        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("imms", Type.CARD(6)));
        addArgument(new MetaArgument("immr", Type.CARD(6)));
    }
}
