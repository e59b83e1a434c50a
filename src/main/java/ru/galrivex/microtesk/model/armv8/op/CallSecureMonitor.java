/*
 * Models a secure monitor call: action requires EL3 to exist and not to use AArch32, advances
 * single-step state, builds a syndrome that holds the 16-bit immediate, and always takes the
 * exception at EL3 with a return address of PC plus 4 and a vector offset of 0. The helpers
 * exchange results through fields of the shared TempVars, which fixes the order of the calls. The
 * Info class registers imm16 as a halfword and rebuilds the operation from an argument map.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CallSecureMonitor extends IsaPrimitive {

    public final Immediate imm16;

    public CallSecureMonitor(
        ru.galrivex.microtesk.model.Immediate imm16
        ) {
        this.modifier = Primitive.Modifier.INTERNAL;

        this.imm16 = imm16;

        addArgument("imm16", imm16);
    }

    public void action(
        ru.galrivex.microtesk.model.ProcessingElement procElem,
        ru.galrivex.microtesk.model.TemporaryVariables tempVars
        ) {
        ru.galrivex.microtesk.model.armv8.PE pe =
          (ru.galrivex.microtesk.model.armv8.PE) procElem;

        ru.galrivex.microtesk.model.armv8.TempVars vars =
          (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;

        // Must run before the assertion, which reads the elUsingAArch32Value this call writes for
        // EL3.
        new ELUsingAArch32(new Immediate((Data.valueOf(Type.CARD(2),3)))).execute(pe, vars);
        Execution.assertion(((pe.HaveEL_EL3.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))&&((vars.elUsingAArch32Value.access().load()).equals(Data.valueOf(TypeDefs.BIT,0))),"HaveEL(EL3) && !ELUsingAArch32(EL3)");
        new SSAdvance().execute(pe, vars);
        // The return address is the next instruction: PC 0x2000 gives 0x2004.
        vars.preferred_exception_return.access().store((pe.PC.access().load().add(Data.valueOf(TypeDefs.DWORD,4))));
        vars.vect_offset.access().store((Data.valueOf(TypeDefs.DWORD,0)));
        new ExceptionSyndrome(new Immediate((Data.valueOf(TypeDefs.Exception,12)))).execute(pe, vars);
        // ExceptionSyndrome has just written exceptionSyndromeValue; copying it first means the
        // immediate patch below changes only exception_to_raise.
        vars.exception_to_raise.access().store((vars.exceptionSyndromeValue.access().load()));
        // The immediate replaces syndrome bits 20 to 5, a 16-bit span that matches the HWORD
        // argument.
        vars.exception_to_raise.access().bitField(20,5).store((imm16.access().load()));
        // The target level is fixed at 3, whatever PSTATE_EL holds.
        new TakeException(new Immediate(Data.valueOf(Type.CARD(2),3)), new Immediate(vars.exception_to_raise.access()), new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset.access())).execute(pe, vars);
    }

    public void init(ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
        ru.galrivex.microtesk.model.armv8.PE pe = null;
        ru.galrivex.microtesk.model.armv8.TempVars vars =
          (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;

    }

    public void decode(ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
        ru.galrivex.microtesk.model.armv8.PE pe = null;
        ru.galrivex.microtesk.model.armv8.TempVars vars =
          (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;

    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "CallSecureMonitor", CallSecureMonitor.class, null);

            addArgument("imm16", TypeDefs.HWORD);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            Immediate imm16 = (Immediate) getArgument("imm16", args);


            return new CallSecureMonitor(
                imm16);
        }
    }
}
