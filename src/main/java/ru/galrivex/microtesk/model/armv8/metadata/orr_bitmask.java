/*
 * Describes the orr_bitmask operation as a lazily created metadata singleton. It has an output
 * register rd and an input register rn of the REG type, an N argument of TypeDefs.BIT, and two
 * Type.CARD(6) arguments, imms and immr. It passes true as the third constructor argument and adds
 * no shortcut or nested class.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class orr_bitmask extends MetaOperation {

    private static orr_bitmask instance = null;

    public static orr_bitmask get() {
        if (null == instance) instance = new orr_bitmask();
        return instance;
    }

    private orr_bitmask() {
        super("orr_bitmask",
               "orr_bitmask",
               true,

               false,
               false,
               false,
               false,
               false,
               0);

        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("N", TypeDefs.BIT));
        addArgument(new MetaArgument("imms", Type.CARD(6)));
        addArgument(new MetaArgument("immr", Type.CARD(6)));
    }
}
