/*
 * Provides fcvt_lu_s2 metadata: the fcvt_lu_s argument list without op_round_mod, so rd is OUT
 * over X.get() and rs1 is IN over F.get(). The public outer singleton and the private nested
 * singleton are each built lazily, and the outer one registers the nested one under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fcvt_lu_s2 extends MetaOperation
{
    private static fcvt_lu_s2 instance = null;
    public static fcvt_lu_s2 get()
    {
        if (null == instance) instance = new fcvt_lu_s2();
        return instance;
    }

    private static final class instruction_fcvt_lu_s2 extends MetaOperation
    {
        private static instruction_fcvt_lu_s2 instance = null;
        public static instruction_fcvt_lu_s2 get()
        {
            if (null == instance) instance = new instruction_fcvt_lu_s2();
            return instance;
        }


        private instruction_fcvt_lu_s2()
        {
            // Matches the outer super call apart from "instruction" as the second string and true
            // as the first boolean.
            super(
                    "fcvt_lu_s2",
                    "instruction",
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    0
            );

            addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));

        }
    }

    private fcvt_lu_s2()
    {
        super(
                "fcvt_lu_s2",
                "fcvt_lu_s2",
                false,
                false,
                false,
                false,
                false,
                false,
                0
        );

        // Kept identical to the nested list in names, types, modes and order.
        addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));

        this.addShortcut("#root", instruction_fcvt_lu_s2.get());
    }
}
