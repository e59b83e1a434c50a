/*
 * Describes a mode whose assembler text is "fs" followed by a number. The shared INFO descriptor
 * declares the mode kind, its name and a single "i" operand of type CARD(4), and its create method
 * pulls that operand from an argument map by name to build an instance. The instance keeps the
 * Immediate and registers it again under "i", and syntax reads its current value when printing.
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
 * Name-only mode printing "fs" plus a 4-bit index. FR passes 0-1 for registers 8-9 and 2-11 for
 * registers 18-27. Because the index reaches 11, three bits would not hold it.
 */
public final class FPSavedCallee extends IsaPrimitive {
    public static final String NAME = "FPSavedCallee";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, FPSavedCallee.NAME, FPSavedCallee.class, null);
            // create later fetches the operand back under this same "i" key.
            addArgument("i", Type.CARD(4));
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final Immediate i = (Immediate) this.getArgument("i", args);

            return new FPSavedCallee(i);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate i;

    public FPSavedCallee(final Immediate i) {
        this.i = i;

        addArgument("i", i);
    }

    public String syntax(final TemporaryVariables attrs) {
        TempVars vars = (TempVars) attrs;

        // The number is the value loaded from the immediate at print time, so index 11 gives
        // "fs11".
        return String.format("fs%d", i.access().load().bigIntegerValue());
    }
}
