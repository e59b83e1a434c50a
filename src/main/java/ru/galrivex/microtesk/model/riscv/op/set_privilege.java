package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

/**
 *
MISCELLANEOUS
set_privilege set privilege level
set_privilege prv_op

Description:

prv_op defines the Prv Level to set

Arguments:
* prv_op 2

Operators:
// Set Privilege Operation
procedure set_privilege (prv_op: mach<2>) = begin
assert (prv_op <= PRV_M)
if (MISA <s>U = 0) then PRV := PRV_M else
if (prv_op = PRV_S \/ MISA <s>S = 0) then PRV := PRV_U
else PRV := prv_op	end

 *
 */

public final class set_privilege extends IsaPrimitive {

private static final class Info extends IsaPrimitiveInfoAnd { 

Info() { 
super(IsaPrimitiveKind.OP, "set_privilege", set_privilege.class, null); 
addArgument("prv_op", Type.CARD(2)); 
} 

@Override 
public IsaPrimitive create(Map<String, IsaPrimitive> args) { 
final Immediate prv_op = (Immediate) getArgument("prv_op", args); 
return new set_privilege(prv_op); 
} 
};

public static final IsaPrimitiveInfoAnd INFO = new Info();

public final Immediate prv_op;
public set_privilege(

Immediate prv_op
) {
this.prv_op = prv_op;
addArgument("prv_op", prv_op);}

@Override
public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
final PE pe = (PE) procElem;
final TempVars vars = (TempVars) tempVars;
// Checks prv_op against 3, the largest value the two-bit type can hold.
Execution.assertion(((prv_op.access().load().compareTo(Data.valueOf(Type.CARD(2), 3))) <= 0), "exception (set_privilege): prv_op > PRV_M");
// With MISA_U clear, PRV always becomes 3 whatever prv_op asks for.
if(pe.MISA_U.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
pe.PRV.access().store(Data.valueOf(Type.CARD(2), 3));
}
else {
// prv_op is stored unchanged only when it is not 2 and MISA_S is set; for example prv_op 1 with
// both MISA bits set gives PRV 1.
if(!(prv_op.access().load().equals(Data.valueOf(Type.CARD(2), 2))) && !(pe.MISA_S.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))) {
pe.PRV.access().store(prv_op.access().load());
}
else {
// prv_op 2, or a clear MISA_S, drops PRV to 0.
pe.PRV.access().store(Data.valueOf(Type.CARD(2), 0));
}
}
}

@Override 
public void init(TemporaryVariables tempVars) {
final PE pe = null;
final TempVars vars = (TempVars) tempVars;
}

@Override 
public void decode(TemporaryVariables tempVars) {
final PE pe = null;
final TempVars vars = (TempVars) tempVars;
}
}
