/*
 * Describes a mode whose assembler text is "ft" followed by a number. INFO declares the mode kind,
 * its name and one "i" operand of type CARD(4), and create looks that operand up by name in the
 * supplied map to build an instance. The constructor stores the Immediate and registers it under
 * "i", and syntax loads its value each time it prints.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.TempVars;

/**
 * Name-only mode printing "ft" plus a 4-bit index. FR passes 0-7 for registers 0-7 and 8-11 for
 * registers 28-31. Because the index reaches 11, three bits would not hold it.
 */
public final class FPTemporariesCaller extends IsaPrimitive {
    public static final String NAME = "FPTemporariesCaller";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, FPTemporariesCaller.NAME, FPTemporariesCaller.class, null);
            addArgument("i", Type.CARD(4));
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            // The cast expects the entry under "i" to be an Immediate, and any other primitive
            // found there throws ClassCastException.
            final Immediate i = (Immediate) this.getArgument("i", args);

            return new FPTemporariesCaller(i);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate i;

    public FPTemporariesCaller(final Immediate i) {
        this.i = i;

        addArgument("i", i);
    }

    public String syntax(final TemporaryVariables attrs) {
        TempVars vars = (TempVars) attrs;

        // For register 29, FR passes 9, so this prints "ft9".
        return String.format("ft%d", i.access().load().bigIntegerValue());
    }
}
