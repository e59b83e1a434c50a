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

public final class msr_dc extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "msr_dc", msr_dc.class, null);
      // imm4 is a four-bit unsigned immediate, so its value ranges from 0 to 15, and create casts
      // it to Immediate.
      addArgument("imm4", Type.CARD(4));
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      final Immediate imm4 = (Immediate) getArgument("imm4", arguments);
      return new msr_dc(imm4);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "msr_dc", instruction.class, null);
      addArgument("imm4", Type.CARD(4));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      final Immediate imm4 = (Immediate) getArgument("imm4", arguments);
      return new instruction(new msr_dc(imm4));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate imm4;
  
  public msr_dc(Immediate imm4)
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
    // These stores overwrite whatever an earlier primitive left in the same TempVars, so the
    // values hold only until something else writes those fields.
    tv.sys_op0.access().store(Data.valueOf(Type.CARD(2), 2));
    tv.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    tv.sys_crn.access().store(Data.valueOf(Type.CARD(4), 4));
    tv.sys_crm.access().store(imm4.access().load());
    tv.sys_op2.access().store(Data.valueOf(Type.CARD(3), 7));
  }
  
  public String syntax(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    init(tv);
    // imm4 is printed in decimal; for example, imm4 = 6 gives "msr DAIFClr, #6".
    return String.format("msr DAIFClr, #%d", imm4.access().load().bigIntegerValue());
  }
  
  @Override
  public String image(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    init(tv);
    // Thirteen fixed bits come first, then op1 (3), CRn (4), imm4 in the CRm slot (4) and op2 (3),
    // with a fixed 31 in the five-character register slot, 32 characters in all.
    return String.format("1101010100000%3s%4s%4s%3s%5s", tv.sys_op1.access().load() .toString(), tv.sys_crn.access().load().toString(), imm4.access().load().toString(), tv.sys_op2.access().load().toString(), Data.valueOf(TypeDefs.INDEX, 31).toString());
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) temporaryVariables;
    init(tv);
    // Register index 31 and direction bit 0 are passed as constants since this form has no
    // register operand.
    new CheckSystemAccess(new Immediate(tv.sys_op0.access()), new Immediate(tv.sys_op1.access()), new Immediate(tv.sys_crn.access()), new Immediate(tv.sys_crm.access()), new Immediate(tv.sys_op2.access()), new Immediate(Data.valueOf(Type.CARD(5), 31)), new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe, tv);
    // The trap call is not in an else branch, so the flag updates below follow it whenever it
    // returns.
    if ((pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0))) && (pe.SCTLR_EL1_UMA.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))))
    {
      new SystemRegisterTrap(new Immediate(Data.valueOf(Type.CARD(2), 1)), new Immediate(Data.valueOf(Type.CARD(2), 0)), new Immediate(tv.sys_op2.access()), new Immediate(tv.sys_op1.access()), new Immediate(Data.valueOf(TypeDefs.NIBBLE, 4)), new Immediate(Data.valueOf(TypeDefs.INDEX, 31)), new Immediate(tv.sys_crm.access()), new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe, tv);
    }
    pe.PSTATE_D.access().store(pe.PSTATE_D.access().load().and(imm4.access().bitField(3, 3).load().not()));
    pe.PSTATE_A.access().store(pe.PSTATE_A.access().load().and(imm4.access().bitField(2, 2).load().not()));
    pe.PSTATE_I.access().store(pe.PSTATE_I.access().load().and(imm4.access().bitField(1, 1).load().not()));
    pe.PSTATE_F.access().store(pe.PSTATE_F.access().load().and(imm4.access().bitField(0, 0).load().not()));
  }
  
  public void decode(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    
  }
}
