/*
 * Models an internal operation that writes a zero QWORD value into each of the 32 indexes of pe.V,
 * from 0x0 through 0x1f. Info registers it as an OP named ResetSIMDFPRegisters that takes no
 * arguments and builds instances through create. action does all the work when run against a
 * processing element, while init and decode only cast tempVars and change no state.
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

public final class ResetSIMDFPRegisters extends IsaPrimitive {
    /**
     * Descriptor through which the model looks up and constructs this operation by name; it
     * declares no arguments, so the map given to create is never read.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "ResetSIMDFPRegisters", ResetSIMDFPRegisters.class, null);
        }

        /**
         * Returns a fresh instance on every call and ignores args, because the operation has no
         * operands.
         */
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new ResetSIMDFPRegisters();
        }
    }

    /**
     * Shared descriptor instance through which this operation is registered and created.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * Each instance carries the INTERNAL modifier set here; no other state is initialised.
     */
    public ResetSIMDFPRegisters() {
        this.modifier = Primitive.Modifier.INTERNAL;
    }

    /**
     * Both parameters are cast first, so passing another implementation of either interface throws
     * ClassCastException before any store happens.
     */
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        // Each of the 32 stores builds its own zero value of type QWORD and writes it to one
        // index; the indexes are distinct, so the order of the stores has no effect on the final
        // state.
        pe.V.access(0x0).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x1).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x2).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x3).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x4).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x5).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x6).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x7).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x8).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x9).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0xa).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0xb).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0xc).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0xd).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0xe).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0xf).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x10).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x11).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x12).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x13).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x14).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x15).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x16).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x17).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x18).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x19).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x1a).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x1b).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x1c).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x1d).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        pe.V.access(0x1e).store(Data.valueOf(TypeDefs.QWORD, 0x0));
        // Index 0x1f is written last, so once action returns, indexes 0 through 31 all hold zero.
        pe.V.access(0x1f).store(Data.valueOf(TypeDefs.QWORD, 0x0));

    }

    /**
     * Performs no stores; its only effect is the cast of tempVars, which throws ClassCastException
     * for an argument that is not a TempVars.
     */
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
