/*
 * Holds the metadata for a 64-bit general-register store as one lazily built MetaOperation with
 * four arguments, no nested instruction and no shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class mips64_store extends MetaOperation
{
    private static mips64_store instance = null;

    public static mips64_store get()
    {
        if (null == instance)
            instance = new mips64_store();
        return instance;
    }

    private mips64_store()
    {
        // The last flag is true here and false in the load operations, while the other flags and
        // 64 match them.
        super("mips64_store", "mips64_store", true, false, false, true, true, true, 64);

        addArgument(new MetaArgument("store_op", Type.CARD(4)));
        // rt is IN here, the reverse of its OUT mode in mips64_load.
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("offset", TypeDefs.SHORT));
        addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));

    }

}
