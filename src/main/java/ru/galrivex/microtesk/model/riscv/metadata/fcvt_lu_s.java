/*
 * Defines fcvt_lu_s as operation metadata in two singletons, a public outer one and a private
 * nested one linked through "#root". Each declares rd as OUT over X.get(), rs1 as IN over F.get()
 * and, last, op_round_mod of Type.CARD(3) with no mode, the same list as fcvt_lu_d.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fcvt_lu_s extends MetaOperation
{
    private static fcvt_lu_s instance = null;
    public static fcvt_lu_s get()
    {
        if (null == instance) instance = new fcvt_lu_s();
        return instance;
    }

    private static final class instruction_fcvt_lu_s extends MetaOperation
    {
        private static instruction_fcvt_lu_s instance = null;
        /**
         * Builds the nested object on first call; since the class is private, only the outer class
         * can reach it.
         */
        public static instruction_fcvt_lu_s get()
        {
            if (null == instance) instance = new instruction_fcvt_lu_s();
            return instance;
        }


        private instruction_fcvt_lu_s()
        {
            super(
                    "fcvt_lu_s",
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
            addArgument(new MetaArgument("op_round_mod", Type.CARD(3))); //Mode
        }
    }

    /**
     * Private, so the single outer object comes only from get().
     */
    private fcvt_lu_s()
    {
        super(
                "fcvt_lu_s",
                "fcvt_lu_s",
                false,
                false,
                false,
                false,
                false,
                false,
                0
        );

        addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("op_round_mod", Type.CARD(3))); //Mode

        // Ties the outer operation to the nested one, which is created here on the first outer
        // construction.
        this.addShortcut("#root", instruction_fcvt_lu_s.get());
    }
}
