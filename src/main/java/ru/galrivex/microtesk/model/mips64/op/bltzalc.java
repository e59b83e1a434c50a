/*
 * Models a compact branch-and-link on the single register rt. action writes CIA + 4 into GPR[31],
 * treats a 0 read through i as undefined, and otherwise branches when rt, cast to LONG, is below
 * zero. Info builds the op from named operands, and its "#root" shortcut Info_instruction builds
 * it inside an instruction; image writes rt into both register fields.
 */
package ru.galrivex.microtesk.model.mips64.op;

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
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/* 
 * OP 000111 rt rt offsetL
 */
public final class bltzalc extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bltzalc", bltzalc.class, null);

      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      // The shortcut reads the same rt and offset keys, so both lists must change together.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new bltzalc(rt, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bltzalc", instruction.class, null);

      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new instruction(new bltzalc(rt, offset));
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final Immediate offset;

  public bltzalc(R rt, Immediate offset)
  {
    // Only enforced with assertions enabled.
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());

    this.rt = rt;
    this.offset = offset;
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("bltzalc %s, <label>%d", rt.syntax(vars), offset.access().load()
        .bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // rt is rendered twice, filling both 5-character register fields after the opcode.
    return String.format("000111%5s%5s%16s", rt.image(vars), rt.image(vars), offset.access().load()
        .toString());
  }

  public void action(ProcessingElement procElement, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElement;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // This flag and the link write below both come before the undefined check, so they happen even
    // when execution is undefined.
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));

    // GPR[31] = (PC + 4)
    pe.GPR.access(31).store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)));

    // The test uses the value read through i rather than rt.access, and a 0 there ends the method
    // before any comparison.
    if (rt.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)))
    {
      Execution.undefined();
    }
    else if (Data.cast(TypeDefs.LONG, rt.access(pe, vars).load()).compareTo(
        Data.valueOf(TypeDefs.LONG, 0)) < 0)
    {
      // Only reached for a negative rt; when rt is zero or positive, neither COMPACT_BRANCH nor
      // NEXTPC is written.
      pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The target is CIA + 4 + (sign-extended offset << 2): with CIA 400 and offset 5, NEXTPC
      // becomes 424, while GPR[31] holds 404.
      pe.NEXTPC.access().store(
          pe.CIA.access().load()
            .add(Data.valueOf(TypeDefs.DWORD, 4))
            .add(Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
    }
  }
}
