package ru.galrivex.microtesk.model.cpu.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * Choice mode for a jump target: a label or an immediate address, both of the INDEX type.
 */
public abstract class J_ADDR extends IsaPrimitive {
    public static final String NAME = "J_ADDR";

    private J_ADDR() {}

    public final static IsaPrimitiveInfoOr INFO =
            new IsaPrimitiveInfoOr(
                    IsaPrimitiveKind.MODE, NAME, new IsaPrimitiveInfo[] {
                        J_LABEL.INFO,
                        J_IMM.INFO
                    }
                );
}
