/*
 * Describes the orr_bitmask_32n operation as a lazily created metadata singleton with output
 * register rd and input register rn of the REG_32 type. It also takes N of TypeDefs.BIT, then imms
 * and immr of Type.CARD(6). It matches orr_bitmask_32 apart from the added N argument, passes true
 * as the third constructor argument and adds no shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class orr_bitmask_32n extends MetaOperation {

    private static orr_bitmask_32n instance = null;

    public static orr_bitmask_32n get() {
        if (null == instance) instance = new orr_bitmask_32n();
        return instance;
    }

    private orr_bitmask_32n() {
        super("orr_bitmask_32n",
               "orr_bitmask_32n",
               true,

               false,
               false,
               false,
               false,
               false,
               0);

        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("N", TypeDefs.BIT));
        addArgument(new MetaArgument("imms", Type.CARD(6)));
        addArgument(new MetaArgument("immr", Type.CARD(6)));
    }
}
