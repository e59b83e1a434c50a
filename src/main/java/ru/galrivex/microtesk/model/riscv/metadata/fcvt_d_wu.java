/*
 * Builds the metadata for fcvt_d_wu: a public outer singleton and a private nested singleton, each
 * created on first get(). They share one argument list, rd as OUT over F.get() followed by rs1 as
 * IN over X.get(), and the outer object links to the nested one through "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fcvt_d_wu extends MetaOperation
{
    private static fcvt_d_wu instance = null;
    public static fcvt_d_wu get()
    {
        if (null == instance) instance = new fcvt_d_wu();
        return instance;
    }

    private static final class instruction_fcvt_d_wu extends MetaOperation
    {
        private static instruction_fcvt_d_wu instance = null;
        /**
         * Returns the one nested object, constructing it on first call; within this file only the
         * outer constructor calls it.
         */
        public static instruction_fcvt_d_wu get()
        {
            if (null == instance) instance = new instruction_fcvt_d_wu();
            return instance;
        }


        private instruction_fcvt_d_wu()
        {
            super(
                    "fcvt_d_wu",
                    "instruction",
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    0
            );

            addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        }
    }

    private fcvt_d_wu()
    {
        // Passes false as the first boolean and the operation name twice, where the nested call
        // passes true and "instruction".
        super(
                "fcvt_d_wu",
                "fcvt_d_wu",
                false,
                false,
                false,
                false,
                false,
                false,
                0
        );

        addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));

        this.addShortcut("#root", instruction_fcvt_d_wu.get());
    }
}
