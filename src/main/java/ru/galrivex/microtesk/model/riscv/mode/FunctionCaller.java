/*
 * Defines a naming-only mode that takes a 3-bit unsigned argument and has no result type or access
 * method. syntax turns the argument into "a" followed by its decimal value, so i = 5 gives "a5".
 * The argument is stored in a field and also registered under "i".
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

public final class FunctionCaller extends IsaPrimitive {
    public static final String NAME = "FunctionCaller";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, FunctionCaller.NAME, FunctionCaller.class, null);
            // CARD(3) restricts i to 0 through 7.
            addArgument("i", Type.CARD(3));
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            // The entry under "i" must be an Immediate, or the cast fails.
            final Immediate i = (Immediate) this.getArgument("i", args);

            return new FunctionCaller(i);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate i;

    public FunctionCaller(final Immediate i) {
        this.i = i;

        addArgument("i", i);
    }

    public String syntax(final TemporaryVariables attrs) {
        TempVars vars = (TempVars) attrs;

        // Prints the loaded value as a plain decimal number with no padding.
        return String.format("a%d", i.access().load().bigIntegerValue());
    }
}
