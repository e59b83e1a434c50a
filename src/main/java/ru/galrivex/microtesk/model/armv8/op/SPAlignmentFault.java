/*
 * Models an internal operation that raises an exception with a fixed syndrome and hands it to
 * TakeException at a target level chosen from the current state. It stages the return address,
 * vector offset and syndrome in shared TempVars fields, runs ExceptionSyndrome and IsSecure, whose
 * result fields it reads, and passes the staged fields to TakeException as Immediate arguments.
 * Each call takes exactly one of three TakeException paths.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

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

public final class SPAlignmentFault extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "SPAlignmentFault", SPAlignmentFault.class, null);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new SPAlignmentFault();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public SPAlignmentFault() {
        this.modifier = Primitive.Modifier.INTERNAL;
    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        // The current PC becomes the preferred return address, and the vector offset is zero on
        // every path.
        vars.preferred_exception_return.access().store(pe.PC.access().load());
        vars.vect_offset.access().store(Data.valueOf(TypeDefs.DWORD, 0x0));
        // Must run before the next line, which copies exceptionSyndromeValue into
        // exception_to_raise.
        new ExceptionSyndrome(new Immediate(Data.valueOf(TypeDefs.Exception, 0x11))).execute(pe, vars);
        vars.exception_to_raise.access().store(vars.exceptionSyndromeValue.access().load());
        // Runs before the level choice, because the second condition reads isSecureValue.
        new IsSecure().execute(pe, vars);
        // A current level above 1, that is 2 or 3, keeps the exception at that same level.
        if (pe.PSTATE_EL.access().load().compareTo(Data.valueOf(Type.CARD(2), 0x1)) > 0) {
            new TakeException(new Immediate(pe.PSTATE_EL.access()), new Immediate(vars.exception_to_raise.access()),
                    new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset
                            .access())).execute(pe, vars);
        } else if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1))
                && vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x0))
                && pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1))) {
            // Reached at level 0 or 1 when EL2 exists, the state is non-secure and HCR_EL2_TGE is
            // 1; for example, level 0 with all three conditions holding is routed to level 2.
            new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 0x2)), new Immediate(vars.exception_to_raise.access()),
                    new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset
                            .access())).execute(pe, vars);
        } else {
            // Every other case at level 0 or 1, such as a secure state or TGE clear, goes to level
            // 1.
            new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 0x1)), new Immediate(vars.exception_to_raise.access()),
                    new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset
                            .access())).execute(pe, vars);
        }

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
