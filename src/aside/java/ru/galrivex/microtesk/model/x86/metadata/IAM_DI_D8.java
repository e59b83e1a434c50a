/*
 * Provides a single lazily built metadata object for the IAM_DI_D8 addressing mode, with result
 * type TypeDefs.ADDR and one disp argument of type TypeDefs.SBYTE.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class IAM_DI_D8 extends MetaAddressingMode {
    private static IAM_DI_D8 instance = null;

    public static IAM_DI_D8 get() {
        if (null == instance) instance = new IAM_DI_D8();
        return instance;
    }

    /**
     * Because this constructor is private, get() builds the only instance, and it registers
     * exactly one argument.
     */
    private IAM_DI_D8() {
        super("IAM_DI_D8", TypeDefs.ADDR, false, false, false, false, 0);
        this.addArgument(new MetaArgument("disp", TypeDefs.SBYTE));
    }
}
