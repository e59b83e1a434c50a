/*
 * Describes an operand mode that takes no arguments and always names CSR entry 3076. Info
 * registers it as a MODE of CSR_TYPE. syntax and image call init to store 3076 in the shared
 * csr_index temporary before printing. access returns the processing element's CSR location at
 * that same index.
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

/**
 * MicroTESK mode HPMCOUNTER4.
 */
public final class HPMCOUNTER4 extends IsaPrimitive {
    public static final String NAME = "HPMCOUNTER4";

    /**
     * Descriptor whose factory ignores the argument map, because this mode takes no parameters.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info()
        {
            super(IsaPrimitiveKind.MODE, NAME, HPMCOUNTER4.class, TypeDefs.CSR_TYPE);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new HPMCOUNTER4();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * Stores 3076 as a 12-bit unsigned value, which fits because 12 bits reach 4095.
     */
    @Override
    public void init(final TemporaryVariables tvDec) {
        PE __pe__ = null;
        TempVars __tv__ = (TempVars) tvDec;
        __tv__.csr_index.access().store(Data.valueOf(Type.CARD(12), 3076));
    }

    public String syntax(final TemporaryVariables tvDec) {
        PE __pe__ = null;
        TempVars __tv__ = (TempVars) tvDec;
		// Runs for its side effect: csr_index holds 3076 even when only syntax is requested.
		init(__tv__);
        return String.format("hpmcounter4");
    }

    @Override
    public String image(final TemporaryVariables tvDec) {
        PE __pe__ = null;
        TempVars __tv__ = (TempVars) tvDec;
		init(__tv__);
        // Prints the index just stored, right-aligned in a field at least 12 characters wide.
        return String.format("%12s",__tv__.csr_index.access().load().toString());
    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tvExe) {
        PE __pe__ = (PE) procElem;
        TempVars __tv__ = (TempVars) tvExe;
		
    }

    public void decode(final TemporaryVariables tvDec) {
        PE __pe__ = null;
        TempVars __tv__ = (TempVars) tvDec;
		
    }

    @Override
    public Location access (final ProcessingElement procElem, final TemporaryVariables tvExe) {
        PE  __pe__ = (PE)  procElem;
        TempVars __tv__ = (TempVars) tvExe;
    
        // Uses the literal 3076 rather than csr_index, so it must stay equal to the value init
        // stores.
        return annotate(__pe__.CSR.access(3076), __tv__);
    }
}
