/*
 * Publishes fclass_s as operation metadata through two lazily built singletons, a public outer one
 * and a private nested one. Both declare rd as OUT over X.get() and rs1 as IN over F.get(), and
 * the outer one links to the nested one under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fclass_s extends MetaOperation
{
    private static fclass_s instance = null;
    /**
     * The first call builds the object; every later call returns that same object.
     */
    public static fclass_s get()
    {
        if (null == instance) instance = new fclass_s();
        return instance;
    }

    private static final class instruction_fclass_s extends MetaOperation
    {
        private static instruction_fclass_s instance = null;
        public static instruction_fclass_s get()
        {
            if (null == instance) instance = new instruction_fclass_s();
            return instance;
        }


        private instruction_fclass_s()
        {
            // Matches the outer super call except for the second string, "instruction", and the
            // first boolean, which is true here.
            super(
                    "fclass_s",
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

    private fclass_s()
    {
        super(
                "fclass_s",
                "fclass_s",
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

        this.addShortcut("#root", instruction_fclass_s.get());
    }
}
