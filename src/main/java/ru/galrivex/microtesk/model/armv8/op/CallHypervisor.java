/*
 * Models a hypervisor call: action checks that EL2 exists, advances single-step state, builds an
 * exception syndrome that carries the 16-bit immediate, and passes it to TakeException with a
 * return address of PC plus 4 and a vector offset of 0. ExceptionSyndrome and the other helpers
 * pass results through fields of the shared TempVars, so the syndrome must be built before it is
 * copied and patched. The Info class registers imm16 as a halfword and rebuilds the operation from
 * an argument map.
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

public final class CallHypervisor extends IsaPrimitive {

    public final Immediate imm16;

    public CallHypervisor(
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

        // Checked through Execution.assertion before any state is touched; the message names the
        // required condition.
        Execution.assertion((pe.HaveEL_EL2.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)),"HaveEL(EL2)");
        new SSAdvance().execute(pe, vars);
        // The return address is the instruction after this one: PC 0x1000 gives 0x1004.
        vars.preferred_exception_return.access().store((pe.PC.access().load().add(Data.valueOf(TypeDefs.DWORD,4))));
        vars.vect_offset.access().store((Data.valueOf(TypeDefs.DWORD,0)));
        // ExceptionSyndrome leaves its result in exceptionSyndromeValue, which the next line
        // copies before the immediate is merged in.
        new ExceptionSyndrome(new Immediate((Data.valueOf(TypeDefs.Exception,11)))).execute(pe, vars);
        vars.exception_to_raise.access().store((vars.exceptionSyndromeValue.access().load()));
        // Bits 20 to 5 span exactly 16 bits, so the whole halfword immediate fits there; imm16
        // 0x0001 sets only bit 5.
        vars.exception_to_raise.access().bitField(20,5).store((imm16.access().load()));
        // A call made at EL3 is taken at EL3; a call from any other level targets EL2.
        if ((pe.PSTATE_EL.access().load()).equals(Data.valueOf(Type.CARD(2),3))){
            new TakeException(new Immediate(Data.valueOf(Type.CARD(2),3)), new Immediate(vars.exception_to_raise.access()), new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset.access())).execute(pe, vars);
        }else{
            new TakeException(new Immediate(Data.valueOf(Type.CARD(2),2)), new Immediate(vars.exception_to_raise.access()), new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset.access())).execute(pe, vars);
        };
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
            super(IsaPrimitiveKind.OP, "CallHypervisor", CallHypervisor.class, null);

            addArgument("imm16", TypeDefs.HWORD);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            Immediate imm16 = (Immediate) getArgument("imm16", args);


            return new CallHypervisor(
                imm16);
        }
    }
}
