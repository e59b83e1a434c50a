/*
 * Sends a fault record to one of four handlers, based on two fields of the fault value. Bits 4..0
 * are compared with Fault code 14, and bits 8..5 are compared with AccType code 10. If both match,
 * BreakpointException runs with the fault alone. If only the first matches, WatchpointException
 * runs. If only the second matches, InstructionAbort runs. If neither matches, DataAbort runs.
 * Each of the last three receives vaddress as well as the fault, and exactly one handler runs per
 * call.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class Abort extends IsaPrimitive
{

    private final static class Info extends IsaPrimitiveInfoAnd
    {
        Info(){super(IsaPrimitiveKind.OP, "Abort", Abort.class, null);
			// vaddress is a 64-bit DWORD, and fault is a FaultRecord whose low bits hold the type
			// and access fields tested in action.
			addArgument("vaddress", TypeDefs.DWORD);
			addArgument("fault", TypeDefs.FaultRecord);}
        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
                        final Immediate vaddress = (Immediate)getArgument("vaddress", args);
                        final Immediate fault = (Immediate)getArgument("fault", args);
            return new Abort(vaddress, fault);
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

                public final Immediate vaddress;
                public final Immediate fault;
        
    public Abort( final Immediate vaddress, final Immediate fault)
        {
            modifier = Primitive.Modifier.INTERNAL;
                                    this.vaddress = vaddress;
                        this.fault = fault;
                                    addArgument("vaddress", vaddress);
                    addArgument("fault", fault);
                    }
        public void action(final ProcessingElement processingElement, final TemporaryVariables temporaryVariables)
        {
	    PE pe = (PE)processingElement;
	    TempVars vars = (TempVars)temporaryVariables;

// The low five bits are read as the fault type field, and this first test splits the four cases
// into two pairs.
if (fault.access().bitField(4,0).load().equals(Data.valueOf(TypeDefs.Fault, 14)))
{
// Bits 8..5 are read as an access type. A value of 10 picks the breakpoint handler, and any other
// value picks the watchpoint handler.
if (fault.access().bitField(8,5).load().equals(Data.valueOf(TypeDefs.AccType, 10)))
{
    new BreakpointException(fault).execute(pe, vars);
}
else
{
    new WatchpointException(vaddress, fault).execute(pe, vars);
}
}
else
{
// This is the same access-type test, reached when the type field is not 14. For example, a type of
// 3 with access 10 goes to InstructionAbort.
if (fault.access().bitField(8,5).load().equals(Data.valueOf(TypeDefs.AccType, 10)))
{
    new InstructionAbort(vaddress, fault).execute(pe, vars);
}
else
{
    new DataAbort(vaddress, fault).execute(pe, vars);
}
}
}
                        @Override
                        public void init(final TemporaryVariables temporaryVariables)
                        {
	    PE pe = null;
	    TempVars vars = (TempVars)temporaryVariables;
                //Empty init
                        }

                        public void decode(final TemporaryVariables temporaryVariables)
                        {
	    PE pe = null;
	    TempVars vars = (TempVars)temporaryVariables;
                //Empty decode
                        }
}
