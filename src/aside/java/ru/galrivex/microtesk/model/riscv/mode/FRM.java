/*
 * Defines a fixed, argument-free operand mode bound to entry 2 of the CSR array, with an XWORD
 * result type. init stores index 2 in the csr_index temporary shared through TempVars. syntax and
 * image both call init first, so image always formats that freshly stored index. access builds the
 * location from the literal 2 rather than from the temporary.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class FRM extends IsaPrimitive {
    public static final String NAME = "FRM";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, FRM.NAME, FRM.class, TypeDefs.XWORD);
        }

        /**
         * The argument map is not read; no arguments are declared in the constructor above.
         */
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new FRM();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public void init(final TemporaryVariables attrs) {
        TempVars $ = (TempVars) attrs;

        {
            // The 12-bit unsigned type holds 0 to 4095. Keep this value in step with the literal
            // in access, because the printed image and the accessed register come from separate
            // constants.
            $.csr_index.access().store(Data.valueOf(Type.CARD(12), 2));
        }
    }

    public String syntax(final TemporaryVariables attrs) {
        TempVars $ = (TempVars) attrs;

        init(attrs);

        return String.format("frm");
    }

    @Override
    public String image(final TemporaryVariables attrs) {
        TempVars $ = (TempVars) attrs;

        init(attrs);

        // Pads the index on the left to twelve characters.
        return String.format("%12s", $.csr_index.access().load().toString());
    }

    @Override
    public Location access(final ProcessingElement pe, final TemporaryVariables attrs) {
        PE $ = (PE) pe;
        TempVars tv = (TempVars) attrs;

        return annotate($.CSR.access(2), attrs);
    }
}
