/*
 * Models a compact branch taken when rs, cast to LONG, is less than rt. Info reads operands from a
 * map by name to build the op, and its "#root" shortcut Info_instruction builds the same op inside
 * an instruction. syntax and image render text from the operand values. action flags a branch,
 * treats some operand pairs as undefined, and on a taken branch sets COMPACT_BRANCH and NEXTPC.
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
 * OP 010111 rs rt offsetL
 */
public final class bltc extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bltc", bltc.class, null);

      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      // The shortcut's operand names and types must match the list above, since both factories
      // read the same keys.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // An argument of the wrong kind fails at these casts with ClassCastException.
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new bltc(rs, rt, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bltc", instruction.class, null);

      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new instruction(new bltc(rs, rt, offset));
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R rt;
  public final Immediate offset;

  public bltc(R rs, R rt, Immediate offset)
  {
    // These checks run only with assertions enabled; without them any offset type passes.
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());

    this.rs = rs;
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

    return String.format("bltc %s, %s, <label>%d", rs.syntax(vars), rt.syntax(vars), offset.access().load()
        .bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // %5s and %16s pad shorter text with spaces on the left; when each part is full width, the
    // string is 6+5+5+16 = 32 characters.
    return String.format("010111%5s%5s%16s", rs.image(vars), rt.image(vars), offset.access().load()
        .toString());
  }

  public void action(ProcessingElement procElement, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElement;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Set before any test, so it stays set on the undefined path and on the not-taken path.
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));

    // Execution is undefined when the values read through i match each other, or when either
    // equals 0 as a 5-bit CARD.
    if (rt.i.access().load().equals(rs.i.access().load())
        || rt.i.access().load().equals(Data.valueOf(Type.CARD(5), 0))
        || rs.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)))
    {
      Execution.undefined();
    }
    else
    {
      // Both sides are compared as LONG values; when rs is not less than rt, this method writes
      // nothing more.
      if (Data.cast(TypeDefs.LONG, rs.access(pe, vars).load()).compareTo(
          Data.cast(TypeDefs.LONG, rt.access(pe, vars).load())) < 0)
      {
        pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // The target is CIA + 4 + (sign-extended offset << 2): offset 3 gives CIA + 16, and offset
        // -2 gives CIA - 4.
        pe.NEXTPC.access().store(
            pe.CIA
                .access()
                .load()
                .add(Data.valueOf(TypeDefs.DWORD, 4))
                .add(
                    Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(
                        Data.valueOf(TypeDefs.DWORD, 2))));
      }
    }
  }
}
