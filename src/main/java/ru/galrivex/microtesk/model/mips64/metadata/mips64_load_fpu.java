/*
 * Holds the metadata for a 64-bit load into an FR-typed register as one lazily built MetaOperation
 * with four arguments, no nested instruction and no shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class mips64_load_fpu extends MetaOperation
{
    private static mips64_load_fpu instance = null;

    public static mips64_load_fpu get()
    {
        if (null == instance)
            instance = new mips64_load_fpu();
        return instance;
    }

    private mips64_load_fpu()
    {
        super("mips64_load_fpu", "mips64_load_fpu", true, false, false, true, true, false,
            64);

        addArgument(new MetaArgument("load_op", Type.CARD(4)));
        addArgument(new MetaArgument("rt", FR.get(), ArgumentMode.OUT));
        // The offset is typed TypeDefs.DWORD here, whereas mips64_load_fpu_short uses
        // TypeDefs.SHORT, and apart from the name that is the only difference between the two.
        addArgument(new MetaArgument("load_offset", TypeDefs.DWORD));
        addArgument(new MetaArgument("load_base", R.get(), ArgumentMode.IN));

    }

}
