/*
 * Defines IAM_DI_D16 as a lazily built, shared addressing mode of type addR with one argument
 * named disp.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class IAM_DI_D16 extends MetaAddressingMode {
    private static IAM_DI_D16 instance = null;

    /**
     * The null check means the constructor runs only once, and all callers share the resulting
     * object.
     */
    public static IAM_DI_D16 get() {
        if (null == instance)
            instance = new IAM_DI_D16();
        return instance;
    }

    private IAM_DI_D16() {
        super("IAM_DI_D16", TypeDefs.addR, false, false, false, false, false, 0);

        addArgument(new MetaArgument("disp", TypeDefs.WORD));
    }
}
