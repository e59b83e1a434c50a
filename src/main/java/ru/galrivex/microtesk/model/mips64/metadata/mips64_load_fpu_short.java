/*
 * Holds the metadata for the FPU load variant with a TypeDefs.SHORT offset as one lazily built
 * MetaOperation. Its flags and 64 match mips64_load_fpu, and it takes the FR-typed rt as output
 * and the R-typed load_base as input.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class mips64_load_fpu_short extends MetaOperation
{
    private static mips64_load_fpu_short instance = null;

    public static mips64_load_fpu_short get()
    {
        if (null == instance)
            instance = new mips64_load_fpu_short();
        return instance;
    }

    private mips64_load_fpu_short()
    {
        super("mips64_load_fpu_short", "mips64_load_fpu_short", true, false, false, true,
            true, false, 64);

        // load_op uses Type.CARD(4) and no ArgumentMode, as in the other load and store
        // operations.
        addArgument(new MetaArgument("load_op", Type.CARD(4)));
        addArgument(new MetaArgument("rt", FR.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("load_offset", TypeDefs.SHORT));
        addArgument(new MetaArgument("load_base", R.get(), ArgumentMode.IN));

    }

}
