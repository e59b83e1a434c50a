/*
 * Models the immediate-form write that stores bit 0 of a four-bit immediate into PSTATE_SP. init
 * stores fixed op0, op1, CRn and op2 values, with CRm = imm4, into the shared TempVars. syntax,
 * image and action all call init first. action checks access through CheckSystemAccess and then
 * performs the single write; unlike the DAIF forms, it makes no PSTATE_EL check.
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

public final class msr_ss extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "msr_ss", msr_ss.class, null);
      // imm4 keeps all four bits even though action uses only the lowest; the upper three still
      // reach CRm and the encoding.
      addArgument("imm4", Type.CARD(4));
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      final Immediate imm4 = (Immediate) getArgument("imm4", arguments);
      return new msr_ss(imm4);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "msr_ss", instruction.class, null);
      addArgument("imm4", Type.CARD(4));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      final Immediate imm4 = (Immediate) getArgument("imm4", arguments);
      return new instruction(new msr_ss(imm4));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate imm4;
  
  public msr_ss(Immediate imm4)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.imm4 = imm4;
    addArgument("imm4", imm4);
  }
  
  @Override
  public void init(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    tv.sys_op0.access().store(Data.valueOf(Type.CARD(2), 2));
    // op1 is 0 and op2 is 5 here, where the DAIF forms use op1 3 with op2 7 or 6; op0 and CRn
    // match them.
    tv.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    tv.sys_crn.access().store(Data.valueOf(Type.CARD(4), 4));
    tv.sys_crm.access().store(imm4.access().load());
    tv.sys_op2.access().store(Data.valueOf(Type.CARD(3), 5));
  }
  
  public String syntax(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    init(tv);
    // Printed in decimal: imm4 = 1 gives "msr SPSel, #1".
    return String.format("msr SPSel, #%d", imm4.access().load().bigIntegerValue());
  }
  
  @Override
  public String image(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    init(tv);
    // The same 32-character layout as the DAIF forms, with imm4 in the CRm slot and a fixed 31 in
    // the last five.
    return String.format("1101010100000%3s%4s%4s%3s%5s", tv.sys_op1.access().load() .toString(), tv.sys_crn.access().load().toString(), imm4.access().load().toString(), tv.sys_op2.access().load().toString(), Data.valueOf(TypeDefs.INDEX, 31).toString());
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) temporaryVariables;
    init(tv);
    // Constants 31 and bit 0 are passed for the register index and direction bit, because this
    // form has no register operand.
    new CheckSystemAccess(new Immediate(tv.sys_op0.access()), new Immediate(tv.sys_op1.access()), new Immediate(tv.sys_crn.access()), new Immediate(tv.sys_crm.access()), new Immediate(tv.sys_op2.access()), new Immediate(Data.valueOf(Type.CARD(5), 31)), new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe, tv);
    // Only bit 0 is kept: imm4 = 5 (binary 0101) and imm4 = 1 both store 1, while 4 or 0 store 0.
    pe.PSTATE_SP.access().store(imm4.access().bitField(0, 0).load());
  }
  
  public void decode(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    
  }
}
