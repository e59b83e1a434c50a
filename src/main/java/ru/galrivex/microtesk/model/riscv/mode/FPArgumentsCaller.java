/*
 * Defines a naming-only mode with one 3-bit unsigned argument. It has no result type and no access
 * method, so it only supplies assembler text. syntax prints "fa" followed by the argument, so i =
 * 2 gives "fa2". FR creates it for register indices 10 to 17 after subtracting 10.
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

public final class FPArgumentsCaller extends IsaPrimitive {
    public static final String NAME = "FPArgumentsCaller";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, FPArgumentsCaller.NAME, FPArgumentsCaller.class, null);
            // CARD(3) limits i to 0 through 7, which bounds the printed suffix.
            addArgument("i", Type.CARD(3));
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            // The cast assumes the argument passed as "i" is an Immediate.
            final Immediate i = (Immediate) this.getArgument("i", args);

            return new FPArgumentsCaller(i);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate i;

    public FPArgumentsCaller(final Immediate i) {
        this.i = i;

        addArgument("i", i);
    }

    public String syntax(final TemporaryVariables attrs) {
        TempVars vars = (TempVars) attrs;

        // Loads the immediate and prints it as a decimal BigInteger, so no zero-padding or width
        // is applied.
        return String.format("fa%d", i.access().load().bigIntegerValue());
    }
}
