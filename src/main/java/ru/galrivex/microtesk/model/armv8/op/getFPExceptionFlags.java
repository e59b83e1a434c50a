/*
 * Reports pending floating-point exception flags one at a time and then clears them. action copies
 * the global Execution.float_exception_flags into temp_word and tests its low five bits from bit 4
 * down to bit 0. For each set bit it stores an index into the shared temporary cumul (bit 4 gives
 * 0, bit 0 gives 4) and then runs callFPExceptionFlags on it. The flags are reset to 0 only after
 * every set bit has been handled.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class getFPExceptionFlags extends IsaPrimitive {
    /**
     * Describes the operation to the model as an OP named getFPExceptionFlags with no arguments,
     * so create ignores the map it is given.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "getFPExceptionFlags", getFPExceptionFlags.class, null);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new getFPExceptionFlags();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public getFPExceptionFlags() {
        modifier = Primitive.Modifier.INTERNAL;
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        // Working on a WORD copy lets the bit tests below read the flags, while the global value
        // stays as it was until the final reset.
        vars.temp_word.access().store(Data.valueOf(TypeDefs.WORD, 
                Execution.float_exception_flags.load()));
        // Bits above 4 are never tested. Example: flags 0b00101 have bits 2 and 0 set, so
        // callFPExceptionFlags runs twice, first with cumul 2 and then with cumul 4.
        if (vars.temp_word.access().bitField(4, 4).load().equals(Data.valueOf(Type.CARD(1), 1))) {
            vars.cumul.access().store(Data.valueOf(TypeDefs.BYTE, 0));
            // cumul is rewritten right before each call, so each call is handed the index of the
            // bit that triggered it.
            new callFPExceptionFlags(new Immediate(vars.cumul.access())).execute(pe, vars);
        }
        if (vars.temp_word.access().bitField(3, 3).load().equals(Data.valueOf(Type.CARD(1), 1))) {
            vars.cumul.access().store(Data.valueOf(TypeDefs.BYTE, 1));
            new callFPExceptionFlags(new Immediate(vars.cumul.access())).execute(pe, vars);
        }
        if (vars.temp_word.access().bitField(2, 2).load().equals(Data.valueOf(Type.CARD(1), 1))) {
            vars.cumul.access().store(Data.valueOf(TypeDefs.BYTE, 2));
            new callFPExceptionFlags(new Immediate(vars.cumul.access())).execute(pe, vars);
        }
        if (vars.temp_word.access().bitField(1, 1).load().equals(Data.valueOf(Type.CARD(1), 1))) {
            vars.cumul.access().store(Data.valueOf(TypeDefs.BYTE, 3));
            new callFPExceptionFlags(new Immediate(vars.cumul.access())).execute(pe, vars);
        }
        if (vars.temp_word.access().bitField(0, 0).load().equals(Data.valueOf(Type.CARD(1), 1))) {
            vars.cumul.access().store(Data.valueOf(TypeDefs.BYTE, 4));
            new callFPExceptionFlags(new Immediate(vars.cumul.access())).execute(pe, vars);
        }
        // Clearing after the calls means a later getFPExceptionFlags does not report the same
        // flags again.
        Execution.float_exception_flags.store(0);
    }

    @Override
    public void init(final TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
    }

    @Override
    public void decode(final TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
    }
}
