/*
 * Describes the msr_uao operation as a lazily created metadata singleton with one imm4 argument of
 * Type.CARD(4) and no ArgumentMode. Unlike msr_dc, it passes true as the third constructor
 * argument and adds no shortcut or nested class.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class msr_uao extends MetaOperation {

    private static msr_uao instance = null;

    public static msr_uao get() {
        if (null == instance) instance = new msr_uao();
        return instance;
    }

    private msr_uao() {
        super("msr_uao",
               "msr_uao",
               true,

               false,
               false,
               true,
               false,
               false,
               0);

        addArgument(new MetaArgument("imm4", Type.CARD(4)));
    }
}
