/*
 * Models a test-bit-and-branch. action reads one bit of register rt, chosen by imm, and when that
 * bit equals opcode it marks the event and branches to destination; otherwise it falls through
 * without touching state. Info registers the register operand and three immediates, and create
 * rebuilds an instance from a name-keyed map. The constructor keeps each value as a field and as a
 * named argument.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class TB_GENERAL extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "TB_GENERAL", TB_GENERAL.class, null);
      addArgument("rt", REG.INFO);
      // imm is six bits wide, so it can select any bit position from 0 to 63.
      addArgument("imm", Type.CARD(6));
      addArgument("destination", TypeDefs.DWORD);
      addArgument("opcode", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rt = (REG) this.getArgument("rt", args);
      final Immediate imm = (Immediate) this.getArgument("imm", args);
      final Immediate destination = (Immediate) this.getArgument("destination", args);
      final Immediate opcode = (Immediate) this.getArgument("opcode", args);
      return new TB_GENERAL(rt, imm, destination, opcode);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final Immediate imm;
  public final Immediate destination;
  public final Immediate opcode;

  public TB_GENERAL(REG rt, Immediate imm, Immediate destination, Immediate opcode)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.rt = rt;
    this.imm = imm;
    this.destination = destination;
    this.opcode = opcode;
    this.addArgument("rt", rt);
    this.addArgument("imm", imm);
    this.addArgument("destination", destination);
    this.addArgument("opcode", opcode);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    // Processing Element
    final PE pe = (PE) procElem;
    // Temporary Variables
    final TempVars vars = (TempVars) tempVars;

    // bitField(imm, imm) is a one-bit slice, compared by equals with the one-bit opcode. For
    // example, with imm 3, opcode 1 and rt holding 0b1000, bit 3 is 1 and the branch is taken;
    // with opcode 0 it would fall through.
    if (this.rt.access(pe, vars).bitField(this.imm.access().load(), this.imm.access().load()).load().equals(this.opcode.access().load()))
    {
      // The mark is recorded only on the taken path, just before BranchTo runs with destination
      // and the three-bit constant 4. Nothing at all happens when the bit differs from opcode.
      Execution.mark("ConditionHolds");
      (new BranchTo(this.destination, new Immediate(Data.valueOf(Type.CARD(3), 4)))).execute(procElem, vars);
    }
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
public void decode(TemporaryVariables tempVars)
{
  final PE pe = null;
  final TempVars vars = (TempVars) tempVars;
}

}
