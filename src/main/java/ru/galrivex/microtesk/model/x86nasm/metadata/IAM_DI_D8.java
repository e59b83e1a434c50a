/*
 * Describes IAM_DI_D8 as one shared addressing-mode object of type addR with a single disp
 * argument.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class IAM_DI_D8 extends MetaAddressingMode {
    private static IAM_DI_D8 instance = null;

    public static IAM_DI_D8 get() {
        if (null == instance)
            instance = new IAM_DI_D8();
        return instance;
    }

    private IAM_DI_D8() {
        super("IAM_DI_D8", TypeDefs.addR, false, false, false,false, false, 0);

        // disp is typed SBYTE, in contrast to the WORD displacement of IAM_DI_D16.
        addArgument(new MetaArgument("disp", TypeDefs.SBYTE));
    }
}
