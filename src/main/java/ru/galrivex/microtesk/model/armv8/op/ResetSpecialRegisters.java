/*
 * Models an internal operation that zeroes a fixed set of stack pointer, saved status, link and
 * debug registers. The registers for levels 2 and 3 are cleared only when HaveEL_EL2 or HaveEL_EL3
 * loads as BIT 1, so a model without those levels keeps their earlier contents. Info creates
 * instances with no arguments, and only action changes state.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ResetSpecialRegisters extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "ResetSpecialRegisters", ResetSpecialRegisters.class,
                    null);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new ResetSpecialRegisters();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public ResetSpecialRegisters() {
        this.modifier = Primitive.Modifier.INTERNAL;
    }

    /**
     * Both casts come first, so an argument that is not a PE or not a TempVars throws
     * ClassCastException before any register is touched.
     */
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        // The EL0 and EL1 registers are cleared unconditionally; the SPSR registers take a zero of
        // type SPSR_EL_gen, while the others take a zero DWORD.
        pe.SP_EL0.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
        pe.SP_EL1.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
        pe.SPSR_EL1.access().store(Data.valueOf(TypeDefs.SPSR_EL_gen, 0x0));
        pe.ELR_EL1.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
        // The flag is compared with a BIT-typed 1, so a flag holding 0 skips all three EL2 stores.
        if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1))) {
            pe.SP_EL2.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
            pe.SPSR_EL2.access().store(Data.valueOf(TypeDefs.SPSR_EL_gen, 0x0));
            pe.ELR_EL2.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
        }
        // Checked independently of the EL2 flag, so with EL2 absent and EL3 present only the EL3
        // group is cleared.
        if (pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1))) {
            pe.SP_EL3.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
            pe.SPSR_EL3.access().store(Data.valueOf(TypeDefs.SPSR_EL_gen, 0x0));
            pe.ELR_EL3.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
        }
        // The debug registers are cleared regardless of either flag.
        pe.DLR_EL0.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
        pe.DSPSR_EL0.access().store(Data.valueOf(TypeDefs.SPSR_EL_gen, 0x0));

    }

    @Override
    public void init(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        @SuppressWarnings("unused")
        final TempVars vars = (TempVars) tempVars;
    }

    public void decode(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        @SuppressWarnings("unused")
        final TempVars vars = (TempVars) tempVars;
    }
}
