/*
 * Holds the metadata for a 64-bit general-register load as one lazily built MetaOperation with
 * five arguments, no nested instruction and no shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class mips64_load extends MetaOperation
{
    private static mips64_load instance = null;

    public static mips64_load get()
    {
        if (null == instance)
            instance = new mips64_load();
        return instance;
    }

    private mips64_load()
    {
        // Unlike the instruction-level operations, this passes a mix of flags and 64 as the last
        // value; mips64_store differs only in its last flag.
        super("mips64_load", "mips64_load", true, false, false, true, true, false, 64);

        addArgument(new MetaArgument("load_op", Type.CARD(4)));
        // Only this integer load carries a signed_op argument; the FPU loads omit it.
        addArgument(new MetaArgument("signed_op", TypeDefs.BYTE));
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("load_offset", TypeDefs.SHORT));
        addArgument(new MetaArgument("load_base", R.get(), ArgumentMode.IN));

    }

}
