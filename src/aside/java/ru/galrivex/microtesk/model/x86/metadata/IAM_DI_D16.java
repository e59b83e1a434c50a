/*
 * Provides a single lazily built metadata object for the IAM_DI_D16 addressing mode, with result
 * type TypeDefs.ADDR and one disp argument of type TypeDefs.WORD.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class IAM_DI_D16 extends MetaAddressingMode {
    private static IAM_DI_D16 instance = null;

    public static IAM_DI_D16 get() {
        // The instance is created on the first request, and every request after that gets the
        // object stored in the static field.
        if (null == instance) instance = new IAM_DI_D16();
        return instance;
    }

    private IAM_DI_D16() {
        super("IAM_DI_D16", TypeDefs.ADDR, false, false, false, false, 0);
        this.addArgument(new MetaArgument("disp", TypeDefs.WORD));
    }
}
