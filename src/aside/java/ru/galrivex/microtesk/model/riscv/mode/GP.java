/*
 * Defines a fixed operand mode with no arguments that resolves to entry 3 of the XREG register
 * array, typed XWORD. Unlike the CSR-backed modes, it has no init and no image override and writes
 * nothing into TempVars. Its assembler text is the constant "gp".
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class GP extends IsaPrimitive {
    public static final String NAME = "GP";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, GP.NAME, GP.class, TypeDefs.XWORD);
        }

        /**
         * The argument map is unused because Info declares no arguments.
         */
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new GP();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public String syntax(final TemporaryVariables attrs) {
        TempVars $ = (TempVars) attrs;

        return String.format("gp");
    }

    @Override
    public Location access(final ProcessingElement pe, final TemporaryVariables attrs) {
        PE $ = (PE) pe;
        TempVars tv = (TempVars) attrs;

        // Index 3 is fixed, so every instance of this mode addresses the same XREG entry.
        return annotate($.XREG.access(3), attrs);
    }
}
